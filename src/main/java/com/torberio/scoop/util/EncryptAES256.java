package com.torberio.scoop.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding helpers. The hex IV string is also put in front of the plain text before
 * encryption.
 */
public class EncryptAES256 {

	static String keyParam = "KEY_PARAM_PLACEHOLDER";

	/**
	 * Encrypts plain text using AES256 encryption agorithm. The initial vector
	 * is prefixed to the plain text before encryption.
	 *
	 * @param plainText Text to be encrypted
	 * @param initVector Hex-encoded initial vector
	 * @param secretKey Hex-encoded secret key
	 * @return Base64 encrypted text
	 */
	public static String encryptText(String plainText, String initVector, String secretKey) {
		byte[] encrypted = "".getBytes();
		byte[] byteSecretKey = hexStringToByteArray(secretKey);
		byte[] byteInitVector = hexStringToByteArray(initVector);
		SecretKeySpec skeySpec = new SecretKeySpec(byteSecretKey, "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(byteInitVector);
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

			// The IV string itself is prepended, and decryptText drops the first 32 characters. A
			// 32-char hex IV keeps the two in step.
			String stringToEncrypt = secretString(initVector, plainText);

			encrypted = cipher.doFinal(stringToEncrypt.getBytes(Charset.forName("UTF-8")));

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}

		// URL-safe and unpadded. decryptText decodes with the same flags.
		String encryptedBase = Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_PADDING);

		return encryptedBase;
	}

	/**
	 * Decrypts cipher text using the secret key and strips the 32 character
	 * initial vector prefix from the result.
	 *
	 * @param cipherText Base64 cipher text
	 * @param initVector Hex-encoded initial vector
	 * @param secretKey Hex-encoded secret key
	 * @return plain text
	 */
	public static String decryptText(String cipherText, String initVector, String secretKey)
	{
		// This is replaced by the cipher output; if decryption throws, the error is rethrown.
		byte[] decrypted = "".getBytes();
		byte[] byteSecretKey = hexStringToByteArray(secretKey);
		byte[] byteInitVector = hexStringToByteArray(initVector);
		SecretKeySpec skeySpec = new SecretKeySpec(byteSecretKey, "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(byteInitVector);
		try
		{
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

			decrypted = cipher.doFinal(Base64.decode(cipherText.getBytes(Charset.forName("UTF-8")),
					Base64.URL_SAFE | Base64.NO_PADDING));

		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalArgumentException("Decryption failed", e);
		}
		catch (NoSuchPaddingException e)
		{
			throw new IllegalArgumentException("Decryption failed", e);
		}
		catch (InvalidKeyException e)
		{
			throw new IllegalArgumentException("Decryption failed", e);
		}
		catch (InvalidAlgorithmParameterException e)
		{
			throw new IllegalArgumentException("Decryption failed", e);
		}
		catch (IllegalBlockSizeException e)
		{
			throw new IllegalArgumentException("Decryption failed", e);
		}
		catch (BadPaddingException e)
		{
			throw new IllegalArgumentException("Decryption failed", e);
		}

		String ivTokenID = new String(decrypted);
		// Drops the 32-char IV prefix added by secretString in encryptText.
		String tokenID = ivTokenID.substring(32);

		return tokenID;
	}

	public static String getIV() {

		// The four UUID hyphens all fall in the first 32 chars. Replacing them with '0' yields 32
		// hex chars, which is 16 bytes.
		return UUID.randomUUID().toString().substring(0, 32).replace("-", "0");
	}

	/**
	 * Hex string to byte array
	 *
	 * @param s string to be converted
	 * @return Byte array of the string passed to the function
	 */
	public static byte[] hexStringToByteArray(String s) {
		// Two hex chars per byte: "0aff" gives {0x0a, (byte) 0xff}. Odd length throws on the last
		// pair.
		int len = s.length();
		byte[] data = new byte[len / 2];

		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	public static String bytesToStringHex(final byte[] b)
	{
		String actualString = "";

		try
		{
			final char[] digits =
					{ '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
			// Uppercase hex, two chars per byte: {0x0a, (byte) 0xff} gives "0AFF". An empty array
			// gives "".
			final char[] buf = new char[b.length * 2];
			for (int j = 0; j < b.length; j++)
			{
				final int vv = b[j] & 0xFF;
				buf[j * 2] = digits[vv >>> 4];
				buf[j * 2 + 1] = digits[vv & 0x0F];
			}

			actualString = new String(buf);
		}
		catch (final Exception e)
		{
			Log.e("bytes to hex", "");
		}

		return actualString;
	}

	/**
	 * Plain concatenation with the key first: ("ab", "cd") gives "abcd".
	 */
	public static String secretString(String key, String plainText) {
		String secretString= key+plainText;
		return secretString;

	}
}
