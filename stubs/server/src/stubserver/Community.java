// Part of the stub server (stubs/server): place tips (comment tips and their pages), the radio's voice
// channel and voice uploads, address extraction from copied text, and the user report collector.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tips: members write tips on a place (a POI id, or the address when there is none) through the
 * write page, count them per place, list and delete them on the list page, and collect their own on
 * the collection page; a finished drive's goal asks for a tip push. Radio: each member's voice mode
 * (1 on, 2 off) and the count of the others who listen; uploaded voice clips are kept and served at
 * the upload_url the answer names. Copied text: the road and lot addresses in it, each logged when a
 * route is started from it. User reports (multipart, to the log collector) are kept and listed under
 * /stub/user_reports. FBS calls need the member's live access token, as in {@link Freight}.
 */
final class Community {
    private static final Pattern ADDRESS = Pattern.compile(
            "(?:[가-힣]+(?:특별시|광역시|특별자치시|특별자치도|도)\\s+)?(?:[가-힣]+(?:시|군|구)\\s+){0,2}"
                    + "(?:[가-힣0-9]+(?:로|길)\\s*\\d+(?:-\\d+)?|[가-힣0-9]+(?:동|리|가)\\s*\\d+(?:-\\d+)?)");

    interface Method {
        JsonObject run(Members.Account member, JsonObject req) throws Exception;
    }

    private static final class Tip {
        int seq;
        long member;
        String login, place, poiStr, text, time;
        JsonObject info;
        double x, y;
    }

    private final StubServer server;
    private final List<Tip> tips = new ArrayList<>();
    private final List<JsonObject> pushes = new ArrayList<>();
    private final Map<Long, Integer> voiceModes = new HashMap<>();
    private final Map<Long, double[]> positions = new HashMap<>();
    private final Map<String, byte[]> clips = new LinkedHashMap<>();
    private final List<JsonObject> routeLogs = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int nextTip = 1, nextPush = 1, nextClip = 1, nextRouteLog = 1;

    Community(StubServer server) {
        this.server = server;
    }

    void register() {
        fbs("comment_push", this::commentPush);
        fbs("get_comment_count", this::commentCount);
        fbs("delete_comment_count", this::deleteTip);
        fbs("set_voice_mode", (m, r) -> {
            voiceModes.put(m.no, (int) Json.num(r, "voice_mode", 2));
            return Freight.answer(0, "success");
        });
        fbs("query_voice_members", (m, r) -> {
            com.google.gson.JsonArray at = Json.array(r, "coordinate");
            if (at.size() == 2) positions.put(m.no, new double[] {at.get(0).getAsDouble(), at.get(1).getAsDouble()});
            int listening = 0;
            for (Map.Entry<Long, Integer> e : voiceModes.entrySet()) if (e.getKey() != m.no && e.getValue() == 1) listening++;
            return Freight.answer(0, "success", "receive_mtruck_id_count", listening);
        });
        fbs("get_extract_address_from_text", this::extractAddresses);
        fbs("request_extract_address_route_log", (m, r) -> {
            routeLogs.add(r);
            return Freight.answer(0, "success");
        });
        server.route("POST", "/fbs/v1/radio/", this::uploadClip);
        server.route("GET", "/radio/*", this::clip);
        server.route("GET", "/fbs/v1/request_comment_detail_info/*", this::tipListPage);
        server.route("GET", "/fbs/v1/write_comment/*", this::writePage);
        server.route("POST", "/fbs/v1/write_comment/*", this::writeTip);
        server.route("GET", "/fbs/v1/comment_collection/*", this::collectionPage);
        server.route("POST", "/LogCollector/userReport.jsp", this::userReport);
        server.route("GET", "/stub/user_reports", c -> {
            synchronized (this) {
                c.json(200, Json.obj("reports", reports));
            }
        });
    }

    private void fbs(String name, Method method) {
        server.route("POST", "/fbs/v1/" + name + "/", c -> {
            Members.Account member = server.members.account(c.token());
            if (member == null) {
                c.json(401, Freight.answer(-401, "access token missing or expired"));
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = method.run(member, c.json());
            }
            c.json(200, answer);
        });
    }

    // ---- tips

    /** A place's key: its POI id, or its address code and addresses when it has none. */
    private static String placeKey(JsonObject info) {
        long poi = Json.num(info, "poiID", 0);
        if (poi > 0) return "poi:" + poi;
        return "addr:" + Json.str(info, "addrCode", "") + "|" + Json.str(info, "nAddrStr", "") + "|" + Json.str(info, "jibunStr", "");
    }

    private int count(JsonObject info) {
        String key = placeKey(info);
        int n = 0;
        for (Tip t : tips) if (t.place.equals(key)) n++;
        return n;
    }

