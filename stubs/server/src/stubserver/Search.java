// Part of the stub server (stubs/server): the search server over the places in places.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keyword, suggestion and category search, the search-box recommendations, reverse geocoding and the
 * region code list, and the places' pictures, all over the place file. Words match a place when each one is in its name,
 * category, brand or address (SchType 10: the place of that id and the buildings whose "parent" it is); results are ranked by name match, then by distance from the request's
 * position, and paged as asked. Positions come as decimal degrees, or as the app sends them
 * encrypted (AES/ECB, hex, zero-padded) with the key that the setting stub.server.aeskey names.
 */
final class Search {
    private final StubServer server;
    private final List<JsonObject> places = new ArrayList<>();
    private final JsonObject versions;

    Search(StubServer server) {
        this.server = server;
        JsonObject data = Json.read("places.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("places")) places.add(e.getAsJsonObject());
        versions = data.getAsJsonObject("versions");
    }

    void register() {
        server.route("POST", "/", this::search);
        server.route("POST", "/index.jsp", this::search);
        server.route("POST", "/geocode.jsp", this::geocode);
        server.route("POST", "/downcode.jsp", this::regionCodes);
        server.route("GET", "/uploadedFiles/opiver/*", this::fuelFile);
        server.route("GET", "/poi/*", this::picture);
    }

    List<JsonObject> places() {
        return places;
    }

    JsonObject place(long id) {
        for (JsonObject p : places) if (p.get("id").getAsLong() == id) return p;
        return null;
    }

    // ---- requests

    private void search(Call c) throws Exception {
        if (c.has("HitPerPage")) {
            recommend(c);
            return;
        }
        if (!c.has("CateName") && c.has("BizKey") && place(c.intParam("SchString", 0)) != null) {
            detail(c, place(c.intParam("SchString", 0)));
            return;
        }
        String words = c.param("SchString", "").trim();
        if (words.isEmpty() && "28".equals(c.param("SchType")) && !c.has("CateName")) {
            c.json(200, versions);
            return;
        }
        double[] at = position(c);
        String category = c.param("CateName", "");
        int range = c.intParam("SchRange", 0);
        boolean byId = "34".equals(c.param("SchType")); // a place looked up by its POI id (SchString)
        boolean sub = "10".equals(c.param("SchType")); // the place of that id and the buildings in it
        boolean stations = c.has("OilType"); // the station list around: the stations (places with prices) of the brand asked
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : places) {
            if (sub ? !words.equals(p.get("id").getAsString()) && !words.equals(str(p, "parent")) : byId ? !words.equals(p.get("id").getAsString()) : !words.isEmpty() ? !matches(p, words) : !inCategory(p, category)) continue;
            if (stations && !p.has("oil")) continue;
            if (words.isEmpty() && range > 0 && at != null && distance(p, at) > range * 1000) continue; // SchRange in km
            found.add(p);
        }
        found.sort(Comparator.comparingInt((JsonObject p) -> words.isEmpty() || sub ? 0 : nameRank(p, words))
                .thenComparingDouble(p -> at == null ? 0 : distance(p, at)));
        int perPage = Math.max(1, c.intParam("ResPerPage", 50));
        int page = Math.max(1, c.intParam("ReqPageNo", 1));
        // the tags a list shows on its items: the cheapest place for the asked fuel, and the nearest one
        JsonObject cheapest = null, nearest = null;
        int oil = c.intParam("OilType", 0);
        for (JsonObject p : found) {
            if (!p.has("oil")) continue;
            if (price(p, oil) > 0 && (cheapest == null || price(p, oil) < price(cheapest, oil))) cheapest = p;
            if (at != null && (nearest == null || distance(p, at) < distance(nearest, at))) nearest = p;
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < found.size() && i < page * perPage; i++) {
            JsonObject item = item(found.get(i), at);
            item.addProperty("OTCStr", found.get(i) == cheapest ? "최저가" : found.get(i) == nearest ? "가까운" : "");
            if (sub) item.addProperty("PName", str(place(Long.parseLong(words)), "name"));
            items.add(item);
        }
        c.json(200, Json.obj("TotCnt", found.size(), "CurPgNo", page, "ItemCnt", items.size(),
                "SchType", c.intParam("SchType", 0), "RWR", 0, "Item", items));
    }

