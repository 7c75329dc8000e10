package org.appcelerator.titanium;

import java.util.Arrays;

/**
 * Stand-in for the Titanium SDK's native verifier, which decrypts the app's assets; it is not
 * rebuilt and decrypts nothing: it hands back the bytes of the range asked for.
 */
public class TiVerify {
	public static byte[] filterDataInRange(byte[] data, int offset, int length) {
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
