package fr.nortenex.svt_papho.serveur;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the Windows-side server of SVT PC Androïd Photos (not its code), speaking the
 * client's protocol: messages in end-marker mode, each ending with CR LF "<FIN>" CR LF (the
 * runtime's WDAPISocket.MARQUEUR). "SvtPCAnd" is answered "SvtPCAnd-OK"; "name\tcontent" is saved
 * as that file in the folder and answered "photo:OK"; "q" is printed and ends the client's session;
 * any other message, such as "iconiser", is printed. Run: java ServeurSvtPaPho.java port folder
 */
public class ServeurSvtPaPho implements Runnable
{
	static final byte[] MARQUEUR = "\r\n<FIN>\r\n".getBytes(StandardCharsets.ISO_8859_1);

	private final ServerSocket ecoute;
	private final File dossier;
	private final PrintStream sortie;

	public ServeurSvtPaPho(int port, File dossier, PrintStream sortie) throws IOException
	{
		this.ecoute = new ServerSocket(port);
		this.dossier = dossier;
		this.sortie = sortie;
		dossier.mkdirs();
	}

	public static void main(String[] arguments) throws IOException
	{
		ServeurSvtPaPho serveur = new ServeurSvtPaPho(Integer.parseInt(arguments[0]), new File(arguments[1]), System.out);
		System.out.println("Serveur SVT PA Photo en écoute sur le port " + serveur.getPort());
		serveur.run();
	}

	public int getPort()
	{
		return ecoute.getLocalPort();
	}

	/** Takes clients, each in a session of its own, until the server is closed. */
	@Override
	public void run()
	{
		try
		{
			while (true)
			{
				Socket client = ecoute.accept();
				new Thread(() -> session(client)).start();
			}
		}
		catch (IOException fermeture)
		{
		}
	}

	public void close() throws IOException
	{
		ecoute.close();
	}

	private void session(Socket client)
	{
		try (Socket socket = client)
		{
			InputStream entree = new BufferedInputStream(socket.getInputStream());
			OutputStream reponse = socket.getOutputStream();
			byte[] message;
			while ((message = lire(entree)) != null)
			{
				String texte = new String(message, StandardCharsets.ISO_8859_1);
				int tab = texte.indexOf('\t');
				if (texte.equals("SvtPCAnd"))
					ecrire(reponse, "SvtPCAnd-OK");
				else if (texte.equals("q"))
				{
					sortie.println(texte);
					break;
				}
				else if (tab > 0)
				{
					String nom = new File(texte.substring(0, tab)).getName();
					Files.write(new File(dossier, nom).toPath(), Arrays.copyOfRange(message, tab + 1, message.length));
					sortie.println("photo: " + nom + " (" + (message.length - tab - 1) + " octets)");
					ecrire(reponse, "photo:OK");
				}
				else
					sortie.println(texte);
			}
			sortie.println("fin de session " + socket.getRemoteSocketAddress());
		}
		catch (IOException e)
		{
			sortie.println("session interrompue : " + e.getMessage());
		}
	}

	/** One message without its marker; null when the client has gone. */
	private static byte[] lire(InputStream entree) throws IOException
	{
		byte[] lu = new byte[8192];
		int n = 0, octet;
		while ((octet = entree.read()) >= 0)
		{
			if (n == lu.length)
				lu = Arrays.copyOf(lu, 2 * n);
			lu[n++] = (byte) octet;
			if (n >= MARQUEUR.length && Arrays.equals(lu, n - MARQUEUR.length, n, MARQUEUR, 0, MARQUEUR.length))
				return Arrays.copyOf(lu, n - MARQUEUR.length);
		}
		return null;
	}

	private static void ecrire(OutputStream sortie, String texte) throws IOException
	{
		sortie.write(texte.getBytes(StandardCharsets.ISO_8859_1));
		sortie.write(MARQUEUR);
		sortie.flush();
	}
}
