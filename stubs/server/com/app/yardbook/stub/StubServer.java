/*
 * Stand-in for the three web services the app talks to and that can't be had here:
 *  - the company server: its OAuth sign-in pages, the code-for-token exchange and the REST API
 *    the app's YardbookApi calls (api/v1/...), with uploaded images served back;
 *  - Google's Directions web API (directions/json);
 *  - the weather web API (forecastrss).
 * It keeps everything it is given in memory and answers from that. It starts with the users of
 * seed.json and the regions of weather.json (both in the folder named by the system property
 * yardbook.stub.dir, default stubs/server). Tests call start(); main() runs it alone.
 */
package com.app.yardbook.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** REST collection path -> object name the app's deleted-objects handling knows. */
    private static final Map<String, String> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put("customers", "Customer");
        TYPES.put("properties", "Property");
        TYPES.put("activities", "Activity");
        TYPES.put("notes", "Note");
        TYPES.put("photos", "Photo");
        TYPES.put("expenses", "Expense");
        TYPES.put("measurements", "Measurement");
        TYPES.put("routes", "YRoute");
        TYPES.put("route_items", "RouteItem");
        TYPES.put("time_sheets", "TimeSheet");
        TYPES.put("time_sheet_locations", "TimeSheetLocation");
        TYPES.put("before_after_photos", "BeforeAfterPhoto");
    }

    private static final String SESSION_COOKIE = "stub_session";
    private static final int DEFAULT_PER_PAGE = 25;
    /** Directions: the fixed driving speed, in metres per second (45 km/h). */
    private static final double SPEED_METRES_PER_SECOND = 12.5;
    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/=_\\-\\r\\n]{64,}");
    private static final Pattern DATA_URI = Pattern.compile("data:([\\w/.+-]+);base64,(.*)", Pattern.DOTALL);
    private static final Pattern NESTED_KEY = Pattern.compile("\\w+\\[(\\w+)\\]");

    private static StubServer running;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;

    // everything below is guarded by "this"
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> clients = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, Map<String, String>> codes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, TreeMap<Long, JsonObject>> objects = new HashMap<>();
    private final List<JsonObject> deletions = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> regions = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private long nextId = 1;

    private static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final File dataDir;

    private StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        loadUsers();
        JsonObject seed = readJson(new File(dataDir, "seed.json")).getAsJsonObject();
        if (seed.has("clients")) {
            for (JsonElement client : seed.getAsJsonArray("clients")) {
                clients.add(client.getAsJsonObject());
            }
        }
        File weather = new File(dataDir, "weather.json");
        if (weather.exists()) {
            for (JsonElement region : readJson(weather).getAsJsonObject().getAsJsonArray("regions")) {
                regions.add(region.getAsJsonObject());
            }
        }
    }

    private void loadUsers() throws IOException {
        users.clear();
        for (JsonElement user : readJson(new File(dataDir, "seed.json")).getAsJsonObject().getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
        }
    }

    /** Starts the server on a free localhost port and returns its base URL, ending in '/'. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new StubServer(new File(System.getProperty("yardbook.stub.dir", "stubs/server")));
            running.listen(0);
        }
        return running.baseUrl();
    }

    /**
     * Forgets every sign-in, object, deletion, feedback and upload it was sent and puts the users
     * back as seed.json has them; clients and weather regions stay.
     */
    public static synchronized void reset() throws IOException {
        if (running != null) {
            synchronized (running) {
                running.loadUsers();
                running.sessions.clear();
                running.codes.clear();
                running.tokens.clear();
                running.objects.clear();
                running.deletions.clear();
                running.feedback.clear();
                running.uploads.clear();
            }
        }
    }

    /** Runs the server alone, on the port of the system property yardbook.stub.port (default 8080). */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File(System.getProperty("yardbook.stub.dir", "stubs/server")));
        server.listen(Integer.parseInt(System.getProperty("yardbook.stub.port", "8080")));
        System.out.println("Stub server listening at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    private String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    // ---------------------------------------------------------------------------------------
    // dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();

            if (path.equals("oauth/authorize") && method.equals("GET")) {
                authorizePage(ex, query);
            } else if (path.equals("oauth/authorize") && method.equals("POST")) {
                authorize(ex, form);
            } else if (path.equals("users/sign_in") && method.equals("GET")) {
                sendHtml(ex, 200, signInPage(query, false));
            } else if (path.equals("users/sign_in") && method.equals("POST")) {
                signIn(ex, form);
            } else if (path.equals("oauth/callback") && method.equals("GET")) {
                sendHtml(ex, 200, page("Authorization code", "<code>" + escape(query.get("code")) + "</code>"));
            } else if (path.equals("oauth/token") && method.equals("POST")) {
                token(ex, form);
            } else if (path.startsWith("uploads/") && method.equals("GET")) {
                upload(ex, path);
            } else if (path.equals("directions/json") && method.equals("GET")) {
                sendJson(ex, 200, directions(query));
            } else if (path.equals("forecastrss")) {
                weather(ex, method, query, body);
            } else if (path.startsWith("api/v1/")) {
                // Only the access_token query parameter is read, so a token sent in an
                // Authorization: Bearer header gets 401 here. OAuth 2.0 bearer-token servers
                // accept that header.
                JsonObject user = tokenUser(query.get("access_token"));
                if (user == null) {
                    sendJson(ex, 401, error("invalid_token", "The access token is invalid"));
                } else {
                    api(ex, method, path.substring("api/v1/".length()), query, form, user);
                }
            } else {
                sendJson(ex, 404, error("not_found", method + " /" + path));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, error("server_error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------------------------------
    // OAuth pages and token exchange

    private void authorizePage(HttpExchange ex, Map<String, String> query) throws IOException {
        String problem = checkClient(query.get("client_id"), query.get("redirect_uri"), null, baseUrl(ex));
        // An unsupported response_type is shown here as a 400 page. An OAuth 2.0 server whose
        // client and redirect_uri are valid sends that error back to the redirect_uri instead.
        if (problem != null || !"code".equals(query.get("response_type"))) {
            sendHtml(ex, 400, page("Authorization error", escape(problem != null ? problem : "unsupported response_type")));
            return;
        }
        if (sessionUser(ex) == null) {
            sendHtml(ex, 200, signInPage(query, false));
        } else {
            sendHtml(ex, 200, page("Authorize required",
                    "<p>Authorize required: " + escape(query.get("client_id")) + " asks to use your account.</p>"
                            + "<form action=\"/oauth/authorize\" method=\"post\">" + hiddenOauthFields(query)
                            + "<input type=\"submit\" value=\"Authorize\"></form>"));
        }
    }

    private void authorize(HttpExchange ex, Map<String, String> form) throws IOException {
        JsonObject user = sessionUser(ex);
        String problem = checkClient(form.get("client_id"), form.get("redirect_uri"), null, baseUrl(ex));
        if (problem != null || user == null) {
            sendHtml(ex, 400, page("Authorization error", escape(problem != null ? problem : "not signed in")));
        } else {
            redirectWithCode(ex, user, form);
        }
    }

    private void signIn(HttpExchange ex, Map<String, String> form) throws IOException {
        JsonObject user = findUser(form.get("user[email]"), form.get("user[password]"));
        if (user == null) {
            sendHtml(ex, 200, signInPage(form, true));
            return;
        }
        String session = randomToken();
        synchronized (this) {
            sessions.put(session, user);
        }
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly");
        // the form carries the authorization request: signing in grants it
        if (form.containsKey("client_id") && checkClient(form.get("client_id"), form.get("redirect_uri"), null, baseUrl(ex)) == null) {
            redirectWithCode(ex, user, form);
        } else {
            sendHtml(ex, 200, page("Signed in", "<p>Signed in as " + escape(user.get("email").getAsString()) + ".</p>"));
        }
    }

    private void redirectWithCode(HttpExchange ex, JsonObject user, Map<String, String> request) throws IOException {
        String code = randomToken();
        Map<String, String> grant = new HashMap<>();
        grant.put("email", user.get("email").getAsString());
        grant.put("client_id", request.get("client_id"));
        grant.put("redirect_uri", request.get("redirect_uri"));
        synchronized (this) {
            codes.put(code, grant);
        }
        String redirectUri = request.get("redirect_uri");
        // Only code is appended, so a state sent with the request is not passed back. OAuth 2.0
        // requires the redirect to carry the state when one was sent.
        redirect(ex, redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + code);
    }

    private void token(HttpExchange ex, Map<String, String> form) throws IOException {
        if (!"authorization_code".equals(form.get("grant_type"))) {
            sendJson(ex, 400, error("unsupported_grant_type", "Only authorization_code is supported"));
            return;
        }
        // A request without client_secret passes null, so the secret comparison is skipped, and
        // HTTP Basic client credentials are never read. OAuth 2.0 has confidential clients
        // authenticate and has servers accept HTTP Basic for that.
        String clientProblem = checkClient(form.get("client_id"), form.get("redirect_uri"), form.get("client_secret"), baseUrl(ex));
        if (clientProblem != null) {
            sendJson(ex, 401, error("invalid_client", clientProblem));
            return;
        }
        JsonObject user = null;
        synchronized (this) {
            Map<String, String> grant = codes.remove(form.get("code"));
            if (grant != null && grant.get("client_id").equals(form.get("client_id"))
                    && grant.get("redirect_uri").equals(form.get("redirect_uri"))) {
                user = findUser(grant.get("email"), null);
            }
        }
        if (user == null) {
            sendJson(ex, 400, error("invalid_grant", "The authorization code is invalid, used or issued to another client"));
            return;
        }
        String accessToken = randomToken();
        synchronized (this) {
            tokens.put(accessToken, user);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("scope", form.containsKey("scope") ? form.get("scope") : "");
        answer.addProperty("created_at", System.currentTimeMillis() / 1000);
        sendJson(ex, 200, answer);
    }

    /**
     * Null when the client may use the server, else why not. A registered redirect_uri without a
     * scheme is a path on this server. Without registered clients any client may.
     */
    private synchronized String checkClient(String clientId, String redirectUri, String secret, String baseUrl) {
        if (clientId == null || clientId.isEmpty() || redirectUri == null || redirectUri.isEmpty()) {
            return "client_id and redirect_uri are required";
        }
        if (clients.isEmpty()) {
            return null;
        }
        for (JsonObject client : clients) {
            if (client.get("client_id").getAsString().equals(clientId)) {
                String registered = client.get("redirect_uri").getAsString();
                if (!(registered.contains(":") ? registered : baseUrl + registered).equals(redirectUri)) {
                    return "The redirect uri is not registered for this client";
                }
                if (secret != null && !client.get("client_secret").getAsString().equals(secret)) {
                    return "Client authentication failed";
                }
                return null;
            }
        }
        return "Unknown client";
    }

    private String signInPage(Map<String, String> request, boolean failed) {
        String email = request.containsKey("user[email]") ? request.get("user[email]") : "";
        return page("Log in",
                "<h2>Log in to Bribedor</h2>"
                        + (failed ? "<p class=\"alert\">Invalid email or password.</p>" : "")
                        + "<form class=\"new_user\" id=\"new_user\" action=\"/users/sign_in\" accept-charset=\"UTF-8\" method=\"post\">"
                        + hiddenOauthFields(request)
                        + "<label for=\"user_email\">Email</label>"
                        + "<input type=\"email\" value=\"" + escape(email) + "\" name=\"user[email]\" id=\"user_email\">"
                        + "<label for=\"user_password\">Password</label>"
                        + "<input type=\"password\" name=\"user[password]\" id=\"user_password\">"
                        + "<input type=\"submit\" name=\"commit\" value=\"Log in\"></form>");
    }

    private static String hiddenOauthFields(Map<String, String> request) {
        StringBuilder fields = new StringBuilder();
        for (String name : new String[]{"client_id", "redirect_uri", "response_type", "scope", "state"}) {
            if (request.containsKey(name)) {
                fields.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                        .append(escape(request.get(name))).append("\">");
            }
        }
        return fields.toString();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    private synchronized JsonObject findUser(String email, String password) {
        for (JsonObject user : users) {
            if (user.get("email").getAsString().equalsIgnoreCase(email == null ? "" : email.trim())
                    && (password == null || user.get("password").getAsString().equals(password))) {
                return user;
            }
        }
        return null;
    }

    private synchronized JsonObject sessionUser(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && sessions.containsKey(pair[1])) {
                        return sessions.get(pair[1]);
                    }
                }
            }
        }
        return null;
    }

    private synchronized JsonObject tokenUser(String accessToken) {
        return accessToken == null ? null : tokens.get(accessToken);
    }

    // ---------------------------------------------------------------------------------------
    // REST API

    private void api(HttpExchange ex, String method, String path, Map<String, String> query,
                     Map<String, String> form, JsonObject user) throws IOException {
        String[] parts = path.split("/");
        String collection = parts[0];
        if (path.equals("me") && method.equals("GET")) {
            sendJson(ex, 200, profile(user));
        } else if (path.equals("google_review_prompt") && method.equals("GET")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", profile(user).get("google_reviewed_date").isJsonNull());
            sendJson(ex, 200, answer);
        } else if (path.equals("android_feedback") && method.equals("POST")) {
            sendJson(ex, 201, addFeedback(user, form));
        } else if (path.equals("deleted_objects") && method.equals("GET")) {
            sendJson(ex, 200, deletedObjects(query));
        } else if (TYPES.containsKey(collection) && parts.length == 1 && method.equals("GET")) {
            sendJson(ex, 200, list(collection, query));
        } else if (TYPES.containsKey(collection) && parts.length == 1 && method.equals("POST")) {
            sendJson(ex, 201, create(collection, form, user, baseUrl(ex)));
        } else if (TYPES.containsKey(collection) && parts.length >= 2 && parts[1].matches("\\d+")) {
            long id = Long.parseLong(parts[1]);
            JsonObject object;
            synchronized (this) {
                object = table(collection).get(id);
            }
            // a job's status or start date sent for a job the server no longer holds is refused with 422
            boolean jobUpdate = collection.equals("activities") && parts.length == 3 && method.equals("PUT")
                    && (parts[2].equals("status") || parts[2].equals("start_date"));
            if (object == null) {
                sendJson(ex, jobUpdate ? 422 : 404, error(jobUpdate ? "unprocessable_entity" : "not_found",
                        TYPES.get(collection) + " " + id + " not found"));
            } else if (parts.length == 2 && method.equals("GET")) {
                sendJson(ex, 200, object);
            } else if (parts.length == 2 && method.equals("PUT")) {
                sendJson(ex, 200, update(object, form, baseUrl(ex)));
            } else if (parts.length == 2 && method.equals("DELETE")) {
                delete(collection, id);
                ex.sendResponseHeaders(204, -1);
            } else if (collection.equals("activities") && parts.length == 3 && parts[2].equals("status") && method.equals("PUT")) {
                if (form.get("status") == null || form.get("status").isEmpty()) {
                    sendJson(ex, 422, error("unprocessable_entity", "status is required"));
                } else {
                    sendJson(ex, 200, update(object, only(form, "status"), baseUrl(ex)));
                }
            } else if (collection.equals("activities") && parts.length == 3 && parts[2].equals("start_date") && method.equals("PUT")) {
                if (parseTime(form.get("start_date")) == null) {
                    sendJson(ex, 422, error("unprocessable_entity", "start_date is not a date"));
                } else {
                    sendJson(ex, 200, update(object, only(form, "start_date"), baseUrl(ex)));
                }
            } else {
                sendJson(ex, 405, error("method_not_allowed", method + " " + path));
            }
        } else {
            sendJson(ex, 404, error("not_found", method + " " + path));
        }
    }

    /** The user's profile as GET me answers it: the seed's fields plus the company's current time. */
    private synchronized JsonObject profile(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile").deepCopy();
        profile.addProperty("email", user.get("email").getAsString());
        ZoneId zone = ZoneId.of(profile.get("company_time_zone").getAsString());
        ZonedDateTime now = ZonedDateTime.now(zone).truncatedTo(ChronoUnit.SECONDS);
        profile.addProperty("company_current_time", now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        profile.addProperty("time_zone_offset_in_seconds", now.getOffset().getTotalSeconds());
        if (!profile.has("google_reviewed_date")) {
            profile.add("google_reviewed_date", null);
        }
        return profile;
    }

    private synchronized JsonObject addFeedback(JsonObject user, Map<String, String> form) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId++);
        entry.addProperty("user_id", user.getAsJsonObject("profile").get("user_id").getAsLong());
        for (Map.Entry<String, String> field : form.entrySet()) {
            entry.addProperty(field.getKey(), field.getValue());
        }
        entry.addProperty("created_at", now());
        feedback.add(entry);
        if ("true".equals(form.get("google_review_left"))) {
            user.getAsJsonObject("profile").addProperty("google_reviewed_date", now());
        }
        return entry;
    }

    private synchronized TreeMap<Long, JsonObject> table(String collection) {
        TreeMap<Long, JsonObject> table = objects.get(collection);
        if (table == null) {
            table = new TreeMap<>();
            objects.put(collection, table);
        }
        return table;
    }

    /** One page of the objects matching the query: page/per_page, from_timestamp, start_date_after, and field equality. */
    private synchronized JsonArray list(String collection, Map<String, String> query) {
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        int perPage = query.containsKey("per_page") ? Integer.parseInt(query.get("per_page")) : DEFAULT_PER_PAGE;
        OffsetDateTime updatedFrom = parseTime(query.get("from_timestamp"));
        OffsetDateTime startAfter = parseTime(query.get("start_date_after"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject object : table(collection).values()) {
            if (updatedFrom != null && parseTime(string(object, "updated_at")).isBefore(updatedFrom)) {
                continue;
            }
            if (startAfter != null) {
                OffsetDateTime start = parseTime(string(object, "start_date"));
                if (start == null || !start.isAfter(startAfter)) {
                    continue;
                }
            }
            if (fieldsMatch(object, query)) {
                matching.add(object);
            }
        }
        JsonArray answer = new JsonArray();
        for (int i = Math.max(0, (page - 1) * perPage); i < matching.size() && i < page * perPage; i++) {
            answer.add(matching.get(i));
        }
        return answer;
    }

    private static boolean fieldsMatch(JsonObject object, Map<String, String> query) {
        for (Map.Entry<String, String> filter : query.entrySet()) {
            String key = filter.getKey();
            if (key.equals("page") || key.equals("per_page") || key.equals("from_timestamp")
                    || key.equals("start_date_after") || key.equals("access_token") || key.equals("android_version_id")) {
                continue;
            }
            if (!filter.getValue().equals(string(object, key))) {
                return false;
            }
        }
        return true;
    }

    /** A new object of the user's company, with the next server id. */
    private synchronized JsonObject create(String collection, Map<String, String> form, JsonObject user, String baseUrl) {
        JsonObject object = new JsonObject();
        long id = nextId++;
        object.addProperty("id", id);
        object.add("company_id", user.getAsJsonObject("profile").get("company_id"));
        object.addProperty("created_at", now());
        apply(object, form, baseUrl);
        if (collection.equals("notes")) {
            // a note names its author: the user of its user_id
            for (JsonObject author : users) {
                JsonObject profile = author.getAsJsonObject("profile");
                if (string(profile, "user_id").equals(string(object, "user_id"))) {
                    object.add("user_name", profile.get("employee_name"));
                }
            }
        }
        table(collection).put(id, object);
        return object;
    }

    private synchronized JsonObject update(JsonObject object, Map<String, String> form, String baseUrl) {
        apply(object, form, baseUrl);
        return object;
    }

    private synchronized void delete(String collection, long id) {
        table(collection).remove(id);
        JsonObject deletion = new JsonObject();
        deletion.addProperty("id", nextId++);
        deletion.addProperty("object_type", TYPES.get(collection));
        deletion.addProperty("object_id", id);
        deletion.addProperty("created_at", now());
        deletion.addProperty("updated_at", string(deletion, "created_at"));
        deletions.add(deletion);
    }

    private synchronized JsonArray deletedObjects(Map<String, String> query) {
        String type = query.containsKey("object_type") ? query.get("object_type") : "all_type";
        OffsetDateTime from = parseTime(query.get("from_timestamp"));
        JsonArray answer = new JsonArray();
        for (JsonObject deletion : deletions) {
            if ((type.equals("all_type") || type.equals(string(deletion, "object_type")))
                    && (from == null || !parseTime(string(deletion, "created_at")).isBefore(from))) {
                answer.add(deletion);
            }
        }
        return answer;
    }

    /**
     * Writes the form's fields into the object as text (the entities read numbers and booleans from
     * it). "note[text]" is stored as "text". Base64 data (an uploaded file) is kept and replaced by its
     * attachment fields: NAME_link (its URL here; also as NAME_link_original and NAME_link_thumb),
     * NAME_file_name, NAME_content_type, NAME_file_size and NAME_updated_at.
     */
    private void apply(JsonObject object, Map<String, String> form, String baseUrl) {
        for (Map.Entry<String, String> field : form.entrySet()) {
            Matcher nested = NESTED_KEY.matcher(field.getKey());
            String key = nested.matches() ? nested.group(1) : field.getKey();
            String value = field.getValue();
            String name = key.replaceAll("_(base64|data|link|url)$", "");
            boolean declaredFile = form.containsKey(name + "_file_name") || form.containsKey(name + "_content_type");
            Upload upload = decodeUpload(value, declaredFile, form.get(name + "_content_type"));
            if (upload != null) {
                String fileName = form.containsKey(name + "_file_name") ? form.get(name + "_file_name")
                        : name + "-" + object.get("id").getAsLong() + extension(upload.contentType);
                String path = "uploads/" + nextId++ + "/" + fileName.replaceAll("[^\\w.-]", "_");
                uploads.put(path, upload);
                // no thumbnails are made: the original and the thumb are the same file
                object.addProperty(name + "_link", baseUrl + path);
                object.addProperty(name + "_link_original", baseUrl + path);
                object.addProperty(name + "_link_thumb", baseUrl + path);
                object.addProperty(name + "_file_name", fileName);
                object.addProperty(name + "_content_type", upload.contentType);
                object.addProperty(name + "_file_size", upload.bytes.length);
                object.addProperty(name + "_updated_at", now());
            } else {
                object.addProperty(key, value);
            }
        }
        object.addProperty("updated_at", now());
    }

    /** The file in a field's value: a data: URI, or Base64 that is long or declared by NAME_file_name/_content_type. */
    private static Upload decodeUpload(String value, boolean declaredFile, String declaredType) {
        Matcher dataUri = DATA_URI.matcher(value);
        String type = declaredType;
        String data = value;
        if (dataUri.matches()) {
            type = dataUri.group(1);
            data = dataUri.group(2);
        } else if (!BASE64.matcher(value).matches()
                && !(declaredFile && value.matches("[A-Za-z0-9+/=_\\-\\r\\n]+"))) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data.replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
        return bytes.length == 0 ? null : new Upload(type != null ? type : sniff(bytes), bytes);
    }

    private static String sniff(byte[] bytes) {
        if (startsWith(bytes, 0x89, 'P', 'N', 'G')) {
            return "image/png";
        } else if (startsWith(bytes, 0xFF, 0xD8)) {
            return "image/jpeg";
        } else if (startsWith(bytes, 'G', 'I', 'F')) {
            return "image/gif";
        } else if (startsWith(bytes, '%', 'P', 'D', 'F')) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    private static boolean startsWith(byte[] bytes, int... prefix) {
        if (bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if ((bytes[i] & 0xFF) != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private static String extension(String contentType) {
        switch (contentType) {
            case "image/png":
                return ".png";
            case "image/jpeg":
                return ".jpg";
            case "image/gif":
                return ".gif";
            case "application/pdf":
                return ".pdf";
            default:
                return ".bin";
        }
    }

    private void upload(HttpExchange ex, String path) throws IOException {
        Upload upload;
        synchronized (this) {
            upload = uploads.get(path);
        }
        if (upload == null) {
            // as a file store's signed link that has expired: refused, so the app fetches a new link
            sendJson(ex, 403, error("forbidden", path));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", upload.contentType);
        ex.sendResponseHeaders(200, upload.bytes.length);
        ex.getResponseBody().write(upload.bytes);
    }

    // ---------------------------------------------------------------------------------------
    // Directions: straight legs between the given points

    private JsonObject directions(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        answer.add("routes", new JsonArray());
        if (query.get("key") == null || query.get("key").isEmpty()) {
            answer.addProperty("status", "REQUEST_DENIED");
            answer.addProperty("error_message", "You must use an API key to authenticate each request.");
            return answer;
        }
        if (query.get("origin") == null || query.get("destination") == null) {
            answer.addProperty("status", "INVALID_REQUEST");
            answer.addProperty("error_message", "origin and destination are required");
            return answer;
        }
        List<String> stops = new ArrayList<>();
        stops.add(query.get("origin"));
        if (query.get("waypoints") != null && !query.get("waypoints").isEmpty()) {
            // Every waypoint, via: or not, becomes a stop and so starts a leg of its own. Google
            // splits legs only at stopover waypoints, never at via: points.
            for (String waypoint : query.get("waypoints").split("\\|")) {
                // The optimize: element is dropped and the stops keep their given order, so
                // waypoint_order is always 0, 1, 2 and so on. Google reorders the waypoints when
                // optimize:true is sent.
                if (!waypoint.startsWith("optimize:")) {
                    stops.add(waypoint.replaceFirst("^via:", ""));
                }
            }
        }
        stops.add(query.get("destination"));
        List<double[]> points = new ArrayList<>();
        for (String stop : stops) {
            // Only "lat,lng" text is accepted, and an address or place name gets NOT_FOUND here.
            // Google would geocode it.
            double[] point = parseLatLng(stop);
            if (point == null) {
                answer.addProperty("status", "NOT_FOUND");
                answer.addProperty("error_message", "Only coordinates (lat,lng) can be routed: " + stop);
                return answer;
            }
            points.add(point);
        }

        JsonArray legs = new JsonArray();
        JsonArray waypointOrder = new JsonArray();
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] from = points.get(i);
            double[] to = points.get(i + 1);
            // Legs are straight great-circle lines driven at the fixed speed, not along roads as
            // Google routes them. For example, 1000 m gives 80 s, which duration shows as 1 min.
            long metres = Math.round(distanceMetres(from, to));
            long seconds = Math.round(metres / SPEED_METRES_PER_SECOND);

            // Each leg has exactly one step, while Google lists the turn-by-turn steps.
            JsonObject step = new JsonObject();
            step.add("distance", distance(metres));
            step.add("duration", duration(seconds));
            step.add("start_location", location(from));
            step.add("end_location", location(to));
            step.addProperty("html_instructions", "Head to " + stops.get(i + 1));
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encodePolyline(points.subList(i, i + 2)));
            step.add("polyline", polyline);
            // The mode parameter is never read, so travel_mode is always DRIVING, whereas Google
            // honours a walking, bicycling or transit mode.
            step.addProperty("travel_mode", "DRIVING");
            JsonArray steps = new JsonArray();
            steps.add(step);

            JsonObject leg = new JsonObject();
            leg.add("distance", distance(metres));
            leg.add("duration", duration(seconds));
            leg.addProperty("start_address", stops.get(i));
            leg.addProperty("end_address", stops.get(i + 1));
            leg.add("start_location", location(from));
            leg.add("end_location", location(to));
            leg.add("steps", steps);
            legs.add(leg);
            if (i + 2 < points.size()) {
                waypointOrder.add(i);
            }
        }

        double[] southwest = {90, 180};
        double[] northeast = {-90, -180};
        for (double[] point : points) {
            southwest = new double[]{Math.min(southwest[0], point[0]), Math.min(southwest[1], point[1])};
            northeast = new double[]{Math.max(northeast[0], point[0]), Math.max(northeast[1], point[1])};
        }
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", location(northeast));
        bounds.add("southwest", location(southwest));
        JsonObject overview = new JsonObject();
        overview.addProperty("points", encodePolyline(points));

        JsonObject route = new JsonObject();
        route.add("bounds", bounds);
        route.add("legs", legs);
        route.add("overview_polyline", overview);
        route.addProperty("summary", "");
        route.add("warnings", new JsonArray());
        route.add("waypoint_order", waypointOrder);
        answer.getAsJsonArray("routes").add(route);
        answer.addProperty("status", "OK");
        return answer;
    }

    private static double[] parseLatLng(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance (haversine) on a sphere of the earth's mean radius. */
    private static double distanceMetres(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static JsonObject distance(long metres) {
        JsonObject distance = new JsonObject();
        // The text is always metric, such as "850 m" or "1.2 km", whatever the units parameter
        // asks for; Google honours units=imperial.
        distance.addProperty("text", metres < 1000 ? metres + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0));
        distance.addProperty("value", metres);
        return distance;
    }

    private static JsonObject duration(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        JsonObject duration = new JsonObject();
        duration.addProperty("text", minutes < 60 ? minutes + (minutes == 1 ? " min" : " mins")
                : (minutes / 60) + " hours " + (minutes % 60) + " mins");
        duration.addProperty("value", seconds);
        return duration;
    }

    private static JsonObject location(double[] point) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", point[0]);
        location.addProperty("lng", point[1]);
        return location;
    }

    /** Google's encoded polyline format: deltas of the points scaled by 1e5, 5-bit chunks + 63. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, encoded);
            encodeValue(lng - lastLng, encoded);
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    private static void encodeValue(long value, StringBuilder encoded) {
        long shifted = value < 0 ? ~(value << 1) : value << 1;
        while (shifted >= 0x20) {
            encoded.append((char) ((0x20 | (shifted & 0x1f)) + 63));
            shifted >>= 5;
        }
        encoded.append((char) (shifted + 63));
    }

    // ---------------------------------------------------------------------------------------
    // Weather: the forecasts of the regions held (weather.json or POSTed)

    private void weather(HttpExchange ex, String method, Map<String, String> query, byte[] body) throws IOException {
        if (method.equals("POST")) {
            JsonObject region;
            try {
                region = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                region.getAsJsonObject("location").get("city").getAsString();
                region.getAsJsonArray("forecasts").size();
            } catch (RuntimeException e) {
                sendJson(ex, 400, error("bad_request", "a region needs location.city and forecasts"));
                return;
            }
            synchronized (this) {
                JsonObject old = findRegion(regionName(region));
                if (old != null) {
                    regions.remove(old);
                }
                regions.add(region);
            }
            sendJson(ex, 201, region);
            return;
        }
        if (query.containsKey("format") && !query.get("format").equals("json")) {
            sendJson(ex, 400, error("bad_request", "only format=json is served"));
            return;
        }
        JsonObject region;
        synchronized (this) {
            region = query.get("location") == null ? null : findRegion(query.get("location"));
        }
        if (region == null) {
            sendJson(ex, 404, error("not_found", "No forecast for the region " + query.get("location")));
            return;
        }
        sendJson(ex, 200, forecast(region));
    }

    private JsonObject findRegion(String name) {
        String wanted = normalize(name);
        for (JsonObject region : regions) {
            JsonObject location = region.getAsJsonObject("location");
            String city = normalize(string(location, "city"));
            String state = normalize(string(location, "region"));
            String country = normalize(string(location, "country"));
            if (wanted.equals(city) || wanted.equals(city + "," + state) || wanted.equals(city + "," + country)
                    || wanted.equals(city + "," + state + "," + country)) {
                return region;
            }
        }
        return null;
    }

    private static String regionName(JsonObject region) {
        JsonObject location = region.getAsJsonObject("location");
        return string(location, "city") + "," + string(location, "region") + "," + string(location, "country");
    }

    private static String normalize(String text) {
        return text == null ? "" : text.toLowerCase(Locale.US).replaceAll("\\s+", "");
    }

    /** The region's data with the days dated from today in its time zone. */
    private JsonObject forecast(JsonObject region) {
        JsonObject answer;
        synchronized (this) {
            answer = region.deepCopy();
        }
        JsonObject location = answer.getAsJsonObject("location");
        ZoneId zone = location.has("timezone_id") ? ZoneId.of(location.get("timezone_id").getAsString()) : ZoneOffset.UTC;
        LocalDate day = LocalDate.now(zone);
        for (JsonElement element : answer.getAsJsonArray("forecasts")) {
            JsonObject forecast = element.getAsJsonObject();
            forecast.addProperty("day", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US));
            forecast.addProperty("date", day.atStartOfDay(zone).toEpochSecond());
            day = day.plusDays(1);
        }
        if (!answer.has("current_observation")) {
            answer.add("current_observation", new JsonObject());
        }
        answer.getAsJsonObject("current_observation").addProperty("pubDate", System.currentTimeMillis() / 1000);
        return answer;
    }

    // ---------------------------------------------------------------------------------------
    // helpers

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MILLIS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static OffsetDateTime parseTime(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text);
        } catch (RuntimeException notOffsetTime) {
            try {
                return LocalDate.parse(text).atStartOfDay().atOffset(ZoneOffset.UTC);
            } catch (RuntimeException notDate) {
                return null;
            }
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static Map<String, String> only(Map<String, String> form, String key) {
        Map<String, String> one = new HashMap<>();
        one.put(key, form.get(key));
        return one;
    }

    private static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        error.addProperty("error_description", description);
        return error;
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String baseUrl(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return fields;
        }
        for (String pair : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            fields.put(decode(keyValue[0]), keyValue.length > 1 ? decode(keyValue[1]) : "");
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonElement readJson(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json));
    }

    private static void sendHtml(HttpExchange ex, int status, String html) throws IOException {
        send(ex, status, "text/html; charset=utf-8", html);
    }

    private static void send(HttpExchange ex, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }
}
