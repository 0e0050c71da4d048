// Part of the Hyphenate (Easemob 3.x) stand-in: JSON over HTTP to the project's replacement chat
// server, whose address is the system property "torsatra.api" (e.g. http://127.0.0.1:8080).
// Every answer is a JSON object with "ok"; ok:false carries "error".
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class ChatHttp {
    // Hyphenate error codes (EMError) used by the stand-in.
    static final int GENERAL_ERROR = 1;
    static final int NETWORK_ERROR = 2;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;

    private ChatHttp() {
    }

    static JsonObject get(String pathAndQuery) throws HyphenateException {
        return request("GET", pathAndQuery, null, null);
    }

    static JsonObject postForm(String path, Map<String, String> form) throws HyphenateException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(enc(e.getKey())).append('=').append(enc(e.getValue()));
        }
        return request("POST", path, "application/x-www-form-urlencoded; charset=utf-8", sb.toString());
    }

    static JsonObject postJson(String path, JsonObject body) throws HyphenateException {
        return request("POST", path, "application/json; charset=utf-8", body.toString());
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject request(String method, String path, String contentType, String body) throws HyphenateException {
        String api = System.getProperty("torsatra.api");
        if (api == null || api.trim().isEmpty()) {
            throw new HyphenateException(NETWORK_ERROR, "Chat server address (torsatra.api) is not set");
        }
        api = api.trim();
        while (api.endsWith("/")) {
            api = api.substring(0, api.length() - 1);
        }
        String text;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(api + path).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod(method);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] b = new byte[4096];
                    for (int n; (n = is.read(b)) > 0; ) {
                        buf.write(b, 0, n);
                    }
                }
            }
            conn.disconnect();
            text = buf.toString("UTF-8");
            if (code >= 400 && !text.trim().startsWith("{")) {
                throw new HyphenateException(NETWORK_ERROR, "Chat server answered HTTP " + code);
            }
        } catch (IOException e) {
            throw new HyphenateException(NETWORK_ERROR, "Chat server not reachable: " + e);
        }
        JsonObject json;
        try {
            JsonElement el = JsonParser.parseString(text);
            if (!el.isJsonObject()) {
                throw new HyphenateException(GENERAL_ERROR, "Bad answer from chat server");
            }
            json = el.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HyphenateException(GENERAL_ERROR, "Bad answer from chat server: " + e.getMessage());
        }
        if (!json.has("ok") || !json.get("ok").getAsBoolean()) {
            String error = json.has("error") && !json.get("error").isJsonNull() ? json.get("error").getAsString() : "request failed";
            throw new HyphenateException(GENERAL_ERROR, error);
        }
        return json;
    }
}
