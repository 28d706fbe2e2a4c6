package com.app.yardbook.testutil;

import android.webkit.WebView;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the browser's part of LogInActivity's sign-in (Robolectric's WebView runs no pages): it
 * fetches the page the app loads, hands it to the app's page-finished callback and JavaScript
 * interface, and submits the form with the values the app's script fills in.
 */
public final class LoginBrowser {

    private static final Pattern FILLED = Pattern.compile(
            "getElementById\\('user_email'\\)\\.value = (\".*?\");document\\.getElementById\\('user_password'\\)\\.value=(\".*?\");");

    private LoginBrowser() {
    }

    /** Loads the page the app opened, then submits the sign-in form the app's script fills. */
    public static void run(WebView webView) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        String page = AppDriver.get(url);
        pageFinished(webView, url, page);

        Matcher filled = FILLED.matcher(shadowOf(webView).getLastEvaluatedJavascript());
        if (!filled.find()) {
            throw new AssertionError("the app did not fill the sign-in form");
        }
        Gson gson = new Gson();
        String answer = TestServer.signIn(gson.fromJson(filled.group(1), String.class),
                gson.fromJson(filled.group(2), String.class));
        if (answer.startsWith("http")) {
            // the server sent the browser to the redirect URI with the code
            shadowOf(webView).getWebViewClient().onPageFinished(webView, answer);
        } else {
            pageFinished(webView, url.substring(0, url.indexOf("oauth/authorize")) + "users/sign_in", answer);
        }
    }

    private static void pageFinished(WebView webView, String url, String page) throws Exception {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        if (shadowOf(webView).getLastEvaluatedJavascript() != null
                && shadowOf(webView).getLastEvaluatedJavascript().contains("HtmlViewer.showHTML")) {
            Object bridge = shadowOf(webView).getJavascriptInterface("HtmlViewer");
            Method showHtml = bridge.getClass().getDeclaredMethod("showHTML", String.class);
            showHtml.setAccessible(true);
            showHtml.invoke(bridge, page);
        }
    }
}
