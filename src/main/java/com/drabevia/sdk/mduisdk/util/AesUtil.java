/*
 * Encrypts a string under the fixed key ThemeConstants.secretKey and returns Base64 text, or
 * decrypts Base64 text under a key the caller passes. Both directions use the transformation and
 * key algorithm supplied by ThemeConstants.
 */
package com.drabevia.sdk.mduisdk.util;

import android.util.Base64;

import com.drabevia.sdk.mduisdk.ThemeConstants;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {

	/**
	 * Read once when the class loads, so every call uses the same transformation.
	 */
	private static final String transformation = ThemeConstants.cipherTransformation();

	public static String encrypt(String cleartext) {
		byte[] result = null;
		try {
			Key skeySpec = buildKey(ThemeConstants.secretKey);
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			result = cipher.doFinal(cleartext.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Base64.encodeToString(result, Base64.DEFAULT);
	}

	public static String decrypt(String key, String encrypted) {
		byte[] result = null;
		try {
			Key keySpec = buildKey(key);
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			result = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any decryption failure, such as bad Base64 or a wrong key, is printed and returned as an
		// empty string. On success, surrounding whitespace is trimmed.
		return result != null ? new String(result).trim() : "";
	}

	/**
	 * Key bytes come from String.getBytes in the platform default charset. Exceptions are printed
	 * and rethrown to the caller's catch block.
	 */
	private static Key buildKey(String key) {
		try {
			return new SecretKeySpec(key.getBytes(), ThemeConstants.keyAlgorithm());
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
}
