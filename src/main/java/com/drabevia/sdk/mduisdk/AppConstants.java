package com.drabevia.sdk.mduisdk;

import java.math.BigInteger;

/**
 * 常用常量设置
 */

public final class AppConstants {
    public static String configName = "md_ad_config";
    public static String imeiKey = "md_ad_imei";
    public static String appIdKey = "app_id";
    //上报类型
    public static String taskTypeDownload = "2";
    public static String taskTypeOpen = "3";
    public static String taskTypeInstall = "4";
    public static String taskTypeActivate = "5";
    public static String taskTypeRegister = "6";
    public static String taskTypeReward = "7";
    public static String userIdKey = "user_id";
    public static String appKeyName = "app_key";
    //服务器地址，-Dmdsdk.host 指向本机
    public static String host = System.getProperty("mdsdk.host", "http://localhost:8090");

    //服务类名
    public static String serviceClassName() {
        byte[] decode = new BigInteger("pa0q23l92l3dnrlosdglaq73ep78d0ft8ccapbel4ep81ms1sekwbfk79ua9u6tqrgct",
                33).toByteArray();
        return new String(decode);
    }

    public static String secondDecodedString() {
        byte[] decode = new BigInteger("1t04tltvqg3t4ri9ehlg4s3h0t3f7n2c1jr7kpilvp23s932spcp4pkbn6mmlo6a",
                33).toByteArray();
        return new String(decode);
    }

    public static String thirdDecodedString() {
        byte[] decode = new BigInteger("2md60ee8w98vd3figd2domc5bktivk9371l9tic2naqcct6aw56bhiahwgv9vdepa9dru3etu2c",
                33).toByteArray();
        return new String(decode);
    }

    public static String fourthDecodedString() {
        byte[] decode = new BigInteger("8twh56evc0pjeoh5g53luwkfind5tdsg6119nb7we2cp7os791n4viphojiu8anck4qdcbmrvulkslt8o",
                33).toByteArray();
        return new String(decode);
    }

    public static String fifthDecodedString() {
        byte[] decode = new BigInteger("1t04tltvqg3t4ri9ehlg4s3h0t3f7n2c1jr7kpilvp23s932spcp4rr3ikatkbf8",
                33).toByteArray();
        return new String(decode);
    }

    public static String sixthDecodedString() {
        byte[] decode = new BigInteger("3e2e5qulv46cns6vr15d6f06tg1hiie0uvk0kgqapk0fswei7l72gfts8a49r1hmi80",
                33).toByteArray();
        return new String(decode);
    }

    public static String seventhDecodedString() {
        byte[] decode = new BigInteger("2md60ee8w98vd3figd2domc5bktivk9371l9tic2naqcct6aw56bhiahwgtg7jc02aqp0taaao9",
                33).toByteArray();
        return new String(decode);
    }

    public static String eighthDecodedString() {
        byte[] decode = new BigInteger("cn4d8j95m09hudutrdspbcrw635g0hfbo31man555qgr90q1n1wca0431jje4a58spkvv55bc5evkii9sa6j813vw0qm",
                33).toByteArray();
        return new String(decode);
    }

    public static String ninthDecodedString() {
        byte[] decode = new BigInteger("ej0503veng143gos7oun8l192rps5nwbfdq865aqccedubhv95v02iq68jgjuo4s9",
                33).toByteArray();
        return new String(decode);
    }


    public static String tenthDecodedString() {
        byte[] decode = new BigInteger("4ckvc8194dqk1wvpd1esaca4nddk1aq6srh7atpvdp958kmd1p8cdpje6q8",
                33).toByteArray();
        return new String(decode);
    }

    public static String openTypeText() {
        return host + "/api/report/open";
    }

    public static String installTypeText() {
        return host + "/api/report/install";
    }

    public static String activateTypeText() {
        return host + "/api/report/activate?token=";
    }

}
