/*
 * Serves the app's API from a JSON tree read once from the data file. handle decodes the
 * form-encoded body and answer picks the reply by endpoint while holding a lock on that tree.
 * Entries, exits and leaves are added to the tree in memory and are never written back to the
 * file. Every reply is HTTP 200 with a JSON body, and its status field tells success from failure.
 */
package hrm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for the company's HRM server, which cannot be had here: a small HTTP server on
 * 127.0.0.1 that answers the app's API (Interface/Apiinterface.java) under /api/ from its own data,
 * seeded from stubs/hrm-data.json, and records the entries, exits and leaves that the app sends.
 * Answers are JSON {status, message, data}; status 0 carries the reason in message.
 * Run: HrmServer PORT [DATA_FILE]
 */
public class HrmServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter FORM_DATE = DateTimeFormatter.ofPattern("d-M-yyyy");

    /** The server's data: employees, leave_categories, awards, events, notices, leaves, attendance. */
    public final JsonObject data;
    private final HttpServer server;

    public HrmServer(int port, String dataFile) throws IOException {
        data = new Gson().fromJson(Files.readString(Paths.get(dataFile)), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        HrmServer stub = new HrmServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/hrm-data.json");
        System.out.println("HRM stub on " + stub.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        JsonObject answer;
        synchronized (data) {
            answer = answer(endpoint, form);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> form) {
        if (endpoint.equals("login")) {
            JsonObject employee = find("employees", e -> str(e, "email_id").equals(form.get("email_id")));
            if (form.get("email_id") == null || form.get("password") == null) {
                return fail("Email and password are required");
            }
            if (employee == null || !str(employee, "password").equals(form.get("password"))) {
                return fail("Invalid email or password");
            }
            JsonObject user = employee.deepCopy();
            user.remove("password");
            return ok("Login successful", user);
        }
        String id = form.get(endpoint.equals("birthdays") ? "company_id" : "employee_id");
        if (endpoint.equals("leave_category")) {
            return list(form.get("company_id"), "leave_categories", e -> str(e, "company_id").equals(form.get("company_id")));
        }
        if (endpoint.equals("birthdays")) {
            int month = LocalDate.now().getMonthValue();
            return list(id, "employees", e -> str(e, "company_id").equals(id) && LocalDate.parse(str(e, "dob")).getMonthValue() == month);
        }
        JsonObject employee = find("employees", e -> str(e, "employee_id").equals(id));
        if (employee == null) {
            return endpoint.matches("awards|event|notice|leave") ? list(null, null, null) : fail("Unknown employee");
        }
        String company = str(employee, "company_id");
        String today = LocalDate.now().toString();
        JsonObject entry = find("attendance", e -> str(e, "employee_id").equals(id) && str(e, "entry_date").equals(today));
        switch (endpoint) {
            case "profile":
                return ok("Profile", employee);
            case "awards":
                JsonObject awards = list(id, "awards", e -> str(e, "employee_id").equals(id));
                for (JsonElement award : awards.getAsJsonArray("data")) {
                    for (String key : new String[]{"first_name", "last_name", "designation"}) {
                        award.getAsJsonObject().add(key, employee.get(key));
                    }
                }
                return awards;
            case "event":
                return list(id, "events", e -> str(e, "company_id").equals(company));
            case "notice":
                return list(id, "notices", e -> str(e, "company_id").equals(company));
            case "leave":
                return list(id, "leaves", e -> str(e, "employee_id").equals(id));
            case "apply_leave":
                return applyLeave(employee, form);
            case "employee_entry":
                if (entry != null) {
                    return fail("Entry already marked today");
                }
                entry = record("attendance", id, form);
                entry.addProperty("entry_date", today);
                entry.addProperty("entry_time", LocalDateTime.now().format(TIME));
                return ok("Entry marked", null);
            case "employee_exit":
                if (entry == null || entry.has("exit_time")) {
                    return fail("No open entry today");
                }
                entry.addProperty("exit_time", LocalDateTime.now().format(TIME));
                entry.addProperty("exit_latitude", form.get("latitude"));
                entry.addProperty("exit_longitude", form.get("longitude"));
                return ok("Exit marked", null);
            case "entry_time":
                JsonObject answer = ok("Entry time", null);
                answer.addProperty("status", entry == null ? 0 : entry.has("exit_time") ? 2 : 1);
                if (entry != null && !entry.has("exit_time")) {
                    answer.add("data", new JsonArray());
                    answer.getAsJsonArray("data").add(entry);
                }
                return answer;
            case "get_attendance_data":
                LocalDate now = LocalDate.now();
                JsonObject counts = new JsonObject();
                counts.addProperty("attendance", count("attendance", e -> str(e, "employee_id").equals(id)
                        && LocalDate.parse(str(e, "entry_date")).withDayOfMonth(1).equals(now.withDayOfMonth(1))));
                counts.addProperty("month_total_days", now.lengthOfMonth());
                counts.addProperty("leave", count("leaves", e -> str(e, "employee_id").equals(id)));
                counts.addProperty("awards", count("awards", e -> str(e, "employee_id").equals(id)));
                return ok("Attendance", counts);
            default:
                return fail("Unknown endpoint " + endpoint);
        }
    }

    private JsonObject applyLeave(JsonObject employee, Map<String, String> form) {
        for (String field : new String[]{"leave_category", "start_date", "end_date", "reason"}) {
            if (form.get(field) == null || form.get(field).isBlank()) {
                return fail("Missing " + field);
            }
        }
        long days = ChronoUnit.DAYS.between(LocalDate.parse(form.get("start_date"), FORM_DATE),
                LocalDate.parse(form.get("end_date"), FORM_DATE)) + 1;
        if (days < 1) {
            return fail("End date is before start date");
        }
        JsonObject leave = record("leaves", str(employee, "employee_id"), form);
        leave.addProperty("first_name", str(employee, "first_name"));
        leave.addProperty("last_name", str(employee, "last_name"));
        leave.addProperty("category", form.get("leave_category"));
        leave.addProperty("days", String.valueOf(days));
        leave.addProperty("status", "Pending");
        leave.addProperty("added_on", LocalDate.now().toString());
        return ok("Leave applied successfully", null);
    }

    /** Adds a record with the employee id and the sent fields to the named list. */
    private JsonObject record(String list, String employeeId, Map<String, String> form) {
        JsonObject item = new JsonObject();
        form.forEach(item::addProperty);
        item.addProperty("employee_id", employeeId);
        data.getAsJsonArray(list).add(item);
        return item;
    }

    private JsonObject list(String key, String list, Predicate<JsonObject> filter) {
        if (key == null) {
            JsonObject answer = fail("Missing id");
            answer.add("data", new JsonArray());
            return answer;
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (filter.test(item.getAsJsonObject())) {
                items.add(item);
            }
        }
        JsonObject answer = ok(items.size() + " found", null);
        answer.add("data", items);
        return answer;
    }

    private int count(String list, Predicate<JsonObject> filter) {
        int n = 0;
        for (JsonElement item : data.getAsJsonArray(list)) {
            n += filter.test(item.getAsJsonObject()) ? 1 : 0;
        }
        return n;
    }

    private JsonObject find(String list, Predicate<JsonObject> filter) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (filter.test(item.getAsJsonObject())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsString() : "";
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("message", message);
        return answer;
    }
}
