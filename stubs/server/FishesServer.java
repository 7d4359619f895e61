// Stand-in for the app's API server (the /v2 endpoints that app/api/FishesApiService declares), run on
// the JDK's com.sun.net.httpserver on a loopback port with in-memory state seeded from server/seed.json.
// The app reaches it through BuildInfo.useTestIp and the pref test_ip = baseUrl(). Answers use the
// {code,msg,data} envelope (code 0 = success, 401 = no valid token), always with HTTP status 200.
// The earlier version's API (/v1, /recognise/v3, /angler, /public, /v2/address, its form of
// /v2/user/aliasBinding), its storage and OSS object paths and its web pages are answered by
// server.Earlier and server.Storage from the same state (see there for their envelopes).
// The same handlers and state also answer over https on a second loopback port, with the key pair of
// server/tls.p12 (made once with the JDK's keytool, for 127.0.0.1): the earlier version loads its picture,
// avatar and storage links over https only, so Earlier and Storage hand those out on secureBaseUrl().
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FishesServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The key store's password (it holds the stand-in server's own key pair, nothing else). */
    static final String TLS_PASSWORD = "fishes-server";

    private final HttpServer http;
    private final HttpsServer https;
    private final String secureBase;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    final Api api = new Api();
    final Earlier earlier = new Earlier(api);

    private FishesServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::serve);
        https.setExecutor(pool);
        https.start();
        secureBase = "https://127.0.0.1:" + https.getAddress().getPort();
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = resource("server/tls.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, TLS_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, TLS_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Starts on the given loopback port (0 = any free one). */
    public static FishesServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new FishesServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the pref test_ip: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The same server over https: "https://127.0.0.1:PORT/", where the earlier version's links point. */
    public String secureBaseUrl() {
        return secureBase + "/";
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued to the mobile (the server sends no SMS), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (api) {
            return api.lastCode(mobile);
        }
    }

    /** The reports filed so far (categoryId, relatedType, relatedId, content, picts, userno). */
    public java.util.List<java.util.Map<String, Object>> reports() {
        synchronized (api) {
            return new java.util.ArrayList<>(api.reports);
        }
    }

    /** The earlier version's share links posted to /angler/share, and its share counts ("type:id"). */
    public java.util.List<java.util.Map<String, Object>> earlierShares() {
        synchronized (api) {
            return earlier.shares();
        }
    }

    public int earlierShareCount(String typeAndId) {
        synchronized (api) {
            return earlier.shareCount(typeAndId);
        }
    }

    /** The account holding the phone [mobile] (userno, nickname, avatar, hasc, gender), or null: none holds it. */
    public java.util.Map<String, String> account(String mobile) {
        synchronized (api) {
            Api.User u = api.byAlias("mobile", mobile);
            if (u == null) return null;
            java.util.Map<String, String> a = new java.util.LinkedHashMap<>();
            a.put("userno", u.userno);
            a.put("nickname", u.nickname);
            a.put("avatar", u.avatar);
            a.put("hasc", u.hasc);
            a.put("gender", u.gender);
            return a;
        }
    }

    /** Publishes [version] as the newest one, the one /v2/version and /public/getNewVersion offer. */
    public void release(String version) {
        synchronized (api) {
            api.seed.version.addProperty("latest", version);
        }
    }

    /** The feedback the earlier version sent (userno, type, content, picts, createTime). */
    public java.util.List<java.util.Map<String, Object>> feedback() {
        synchronized (api) {
            return earlier.feedback();
        }
    }

    /** Where the hole of the last captcha lies (the offsetLeft that passes), or -1. */
    public int lastCaptchaOffset() {
        synchronized (api) {
            return api.lastCaptchaX;
        }
    }

    public static void main(String[] args) throws IOException {
        FishesServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Fishes stand-in server at " + s.baseUrl() + " and " + s.secureBaseUrl());
    }

    /** One request: query and form fields merged into p, multipart files in files, the signed-in user if any. */
    static final class Req {
        final String path;
        String base;
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<Part>> files = new HashMap<>();
        Api.User user;
        String method = "GET", remote = "";
        byte[] body = new byte[0];
        com.sun.net.httpserver.Headers headers;
        com.google.gson.JsonObject json; // a JSON object body (the earlier version's @Body maps)

        Req(String path, String base) {
            this.path = path;
            this.base = base;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw new ApiError(400, "缺少参数 " + k);
            return v;
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }

        Part file(String... names) {
            for (String n : names) {
                List<Part> l = files.get(n);
                if (l != null && !l.isEmpty()) return l.get(0);
            }
            return null;
        }

        /** A path of ours made absolute on the address the client used; other strings unchanged. */
        String url(String path) {
            return path != null && path.startsWith("/") ? base + path : path;
        }
    }

    static final class Part {
        String filename;
        String type;
        byte[] data;
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(ex.getRequestURI().getPath(), "http://" + (host != null ? host : "127.0.0.1:" + port()));
            parseForm(r, ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            r.method = ex.getRequestMethod();
            r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
            r.body = body;
            r.headers = ex.getRequestHeaders();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) {
                parseMultipart(r, body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (ct != null && ct.startsWith("application/json")) {
                parseJson(r, body);
            } else if (body.length > 0 && !r.path.startsWith("/oss/")) {
                parseForm(r, new String(body, StandardCharsets.UTF_8));
            }
            if (earlier.owns(r)) {
                r.base = secureBase;
                Earlier.Reply reply;
                synchronized (api) {
                    r.user = api.authorize(ex.getRequestHeaders().getFirst("Authorization"));
                    reply = earlier.serve(r);
                }
                reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
                send(ex, reply.status, reply.type, r.method.equals("HEAD") ? new byte[0] : reply.body);
                return;
            }
            if (!r.path.startsWith("/v2/") || r.path.equals("/v2/species/getSpeciesImg")) {
                serveFile(ex, r);
                return;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            synchronized (api) {
                r.user = api.authorize(ex.getRequestHeaders().getFirst("Authorization"));
                try {
                    Object data = api.handle(r);
                    env.put("code", 0);
                    env.put("msg", "success");
                    env.put("data", data);
                } catch (ApiError e) {
                    env.put("code", e.code);
                    env.put("msg", e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(Map.of("code", 500, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Media: generated pictures, voice and video by name, uploads, share pages, the model zip. */
    private void serveFile(HttpExchange ex, Req r) throws IOException {
        String p = r.path;
        String name = p.substring(p.lastIndexOf('/') + 1);
        String stem = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        if (p.equals("/v2/species/getSpeciesImg")) {
            send(ex, 200, "image/png", Media.png(Media.picture("species_" + r.s("speciesId") + "_1", 320, 240)));
        } else if (p.startsWith("/media/img/")) {
            send(ex, 200, "image/png", Media.png(Media.picture(stem, Math.max(16, Math.min(1024, r.i("w", 320))), Math.max(16, Math.min(1024, r.i("h", 240))))));
        } else if (p.startsWith("/media/voice/")) {
            send(ex, 200, "audio/wav", Media.wav(stem));
        } else if (p.startsWith("/media/video/")) {
            send(ex, 200, "video/mp4", Media.mp4(stem));
        } else if (p.startsWith("/media/model/")) {
            File f = new File(System.getProperty("server.assets", "src/main/assets"), name);
            if (f.isFile()) send(ex, 200, "application/zip", Files.readAllBytes(f.toPath()));
            else send(ex, 404, "text/plain", "no model".getBytes(StandardCharsets.UTF_8));
        } else if (p.startsWith("/uploads/")) {
            Part f;
            synchronized (api) {
                f = api.uploads.get(name);
            }
            if (f != null) send(ex, 200, f.type, f.data);
            else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (p.equals("/sns/oauth2/access_token")) {
            Object answer;
            synchronized (api) {
                answer = api.wxAccessToken(r);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else if (p.startsWith("/h5/")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.substring(4)
                    + "</title></head><body><h1>" + p.substring(4) + "</h1></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(Req r, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            r.p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A JSON object body: kept whole in json, its members also in p (primitives as text, others as JSON). */
    private static void parseJson(Req r, byte[] body) {
        com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) return;
        r.json = e.getAsJsonObject();
        r.json.entrySet().forEach(m -> r.p.put(m.getKey(), m.getValue().isJsonNull() ? ""
                : m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : m.getValue().toString()));
    }

    /** multipart/form-data: text parts go to p, parts with a filename to files. */
    private static void parseMultipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename == null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Part part = new Part();
                part.filename = filename;
                part.data = data;
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                part.type = type;
                r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(part);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String decodeBasic(String header) {
        if (header == null || !header.startsWith("Basic ")) return null;
        try {
            return new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static InputStream resource(String name) {
        return FishesServer.class.getClassLoader().getResourceAsStream(name);
    }
}
