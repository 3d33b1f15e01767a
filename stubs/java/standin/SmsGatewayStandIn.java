/*
 * Stand-in for the SMS gateway that the server's SMSGateWay row names, which can't be had here.
 * A small HTTP server on this machine's loopback: each request's message (smsto, smstext,
 * senderid, api_key) is kept for a run to read and printed to stdout, and answered 200.
 */
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SmsGatewayStandIn {

    public static final int PORT = 18765;

    static HttpServer server;
    static final List<Map<String, String>> messages = new ArrayList<>();

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", SmsGatewayStandIn::handle);
        server.start();
    }

    /** The messages received so far, oldest first. */
    public static synchronized List<Map<String, String>> messages() {
        return new ArrayList<>(messages);
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        Map<String, String> message = new HashMap<>();
        for (String key : new String[]{"smsto", "smstext", "senderid", "api_key"}) {
            message.put(key, query.get(key));
        }
        synchronized (SmsGatewayStandIn.class) {
            messages.add(message);
        }
        System.out.println("SMS stand-in: to " + message.get("smsto") + ": " + message.get("smstext")
                + " (sender " + message.get("senderid") + ", key " + message.get("api_key") + ")");

        byte[] body = "OK".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
