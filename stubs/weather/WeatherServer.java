/*
 * Loads the data file once, keyed by trimmed lower-case city name, then answers from that map on
 * loopback only. The constructor starts the server, so stop() must run to free the port. Port 0
 * picks a free port, which port() reports.
 */
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the weather service, which this machine cannot reach: a small HTTP server on this
 * machine that answers GET /weather?city=NAME with the city's current weather from a data file of
 * lines "city,temperature in °C,description", as {"temperature":21,"description":"Sunny"}; an
 * unknown city gets 404 and {"error":"unknown city"}.
 * Usage: java -cp target/classes weather.WeatherServer PORT DATA_FILE
 */
public final class WeatherServer {
    public final HttpServer server;
    public final Map<String, String[]> cities = new HashMap<>();

    public WeatherServer(int port, String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] fields = line.split(",", 3);
            if (fields.length == 3) {
                cities.put(fields[0].trim().toLowerCase(Locale.ROOT), new String[]{fields[1].trim(), fields[2].trim()});
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/weather", this::answer);
        server.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String city = query != null && query.startsWith("city=")
                ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT) : "";
        String[] weather = cities.get(city);
        String body = weather == null ? "{\"error\":\"unknown city\"}"
                : "{\"temperature\":" + Integer.parseInt(weather[0]) + ",\"description\":\"" + weather[1].replace("\"", "\\\"") + "\"}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(weather == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WeatherServer weather = new WeatherServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Weather stand-in on http://127.0.0.1:" + weather.port() + " with " + weather.cities.size() + " cities");
    }
}