    /**
     * A place's detail (SchType 1), pictures (2) or blogs (3), asked by its id: the result item with every
     * detail section (a basic record with its web site, a page of this server's, where it has a "url"), parking capacity
     * from its lot and an empty station record where it sells no fuel; pictures and blogs from its "pics" and "blogs" lists.
     */
    private void detail(Call c, JsonObject p) throws Exception {
        int type = c.intParam("SchType", 1);
        if (type == 2 || type == 3) {
            JsonArray items = p.has(type == 2 ? "pics" : "blogs") ? p.getAsJsonArray(type == 2 ? "pics" : "blogs") : new JsonArray();
            c.json(200, Json.obj("PoiId", p.get("id").getAsLong(), type == 2 ? "Pic" : "Blog", Json.obj("Cnt", items.size(), "Item", items)));
            return;
        }
        JsonObject d = item(p, position(c));
        JsonArray park = new JsonArray();
        if (p.has("parking")) park.add(Json.obj("Capa", p.getAsJsonArray("parking").get(0).getAsInt(), "Type", str(p, "cate"), "Cost", "", "CMemo", "", "LMemo", ""));
        d.addProperty("PoiId", p.get("id").getAsInt());
        d.addProperty("NPostcode", "");
        d.add("Park", Json.obj("Cnt", park.size(), "Item", park));
        // the basic record the app reads first (its web site; no seats, foods or TV appearances)
        String url = p.has("url") ? server.baseUrl() + str(p, "url") : "";
        d.add("Basic", Json.obj("Cnt", 1, "Item", Json.arr(Json.obj("Type", 0, "Keys", "", "Seat", "0", "URL", url, "Loc", "", "Brief", "",
                "Desc", "", "Foods", "", "Cate", "", "TV", 0, "TVInfo", new JsonArray()))));
        d.add("Biz", Json.obj("Status", "", "Memo", "", "Cnt", 0, "Item", new JsonArray()));
        for (String empty : new String[] {"Conv", "Discount", "Menu", "ParkEx"}) d.add(empty, Json.obj("Cnt", 0, "Item", new JsonArray()));
        if (!d.has("Opi")) {
            d.add("Opi", Json.obj("gasStationId", "", "inputTime", "", "oilBrand", "", "gasBrand", "", "gasStationName", "",
                    "cwsh_yn", "N", "maint_yn", "N", "cvs_yn", "N", "clo_yn", "N", "lpg_yn", "N", "self_yn", "N", "sel24_yn", "N",
                    "truck_yn", "N", "oilCount", 0, "oilPrices", new JsonArray()));
        }
        c.json(200, d);
    }

    /** A picture that a place's "pics" list names (its URL under this server's root): the placeholder picture. */
    private void picture(Call c) throws Exception {
        for (JsonObject p : places) {
            for (JsonElement pic : Json.array(p, "pics")) {
                if (c.path.equals("/" + str(pic.getAsJsonObject(), "URL"))) {
                    c.send(200, "image/png", StubServer.resource("banner.png").readAllBytes());
                    return;
                }
            }
        }
        c.send(404, "text/plain", ("no such picture: " + c.path).getBytes(StandardCharsets.UTF_8));
    }

