/*
 * Stand-in for the company's backend (not reachable here): a small HTTP server on the loopback
 * interface with the app's response envelope, in-memory state seeded from stubs/backend/seed.json,
 * login, session and token, and real logic per endpoint.
 *
 * Pointing the app at it: start() sets the system property "mobilislem.server"
 * (com.elratia.perakende.mobilislem.constants.ServerConfig.PROPERTY) to http://127.0.0.1:<port>;
 * every base URL the app names is read through ServerConfig.url(), which then swaps the host.
 *
 * In a test:   Backend backend = Backend.start();  ...  backend.close();
 * Standalone:  java backend.Backend [port]   (then run the app with -Dmobilislem.server=...)
 *
 * Adding an API area: write one file stubs/backend/<Area>Api.java in package backend with a
 * public no-argument class implementing Area; start() finds every Area class of this package and
 * calls register(backend), where the area adds its handlers with backend.on(method, path, handler).
 * Paths are written without the leading slash and the cookieless-session segment, e.g.
 * "api/prelogin/login"; they match in any letter case, with or without "(S(sid))/". A handler
 * reads the request (query, JSON body, logged-in customer) and answers Reply.ok(result) or
 * Reply.error(status, message); Reply.ok/error build the envelope
 * {statusCode, result, errorCode, errorMessage, isMaintenance, sid}. An area keeps its own data in
 * backend.data (the seeded JSON tree); data it needs at start goes into seed.json under its own
 * key, or into stubs/backend/<name>.json read with backend.seed(name).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend implements AutoCloseable {
    public static final String SERVER_PROPERTY = "mobilislem.server";
    private static final String SEED_DIR = "stubs/backend/";

    public final ObjectMapper mapper = new ObjectMapper();
    /** The backend's state: seed.json as loaded, changed by the handlers. */
    public final ObjectNode data;
    /** Session tokens handed out at login, to the customer number they belong to. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer server;

    /** One endpoint's logic. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private Backend(int port) throws IOException {
        data = (ObjectNode) seed("seed");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        registerAreas();
    }

    /** Starts the backend on a free loopback port and points the app at it. */
    public static Backend start() throws IOException {
        return start(0);
    }

    public static synchronized Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        System.setProperty(SERVER_PROPERTY, backend.url());
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty(SERVER_PROPERTY);
    }

    /** Adds the handler for a method and path, e.g. on("POST", "api/prelogin/login", ...). */
    public void on(String method, String path, Handler handler) {
        handlers.put(key(method, path), handler);
    }

    /** Reads stubs/backend/<name>.json. */
    public JsonNode seed(String name) throws IOException {
        return mapper.readTree(new File(SEED_DIR + name + ".json"));
    }

    /** Starts a session for the customer and returns its token. */
    public String openSession(String customerNumber) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, customerNumber);
        return token;
    }

    public void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** The customer of the seed data with this customer, citizen or tax number; null if none. */
    public ObjectNode findCustomer(String number) {
        if (number == null || number.isEmpty()) {
            return null;
        }
        for (JsonNode customer : data.withArray("customers")) {
            if (number.equals(customer.path("customerNumber").asText())
                    || number.equals(customer.path("citizenNumber").asText())
                    || number.equals(customer.path("taxNumber").asText())) {
                return (ObjectNode) customer;
            }
        }
        return null;
    }

    ObjectNode customerOfToken(String token) {
        String number = token == null ? null : sessions.get(token);
        return number == null ? null : findCustomer(number);
    }

    private static String key(String method, String path) {
        return method.toUpperCase(Locale.ROOT) + " " + normalize(path);
    }

    /**
     * Lower case, without the leading slashes, the "(S(sid))" segment and the query.
     */
    static String normalize(String path) {
        String p = path.trim();
        int query = p.indexOf('?');
        if (query >= 0) {
            p = p.substring(0, query);
        }
        p = p.replaceAll("\\(S\\([^)]*\\)\\)/?", "").replaceAll("/+", "/").replaceAll("^/|/$", "");
        return p.trim().toLowerCase(Locale.ROOT);
    }

    private void registerAreas() throws IOException {
        URL self = Backend.class.getClassLoader().getResource("backend/Backend.class");
        File[] files = self == null ? null : new File(URLDecoder.decode(self.getPath(), "UTF-8")).getParentFile().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            try {
                Class<?> type = Class.forName("backend." + name.substring(0, name.length() - 6), true, Backend.class.getClassLoader());
                if (Area.class.isAssignableFrom(type) && !type.isInterface()) {
                    ((Area) type.getDeclaredConstructor().newInstance()).register(this);
                }
            } catch (ReflectiveOperationException e) {
                throw new IOException("Cannot register " + name, e);
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(this, exchange);
            Handler handler = handlers.get(key(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath()));
            reply = handler == null ? Reply.error(404, "Bulunamadı: " + exchange.getRequestURI().getPath()) : handler.handle(request);
        } catch (Exception e) {
            reply = Reply.error(500, "Sunucu hatası: " + e);
        }
        byte[] body = reply.body(this);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
