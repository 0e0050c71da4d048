// Replacement for the app's backend, which cannot be had here: a small in-memory server on the JDK's HTTP
// server. It answers the paths the app calls under /exterior/ in the app's envelope
// {result, message, token, systemTime, dataSet, pageInfo}, computing each answer from the request and what it
// holds (seeded from seed.json beside it), serves the house pictures and the picture checks it draws, and relays
// chat messages for the chat client replacement under /chat/. What would leave by SMS, mail or push is printed to
// the console.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

public class StubServer {

    /** Result codes of the app's envelope (com.welvono.http.BaseCallBack, base.net.BaseObserver). */
    public static final int OK = 0, TOKEN_INVALID = 2001, FAILED = 1;

    /** One path's answer: a request in, the dataSet out (or a Reply for pages and failures). */
    public interface Route {
        Object answer(Request request);
    }

    /** A failure or a page, in place of a plain dataSet. */
    public static class Reply {
        final int result;
        final String message;
        final Object dataSet;
        final Map<String, Object> pageInfo;
        /** A new login token for the envelope's token field (sign-in and sign-up), else null. */
        String token;

        Reply(int result, String message, Object dataSet, Map<String, Object> pageInfo) {
            this.result = result;
            this.message = message;
            this.dataSet = dataSet;
            this.pageInfo = pageInfo;
        }
    }

    public static Reply fail(int result, String message) {
        return new Reply(result, message, null, null);
    }

    /** An object as a JSON tree (as the envelope would send it). */
    public static JsonElement gsonTree(Object object) {
        return new GsonBuilder().serializeNulls().create().toJsonTree(object);
    }

    /** A success whose envelope carries a new login token. */
    public static Reply loggedIn(String token, Object dataSet) {
        Reply reply = new Reply(OK, "success", dataSet, null);
        reply.token = token;
        return reply;
    }

    /** An answer sent as it is, not in the envelope: JSON of an object, or bytes of a type. */
    public static class Raw {
        final int status;
        final byte[] bytes;
        final String type;

        Raw(int status, byte[] bytes, String type) {
            this.status = status;
            this.bytes = bytes;
            this.type = type;
        }
    }