    /** Search-box recommendations: place names holding the typed text, best first. */
    private void recommend(Call c) throws Exception {
        String text = c.param("SchString", "").trim();
        int hits = Math.max(1, c.intParam("HitPerPage", 10));
        Map<String, Integer> names = new LinkedHashMap<>();
        for (JsonObject p : places) {
            String name = p.get("name").getAsString();
            if (!text.isEmpty() && matches(p, text)) names.put(name, 100 - nameRank(p, text) * 10);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(names.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray items = new JsonArray();
        for (int i = 0; i < ranked.size() && i < hits; i++) {
            items.add(Json.obj("SchStr", ranked.get(i).getKey(), "Point", ranked.get(i).getValue()));
        }
        c.json(200, Json.obj("TotCnt", items.size(), "Item", items));
    }

    /** Reverse geocoding: the address of the place nearest to the position. */
    private void geocode(Call c) throws Exception {
        double[] at = position(c);
        JsonObject nearest = null;
        if (at != null) for (JsonObject p : places) if (nearest == null || distance(p, at) < distance(nearest, at)) nearest = p;
        if (nearest == null) {
            c.json(200, Json.obj("SchType", c.intParam("SchType", 0), "TotCnt", 0, "ItemCnt", 0, "CurPgNo", 1, "Item", new JsonArray()));
            return;
        }
        String x = Double.toString(at[0]), y = Double.toString(at[1]);
        JsonObject item = Json.obj("PoiID", "0", "PoiStr", address(nearest), "PoiX", x, "PoiY", y, "EPoiX", x, "EPoiY", y,
                "LCodeNm", address(nearest), "HCodeNm", address(nearest), "LHCodeNm", address(nearest),
                "NAddrStr", str(nearest, "naddr"), "JibunStr", str(nearest, "jibun"), "BName", "",
                "Distance", Integer.toString((int) distance(nearest, at)), "SchTime", now(), "AddrCode", str(nearest, "addrcode"));
        c.json(200, Json.obj("SchType", c.intParam("SchType", 0), "TotCnt", 1, "ItemCnt", 1, "CurPgNo", 1, "Item", Json.arr(item)));
    }

    /** The region codes' version (the remote config's ver_regionhcode): the place file's. */
    String regionVersion() {
        return versions.get("link").getAsString();
    }

    /** Region codes (sido, then gungu) of the places' addresses; equal says whether the client's version is current. */
    private void regionCodes(Call c) throws Exception {
        Map<String, Map<String, Integer>> sidos = new LinkedHashMap<>();
        for (JsonObject p : places) {
            String code = str(p, "addrcode");
            sidos.computeIfAbsent(str(p, "sido"), k -> new LinkedHashMap<>()).put(str(p, "gugun"), Integer.parseInt(code.substring(0, 5)));
        }
        JsonArray sidoItems = new JsonArray(), gunguItems = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> sido : sidos.entrySet()) {
            int first = sido.getValue().values().iterator().next();
            sidoItems.add(Json.obj("regioncode", first / 1000, "subitemcount", sido.getValue().size(),
                    "gunguindex", gunguItems.size(), "sidoname", sido.getKey()));
            sido.getValue().forEach((gungu, code) -> gunguItems.add(Json.obj("regioncode", code, "gunguname", gungu, "sidoname", sido.getKey())));
        }
        int version = Integer.parseInt(regionVersion());
        c.json(200, Json.obj("equal", Integer.toString(version).equals(c.param("version")) ? 1 : 0, "version", version,
                "sidoitems", sidoItems, "gunguitems", gunguItems, "errorcode", "0", "isok", 1));
    }

    /**
     * The fuel files the version answer (SchType 28) names, one JSON file zipped: for link/link2 the
     * stations of the place file that sell fuel, each on its own link (its id); for prc/prc2 their prices.
     */
    private void fuelFile(Call c) throws Exception {
        String name = c.path.substring(c.path.lastIndexOf('/') + 1);
        boolean links = name.equals(str(versions, "link")) || name.equals(str(versions, "link2"));
        if (!links && !name.equals(str(versions, "prc")) && !name.equals(str(versions, "prc2"))) {
            c.send(404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray items = new JsonArray();
        for (JsonObject p : places) {
            if (!p.has("oil")) continue;
            int id = p.get("id").getAsInt();
            items.add(links ? Json.obj("lid", id, "item", Json.arr(Json.obj("pid", id, "oid", Integer.toString(id), "ob", str(p, "brand"), "gb", "G")))
                    : Json.obj("id", id, "prc", p.get("oil")));
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry(name + ".json"));
            zip.write(Json.obj("tcnt", items.size(), "item", items).toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        c.send(200, "application/zip", out.toByteArray());
    }

    // ---- matching

    static boolean matches(JsonObject p, String words) {
        String text = (str(p, "name") + " " + str(p, "cate") + " " + str(p, "brand") + " " + address(p) + " "
                + str(p, "naddr") + " " + str(p, "jibun")).toLowerCase(Locale.ROOT).replace(" ", "");
        for (String word : words.toLowerCase(Locale.ROOT).split("\\s+")) if (!word.isEmpty() && !text.contains(word)) return false;
        return true;
    }

    /** 0: the name starts with the words, 1: holds them, 2: only the rest does. */
    private static int nameRank(JsonObject p, String words) {
        String name = str(p, "name").replace(" ", ""), w = words.replace(" ", "");
        return name.startsWith(w) ? 0 : name.contains(w) ? 1 : 2;
    }

    private static boolean inCategory(JsonObject p, String category) {
        category = category.endsWith(" 전체") ? category.substring(0, category.length() - 3) : category; // "휴게소 전체": every rest area
        category = category.startsWith("#") ? category.substring(1) : category; // "#대형세차장": the places tagged 대형세차장
        return category.isEmpty() || category.equals("전체") || category.equals(str(p, "cate")) || category.equals(str(p, "brand"))
                || str(p, "cate").contains(category);
    }

    /** The request's position as {x, y} in degrees: the search centre, else the car's; null when none. */
    double[] position(Call c) {
        for (String[] keys : new String[][] {{"CurPosX", "CurPosY"}, {"CarPosX", "CarPosY"}, {"coordX", "coordY"}, {"PosX", "PosY"}}) {
            double x = coordinate(c.param(keys[0])), y = coordinate(c.param(keys[1]));
            if (x != 0 && y != 0) return new double[] {x, y};
        }
        return null;
    }

    static double coordinate(String value) {
        if (value == null || value.isBlank()) return 0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            // not a number: the encrypted form
        }
        try {
            byte[] data = new byte[value.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            String key = System.getProperty("stub.server.aeskey", "YOUR_AES_KEY_16B");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Double.parseDouble(new String(cipher.doFinal(data), StandardCharsets.UTF_8).replace("\0", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static double distance(JsonObject p, double[] at) {
        return meters(p.get("x").getAsDouble(), p.get("y").getAsDouble(), at[0], at[1]);
    }

    static double meters(double x1, double y1, double x2, double y2) {
        double dLat = Math.toRadians(y2 - y1), dLon = Math.toRadians(x2 - x1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(y1)) * Math.cos(Math.toRadians(y2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- answers

    /** The place's price of one fuel (1 gasoline, 2 diesel, 4 premium, 129 LPG); 0 when it sells none. */
    static int price(JsonObject p, int oil) {
        if (p.has("oil")) for (JsonElement e : p.getAsJsonArray("oil")) if (e.getAsJsonArray().get(0).getAsInt() == oil) return e.getAsJsonArray().get(1).getAsInt();
        return 0;
    }

    static String str(JsonObject p, String key) {
        return Json.str(p, key, "");
    }

    static String address(JsonObject p) {
        return str(p, "sido") + " " + str(p, "gugun") + " " + str(p, "dong");
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
    }

    /** How many places name this one as the complex they stand in. */
    private int buildings(String id) {
        int n = 0;
        for (JsonObject p : places) if (id.equals(str(p, "parent"))) n++;
        return n;
    }

    /** "Y" when the place's "has" list names the facility (car wash, repair, store, LPG, self, 24-hour self, truck), else "N". */
    private static String has(JsonObject p, String facility) {
        return p.has("has") && p.getAsJsonArray("has").contains(Json.of(facility)) ? "Y" : "N";
    }

    /**
     * One result item in the search server's field names, with oil prices, parking or chargers where the place has them, and
     * its entrances ("ents": name, x, y), each an item of the place's own id at the entrance's point.
     */
    JsonObject item(JsonObject p, double[] at) {
        String id = p.get("id").getAsString();
        double x = p.get("x").getAsDouble(), y = p.get("y").getAsDouble();
        JsonObject item = Json.obj("PoiID", id, "PoiStr", str(p, "name"), "AddrCode", str(p, "addrcode"),
                "PoiX", x, "PoiY", y, "EPoiX", x, "EPoiY", y, "SubPoiEx", buildings(id),
                "LCodeNm", address(p), "HCodeNm", address(p), "LHCodeNm", address(p), "NAddrStr", str(p, "naddr"),
                "JibunStr", str(p, "jibun"), "CateID", id.substring(0, 2), "CateTag", "#" + str(p, "cate"), "TelNum", str(p, "tel"),
                "EntType", "", "BName", "", "PName", "", "Distance", at == null ? 0 : (int) distance(p, at), "AddrType", 0,
                "SchTime", now(), "ResultID", id, "RoadPoi", 0, "EndFlag", 0, "RWR", 0, "OTCStr", "");
        // DExt 1: the place has extended detail (prices, parking, chargers, pictures, blogs or a web site) to load
        boolean ext = p.has("oil") || p.has("parking") || p.has("ev") || p.has("pics") || p.has("blogs") || p.has("url");
        item.add("Detail", Json.obj("DExt", ext ? 1 : 0, "Pnts", 0, "Repl", 0, "Cnt", 0, "Item", new JsonArray()));
        JsonArray ents = new JsonArray();
        for (JsonElement e : Json.array(p, "ents")) {
            JsonObject ent = p.deepCopy();
            ent.remove("ents");
            ent.addProperty("name", str(p, "name") + " " + e.getAsJsonArray().get(0).getAsString());
            ent.add("x", e.getAsJsonArray().get(1));
            ent.add("y", e.getAsJsonArray().get(2));
            ents.add(item(ent, at));
        }
        item.add("SubEntPois", Json.obj("TotCnt", ents.size(), "Item", ents));
        if (p.has("oil")) {
            JsonArray prices = p.getAsJsonArray("oil");
            item.add("Opi", Json.obj("gasStationId", id, "inputTime", now(), "oilBrand", str(p, "brand"), "gasBrand", "",
                    "gasStationName", str(p, "name"), "cwsh_yn", has(p, "cwsh"), "maint_yn", has(p, "maint"), "cvs_yn", has(p, "cvs"),
                    "clo_yn", "N", "lpg_yn", has(p, "lpg"), "self_yn", has(p, "self"), "sel24_yn", has(p, "sel24"),
                    "truck_yn", has(p, "truck"), "oilCount", prices.size(), "oilPrices", prices));
        }
        if (p.has("parking")) {
            JsonArray lot = p.getAsJsonArray("parking");
            int total = lot.get(0).getAsInt(), using = lot.get(1).getAsInt();
            item.add("ParkingLot", Json.obj("ParkingId", id, "inputTime", now(), "totalCnt", Integer.toString(total),
                    "usingCnt", Integer.toString(using), "availCnt", Integer.toString(total - using)));
        }
        if (p.has("ev")) {
            // fast chargers, fast ones free, slow chargers, slow ones free
            JsonArray ev = p.getAsJsonArray("ev");
            int fast = ev.get(0).getAsInt(), fastFree = ev.get(1).getAsInt(), slow = ev.get(2).getAsInt(), slowFree = ev.get(3).getAsInt();
            item.add("eCar", Json.obj("eSID", id, "eAID", id, "eAgency", str(p, "name"), "eCls", "DC", "eStat", "2",
                    "eFast", Json.arr("DC", Integer.toString(fast), "vacant"), "eSlow", Json.arr("AC", Integer.toString(slow)),
                    "eChTypes", Json.arr(1, 0, 1, 0, 0, 0, 0), "eStationRepresentativeStatus", Json.arr(fastFree > 0 ? 2 : 3, slowFree > 0 ? 2 : 3),
                    "inputTime", now(), "eFastChargerStatus", fastFree > 0 ? "충전가능" : "충전중",
                    "eFastChargerPossiCnt", Integer.toString(fastFree), "eFastChargerPossiCntTxt", fastFree + "/" + fast,
                    "eSlowChargerStatus", slowFree > 0 ? "충전가능" : "충전중",
                    "eSlowChargerPossiCnt", Integer.toString(slowFree), "eSlowChargerPossiCntTxt", slowFree + "/" + slow));
        }
        return item;
    }
}
