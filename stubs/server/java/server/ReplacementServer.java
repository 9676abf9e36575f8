/*
 * Stands in for the company's server (not to be had): a small in-memory HTTP server on 127.0.0.1 that
 * answers the app's /api/... calls in the envelope {"code":0,"msg":"...","data":...}, and stores and
 * serves uploaded files. Each part of the API registers its routes from its own *Part file (see PARTS).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer {

    /** The parts of the API; each adds its routes (and seeds its data). */
    private static Part[] parts() {
        return new Part[]{
                new DictPart(),
                new AccountPart(),
                new CompanyPart(),
                new SettingPart(),
                new NewsPart(),
                new SharePart(),
                new ToolPart(),
                new StaffPart(),
                new CustomerPart(),
                new MarryPart(),
                new WebInfoPart(),
                new ContractPart(),
                new NoticePart(),
                new RemindPart(),
                new CompanyAccountPart(),
                new PayPart(),
                new FinancePart(),
                new DistributionPart(),
                new CertPart(),
                new BlacklistPart(),
        };
    }

    public interface Part { void register(ReplacementServer s); }

    public interface Route { Object run(Req r); }

    /** A request: query and form fields, the uploaded file, the token's account. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public Map<String, Object> user;
        public byte[] file;
        public String fileName;
        public String base;

        /** The field's value, "" when absent. */
        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    /** Thrown by a route to answer {"code":code,"msg":msg}. */
    public static class Fail extends RuntimeException {
        final int code;
        public Fail(int code, String msg) { super(msg); this.code = code; }
        public Fail(String msg) { this(1, msg); }
    }

    /** A success reply with its own msg. */
    public static class Ok {
        final String msg;
        final Object data;
        public Ok(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();

    private ReplacementServer(int port) throws IOException {
        store = new Store(System.getProperty("server.seed", "stubs/server/seed.json"));
        for (Part p : parts()) p.register(this);
        post("/api/fileUploadUrl", false, r -> storeFile(r));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public void get(String path, boolean token, Route route) { add("GET", path, token, route); }

    public void post(String path, boolean token, Route route) { add("POST", path, token, route); }

    private void add(String method, String path, boolean token, Route route) {
        routes.put(method + " " + path, route);
        needsToken.put(method + " " + path, token);
    }

    /** The code last sent by /api/sendSms to this mobile (for tests), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) { return store.smsCodes.get(mobile); }
    }

    /** Keeps the uploaded file and answers the URL that serves it. */
    public String storeFile(Req r) {
        if (r.file == null) throw new Fail("请选择文件");
        String ext = r.fileName == null ? "" : r.fileName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String name = "f" + (store.files.size() + 1) + (ext.isEmpty() ? ".jpg" : ext);
        store.files.put(name, r.file);
        return r.base + "/files/" + name;
    }

    /** A page of rows: {"list":[...],"total":"N"}; pageNum is 1-based, pageSize defaults to 10. */
    public static Map<String, Object> page(List<?> rows, Req r) {
        int num = r.p("pageNum").isEmpty() ? 1 : Integer.parseInt(r.p("pageNum"));
        int size = r.p("pageSize").isEmpty() ? 10 : Integer.parseInt(r.p("pageSize"));
        int from = Math.min(rows.size(), Math.max(0, (num - 1) * size));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", rows.subList(from, Math.min(rows.size(), from + size)));
        page.put("total", String.valueOf(rows.size()));
        return page;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        if (method.equals("GET") && path.startsWith("/files/")) {
            byte[] bytes;
            synchronized (store) { bytes = store.files.get(path.substring(7)); }
            if (bytes == null) { send(ex, 404, "text/plain", new byte[0]); return; }
            String type = path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg")
                    ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, type, bytes);
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Route route = routes.get(method + " " + path);
        if (route == null) {
            reply.put("code", 404);
            reply.put("msg", "接口不存在");
            send(ex, 404, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll("^.*boundary=\"?([^\";]+)\"?.*$", "$1"), r);
        }
        try {
            synchronized (store) {
                if (needsToken.get(method + " " + path)) {
                    String id = store.tokens.get(r.p("token"));
                    r.user = id == null ? null : store.table("account").get(id);
                    if (r.user == null) throw new Fail(-1003, "登录失效，请重新登录");
                }
                Object data = route.run(r);
                Ok ok = data instanceof Ok ? (Ok) data : new Ok("操作成功", data);
                reply.put("code", 0);
                reply.put("msg", ok.msg);
                reply.put("data", ok.data == null ? "" : ok.data);
            }
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("msg", "服务器错误: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: the part named "file" becomes r.file, other parts become fields. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2, next = indexOf(body, mark, start);
            if (next < 0) break;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split > 0 && split < next) {
                String head = new String(body, start, split - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, split + 4, Math.max(split + 4, next - 2));
                Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
                if (name.find()) {
                    if (name.group(1).equals("file")) {
                        r.file = content;
                        r.fileName = file.find() ? file.group(1) : "";
                    } else {
                        r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = from; i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) if (data[i + j] != find[j]) continue outer;
            return i;
        }
        return -1;
    }

    public static void main(String[] args) {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Replacement server on http://127.0.0.1:" + s.port());
    }
}
