/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters. It returns
 * null for null or empty input, or if hashing throws.
 */
package com.drabevia.sdk.mduisdk.util;

import java.security.MessageDigest;

public final class SignUtils {
  private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
    "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };


  public static String md5(String input) {
    if (input == null || input.isEmpty()){
      return null;
    }
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      byte[] inputByteArray = input.getBytes();
      byte[] outputByteArray = digest.digest(inputByteArray);
      byte val;
      int v, d1, d2;
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < outputByteArray.length; i++) {
        val = outputByteArray[i];
        // Maps the signed byte into 0..255 before splitting it into high and low nibbles. For
        // example, byte -1 becomes 255, which gives digits 15 and 15, or "ff".
        v = val < 0 ? val + 256 : val;
        d1 = v / 16;
        d2 = v % 16;
        sb.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
      }
      return sb.toString().toLowerCase();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
}
