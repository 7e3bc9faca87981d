/*
 * Builds every endpoint address from one base, so all of them point at the same server. The static
 * block runs once when the class loads. setBase can be called again at any time and replaces all
 * six addresses together; the tests do this to point screens at another server or at a path that
 * serves nothing.
 */
package com.torlevel.util;

/**
 * The API server's addresses, all under one base address. The base is a setting: the system
 * property "hdhots.api", else the server on this machine; setBase points it elsewhere.
 */
public class Api {

    public static String homeUrl;
    public static String latestUrl;
    public static String featuredUrl;
    /** The channel's id is appended. */
    public static String channelUrl;
    /** The image's file name is appended. */
    public static String imagesUrl;
    /** The query, encoded, is appended. */
    public static String searchUrl;

    static {
        setBase(System.getProperty("hdhots.api", "http://localhost:8080/"));
    }

    public static void setBase(String base) {
        // The base must end with a slash because each path is appended directly: a base ending
        // "api/" gives "api/home", but without the slash it would read "apihome".
        homeUrl = base + "home";
        latestUrl = base + "latest";
        featuredUrl = base + "featured";
        channelUrl = base + "channel?id=";
        imagesUrl = base + "images/";
        searchUrl = base + "search?q=";
    }
}
