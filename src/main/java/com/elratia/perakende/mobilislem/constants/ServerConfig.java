/*
 * Rewrites a base URL to point at an override server when one is configured, always keeping the
 * URL's path.
 */
package com.elratia.perakende.mobilislem.constants;

/**
 * The one setting that points the app at another server. Every base URL the code names is read
 * through url(): when the system property "mobilislem.server" holds a server address such as
 * "http://127.0.0.1:8080", the scheme, host and port of the given URL are replaced by it and the
 * path is kept; without the property the given URL is used as it is.
 */
public final class ServerConfig {
    public static final String PROPERTY = "mobilislem.server";

    private ServerConfig() {
    }

    public static String url(String givenUrl) {
        // Read on every call, so setting or clearing the property changes the next URL built.
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return givenUrl;
        }
        // The path starts at the first '/' after "://", and a URL with no path gives "/". With a
        // path "/api/v1" and a server value ending in "/", trailing slashes are dropped, giving
        // the server followed by "/api/v1" with no double slash.
        int hostStart = givenUrl.indexOf("://") + 3;
        int pathStart = givenUrl.indexOf('/', hostStart);
        String path = pathStart < 0 ? "/" : givenUrl.substring(pathStart);
        return server.replaceAll("/+$", "") + path;
    }
}
