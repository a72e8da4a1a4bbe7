package com.lantefen.Http;

/**
 * Process-wide request values. BASEURL is a setting: the system property lantefen.baseurl
 * overrides the shipped value, which points at the server stand-in (stubs/server) on this machine.
 */
public class HttpConstant {

    public static String BASEURL = System.getProperty("lantefen.baseurl", "http://localhost:8080/");

    /** X-HASH of the request being built; AuthenticationClass.testApiCall sets it. */
    public static String Signature = "";
    /** API-REQUEST-TIME of the request being built, in seconds. */
    public static String TimeStamp = "";

    public static String UserName = "";
    public static String Password = "";

    public static boolean isPlay = false;
    public static boolean isPlay1 = false;
    public static boolean isCheck = false;
}
