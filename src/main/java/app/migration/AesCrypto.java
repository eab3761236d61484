/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, keyed by the UTF-8 bytes
 * of the ID that InstallationId keeps on disk. Both methods share one payload layout: a 16-byte IV
 * followed by the ciphertext, Base64-encoded without line breaks. Any failure returns null instead
 * of throwing.
 */
package app.migration;

import android.content.Context;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {

	/**
	 * Decrypt → Base64 decode → İlk 16 byte IV → Geri kalan ciphertext
	 */
	public static String decrypt(Context context, String encryptedBase64) {
		try {
			byte[] fullPayload = Base64.decode(encryptedBase64, Base64.NO_WRAP);

			// A payload under 16 bytes makes the next copy throw, because its start passes its
			// end, so the method returns null.
			byte[] ivBytes = Arrays.copyOfRange(fullPayload, 0, 16);
			byte[] ciphertextBytes = Arrays.copyOfRange(fullPayload, 16, fullPayload.length);

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// A freshly written ID is 32 ASCII characters, which gives a 32-byte AES-256 key; a
			// key length AES rejects makes init throw and yields null.
			SecretKeySpec keySpec = new SecretKeySpec(InstallationId.getInstallationId(context).getBytes("UTF-8"), "AES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));

			byte[] decryptedBytes = cipher.doFinal(ciphertextBytes);

			return new String(decryptedBytes, "utf-8");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Encrypt → Random IV → AES → IV + Ciphertext → Base64
	 */
	public static String encrypt(Context context, String plaintext) {
		try {
			byte[] ivBytes = new byte[16];
			new SecureRandom().nextBytes(ivBytes);

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKeySpec keySpec = new SecretKeySpec(InstallationId.getInstallationId(context).getBytes("UTF-8"), "AES");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));

			byte[] encryptedBytes = cipher.doFinal(plaintext.getBytes("utf-8"));

			int totalLength = ivBytes.length + encryptedBytes.length;
			byte[] payload = new byte[totalLength];

			for (int i = 0; i < payload.length; i++) {
				// The first 16 positions take the IV and the rest take the ciphertext; for
				// example, a 5-byte plaintext pads to 16 bytes, giving a 32-byte payload and 44
				// Base64 characters.
				payload[i] = i < 16 ? ivBytes[i] : encryptedBytes[i - 16];
			}

			return Base64.encodeToString(payload, Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}
}
