/*
 * Stand-in for the app's server. Every URL in the app names an `.example` host that does not exist
 * here; with the system property trash.api.base set to this server's base URL, the app's shared
 * OkHttp client sends every request here. It answers by path (any host), computes each answer from
 * the request and the data file /trashserver/trash-data.json (cities, trash kinds, items, quiz,
 * ads), and replies in the shapes the app's callbacks parse. Listens on 127.0.0.1 only.
 */
package trashserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class TrashServer {
    /** phone -> last SMS code issued. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The ads flag that /api/ad/control answers; starts from the data file's "adsOn". */
    public volatile boolean adsOn;
    /** Every ad report received on /api/ad/log (posted JSON, or the query of a show/click url). */
    public final List<String> adLogs = Collections.synchronizedList(new ArrayList<String>());

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private final Path files;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();      // phone -> sms_token
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();       // sessionId -> user
    private final AtomicInteger uploads = new AtomicInteger();
    private final Random random = new Random();

    static class User {
        int id;
        String nickName;
        String avatar;
    }

    public static TrashServer start(int port) throws IOException {
        return new TrashServer(port);
    }

    public static void main(String[] args) throws IOException {
        TrashServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(server.baseUrl());
    }

    private TrashServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                TrashServer.class.getResourceAsStream("/trashserver/trash-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        adsOn = data.get("adsOn").getAsBoolean();
        files = Files.createTempDirectory("trash-files");
        // Pictures are made here, one flat colour each: kinds in their own colour, ads in theirs.
        for (JsonElement e : data.getAsJsonArray("kinds")) {
            JsonObject kind = e.getAsJsonObject();
            writePng(str(kind, "pic"), str(kind, "color"), 240, 120);
            writePng(str(kind, "icon"), str(kind, "color"), 48, 48);
        }
        for (JsonElement e : data.getAsJsonArray("ads")) {
            writePng(str(e.getAsJsonObject(), "pic"), str(e.getAsJsonObject(), "color"), 320, 100);
        }
        writePng("/files/avatar.png", "#9E9E9E", 64, 64);

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "trash-server");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        for (File f : files.toFile().listFiles()) {
            f.delete();
        }
        files.toFile().delete();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            String session = ex.getRequestHeaders().getFirst("sessionid");
            JsonObject reply;
            switch (path) {
                case "/api/trashType/typeByArea": reply = typeByArea(form); break;
                case "/api/trashType/v2/search": reply = search(form); break;
                case "/api/trashType/v2/searchName": reply = searchName(form); break;
                case "/api/picture/uploadFile": reply = upload(type, body); break;
                case "/api/trashType/v2/reader": reply = reader(form); break;
                case "/api/trashType/v2/voice": reply = voice(form); break;
                case "/api/questionnaire/list": reply = questions(); break;
                case "/api/ad/control": reply = ok(obj("show", adsOn)); break;
                case "/api/ad/list": reply = adList(form); break;
                case "/api/ad/gameAdlist": reply = adPage("game"); break;
                case "/api/ad/storylist": reply = adPage("story"); break;
                case "/api/ad/log": reply = adLog(ex, body); break;
                case "/api/user/sendCode": reply = sendCode(form); break;
                case "/api/user/logins": reply = login(form, ex.getRequestHeaders().getFirst("token")); break;
                case "/api/user/info": reply = userInfo(session); break;
                case "/api/user/updateInfo": reply = updateInfo(session, body); break;
                default:
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- trash types and items ----

    /** data: {area, standard, list: [{name, pic, color, kind}]} */
    private JsonObject typeByArea(Map<String, String> form) {
        JsonObject city = city(form.get("area"));
        if (city == null) return fail(4001, "暂无该城市的分类数据");
        JsonArray list = new JsonArray();
        for (JsonElement t : city.getAsJsonArray("types")) {
            JsonObject kind = kind(str(t.getAsJsonObject(), "kind"));
            list.add(obj("name", str(t.getAsJsonObject(), "name"), "pic", url(str(kind, "pic")),
                    "color", str(kind, "color"), "kind", str(kind, "kind")));
        }
        return ok(obj("area", str(city, "area"), "standard", str(city, "standard"), "list", list));
    }

    /** data: {pic: {name, pic}, list: {list: [items], pageNum, pageSize, total, pages}} */
    private JsonObject search(Map<String, String> form) {
        JsonObject city = city(form.get("area"));
        if (city == null) return fail(4001, "暂无该城市的分类数据");
        String kind = null;
        for (JsonElement t : city.getAsJsonArray("types")) {
            if (str(t.getAsJsonObject(), "name").equals(form.get("type"))) kind = str(t.getAsJsonObject(), "kind");
        }
        if (kind == null) return fail(4002, "该城市没有这个分类");
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        int size = Integer.parseInt(form.getOrDefault("pageSize", "20"));
        JsonArray all = items(city, kind, null);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, all.size()); i++) list.add(all.get(i));
        JsonObject paged = obj("list", list, "pageNum", page, "pageSize", size, "total", all.size(),
                "pages", (all.size() + size - 1) / size);
        return ok(obj("pic", obj("name", form.get("type"), "pic", url(str(kind(kind), "pic"))), "list", paged));
    }

    /** data: [items whose name contains the text]; no match gives an empty array. */
    private JsonObject searchName(Map<String, String> form) {
        JsonObject city = city(form.get("area"));
        if (city == null) return fail(4001, "暂无该城市的分类数据");
        return ok(items(city, null, form.getOrDefault("name", "")));
    }

    /** Image recognition: the stored image's average colour picks the nearest kind. data: [items] */
    private JsonObject reader(Map<String, String> form) throws IOException {
        JsonObject city = city(form.get("area"));
        if (city == null) return fail(4001, "暂无该城市的分类数据");
        byte[] bytes = stored(form.get("url"));
        BufferedImage img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) return fail(3303, "图片无法识别");
        long r = 0, g = 0, b = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        long n = (long) img.getWidth() * img.getHeight();
        String best = null;
        long bestDistance = Long.MAX_VALUE;
        for (JsonElement t : city.getAsJsonArray("types")) {
            String kind = str(t.getAsJsonObject(), "kind");
            int c = Integer.parseInt(str(kind(kind), "color").substring(1), 16);
            long dr = r / n - ((c >> 16) & 0xff), dg = g / n - ((c >> 8) & 0xff), db = b / n - (c & 0xff);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = kind;
            }
        }
        return ok(items(city, best, null));
    }

    /** Speech stand-in: the stored audio read as UTF-8 text is the keyword. data: {keyword, list} */
    private JsonObject voice(Map<String, String> form) throws IOException {
        JsonObject city = city(form.get("area"));
        if (city == null) return fail(4001, "暂无该城市的分类数据");
        byte[] bytes = stored(form.get("url"));
        if (bytes == null) return fail(3303, "文件不存在");
        String keyword = new String(bytes, StandardCharsets.UTF_8).replace("\u0000", "").replaceAll("\\s+", "");
        if (keyword.isEmpty()) return fail(3301, "语音不清晰");
        JsonArray list = items(city, null, keyword);
        if (list.size() == 0) return fail(3302, "没有匹配的结果");
        return ok(obj("keyword", keyword, "list", list));
    }

    /** Items of the city, by kind and/or by a text the name contains, as TrashBean reads them. */
    private JsonArray items(JsonObject city, String kind, String nameHas) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (kind != null && !kind.equals(str(item, "kind"))) continue;
            if (nameHas != null && !str(item, "name").contains(nameHas)) continue;
            JsonObject k = kind(str(item, "kind"));
            String type = "";
            for (JsonElement t : city.getAsJsonArray("types")) {
                if (str(t.getAsJsonObject(), "kind").equals(str(item, "kind"))) type = str(t.getAsJsonObject(), "name");
            }
            list.add(obj("id", item.get("id").getAsInt(), "name", str(item, "name"), "type", type,
                    "color", str(k, "color"), "icon", url(str(k, "icon")), "pic", url(str(k, "pic"))));
        }
        return list;
    }

    // ---- files ----

    /** Multipart part "file" is stored; data: {fileUrl: "/files/<name>"} */
    private JsonObject upload(String contentType, byte[] body) throws IOException {
        Map.Entry<String, byte[]> part = filePart(contentType, body);
        if (part == null) return fail(4003, "没有上传文件");
        String name = part.getKey();
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        String stored = "upload" + uploads.incrementAndGet() + ext;
        Files.write(files.resolve(stored), part.getValue());
        return ok(obj("fileUrl", "/files/" + stored));
    }

    private Map.Entry<String, byte[]> filePart(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!m.find()) return null;
        byte[] end = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (pos >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) return null;
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            int next = indexOf(body, end, headEnd + 4);
            if (next < 0) return null;
            if (head.contains("name=\"file\"")) {
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                return new AbstractMap.SimpleEntry<>(f.find() ? f.group(1) : "",
                        Arrays.copyOfRange(body, headEnd + 4, next));
            }
            pos = next + 2;
        }
        return null;
    }

    /** The stored file that a url (".../files/<name>") names, or null. */
    private byte[] stored(String url) throws IOException {
        if (url == null || !url.contains("/files/")) return null;
        Path p = files.resolve(new File(url.substring(url.lastIndexOf("/files/") + 7)).getName());
        return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path p = files.resolve(new File(name).getName());
        if (!Files.isRegularFile(p)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(p));
    }

    private void writePng(String path, String color, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(color.substring(1), 16);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        }
        ImageIO.write(img, "png", files.resolve(path.substring("/files/".length())).toFile());
    }

    // ---- quiz and ads ----

    /** data: [QuestionBean: id, questionId, rinking (1-based), title, answer "1".."4", pic, optionList[4]] */
    private JsonObject questions() {
        JsonArray list = new JsonArray();
        JsonArray qs = data.getAsJsonArray("questions");
        JsonArray options = data.getAsJsonArray("quizOptions");
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i).getAsJsonObject();
            JsonArray optionList = new JsonArray();
            for (int j = 0; j < options.size(); j++) {
                JsonObject o = options.get(j).getAsJsonObject();
                optionList.add(obj("id", (i + 1) * 10 + j + 1, "questionId", i + 1, "rinking", j + 1,
                        "content", str(o, "content"), "pic", url(str(kind(str(o, "kind")), "pic")),
                        "isDelete", 0, "createTime", "2019-07-01 00:00:00"));
            }
            list.add(obj("id", i + 1, "questionId", i + 1, "rinking", i + 1, "title", str(q, "title"),
                    "answer", str(q, "answer"), "pic", "", "optionList", optionList));
        }
        return ok(list);
    }

    /** Form field "info" is the AdBean JSON; data: {data: {adList: [ad]}} limited by body.pageSize. */
    private JsonObject adList(Map<String, String> form) {
        JsonObject body = form.containsKey("info")
                ? JsonParser.parseString(form.get("info")).getAsJsonObject().getAsJsonObject("body") : null;
        int max = body != null && body.has("pageSize") && body.get("pageSize").getAsInt() > 0
                ? body.get("pageSize").getAsInt() : Integer.MAX_VALUE;
        String spot = body != null && body.has("spotNumber") ? body.get("spotNumber").getAsString() : "";
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            if (list.size() >= max) break;
            JsonObject ad = e.getAsJsonObject();
            String number = str(ad, "adNumber");
            JsonArray show = new JsonArray();
            show.add(url("/api/ad/log?adNumber=" + number + "&event=show"));
            JsonArray click = new JsonArray();
            click.add(url("/api/ad/log?adNumber=" + number + "&event=click"));
            list.add(obj("adNumber", number, "spotNumber", spot, "title", str(ad, "title"), "imgUrl1", url(str(ad, "pic")),
                    "actionUrl", str(ad, "link"), "uploadShowUrlList", show, "uploadClickUrlList", click));
        }
        return ok(obj("data", obj("adList", list)));
    }

    /** Game or story ad page: data: {adNumber, url} */
    private JsonObject adPage(String use) {
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (use.equals(str(ad, "use"))) {
                return ok(obj("adNumber", str(ad, "adNumber"), "url", str(ad, "link")));
            }
        }
        return fail(4004, "没有广告");
    }

    private JsonObject adLog(HttpExchange ex, byte[] body) {
        String query = ex.getRequestURI().getRawQuery();
        adLogs.add(body.length > 0 ? new String(body, StandardCharsets.UTF_8) : String.valueOf(query));
        return ok(null);
    }

    // ---- users ----

    /** Form phoneNumber; makes a six-digit code; data: {sms_token} */
    private JsonObject sendCode(Map<String, String> form) {
        String phone = form.getOrDefault("phoneNumber", "");
        if (phone.isEmpty()) return fail(1001, "手机号为空");
        String code = String.format("%06d", random.nextInt(1000000));
        String token = UUID.randomUUID().toString();
        codes.put(phone, code);
        tokens.put(phone, token);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(obj("sms_token", token));
    }

    /** Query phoneNum and code, header token: that phone's code only; data: {sessionId, userId} */
    private JsonObject login(Map<String, String> form, String token) {
        String phone = form.getOrDefault("phoneNum", "");
        String code = codes.get(phone);
        if (code == null || !code.equals(form.get("code")) || !tokens.get(phone).equals(token)) {
            return fail(1002, "验证码错误");
        }
        User user = usersByPhone.computeIfAbsent(phone, p -> {
            User u = new User();
            u.id = 1000 + usersByPhone.size() + 1;
            u.nickName = "用户" + p.substring(Math.max(0, p.length() - 4));
            u.avatar = url("/files/avatar.png");
            return u;
        });
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, user);
        return ok(obj("sessionId", sessionId, "userId", user.id));
    }

    /** Header sessionid; data: {userId, nickName, avatar} */
    private JsonObject userInfo(String session) {
        User user = session == null ? null : sessions.get(session);
        if (user == null) return fail(1003, "未登录");
        return ok(obj("userId", user.id, "nickName", user.nickName, "avatar", user.avatar));
    }

    /** Header sessionid, JSON body {nickName, avatar, ...}; answers code 0. */
    private JsonObject updateInfo(String session, byte[] body) {
        User user = session == null ? null : sessions.get(session);
        if (user == null) return fail(1003, "未登录");
        JsonObject info = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (info.has("nickName") && !str(info, "nickName").isEmpty()) user.nickName = str(info, "nickName");
        if (info.has("avatar") && !str(info, "avatar").isEmpty()) user.avatar = str(info, "avatar");
        return ok(null);
    }

    // ---- helpers ----

    private JsonObject city(String area) {
        for (JsonElement e : data.getAsJsonArray("cities")) {
            if (str(e.getAsJsonObject(), "area").equals(area)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject kind(String kind) {
        for (JsonElement e : data.getAsJsonArray("kinds")) {
            if (str(e.getAsJsonObject(), "kind").equals(kind)) return e.getAsJsonObject();
        }
        return null;
    }

    private String url(String path) {
        return baseUrl() + path;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** A JSON object from key, value, key, value, ... */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = obj("code", 0, "message", "success");
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        return obj("code", code, "message", message);
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (s == null || s.isEmpty()) return form;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
