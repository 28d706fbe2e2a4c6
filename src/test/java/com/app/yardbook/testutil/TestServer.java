/*
 * Wraps StubServer for tests and plays the OAuth sign-in over plain HttpURLConnection. start
 * returns the stub's address after pointing the app's server, directions and weather base URL
 * properties at it. signIn fetches the authorize page, copies the named inputs of the new_user
 * form, puts in the given email and password, and posts the form. accessToken builds on signIn,
 * taking the code from the redirect and posting it to the token endpoint. Connections never follow
 * redirects, so a 302 response can be read as the place a browser would go next.
 */
package com.app.yardbook.testutil;

import com.app.yardbook.framework.shared.network.BaseUrls;
import com.app.yardbook.network.Api;
import com.app.yardbook.stub.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub server (stubs/server) for tests: started once, with the app's base URL settings
 * pointed at it before the app's network classes read them, and emptied of the data that earlier
 * tests sent it each time a test starts it.
 */
public final class TestServer {

    /** The company user of stubs/server/seed.json. */
    public static final String EMAIL = "owner@yardbook.example";
    /**
     * The password that goes with EMAIL.
     */
    public static final String PASSWORD = "greenlawn";

    /**
     * Matches a whole input tag up to the first '>', so a '>' inside an attribute value would cut
     * the tag short.
     */
    private static final Pattern INPUT = Pattern.compile("<input[^>]*>");
    /**
     * Only double-quoted name="value" pairs are read; single-quoted or unquoted attributes are not
     * seen.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private TestServer() {
    }

    public static String start() throws IOException {
        String baseUrl = StubServer.start();
        // Clears data sent by earlier tests even when the server was already running.
        StubServer.reset();
        System.setProperty(BaseUrls.SERVER_URL_PROPERTY, baseUrl);
        System.setProperty(BaseUrls.DIRECTIONS_URL_PROPERTY, baseUrl);
        // All three base URLs point at the same stub.
        System.setProperty(BaseUrls.WEATHER_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    /**
     * Plays the browser's part of LogInActivity's sign-in: opens the OAuth page it loads, fills
     * the form its script fills (user_email, user_password, form new_user) and submits it. Returns
     * where the server then sends the browser, or the page it shows instead.
     */
    public static String signIn(String email, String password) throws IOException {
        // The query values are appended as they are, without URL encoding.
        String page = read(open(Api.OAUTH_URL + "?redirect_uri=" + Api.REDIRECT_URI + "&response_type=code&client_id="
                + Api.CLIENT_ID + "&scope=" + Api.OAUTH_SCOPE));
        // Finds the new_user id and then the last "<form" before it, i.e. the opening tag of that
        // form; if the id is absent, lastIndexOf gets -1 and substring throws.
        String form = page.substring(page.lastIndexOf("<form", page.indexOf("id=\"new_user\"")));
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(form);
        // If the form has no action attribute, the later action.group(1) throws
        // IllegalStateException.
        action.find();
        Map<String, String> fields = new LinkedHashMap<>();
        // Only inputs before this form's closing tag are read.
        Matcher input = INPUT.matcher(form.substring(0, form.indexOf("</form>")));
        while (input.find()) {
            Map<String, String> attributes = new LinkedHashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(input.group());
            while (attribute.find()) {
                // &quot; is replaced before &amp;, so "&amp;quot;" ends as the text "&quot;", not
                // as a quote mark.
                attributes.put(attribute.group(1), attribute.group(2).replace("&quot;", "\"").replace("&amp;", "&"));
            }
            String id = attributes.get("id");
            // The email and password inputs take the given values; other inputs, such as hidden
            // tokens, keep the value they carry in the page.
            String value = "user_email".equals(id) ? email : "user_password".equals(id) ? password : attributes.get("value");
            // Inputs without a name are not sent, as in a browser.
            if (attributes.containsKey("name")) {
                // A missing value is sent as empty; the LinkedHashMap keeps document order, and a
                // repeated name keeps its first position with the last value.
                fields.put(attributes.get("name"), value == null ? "" : value);
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Keys and values are URL encoded and joined with '&', e.g. "a b" becomes "a+b".
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        // The action is resolved against the OAuth URL, so a relative path like "/x" gets that
        // URL's scheme and host.
        HttpURLConnection post = open(new URL(new URL(Api.OAUTH_URL), action.group(1)).toString());
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any other status has its body read; for 4xx and 5xx responses getInputStream throws
        // IOException.
        return post.getResponseCode() == 302 ? post.getHeaderField("Location") : read(post);
    }

    /** Signs the seed user in and exchanges the code for an access token, as LogInActivity does. */
    public static String accessToken() throws IOException {
        String redirect = signIn(EMAIL, PASSWORD);
        // Everything after "?code=" is taken as the code, e.g. "cb?code=abc" gives "abc".
        String code = redirect.substring(redirect.indexOf("?code=") + "?code=".length());
        // The token endpoint sits beside the authorize endpoint, so only that last path part is
        // swapped.
        HttpURLConnection post = open(Api.OAUTH_URL.replace("oauth/authorize", "oauth/token"));
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String body = "grant_type=" + Api.GRANT_TYPE + "&code=" + URLEncoder.encode(code, "UTF-8")
                + "&client_id=" + URLEncoder.encode(Api.CLIENT_ID, "UTF-8")
                + "&client_secret=" + URLEncoder.encode(Api.CLIENT_SECRET, "UTF-8")
                + "&redirect_uri=" + URLEncoder.encode(Api.REDIRECT_URI, "UTF-8");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Pulls the access_token string out of the JSON reply; if the field is absent,
        // token.group(1) throws IllegalStateException.
        Matcher token = Pattern.compile("\"access_token\"\\s*:\\s*\"([^\"]+)\"").matcher(read(post));
        token.find();
        return token.group(1);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Without this, a 302 would be followed and signIn could never return the redirect's
        // Location.
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until the stream reports its end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
