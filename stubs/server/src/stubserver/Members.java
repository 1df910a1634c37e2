// Part of the stub server (stubs/server): sign-up, sign-in, SMS codes and tokens (a plain stand-in for
// the member service), and what is kept per member: privacy, vehicle, client config, my places, the
// driving-score agreement and the drives it scores.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Accounts are the ones that sign up here: by phone (verified by an SMS code, with a password that
 * sign-in checks) or through a provider (signinLoc and user id). Sign-in issues an access token (ttl
 * from the setting stub.server.tokenTtlMs, default one hour) and a refresh token; calls under /rest/o/
 * need a live access token. The SMS code is random and is sent nowhere but to the side channel
 * GET /stub/sms?cellphone=... Errors answer {"error":{"code":N,...}} with the codes the app's popups
 * know: -2 no such member (at sign-in also a wrong password), -3 bad number, -4 expired (at sign-in:
 * signed in on another device), -5 wrong code or passwords that differ, -7 number already a member,
 * -8 number not a member.
 */
final class Members {
    static final class Account {
        long no;
        String signinLoc, userId, userIdType, passwd, email = "", cellphone = "", ssaid = "", regDate;
        boolean platform;
        String dscoreAgree = "N";
        int drives;
        final JsonArray driveLog = new JsonArray();      // one entry a finished drive: day, minutes, metres, speed
        JsonObject vehicle, clientConfig;
    }

    private static final class Session {
        final Account account;
        final long expires;
        final String ssaid;     // the device signed in

        Session(Account account, long expires, String ssaid) {
            this.account = account;
            this.expires = expires;
            this.ssaid = ssaid;
        }
    }

    private static final class Sms {
        final String code, loc;
        final long expires;
        boolean verified;

        Sms(String code, String loc, long expires) {
            this.code = code;
            this.loc = loc;
            this.expires = expires;
        }
    }

    private static final long SMS_TTL = 180_000, REFRESH_TTL = 14L * 24 * 3_600_000;

    private final StubServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Session> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> places = new HashMap<>();
    private long nextNo = 1001, nextPlace = 1;

