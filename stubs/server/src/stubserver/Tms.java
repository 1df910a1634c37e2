// Part of the stub server (stubs/server): the multi-stop delivery (TSP) and TMS methods of the
// freight server, POST /fbs/{version}/{method} like the rest of it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each member's series of delivery tasks. Optimising orders the stops by a nearest-neighbour walk
 * from the start (goal 1 ends back at the start, 2 at the garage the app sends last, 3 at the last
 * stop visited); road distance is taken as 1.3 times the straight line, at 40 km/h, and each leg's
 * route is the straight line. Task states are 0 waiting, 1 under way, 2 done; a series is 0 planned,
 * 1 under way once a task changes, 2 finished. Hidden series (updateSeriesDisplay) leave the lists.
 * The TMS side: the corp in tms.json asks each member to register as its driver; on acceptance it
 * hands over its series, which the member learns of by a series event until it is confirmed.
 */
final class Tms {
    private static final double ROAD = 1.3, KMH = 40;

    private final StubServer server;
    private final JsonObject corp, corpSeries;
    private final Map<Long, Map<String, JsonObject>> series = new HashMap<>();   // member -> series_id -> series
    private final Map<Long, List<JsonObject>> regEvents = new HashMap<>();
    private final Map<Long, List<JsonObject>> seriesEvents = new HashMap<>();
    private int nextSeries = 1, nextTask = 101, nextEvent = 501, nextSubTask = 9001;

    Tms(StubServer server) {
        this.server = server;
        JsonObject data = Json.read("tms.json").getAsJsonObject();
        corp = data.getAsJsonObject("corp");
        corpSeries = data.getAsJsonObject("series");
    }

    void register(Map<String, Freight.Method> methods) {
        methods.put("optimizeTasks", (m, r) -> answer(create(m, r, "", 0)));
        methods.put("fullReoptimizeTasks", this::fullReoptimize);
        methods.put("reoptimizeTasks", this::reoptimize);
        methods.put("queryOptimizedTasks", (m, r) -> {
            List<JsonObject> open = list(m, true);
            return open.isEmpty() ? Freight.answer(1, "no series under way") : answer(open.get(0));
        });
        methods.put("queryOptimizedTasksBySeriesId", (m, r) -> withSeries(m, r, this::answer));
        methods.put("querytasksBySeriesId", (m, r) -> withSeries(m, r, s -> Freight.answer(0, "success", "tasks", s.get("optimizedTasks"))));
        methods.put("querySeriesState", this::seriesState);
        methods.put("querySeries", (m, r) -> Freight.answer(0, "success", "series", summaries(list(m, false))));
        methods.put("queryUnfinishedSeries", (m, r) -> Freight.answer(0, "success", "series", summaries(list(m, true))));
        methods.put("querySubTask", this::subTasks);
        methods.put("updateTaskState", this::taskState);
        methods.put("updateAllTaskFinish", (m, r) -> withSeries(m, r, s -> {
            for (JsonElement t : s.getAsJsonArray("optimizedTasks")) finish(t.getAsJsonObject());
            s.addProperty("series_state", 2);
            return Freight.answer(0, "success");
        }));
        methods.put("updateSeriesDisplay", this::hide);
        methods.put("updateTaskSeq", this::reorder);
        methods.put("excel", this::upload);
        methods.put("queryTmsRegDriverEvent", (m, r) -> Freight.answer(0, "success", "tmsRegDriverEvents", regEventsOf(m)));
        methods.put("updateTmsRegDriverEvent", this::answerRegistration);
        methods.put("queryTmsSeriesEvent", (m, r) -> Freight.answer(0, "success", "tmsSeriesEvents", seriesEventsOf(m)));
        methods.put("updateTmsSeriesEvent", (m, r) -> {
            long seq = Json.num(r, "tms_corp_event_seq", -1);
            boolean removed = seriesEventsOf(m).removeIf(e -> Json.num(e, "tms_corp_event_seq", -2) == seq);
            return removed ? Freight.answer(0, "success") : Freight.answer(-1, "no such event");
        });
    }

    private interface SeriesJob {
        JsonObject run(JsonObject s);
    }

    private Map<String, JsonObject> seriesOf(Members.Account m) {
        return series.computeIfAbsent(m.no, k -> new LinkedHashMap<>());
    }

    private JsonObject withSeries(Members.Account m, JsonObject req, SeriesJob job) {
        JsonObject s = seriesOf(m).get(Json.str(req, "series_id", ""));
        return s == null || !s.get("display").getAsBoolean() ? Freight.answer(-1, "no such series") : job.run(s);
    }

