// Stand-in for the app's shop backend (the real one can't be had), for local runs and tests; see ShopServer.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import javax.imageio.ImageIO;

/**
 * A small working stand-in for the app's shop backend (the real one can't be had), for local runs
 * and tests. It serves every path of retrofit.ApiInterface2 under /admin/api/ (so the app's
 * setting shop.base_url is baseUrl()), computing each answer from the seed catalogue
 * (/shopserver/seed.json, or the file named by the system property shop.seed) and the state
 * users build up (see Shop). The same server stands in for the SMS gateway at /api/sendotp.php:
 * it prints and records each text, so a test reads the OTP the way a person reads the SMS
 * (lastSms). Images are generated solid-colour PNGs at /img/&lt;name&gt;.png; review photos are served at
 * /admin/uploads/&lt;name&gt;, and rating_pop gives them as paths relative to /admin/, as the app expects.
 */
public final class ShopServer {

    private static final String API = "/admin/api/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Shop shop;
    private final List<String[]> sms = new ArrayList<>(); // {mobile, message}
    private final List<String> calls = new ArrayList<>(); // "name field=value ..." of each API call

    private ShopServer(HttpServer http) throws IOException {
        this.http = http;
        String root = "http://127.0.0.1:" + http.getAddress().getPort();
        shop = new Shop(loadSeed(), root);
        shop.smsOut = this::recordSms;
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ShopServer server = new ShopServer(http);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's setting shop.base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    /** The value for the app's setting sms.gateway_url. */
    public String smsGatewayUrl() {
        return "http://127.0.0.1:" + port() + "/api/sendotp.php";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last text sent to this number (compared by its last 10 digits), or null. */
    public String lastSms(String mobile) {
        synchronized (shop) {
            for (int i = sms.size() - 1; i >= 0; i--) {
                if (Shop.phone10(sms.get(i)[0]).equals(Shop.phone10(mobile))) return sms.get(i)[1];
            }
            return null;
        }
    }

    /** The API calls so far, each as its name and sorted fields, e.g. "viewallcatitems cat_id=2 page=1". */
    public List<String> calls() {
        synchronized (shop) {
            return new ArrayList<>(calls);
        }
    }

    /** What the shop's staff read, oldest first: contact messages, bulk order requests, cancellations. */
    public List<String> inbox() {
        synchronized (shop) {
            return new ArrayList<>(shop.inbox);
        }
    }

    /** Moves an order on, as the kitchen would (3 = completed pays its coins); false if unknown. */
    public boolean setOrderStatus(String orderId, int status) {
        synchronized (shop) {
            return shop.setOrderStatus(orderId, status);
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Shop backend: " + server.baseUrl());
        System.out.println("SMS gateway:  " + server.smsGatewayUrl());
    }

    private static Data.Seed loadSeed() throws IOException {
        String path = System.getProperty("shop.seed");
        InputStream in = path != null ? new FileInputStream(path) : ShopServer.class.getResourceAsStream("/shopserver/seed.json");
        if (in == null) throw new IOException("seed not found: /shopserver/seed.json on the classpath, or -Dshop.seed=<file>");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, Data.Seed.class);
        }
    }

    private void recordSms(String mobile, String message) {
        sms.add(new String[]{mobile, message});
        System.out.println("SMS to " + mobile + ": " + message);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Shop.Req req = new Shop.Req();
            parseForm(ex.getRequestURI().getRawQuery(), req.p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), req.p);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
            }
            if (path.startsWith(API)) {
                api(ex, path.substring(API.length()), req);
            } else if (path.equals("/api/sendotp.php")) {
                String mobile = req.s("mobile");
                synchronized (shop) {
                    if (mobile.replaceAll("\\D", "").length() < 10) {
                        send(ex, 200, Shop.o("type", "error", "message", "Invalid mobile number"));
                        return;
                    }
                    recordSms(mobile, req.s("message"));
                    send(ex, 200, Shop.o("type", "success", "message", "SMS" + sms.size() + " queued for " + mobile));
                }
            } else if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
            } else if (path.startsWith("/admin/uploads/")) {
                image(ex, path.substring(15));
            } else {
                send(ex, 404, Shop.o("message", "Not found"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Shop.o("message", "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, Shop.Req req) throws IOException {
        Shop.Reply reply;
        synchronized (shop) {
            Function<Shop.Req, Shop.Reply> route = shop.routes.get(name);
            StringBuilder call = new StringBuilder(name);
            new java.util.TreeMap<>(req.p).forEach((k, v) -> call.append(' ').append(k).append('=').append(v));
            calls.add(call.toString());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            req.user = shop.userByToken(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
            if (route == null) {
                reply = Shop.err(404, "Not found");
            } else if (req.user == null && shop.userOnly.contains(name)) {
                reply = Shop.err(401, "Unauthenticated.");
            } else {
                reply = route.apply(req);
            }
        }
        send(ex, reply.code, reply.body);
    }

    private void image(HttpExchange ex, String name) throws IOException {
        Object[] upload;
        synchronized (shop) {
            upload = shop.uploads.get(name);
        }
        byte[] bytes;
        String type = "image/png";
        if (upload != null) {
            type = (String) upload[0];
            bytes = (byte[]) upload[1];
        } else if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
        } else {
            send(ex, 404, Shop.o("message", "Not found"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    /** Percent-decoding that leaves a stray '%' as it is (texts may carry one). */
    private static String decode(String s) throws UnsupportedEncodingException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s.replace('+', ' ');
        }
    }

    /** Just enough multipart: text parts become fields, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Shop.Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                String ct = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                }
                req.files.add(new Object[]{file, ct, bytes});
            } else if (name != null) {
                req.p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
