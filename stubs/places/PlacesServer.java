/*
 * A small working stand-in for the Google Places nearby search web service, which can't be had
 * here. It answers /maps/api/place/nearbysearch/json?location=LAT,LNG&radius=M&type=gym&key=K
 * from a data file of gyms (stubs/places/gyms.txt), those within the radius by great-circle
 * distance, nearest first, with the status OK, ZERO_RESULTS, INVALID_REQUEST or REQUEST_DENIED.
 * Start it with: java -cp target/classes places.PlacesServer [port] [gyms file]
 */
package places;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlacesServer {
    private static final double EARTH_RADIUS_METRES = 6371000;
    private final List<String[]> gyms = new ArrayList<>();
    private final HttpServer server;

    public PlacesServer(int port, Path gymsFile) throws IOException {
        for (String line : Files.readAllLines(gymsFile))
            if (!line.isBlank() && !line.startsWith("#"))
                gyms.add(line.split(";"));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/maps/api/place/nearbysearch/json", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = answer(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        return query;
    }

    private String answer(Map<String, String> query) {
        // Any non-empty key passes; the Places service checks the key itself and answers
        // REQUEST_DENIED to a key it rejects.
        if (query.getOrDefault("key", "").isEmpty())
            return "{\"status\": \"REQUEST_DENIED\", \"results\": []}";
        final double lat, lng, radius;
        try {
            String[] location = query.get("location").split(",");
            lat = Double.parseDouble(location[0]);
            lng = Double.parseDouble(location[1]);
            radius = Double.parseDouble(query.get("radius"));
        } catch (RuntimeException e) {
            return "{\"status\": \"INVALID_REQUEST\", \"results\": []}";
        }
        // Any type other than gym yields ZERO_RESULTS, since every entry counts as a gym; the
        // Places service searches for the type asked for.
        String type = query.getOrDefault("type", "gym");
        List<String[]> near = new ArrayList<>();
        for (String[] gym : gyms)
            if (type.equals("gym") && distance(lat, lng, gym) <= radius)
                near.add(gym);
        if (near.isEmpty())
            return "{\"status\": \"ZERO_RESULTS\", \"results\": []}";
        // All matches come nearest first in one answer; the Places service ranks by prominence
        // unless rankby=distance and gives at most 20 results per page with a next_page_token.
        near.sort(Comparator.comparingDouble(gym -> distance(lat, lng, gym)));
        StringBuilder json = new StringBuilder("{\"status\": \"OK\", \"results\": [");
        for (String[] gym : near)
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ", ")
                    .append("{\"name\": ").append(quote(gym[0]))
                    .append(", \"vicinity\": ").append(quote(gym[1]))
                    .append(", \"geometry\": {\"location\": {\"lat\": ").append(gym[2])
                    .append(", \"lng\": ").append(gym[3]).append("}}}");
        return json.append("]}").toString();
    }

    /** Great-circle distance in metres from (lat, lng) to the gym, by the haversine formula. */
    private static double distance(double lat, double lng, String[] gym) {
        double dLat = Math.toRadians(Double.parseDouble(gym[2]) - lat);
        double dLng = Math.toRadians(Double.parseDouble(gym[3]) - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(Double.parseDouble(gym[2]))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        new PlacesServer(port, Paths.get(args.length > 1 ? args[1] : "stubs/places/gyms.txt"));
        System.out.println("Places server on http://localhost:" + port + "/maps/api/place/nearbysearch/json");
    }
}
