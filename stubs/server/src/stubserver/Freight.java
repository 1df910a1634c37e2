// Part of the stub server (stubs/server): the freight-order server (POST /fbs/{version}/{method}, JSON).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The order book (orders.json, dates counted from today; its offices) and the member's side of it: queries with
 * the request's filters, picks, dispatch applied and cancelled, assigned orders and their counts, the
 * member's own direct-trade orders (post, modify, cancel, re-register), membership, and what the
 * other methods save and query back per member (fbs.json names which method keeps which topic).
 * Every call needs the member's live access token (with or without "Bearer"). Answers open with
 * processing_time and status {code, message}; code 0 is success.
 */
final class Freight {
    private static final String OPEN = "open";

    private final StubServer server;
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<Long, String> state = new HashMap<>();       // forder_id -> "open" or the assigned member's number
    private final Map<Long, Long> assignedAt = new HashMap<>();
    private final List<JsonObject> direct = new ArrayList<>();      // the members' direct-trade orders
    private final Map<Long, Map<String, JsonObject>> topics = new HashMap<>();
    private final Map<Long, Integer> membership = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();  // the uploaded photos (documents, delivery signatures) by their path
    private final JsonObject table;
    private final JsonObject offices;                               // order_registry_type -> office name
    private int nextDirect = 7001;

    interface Method {
        JsonObject run(Members.Account member, JsonObject req) throws Exception;
    }

    private final Map<String, Method> methods = new LinkedHashMap<>();

    Freight(StubServer server) {
        this.server = server;
        JsonObject book = Json.read("orders.json").getAsJsonObject();
        offices = book.getAsJsonObject("offices");
        for (JsonElement e : book.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            orders.add(o);
            state.put(o.get("forder_id").getAsLong(), OPEN);
        }
        table = Json.read("fbs.json").getAsJsonObject();
    }

    void register() {
        server.route("POST", "/fbs/*", this::call);
        server.route("POST", "/fbs_order/*", this::call);
        server.route("POST", "/proc_ocr/*", this::call);
        // side channel for tests: what a member's requests left under a topic of the table's "store"
        server.route("GET", "/stub/kept", c -> {
            Members.Account m = server.members.accountByNo(Long.parseLong(c.param("member", "0")));
            JsonObject kept;
            synchronized (this) {
                kept = m == null ? null : topicsOf(m).get(c.param("topic", ""));
            }
            c.json(kept == null ? 404 : 200, kept == null ? new JsonObject() : kept);
        });
        server.route("GET", "/fbs/v1/report_temp_list/*", c -> reportsPage(c, "RedirectReportTempPage"));
        server.route("GET", "/fbs/v1/report_mypage_list/*", c -> reportsPage(c, "RedirectReportMyPageDetailPage"));
        server.route("GET", "/fbs/v1/report_mypage_detail/*", c -> reportsPage(c, null));
        methods.put("queryForders", this::queryForders);
        methods.put("queryForderDetail", (m, r) -> detail(m, r, "forder_info"));
        methods.put("pickForders", (m, r) -> log(m, "picks", r));
        methods.put("applyAssignForder", this::apply);
        methods.put("cancelAssignForder", this::cancel);
        methods.put("queryAssignForder", this::assigned);
        methods.put("queryAssignForderDetail", this::assignedDetail);
        methods.put("availableOfficeList", (m, r) -> offices());
        methods.put("queryMyForderCount", (m, r) -> answer(0, "success", "my_forder_count", mine(m).size()));
        methods.put("queryDirectOrderRegist", this::directPost);
        methods.put("queryDirectForders", this::directList);
        methods.put("queryDirectFordersDetail", (m, r) -> directAnswer(m, r, "forder_detail_result", false));
        methods.put("queryDirectReRegist", (m, r) -> directAnswer(m, r, "forder_detail_result", true));
        methods.put("queryDirectOrderModify", (m, r) -> directChange(m, r, "fee"));
        methods.put("queryDirectCancelOrder", (m, r) -> directChange(m, r, "화물취소"));
        methods.put("queryDirectCancelAssign", (m, r) -> directChange(m, r, "배차 전"));
        methods.put("queryDirectForderCount", (m, r) -> answer(0, "success", "unassigned_forder_count_result",
                Json.obj("unassigned_forder_count", countDirect(m, "배차 전"))));
        methods.put("queryMemberBaseInfo", (m, r) -> answer(0, "success", "member_baseinfo", baseInfo(m),
                "membership_state", membership.getOrDefault(m.no, 0), "member_registry_date", m.regDate.substring(0, 10).replace("-", ""), "member_name", m.userId));
        methods.put("joinMembership", (m, r) -> membership(m, 1));
        methods.put("cancelMembership", (m, r) -> membership(m, 0));
        methods.put("setVirtualAccountTermsAgree", (m, r) -> flag(m, "virtual_account_terms", 1));
        methods.put("checkVirtualAccountTermsAgree", (m, r) -> answer(0, "success", "is_agree", flagged(m, "virtual_account_terms")));
        methods.put("applyVirtualAccount", this::applyAccount);
        methods.put("inquiryDepositBalance", (m, r) -> answer(0, "success", "balance", 0, "deposit_bank_account",
                topicsOf(m).getOrDefault("virtual_account", Json.obj("bank_name", "", "account_num", "", "account_owner", ""))));
        methods.put("queryAgreeParty", (m, r) -> flag(m, "agree_party", 1));
        methods.put("queryCheckAgreeParty", (m, r) -> answer(0, "success", "is_agree_party", flagged(m, "agree_party") ? 2 : 1));  // 1: may trade, not agreed yet (TradeListScreen shows the agree popup); 2: agreed
        methods.put("queryDriverMobilePhone", (m, r) -> answer(0, "success", "mobile_phone", m.cellphone));
        methods.put("checkNicknameDuplication", this::nicknameFree);
        methods.put("checkMobileNumberDup", this::mobileNumberJoined);
        methods.put("request_ocr_vehicle_registration", this::readRegistration);
        methods.put("update_vehicle_registration", this::registerVehicle);
        server.tms.register(methods);
        server.locShare.register(methods);
    }

