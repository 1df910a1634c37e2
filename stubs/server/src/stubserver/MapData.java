// Part of the stub server (stubs/server): the map data files (the map version list, the Config archives,
// the highway names in English: multilang.json, the multi-language POI database: multilang/ML_POI_{version}.zip,
// the multi-language voice database: multilang/EN_Voice_{version}.zip;
// the safety-camera and rest-area files under extmap/)
// the probe-data collector and the device register that hands out the navigation user codes (MID).
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the files under map/ by their paths, as the map CDN does (404 for a file it does not hold);
 * the config version the settings hand out is the CONFIG line of the map version list. The collector
 * keeps the probe files (bindata01..10) each member sends; /stub/probe tells what it holds. The
 * register gives a device (its device_id) a new user code the first time and the same one after.
 */
final class MapData {
    private final StubServer server;
    private final Map<String, List<byte[]>> probes = new ConcurrentHashMap<>();
    private final Map<String, Integer> mids = new ConcurrentHashMap<>();
    private final AtomicInteger nextMid = new AtomicInteger(100001);

    MapData(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", Info.MAP_PATH + "/mapversion_proto_new.txt", this::file);
        server.route("GET", Info.MAP_PATH + "/Config/*", this::file);
        server.route("GET", EXT_MAP_PATH + "/*", this::file);
        StubServer.Handler multilang = c -> {
            InputStream in = StubServer.class.getResourceAsStream("/stubserver/multilang" + c.path);
            if (in == null) {
                c.json(404, Json.obj("error", Json.obj("code", "404", "message", "no such file: " + c.path)));
                return;
            }
            try (in) {
                c.send(200, "application/zip", in.readAllBytes());
            }
        };
        server.route("GET", "/ML_POI_*", multilang);
        server.route("GET", "/EN_Voice_*", multilang);
        server.route("GET", "/" + MULTI_LANG, c -> {
            try (InputStream in = StubServer.resource(MULTI_LANG)) {
                c.send(200, "application/json; charset=UTF-8", in.readAllBytes());
            }
        });
        server.route("POST", "/LogCollector/prlog01.jsp", this::probe);
        server.route("POST", "/MIDManager/MIDTest.jsp", this::mid);
        server.route("GET", "/stub/probe", c -> {
            List<byte[]> files = probes.getOrDefault(c.param("mid", ""), new ArrayList<>());
            int bytes = 0;
            for (byte[] f : files) bytes += f.length;
            c.json(200, Json.obj("files", files.size(), "bytes", bytes));
        });
    }

    /** The highway names' file (the settings' multiLangFileName), its version in its Version field. */
    static final String MULTI_LANG = "multilang.json";

    int multiLangVersion() {
        return Json.read(MULTI_LANG).getAsJsonObject().get("Version").getAsInt();
    }

    /** The safety-camera and rest-area files' path under the server's root (beside the map path). */
    static final String EXT_MAP_PATH = "/Atlan3Dv2/EXTMAP";

    /** The version on the CONFIG line of the map version list (name, version, date). */
    int configVersion() {
        return version("CONFIG");
    }

    /** The version on the named line of the map version list (name, version, date), 0 if none. */
    int version(String name) {
        try (Scanner sc = new Scanner(StubServer.resource("map/mapversion_proto_new.txt"), StandardCharsets.UTF_8)) {
            while (sc.hasNextLine()) {
                String[] f = sc.nextLine().trim().split("\\s+");
                if (f.length == 3 && f[0].equals(name)) return Integer.parseInt(f[1]);
            }
        }
        return 0;
    }

    private void file(Call c) throws IOException {
        boolean ext = c.path.startsWith(EXT_MAP_PATH + "/");
        String path = c.path.substring((ext ? EXT_MAP_PATH : Info.MAP_PATH).length());
        InputStream in = StubServer.class.getResourceAsStream((ext ? "/stubserver/extmap" : "/stubserver/map") + path);
        if (in == null || c.path.contains("..")) {
            c.json(404, Json.obj("error", Json.obj("code", "404", "message", "no such file: " + path)));
            return;
        }
        try (in) {
            c.send(200, c.path.endsWith(".txt") ? "text/plain; charset=UTF-8" : ext ? "application/octet-stream" : "application/zip", in.readAllBytes());
        }
    }

    private void mid(Call c) throws IOException {
        String device = c.param("device_id", "");
        if (device.isEmpty()) {
            c.json(200, Json.obj("rspcode", "-1", "mid", "0"));
            return;
        }
        int mid = mids.computeIfAbsent(device, d -> nextMid.getAndIncrement());
        c.json(200, Json.obj("rspcode", "0", "mid", Integer.toString(mid)));
    }

    private void probe(Call c) throws IOException {
        String mid = c.partText("mid");
        List<byte[]> got = new ArrayList<>();
        for (int k = 1; k <= 10; k++) {
            byte[] f = c.part(String.format("bindata%02d", k));
            if (f != null && f.length > 0) got.add(f);
        }
        if (mid == null || got.isEmpty()) {
            c.json(200, Json.obj("RETURN", "FAIL", "DESC", mid == null ? "no mid" : "no data"));
            return;
        }
        probes.computeIfAbsent(mid, m -> new java.util.concurrent.CopyOnWriteArrayList<>()).addAll(got);
        c.json(200, Json.obj("RETURN", "SUCCESS", "DESC", got.size() + " files"));
    }
}