    private JsonObject commentPush(Members.Account m, JsonObject r) {
        JsonObject push = Json.obj("comment_push_seq", nextPush++, "member", m.no, "place", Json.child(r, "request_comment_info"),
                "poiStr", Json.str(r, "poiStr", ""), "point_x", Json.dbl(r, "point_x", 0), "point_y", Json.dbl(r, "point_y", 0));
        pushes.add(push);
        return Freight.answer(0, "success", "comment_push_seq", push.get("comment_push_seq"));
    }

    private JsonObject commentCount(Members.Account m, JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(r, "request_comment_info_list")) {
            JsonObject info = e.getAsJsonObject();
            JsonArray subs = new JsonArray();
            for (JsonElement s : Json.array(info, "sub_request_comment_info_list")) subs.add(counted(s.getAsJsonObject()));
            JsonObject answer = counted(info);
            answer.add("sub_response_comment_info_list", subs);
            list.add(answer);
        }
        return Freight.answer(0, "success", "response_comment_info_list", list);
    }

    private JsonObject counted(JsonObject info) {
        return Json.obj("request_list_seq", Json.num(info, "request_list_seq", 0), "poiID", Json.num(info, "poiID", 0),
                "addrCode", Json.str(info, "addrCode", ""), "nAddrStr", Json.str(info, "nAddrStr", ""),
                "jibunStr", Json.str(info, "jibunStr", ""), "total_count", count(info));
    }

    private JsonObject deleteTip(Members.Account m, JsonObject r) {
        long seq = Json.num(r, "comment_seq", -1);
        for (Tip t : tips) {
            if (t.seq == seq) {
                if (t.member != m.no) return Freight.answer(-3, "not your comment");
                tips.remove(t);
                return Freight.answer(0, "deleted");
            }
        }
        return Freight.answer(-2, "no such comment");
    }

    /** The JSON the app appends to a page's path, decoded (an empty object when there is none). */
    private static JsonObject pathJson(Call c, String prefix) {
        String rest = URLDecoder.decode(c.path.substring(prefix.length()), StandardCharsets.UTF_8).trim();
        try {
            JsonElement e = JsonParser.parseString(rest);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A button calling the app's bridge with one string argument. */
    static String button(String label, String method, String argument) {
        String js = "window.atlantruck." + method + "('" + argument.replace("\\", "\\\\").replace("'", "\\'") + "')";
        return "<button onclick=\"" + escape(js) + "\">" + escape(label) + "</button>";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    private void tipListPage(Call c) throws Exception {
        JsonObject req = pathJson(c, "/fbs/v1/request_comment_detail_info/");
        Members.Account member = server.members.account(c.token());
        String key = placeKey(Json.child(req, "request_comment_info"));
        StringBuilder body = new StringBuilder(button("팁 쓰기", "RedirectCommentWritePage", "{}"));
        int n = 0;
        synchronized (this) {
            for (Tip t : tips) {
                if (!t.place.equals(key)) continue;
                n++;
                body.append("<p class=\"tip\">").append(escape(t.text)).append(" (").append(escape(t.time)).append(")</p>");
                if (member != null && member.no == t.member) {
                    body.append(button("삭제 " + t.seq, "message", Json.obj("title", "한줄팁 삭제", "message", "이 팁을 삭제할까요?",
                            "true_action", t.seq).toString()));
                } else {
                    body.append(button("신고 " + t.seq, "RedirectCommentReportPage", Integer.toString(t.seq)));
                }
            }
        }
        c.html(page("장소 한줄팁", "<p id=\"count\">" + n + "건</p>" + body));
    }

    private void writePage(Call c) throws Exception {
        String save = "fetch(location.pathname,{method:'POST',body:new URLSearchParams({comment:document.getElementById('comment').value})})"
                + ".then(function(){window.atlantruck.GoBackAndRefresh('')})";
        c.html(page("한줄팁 쓰기", "<p>이 장소에 대한 팁을 남겨 주세요.</p><input id=\"comment\">"
                + "<button onclick=\"" + escape(save) + "\">등록</button>" + button("뒤로", "GoBack", "")));
    }

    /** The write page's form: the tip's text (field comment), the place and the member in the path. */
    private void writeTip(Call c) throws Exception {
        JsonObject req = pathJson(c, "/fbs/v1/write_comment/");
        JsonObject info = Json.child(req, "request_comment_info");
        JsonObject memberInfo = Json.child(req, "member_info");
        Members.Account member = server.members.account(c.token());
        if (member == null && memberInfo != null) member = server.members.accountByNo(Json.num(memberInfo, "mtruck_id", -1));
        String text = c.param("comment", "").trim();
        if (member == null || info == null || text.isEmpty()) {
            c.json(200, Freight.answer(-1, member == null ? "unknown member" : "empty comment"));
            return;
        }
        Tip t = new Tip();
        synchronized (this) {
            t.seq = nextTip++;
            t.member = member.no;
            t.login = member.userId;
            t.place = placeKey(info);
            t.info = info;
            t.poiStr = Json.str(req, "poiStr", "");
            t.x = Json.dbl(req, "point_x", 0);
            t.y = Json.dbl(req, "point_y", 0);
            t.text = text;
            t.time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).format(new Date());
            tips.add(t);
        }
        c.json(200, Freight.answer(0, "success", "comment_seq", t.seq));
    }

    private void collectionPage(Call c) throws Exception {
        Members.Account member = server.members.account(c.token());
        StringBuilder body = new StringBuilder(button("최근 장소", "RequestRecentPlace", "true"));
        Map<String, Tip> places = new LinkedHashMap<>();
        synchronized (this) {
            for (Tip t : tips) if (member != null && t.member == member.no) places.putIfAbsent(t.place, t);
        }
        for (Tip t : places.values()) {
            JsonObject open = Json.obj("poiStr", t.poiStr, "request_comment_info", t.info, "point_x", t.x, "point_y", t.y);
            body.append("<p>").append(escape(t.poiStr)).append(" ").append(count(t.info)).append("건</p>")
                    .append(button("모아보기", "RedirectCommentListPage", open.toString()))
                    .append(button("팁 쓰기", "RedirectCommentWritePage", open.toString()));
        }
        c.html(page("내 한줄팁", body.toString()));
    }

    // ---- radio

    synchronized int voiceMode(long member) {
        return voiceModes.getOrDefault(member, 2);
    }

    /** Where the member last asked for the voice members (longitude, latitude), or null. */
    synchronized double[] position(long member) {
        return positions.get(member);
    }

    /** A voice clip: the "request" part (its metadata, size in bytes) and the "upload_file" part. */
    private void uploadClip(Call c) throws Exception {
        Members.Account member = server.members.account(c.token());
        if (member == null) {
            c.json(401, Freight.answer(-401, "access token missing or expired"));
            return;
        }
        byte[] file = c.part("upload_file");
        String request = c.partText("request");
        JsonObject meta = request == null ? new JsonObject() : JsonParser.parseString(request).getAsJsonObject();
        if (file == null || file.length == 0 || Json.num(meta, "size", -1) != file.length) {
            c.json(200, Freight.answer(-1, "upload_file missing or not the size the request names"));
            return;
        }
        String name;
        synchronized (this) {
            name = (nextClip++) + ".m4a";
            clips.put(name, file);
        }
        c.json(200, Freight.answer(0, "success", "upload_url", server.baseUrl() + "radio/" + name));
    }

    private void clip(Call c) throws Exception {
        byte[] data;
        synchronized (this) {
            data = clips.get(c.path.substring("/radio/".length()));
        }
        if (data == null) c.send(404, "text/plain", "no such clip".getBytes(StandardCharsets.UTF_8));
        else c.send(200, "audio/mp4", data);
    }

    // ---- copied text

    private JsonObject extractAddresses(Members.Account m, JsonObject r) {
        JsonArray found = new JsonArray();
        Matcher matcher = ADDRESS.matcher(Json.str(r, "text", ""));
        while (matcher.find()) {
            String address = matcher.group().trim().replaceAll("\\s+", " ");
            JsonArray coordinate = new JsonArray();
            for (JsonObject p : server.search.places()) {
                if (Json.str(p, "naddr", "").endsWith(address) || Json.str(p, "jibun", "").equals(address)) {
                    coordinate.add(Json.str(p, "x", ""));
                    coordinate.add(Json.str(p, "y", ""));
                    break;
                }
            }
            found.add(Json.obj("address", address, "coordinate", coordinate));
        }
        if (found.size() == 0) return Freight.answer(1, "no address in the text", "address_results", found, "route_log_key", 0);
        return Freight.answer(0, "success", "address_results", found, "route_log_key", nextRouteLog++);
    }

    // ---- user reports

    private void userReport(Call c) throws Exception {
        String version = c.partText("version");
        if (version == null || version.isEmpty()) {
            c.json(200, Json.obj("RETURN", "FAIL"));
            return;
        }
        List<Integer> logs = new ArrayList<>();
        for (int i = 0; c.part("log" + i) != null; i++) logs.add(c.part("log" + i).length);
        synchronized (this) {
            reports.add(Json.obj("version", version, "model", c.partText("model"), "os", c.partText("os"),
                    "time", c.partText("time"), "log_sizes", logs));
        }
        c.json(200, Json.obj("RETURN", "SUCCESS"));
    }
}
