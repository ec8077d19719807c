package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): client sockets, by name. Text
 * goes out and comes in byte for byte (ISO-8859-1). In mode 2, end-marker mode, each write ends
 * with MARQUEUR and each read returns one message without it; in the other modes a read returns
 * what has arrived.
 */
public class WDAPISocket
{
	/** The end marker of mode 2: CR LF "<FIN>" CR LF. */
	public static final byte[] MARQUEUR = "\r\n<FIN>\r\n".getBytes(StandardCharsets.ISO_8859_1);

	private static class Canal
	{
		final Socket socket;
		final InputStream entree;
		int mode = 1;

		Canal(Socket socket) throws IOException
		{
			this.socket = socket;
			this.entree = new BufferedInputStream(socket.getInputStream());
		}
	}

	private static final Map<String, Canal> canaux = new ConcurrentHashMap<String, Canal>();

	public static void socketConnecte(String nom, int port, String adresse, int delai)
	{
		WDAPIVM.razErreur();
		Socket socket = new Socket();
		try
		{
			socket.connect(new InetSocketAddress(adresse, port), delai);
			canaux.put(nom, new Canal(socket));
		}
		catch (IOException e)
		{
			WDAPIVM.setErreur("Connexion à " + adresse + ":" + port + " impossible : " + e.getMessage());
		}
	}

	public static WDObjet socketExiste(String nom)
	{
		return new WDBooleen(canaux.containsKey(nom));
	}

	public static WDObjet socketChangeModeTransmission(String nom, int mode)
	{
		WDAPIVM.razErreur();
		Canal canal = canaux.get(nom);
		if (canal == null)
			WDAPIVM.setErreur("Le socket " + nom + " n'existe pas");
		else
			canal.mode = mode;
		return new WDBooleen(canal != null);
	}

	public static WDObjet socketEcrit(String nom, WDObjet message)
	{
		WDAPIVM.razErreur();
		Canal canal = canaux.get(nom);
		try
		{
			if (canal == null)
				throw new IOException("le socket " + nom + " n'existe pas");
			ByteArrayOutputStream paquet = new ByteArrayOutputStream();
			paquet.write(message.getString().getBytes(StandardCharsets.ISO_8859_1));
			if (canal.mode == 2)
				paquet.write(MARQUEUR);
			canal.socket.getOutputStream().write(paquet.toByteArray());
			canal.socket.getOutputStream().flush();
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			WDAPIVM.setErreur("Écriture sur " + nom + " impossible : " + e.getMessage());
			return new WDBooleen(false);
		}
	}

	/** Throws WDException when the socket fails or is closed by the other end. */
	public static WDObjet socketLit(String nom)
	{
		Canal canal = canaux.get(nom);
		try
		{
			if (canal == null)
				throw new IOException("le socket " + nom + " n'existe pas");
			byte[] recu = new byte[8192];
			int n = 0;
			do
			{
				if (n == recu.length)
					recu = Arrays.copyOf(recu, 2 * n);
				int lu = canal.mode == 2 ? canal.entree.read() : canal.entree.read(recu, n, recu.length - n);
				if (lu < 0)
					throw new IOException("connexion fermée par le serveur");
				if (canal.mode == 2)
					recu[n++] = (byte) lu;
				else
					n += lu;
			}
			while (canal.mode == 2 && (n < MARQUEUR.length || !Arrays.equals(recu, n - MARQUEUR.length, n, MARQUEUR, 0, MARQUEUR.length)));
			return new WDBuffer(new String(recu, 0, n - (canal.mode == 2 ? MARQUEUR.length : 0), StandardCharsets.ISO_8859_1));
		}
		catch (IOException e)
		{
			throw new WDException("Lecture sur " + nom + " impossible : " + e.getMessage());
		}
	}

	public static void socketFerme(String nom)
	{
		Canal canal = canaux.remove(nom);
		try
		{
			if (canal != null)
				canal.socket.close();
		}
		catch (IOException e)
		{
		}
	}
}