    Members(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "/rest/sms", c -> sendSms(c, false));
        server.route("POST", "/rest/o/sms", c -> sendSms(c, true));
        server.route("GET", "/rest/sms", c -> checkSms(c, false));
        server.route("GET", "/rest/o/sms", c -> checkSms(c, true));
        server.route("POST", "/rest/member-itself", this::phoneSignUp);
        server.route("POST", "/rest/member", this::ssoSignUp);
        server.route("POST", "/rest/login-itself", this::phoneSignIn);
        server.route("POST", "/rest/login", this::ssoSignIn);
        server.route("POST", "/rest/login-itself/valid", c -> isMember(c, true));
        server.route("POST", "/rest/login/valid", c -> isMember(c, false));
        server.route("POST", "/rest/login/token", this::refresh);
        server.route("POST", "/rest/o/logout", this::logout);
        server.route("POST", "/rest/member-itself/pwreset", this::resetPassword);
        server.route("GET", "/rest/o/member-privacy", c -> member(c, a -> Json.obj("cellphone", a.cellphone, "email", a.email)));
        server.route("GET", "/rest/o/member-cellphone", c -> member(c, a -> Json.obj("isCellphone", !a.cellphone.isEmpty(), "cellphone", a.cellphone)));
        server.route("POST", "/rest/o/member-cellphone", this::changeCellphone);
        server.route("POST", "/rest/o/member-email", c -> member(c, a -> {
            a.email = Json.str(c.json(), "email", a.email);
            return ok();
        }));
        server.route("GET", "/rest/o/member-vehicle", c -> member(c, a -> Json.obj("isOwner", a.vehicle != null, "vehicle", a.vehicle)));
        server.route("POST", "/rest/o/member-vehicle", c -> member(c, a -> {
            a.vehicle = c.json();
            return ok();
        }));
        server.route("POST", "/rest/o/member-delete", c -> member(c, a -> {
            synchronized (this) {
                accounts.values().remove(a);
                tokens.values().removeIf(s -> s.account == a);
                refreshTokens.values().removeIf(s -> s.account == a);
            }
            return Json.obj("result", true);
        }));
        server.route("GET", "/rest/clientConfig/getConfig", this::clientConfig);
        server.route("POST", "/rest/o/clientConfig/save", c -> member(c, a -> {
            a.clientConfig = c.json();
            return Json.obj("resultCode", "0", "resultMessage", "success");
        }));
        server.route("GET", "/rest/o/platform/duplicate-cellphone", this::duplicateCellphone);
        server.route("POST", "/rest/o/platform", c -> member(c, a -> {
            a.platform = true;
            return ok();
        }));
        server.route("POST", "/rest/o/platform/cellphone", c -> member(c, a -> {
            a.cellphone = Json.str(c.json(), "cellphone", a.cellphone);
            return ok();
        }));
        server.route("POST", "/rest/o/platform/ssaid", c -> member(c, a -> {
            a.ssaid = Json.str(c.json(), "ssaid", a.ssaid);
            return ok();
        }));
        server.route("POST", "/rest/o/platform-delete", c -> member(c, a -> {
            a.platform = false;
            return ok();
        }));
        server.route("POST", "/rest/o/drivingScore/agreeTerms", c -> member(c, a -> {
            a.dscoreAgree = "Y";
            return Json.obj("resultCode", "00", "resultMessage", "success");
        }));
        server.route("POST", "/rest/o/drivingScore/cancelService", c -> member(c, a -> {
            a.dscoreAgree = "N";
            return Json.obj("resultCode", "00", "resultMessage", "success");
        }));
        server.route("POST", "/rest/o/drivingScore/serviceStatus", c -> member(c, a ->
                Json.obj("agreeYN", a.dscoreAgree, "resultCode", "00", "resultMessage", "success")));
        server.route("POST", "/rest/o/drivingScore/startDrive", c -> member(c, a -> drive(a, true, c.json())));
        server.route("POST", "/rest/o/drivingScore/endDrive", c -> member(c, a -> drive(a, false, c.json())));
        server.route("POST", "/rest/o/drivingScore/summary", c -> member(c, a -> Json.obj("resultCode", "00", "resultMessage", "success",
                "drivingScore", Json.obj("distance", (int) total(a, "", "distance"), "score", score(a, "")))));
        server.route("POST", "/rest/drivingInfo/monthly", c -> member(c, a -> drivingInfo(a, month())));
        server.route("POST", "/rest/drivingInfo/daily", c -> member(c, a -> drivingInfo(a, today())));
        server.route("GET", "/v/o/safe-score/status.do", c -> scorePage(c, ""));
        server.route("GET", "/v/o/safe-score/monthly.do", c -> scorePage(c, month()));
        for (String myplace : new String[] {"", "_truck"}) {
            server.route("POST", "/regMyplace" + myplace + ".jsp", this::regPlace);
            server.route("POST", "/checkMyplace" + myplace + ".jsp", this::checkPlaces);
            server.route("POST", "/modifyMyplace" + myplace + ".jsp", this::modifyPlace);
            server.route("POST", "/delMyplace" + myplace + ".jsp", this::deletePlaces);
        }
    }

    interface MemberJob {
        JsonObject run(Account account) throws Exception;
    }

    /** Runs a job for the member whose live token the request carries, else answers 401. */
    private void member(Call c, MemberJob job) throws Exception {
        Account a = account(c.token());
        if (a == null) {
            error(c, 401, -4, "access token missing or expired");
            return;
        }
        JsonObject answer;
        synchronized (this) {
            answer = job.run(a);
        }
        c.json(200, answer);
    }

    /** The account a live access token belongs to, or null. */
    synchronized Account account(String token) {
        Session s = token == null ? null : tokens.get(token);
        if (s == null || s.expires < System.currentTimeMillis() || !accounts.containsValue(s.account)) return null;
        return s.account;
    }

    synchronized Account accountByNo(long no) {
        for (Account a : accounts.values()) if (a.no == no) return a;
        return null;
    }

    private static JsonObject ok() {
        return Json.obj("result", Json.obj("code", 0, "message", "success"));
    }

    private static void error(Call c, int status, int code, String message) throws Exception {
        c.json(status, Json.obj("error", Json.obj("code", code, "message", message)));
    }

    // ---- SMS

    private static boolean validPhone(String phone) {
        return phone != null && phone.matches("01[0-9]{8,9}");
    }

    private void sendSms(Call c, boolean signedIn) throws Exception {
        if (signedIn && account(c.token()) == null) {
            error(c, 401, -4, "access token missing or expired");
            return;
        }
        String phone = c.param("cellphone", "").replace("-", ""), loc = c.param("loc", "");
        if (!validPhone(phone)) {
            error(c, 400, -3, "invalid cellphone number");
            return;
        }
        boolean member;
        synchronized (this) {
            member = accounts.containsKey("phone:" + phone);
        }
        if (loc.equals("signup") && member) {
            error(c, 409, -7, "cellphone already a member");
            return;
        }
        if (loc.equals("pwreset") && !member) {
            error(c, 404, -8, "cellphone not a member");
            return;
        }
        String code = String.format(Locale.ROOT, "%06d", StubServer.RANDOM.nextInt(1_000_000));
        synchronized (this) {
            sms.put(phone, new Sms(code, loc, System.currentTimeMillis() + SMS_TTL));
        }
        c.json(200, Json.obj("result", true));
    }

    private void checkSms(Call c, boolean signedIn) throws Exception {
        if (signedIn && account(c.token()) == null) {
            error(c, 401, -4, "access token missing or expired");
            return;
        }
        String phone = c.param("cellphone", "").replace("-", "");
        synchronized (this) {
            Sms sent = sms.get(phone);
            if (sent == null || sent.expires < System.currentTimeMillis()) {
                error(c, 400, -4, "code expired");
                return;
            }
            if (!sent.code.equals(c.param("authno"))) {
                error(c, 400, -5, "wrong code");
                return;
            }
            sent.verified = true;
        }
        c.json(200, Json.obj("result", true));
    }

    /** Consumes the verified code of a number (for the given purpose), true when there was one. */
    private synchronized boolean useVerified(String phone, String loc) {
        Sms sent = sms.get(phone);
        if (sent == null || !sent.verified || !sent.loc.equals(loc)) return false;
        sms.remove(phone);
        return true;
    }

    /** The side channel: the code last sent to a number, for tests. */
    synchronized JsonObject smsSideChannel(String phone) {
        Sms sent = phone == null ? null : sms.get(phone.replace("-", ""));
        return sent == null ? new JsonObject() : Json.obj("cellphone", phone, "loc", sent.loc, "authno", sent.code);
    }

    // ---- sign-up, sign-in, tokens

    private void phoneSignUp(Call c) throws Exception {
        JsonObject req = c.json();
        String phone = Json.str(req, "userId", ""), passwd = Json.str(req, "passwd", "");
        synchronized (this) {
            if (accounts.containsKey("phone:" + phone)) {
                error(c, 409, -7, "cellphone already a member");
                return;
            }
        }
        if (passwd.isEmpty() || !passwd.equals(Json.str(req, "cpasswd", ""))) {
            error(c, 400, -5, "passwords differ");
            return;
        }
        if (!useVerified(phone, "signup")) {
            error(c, 400, -5, "cellphone not verified");
            return;
        }
        Account a = create("phone:" + phone, req);
        a.passwd = passwd;
        a.cellphone = phone;
        a.email = Json.str(req, "email", "");
        c.json(200, ok());
    }

    private void ssoSignUp(Call c) throws Exception {
        JsonObject req = c.json();
        String key = Json.str(req, "signinLoc", "") + ":" + Json.str(req, "userId", "");
        synchronized (this) {
            if (accounts.containsKey(key)) {
                c.json(200, Json.obj("result", Json.obj("code", 1, "message", "already a member")));
                return;
            }
        }
        Account a = create(key, req);
        a.cellphone = Json.str(req, "cellphone", "");
        c.json(200, ok());
    }

    private synchronized Account create(String key, JsonObject req) {
        Account a = new Account();
        a.no = nextNo++;
        a.signinLoc = Json.str(req, "signinLoc", "");
        a.userId = Json.str(req, "userId", "");
        a.userIdType = Json.str(req, "userIdType", "");
        a.ssaid = Json.str(req, "ssaid", "");
        a.dscoreAgree = Json.str(req, "dscoreAgree", "N");
        a.regDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date());
        accounts.put(key, a);
        return a;
    }

    private void phoneSignIn(Call c) throws Exception {
        JsonObject req = c.json();
        Account a;
        synchronized (this) {
            a = accounts.get("phone:" + Json.str(req, "userId", ""));
        }
        if (a == null) {
            error(c, 404, -2, "no such member");
        } else if (!a.passwd.equals(Json.str(req, "passwd", null))) {
            error(c, 401, -2, "wrong password");
        } else {
            signedIn(c, a, req);
        }
    }

    private void ssoSignIn(Call c) throws Exception {
        JsonObject req = c.json();
        Account a;
        synchronized (this) {
            a = accounts.get(Json.str(req, "signinLoc", "") + ":" + Json.str(req, "userId", ""));
        }
        if (a == null) error(c, 404, -2, "no such member");
        else signedIn(c, a, req);
    }

    /**
     * One device at a time: while the member is signed in on another device (ssaid), sign-in answers
     * -4 until the request acknowledges it (syncAccessAck), which signs the other device out.
     */
    private void signedIn(Call c, Account a, JsonObject req) throws Exception {
        long ttl = ttl(), now = System.currentTimeMillis();
        String access = newToken(), refresh = newToken(), ssaid = Json.str(req, "ssaid", "");
        synchronized (this) {
            boolean elsewhere = false;
            for (Session s : tokens.values()) elsewhere |= s.account == a && s.expires >= now && !s.ssaid.equals(ssaid);
            if (elsewhere && !(req.has("syncAccessAck") && req.get("syncAccessAck").getAsBoolean())) {
                error(c, 409, -4, "signed in on another device");
                return;
            }
            tokens.values().removeIf(s -> s.account == a && !s.ssaid.equals(ssaid));
            refreshTokens.values().removeIf(s -> s.account == a && !s.ssaid.equals(ssaid));
            tokens.put(access, new Session(a, now + ttl, ssaid));
            refreshTokens.put(refresh, new Session(a, now + REFRESH_TTL, ssaid));
        }
        c.setHeader("Authorization", "Bearer " + access);
        c.json(200, Json.obj("user", Json.obj("userUnique", "mtruck" + a.no, "userDisplayId", a.userId, "signinLoc", a.signinLoc,
                "accessToken", access, "accessTokenExpiresIn", ttl, "refreshToken", refresh, "refreshTokenExpiresIn", REFRESH_TTL,
                "tokenType", "Bearer", "currentTime", now, "isInAppFree", false, "regDate", a.regDate)));
    }

    private void isMember(Call c, boolean phone) throws Exception {
        JsonObject req = c.json();
        String key = phone ? "phone:" + Json.str(req, "userId", "") : Json.str(req, "signinLoc", "") + ":" + Json.str(req, "userId", "");
        boolean member;
        synchronized (this) {
            member = accounts.containsKey(key);
        }
        c.json(200, Json.obj("user", member));
    }

    private void refresh(Call c) throws Exception {
        String refresh = Json.str(c.json(), "refreshToken", "");
        long now = System.currentTimeMillis(), ttl = ttl();
        String access = newToken();
        synchronized (this) {
            Session s = refreshTokens.get(refresh);
            if (s == null || s.expires < now || !accounts.containsValue(s.account)) {
                error(c, 401, -4, "refresh token expired");
                return;
            }
            tokens.put(access, new Session(s.account, now + ttl, s.ssaid));
        }
        c.setHeader("Authorization", "Bearer " + access);
        c.json(200, Json.obj("accessToken", access, "accessTokenExpiresIn", ttl, "tokenType", "Bearer", "currentTime", now));
    }

    private void logout(Call c) throws Exception {
        member(c, a -> {
            tokens.remove(c.token());
            return Json.obj("result", true);
        });
    }

    private void resetPassword(Call c) throws Exception {
        JsonObject req = c.json();
        String phone = Json.str(req, "userId", ""), passwd = Json.str(req, "passwd", "");
        Account a;
        boolean signedIn;
        synchronized (this) {
            a = accounts.get("phone:" + phone);
            // the profile's change comes from a signed-in member, without a token (the call carries none)
            signedIn = tokens.values().stream().anyMatch(s -> s.account == a);
        }
        if (a == null) {
            error(c, 404, -8, "cellphone not a member");
        } else if (passwd.isEmpty() || !passwd.equals(Json.str(req, "cpasswd", ""))) {
            error(c, 400, -5, "passwords differ");
        } else if (!useVerified(phone, "pwreset") && !signedIn) {
            error(c, 400, -5, "cellphone not verified");
        } else {
            synchronized (this) {
                a.passwd = passwd;
                tokens.values().removeIf(s -> s.account == a);
            }
            c.json(200, Json.obj("result", true));
        }
    }

    private void changeCellphone(Call c) throws Exception {
        JsonObject req = c.json();
        String phone = Json.str(req, "cellphone", "");
        Account a = account(c.token());
        if (a == null) {
            error(c, 401, -4, "access token missing or expired");
            return;
        }
        synchronized (this) {
            Sms sent = sms.get(phone);
            if (sent == null || !sent.code.equals(Json.str(req, "authno", "")) || sent.expires < System.currentTimeMillis()) {
                error(c, 400, -5, "wrong code");
                return;
            }
            sms.remove(phone);
            a.cellphone = phone;
        }
        c.json(200, Json.obj("result", Json.obj("code", 1, "message", "success")));  // SingleSignOnCellPhoneCallback takes 1
    }

    private void duplicateCellphone(Call c) throws Exception {
        String phone = c.param("cellphone", "");
        member(c, a -> {
            boolean taken = false;
            for (Account other : accounts.values()) taken |= other != a && phone.equals(other.cellphone);
            return Json.obj("isduplicate", taken);
        });
    }

    /** The member's saved client config (memberNo: the number in their userUnique). */
    private void clientConfig(Call c) throws Exception {
        Account a = accountByNo(c.intParam("memberNo", -1));
        if (a == null || a != account(c.token())) {
            c.json(200, Json.obj("resultCode", "-2", "resultMessage", "no such member"));
        } else {
            c.json(200, Json.obj("clientConfig", a.clientConfig, "resultCode", a.clientConfig == null ? "020202" : "00",
                    "resultMessage", a.clientConfig == null ? "no config saved" : "success"));
        }
    }

    private static JsonObject drive(Account a, boolean start, JsonObject req) {
        if (!"Y".equals(a.dscoreAgree)) {
            return Json.obj("error", Json.obj("code", -1, "message", "not agreed"), "resultCode", "-1", "resultMessage", "not agreed");
        }
        if (start) a.drives++;
        else a.driveLog.add(Json.obj("day", today(), "time", Json.num(req, "realTime", 0), "distance", Json.num(req, "realDistance", 0),
                "speed", Json.num(req, "speed", 0)));
        return Json.obj("resultCode", "00", "resultMessage", "success");
    }

    // ---- driving score: the finished drives an agreed member reported, summed by day or month

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date());
    }

    private static String month() {
        return today().substring(0, 6);
    }

    /** The sum of one field over the drives whose day starts with the given prefix ("" for all). */
    private static long total(Account a, String prefix, String field) {
        long sum = 0;
        for (JsonElement e : a.driveLog) {
            if (Json.str(e.getAsJsonObject(), "day", "").startsWith(prefix)) sum += Json.num(e.getAsJsonObject(), field, 0);
        }
        return sum;
    }

    /** 100 for drives at or under 90 km/h, two points less for each km/h above, weighted by distance. */
    private static int score(Account a, String prefix) {
        double weighted = 0, metres = 0;
        for (JsonElement e : a.driveLog) {
            JsonObject d = e.getAsJsonObject();
            if (!Json.str(d, "day", "").startsWith(prefix)) continue;
            double m = Math.max(1, Json.num(d, "distance", 0));
            weighted += m * Math.max(0, 100 - 2 * Math.max(0, Json.num(d, "speed", 0) - 90));
            metres += m;
        }
        return metres == 0 ? 0 : (int) Math.round(weighted / metres);
    }

    private static JsonObject drivingInfo(Account a, String prefix) {
        return Json.obj("resultCode", "00", "resultMessage", "success",
                "drivingInfo", Json.obj("distance", (int) total(a, prefix, "distance"), "time", (int) total(a, prefix, "time")));
    }

    /** The score pages the driving-habit screen shows: agreement, drives, distance, time and score. */
    private void scorePage(Call c, String prefix) throws Exception {
        Account a = account(c.token());
        if (a == null) {
            error(c, 401, -4, "access token missing or expired");
            return;
        }
        String body;
        synchronized (this) {
            int count = 0;
            for (JsonElement e : a.driveLog) if (Json.str(e.getAsJsonObject(), "day", "").startsWith(prefix)) count++;
            body = "<h1>" + (prefix.isEmpty() ? "안전운전 점수" : prefix.substring(0, 4) + "년 " + prefix.substring(4) + "월 안전운전")
                    + "</h1><p id=\"agree\">" + ("Y".equals(a.dscoreAgree) ? "서비스 이용 중" : "서비스 미동의") + "</p>"
                    + "<p id=\"drives\">" + count + "회 운행</p><p id=\"distance\">" + total(a, prefix, "distance") / 1000.0 + "km</p>"
                    + "<p id=\"time\">" + total(a, prefix, "time") + "분</p><p id=\"score\">" + score(a, prefix) + "점</p>";
        }
        c.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>안전운전 점수</title></head><body>" + body + "</body></html>");
    }

    private static long ttl() {
        return Long.getLong("stub.server.tokenTtlMs", 3_600_000L);
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        StubServer.RANDOM.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- my places (favourites, home and work, recent visits), kept per user id

    private String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.KOREA).format(new Date());
    }

    private synchronized Map<String, JsonObject> placesOf(String user) {
        return places.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private void regPlace(Call c) throws Exception {
        String user = c.param("user_id", "");
        String id, stamp = stamp();
        synchronized (this) {
            Map<String, JsonObject> mine = placesOf(user);
            // Home (1) and work (2) are one each: registering one again replaces it.
            String slot = c.param("ishomecom", "0");
            // (the replaced one is told to the app's next change list as deleted)
            if (!slot.equals("0")) mine.values().stream().filter(p -> slot.equals(Json.str(p, "ishomecom", "0")))
                    .forEach(p -> { p.addProperty("type", "del"); p.addProperty("modtime", stamp); });
            id = Long.toString(nextPlace++);
            // Stored as the app sends them (names, coordinates and addresses AES-encrypted) and
            // answered in the same form; "reg" marks a live place, "del" a deleted one.
            mine.put(id, Json.obj("poi_id", c.intParam("poi_id", 0), "poi_nm", c.param("poi_nm", ""),
                    "poi_detail_type", c.intParam("poi_detail_type", 0), "type", "reg", "myplace_id", id,
                    "ishomecom", (int) digits(slot), "client_regtime", c.param("client_regtime", stamp),
                    "poix", c.param("curx", ""), "poiy", c.param("cury", ""), "epoix", c.param("epoix", ""), "epoiy", c.param("epoiy", ""),
                    "bname", c.param("bname", ""), "phone", c.param("phone_num", ""), "lcode", c.param("lcode", ""),
                    "hcode", c.param("hcode", ""), "naddrstr", c.param("naddrstr", ""), "jibunstr", c.param("jibunstr", ""),
                    "EntCnt", c.intParam("EntCnt", 0), "MultiEnts", c.param("multiEnts", ""), "visitcount", c.intParam("visitcount", 0),
                    "visittime", digits(c.param("visittime")), "EvSid", c.param("EvSid", ""), "addrcode", c.param("addrcode", ""),
                    "DetailRepl", 0, "DetailCount", 0, "modtime", stamp));
            lastUpdate.put(user, stamp);
        }
        c.json(200, Json.obj("isok", "1", "errcode", 0, "ishomecom", c.param("ishomecom", "0"), "myplace_id", id,
                "last_update", stamp, "EvSid", c.param("EvSid", "")));
    }

    private final Map<String, String> lastUpdate = new HashMap<>();

    private static long digits(String value) {
        String d = value == null ? "" : value.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d.substring(0, Math.min(d.length(), 18)));
    }

    /**
     * The user's places: with no or an unknown last_update the whole list ("FULL", live places);
     * else the changes since it ("SUB": places registered, renamed or deleted after it, deleted ones
     * with type "del"), none when it is current.
     */
    private void checkPlaces(Call c) throws Exception {
        String user = c.param("user_id", "");
        JsonArray items = new JsonArray();
        String last;
        boolean full;
        synchronized (this) {
            last = lastUpdate.getOrDefault(user, "");
            long since = digits(c.param("last_update"));
            full = since == 0 || since > digits(last);
            for (JsonObject p : placesOf(user).values()) {
                if (full ? "reg".equals(Json.str(p, "type", "")) : digits(Json.str(p, "modtime", "")) > since) items.add(p);
            }
        }
        c.json(200, Json.obj("isok", 1, "errcode", 0, "user_id", user, "totalitems", items.size(),
                "isFullSub", full ? "FULL" : "SUB", "last_update", last, "items", items));
    }

    private void modifyPlace(Call c) throws Exception {
        String user = c.param("user_id", ""), stamp = stamp();
        synchronized (this) {
            JsonObject p = placesOf(user).get(c.param("myplace_id", ""));
            if (p == null) {
                c.json(200, Json.obj("isok", "0", "errcode", 404, "client_regtime", "", "last_update", lastUpdate.getOrDefault(user, ""), "visittime", ""));
                return;
            }
            if (c.has("poi_nm") && !c.param("poi_nm").isEmpty()) p.addProperty("poi_nm", c.param("poi_nm"));
            if (c.has("visitcount")) p.addProperty("visitcount", c.intParam("visitcount", 0));
            if (c.has("visittime")) p.addProperty("visittime", digits(c.param("visittime")));
            p.addProperty("modtime", stamp);
            lastUpdate.put(user, stamp);
            c.json(200, Json.obj("isok", "1", "errcode", 0, "client_regtime", Json.str(p, "client_regtime", ""), "last_update", stamp,
                    "visittime", Json.str(p, "visittime", "0")));
        }
    }

    private void deletePlaces(Call c) throws Exception {
        String user = c.param("user_id", ""), stamp = stamp();
        JsonArray removed = new JsonArray();
        int left;
        synchronized (this) {
            Map<String, JsonObject> mine = placesOf(user);
            for (Map.Entry<String, JsonObject> e : mine.entrySet()) {
                JsonObject p = e.getValue();
                int slot = (int) Json.num(p, "ishomecom", 0);
                boolean all = "1".equals(c.param("isDelall"));
                boolean hit = ("#" + c.param("myplace_id", "") + "#").contains("#" + e.getKey() + "#") || (all && slot == 0)
                        || ("1".equals(c.param("ishome")) && slot == 1) || ("1".equals(c.param("iscom")) && slot == 2);
                if (hit && "reg".equals(Json.str(p, "type", ""))) {
                    removed.add(Json.obj("myplace_id", e.getKey()));
                    p.addProperty("type", "del");
                    p.addProperty("modtime", stamp);
                }
            }
            left = (int) mine.values().stream().filter(p -> "reg".equals(Json.str(p, "type", ""))).count();
            lastUpdate.put(user, stamp);
        }
        c.json(200, Json.obj("isok", "1", "errcode", 0, "last_update", stamp, "isDelall", c.param("isDelall", "0"),
                "totalitems", Integer.toString(left), "items", removed));
    }
}
