/*
 * Stand-in replacement for the app's content server (http://api1.ixsavel.com/letv/...) and report
 * server (http://api.union.ixsavel.com/record/...). Those are outside code that can't be had here;
 * this one is written from the app's own callers only (model/*, datacollect/ChannelOperation,
 * parser/*). Both APIs are answered on one loopback port, under /letv/<path> and /record/<path>,
 * from the data file content.json beside this class. The files the answers point at (splash,
 * covers, episode audio, live streams, update package) are served from the same port under /files/.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ContentServer {

    private static final int RATE = 8000;           // WAV: 8000 Hz, 8 bit, mono -> 8000 bytes a second
    private static final int SEGMENT_FRAMES = 278;  // live segment: 278 MP3 frames of 1152/32000 s = 10.008 s

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final JsonObject data;
    private final Map<String, AtomicInteger> reports = new ConcurrentHashMap<>();
    private volatile String newVersion;
    private volatile int newForce;

    private ContentServer(HttpServer server, ExecutorService executor, JsonObject data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        JsonObject v = data.getAsJsonObject("new_versions");
        this.newVersion = v.get("v").getAsString();
        this.newForce = v.get("force").getAsInt();
        for (String name : new String[] {"install", "active", "connect"}) {
            reports.put(name, new AtomicInteger());
        }
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static ContentServer start(int port) {
        try (InputStream in = ContentServer.class.getResourceAsStream("content.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            });
            ContentServer cs = new ContentServer(server, executor, data);
            server.createContext("/", cs::handle);
            server.setExecutor(executor);
            server.start();
            return cs;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** How many "install", "active" or "connect" reports arrived. */
    public int getReportCount(String name) {
        AtomicInteger n = reports.get(name);
        return n == null ? 0 : n.get();
    }

    /** The version check_update answers from now on, e.g. ("android_2.0", 1). */
    public void setNewVersion(String v, int force) {
        newVersion = v;
        newForce = force;
    }

    public static void main(String[] args) throws InterruptedException {
        ContentServer cs = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(cs.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---- requests ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> p = params(ex);
            JsonObject answer = answer(path, p);
            if (answer == null) {
                notFound(ex, "unknown path or id: " + path);
            } else {
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** The answer for an API path, or null for an unknown path or id. */
    private JsonObject answer(String path, Map<String, String> p) {
        JsonObject out = new JsonObject();
        switch (path) {
            case "/letv/start":
                out.addProperty("img_url", baseUrl + "/files/splash.png");
                return out;
            case "/letv/check_update": {
                JsonObject v = new JsonObject();
                v.addProperty("v", newVersion);
                v.addProperty("force", newForce);
                v.add("intro", data.getAsJsonObject("new_versions").get("intro"));
                v.addProperty("url", baseUrl + "/files/update.apk");
                out.add("new_versions", v);
                return out;
            }
            case "/letv/get_recommend_list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("recommend")) {
                    JsonObject r = e.getAsJsonObject();
                    if ("fm".equals(r.get("type").getAsString())) {
                        JsonObject item = copy(find("stations", "fm_id", r.get("fm_id").getAsString()), "fm_id", "name");
                        item.addProperty("type", "fm");
                        item.addProperty("cover_base_url", cover("fm", item.get("fm_id")));
                        list.add(item);
                    } else {
                        list.add(albumItem(find("albums", "album_id", r.get("album_id").getAsString())));
                    }
                }
                out.add("recommend_list", list);
                return out;
            }
            case "/letv/get_channel_list":
                out.add("channel_list", data.getAsJsonArray("channels"));
                return out;
            case "/letv/get_channel_album_list": {
                String id = p.get("channel_id");
                if (find("channels", "channel_id", id) == null) return null;
                JsonArray list = new JsonArray();
                for (JsonObject a : filter("albums", "channel_id", id)) list.add(albumItem(a));
                out.add("recommend_list", list);
                return out;
            }
            case "/letv/get_music_liupai":
                out.add("liupai", data.getAsJsonArray("genres"));
                return out;
            case "/letv/get_music_fm_list": {
                String id = p.get("genre_id");
                if (find("genres", "id", id) == null) return null;
                JsonArray list = new JsonArray();
                for (JsonObject s : filter("stations", "genre_id", id)) list.add(copy(s, "fm_id", "name"));
                out.add("fm_list", list);
                return out;
            }
            case "/letv/get_fm_area":
                out.add("area_list", data.getAsJsonArray("areas"));
                return out;
            case "/letv/get_area_fm_list": {
                String id = p.get("area_id");
                if (find("areas", "id", id) == null) return null;
                JsonArray list = new JsonArray();
                for (JsonObject s : filter("stations", "area_id", id)) {
                    JsonObject now = currentProgramme(s.get("fm_id").getAsInt());
                    JsonObject item = copy(s, "fm_id", "name");
                    item.add("program_id", now.get("program_id"));
                    item.add("program_name", now.get("program_name"));
                    list.add(item);
                }
                out.add("fm_list", list);
                return out;
            }
            case "/letv/play_album": {
                JsonObject a = find("albums", "album_id", p.get("album_id"));
                if (a == null) return null;
                JsonObject info = copy(a, "album_id", "name", "intro", "content_class_name", "speaker_status_name", "speakers_list");
                info.addProperty("cover_base_url", cover("album", a.get("album_id")));
                JsonArray vods = new JsonArray();
                for (JsonElement e : a.getAsJsonArray("episodes")) {
                    JsonObject vod = e.getAsJsonObject().deepCopy();
                    String url = baseUrl + "/files/vod/" + vod.get("vod_id").getAsString() + ".wav";
                    vod.addProperty("play_url", url);
                    vod.addProperty("play_hls", url);
                    vods.add(vod);
                }
                out.add("album_info", info);
                out.add("vod_list", vods);
                return out;
            }
            case "/letv/play_fm": {
                JsonObject s = find("stations", "fm_id", p.get("fm_id"));
                if (s == null) return null;
                JsonObject info = copy(s, "fm_id", "name", "area_name", "content_class_name", "genre_name", "intro");
                info.addProperty("cover_base_url", cover("fm", s.get("fm_id")));
                info.addProperty("kt_live_url", baseUrl + "/files/live/" + s.get("fm_id").getAsString() + ".m3u8");
                out.add("fm_info", info);
                out.add("fm_programme_list", programmes(s.get("fm_id").getAsInt()));
                return out;
            }
            case "/record/install":
            case "/record/active":
            case "/record/connect":
                reports.get(path.substring("/record/".length())).incrementAndGet();
                out.addProperty("succ", "1");
                return out;
            default:
                return null;
        }
    }

    private JsonObject albumItem(JsonObject a) {
        JsonObject item = copy(a, "album_id", "name");
        item.addProperty("type", "album");
        item.addProperty("cover_base_url", cover("album", a.get("album_id")));
        return item;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }

    private String cover(String kind, JsonElement id) {
        return baseUrl + "/files/cover/" + kind + "_" + id.getAsString() + ".png";
    }

    /** The station's day: the shared schedule with program ids fm_id*100+1, +2, ... */
    private JsonArray programmes(int fmId) {
        JsonArray list = new JsonArray();
        int i = 1;
        for (JsonElement e : data.getAsJsonArray("schedule")) {
            JsonObject item = copy(e.getAsJsonObject(), "program_name", "start_time", "end_time");
            item.addProperty("program_id", fmId * 100 + i++);
            item.addProperty("type", "normal");
            list.add(item);
        }
        return list;
    }

    /** The programme on air now (local clock); an end of "00:00" means midnight. */
    private JsonObject currentProgramme(int fmId) {
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        JsonArray list = programmes(fmId);
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            String end = p.get("end_time").getAsString();
            if (end.equals("00:00")) end = "24:00";
            if (p.get("start_time").getAsString().compareTo(now) <= 0 && now.compareTo(end) < 0) return p;
        }
        return list.get(0).getAsJsonObject();
    }

    /** The entry of a data list whose key equals id, or null (also for a missing id or "null"). */
    private JsonObject find(String list, String key, String id) {
        List<JsonObject> found = filter(list, key, id);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JsonObject> filter(String list, String key, String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (id != null && o.get(key).getAsString().equals(id.trim())) found.add(o);
        }
        return found;
    }

    /** Query string and form body together; only the id parameters matter. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equals(ex.getRequestMethod())) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.put(k, v);
        }
    }

    // ---- files ----

    private void serveFile(HttpExchange ex, String name) throws IOException {
        if (name.equals("splash.png")) {
            send(ex, 200, "image/png", resource("splash.png"));
        } else if (name.startsWith("cover/") && name.endsWith(".png")) {
            send(ex, 200, "image/png", resource("cover.png"));
        } else if (name.equals("update.apk")) {
            send(ex, 200, "application/vnd.android.package-archive",
                    "stand-in update package\n".getBytes(StandardCharsets.US_ASCII));
        } else if (name.startsWith("vod/") && name.endsWith(".wav")) {
            JsonObject vod = findEpisode(name.substring(4, name.length() - 4));
            if (vod == null) notFound(ex, "unknown vod_id");
            else sendWav(ex, vod.get("duration").getAsInt());
        } else if (name.startsWith("live/") && name.endsWith(".m3u8")
                && find("stations", "fm_id", name.substring(5, name.length() - 5)) != null) {
            send(ex, 200, "application/vnd.apple.mpegurl", playlist(name.substring(5, name.length() - 5)));
        } else if (name.matches("live/\\d+/\\d+\\.mp3") && find("stations", "fm_id", name.split("/")[1]) != null) {
            send(ex, 200, "audio/mpeg", silentMp3());
        } else {
            notFound(ex, "unknown file");
        }
    }

    private JsonObject findEpisode(String vodId) {
        for (JsonElement a : data.getAsJsonArray("albums")) {
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray("episodes")) {
                if (e.getAsJsonObject().get("vod_id").getAsString().equals(vodId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** PCM WAV, 8000 Hz, 8 bit, mono, silence; data size / byte rate = the episode's duration. */
    private static void sendWav(HttpExchange ex, int seconds) throws IOException {
        int dataSize = seconds * RATE;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        h.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8);
        h.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, 44 + dataSize);
        OutputStream out = ex.getResponseBody();
        out.write(h.array());
        byte[] silence = new byte[RATE];
        Arrays.fill(silence, (byte) 0x80);
        for (int i = 0; i < seconds; i++) out.write(silence);
    }

    /** A live HLS window of the last three 10 s segments; no ENDLIST, so it never ends. */
    private byte[] playlist(String fmId) {
        long seq = System.currentTimeMillis() / 10_000 - 2;
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:11\n");
        sb.append("#EXT-X-MEDIA-SEQUENCE:").append(seq).append('\n');
        for (long s = seq; s < seq + 3; s++) {
            sb.append("#EXTINF:10.008,\n").append(baseUrl).append("/files/live/").append(fmId).append('/').append(s).append(".mp3\n");
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Silent MPEG-1 Layer III frames (32 kbit/s, 32 kHz, mono, 144 bytes each, all-zero side info). */
    private static byte[] silentMp3() {
        byte[] frame = new byte[144];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x18;
        frame[3] = (byte) 0xC4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < SEGMENT_FRAMES; i++) out.write(frame, 0, frame.length);
        return out.toByteArray();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private static void notFound(HttpExchange ex, String error) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("errno", 404);
        o.addProperty("error", error);
        send(ex, 404, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