    public static Raw raw(Object json) {
        return new Raw(200, new GsonBuilder().serializeNulls().create().toJson(json).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    public static Raw html(String html) {
        return new Raw(200, html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    /** The page pageIndex (1-based) of pageSize items, with the pageInfo the app reads. */
    public static Reply page(List<?> all, int pageIndex, int pageSize) {
        pageIndex = Math.max(pageIndex, 1);
        pageSize = pageSize <= 0 ? 10 : pageSize;
        int from = Math.min((pageIndex - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        int pages = (all.size() + pageSize - 1) / pageSize;
        Map<String, Object> info = new HashMap<>();
        info.put("pageNum", pageIndex);
        info.put("pageSize", pageSize);
        info.put("size", to - from);
        info.put("total", all.size());
        info.put("pages", pages);
        info.put("isFirstPage", pageIndex == 1);
        info.put("isLastPage", pageIndex >= pages);
        info.put("hasPreviousPage", pageIndex > 1);
        info.put("hasNextPage", pageIndex < pages);
        info.put("prePage", pageIndex - 1);
        info.put("nextPage", pageIndex < pages ? pageIndex + 1 : 0);
        return new Reply(OK, "success", all.subList(from, to), info);
    }

    /** A request's fields (form body and query), with the member or visitor behind its token. */
    public static class Request {
        public final String path;
        public final Map<String, String> fields;
        public final byte[] body;
        /** Uploaded files of a multipart body: part name -> bytes (and "<name>.filename"). */
        public final Map<String, byte[]> files = new HashMap<>();
        final Store store;

        Request(String path, Map<String, String> fields, byte[] body, Store store) {
            this.path = path;
            this.fields = fields;
            this.body = body;
            this.store = store;
        }

        public String get(String name) {
            return fields.get(name);
        }

        public String get(String name, String otherwise) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? otherwise : value;
        }

        public int getInt(String name, int otherwise) {
            try {
                return Integer.parseInt(get(name, "").trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The logged-in member, or null for a visitor (no token or ""). */
        public JsonObject member() {
            return store.memberByToken(get("token"));
        }

        /** True when a token was sent that the server does not know: the app's "token invalid". */
        public boolean badToken() {
            String token = get("token");
            return token != null && !token.isEmpty() && store.memberByToken(token) == null;
        }
    }

    final Store store;
    final Map<String, Route> routes = new HashMap<>();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    final File pictures;
    HttpServer server;

    public StubServer(File dataDir) throws IOException {
        store = new Store(new File(dataDir, "seed.json"));
        pictures = new File(dataDir, "pictures");
        Routes.register(this);
        ChatRelay.register(this);
        LoginRoutes.register(this);
        HouseRoutes.register(this);
        ListingRoutes.register(this);
        OwnerRoutes.register(this);
        ChatRoutes.register(this);
        MessageRoutes.register(this);
        ContractRoutes.register(this);
    }

    /** The verification code last sent to a phone (area code and number, digits only) or an e-mail address, or null. */
    public String codeFor(String phoneOrEmail) {
        synchronized (store) {
            return store.codes.containsKey(phoneOrEmail) ? store.codes.get(phoneOrEmail).get("code").getAsString() : null;
        }
    }

    /** Picture checks drawn and not yet answered, oldest first: the ticket the app made -> the text its picture shows. */
    static final Map<String, String> drawn = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The text of the last picture check drawn and not yet answered (what its user reads off the picture), or null. */
    public static String lastDrawn() {
        synchronized (drawn) {
            String last = null;
            for (String text : drawn.values()) {
                last = text;
            }
            return last;
        }
    }

    /** The picture check for a ticket: a PNG of four characters, kept for the ticket until an answer uses it. */
    static Raw drawCheck(String ticket) {
        String text = drawn.computeIfAbsent(ticket, t -> {
            StringBuilder chars = new StringBuilder();
            while (chars.length() < 4) {
                chars.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(ThreadLocalRandom.current().nextInt(32)));
            }
            return chars.toString();
        });
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 120, 48);
        graphics.setColor(new Color(0x2a5caa));
        graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        graphics.drawString(text, 16, 34);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Raw(200, png.toByteArray(), "image/png");
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one) and returns the address to give the app. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
        store.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return store.baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/pictures/")) {
                File file = new File(pictures, new File(path).getName());
                send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0], "image/png");
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(1));
                }
                send(exchange, file != null ? 200 : 404, file != null ? file : new byte[0], Store.fileType(path));
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> fields = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new HashMap<>();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            } else if (type != null && type.startsWith("application/json") && body.length > 0) {
                parseJson(new String(body, StandardCharsets.UTF_8), fields);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, fields, files);
            }
            // The app's interceptor sends the login token as a header; calls without a token field use it.
            String headerToken = exchange.getRequestHeaders().getFirst("x-user-token");
            if (!fields.containsKey("token") && headerToken != null) {
                fields.put("token", headerToken);
            }
            String key = path;
            while (key.startsWith("/exterior/")) { // once, or twice when a base address that ends in /exterior/ is joined to a full path
                key = key.substring("/exterior".length());
            }
            key = path.startsWith("/exterior/") ? key.substring(1) : key;
            Route route = routes.get(key);
            if (route == null) {
                System.out.println("[server] no route for " + path);
                send(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Request request = new Request(key, fields, body, store);
            request.files.putAll(files);
            Object answer;
            synchronized (store) {
                answer = request.badToken() && !key.startsWith("/chat/") ? fail(TOKEN_INVALID, "token invalid") : route.answer(request);
            }
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                if (raw.status == 302) {
                    exchange.getResponseHeaders().set("Location", new String(raw.bytes, StandardCharsets.UTF_8));
                    send(exchange, 302, new byte[0], "text/plain");
                } else {
                    send(exchange, raw.status, raw.bytes, raw.type);
                }
                return;
            }
            String json = key.startsWith("/chat/") ? gson.toJson(answer) : gson.toJson(envelope(answer, request));
            send(exchange, 200, json.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    Map<String, Object> envelope(Object answer, Request request) {
        Reply reply = answer instanceof Reply ? (Reply) answer : new Reply(OK, "success", answer, null);
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("result", reply.result);
        envelope.put("message", reply.message);
        envelope.put("token", reply.token != null ? reply.token : request.get("token"));
        envelope.put("systemTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        envelope.put("dataSet", reply.dataSet);
        envelope.put("pageInfo", reply.pageInfo);
        return envelope;
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The top-level values of a JSON object body, as text. */
    static void parseJson(String json, Map<String, String> into) {
        try {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                into.put(entry.getKey(), value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (RuntimeException e) {
            System.out.println("[server] not a JSON object: " + json);
        }
    }

    /** The parts of a multipart/form-data body: text parts into fields, file parts into files. */
    static void parseMultipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                fields.put(name.group(1) + ".filename", file.group(1));
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java stubserver.StubServer [port] [data directory]: serves until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server");
        String address = new StubServer(dataDir).start(port);
        System.out.println("[server] listening on " + address + " (run the app with -Dtorsatra.api=" + address + ")");
    }
}
