package com.drabevia.sdk.mduisdk;

import java.math.BigInteger;

/**
 * theme constants
 */

public final class ThemeConstants {
    //key
    public static String secretKey = "YOUR_SECRET_KEY_";
    public static String bgColorKey = "mdtec_bg_color";

    public static String cipherTransformation() {
        byte[] bytes = new BigInteger(
                "34noerhnwp487i3qlq8nruooc0gddu8i",
                33).toByteArray();
        return new String(bytes);
    }

    public static String keyAlgorithm() {
        byte[] bytes = new BigInteger(
                "3k0ws",
                33).toByteArray();
        return new String(bytes);
    }

    public static String thirdDecodedString() {
        byte[] bytes = new BigInteger("-425h0daa7qsohd2nf35tp1k5tl3kq45rc37war",
                33).toByteArray();
        return new String(bytes);
    }

    public static String fourthDecodedString() {
        byte[] bytes = new BigInteger("-n10mrm9a9t1mernwmkutfelnodtg", 33)
                .toByteArray();
        return new String(bytes);
    }

    public static String leftAppTip() {
        byte[] bytes = new BigInteger("-2g23t9ewie64euub8iewig9i0urnlibr9uanrp8o0oe2ho7wksgdvd",
                33).toByteArray();
        return new String(bytes);
    }

}
