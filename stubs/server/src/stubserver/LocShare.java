// Part of the stub server (stubs/server): the driver's location shares (ETA share by message) and the
// short links the app sends in them and in a place shared by SMS (the dynamic-links service).
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A registered share gets a key of its own and keeps what the driver sent (position, destination,
 * distance, time left); its update marks it sent. A short link stands for a long URL and leads to it
 * (/s/CODE answers 302); the dynamic-links service at /s (a link's domain prefix) keeps the link its
 * POST names (dynamicLinkInfo) and answers its shortLink. /stub/share?key= tells what a share holds.
 */
final class LocShare {
    private final StubServer server;
    private final Map<String, JsonObject> shares = new ConcurrentHashMap<>();
    private final Map<String, String> links = new ConcurrentHashMap<>();
    private final AtomicInteger nextLink = new AtomicInteger(1000);

    LocShare(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Freight.Method> methods) {
        methods.put("registShareInfo", this::regist);
        methods.put("updateShareInfo", this::update);
        methods.put("queryIssueShortUrl", this::shortUrl);
        server.route("GET", "/s/*", c -> {
            String url = links.get(c.path.substring(3));
            if (url == null) {
                c.json(404, Json.obj("error", Json.obj("code", "404", "message", "no such link")));
                return;
            }
            c.setHeader("Location", url);
            c.send(302, "text/plain", new byte[0]);
        });
        server.route("POST", "/s", c -> {
            JsonObject info = c.json().getAsJsonObject("dynamicLinkInfo");
            String url = info == null ? "" : Json.str(info, "link", "");
            if (url.isEmpty()) {
                c.json(400, Json.obj("error", Json.obj("code", "400", "message", "no link")));
                return;
            }
            c.json(200, Json.obj("shortLink", Json.str(info, "domainUriPrefix", server.baseUrl() + "s") + "/" + keep(ascii(url))));
        });
        server.route("GET", "/stub/share", c -> {
            JsonObject share = shares.get(c.param("key", ""));
            c.json(share == null ? 404 : 200, share == null ? new JsonObject() : share);
        });
    }

    private JsonObject regist(Members.Account m, JsonObject req) {
        String key = Long.toHexString(StubServer.RANDOM.nextLong() & Long.MAX_VALUE);
        JsonObject share = req.deepCopy();
        share.remove("member_info");
        share.addProperty("member_no", m.no);
        share.addProperty("sent", false);
        shares.put(key, share);
        return Freight.answer(0, "success", "loc_share_key", key);
    }

    private JsonObject update(Members.Account m, JsonObject req) {
        String key = Json.str(req, "loc_share_key", "");
        JsonObject share = shares.get(key);
        if (share == null || share.get("member_no").getAsLong() != m.no) return Freight.answer(-1, "no such share");
        share.addProperty("sent", true);
        return Freight.answer(0, "success", "loc_share_key", key);
    }

    private JsonObject shortUrl(Members.Account m, JsonObject req) {
        String url = Json.str(req, "url", "");
        if (url.isEmpty()) return Freight.answer(-1, "no url");
        return Freight.answer(0, "success", "short_url", server.baseUrl() + "s/" + keep(url));
    }

    /** Keeps the URL under a new code, which /s/CODE leads to. */
    private String keep(String url) {
        String code = Integer.toString(nextLink.getAndIncrement(), 36);
        links.put(code, url);
        return code;
    }

    /** The link as a browser sends it: a space or a byte beyond ASCII as %XX (a Location header is ASCII). */
    private static String ascii(String url) {
        StringBuilder s = new StringBuilder();
        for (byte b : url.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            s.append(b > ' ' && b < 0x7f ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
        }
        return s.toString();
    }
}
