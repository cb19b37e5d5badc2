// Stand-in for the app's server (not available here): answers app/network/ApiService's endpoints, ip_info_endpoint and register_token_endpoint on the JDK's HTTP server, each result computed from what was sent (plain image work in Pictures, no AI).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Start with {@link #start(int)} (or main, port in args[0], default 8080); it binds 127.0.0.1.
 * The system property server.country is the country that ip info answers (default US);
 * server.ffmpeg the ffmpeg program that makes the anime video (default ffmpeg).
 */
public final class ApiServer {
    private final HttpServer http;
    private final ExecutorService pool;
    /** The remove-object sessions: preview (uploaded), current (last erase), large (first save). */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Anime and restyle images, uploaded and made, by image id. */
    private final Map<String, BufferedImage> images = new ConcurrentHashMap<>();
    /** Files served under files/: enhance results, videos, style thumbnails. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Map<String, String>> tokens = new CopyOnWriteArrayList<>();
    private final Map<String, Object> catalogue;
    private boolean verbose;

    private static final class Session {
        volatile BufferedImage preview, current, large;
    }

    /** A request that lacks what its endpoint needs: answered with this status. */
    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private ApiServer(int port) throws IOException {
        catalogue = loadCatalogue();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Listens on 127.0.0.1:port (0: a free port, see port()) once this returns. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The fields of each register_token request, in order. */
    public List<Map<String, String>> tokens() {
        return tokens;
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("Server stand-in listening on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadCatalogue() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("styles.json")) {
            byte[] data = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/server/styles.json"));
            return (Map<String, Object>) Json.parse(new String(data, StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, Form.Part> form = Form.read(ex.getRequestHeaders().getFirst("Content-Type"), body);
            Object answer = route(ex, ex.getRequestMethod() + " " + path, form);
            if (answer != null) json(ex, 200, answer);
        } catch (Refused e) {
            status = e.status;
            json(ex, status, Map.of("error", e.getMessage()));
        } catch (IllegalArgumentException e) {
            status = 400;
            json(ex, status, Map.of("error", String.valueOf(e.getMessage())));
        } catch (Exception e) {
            status = 500;
            e.printStackTrace();
            json(ex, status, Map.of("error", String.valueOf(e)));
        } finally {
            if (verbose) System.out.println(ex.getRequestMethod() + " /" + path + " -> " + status);
            ex.close();
        }
    }

    /** The answer to send as JSON, or null when the handler has sent its own. */
    private Object route(HttpExchange ex, String request, Map<String, Form.Part> form) throws Exception {
        switch (request) {
            case "POST api/v2/enhance": return enhance(ex, form, 0.25f);
            case "POST api/v2/pro/enhance": return enhance(ex, form, 0.5f);
            case "POST api/v6/ai_detection": return detect(form);
            case "POST api/v6/erase": return erase(form);
            case "POST api/v6/save_large_image": return saveLarge(form);
            case "GET api/imagen/v1/styles": return styles(ex, "anime");
            case "GET api/v1/restyle/styles": return styles(ex, "restyle");
            case "POST api/imagen/v1": return anime(form);
            case "POST api/v1/restyle": return restyle(form);
            case "POST api/imagen/v1/video": return video(ex, form);
            case "GET ipinfo/json": return ipInfo(ex);
            case "POST api/apps/register_token.php": return registerToken(form);
            default:
        }
        if (request.startsWith("GET files/")) {
            String name = request.substring("GET files/".length());
            byte[] data = files.get(name);
            if (data == null && name.startsWith("thumb-") && name.endsWith(".png")) data = thumbnail(name);
            if (data == null) throw new Refused(404, "no file " + name);
            String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg";
            send(ex, 200, type, data);
            return null;
        }
        throw new Refused(404, "no endpoint " + request);
    }

    // --- enhance

    private Object enhance(HttpExchange ex, Map<String, Form.Part> form, float sharpen) {
        BufferedImage in = image(form, "input_image");
        int zoom = number(form, "zoom_factor", null);
        if (zoom < 1 || zoom > 8) throw new Refused(400, "zoom_factor must be 1 to 8");
        if ((long) in.getWidth() * in.getHeight() * zoom * zoom > 64_000_000L) throw new Refused(413, "image too large for this zoom_factor");
        String name = id() + ".jpg";
        files.put(name, Pictures.jpeg(Pictures.enhance(in, zoom, sharpen), 0.95f));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("output_images", List.of(base(ex) + "files/" + name));
        answer.put("faces", List.of());
        answer.put("num_face_models", 0);
        answer.put("num_total_faces", 0);
        return answer;
    }

    // --- remove objects

    private Object detect(Map<String, Form.Part> form) {
        String sid = text(form, "session_id");
        Session s;
        if (form.containsKey("original_preview_image")) {
            s = new Session();
            s.preview = s.current = image(form, "original_preview_image");
            if (sid.isEmpty()) sid = id();
            sessions.put(sid, s);
        } else {
            s = session(sid);
        }
        List<Object> objects = new ArrayList<>();
        int k = 0;
        for (Pictures.Region r : Pictures.regions(s.current, 10)) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("accuracy", String.format(Locale.ROOT, "%.2f", Math.min(0.99, 0.5 + r.contrast)));
            o.put("mask_id", String.valueOf(++k));
            o.put("mask", b64(Pictures.png(Pictures.maskImage(r.mask, r.right - r.left, r.bottom - r.top, 0xFF4081))));
            o.put("object_type", "other");
            o.put("object_description", Pictures.colourName(r.meanRgb) + " object");
            o.put("box", List.of(r.left, r.top, r.right, r.bottom));
            objects.add(o);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("event_id", id());
        answer.put("session_id", sid);
        answer.put("detected_objects", objects);
        return answer;
    }

    private Object erase(Map<String, Form.Part> form) {
        String sid = text(form, "session_id");
        Session s;
        if (form.containsKey("original_preview_image")) {
            s = sid.isEmpty() ? null : sessions.get(sid);
            if (s == null) {
                s = new Session();
                if (sid.isEmpty()) sid = id();
                sessions.put(sid, s);
            }
            s.preview = image(form, "original_preview_image");
        } else {
            s = session(sid);
        }
        int w = s.preview.getWidth(), h = s.preview.getHeight();
        boolean[] fresh = new boolean[w * h];
        if (form.containsKey("mask_brush")) or(fresh, Pictures.alphaMask(image(form, "mask_brush"), w, h));
        if (form.containsKey("mask_objects")) {
            Object list = Json.parse(text(form, "mask_objects"));
            if (!(list instanceof List)) throw new Refused(400, "mask_objects is not a list");
            for (Object item : (List<?>) list) placeObject(fresh, w, h, item);
        }
        boolean any = false;
        for (boolean b : fresh) any |= b;
        if (!any) throw new Refused(400, "nothing to erase: mask_brush and mask_objects are missing or empty");
        // a little more than was marked, so that the area's soft edge goes too
        boolean[] hole = Pictures.dilate(fresh, w, h, 2);
        if (form.containsKey("mask_base")) or(hole, Pictures.alphaMask(image(form, "mask_base"), w, h));
        BufferedImage result = Pictures.fill(s.preview, hole);
        s.current = result;
        Map<String, Object> edited = new LinkedHashMap<>();
        edited.put("image_id", id());
        edited.put("image", b64(Pictures.png(result)));
        edited.put("mask", b64(Pictures.png(Pictures.maskImage(hole, w, h, 0xFFFFFF))));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("session_id", sid);
        answer.put("edited_image", edited);
        return answer;
    }

    /** One mask_objects item, {box: [left, top, right, bottom], type: the object's mask, base64 PNG}. */
    private static void placeObject(boolean[] into, int w, int h, Object item) {
        if (!(item instanceof Map) || !(((Map<?, ?>) item).get("box") instanceof List) || !(((Map<?, ?>) item).get("type") instanceof String))
            throw new Refused(400, "mask_objects item needs box and type");
        List<?> box = (List<?>) ((Map<?, ?>) item).get("box");
        if (box.size() != 4) throw new Refused(400, "box needs 4 numbers");
        int l = ((Number) box.get(0)).intValue(), t = ((Number) box.get(1)).intValue();
        int bw = ((Number) box.get(2)).intValue() - l, bh = ((Number) box.get(3)).intValue() - t;
        if (bw <= 0 || bh <= 0) throw new Refused(400, "empty box");
        byte[] png;
        try {
            png = Base64.getMimeDecoder().decode((String) ((Map<?, ?>) item).get("type"));
        } catch (IllegalArgumentException e) {
            throw new Refused(400, "mask_objects type is not base64");
        }
        boolean[] m = Pictures.alphaMask(Pictures.read(png), bw, bh);
        for (int y = 0; y < bh; y++)
            for (int x = 0; x < bw; x++)
                if (m[y * bw + x] && l + x >= 0 && t + y >= 0 && l + x < w && t + y < h) into[(t + y) * w + l + x] = true;
    }

    private static void or(boolean[] into, boolean[] m) {
        for (int i = 0; i < into.length; i++) into[i] |= m[i];
    }

    private Object saveLarge(Map<String, Form.Part> form) {
        String sid = text(form, "session_id");
        Session s = sessions.get(sid);
        BufferedImage large = form.containsKey("original_large_image") ? image(form, "original_large_image") : s != null ? s.large : null;
        if (large == null) throw new Refused(400, "original_large_image is missing and none is kept for this session");
        if (s != null) s.large = large;
        BufferedImage preview = image(form, "preview_image_to_save");
        BufferedImage out = form.containsKey("preview_mask_to_save")
                ? Pictures.blend(large, preview, image(form, "preview_mask_to_save")) : large;
        return Map.of("large_image_to_save", b64(Pictures.jpeg(out, 0.92f)));
    }

    private Session session(String sid) {
        if (sid.isEmpty()) throw new Refused(400, "original_preview_image or session_id is needed");
        Session s = sessions.get(sid);
        if (s == null) throw new Refused(404, "unknown session_id " + sid);
        return s;
    }

    // --- anime and restyle

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> catalogue(String kind) {
        return (List<Map<String, Object>>) catalogue.get(kind);
    }

    private Object styles(HttpExchange ex, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> st : catalogue(kind)) {
            Map<String, Object> o = new LinkedHashMap<>();
            for (String k : new String[]{"name", "style_id", "category", "premium"}) o.put(k, st.get(k));
            o.put("thumbnail_url", base(ex) + "files/thumb-" + st.get("style_id") + ".png");
            out.add(o);
        }
        return Map.of("styles", out);
    }

    private byte[] thumbnail(String name) {
        String styleId = name.substring("thumb-".length(), name.length() - ".png".length());
        for (String kind : new String[]{"anime", "restyle"})
            for (Map<String, Object> st : catalogue(kind))
                if (styleId.equals(st.get("style_id")))
                    return files.computeIfAbsent(name, n -> Pictures.png(Pictures.filter(Pictures.pattern(160), (String) st.get("filter"))));
        return null;
    }

    private String filterOf(String kind, Map<String, Form.Part> form) {
        String style = text(form, "style");
        if (style.isEmpty()) throw new Refused(400, "style is missing");
        for (Map<String, Object> st : catalogue(kind)) if (style.equals(st.get("style_id"))) return (String) st.get("filter");
        throw new Refused(400, "unknown style " + style);
    }

    /** The image kept under image_id, or the uploaded input_image (kept under a new id). */
    private String inputImage(Map<String, Form.Part> form) {
        String imageId = text(form, "image_id");
        if (!imageId.isEmpty()) {
            if (!images.containsKey(imageId)) throw new Refused(404, "unknown image_id " + imageId);
            return imageId;
        }
        imageId = id();
        images.put(imageId, image(form, "input_image"));
        return imageId;
    }

    private Object anime(Map<String, Form.Part> form) {
        String filter = filterOf("anime", form);
        String imageId = inputImage(form);
        int n = number(form, "n_results", 1);
        if (n < 1 || n > 4) throw new Refused(400, "n_results must be 1 to 4");
        BufferedImage out = Pictures.filter(images.get(imageId), filter);
        String png = b64(Pictures.png(out));
        List<Object> outputs = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            String outId = id();
            images.put(outId, out);
            outputs.add(Map.of("image", png, "image_id", outId));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("image_id", imageId);
        answer.put("output_images", outputs);
        return answer;
    }

    private Object restyle(Map<String, Form.Part> form) {
        String filter = filterOf("restyle", form);
        String imageId = inputImage(form);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("output_image", b64(Pictures.png(Pictures.filter(images.get(imageId), filter))));
        answer.put("image_id", imageId);
        return answer;
    }

    /** A 3-second mp4 that fades from the kept input image to the kept output image. */
    private Object video(HttpExchange ex, Map<String, Form.Part> form) throws IOException, InterruptedException {
        String inId = text(form, "image_id"), outId = text(form, "output_image_id");
        if (inId.isEmpty() || outId.isEmpty()) throw new Refused(400, "image_id and output_image_id are needed");
        BufferedImage in = images.get(inId), out = images.get(outId);
        if (in == null || out == null) throw new Refused(404, "unknown image_id or output_image_id");
        Path dir = Files.createTempDirectory("api-video");
        try {
            Files.write(dir.resolve("a.png"), Pictures.png(in));
            Files.write(dir.resolve("b.png"), Pictures.png(Pictures.scale(out, in.getWidth(), in.getHeight())));
            Process p = new ProcessBuilder(System.getProperty("server.ffmpeg", "ffmpeg"), "-y", "-loglevel", "error",
                    "-loop", "1", "-t", "1.5", "-i", "a.png", "-loop", "1", "-t", "1.5", "-i", "b.png", "-filter_complex",
                    "[0:v][1:v]xfade=transition=fade:duration=1:offset=1,scale=trunc(iw/2)*2:trunc(ih/2)*2,format=yuv420p",
                    "-r", "25", "-c:v", "libx264", "-movflags", "+faststart", "v.mp4")
                    .directory(dir.toFile()).redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(120, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IOException("ffmpeg failed: " + log);
            String name = id() + ".mp4";
            files.put(name, Files.readAllBytes(dir.resolve("v.mp4")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("image_id", inId);
            answer.put("output_video_url", base(ex) + "files/" + name);
            return answer;
        } finally {
            try (var list = Files.list(dir)) {
                list.forEach(f -> f.toFile().delete());
            }
            Files.deleteIfExists(dir);
        }
    }

    // --- ip info and tokens

    private Object ipInfo(HttpExchange ex) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        answer.put("country", System.getProperty("server.country", "US"));
        return answer;
    }

    private Object registerToken(Map<String, Form.Part> form) {
        if (text(form, "deviceID").isEmpty() || text(form, "token_id").isEmpty()) throw new Refused(400, "deviceID and token_id are needed");
        Map<String, String> fields = new LinkedHashMap<>();
        form.forEach((k, v) -> fields.put(k, v.text()));
        tokens.add(fields);
        return Map.of("registered", tokens.size());
    }

    // --- helpers

    private static String text(Map<String, Form.Part> form, String name) {
        Form.Part p = form.get(name);
        return p == null ? "" : p.text().trim();
    }

    /** A whole-number field; missing: dflt, or 400 when dflt is null. */
    private static int number(Map<String, Form.Part> form, String name, Integer dflt) {
        String t = text(form, name);
        if (t.isEmpty()) {
            if (dflt == null) throw new Refused(400, name + " is missing");
            return dflt;
        }
        try {
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            throw new Refused(400, name + " is not a whole number");
        }
    }

    private static BufferedImage image(Map<String, Form.Part> form, String name) {
        Form.Part p = form.get(name);
        if (p == null) throw new Refused(400, name + " is missing");
        try {
            return Pictures.read(p.data);
        } catch (IllegalArgumentException e) {
            throw new Refused(400, name + " is not an image");
        }
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
    }

    private static String id() {
        return UUID.randomUUID().toString();
    }

    private static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    private static void json(HttpExchange ex, int status, Object answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }
}
