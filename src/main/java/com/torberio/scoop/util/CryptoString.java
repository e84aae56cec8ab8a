package com.torberio.scoop.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoString {

	public static final String kHashTypeSHA256 = "SHA-256";
	public static final String kHashTypeSHA1 = "SHA-1";

	/**
	 * Produces SHA-1 hash for a salted plaintext string. Digest is
	 * produced with the iso-8859-1 character set.
	 *
	 * @param originalText
	 *            The plaintext string.
	 * @param salt
	 *            The salt to be added to plaintext.
	 * @return SHA-1 digest for the plaintext string using the iso-8859-1
	 *         character set.
	 */
	public static String sha1(String originalText, String salt) {
		// The salt goes before the text: salt "ab" with text "cd" hashes "abcd".
		String toHashText = String.format("%s%s", salt, originalText);
		return sha1(toHashText);
	}

	/**
	 * Produces SHA-1 hash for a plaintext string. Digest is
	 * produced with the iso-8859-1 character set.
	 *
	 * @param originalText
	 *            The plaintext string.
	 * @return SHA-1 digest for the plaintext string using the iso-8859-1
	 *         character set.
	 */
	public static String sha1(String originalText) {
		String text = "";
		try {
			MessageDigest sha1Delegate = MessageDigest.getInstance(kHashTypeSHA1);
			// ISO-8859-1 encodes each char as one byte, so the char count passed here equals the
			// byte count.
			sha1Delegate.update(originalText.getBytes("iso-8859-1"),0, originalText.length());
			final byte[] sha1hash = sha1Delegate.digest();
			text = convertToHex(sha1hash); 
		} catch (Exception e) {
			// On any failure the empty string is returned instead of throwing.
			e.printStackTrace();
		}

		return text;
	}

	public static String sha256(String originalText) {
		String hashString = "";
		try {
			
			//get the hash value
			MessageDigest digest = MessageDigest.getInstance(CryptoString.kHashTypeSHA256);
			byte[] hash = digest.digest(originalText.getBytes("UTF-8"));
			 
			//convert the byte to hex format
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < hash.length; i++)
			{
				// Masking with 0xff makes negative bytes positive (-1 gives "ff"). Single digits
				// are zero-padded, so each byte always gives two chars.
				String hex = Integer.toHexString(0xff & hash[i]);
				if (hex.length() == 1)
					sb.append('0');
				sb.append(hex);
			}			
			
			hashString = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return hashString;
	}

	/**
	 * Writes each byte as two lowercase hex digits, high nibble first: 0x3A becomes "3a". The
	 * output is twice the input length.
	 */
	private static String convertToHex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte element : b)
		{
			int halfbyte = (element >>> 4) & 0x0F;
			int two_halfs = 0;
			// The loop runs exactly twice per byte, first for the high nibble and then for the low
			// one.
			do
			{
				if ((0 <= halfbyte) && (halfbyte <= 9))
					sb.append((char) ('0' + halfbyte));
				else
					sb.append((char) ('a' + (halfbyte - 10)));
				halfbyte = element & 0x0F;
			} while (two_halfs++ < 1);
		}
		return sb.toString();
	}
	
	/**
	 * Decrypts Base64 text with AES/CBC without padding, using the platform-default bytes of the
	 * key and IV strings. The decoded input must be a multiple of 16 bytes. If decryption throws,
	 * text stays null and new String(text) throws NullPointerException.
	 */
	public static String decryptFileVersion(String encrypted, String itv, String itk) {

		byte[] text = null;
		byte[] enc;

		byte[] k = itk.getBytes();
		byte[] iv = itv.getBytes();

		SecretKeySpec newKey = new SecretKeySpec(k, "AES");
		IvParameterSpec ivspec = new IvParameterSpec(iv);

		try {
			Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
			c.init(Cipher.DECRYPT_MODE, newKey, ivspec);

			enc = Base64.decode(encrypted.getBytes(), Base64.DEFAULT);

			text = c.doFinal(enc);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return new String(text);
	}

	public static String getFileVersion(String encrypted)
	{
		String iv;

		// the first 16 characters are the IV, the rest is the Base64 cipher text
		iv = encrypted.substring(0,16);
		encrypted = encrypted.substring(16);

		return (decryptFileVersion(encrypted, iv, "FILE_VERSION_KEY_PLACEHOLDER"));
	}
	
	/**
	 * Encrypts plain text using AES256 encryption algorithm
	 *
	 * @param plainText Text to be encrypted
	 * @param secretKey Hex-encoded secret key
	 * @return Hex IV followed by the Base64 encrypted plain text
	 */
	public static String AES256Encrypt(String plainText, String secretKey) {
		// getIV returns 32 hex chars, which decode to the 16-byte IV that AES/CBC needs. The
		// result is that hex IV followed by the Base64 text.
		String initVector = getIV();
		byte[] byteInitVector = hexStringToByteArray(initVector);
		byte[] byteSecretKey = hexStringToByteArray(secretKey);

		Cipher cipher;

		// This stays empty if encryption throws, so the result is then just the IV.
		byte[] encrypted = "".getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(byteSecretKey, "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(byteInitVector);

		try {
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

			encrypted = cipher.doFinal(plainText.getBytes(Charset
					.forName("UTF-8")));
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

		// URL-safe and unpadded. AES256Decrypt decodes with the same flags.
		String encryptedBase = Base64.encodeToString(encrypted, Base64.URL_SAFE
				| Base64.NO_PADDING);

		return initVector.concat(encryptedBase);
	}

	/**
	 * Decrypts cipher text using the secret key.
	 *
	 * @param cipherText Hex IV (32 characters) followed by the Base64 cipher text
	 * @param secretKey  Hex-encoded secret key
	 * @return plain text
	 */
	public static String AES256Decrypt(String cipherText, String secretKey) {
		// The first 32 chars are the hex IV written by AES256Encrypt. Shorter input throws
		// StringIndexOutOfBoundsException.
		String initVector = cipherText.substring(0, 32);
		String base64TextCipher = cipherText.substring(32);
		byte[] byteInitVector = hexStringToByteArray(initVector);
		byte[] byteSecretKey = hexStringToByteArray(secretKey);
		Cipher cipher;
		// This stays empty if decryption throws, so an empty string is returned.
		byte[] decrypted = "".getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(byteSecretKey, "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(byteInitVector);
		try {
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

			decrypted = cipher.doFinal(Base64.decode(
					base64TextCipher.getBytes(Charset.forName("UTF-8")),
					Base64.URL_SAFE | Base64.NO_PADDING));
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

		return new String(decrypted);
	}

	public static String getIV() {
		// A UUID string is 36 chars with hyphens at 8, 13, 18 and 23. All four fall within the
		// first 32, and replacing them with '0' leaves exactly 32 hex chars.
		return UUID
				.randomUUID()
				.toString()
				.substring(0, 32)
				.replace("-", "0");
	}

	/**
	 * Hex string to byte array
	 *
	 * @param s
	 * @return Byte array of the string passed to the function
	 */
	public static byte[] hexStringToByteArray(String s) {
		// Two hex chars per byte: "0aff" gives {0x0a, (byte) 0xff}. Odd length throws on the last
		// pair. A non-hex char adds -1 through Character.digit.
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
					.digit(s.charAt(i + 1), 16));
		}
		return data;
	}
}