    /** The member's shown series, newest first; only the unfinished ones when asked. */
    private List<JsonObject> list(Members.Account m, boolean unfinished) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : seriesOf(m).values()) {
            if (s.get("display").getAsBoolean() && (!unfinished || s.get("series_state").getAsInt() != 2)) out.add(0, s);
        }
        return out;
    }

    // ---- optimising

    private static double km(JsonArray a, JsonArray b) {
        return Search.meters(a.get(0).getAsDouble(), a.get(1).getAsDouble(), b.get(0).getAsDouble(), b.get(1).getAsDouble()) * ROAD / 1000;
    }

    /** The app's TspTask {coord, address, name, item, client_requested, task_source} as an OptimizedTask. */
    private JsonObject task(JsonObject t, String type) {
        JsonArray coord = t.has("coord") ? t.getAsJsonArray("coord") : t.getAsJsonArray("task_coord");
        JsonObject o = Json.obj("task_id", nextTask++, "task_type", type, "visit_seq", 0, "address", Json.str(t, "address", ""),
                "name", Json.str(t, "name", ""), "task_coord", coord, "item", Json.str(t, "item", ""),
                "client_requested", Json.str(t, "client_requested", ""), "task_state", 0, "task_source", Json.num(t, "task_source", 5),
                "finish_date", "", "sub_task_count", 0);
        if (t.has("sub_tasks")) {
            JsonArray subs = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("sub_tasks")) {
                JsonObject sub = e.getAsJsonObject().deepCopy();
                sub.addProperty("sub_task_id", nextSubTask++);
                sub.addProperty("task_id", o.get("task_id").getAsInt());
                sub.addProperty("is_leader", subs.size() == 0 ? 1 : 0);
                sub.addProperty("detail_count", 1);
                subs.add(sub);
            }
            o.add("sub_tasks", subs);
            o.addProperty("sub_task_count", subs.size());
        }
        return o;
    }

    /** Orders the waiting stops by always going on to the nearest one, starting from the given point. */
    private static List<JsonObject> nearestWalk(JsonArray from, List<JsonObject> stops) {
        List<JsonObject> left = new ArrayList<>(stops), out = new ArrayList<>();
        JsonArray here = from;
        while (!left.isEmpty()) {
            JsonObject best = left.get(0);
            for (JsonObject t : left) if (km(here, t.getAsJsonArray("task_coord")) < km(here, best.getAsJsonArray("task_coord"))) best = t;
            left.remove(best);
            out.add(best);
            here = best.getAsJsonArray("task_coord");
        }
        return out;
    }

    private JsonObject create(Members.Account m, JsonObject req, String corpName, int eventSeq) {
        String id = "S" + (nextSeries++);
        JsonObject s = Json.obj("series_id", id, "series_owner", String.valueOf(m.no), "corp_name", corpName,
                "series_name", corpName.isEmpty() ? new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).format(new Date()) + " 배송"
                        : Json.str(corpSeries, "name", corpName),
                "tms_corp_event_seq", eventSeq, "series_state", 0, "display", true,
                "reg_date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).format(new Date()));
        plan(s, req);
        seriesOf(m).put(id, s);
        return s;
    }

    /** Lays out a series from the app's task list and goal type. */
    private void plan(JsonObject s, JsonObject req) {
        JsonArray in = req.getAsJsonArray("tasks");
        int goal = (int) Json.num(req, "goal_type", 3);
        s.addProperty("goal_type", goal);
        JsonObject start = task(in.get(0).getAsJsonObject(), "start");
        int last = goal == 3 ? in.size() : in.size() - 1;
        List<JsonObject> stops = new ArrayList<>();
        for (int i = 1; i < last; i++) stops.add(task(in.get(i).getAsJsonObject(), "task"));
        List<JsonObject> order = new ArrayList<>();
        order.add(start);
        order.addAll(nearestWalk(start.getAsJsonArray("task_coord"), stops));
        if (goal != 3 && in.size() > 1) order.add(task(in.get(in.size() - 1).getAsJsonObject(), goal == 1 ? "end" : "home"));
        finish(start);
        start.addProperty("finish_date", "");
        s.add("optimizedTasks", Json.of(order));
        measure(s);
    }

    /** Numbers the visits and measures each leg and the whole series. */
    private static void measure(JsonObject s) {
        JsonArray tasks = s.getAsJsonArray("optimizedTasks");
        double total = 0;
        for (int i = 0; i < tasks.size(); i++) {
            JsonObject t = tasks.get(i).getAsJsonObject();
            t.addProperty("visit_seq", i);
            double leg = i == 0 ? 0 : km(tasks.get(i - 1).getAsJsonObject().getAsJsonArray("task_coord"), t.getAsJsonArray("task_coord"));
            total += leg;
            t.addProperty("segment_distance", distance(leg));
            t.addProperty("segment_duration", duration(leg));
            t.addProperty("segment_toll", "");
            t.add("segment_route", i == 0 ? new JsonArray()
                    : Json.arr(tasks.get(i - 1).getAsJsonObject().get("task_coord"), t.get("task_coord")));
        }
        s.addProperty("task_count", String.valueOf(Math.max(0, tasks.size() - 1)));
        s.addProperty("series_distance", distance(total));
        s.addProperty("series_duration", duration(total));
        s.addProperty("series_toll", "");
        s.addProperty("start_time", new SimpleDateFormat("HH:mm", Locale.KOREA).format(new Date()));
    }

    private static String distance(double km) {
        return String.format(Locale.KOREA, "%.1fkm", km);
    }

    private static String duration(double km) {
        int minutes = (int) Math.round(km / KMH * 60);
        return minutes >= 60 ? (minutes / 60) + "시간 " + (minutes % 60) + "분" : minutes + "분";
    }

    private static void finish(JsonObject t) {
        if (t.get("task_state").getAsInt() == 2) return;
        t.addProperty("task_state", 2);
        t.addProperty("finish_date", "(" + new SimpleDateFormat("HH:mm", Locale.KOREA).format(new Date()) + " 완료)");
    }

    /** ResOptimizeTasks: the series and its tasks (sub-tasks stay on the server). */
    private JsonObject answer(JsonObject s) {
        JsonObject a = Freight.answer(0, "success");
        for (String key : new String[] {"series_id", "series_owner", "task_count", "series_distance", "series_duration", "series_toll",
                "start_time", "corp_name", "series_name", "series_state"}) a.add(key, s.get(key));
        JsonArray tasks = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("optimizedTasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.remove("sub_tasks");
            tasks.add(t);
        }
        a.add("optimizedTasks", tasks);
        return a;
    }

    private JsonObject fullReoptimize(Members.Account m, JsonObject req) {
        return withSeries(m, req, s -> {
            plan(s, req);
            s.addProperty("series_state", 0);
            return answer(s);
        });
    }

    /** Keeps the done tasks in front and walks the waiting ones again from the last place reached. */
    private JsonObject reoptimize(Members.Account m, JsonObject req) {
        return withSeries(m, req, s -> {
            List<JsonObject> done = new ArrayList<>(), waiting = new ArrayList<>();
            JsonArray tasks = s.getAsJsonArray("optimizedTasks");
            JsonObject end = null;
            for (int i = 0; i < tasks.size(); i++) {
                JsonObject t = tasks.get(i).getAsJsonObject();
                boolean fixedEnd = i == tasks.size() - 1 && s.get("goal_type").getAsInt() != 3;
                if (fixedEnd && t.get("task_state").getAsInt() != 2) end = t;
                else if (t.get("task_state").getAsInt() == 2 || i == 0) done.add(t);
                else waiting.add(t);
            }
            List<JsonObject> order = new ArrayList<>(done);
            order.addAll(nearestWalk(done.get(done.size() - 1).getAsJsonArray("task_coord"), waiting));
            if (end != null) order.add(end);
            s.add("optimizedTasks", Json.of(order));
            measure(s);
            return answer(s);
        });
    }

    /** The new order the app sends (the tasks it names, by visit_seq); tasks it leaves out are dropped. */
    private JsonObject reorder(Members.Account m, JsonObject req) {
        return withSeries(m, req, s -> {
            Map<Integer, JsonObject> byId = new HashMap<>();
            for (JsonElement e : s.getAsJsonArray("optimizedTasks")) byId.put(e.getAsJsonObject().get("task_id").getAsInt(), e.getAsJsonObject());
            List<JsonObject> visits = new ArrayList<>();
            for (JsonElement e : Json.array(req, "task_visit")) visits.add(e.getAsJsonObject());
            visits.sort((a, b) -> Long.compare(Json.num(a, "visit_seq", 0), Json.num(b, "visit_seq", 0)));
            List<JsonObject> order = new ArrayList<>();
            for (JsonObject v : visits) {
                JsonObject t = byId.get((int) Json.num(v, "task_id", -1));
                if (t == null) return Freight.answer(-1, "no such task: " + Json.num(v, "task_id", -1));
                order.add(t);
            }
            if (order.isEmpty()) return Freight.answer(-1, "no tasks");
            s.add("optimizedTasks", Json.of(order));
            measure(s);
            return answer(s);
        });
    }

    private JsonObject findTask(Members.Account m, int taskId, JsonObject[] owner) {
        for (JsonObject s : seriesOf(m).values()) {
            for (JsonElement e : s.getAsJsonArray("optimizedTasks")) {
                if (e.getAsJsonObject().get("task_id").getAsInt() == taskId) {
                    owner[0] = s;
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject taskState(Members.Account m, JsonObject req) {
        JsonObject[] owner = new JsonObject[1];
        JsonObject t = findTask(m, (int) Json.num(req, "task_id", -1), owner);
        int state = (int) Json.num(req, "task_state", -1);
        if (t == null) return Freight.answer(-1, "no such task");
        if (state < 0 || state > 2) return Freight.answer(-2, "bad task state");
        if (state == 2) finish(t);
        else {
            t.addProperty("task_state", state);
            t.addProperty("finish_date", "");
        }
        if (owner[0].get("series_state").getAsInt() == 0) owner[0].addProperty("series_state", 1);
        return Freight.answer(0, "success");
    }

    private JsonObject subTasks(Members.Account m, JsonObject req) {
        JsonObject[] owner = new JsonObject[1];
        JsonObject t = findTask(m, (int) Json.num(req, "task_id", -1), owner);
        if (t == null) return Freight.answer(-1, "no such task");
        JsonArray subs = t.has("sub_tasks") ? t.getAsJsonArray("sub_tasks").deepCopy() : new JsonArray();
        for (JsonElement e : subs) e.getAsJsonObject().addProperty("series_id", owner[0].get("series_id").getAsString());
        return Freight.answer(0, "success", "sub_tasks", subs);
    }

    /** Undelivered: shown series not finished; new: series the corp handed over that are not confirmed yet. */
    private JsonObject seriesState(Members.Account m, JsonObject req) {
        return Freight.answer(0, "success", "undelivered_series_count", list(m, true).size(),
                "new_series_count", seriesEventsOf(m).size());
    }

    /** The Series rows of the lists: totals and the addresses in visiting order. */
    private static JsonArray summaries(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject s : list) {
            JsonArray addresses = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("optimizedTasks")) addresses.add(e.getAsJsonObject().get("address"));
            out.add(Json.obj("series_id", s.get("series_id"), "name", s.get("series_name"), "distance", s.get("series_distance"),
                    "duration", s.get("series_duration"), "toll", s.get("series_toll"),
                    "task_count", Math.max(0, addresses.size() - 2) + " 지점", "task_addresses", addresses, "reg_date", s.get("reg_date"),
                    "corp_name", s.get("corp_name"), "tms_corp_event_seq", s.get("tms_corp_event_seq"), "series_state", s.get("series_state")));
        }
        return out;
    }

    private JsonObject hide(Members.Account m, JsonObject req) {
        int hidden = 0;
        for (JsonElement e : Json.array(req, "series_ids")) {
            JsonObject s = seriesOf(m).get(e.getAsString());
            if (s != null && s.get("display").getAsBoolean()) {
                s.addProperty("display", false);
                hidden++;
            }
        }
        return hidden == 0 ? Freight.answer(-1, "no such series") : Freight.answer(0, "success");
    }

    /** Keeps the uploaded task sheet (name and size) in the member's uploads and answers where it is kept. */
    private JsonObject upload(Members.Account m, JsonObject req) {
        List<JsonObject> kept = server.freight.entries(m, "uploads");
        String url = server.baseUrl() + "fbs/v1/excel/" + m.no + "/" + (kept.size() + 1);
        server.freight.log(m, "uploads", Json.obj("url", url));
        return Freight.answer(0, "success", "upload_url", url);
    }

    // ---- TMS: the corp's driver registration and the series it hands over

    private List<JsonObject> regEventsOf(Members.Account m) {
        return regEvents.computeIfAbsent(m.no, k -> {
            List<JsonObject> list = new ArrayList<>();
            list.add(Json.obj("tms_corp_event_seq", nextEvent++, "corp_name", corp.get("corp_name"),
                    "tms_corp_seq", corp.get("tms_corp_seq"), "event_tyep", 1));
            return list;
        });
    }

    private List<JsonObject> seriesEventsOf(Members.Account m) {
        return seriesEvents.computeIfAbsent(m.no, k -> new ArrayList<>());
    }

    /** Accepting (reg_driver_accept 1) makes the member the corp's driver, who then gets the corp's series. */
    private JsonObject answerRegistration(Members.Account m, JsonObject req) {
        long seq = Json.num(req, "tms_corp_event_seq", -1);
        JsonObject event = null;
        for (JsonObject e : regEventsOf(m)) if (Json.num(e, "tms_corp_event_seq", -2) == seq) event = e;
        if (event == null) return Freight.answer(-1, "no such event");
        regEventsOf(m).remove(event);
        if (Json.num(req, "reg_driver_accept", 0) == 1) {
            int eventSeq = nextEvent++;
            JsonObject s = create(m, Json.obj("tasks", corpSeries.get("tasks"), "goal_type", corpSeries.get("goal_type")),
                    corp.get("corp_name").getAsString(), eventSeq);
            seriesEventsOf(m).add(Json.obj("tms_corp_event_seq", eventSeq, "corp_name", corp.get("corp_name"),
                    "tms_corp_seq", corp.get("tms_corp_seq"), "event_tyep", 2, "series_id", s.get("series_id"),
                    "delivery_date", new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date())));
        }
        return Freight.answer(0, "success");
    }
}
