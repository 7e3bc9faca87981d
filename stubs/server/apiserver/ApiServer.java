// Stand-in for the app's API server, which cannot be had here: it serves, on this machine's
// loopback, the answers to the addresses of com.torlevel.util.Api, each computed on request from
// catalogue.txt, and the images, videos and subtitles in files/.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rereads catalogue.txt and sorts its movie records by descending id on every request, then picks
 * the answer by path and wraps it as the value of a single LIVETV key. Fields are read by position
 * after the kind in field 0, so field 1 of a movie is its id and field 3 the category that also
 * groups related titles. Any other path is served from files/ by its last segment alone, so
 * /media/x.mp4, which address() builds for values without a scheme, reads files/x.mp4, and a
 * missing file gives 404 with no body. The query value is taken only when the raw query begins
 * with q= or, for /channel, id=.
 */
public class ApiServer {

    private final File dir;
    private final HttpServer server;
    private final String base;

    /** Starts serving the catalogue in dir on the loopback port; 0 takes a free one. */
    public ApiServer(File dir, int port) throws IOException {
        this.dir = dir;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address that com.torlevel.util.Api is to be built on. */
    public String base() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = param(exchange, path.equals("/channel") ? "id" : "q");
        byte[] body = null;
        try {
            List<String[]> movies = records("movie");
            // newest (highest id) first
            movies.sort((a, b) -> Integer.parseInt(b[1]) - Integer.parseInt(a[1]));
            switch (path) {
                case "/home":
                    body = answer(home(movies));
                    break;
                case "/latest":
                    body = answer(list(movies, m -> true));
                    break;
                case "/featured":
                    body = answer(list(movies, m -> m[11].equals("yes")));
                    break;
                case "/search":
                    String word = query.toLowerCase(Locale.ROOT);
                    body = answer(list(movies, m -> m[2].toLowerCase(Locale.ROOT).contains(word)));
                    break;
                case "/channel":
                    JSONArray found = new JSONArray();
                    for (String[] movie : movies) {
                        if (movie[1].equals(query)) {
                            found.put(channel(movie, movies));
                        }
                    }
                    body = answer(found);
                    break;
                default:
                    File file = new File(dir, "files/" + new File(path).getName());
                    body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        String prefix = name + "=";
        return query != null && query.startsWith(prefix)
                ? URLDecoder.decode(query.substring(prefix.length()), StandardCharsets.UTF_8) : "";
    }

    /** The catalogue's records of the kind, in its order, their fields trimmed. */
    private List<String[]> records(String kind) throws IOException {
        List<String[]> records = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dir, "catalogue.txt").toPath())) {
            String[] fields = line.split("\\|");
            if (fields[0].trim().equals(kind)) {
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = fields[i].trim();
                }
                records.add(fields);
            }
        }
        return records;
    }

    private static byte[] answer(Object content) throws JSONException {
        return new JSONObject().put("LIVETV", content).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A file of this server where the address has no scheme. */
    private String address(String value) {
        return value.contains("://") ? value : base + "media/" + value;
    }

    private JSONObject home(List<String[]> movies) throws IOException, JSONException {
        JSONArray slides = new JSONArray();
        for (String[] slide : records("slide")) {
            slides.put(new JSONObject().put("home_title", slide[1]).put("home_banner", slide[2])
                    .put("home_url", address(slide[3])));
        }
        JSONArray titles = new JSONArray();
        for (String[] section : records("section")) {
            titles.put(new JSONObject().put("nama_text", section[1]));
        }
        Set<String> categoryNames = new LinkedHashSet<>();
        for (String[] movie : movies) {
            categoryNames.add(movie[3]);
        }
        JSONArray categories = new JSONArray();
        for (String name : categoryNames) {
            categories.put(new JSONObject().put("cid", categories.length() + 1).put("category_name", name));
        }
        return new JSONObject().put("slider_list", slides).put("txtnewupdate", titles)
                .put("latest_channels", list(movies, m -> true))
                .put("featured_channels", list(movies, m -> m[11].equals("yes")))
                .put("horor_channels", list(movies, m -> m[3].equals("Horror")))
                .put("thriler_channels", list(movies, m -> m[3].equals("Thriller")))
                .put("cate", categories);
    }

    private JSONArray list(List<String[]> movies, Predicate<String[]> filter) throws JSONException {
        JSONArray list = new JSONArray();
        for (String[] m : movies) {
            if (filter.test(m)) {
                list.put(new JSONObject().put("id", Integer.parseInt(m[1])).put("channel_title", m[2])
                        .put("channel_rating", m[4]).put("Counter", m[5]).put("channel_thumbnail", m[6])
                        .put("channel_trailer", address(m[10])));
            }
        }
        return list;
    }

    private JSONObject channel(String[] m, List<String[]> movies) throws JSONException {
        JSONArray related = new JSONArray();
        for (String[] other : movies) {
            if (other[3].equals(m[3]) && !other[1].equals(m[1])) {
                related.put(new JSONObject().put("rel_id", Integer.parseInt(other[1]))
                        .put("rel_channel_title", other[2]).put("rel_channel_thumbnail", other[6])
                        .put("rel_channel_rating", other[4]).put("rel_Counter", other[5]));
            }
        }
        return new JSONObject().put("id", Integer.parseInt(m[1])).put("channel_title", m[2])
                .put("channel_rating", m[4]).put("Counter", m[5]).put("channel_thumbnail", m[6])
                .put("channel_url", address(m[7])).put("channel_type", m[8])
                .put("channel_subtitle", address(m[9])).put("channel_trailer", address(m[10]))
                .put("channel_desc", m[12]).put("related", related);
    }
}