    private boolean knownInTable(String name) {
        for (String kind : new String[] {"store", "load", "log"}) {
            if (Json.child(table, kind).has(name)) return true;
        }
        return false;
    }

    private static String camelCase(String name) {
        StringBuilder out = new StringBuilder();
        boolean upper = false;
        for (char ch : name.toCharArray()) {
            if (ch == '_') upper = true;
            else { out.append(upper ? Character.toUpperCase(ch) : ch); upper = false; }
        }
        return out.toString();
    }

    private void call(Call c) throws Exception {
        String[] segments = c.path.split("/");
        String name = segments.length == 0 ? "" : segments[segments.length - 1];
        if (!methods.containsKey(name) && !knownInTable(name)) name = camelCase(name);  // RetrofitServiceFBS writes query_forders
        Members.Account member = server.members.account(c.token());
        if (member == null) {
            c.json(401, answer(-401, "access token missing or expired"));
            return;
        }
        JsonObject req = c.json();
        for (String part : new String[] {"make_report", "update_vehicle_reg", "upload_delivery_step_picture", "member_info", "request"}) {
            String text = c.partText(part);
            if (text != null && req.size() == 0) req = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
        }
        Method method = methods.get(name);
        JsonObject answer;
        synchronized (this) {
            for (String part : new String[] {"profileimage", "vehicle_reg_image", "path1"}) {
                byte[] image = c.part(part);
                if (image == null || image.length == 0) continue;
                String path = "fbs/pictures/" + member.no + "/" + pictures.size() + ".png";
                pictures.put(path, image);
                req.addProperty(part, path);
            }
            if (method != null) answer = method.run(member, req);
            else if (Json.child(table, "store").has(name)) answer = store(member, Json.str(Json.child(table, "store"), name, ""), req);
            else if (Json.child(table, "load").has(name)) answer = load(member, Json.child(Json.child(table, "load"), name));
            else if (Json.child(table, "log").has(name)) answer = log(member, Json.str(Json.child(table, "log"), name, ""), req);
            else answer = null;
        }
        if (answer == null) c.json(404, answer(-404, "no such method: " + name));
        else c.json(200, answer);
    }

    static JsonObject answer(int code, String message, Object... fields) {
        JsonObject o = Json.obj("processing_time", 1, "status", Json.status(code, message));
        for (int i = 0; i < fields.length; i += 2) o.add((String) fields[i], Json.of(fields[i + 1]));
        return o;
    }

