// Stand-in for the app's HTTP back ends (member/auth, search, my places, weather and map data, VMS and
// road events, banners, the probe collector, the freight-order server with multi-stop delivery and TMS, its web pages,
// place tips, the radio channel and the logistics message socket, user reports): one small server on 127.0.0.1.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves, on 127.0.0.1, the paths the app's jobs call, each doing its work on the server's own small
 * data files (resources under /stubserver/) and on the state that requests build up: accounts and
 * tokens, SMS codes, places kept per user, the order book. Ports: {@link #start(int)} takes one (0
 * for any free port). {@link #startForApp()} starts one server per JVM and points the app's hosts at
 * it: it writes the remote-config settings file that the app's fetch reads (system property
 * {@value #REMOTE_CONFIG_PROPERTY}) with every host key set to this server. The side channel under
 * /stub/ lets a test read what a real service would send elsewhere (the SMS code).
 */
public final class StubServer {
    public static final String REMOTE_CONFIG_PROPERTY = "firebase.remoteconfig.file";
    public static final String PORT_PROPERTY = "stub.server.port";

    static final SecureRandom RANDOM = new SecureRandom();

    private static StubServer shared;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final String authKey = Long.toString(1_000_000_000L + (RANDOM.nextLong() & Long.MAX_VALUE) % 9_000_000_000L);
    final Members members = new Members(this);
    final Search search = new Search(this);
    final Tms tms = new Tms(this);
    final Freight freight = new Freight(this);
    final Info info = new Info(this);
    final Community community = new Community(this);
    final Sockets sockets;
    final MapData mapData = new MapData(this);
    final LocShare locShare = new LocShare(this);

    interface Handler {
        void handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method, path;
        final boolean prefix;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.prefix = path.endsWith("*");
            this.path = prefix ? path.substring(0, path.length() - 1) : path;
            this.handler = handler;
        }

        boolean matches(String method, String path) {
            return (this.method == null || this.method.equals(method)) && (prefix ? path.startsWith(this.path) : path.equals(this.path));
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        members.register();
        search.register();
        freight.register();
        info.register();
        community.register();
        sockets = new Sockets(this);
        mapData.register();
        route("GET", "/stub/sms", c -> c.json(200, members.smsSideChannel(c.param("cellphone"))));
        http.createContext("/", exchange -> {
            Call call = new Call(exchange);
            try {
                Route route = find(call.method, call.path);
                if (route == null) {
                    call.json(404, Json.obj("error", Json.obj("code", "404", "message", "no such path: " + call.path)));
                } else {
                    route.handler.handle(call);
                }
            } catch (Exception e) {
                call.json(500, Json.obj("error", Json.obj("code", "500", "message", String.valueOf(e))));
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private Route find(String method, String path) {
        for (Route r : routes) if (!r.prefix && r.matches(method, path)) return r;
        Route best = null;
        for (Route r : routes) if (r.prefix && r.matches(method, path) && (best == null || r.path.length() > best.path.length())) best = r;
        return best;
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /**
     * The server that the app's runs and tests use: started once per JVM (port from the system
     * property {@value #PORT_PROPERTY}, default 0), with the app's remote-config settings pointing
     * every host at it.
     */
    public static synchronized StubServer startForApp() throws IOException {
        if (shared == null) {
            shared = start(Integer.getInteger(PORT_PROPERTY, 0));
            File settings = File.createTempFile("stub-remoteconfig", ".properties");
            settings.deleteOnExit();
            shared.writeRemoteConfig(settings);
            System.setProperty(REMOTE_CONFIG_PROPERTY, settings.getPath());
            // the app's NTP hosts (a setting of the run): this machine, where no time server answers
            System.setProperty("ntpHosts", "127.0.0.1");
        }
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's root, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The remote-config values that name a host or a path on one, read by the app's applyRemoteConfig
     * (loadSmartConfig reads the same names from getsmartconfig.json), all set to this server; plus
     * the key the data services check and the banner version the server holds.
     */
    public Map<String, String> settings() {
        String root = baseUrl(), bare = root.substring(0, root.length() - 1);
        Map<String, String> s = new LinkedHashMap<>();
        for (String key : new String[] {"fbsHost", "fbsAuthHost", "fbsOcrHost", "fbsDanalHost", "fbsEventHost", "fbsWebHost",
                "VMSServerUrl", "roadEventInfoUrl", "truckServerStateUrl", "multiLangServer", "directCDNDownloadURL",
                "aumcdnurl", "poiimgurl", "voiceURL", "GPSLogURL", "gcmurl", "opiURLs", "recommendOnRouteUrl",
                "extend_wave_url", "rgsummary_wave_url", "CNMapUrl", "MIDurl", "fbsMsgChHost"}) {
            s.put(key, root);
        }
        for (String key : new String[] {"dynamicHost", "staticHost", "snsurls", "searchurls", "findidurls", "dcsurls",
                "suggestsearchurl", "extAddressHost", "destishare_sms_url", "map3durlProto", "authenticationUrl", "blockLinkUrl"}) {
            s.put(key, bare);
        }
        s.put("map3durlProto", bare + Info.MAP_PATH);  // the app appends "/" and the file's path
        s.put("destishare_sms_url", root + "route");  // the shared-place link's page, the app's link filter
        s.put("destishare_link_prefix", root + "s");  // the short links' domain prefix (LocShare keeps them)
        s.put("routeurl", "127.0.0.1");
        s.put("logisticsMessageHost", "ws://127.0.0.1:" + sockets.port() + "/LogisticMessage/");
        s.put("VMSServiceUrl", "/vms/vmsInfo.json");
        s.put("truckServerStateFileName", "serverState.json");
        s.put("weatherWebUrlNew", root + "web/weather?");  // the app appends the query's fields
        s.put("fareInquiryUrl", root + "web/fare-inquiry");
        s.put("roadviewUrl", root + "web/roadview");
        s.put("tspGuideUrl", root + "web/tsp-guide");
        s.put("mt_serviceUrl", root + "web/mt-service");
        s.put("bannerEventVersion", Integer.toString(info.bannerVersion()));
        s.put("bannerEventDownloadPath", root + "banner/");
        s.put("SignUpBannerVersion", Integer.toString(info.bannerVersion()));
        s.put("SignUpBannerDownloadPath", root + "banner/");
        s.put("firstViewDownloadPath", root + "banner/");
        s.put("firstViewConfig", info.firstViewConfig());
        s.put("terminateViewDownloadPath", root + "banner/");
        s.put("dcsAuthNum", authKey);
        s.put("mapconfigversion", Integer.toString(mapData.configVersion()));
        s.put("safecamversion", Integer.toString(mapData.version("SAFECAM")));
        s.put("restareaversion", Integer.toString(mapData.version("RESTAREA")));
        s.put("opiFlag", "true");
        s.put("ver_regionhcode", search.regionVersion());
        s.put("multiLangFileName", MapData.MULTI_LANG);
        s.put("multiLangMultiLinePoiVer", Integer.toString(mapData.version("ML_POI")));
        s.put("multiLangMultiWaveVer", Integer.toString(mapData.version("EN_VOICE")));
        s.put("multiLangVersion", Integer.toString(mapData.multiLangVersion()));
        return s;
    }

    /** Writes {@link #settings()} as a properties file (the app's remote-config fetch reads it). */
    public void writeRemoteConfig(File file) throws IOException {
        java.util.Properties p = new java.util.Properties();
        p.putAll(settings());
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            p.store(w, "remote config: the app's hosts on the stub server");
        }
    }

    static InputStream resource(String name) {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) throw new IllegalStateException("missing data file " + name);
        return in;
    }

    /** Runs the server alone: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on " + server.baseUrl());
        server.settings().forEach((k, v) -> System.out.println(k + "=" + v));
        Thread.currentThread().join();
    }
}
