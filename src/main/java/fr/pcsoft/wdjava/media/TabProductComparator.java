/*
 * Orders tab-separated number pairs, such as "640\t480", by the product of their two numbers,
 * smallest first.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.debug.Trace;

import java.util.Comparator;

class TabProductComparator implements Comparator<String> {
	private static final String WARNING_TAG = decodeChars(prepareChars(""));

	final CameraController	cameraController;
	
	TabProductComparator(CameraController cameraController) {
		this.cameraController = cameraController;
	}

	/**
	 * A tab that is missing, first or last gives 0 with a logged warning. For example, "640\t480"
	 * gives 307200 and "\t480" gives 0. How non-numeric parts are read depends on
	 * NumberUtils.parseInt.
	 */
	private int parseProductValue(String fullValue) {
		int n = -1;
		int sepIndex = fullValue.indexOf("\t");
		if (sepIndex > 0 && sepIndex < fullValue.length() - 1) {
			n = NumberUtils.parseInt(fullValue.substring(0, sepIndex)) * NumberUtils.parseInt(fullValue.substring(sepIndex + 1));
		} else {
			Trace.logWarning(WARNING_TAG);
			n = 0;
		}
		return n;
	}

	@Override
	public int compare(String value1, String value2) {
		return parseProductValue(value1) - parseProductValue(value2);
	}

	/**
	 * XORs each character in place with a key that cycles every five positions and returns the
	 * interned string.
	 */
	private static String decodeChars(char bArray[]) {
		int len = bArray.length;
		for (int i = 0; i < len; i++) {
			int key = (i % 5) == 0 ? 77 : ((i % 5) == 1 ? 111 : ((i % 5) == 2 ? 40 : ((i % 5) == 3 ? 66 : 74)));
			bArray[i] = (char) (bArray[i] ^ key);
		}
		return new String(bArray).intern();
	}

	/**
	 * A single character is XORed with the fifth key value first; longer input is unchanged.
	 */
	private static char[] prepareChars(String value) {
		char array[] = value.toCharArray();
		if (array.length == 1) {
			array[0] = (char) (array[0] ^ 74);
		}
		return array;
	}
}