    // ---- dates and routes

    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.KOREA).format(c.getTime());
    }

    /** When the order was registered: its "registered" minutes before now. */
    private static String registered(JsonObject o) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).format(System.currentTimeMillis() - o.get("registered").getAsLong() * 60_000);
    }

    /** A place's coordinates as the app reads them: [lon, lat] (the data holds [lat, lon]). */
    private static JsonArray coord(JsonObject o, String key) {
        JsonArray place = o.getAsJsonArray(key);
        return Json.arr(place.get(3).getAsDouble(), place.get(2).getAsDouble());
    }

    /** A coordinate pair as sent, [lat, lon] or [lon, lat], read as {lon, lat}; null when empty. */
    private static double[] lonLat(JsonArray pair) {
        if (pair == null || pair.size() < 2) return null;
        double a = pair.get(0).getAsDouble(), b = pair.get(1).getAsDouble();
        if (a == 0 && b == 0) return null;
        return a > 90 ? new double[] {a, b} : new double[] {b, a};
    }

    private static double km(JsonObject o) {
        JsonArray from = o.getAsJsonArray("loading"), to = o.getAsJsonArray("alight");
        return roadKm(Search.meters(from.get(3).getAsDouble(), from.get(2).getAsDouble(), to.get(3).getAsDouble(), to.get(2).getAsDouble()));
    }

    /** Road distance in km, taken as 1.3 times the straight line in metres. */
    private static double roadKm(double meters) {
        return meters * 1.3 / 1000;
    }

    /** The route as one segment, at 70 km/h. */
    private static JsonObject segment(JsonObject o) {
        return segment(km(o));
    }

    private static JsonObject segment(double km) {
        return Json.obj("duration", (int) (km / 70 * 3600), "distance", (int) (km * 1000), "tollfee", (int) km * 45 / 10 * 10,
                "fuelcost", (int) (km * 380));
    }

    /** A leg between the order's place (key) and a position sent, by segment's rules; empty when none was sent. */
    private static JsonObject leg(JsonObject o, String key, double[] at) {
        return segment(at == null ? 0 : roadKm(distanceTo(o, key, at)));
    }

    private static int profit(JsonObject o) {
        JsonObject s = segment(o);
        return o.get("freight_charge").getAsInt() - o.get("commission").getAsInt() - s.get("tollfee").getAsInt() - s.get("fuelcost").getAsInt();
    }

    private static String place(JsonObject o, String key, int index) {
        return o.getAsJsonArray(key).get(index).getAsString();
    }

    /** The offices that the book's orders name by their order_registry_type, 전체 (0: every office) first. */
    private JsonObject offices() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : offices.entrySet()) {
            int type = Integer.parseInt(e.getKey());
            boolean named = type == 0;
            for (JsonObject o : orders) named |= o.get("order_registry_type").getAsInt() == type;
            if (named) list.add(Json.obj("sort_seq", list.size(), "office_name", e.getValue().getAsString(), "order_registry_type", type));
        }
        return answer(0, "success", "offices", list);
    }

    /** An order in the list form (ForderQueryResults' and ForderItem's names). */
    private JsonObject item(JsonObject o) {
        return item(o, null, null);
    }

    /** The same, its first leg from here to the loading point and its last from the unloading point to dest. */
    private JsonObject item(JsonObject o, double[] here, double[] dest) {
        String freight = o.get("freight_info").toString();
        return Json.obj("seq_id", o.get("forder_id").getAsInt() % 10000, "forder_id", o.get("forder_id").getAsLong(),
                "rp_segment", Json.arr(leg(o, "loading", here), segment(o), leg(o, "alight", dest)), "popup_flag", 0, "profit_distance", (int) km(o), "estimated_profit", profit(o),
                "tag", o.get("is_urgent").getAsInt() == 1 ? "긴급" : "", "registry_date", registered(o),
                "operate_date", day(o.get("loading_day").getAsInt(), "yyyyMMdd"),
                "loading_loc_addr", place(o, "loading", 0), "loading_loc_addr_alias", place(o, "loading", 0),
                "loading_loc_addr_detail", place(o, "loading", 1), "loading_loc_coord", coord(o, "loading"),
                "alight_loc_addr", place(o, "alight", 0), "alight_loc_addr_alias", place(o, "alight", 0),
                "alight_loc_addr_detail", place(o, "alight", 1), "alight_loc_coord", coord(o, "alight"),
                "loading_date", day(o.get("loading_day").getAsInt(), "yyyyMMdd"), "loading_time", o.get("loading_time").getAsString(),
                "alight_date", day(o.get("alight_day").getAsInt(), "yyyyMMdd"), "alight_time", o.get("alight_time").getAsString(),
                "loading_method", o.get("loading_method").getAsString(), "alight_method", o.get("alight_method").getAsString(),
                "vehicle_type", o.get("vehicle_type").getAsString(), "vehicle_weight", o.get("vehicle_weight").getAsString(),
                "pay_type", o.get("pay_type").getAsString(), "freight_info", freight, "freight_charge", o.get("freight_charge").getAsInt(),
                "commission", o.get("commission").getAsInt(),
                "freight_charge_shipper", o.get("freight_charge").getAsInt() - o.get("commission").getAsInt(),
                "roundtrip", o.get("roundtrip").getAsInt(), "multi_loading", o.get("multi_loading").getAsString(),
                "order_registry_type", o.get("order_registry_type").getAsInt(), "insurance", o.get("insurance").getAsInt(),
                "is_urgent", o.get("is_urgent").getAsInt(), "rec_flag", 0);
    }

    /** An order in the detail form (ForderDetailInfo's names). */
    private JsonObject detailInfo(JsonObject o, Members.Account member) {
        JsonObject d = item(o);
        JsonObject s = segment(o);
        boolean mine = String.valueOf(member.no).equals(state.get(o.get("forder_id").getAsLong()));
        Long at = assignedAt.get(o.get("forder_id").getAsLong());
        for (String key : new String[] {"seq_id", "operate_date", "rec_flag"}) d.remove(key);
        d.addProperty("push_order_id", "P" + o.get("forder_id").getAsString());
        d.addProperty("shipper_id", o.get("forder_id").getAsInt() % 1000);
        d.addProperty("shipper_name", o.get("shipper").getAsString());
        d.addProperty("shipper_phone_num", mine ? o.get("shipper_phone").getAsString() : "");
        d.addProperty("profit_hour", s.get("duration").getAsInt() / 3600);
        d.addProperty("oil_cost", s.get("fuelcost").getAsInt());
        d.addProperty("assign_freight_date", at == null ? "" : new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(at));
        d.addProperty("assign_freight_time", at == null ? "" : new SimpleDateFormat("HH:mm", Locale.KOREA).format(at));
        d.addProperty("freight_weight", Json.str(o.getAsJsonObject("freight_info"), "weight", ""));
        d.addProperty("shipper_note", o.get("note").getAsString());
        d.addProperty("tollfee", s.get("tollfee").getAsInt());
        d.addProperty("shipper_manager_phone_num", mine ? o.get("shipper_phone").getAsString() : "");
        d.addProperty("is_enable_shipper_phone_num", mine);
        return d;
    }

    private JsonObject order(JsonObject req) {
        long id = Json.num(req, "forder_id", -1);
        for (JsonObject o : orders) if (o.get("forder_id").getAsLong() == id) return o;
        return null;
    }

    // ---- the order book

    private JsonObject queryForders(Members.Account m, JsonObject req) {
        JsonObject opt = Json.child(req, "search_option");
        JsonObject dinfo = Json.child(req, "vehicle_dinfo");
        double[] here = lonLat(Json.array(dinfo, "curr_loc_coord")), dest = lonLat(Json.array(dinfo, "dest_loc_coord"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders) {
            if (OPEN.equals(state.get(o.get("forder_id").getAsLong())) && passes(o, opt, here, dest)) found.add(o);
        }
        String sort = Json.str(opt, "sort_priority", "");
        // the list's keys: fare, newest registration, fare per km, the book's own order; else (가까운순, none) distance
        Comparator<JsonObject> order = sort.equals("운임높은")
                ? Comparator.comparingInt((JsonObject o) -> -o.get("freight_charge").getAsInt())
                : sort.equals("최신순")
                ? Comparator.comparingInt((JsonObject o) -> o.get("registered").getAsInt())
                : sort.equals("단가높은")
                ? Comparator.comparingDouble((JsonObject o) -> -o.get("freight_charge").getAsInt() / km(o))
                : sort.equals("추천순")
                ? (a, b) -> 0
                : Comparator.comparingDouble(o -> here == null ? 0 : distanceTo(o, "loading", here));
        found.sort(order);
        int max = (int) Json.num(opt, "max_count", 0);
        if (max > 0 && found.size() > max) found = found.subList(0, max);
        int perPage = Math.max(1, (int) Json.num(req, "count_per_page", 20)), page = Math.max(1, (int) Json.num(req, "page", 1));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * perPage; i < found.size() && i < page * perPage; i++) results.add(item(found.get(i), here, dest));
        return answer(0, "success", "query_forder_response_id", UUID.randomUUID().toString(), "forder_results", results,
                "page", page, "total_item_count", found.size(), "next_req_time", Long.toString(System.currentTimeMillis() + 60_000),
                "next_req_count", 1, "rec_noti_condition", Json.obj("init_delay_time", 10, "init_delay_time_on_rg", 30,
                        "req_time_interval", 60, "req_time_interval_on_rg", 120, "max_req_count", 5, "max_req_count_on_rg", 3,
                        "speedzero_flag", 1, "speedzero_flag_on_rg", 0, "k_start_dist", 5, "k_end_dist", 50, "popup_duration", 10),
                "exclusion_word_list", Json.array(opt, "exclusion_word_list"));
    }

    private static double distanceTo(JsonObject o, String key, double[] at) {
        JsonArray p = o.getAsJsonArray(key);
        return Search.meters(p.get(3).getAsDouble(), p.get(2).getAsDouble(), at[0], at[1]);
    }

    /** Whether a list names a value to filter by ("전체", and "자차" for the driver's own vehicle, filter nothing here). */
    private static boolean any(JsonArray list) {
        for (JsonElement e : list) if (!e.isJsonNull() && !e.getAsString().isEmpty() && !e.getAsString().equals("전체") && !e.getAsString().equals("자차")) return true;
        return false;
    }

    private static boolean listed(JsonArray list, String value) {
        for (JsonElement e : list) if (e.getAsString().replace(" ", "").equals(value.replace(" ", ""))) return true;
        return false;
    }

    private static boolean mentions(JsonArray list, String text) {
        for (JsonElement e : list) if (!e.getAsString().isEmpty() && text.contains(e.getAsString())) return true;
        return false;
    }

    /** Whether an address lies in one of the areas, each "sido/gungu" (gungu "전체": the whole sido). */
    private static boolean inArea(JsonArray areas, String address) {
        for (JsonElement e : areas) {
            String[] area = e.getAsString().split("/");
            if (address.contains(area[0]) && (area.length < 2 || area[1].equals("전체") || address.contains(area[1]))) return true;
        }
        return false;
    }

    /** Whether an order passes each filter that the search option sets (an empty or zero one passes all). */
    private boolean passes(JsonObject o, JsonObject opt, double[] here, double[] dest) {
        if (opt == null) return true;
        String loadingDate = Json.str(opt, "loading_date", ""), alightDate = Json.str(opt, "alight_date", "");
        if (!loadingDate.isEmpty() && !loadingDate.equals(day(o.get("loading_day").getAsInt(), "yyyyMMdd"))) return false;
        if (!alightDate.isEmpty() && !alightDate.equals(day(o.get("alight_day").getAsInt(), "yyyyMMdd"))) return false;
        if (Json.num(opt, "order_only_today", 0) == 1 && o.get("loading_day").getAsInt() != 0) return false;
        for (String[] f : new String[][] {{"pay_type", "pay_type"}, {"multi_loading", "multi_loading"}}) {
            String want = Json.str(opt, f[0], "");
            if (!want.isEmpty() && !want.equals("전체") && !want.equals(o.get(f[1]).getAsString())) return false;
        }
        if (o.get("freight_charge").getAsInt() < Json.num(opt, "min_charge", 0)) return false;
        if (Json.num(opt, "min_price_per_km", 0) > 0 && o.get("freight_charge").getAsInt() / Math.max(1, km(o)) < Json.num(opt, "min_price_per_km", 0)) return false;
        if (any(Json.array(opt, "weight")) && !listed(Json.array(opt, "weight"), o.get("vehicle_weight").getAsString())) return false;
        if (any(Json.array(opt, "vehicle_type_list")) && !listed(Json.array(opt, "vehicle_type_list"), o.get("vehicle_type").getAsString())) return false;
        if (any(Json.array(opt, "fav_area_loading")) && !inArea(Json.array(opt, "fav_area_loading"), place(o, "loading", 0))) return false;
        if (any(Json.array(opt, "fav_area_alight")) && !inArea(Json.array(opt, "fav_area_alight"), place(o, "alight", 0))) return false;
        if (mentions(Json.array(opt, "exclusion_word_list"), o.get("freight_info").toString() + o.get("note").getAsString() + o.get("shipper").getAsString())) return false;
        JsonArray types = Json.array(opt, "multi_order_registry_type");
        if (types.size() > 0 && !(types.size() == 1 && types.get(0).getAsInt() == 0)) {  // [0]: no office chosen
            boolean in = false;
            for (JsonElement t : types) in |= t.getAsInt() == o.get("order_registry_type").getAsInt();
            if (!in) return false;
        }
        long near = Json.num(opt, "radian_current_pos_loading", 0), far = Json.num(opt, "radian_target_pos_loading", 0);
        if (near > 0 && here != null && distanceTo(o, "loading", here) > near) return false;
        if (far > 0 && dest != null && distanceTo(o, "alight", dest) > far) return false;
        JsonArray area = Json.array(opt, "map_loc_coord");
        if (area.size() >= 2) {
            double[] a = lonLat(area.get(0).getAsJsonArray()), b = lonLat(area.get(1).getAsJsonArray());
            JsonArray p = o.getAsJsonArray("loading");
            double lon = p.get(3).getAsDouble(), lat = p.get(2).getAsDouble();
            if (a != null && b != null && (lon < Math.min(a[0], b[0]) || lon > Math.max(a[0], b[0])
                    || lat < Math.min(a[1], b[1]) || lat > Math.max(a[1], b[1]))) return false;
        }
        return true;
    }

    private JsonObject detail(Members.Account m, JsonObject req, String key) {
        JsonObject o = order(req);
        if (o == null) return answer(-1, "no such order");
        return answer(0, "success", key, detailInfo(o, m), "mtruck_id", m.no);
    }

    private JsonObject apply(Members.Account m, JsonObject req) {
        JsonObject o = order(req);
        if (o == null) return answer(-1, "no such order");
        long id = o.get("forder_id").getAsLong();
        if (!OPEN.equals(state.get(id))) return answer(-2, "already dispatched", "notice_assign_forder", "이미 배차된 화물입니다.");
        state.put(id, String.valueOf(m.no));
        assignedAt.put(id, System.currentTimeMillis());
        return answer(0, "success", "notice_assign_forder", "배차가 완료되었습니다. 화주 연락처: " + o.get("shipper_phone").getAsString());
    }

    private JsonObject cancel(Members.Account m, JsonObject req) {
        JsonObject o = order(req);
        if (o == null) return answer(-1, "no such order");
        long id = o.get("forder_id").getAsLong();
        if (!String.valueOf(m.no).equals(state.get(id))) return answer(-3, "not dispatched to this member", "notice_cancel_forder", "");
        state.put(id, OPEN);
        assignedAt.remove(id);
        return answer(0, "success", "notice_cancel_forder", "배차가 취소되었습니다.");
    }

    private List<JsonObject> mine(Members.Account m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) if (String.valueOf(m.no).equals(state.get(o.get("forder_id").getAsLong()))) list.add(o);
        return list;
    }

    private JsonObject added(JsonObject o) {
        long at = assignedAt.get(o.get("forder_id").getAsLong());
        return Json.obj("forder_delivery_state", 0, "real_loading_date", "", "real_loading_time", "", "real_alight_date", "",
                "real_alight_time", "", "assign_freight_date", new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(at),
                "assign_freight_time", new SimpleDateFormat("HH:mm", Locale.KOREA).format(at));
    }

    /** The member's dispatched orders whose loading date is in the asked range (yyyyMMdd or yyyy-MM-dd). */
    private JsonObject assigned(Members.Account m, JsonObject req) {
        String from = Json.str(req, "search_start_date", "").replace("-", ""), to = Json.str(req, "search_end_date", "").replace("-", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : mine(m)) {
            String date = day(o.get("loading_day").getAsInt(), "yyyyMMdd");
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) list.add(o);
        }
        int perPage = Math.max(1, (int) Json.num(req, "count_per_page", 20)), page = Math.max(1, (int) Json.num(req, "page_num", 1));
        JsonArray history = new JsonArray();
        int charge = 0, shipper = 0, profit = 0;
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i);
            charge += o.get("freight_charge").getAsInt();
            shipper += o.get("freight_charge").getAsInt() - o.get("commission").getAsInt();
            profit += profit(o);
            if (i >= (page - 1) * perPage && i < page * perPage) history.add(Json.obj("forder_item", item(o), "assign_forder_added_info", added(o)));
        }
        return answer(0, "success", "total_count", list.size(), "total_freight_charge", charge, "total_freight_charge_shipper", shipper,
                "total_expected_profit", profit, "assign_forder_history", history);
    }

    private JsonObject assignedDetail(Members.Account m, JsonObject req) {
        JsonObject o = order(req);
        if (o == null || !String.valueOf(m.no).equals(state.get(o.get("forder_id").getAsLong()))) return answer(-3, "not dispatched to this member");
        return answer(0, "success", "forder_detail_info", detailInfo(o, m), "assign_forder_added_info", added(o),
                "thumbnail_url_uploading", new JsonArray(), "thumbnail_url_uploading_sign", "", "thumbnail_url_alight", new JsonArray(),
                "thumbnail_url_alight_sign", "", "tax_invoice_state", 0, "accept_certi_state", 0,
                "order_registry_type", o.get("order_registry_type").getAsInt());
    }

    // ---- direct trade: the member's own orders

    private JsonObject directPost(Members.Account m, JsonObject r) {
        JsonObject d = Json.obj("order_seq", nextDirect++, "owner", m.no, "registry_date", day(0, "yyyy-MM-dd HH:mm"),
                "loading_loc_addr", Json.str(r, "LoadingLocation", ""), "loading_loc_addr_detail", Json.str(r, "LoadingLocationDetail", ""),
                "loading_loc_coord", Json.arr(Json.dbl(r, "LoadingLocationLongitude", 0), Json.dbl(r, "LoadingLocationLatitude", 0)),
                "loading_addr_code", Json.str(r, "LoadingAddrCode", ""),
                "alight_loc_addr", Json.str(r, "AlightLocation", ""), "alight_loc_addr_detail", Json.str(r, "AlightLocationDetail", ""),
                "alight_loc_coord", Json.arr(Json.dbl(r, "AlightLocationLongitude", 0), Json.dbl(r, "AlightLocationLatitude", 0)),
                "alight_addr_code", Json.str(r, "AlightAddrCode", ""), "status", "배차 전", "pay_type", Json.str(r, "FeePayType", ""),
                "freight_charge", (int) Json.num(r, "TransportFee", 0), "goods", Json.str(r, "GoodName", ""), "memo", Json.str(r, "Memo", ""),
                "shipper_manager_telephone", Json.str(r, "ManagerTelephone", ""), "loading_method", Json.str(r, "LoadingMethod", ""),
                "alight_method", Json.str(r, "AlightMethod", ""), "loading_date", Json.str(r, "LoadingDate", ""),
                "loading_time", time(r, "Loading"), "alight_date", Json.str(r, "AlightDate", ""),
                "alight_time", time(r, "Alight"), "vehicle_type", Json.str(r, "VehicleType", ""),
                "vehicle_weight", Json.str(r, "VehicleWeight", ""), "multi_loading", Json.str(r, "MultiLoading", ""));
        direct.add(d);
        return answer(0, "success", "order_seq", d.get("order_seq").getAsInt());
    }

    /** A posted time (hh:mm of its half day, "오전" or "오후") as the 24-hour time the app reads: 오후 01:30 is 13:30. */
    private static String time(JsonObject r, String prefix) {
        String t = Json.str(r, prefix + "Time", "");
        return !"오후".equals(Json.str(r, prefix + "TimeDivision", "")) ? t
                : String.format("%02d%s", Integer.parseInt(t.substring(0, 2)) % 12 + 12, t.substring(2));
    }

    private JsonObject directOrder(Members.Account m, JsonObject req) {
        long seq = Json.num(req, "OrderID", -1);
        for (JsonObject d : direct) if (d.get("order_seq").getAsLong() == seq && d.get("owner").getAsLong() == m.no) return d;
        return null;
    }

    private static JsonObject noDriver() {
        return Json.obj("driver_name", "", "driver_telepone", "", "vehicle_number", "", "vehicle_type", "", "vehicle_weight", "");
    }

    private static JsonObject listForm(JsonObject d) {
        JsonObject o = d.deepCopy();
        for (String key : new String[] {"owner", "loading_addr_code", "alight_addr_code", "memo", "loading_method", "alight_method",
                "loading_date", "loading_time", "alight_date", "alight_time", "vehicle_type", "vehicle_weight", "multi_loading"}) o.remove(key);
        String text = d.get("loading_loc_addr").getAsString() + " → " + d.get("alight_loc_addr").getAsString() + " "
                + d.get("goods").getAsString() + " " + d.get("freight_charge").getAsInt() + "원";
        o.addProperty("message_share", text);
        o.addProperty("message_share_url", "web/direct-order/" + d.get("order_seq").getAsInt());
        o.addProperty("message_send_to_driver", text);
        o.addProperty("message_copy_driver", text);
        o.addProperty("message_send_to_shipper_manager", text);
        o.add("driver_info", noDriver());
        return o;
    }

    /** The member's direct orders in the date range, of the asked status ("접수", "배차", "화물취소"; anything else: all). */
    private JsonObject directList(Members.Account m, JsonObject req) {
        String status = Json.str(req, "search_status", "");
        String from = Json.str(req, "search_start_date", "").replace("-", ""), to = Json.str(req, "search_end_date", "").replace("-", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : direct) {
            String date = d.get("registry_date").getAsString().substring(0, 10).replace("-", "");
            if (d.get("owner").getAsLong() != m.no || (!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) continue;
            String s = d.get("status").getAsString();
            boolean wanted = status.equals("접수") ? s.equals("배차 전") : status.equals("배차") ? s.equals("배차완료")
                    : status.equals("화물취소") ? s.equals("화물취소") : true;
            if (wanted) list.add(d);
        }
        int perPage = Math.max(1, (int) Json.num(req, "count_per_page", 20)), page = Math.max(1, (int) Json.num(req, "page_num", 1));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * perPage; i < list.size() && i < page * perPage; i++) results.add(listForm(list.get(i)));
        return answer(0, "success", "count_info", Json.obj("total_item_count", list.size(), "before_allocation_count", countDirect(m, "배차 전"),
                "allocation_count", countDirect(m, "배차완료"), "order_cancel_count", countDirect(m, "화물취소")), "forder_results", results);
    }

    private int countDirect(Members.Account m, String status) {
        int n = 0;
        for (JsonObject d : direct) if (d.get("owner").getAsLong() == m.no && d.get("status").getAsString().equals(status)) n++;
        return n;
    }

    private JsonObject directAnswer(Members.Account m, JsonObject req, String key, boolean reRegister) {
        JsonObject d = directOrder(m, req);
        if (d == null) return answer(-1, "no such order");
        JsonObject o = d.deepCopy();
        o.remove("owner");
        if (reRegister) {
            for (String k : new String[] {"registry_date", "status"}) o.remove(k);
            o.addProperty("freight_charge", Integer.toString(d.get("freight_charge").getAsInt()));
        } else {
            for (String k : new String[] {"loading_addr_code", "alight_addr_code"}) o.remove(k);
            o.addProperty("is_enable_modify", d.get("status").getAsString().equals("배차 전"));
            JsonArray from = d.getAsJsonArray("loading_loc_coord"), to = d.getAsJsonArray("alight_loc_coord");
            o.add("rp_segment", segment(roadKm(Search.meters(from.get(0).getAsDouble(), from.get(1).getAsDouble(),
                    to.get(0).getAsDouble(), to.get(1).getAsDouble()))));
            o.add("driver_info", noDriver());
        }
        return answer(0, "success", key, o);
    }

    private JsonObject directChange(Members.Account m, JsonObject req, String change) {
        JsonObject d = directOrder(m, req);
        if (d == null) return answer(-1, "no such order");
        String status = d.get("status").getAsString();
        if (change.equals("fee")) {
            if (!status.equals("배차 전")) return answer(-2, "only an order before dispatch can change");
            d.addProperty("freight_charge", (int) Json.num(req, "TransportFee", d.get("freight_charge").getAsInt()));
        } else if (change.equals("화물취소")) {
            if (status.equals("화물취소")) return answer(-2, "already cancelled");
            d.addProperty("status", change);
        } else {
            if (!status.equals("배차완료")) return answer(-2, "not dispatched");
            d.addProperty("status", change);
        }
        return answer(0, "success");
    }

    // ---- membership and what the member keeps

    JsonObject baseInfo(Members.Account m) {
        return Json.obj("login_id", m.userId, "mtruck_id", m.no, "navi_user_id", 0, "fbp_member_id", m.no,
                "fbp_member_type", "driver", "version", "v1");
    }

    private JsonObject membership(Members.Account m, int joined) {
        membership.put(m.no, joined);
        return answer(0, "success", "member_info", baseInfo(m));
    }

    private Map<String, JsonObject> topicsOf(Members.Account m) {
        return topics.computeIfAbsent(m.no, k -> new HashMap<>());
    }

    /** Keeps the request's fields (less member_info and request_id) under a topic; "a>b" appends field a to list b. */
    private JsonObject store(Members.Account m, String topic, JsonObject req) {
        String[] spec = topic.split(":");
        JsonObject kept = topicsOf(m).computeIfAbsent(spec[0], k -> new JsonObject());
        if (spec.length > 1) {
            String[] move = spec[1].split(">");
            JsonArray list = kept.has(move[1]) ? kept.getAsJsonArray(move[1]) : new JsonArray();
            list.add(req.get(move[0]));
            kept.add(move[1], list);
        } else {
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (!e.getKey().equals("member_info") && !e.getKey().equals("request_id")) kept.add(e.getKey(), e.getValue());
            }
        }
        return answer(0, "success");
    }

    /** Answers with the fields kept under a topic, over the defaults the table gives. */
    private JsonObject load(Members.Account m, JsonObject spec) {
        JsonObject a = answer(0, "success");
        JsonObject defaults = Json.child(spec, "defaults");
        if (defaults != null) defaults.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        JsonObject kept = topicsOf(m).get(Json.str(spec, "topic", ""));
        if (kept != null) kept.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        JsonObject count = Json.child(spec, "count");
        if (count != null) {
            JsonObject logs = topicsOf(m).get(Json.str(count, "topic", ""));
            a.addProperty(Json.str(count, "as", "count"), logs == null ? 0 : Json.array(logs, "entries").size());
        }
        return a;
    }

    private JsonObject flag(Members.Account m, String topic, int value) {
        topicsOf(m).put(topic, Json.obj("value", value));
        return answer(0, "success");
    }

    /** The member's deposit account, opened once the virtual-account terms are agreed (the same one on a second call). */
    private JsonObject applyAccount(Members.Account m, JsonObject req) {
        if (!flagged(m, "virtual_account_terms")) return answer(2, "virtual account terms not agreed");
        JsonObject account = topicsOf(m).computeIfAbsent("virtual_account", k -> Json.obj("bank_name", "기업은행",
                "account_num", String.format("562-%06d-01-%03d", m.no % 1000000, m.no % 1000), "account_owner", m.userId));
        return answer(0, "success", "account_info", account);
    }

    private boolean flagged(Members.Account m, String topic) {
        JsonObject kept = topicsOf(m).get(topic);
        return kept != null && Json.num(kept, "value", 0) == 1;
    }

    /** The photo as an image (null when the bytes are no image this server can decode). */
    private java.awt.image.BufferedImage picture(String path) {
        byte[] bytes = path == null ? null : pictures.get(path);
        try {
            return bytes == null || bytes.length == 0 ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * The registration photo's OCR: a photo that decodes is kept and its path given back; this
     * server reads no printed text, so the number and owner come back empty for the member to type.
     */
    private JsonObject readRegistration(Members.Account m, JsonObject req) {
        String path = Json.str(req, "profileimage", null);
        if (picture(path) == null) return answer(313, "사진을 인식할 수 없습니다");
        return answer(0, "success", "vehicle_reg", Json.obj("vehicle_number", "", "vehicle_owner", "", "owner_id", "", "picture_path", path));
    }

    /** Keeps the sent registration (its number, owner and state) with its photo as the member's vehicle_reg. */
    private JsonObject registerVehicle(Members.Account m, JsonObject req) {
        JsonObject reg = Json.child(req, "vehicle_reg");
        String path = Json.str(req, "vehicle_reg_image", null);
        if (reg == null || picture(path) == null) return answer(313, "사진을 인식할 수 없습니다");
        reg = reg.deepCopy();
        reg.addProperty("picture_path", path);
        topicsOf(m).computeIfAbsent("biz", k -> new JsonObject()).add("vehicle_reg", reg);
        return answer(0, "success");
    }

    /** Whether the number is the cellphone of a member who has joined the freight service. */
    private JsonObject mobileNumberJoined(Members.Account m, JsonObject req) {
        String number = Json.str(req, "mobile_number", "");
        boolean joined = false;
        for (Map.Entry<Long, Integer> e : membership.entrySet()) {
            Members.Account a = e.getValue() > 0 ? server.members.accountByNo(e.getKey()) : null;
            joined |= a != null && number.equals(a.cellphone);
        }
        return answer(0, "success", "mobile_number_dup_result", joined);
    }

    /** Code 0 when no other member keeps the asked nickname, -1 when one does. */
    private JsonObject nicknameFree(Members.Account m, JsonObject req) {
        String wanted = Json.str(req, "nickname", "");
        for (Map.Entry<Long, Map<String, JsonObject>> e : topics.entrySet()) {
            JsonObject kept = e.getValue().get("nickname");
            if (e.getKey() != m.no && kept != null && wanted.equals(Json.str(kept, "nickname", null))) return answer(-1, "nickname taken");
        }
        return answer(0, "nickname free");
    }

    /** The entries of one of the member's logs. */
    synchronized List<JsonObject> entries(Members.Account m, String topic) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject kept = topicsOf(m).get(topic);
        if (kept != null) for (JsonElement e : Json.array(kept, "entries")) list.add(e.getAsJsonObject());
        return list;
    }

    /** Appends the request to the member's log of that kind. */
    JsonObject log(Members.Account m, String topic, JsonObject req) {
        JsonObject kept = topicsOf(m).computeIfAbsent(topic, k -> Json.obj("entries", new JsonArray()));
        kept.getAsJsonArray("entries").add(req);
        return answer(0, "success");
    }

    /** The member's reports (make_report, kept in order): a list whose entries open through the bridge method, or one report by its index. */
    private void reportsPage(Call c, String open) throws Exception {
        Members.Account member = server.members.account(c.token());
        if (member == null) {
            c.json(401, answer(-401, "access token missing or expired"));
            return;
        }
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        StringBuilder body = new StringBuilder();
        synchronized (this) {
            JsonObject kept = topicsOf(member).get("reports");
            JsonArray entries = kept == null ? new JsonArray() : kept.getAsJsonArray("entries");
            for (int i = 0; i < entries.size(); i++) {
                if (open == null && !id.equals(Integer.toString(i))) continue;
                JsonObject r = entries.get(i).getAsJsonObject();
                body.append("<p class=\"report\">").append(Community.escape(Json.str(r, "contents", ""))).append("</p>");
                if (open != null) body.append(Community.button("보기", open, Integer.toString(i)));
                else body.append("<p>").append(Community.escape(String.valueOf(r.get("report_point")))).append("</p>");
            }
        }
        c.html(Community.page(open == null ? "제보 상세" : "내 제보", body.length() == 0 ? "<p>제보가 없습니다</p>" : body.toString()));
    }
}
