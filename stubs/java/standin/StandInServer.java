/*
 * A STAND-IN for the hospital's REST server, NOT the real one.
 *
 * The real server the app talks to cannot be had, so this small program answers the same routes on a
 * loopback port, for tests and for running the app here. It keeps no canned answers: at start it creates an
 * in-memory H2 database from a seed SQL file (stubs/seed.sql: schema plus rows dated relative to the start
 * day) and every route runs one parameterised SQL statement against it, so reports filter by the dates, ids
 * and pages they are sent, totals are summed by the database, and the routes that change data change rows.
 *
 * Start alone:  java -cp <h2.jar>:<gson.jar>:<compiled stubs> standin.StandInServer [port [seed file]]
 * (defaults 8283 and stubs/seed.sql).  In tests:  StandInServer.start(0, "stubs/seed.sql") ... stop().
 *
 * The modules' routes stand in classes of their own (AccountRoutes, BillingRoutes, ...), their tables and rows
 * in stubs/seed/<module>.sql, run after seed.sql.
 *
 * Adding a route: write its SQL with :name parameters (a {name} path segment, a query parameter, a field of a
 * JSON request body, or :self = this server's host:port) and add one line to routes(). Literal routes go
 * before parametrised ones of the same shape: the first route that matches wins. A path segment may be typed:
 * {name:int} (a whole number) or {name:date} (the app's date text "MMM dd,yyyy", e.g. "DEC 17,2026"); query
 * parameters holding such dates are named after the path: "/x?{start:date}&{end:date}". Column labels become
 * the JSON keys; the database folds unquoted names to lower case, so snake_case names need no alias and camelCase
 * keys are written AS "camelKey".
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {

    // ------------------------------------------------------------------------------------------------------
    // The SQL of the routes (one statement each).
    // ------------------------------------------------------------------------------------------------------

    /** Stations Login handles; each one is served by this very server. */
    private static final String STATIONS = """
            SELECT organization_name AS "organizationName", CAST(:self AS VARCHAR) AS "ipPort",
                   organization_id AS "organizationId"
            FROM station ORDER BY sl""";

    private static final String BRANCHES = "SELECT company_id, branch_name FROM branch ORDER BY company_id";

    /** The active user of that name, any case (UserCheck_model). */
    private static final String USER_CHECK = """
            SELECT user_id, user_name, person_id, person_no, super_user_flag, path_result_edit_privilege,
                   img_result_edit_privilege, srvc_bill_edit_timeline, phr_bill_edit_timeline, bbm_bill_edit_timeline,
                   kit_bill_edit_timeline, acc_bill_edit_timeline, srvc_bill_cncl_auth_flag, opd_bill_cancel_timeline,
                   phr_bill_cancel_timeline, bbm_bill_cancel_timeline, acc_bill_cancel_timeline,
                   kit_bill_cancle_timeline, send_due_bill_sms, send_referral_sms, password_change_date,
                   pass_changed_flag, mpo_change_aa, mpo_change_ad, profile_update
            FROM app_user
            WHERE UPPER(user_name) = UPPER(:user_name) AND active_flag = 1""";

    /** A row (Password_Model) only when the stored password matches. */
    private static final String PASSWORD_CHECK = """
            SELECT user_id AS "userId", password AS "password"
            FROM app_user
            WHERE UPPER(user_name) = UPPER(:user_name) AND password = :password AND active_flag = 1""";

    /** The modules the user may open. */
    private static final String HOME_MENU = """
            SELECT m.menu_id, m.menu_sl, m.menu_name
            FROM user_menu um
            JOIN menu m ON m.menu_id = um.menu_id
            JOIN app_user u ON u.user_id = um.user_id AND u.active_flag = 1
            WHERE um.user_id = :user_id
            ORDER BY m.menu_sl""";

    /** The reports of one module the user may open (only if the user may open the module too). */
    private static final String MODULE_REPORTS = """
            SELECT o.object_id, o.sl_no, o.object_name
            FROM user_object uo
            JOIN menu_object o ON o.object_id = uo.object_id
            JOIN user_menu um ON um.user_id = uo.user_id AND um.menu_id = o.menu_id
            JOIN app_user u ON u.user_id = uo.user_id AND u.active_flag = 1
            WHERE uo.user_id = :user_id AND o.menu_id = :menu_id
            ORDER BY o.sl_no""";

    /**
     * The user's notifications, as a derived table "items" that the list and the count routes read:
     * 1 profile not updated, 2 password never changed, 3 password older than 90 days,
     * 4 bill cancel requests waiting (status 1) in that company, for a user who may authorise them.
     * (Not a WITH query: H2 2.2 loses the parameters of a WITH query read by another WITH query.)
     */
    private static final String THE_USER =
            "u.user_id = :user_id AND UPPER(u.user_name) = UPPER(:user_name) AND u.active_flag = 1";
    private static final String NOTIFICATIONS = """
            (SELECT '1' AS op_id, 'Your profile is not updated' AS notification_name, '1' AS notification_cnt
             FROM app_user u WHERE %1$s AND u.profile_update = 0
             UNION ALL
             SELECT '2', 'You have never changed your password', '1'
             FROM app_user u WHERE %1$s AND u.pass_changed_flag = 0
             UNION ALL
             SELECT '3', 'Your password has expired', '1'
             FROM app_user u WHERE %1$s AND u.pass_changed_flag = 1
                 AND (u.password_change_date IS NULL OR u.password_change_date < DATEADD(DAY, -90, CURRENT_DATE))
             UNION ALL
             SELECT '4', 'Bill cancel requests waiting for approval (' || w.cnt || ')', CAST(w.cnt AS VARCHAR)
             FROM app_user u,
                  (SELECT COUNT(*) AS cnt FROM bill_cancel_request
                   WHERE company_id = :company_id AND cancel_req_status = 1) w
             WHERE %1$s AND u.srvc_bill_cncl_auth_flag = 1 AND w.cnt > 0) items
            """.formatted(THE_USER);

    private static final String NOTIFICATION_ITEMS =
            "SELECT op_id, notification_name, notification_cnt FROM " + NOTIFICATIONS + " ORDER BY op_id";

    /** The number of notifications; "" when there are none (the app then shows no badge). */
    private static final String NOTIFICATION_COUNT =
            "SELECT CASE WHEN COUNT(*) = 0 THEN '' ELSE CAST(COUNT(*) AS VARCHAR) END AS notification_count FROM "
            + NOTIFICATIONS;

    private static final String UPDATE_PASSWORD = """
            UPDATE app_user SET password = :password, pass_changed_flag = 1, password_change_date = CURRENT_DATE
            WHERE UPPER(user_name) = UPPER(:user_name) AND active_flag = 1""";

    /** Money collected on that date, summed by section (for a known user). */
    private static final String DASHBOARD = """
            SELECT s.section_name, CAST(CAST(SUM(c.amount) AS DECIMAL(14, 2)) AS VARCHAR) AS total_amount
            FROM collection c
            JOIN section s ON s.section_id = c.section_id
            WHERE c.coll_date = :date
              AND EXISTS (SELECT 1 FROM app_user u WHERE u.user_id = :user_id AND u.active_flag = 1)
            GROUP BY s.section_id, s.section_name, s.sl
            ORDER BY s.sl""";

    // ------------------------------------------------------------------------------------------------------
    // The route table. First match wins: literal routes before parametrised ones of the same shape.
    // ------------------------------------------------------------------------------------------------------

    private void routes() {
        get("/fetchV2", q -> q.list(STATIONS));

        // Login (DEFAULT_Api_Interface)
        get("/user/check/branch", q -> q.list(BRANCHES));
        get("/user/check/{user_name}", q -> q.list(USER_CHECK));
        get("/user/check/{user_name}/{password}", q -> q.list(PASSWORD_CHECK));

        // Home tab and module hubs
        get("/menu/home/{user_id:int}", q -> q.list(HOME_MENU));
        get("/home/emr/{user_id:int}/{menu_id:int}", q -> q.list(MODULE_REPORTS));

        // Notifications tab and the change of password (a GET that changes the stored password)
        get("/menu/notification/updatepass/{user_name}/{password}", q -> q.update(UPDATE_PASSWORD) > 0
                ? new ArrayList<>(List.of("Password changed successfully.")) : new ArrayList<>());
        get("/menu/notification/items/{user_id:int}/{company_id:int}/{user_name}", q -> q.list(NOTIFICATION_ITEMS));
        get("/menu/notification/{user_id:int}/{company_id:int}/{user_name}", q -> q.one(NOTIFICATION_COUNT));

        // Dashboard tab
        get("/menu/dashboard/{user_id:int}/{date:date}", q -> q.list(DASHBOARD));

        // The modules, one class each
        AccountRoutes.add(this);
        BillingRoutes.add(this);
        MisRoutes.add(this);
        MisSheetRoutes.add(this);
        HrRoutes.add(this);
        IpdRoutes.add(this);
        OpdPharmacyLabRoutes.add(this);
        EmrB2bRoutes.add(this);
    }

    // ------------------------------------------------------------------------------------------------------
    // Machinery: start/stop, routing, parameters, JSON.
    // ------------------------------------------------------------------------------------------------------

    /** What a route does with a request; it returns what is sent as JSON, or a {@link Reply}. */
    @FunctionalInterface
    interface Handler {
        Object handle(Request q) throws SQLException;
    }

    /** An answer other than 200 + JSON (e.g. plain text or another status). */
    record Reply(int status, String contentType, String body) {
    }

    private record Route(String method, String[] segments, List<String> queryDates, Handler handler) {
    }

    private record NamedSql(String jdbcSql, List<String> names) {
    }

    private static final AtomicInteger DATABASES = new AtomicInteger();
    private static final Map<String, NamedSql> PARSED = new ConcurrentHashMap<>();
    private static final DateTimeFormatter APP_DATE = new DateTimeFormatterBuilder()
            .parseCaseInsensitive().appendPattern("MMM d,yyyy").toFormatter(Locale.ENGLISH);

    private final List<Route> routeTable = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final String jdbcUrl;
    private final Connection keeper;          // keeps the in-memory database until stop()
    private final HttpServer http;
    private final ExecutorService pool;

    private StandInServer(int port, String seedFile) throws IOException, SQLException {
        Path seed = Path.of(seedFile).toAbsolutePath();
        if (!Files.isRegularFile(seed)) {
            throw new IOException("seed file not found: " + seed);
        }
        routes();
        jdbcUrl = "jdbc:h2:mem:standin" + DATABASES.incrementAndGet() + "_" + System.nanoTime()
                + ";DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE";
        keeper = DriverManager.getConnection(jdbcUrl);
        try (Statement st = keeper.createStatement()) {
            st.execute("RUNSCRIPT FROM '" + seed.toString().replace("'", "''") + "' CHARSET 'UTF-8'");
            // the modules' rows: seed.sql, then every file of the folder seed/ beside it, by name
            Path more = seed.resolveSibling(seed.getFileName().toString().replaceFirst("\\.sql$", ""));
            if (Files.isDirectory(more)) {
                try (var files = Files.list(more)) {
                    for (Path f : files.filter(f -> f.toString().endsWith(".sql")).sorted().toList()) {
                        st.execute("RUNSCRIPT FROM '" + f.toString().replace("'", "''") + "' CHARSET 'UTF-8'");
                    }
                }
            }
        } catch (SQLException e) {
            keeper.close();
            throw e;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with a database made from the seed file. */
    public static StandInServer start(int port, String seedFile) {
        try {
            return new StandInServer(port, seedFile);
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("stand-in server did not start: " + e.getMessage(), e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** host:port of this server, as /fetchV2 gives it to the stations. */
    public String getAddress() {
        return http.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    /** Stops answering and drops the database. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Statement st = keeper.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
            // already closed
        }
        try {
            keeper.close();
        } catch (SQLException ignored) {
            // already closed
        }
    }

    /** Args: [port (8283)] [seed file (stubs/seed.sql)]. Runs until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8283;
        String seed = args.length > 1 ? args[1] : "stubs/seed.sql";
        StandInServer server = start(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in hospital server (not the real one) on http://" + server.getAddress()
                + " with seed " + seed + "; Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    void get(String pattern, Handler handler) {
        route("GET", pattern, handler);
    }

    void put(String pattern, Handler handler) {
        route("PUT", pattern, handler);
    }

    private void route(String method, String pattern, Handler handler) {
        int query = pattern.indexOf('?');
        List<String> queryDates = new ArrayList<>();
        if (query >= 0) {
            for (String q : pattern.substring(query + 1).split("&")) {
                if (!q.startsWith("{") || !q.endsWith(":date}")) {
                    throw new IllegalArgumentException("unknown query parameter type in " + pattern);
                }
                queryDates.add(q.substring(1, q.length() - ":date}".length()));
            }
            pattern = pattern.substring(0, query);
        }
        String[] segments = pattern.substring(1).split("/");
        for (String s : segments) {
            if (s.startsWith("{") && s.contains(":") && !s.endsWith(":int}") && !s.endsWith(":date}")) {
                throw new IllegalArgumentException("unknown segment type in " + pattern);
            }
        }
        routeTable.add(new Route(method, segments, queryDates, handler));
    }

    /** One request's parameters and database connection, handed to a route. */
    static final class Request {
        private final Connection db;
        private final Map<String, Object> params;

        Request(Connection db, Map<String, Object> params) {
            this.db = db;
            this.params = params;
        }

        Object param(String name) {
            return params.get(name);
        }

        /** All rows, each as {column label: value}. */
        List<Map<String, Object>> list(String sql) throws SQLException {
            try (PreparedStatement ps = prepare(sql); ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                List<Map<String, Object>> rows = new ArrayList<>();
                while (rs.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        row.put(md.getColumnLabel(i), jsonValue(rs.getObject(i)));
                    }
                    rows.add(row);
                }
                return rows;
            }
        }

        /** The first row, or an empty object when there is none. */
        Map<String, Object> one(String sql) throws SQLException {
            List<Map<String, Object>> rows = list(sql);
            return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
        }

        /** Runs an INSERT/UPDATE/DELETE; returns the number of rows changed. */
        int update(String sql) throws SQLException {
            try (PreparedStatement ps = prepare(sql)) {
                return ps.executeUpdate();
            }
        }

        private PreparedStatement prepare(String sql) throws SQLException {
            NamedSql named = PARSED.computeIfAbsent(sql, StandInServer::parseNamed);
            PreparedStatement ps = db.prepareStatement(named.jdbcSql());
            for (int i = 0; i < named.names().size(); i++) {
                String name = named.names().get(i);
                if (!params.containsKey(name)) {
                    ps.close();
                    throw new SQLException("no value for :" + name);
                }
                ps.setObject(i + 1, params.get(name));
            }
            return ps;
        }
    }

    /** Replaces each :name (outside quotes and comments) by ? and remembers the names in order. */
    private static NamedSql parseNamed(String sql) {
        StringBuilder out = new StringBuilder(sql.length());
        List<String> names = new ArrayList<>();
        int n = sql.length();
        char quote = 0;
        for (int i = 0; i < n; i++) {
            char c = sql.charAt(i);
            if (quote != 0) {
                out.append(c);
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
                out.append(c);
            } else if (c == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
                int end = sql.indexOf('\n', i);
                end = end < 0 ? n : end;
                out.append(sql, i, end);
                i = end - 1;
            } else if (c == ':' && i + 1 < n && Character.isJavaIdentifierStart(sql.charAt(i + 1))
                    && (i == 0 || sql.charAt(i - 1) != ':')) {
                int j = i + 1;
                while (j < n && Character.isJavaIdentifierPart(sql.charAt(j))) {
                    j++;
                }
                names.add(sql.substring(i + 1, j));
                out.append('?');
                i = j - 1;
            } else {
                out.append(c);
            }
        }
        return new NamedSql(out.toString(), names);
    }

    private static Object jsonValue(Object v) {
        if (v instanceof java.sql.Timestamp ts) {
            return ts.toLocalDateTime().toString();
        } else if (v instanceof java.sql.Date || v instanceof java.sql.Time || v instanceof TemporalAccessor) {
            return v.toString();
        } else if (v instanceof byte[] bytes) {
            return Base64.getEncoder().encodeToString(bytes);
        }
        return v;
    }

    /** Thrown when a path matches a route's literals but a typed segment does not parse. */
    private static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    private void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod();
            List<String> path = new ArrayList<>();
            for (String raw : ex.getRequestURI().getRawPath().split("/")) {
                if (!raw.isEmpty()) {
                    path.add(decode(raw));
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.put("self", getAddress());
            readBody(ex, params);
            readQuery(ex.getRequestURI().getRawQuery(), params);
            Route route = match(method, path, params);
            if (route == null) {
                send(ex, 404, "application/json", gson.toJson(Map.of("error", "no route " + method + " /"
                        + String.join("/", path))));
                return;
            }
            Object result;
            try (Connection db = DriverManager.getConnection(jdbcUrl)) {
                result = route.handler().handle(new Request(db, params));
            }
            if (result instanceof Reply reply) {
                send(ex, reply.status(), reply.contentType(), reply.body());
            } else {
                Object body = result instanceof Collection<?> c ? new ArrayList<>(c) : result;
                send(ex, 200, "application/json", gson.toJson(body));
            }
        } catch (BadRequest e) {
            sendQuietly(ex, 400, gson.toJson(Map.of("error", e.getMessage())));
        } catch (Exception e) {
            System.err.println("stand-in server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            sendQuietly(ex, 500, gson.toJson(Map.of("error", String.valueOf(e.getMessage()))));
        } finally {
            ex.close();
        }
    }

    /** The first route whose method and literals match; its path parameters and query dates go into params. */
    private Route match(String method, List<String> path, Map<String, Object> params) throws BadRequest {
        String badSegment = null;
        routes:
        for (Route route : routeTable) {
            if (!route.method().equals(method) || route.segments().length != path.size()) {
                continue;
            }
            Map<String, Object> found = new HashMap<>();
            for (int i = 0; i < path.size(); i++) {
                String seg = route.segments()[i];
                String value = path.get(i);
                if (!seg.startsWith("{")) {
                    if (!seg.equals(value)) {
                        continue routes;
                    }
                    continue;
                }
                String spec = seg.substring(1, seg.length() - 1);
                int colon = spec.indexOf(':');
                String name = colon < 0 ? spec : spec.substring(0, colon);
                String type = colon < 0 ? "" : spec.substring(colon + 1);
                try {
                    found.put(name, switch (type) {
                        case "int" -> Long.parseLong(value.trim());
                        case "date" -> appDate(value);
                        default -> value;
                    });
                } catch (RuntimeException e) {
                    badSegment = "bad " + name + ": " + value;
                    continue routes;
                }
            }
            for (String name : route.queryDates()) {
                if (params.get(name) instanceof String value) {
                    try {
                        found.put(name, appDate(value));
                    } catch (RuntimeException e) {
                        throw new BadRequest("bad " + name + ": " + value);
                    }
                }
            }
            params.putAll(found);
            return route;
        }
        if (badSegment != null) {
            throw new BadRequest(badSegment);
        }
        return null;
    }

    /** The app's date text "MMM dd,yyyy" in any case (e.g. "DEC 17,2026"). */
    private static java.sql.Date appDate(String text) {
        return java.sql.Date.valueOf(LocalDate.parse(text.trim(), APP_DATE));
    }

    /** Percent-decoding of a path segment or query part; '+' stays '+' in paths (it is not a space there). */
    private static String decode(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void readQuery(String rawQuery, Map<String, Object> params) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The top-level fields of a JSON object body become parameters (numbers as BigDecimal). */
    private static void readBody(HttpExchange ex, Map<String, Object> params) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (!body.startsWith("{")) {
            return;
        }
        JsonObject object = JsonParser.parseString(body).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            JsonElement v = e.getValue();
            Object value;
            if (v.isJsonNull()) {
                value = null;
            } else if (v.isJsonPrimitive()) {
                JsonPrimitive p = v.getAsJsonPrimitive();
                value = p.isNumber() ? p.getAsBigDecimal() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
            } else {
                value = v.toString();
            }
            params.put(e.getKey(), value);
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static void sendQuietly(HttpExchange ex, int status, String json) {
        try {
            send(ex, status, "application/json", json);
        } catch (IOException | RuntimeException ignored) {
            // headers already sent or client gone
        }
    }
}
