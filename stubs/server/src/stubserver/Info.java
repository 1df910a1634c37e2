// Part of the stub server (stubs/server): weather, VMS and road events, address refining, banners, the
// server state, the detail map files and the web pages the app opens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Weather from the observation station nearest the asked place (weather.json); VMS messages on the
 * asked road links and the road events in force now (events.json); banner events and their pictures
 * (banners.json, banner.png); the server state; the detail maps of maps.json, their list and their
 * files, read from any byte on (a Range request resumes a download); and the pages of pages.json, each a plain HTML page
 * whose buttons call the JS bridge (window.atlantruck) that the app registers for it. The data
 * services check the key the settings hand the app (dcsAuthNum). The blocked links (xlink.txt) are
 * the links of the road events in force that close the road. SOS reports are kept per member and
 * listed under /stub/sos?member=USERCODE. Addresses are refined (found as places of the place file).
 */
final class Info {
    private final StubServer server;
    private final List<JsonObject> stations = new ArrayList<>(), events = new ArrayList<>(), pages = new ArrayList<>();
    private final JsonObject banners;
    private final byte[] bannerPicture;
    private final JsonObject maps;
    private final java.util.Map<String, List<JsonObject>> sosReports = new java.util.HashMap<>();

    Info(StubServer server) {
        this.server = server;
        for (JsonElement e : Json.read("weather.json").getAsJsonObject().getAsJsonArray("stations")) stations.add(e.getAsJsonObject());
        for (JsonElement e : Json.read("events.json").getAsJsonObject().getAsJsonArray("events")) events.add(e.getAsJsonObject());
        for (JsonElement e : Json.read("pages.json").getAsJsonObject().getAsJsonArray("pages")) pages.add(e.getAsJsonObject());
        banners = Json.read("banners.json").getAsJsonObject();
        maps = Json.read("maps.json").getAsJsonObject();
        try {
            bannerPicture = StubServer.resource("banner.png").readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The map path under the server's root (the settings' map3durlProto). */
    static final String MAP_PATH = "/Atlan3Dv2/MAP";

    /** The map data version, then each city's file size, one "key:value" a line. */
    private void mapInfo(Call c) throws IOException {
        StringBuilder text = new StringBuilder("version:").append(Json.str(maps, "version", "")).append('\n');
        for (JsonElement city : Json.array(maps, "cities")) {
            text.append(city.getAsJsonArray().get(0).getAsString()).append(':').append(city.getAsJsonArray().get(1).getAsLong()).append('\n');
        }
        c.send(200, "text/plain; charset=UTF-8", text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A city's map file ("CITY1.db"), whole or from the byte a "Range: bytes=N-" header names. */
    private void mapFile(Call c) throws IOException {
        String file = c.path.substring(c.path.lastIndexOf('/') + 1);
        for (JsonElement e : Json.array(maps, "cities")) {
            String name = e.getAsJsonArray().get(0).getAsString();
            if (!file.equals(name + ".db")) continue;
            byte[] unit = name.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            byte[] data = new byte[e.getAsJsonArray().get(1).getAsInt()];
            // The file holds no map data, unlike a real detail map: the city name's ASCII bytes
            // are repeated up to the size listed in maps.json. For example, CITY1 with size 12
            // gives "CITY1CITY1CI", so only the length and resuming from a byte can be checked.
            for (int i = 0; i < data.length; i++) data[i] = unit[i % unit.length];
            String range = c.header("Range");
            // Only the start byte of the Range header is read, so for "bytes=N-M" this stub
            // ignores M and sends everything from N to the end; an HTTP server that honours a
            // range would stop at M. With "bytes=0-…" it sends the whole file with 200 rather than
            // 206.
            int from = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6, range.indexOf('-'))) : 0;
            if (from == 0) {
                c.send(200, "application/octet-stream", data);
            } else if (from >= data.length) {
                c.setHeader("Content-Range", "bytes */" + data.length);
                c.send(416, "text/plain", new byte[0]);
            } else {
                c.setHeader("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
                c.send(206, "application/octet-stream", java.util.Arrays.copyOfRange(data, from, data.length));
            }
            return;
        }
        c.send(404, "text/plain; charset=UTF-8", ("no such map: " + file).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The start picture's settings (the remote config's firstViewConfig): its version and landing. */
    String firstViewConfig() {
        return banners.getAsJsonObject("firstView").toString();
    }

    int bannerVersion() {
        return banners.get("version").getAsInt();
    }

    void register() {
        server.route("POST", "/weather/weatherInfo.json", c -> weather(c, 0));
        server.route("POST", "/weather/weatherInfoByDay.json", c -> weather(c, Math.max(0, Math.min(6, c.intParam("refDate", 0)))));
        server.route("POST", "/weather/weatherInfoList.json", this::weatherList);
        server.route("GET", "/web/weather", this::weatherPage);
        server.route("POST", "/vms/vmsInfo.json", this::vms);
        server.route("GET", "/vms/trafficInfo.do", this::roadEvents);
        server.route("POST", "/sos/sendInfo.json", this::sos);
        server.route("POST", "/refine/search.json", this::refine);
        server.route("GET", "/stub/sos", c -> {
            synchronized (sosReports) {
                c.json(200, Json.obj("reports", sosReports.getOrDefault(c.param("member", ""), new ArrayList<>())));
            }
        });
        server.route("GET", "/rest/event/banner", c -> c.json(200, banners.getAsJsonArray("events")));
        server.route("POST", "/ControlEventBanner.jsp", this::bannerMode);
        server.route("GET", "/banner/*", this::bannerPicture);
        server.route("GET", MAP_PATH + "/DETAIL_MAP/mapinfo.txt", this::mapInfo);
        server.route("GET", MAP_PATH + "/DETAIL_MAP/*", this::mapFile);
        server.route("GET", "/xlink.txt", this::blockedLinks);
        // The server state is fixed at 0 in this stub, so the app never sees any other state from
        // it.
        server.route("GET", "/serverState.json", c -> c.json(200, Json.obj("serverState", 0)));
        server.route("GET", "/auth/req.json", this::partnerAuth);
        server.route("GET", "/*", this::page);
    }

    // ---- weather

    private JsonObject nearest(double[] at) {
        JsonObject best = null;
        for (JsonObject s : stations) if (best == null || Search.distance(s, at) < Search.distance(best, at)) best = s;
        return best;
    }

    private static int[] ints(JsonArray a) {
        int[] v = new int[a.size()];
        for (int i = 0; i < v.length; i++) v[i] = a.get(i).getAsInt();
        return v;
    }

    private static JsonObject current(JsonObject s) {
        int[] c = ints(s.getAsJsonArray("curr"));
        return Json.obj("ver_seq", 1, "reg_id", s.get("reg_id").getAsLong(), "wf", c[0], "ta", c[1], "hu", c[2], "wd", c[3], "ws", c[4],
                "dpr", c[5], "wf_txt", s.get("text").getAsString());
    }

    /** The weather at the station nearest the asked place; for a later day (days ahead), that day's forecast stands as its current weather. */
    private void weather(Call c, int daysAhead) throws Exception {
        double[] at = server.search.position(c);
        if (!server.authKey.equals(c.param("authKey"))) {
            c.json(200, Json.obj("errorCode", 4, "errorMessage", "인증오류"));
            return;
        }
        if (at == null) {
            c.json(200, Json.obj("errorCode", 2, "errorMessage", "파라미터 오류"));
            return;
        }
        JsonObject s = nearest(at);
        long reg = s.get("reg_id").getAsLong();
        JsonObject day = Json.obj("ver_seq", 1, "reg_id", reg);
        JsonArray hours = s.getAsJsonArray("hours");
        // The forecast always starts at the current three-hour slot. The station's "hours" rows
        // are reused in turn for all 16 slots, so with 8 rows slot 9 repeats row 1. At 14:00 the
        // slots run 12, 15, 18 and so on, wrapping past 24 to 0.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 3 * 3;
        for (int i = 1; i <= 16; i++) {
            int[] h = ints(hours.get((i - 1) % hours.size()).getAsJsonArray());
            day.addProperty("tm" + i, (hour + 3 * (i - 1)) % 24);
            day.addProperty("wf" + i, h[0]);
            day.addProperty("ta" + i, h[1]);
            // The feels-like temperature and the dew point below are not read from data but worked
            // out from the temperature. Feels-like is ta minus half the wind speed, and dew point
            // is ta minus 10. For example, ta 20 and ws 6 give 17 and 10.
            day.addProperty("ta" + i + "_skin", h[1] - h[3] / 2);
            day.addProperty("rnr" + i, h[2]);
            day.addProperty("ws" + i, h[3]);
            day.addProperty("dpr" + i, h[1] - 10);
        }
        JsonObject week = Json.obj("ver_seq", 1, "reg_id", reg);
        JsonArray days = s.getAsJsonArray("week");
        for (int i = 0; i < 7; i++) {
            int[] d = ints(days.get(i).getAsJsonArray());
            week.addProperty("wf" + i + "_am", d[0]);
            week.addProperty("wf" + i + "_pm", d[1]);
            week.addProperty("ta" + i + "_min", d[2]);
            week.addProperty("ta" + i + "_max", d[3]);
        }
        JsonArray idx = s.getAsJsonArray("idx");
        int uv = idx.get(0).getAsInt();
        float pm10 = idx.get(1).getAsFloat();
        String tm = new SimpleDateFormat("yyyyMMddHH", Locale.KOREA).format(new Date());
        JsonObject now = current(s);
        if (daysAhead > 0) {
            int[] d = ints(days.get(daysAhead).getAsJsonArray());
            // A later day has no observation of its own here, so its pm weather code and the
            // midpoint of its min and max stand in for the current values. For example, min 4 and
            // max 11 give 7 by integer division.
            now.addProperty("wf", d[1]);
            now.addProperty("ta", (d[2] + d[3]) / 2);
            now.addProperty("wf_txt", "");
        }
        c.json(200, Json.obj("errorCode", 0, "errorMessage", "", "reg_id", reg, "currWeather", now, "dayWeather", day,
                "weekWeather", week, "idxWeather", Json.obj("ver_seq", 1, "reg_id", reg, "uv", uv, "uv_tm", tm, "pm10", pm10,
                        "pm10_tm", tm, "pm2_5", idx.get(2).getAsFloat(), "pm2_5_tm", tm, "uv_lv", uv >= 8 ? 3 : uv >= 6 ? 2 : 1,
                        "uv_txt", uv >= 8 ? "매우높음" : uv >= 6 ? "높음" : "보통", "uv_desc", "",
                        "pm10_lv", pm10 > 80 ? 3 : pm10 > 30 ? 2 : 1, "pm10_txt", pm10 > 80 ? "나쁨" : pm10 > 30 ? "보통" : "좋음", "pm10_desc", "")));
    }

    private void weatherList(Call c) throws Exception {
        JsonObject req = c.json();
        if (!server.authKey.equals(Json.str(req, "authKey", ""))) {
            c.json(200, Json.obj("errorCode", 4, "weatherInfoCnt", 0, "weatherInfoList", new JsonArray(), "errorMessage", "인증오류"));
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(req, "coordList")) {
            JsonObject coord = e.getAsJsonObject();
            double x = Search.coordinate(Json.str(coord, "coordX", "")), y = Search.coordinate(Json.str(coord, "coordY", ""));
            if (x == 0 || y == 0) continue;
            list.add(Json.obj("coordIdx", Json.num(coord, "coordIdx", list.size()), "currWeather", current(nearest(new double[] {x, y}))));
        }
        c.json(200, Json.obj("errorCode", 0, "weatherInfoCnt", list.size(), "weatherInfoList", list, "errorMessage", ""));
    }

    /**
     * The weather page (weatherWebUrlNew): the station nearest the asked place (longitude, latitude,
     * plain or encrypted), its weather now, then every three hours (ref=d) or each day of the week (ref=w).
     */
    private void weatherPage(Call c) throws Exception {
        double x = Search.coordinate(c.param("longitude")), y = Search.coordinate(c.param("latitude"));
        if (x == 0 || y == 0) {
            c.send(400, "text/plain; charset=UTF-8", "no position".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        JsonObject s = nearest(new double[] {x, y});
        int[] now = ints(s.getAsJsonArray("curr"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>날씨 상세</title></head><body><h1>")
                .append(escape(s.get("name").getAsString())).append("</h1><p id=\"now\">").append(escape(s.get("text").getAsString()))
                .append(' ').append(now[1]).append("°C 습도 ").append(now[2]).append("%</p>");
        boolean week = "w".equals(c.param("ref"));
        JsonArray rows = s.getAsJsonArray(week ? "week" : "hours");
        for (int i = 0; i < rows.size(); i++) {
            int[] r = ints(rows.get(i).getAsJsonArray());
            html.append("<p>").append(week ? i + "일 후 최저 " + r[2] + "°C 최고 " + r[3] + "°C" : 3 * i + "시간 후 " + r[1] + "°C 강수 " + r[2] + "%").append("</p>");
        }
        c.html(html.append("</body></html>").toString());
    }

    // ---- VMS and road events

    private static String hoursFromNow(int hours) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR_OF_DAY, hours);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(cal.getTime());
    }

    private static JsonObject event(JsonObject e, int idx, String link, boolean full) {
        JsonObject o = Json.obj("idx", idx, "eventVer", "1", "eventId", e.get("eventId").getAsString(),
                "providerCd", e.get("providerCd").getAsString(), "startTime", hoursFromNow(e.get("from").getAsInt()),
                "endTime", hoursFromNow(e.get("to").getAsInt()), "coordX", e.get("x").getAsString(), "coordY", e.get("y").getAsString(),
                "eventTitle", e.get("title").getAsString(), "roadName", e.get("roadName").getAsString(),
                "linkCount", Integer.toString(e.getAsJsonArray("linkIds").size()), "linkId", link, "mainCause", e.get("mainCause").getAsString());
        if (full) {
            // VMS gives the main cause as its number: A 1, B 2, C 3, T 4
            o.addProperty("mainCause", Integer.toString("ABCT".indexOf(e.get("mainCause").getAsString()) + 1));
            for (String key : new String[] {"roadClass", "roadNo", "subCause", "roadControl"}) o.addProperty(key, e.get(key).getAsString());
        }
        return o;
    }

    private static boolean inForce(JsonObject e) {
        return e.get("from").getAsInt() <= 0 && e.get("to").getAsInt() > 0;
    }

    /** VMS messages: the events in force on the asked links (linkId: one id or several, split by commas). */
    private void vms(Call c) throws Exception {
        if (!server.authKey.equals(c.param("authNo"))) {
            c.json(200, Json.obj("resultCode", "4", "resultMsg", "인증오류", "delayTime", 0, "vmsInfo", Json.obj("vmsCnt", 0, "vmsList", new JsonArray())));
            return;
        }
        List<String> asked = List.of(c.param("linkId", "").split("[,|]"));
        JsonArray list = new JsonArray();
        for (JsonObject e : events) {
            if (!inForce(e)) continue;
            for (JsonElement link : e.getAsJsonArray("linkIds")) {
                if (asked.contains(link.getAsString())) {
                    list.add(event(e, list.size(), link.getAsString(), true));
                    break;
                }
            }
        }
        c.json(200, Json.obj("resultCode", "0", "resultMsg", "success", "delayTime", 0, "vmsInfo", Json.obj("vmsCnt", list.size(), "vmsList", list)));
    }

    private void roadEvents(Call c) throws Exception {
        if (!server.authKey.equals(c.param("authNo"))) {
            c.json(200, Json.obj("resultCode", "4", "resultMsg", "인증오류", "vmsInfo", Json.obj("vmsCnt", 0, "vmsList", new JsonArray())));
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject e : events) if (inForce(e)) list.add(event(e, list.size(), e.getAsJsonArray("linkIds").get(0).getAsString(), false));
        c.json(200, Json.obj("resultCode", "000", "resultMsg", "success", "vmsInfo", Json.obj("vmsCnt", list.size(), "vmsList", list)));
    }

    /** The blocked road links (xlink.txt): the links of the events in force that close the road, one a line. */
    private void blockedLinks(Call c) throws Exception {
        StringBuilder text = new StringBuilder();
        for (JsonObject e : events) {
            if (!inForce(e) || !Json.str(e, "roadControl", "").equals("전면통제")) continue;
            for (JsonElement link : e.getAsJsonArray("linkIds")) text.append(link.getAsString()).append('\n');
        }
        c.send(200, "text/plain; charset=UTF-8", text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** An SOS report, kept per member: the user code that ends its event id (after the 14-digit time). */
    private void sos(Call c) throws Exception {
        String id = c.param("evntId", "");
        if (!server.authKey.equals(c.param("authNo")) || id.length() <= 14) {
            c.json(200, Json.obj("resultCode", "4", "resultMsg", "인증오류"));
            return;
        }
        JsonObject report = new JsonObject();
        for (String f : new String[] {"evntTime", "evntType", "evntLat", "evntLon", "vhclAngl", "roadNm", "linkId", "evntId", "naviCd"}) {
            report.addProperty(f, c.param(f, ""));
        }
        synchronized (sosReports) {
            sosReports.computeIfAbsent(id.substring(14), k -> new ArrayList<>()).add(report);
        }
        c.json(200, Json.obj("resultCode", "0", "resultMsg", "success"));
    }

    /**
     * Address refining: each row's address (maddress; its row number in rmnumber) looked up in the place
     * file by its road or lot address, spaces aside. Rows of one address are grouped under it, with the
     * place's position [x, y] and result "Y", or no position and "N" where no place has that address.
     */
    private void refine(Call c) throws Exception {
        if (!server.authKey.equals(c.param("authKey"))) {
            c.json(200, Json.obj("errorCode", 4, "errorMessage", "인증오류"));
            return;
        }
        List<String> numbers = c.params("rmnumber"), addresses = c.params("maddress");
        java.util.Map<String, JsonObject> grouped = new java.util.LinkedHashMap<>();
        for (int i = 0; i < Math.min(numbers.size(), addresses.size()); i++) {
            JsonObject m = grouped.computeIfAbsent(addresses.get(i).trim(), a -> refined(grouped.size() + 1, a));
            m.getAsJsonArray("daddr").add(Json.obj("rmnumber", numbers.get(i), "addrnm", addresses.get(i)));
            m.addProperty("rmcnt", m.getAsJsonArray("daddr").size());
        }
        c.json(200, Json.obj("tasksummary", Json.obj("regipocd", "", "pmanno", "", "dareano", "", "mpname", "",
                "maddrcnt", grouped.size(), "rmcnt", numbers.size(), "maddr", new ArrayList<>(grouped.values()))));
    }

    private JsonObject refined(int id, String address) {
        String key = address.replace(" ", ""), road = "", lot = "";
        JsonArray pos = new JsonArray();
        for (JsonObject p : server.search.places()) {
            String r = Search.str(p, "naddr"), l = Search.str(p, "sido") + " " + Search.str(p, "gugun") + " " + Search.str(p, "jibun");
            if (!key.equals(r.replace(" ", "")) && !key.equals(l.replace(" ", ""))) continue;
            road = r;
            lot = l;
            pos = Json.arr(p.get("x"), p.get("y"));
            break;
        }
        return Json.obj("maddrid", Integer.toString(id), "addrtype", pos.size() == 0 ? 0 : key.equals(road.replace(" ", "")) ? 1 : 2, "naddr", road, "oaddr", lot,
                "addrs", Json.obj("naddr", road, "naddrNo", "", "oaddr", lot, "oaddrNo", ""), "pos", pos, "gpsearch", "",
                "result", pos.size() == 0 ? "N" : "Y", "dist", 0, "rmcnt", 0, "daddr", new JsonArray());
    }

    // ---- banners

    private JsonObject bannerEvent(String evtid) {
        for (JsonElement e : banners.getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("evtid").getAsString().equals(evtid)) return e.getAsJsonObject();
        }
        return null;
    }

    private void bannerMode(Call c) throws Exception {
        JsonObject e = bannerEvent(c.param("evtid", ""));
        if (e == null) {
            c.json(200, Json.obj("result", Json.obj("code", "-1", "message", "no such event")));
            return;
        }
        c.json(200, Json.obj("smartEventMode", Json.obj("eventid", e.get("evtid").getAsString(), "modeCd", e.get("modeCd").getAsString(),
                "kind", e.get("kind").getAsString(), "kindValue", e.get("kindValue").getAsString()), "result", Json.obj("code", "0", "message", "success")));
    }

    /** /banner/{version}/seq{seq}_0{1,2,3}.9.png for the current version's events; the start picture's first_view.png. */
    private void bannerPicture(Call c) throws Exception {
        String[] parts = c.path.split("/");
        if (parts.length == 4 && parts[3].equals("first_view.png")
                && parts[2].equals(banners.getAsJsonObject("firstView").get("version").getAsString())) {
            c.send(200, "image/png", bannerPicture);
            return;
        }
        if (parts.length == 4 && parts[2].equals(Integer.toString(bannerVersion()))) {
            for (JsonElement e : banners.getAsJsonArray("events")) {
                int seq = e.getAsJsonObject().get("seq").getAsInt();
                if (parts[3].matches("seq" + seq + "_0[123]\\.9\\.png")) {
                    c.send(200, "image/png", bannerPicture);
                    return;
                }
            }
        }
        c.send(404, "text/plain", "no such picture".getBytes());
    }

    // ---- pages

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void page(Call c) throws Exception {
        JsonObject page = null;
        for (JsonObject p : pages) {
            String prefix = p.get("path").getAsString();
            if (c.path.startsWith(prefix) && (page == null || prefix.length() > page.get("path").getAsString().length())) page = p;
        }
        if (page == null) {
            c.send(404, "text/plain; charset=UTF-8", ("no such page: " + c.path).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(page.get("title").getAsString())).append("</title></head><body><h1>")
                .append(escape(page.get("title").getAsString())).append("</h1><p>").append(escape(page.get("text").getAsString())).append("</p>");
        String asked = c.path.substring(page.get("path").getAsString().length());
        if (!asked.isEmpty()) html.append("<p id=\"asked\">").append(escape(java.net.URLDecoder.decode(asked, java.nio.charset.StandardCharsets.UTF_8))).append("</p>");
        for (JsonElement input : Json.array(page, "inputs")) {
            html.append("<input id=\"").append(input.getAsString()).append("\">");
        }
        List<String> ids = new ArrayList<>();
        if (page.has("list")) {
            Members.Account member = server.members.account(c.token());
            if (member != null) {
                List<JsonObject> entries = server.freight.entries(member, page.get("list").getAsString());
                for (int i = 0; i < entries.size(); i++) ids.add(Integer.toString(i + 1));
            }
            html.append("<p>").append(ids.size()).append("건</p>");
        } else {
            ids.add("");
        }
        for (String id : ids) {
            for (JsonElement b : Json.array(page, "buttons")) {
                JsonArray button = b.getAsJsonArray();
                String call = button.get(1).getAsString().replace("{id}", id).replaceAll("\\{(\\w+)\\}", "'+document.getElementById('$1').value+'");
                html.append("<button onclick=\"window.atlantruck.").append(escape(call)).append("\">")
                        .append(escape(button.get(0).getAsString() + (id.isEmpty() ? "" : " " + id))).append("</button>");
            }
        }
        c.html(html.append("</body></html>").toString());
    }

    /**
     * A partner app's key check (MultiModeReceiver.requestAuth): "E" without a key; this server
     * has issued no partner keys, so every key sent is refused ("N").
     */
    private void partnerAuth(Call c) throws java.io.IOException {
        c.json(200, Json.obj("auth", c.param("authkey", "").isEmpty() || "null".equals(c.param("authkey")) ? "E" : "N"));
    }
}
