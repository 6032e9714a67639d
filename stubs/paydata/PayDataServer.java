/*
 * Stand-in for the game's pay-data server (not to be had): the JDK's HTTP server on loopback,
 * speaking GlobalFuntion's protocol. The order is the form fields received, data's items (its
 * quotes unescaped) in place of data, with the order id given or one assigned here. Started as
 * the README says, its port the first argument.
 */
package paydata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class PayDataServer {
    private static final String[] NEW_FIELDS = {"orderid", "subject", "money", "body", "params"};
    private static final AtomicInteger lastOrder = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/paydata", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                byte[] answer = answer(form(body)).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
        System.out.println("PayDataServer on " + server.getAddress());
        return server;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String answer(Map<String, String> fields) {
        JSONObject order = new JSONObject(fields);
        try {
            if (order.remove("data") != null) {
                JSONObject data = new JSONObject(fields.get("data").replace("\\\"", "\""));
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    order.put(key, data.get(key));
                }
            } else {
                for (String name : NEW_FIELDS) {
                    if (!fields.containsKey(name)) {
                        return error(2, "missing " + name);
                    }
                }
            }
            if (!order.has("orderid")) {
                order.put("orderid", "PD" + lastOrder.incrementAndGet());
            }
            return new JSONObject().put("ret", 0).put("reslut", order.toString()).toString();
        } catch (JSONException e) {
            return error(1, "data is not JSON");
        }
    }

    private static String error(int ret, String msg) {
        return "{\"ret\":" + ret + ",\"msg\":\"" + msg + "\"}";
    }
}
