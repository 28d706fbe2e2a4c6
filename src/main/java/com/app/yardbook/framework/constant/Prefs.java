/*
 * Holds the preference key under which the access token is stored.
 */
package com.app.yardbook.framework.constant;

public final class Prefs {
    public static final String ACCESS_TOKEN = "access_token";


    private Prefs() {

    }
}
