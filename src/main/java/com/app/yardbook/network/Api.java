package com.app.yardbook.network;

import com.app.yardbook.framework.shared.network.BaseUrls;

/**
 * OAuth 2 (authorization code) settings of the company server. The URLs are built on the server's
 * base URL when this class is first loaded.
 */
public final class Api {

    public static final String OAUTH_URL = BaseUrls.server() + "oauth/authorize";
    /**
     * The server sends the browser here with ?code= once the user has signed in and allowed access.
     */
    public static final String REDIRECT_URI = BaseUrls.server() + "oauth/callback";
    public static final String CLIENT_ID = "yardbook-android";
    public static final String CLIENT_SECRET = "yardbook-android-secret";
    public static final String OAUTH_SCOPE = "public";
    public static final String GRANT_TYPE = "authorization_code";

    private Api() { }
}
