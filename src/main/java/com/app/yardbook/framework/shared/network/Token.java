package com.app.yardbook.framework.shared.network;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to the OAuth code-for-token exchange.
 */
public class Token {

    @SerializedName("access_token")
    private String token;

    public String getToken() {
        return token;
    }
}
