// Part of the stub server (stubs/server): the logistics message WebSocket (/LogisticMessage/), written on
// a plain ServerSocket (the JDK's HttpServer does not upgrade connections).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One socket per signed-in member (the Authorization header names the live token). What the app
 * sends: "voice_message" (a clip it uploaded: relayed as event 10 to every other connected member
 * whose voice mode is on, with the sender's distance; the sender gets event 9 with the count it
 * reached), "pong", and "popup_ok"/"popup_fail" (its answer to an order event). Every message but
 * "pong" is kept, with the member, and listed under /stub/socket_messages.
 */
final class Sockets {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final StubServer server;
    private final ServerSocket listener;
    private final Map<Long, Peer> peers = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();

    private final class Peer {
        final Members.Account member;
        final OutputStream out;
        double x, y;

        Peer(Members.Account member, OutputStream out) {
            this.member = member;
            this.out = out;
        }

        synchronized void send(JsonObject message) throws IOException {
            byte[] data = message.toString().getBytes(StandardCharsets.UTF_8);
            out.write(0x81);
            if (data.length < 126) {
                out.write(data.length);
            } else {
                // Only the 7-bit and 16-bit length forms are written here, so a message over 65535
                // bytes gets a wrong length; RFC 6455 sends such payloads with code 127 and an
                // 8-byte length.
                out.write(126);
                out.write(data.length >> 8);
                out.write(data.length & 0xff);
            }
            out.write(data);
            out.flush();
        }
    }

    Sockets(StubServer server) throws IOException {
        this.server = server;
        listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "stub-socket");
        t.setDaemon(true);
        t.start();
        server.route("GET", "/stub/socket_messages", c -> {
            synchronized (this) {
                c.json(200, Json.obj("messages", messages));
            }
        });
    }

    int port() {
        return listener.getLocalPort();
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                Thread t = new Thread(() -> serve(s), "stub-socket-peer");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static String line(DataInputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') b.append((char) c);
        return b.toString();
    }

    private void serve(Socket socket) {
        Peer peer = null;
        try (socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = socket.getOutputStream();
            String request = line(in), key = null, token = null;
            for (String h; !(h = line(in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                if (colon < 0) continue;
                String name = h.substring(0, colon).trim(), value = h.substring(colon + 1).trim();
                if (name.equalsIgnoreCase("Sec-WebSocket-Key")) key = value;
                if (name.equalsIgnoreCase("Authorization")) token = value.regionMatches(true, 0, "Bearer", 0, 6) ? value.substring(6).trim() : value;
            }
            Members.Account member = server.members.account(token);
            if (key == null || !request.startsWith("GET /LogisticMessage") || member == null) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            peer = new Peer(member, out);
            synchronized (this) {
                peers.put(member.no, peer);
            }
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) return;
                long length = b1 & 0x7f;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                // A frame without the mask bit is read as it comes, whereas RFC 6455 has a server
                // close the connection when a client frame is unmasked.
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] data = new byte[(int) length];
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 8) {
                    synchronized (peer) {
                        out.write(new byte[] {(byte) 0x88, 0});
                    }
                    return;
                }
                if (opcode == 9) {
                    synchronized (peer) {
                        out.write(0x8a);
                        out.write(data.length);
                        out.write(data);
                    }
                    continue;
                }
                if (opcode > 2) continue;
                message.write(data);
                if ((b0 & 0x80) != 0) {
                    received(peer, JsonParser.parseString(message.toString(StandardCharsets.UTF_8)).getAsJsonObject());
                    message.reset();
                }
            }
        } catch (Exception e) {
            // the peer went away
        } finally {
            if (peer != null) {
                synchronized (this) {
                    peers.remove(peer.member.no, peer);
                }
            }
        }
    }

    private void received(Peer from, JsonObject m) throws IOException {
        String kind = Json.str(m, "response", "");
        if (!kind.equals("pong")) {
            JsonObject kept = m.deepCopy();
            kept.addProperty("member", from.member.no);
            synchronized (this) {
                messages.add(kept);
            }
        }
        if (kind.equals("voice_message")) {
            from.x = Json.dbl(m, "x", 0);
            from.y = Json.dbl(m, "y", 0);
            List<Peer> to = new ArrayList<>();
            synchronized (this) {
                for (Peer p : peers.values()) if (p != from && server.community.voiceMode(p.member.no) == 1) to.add(p);
            }
            for (Peer p : to) {
                double[] at = server.community.position(p.member.no);
                if (at != null) {
                    p.x = at[0];
                    p.y = at[1];
                }
                p.send(Json.obj("event_code", 10, "sender_id", from.member.no, "sender_navi_user_id", Json.str(m, "navi_user_id", ""),
                        "sender_distance", Math.round(km(from, p) * 10) / 10.0, "sender_vehicle_weight", Json.str(m, "vehicle_weight", ""),
                        "sender_vehicle_type", Json.str(m, "vehicle_type", ""), "message", from.member.userId + " 님의 무전",
                        "voice_url", Json.str(m, "msg", "")));
            }
            from.send(Json.obj("event_code", 9, "message", "voice message sent", "mtruckidCount", to.size()));
        }
    }

    /** Straight-line distance in km between two members' last positions (longitude, latitude). */
    private static double km(Peer a, Peer b) {
        double dy = (a.y - b.y) * 111.0, dx = (a.x - b.x) * 111.0 * Math.cos(Math.toRadians((a.y + b.y) / 2));
        return Math.sqrt(dx * dx + dy * dy);
    }
}
