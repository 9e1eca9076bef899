/*
 * Stand-in for the restaurant's REST server (WSafagourmet7), which can't be had here. Written from
 * the app's remote/IGourmetAPI and the code that reads its replies. It loads its catalogue, tables,
 * commands, users and orders from stubs/seed.json, keeps them in memory while it runs and computes
 * every answer from that state. The printer is a device: its stand-in writes each ticket to the
 * console, or appends it to a file.
 *
 * Run: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=gourmetserver.GourmetServer -Dexec.args="8080 [ticket file]"
 */
package gourmetserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GourmetServer {
    private static final String REST = "/WSafagourmet7/rest/";
    private static final String IMAGES = "/WSafagourmet7/images/";
    /** The lists that the app's import saves row by row; sellSetting and cutlerySettings add one each. */
    private static final String[] IMPORTED = {"modifier", "modifierGroup", "modifierGroupMod", "productGroup", "product",
            "observations", "obsGroup", "size", "user", "composition", "pizzaGroup", "compMod", "combo", "assemblyStep",
            "compositionItens", "feedstock"};
    private static final int IN_USE = 1, AVAILABLE = 2;

    private final Gson gson = new GsonBuilder().create();
    private final Path dir;
    private final Path ticketFile;
    private final JsonObject data;
    /** Logged-in user to the device (imei) that holds the session. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Long> codes = new HashMap<>();
    private final HttpServer http;

    /**
     * @param dir        the stubs folder, with seed.json and images/
     * @param ticketFile where the printer writes; null prints to the console
     */
    public GourmetServer(int port, Path dir, Path ticketFile) throws IOException {
        this.dir = dir;
        this.ticketFile = ticketFile;
        data = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public GourmetServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        GourmetServer server = new GourmetServer(Integer.parseInt(args[0]), Paths.get("stubs"),
                args.length > 1 ? Paths.get(args[1]) : null).start();
        System.out.println("Restaurant server stand-in on http://127.0.0.1:" + server.getPort() + REST);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=UTF-8";
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith(REST)) {
                String[] p = path.substring(REST.length()).split("/");
                for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i], "UTF-8");
                JsonElement answer = route(p, body);
                if (answer == null) status = 404;
                reply = gson.toJson(answer == null ? JsonNull.INSTANCE : answer).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith(IMAGES) && !path.contains("..")
                    && Files.isRegularFile(dir.resolve("images").resolve(path.substring(IMAGES.length())))) {
                reply = Files.readAllBytes(dir.resolve("images").resolve(path.substring(IMAGES.length())));
                type = "image/png";
            } else {
                status = 404;
                reply = new byte[0];
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** One call of IGourmetAPI; null when there is no such call. */
    private JsonElement route(String[] p, String body) {
        String call = p[0] + "/" + (p.length > 1 ? p[1] : "");
        switch (call) {
            case "import/count":
                int count = 2;
                for (String list : IMPORTED) count += data.getAsJsonArray(list).size();
                return json(count);
            case "sellSetting/findAll":
            case "cutlerySettings/findAll":
                return data.get(p[0]);
            case "user/login":
                return json(login(p[2], p[3], p[4]));
            case "user/forceLogin":
                if (!passwordOk(p[2], p[3])) return json(false);
                sessions.values().remove(p[4]);
                sessions.put(p[2], p[4]);
                return json(true);
            case "user/logout":
                return json(sessions.remove(p[2]) != null);
            case "table/findAtivo":
                return authorized(p[2], p[3]) ? open("table", "statusmesa") : JsonNull.INSTANCE;
            case "command/findAtivo":
                return authorized(p[2], p[3]) ? open("command", "statuscom") : JsonNull.INSTANCE;
            case "table/findById":
                return authorized(p[3], p[4]) ? orEmpty(find("table", "codmesa", p[2])) : JsonNull.INSTANCE;
            case "command/findById":
                return authorized(p[3], p[4]) ? orEmpty(find("command", "codcom", p[2])) : JsonNull.INSTANCE;
            case "table/findByNumero":
                return authorized(p[3], p[4]) ? findByNumber("table", "numeromesa", p[2], body) : JsonNull.INSTANCE;
            case "command/findByNumero":
                return authorized(p[3], p[4]) ? findByNumber("command", "descricaocom", p[2], body) : JsonNull.INSTANCE;
            case "table/insertNumPeoples":
                return json(authorized(p[9], p[10]) ? numberOfPeople(p) : "2;");
            case "command/insertTable":
                return json(authorized(p[4], p[5]) ? commandTable(p[2], p[3]) : "0;");
            case "order/save":
                return json(authorized(p[2], p[3]) ? saveOrder(JsonParser.parseString(body).getAsJsonObject()) : "2;");
            case "order/print":
                return json(authorized(p[2], p[3]) ? printOrder(JsonParser.parseString(body).getAsJsonObject(),
                        Boolean.parseBoolean(p[4]), Boolean.parseBoolean(p[5])) : "2;");
            case "order/findBy":
                JsonArray orders = new JsonArray();
                if (authorized(p[4], p[5])) {
                    for (JsonElement order : data.getAsJsonArray("order")) {
                        if (p[3].equals(text(order.getAsJsonObject(), p[2]))) orders.add(order);
                    }
                }
                return orders;
            default:
                return p.length == 2 && p[1].equals("findAll") ? data.get(p[0]) : null;
        }
    }

    private JsonElement json(Object value) {
        return gson.toJsonTree(value);
    }

    private boolean passwordOk(String user, String password) {
        JsonObject row = find("user", "loginusu", user);
        return row != null && password.equals(text(row, "senhausu"));
    }

    /** 1 logged in, 2 the user holds a session on another device, 3 the session limit is reached, 0 wrong user or password. */
    private int login(String user, String password, String imei) {
        if (!passwordOk(user, password)) return 0;
        String device = sessions.get(user);
        if (device != null && !device.equals(imei)) return 2;
        sessions.values().remove(imei);
        if (device == null && sessions.size() >= data.get("sessionLimit").getAsInt()) return 3;
        sessions.put(user, imei);
        return 1;
    }

    private boolean authorized(String user, String imei) {
        return imei.equals(sessions.get(user));
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement row : data.getAsJsonArray(list)) {
            if (value != null && value.equals(text(row.getAsJsonObject(), field))) return row.getAsJsonObject();
        }
        return null;
    }

    /** An unknown code or number answers an object with no code, as the app expects. */
    private static JsonObject orEmpty(JsonObject row) {
        return row == null ? new JsonObject() : row;
    }

    /** Tables or commands in use or available. */
    private JsonArray open(String list, String statusField) {
        JsonArray open = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(list)) {
            int status = row.getAsJsonObject().get(statusField).getAsInt();
            if (status == IN_USE || status == AVAILABLE) open.add(row);
        }
        return open;
    }

    /** The body is the location typed with the number; when given, it is kept on the table or command. */
    private JsonObject findByNumber(String list, String field, String number, String body) {
        JsonObject row = find(list, field, number);
        String location = body.isEmpty() ? "" : JsonParser.parseString(body).getAsString();
        if (row != null && !location.isEmpty()) row.addProperty("localizacao", location);
        return orEmpty(row);
    }

    private String numberOfPeople(String[] p) {
        JsonObject table = find("table", "codmesa", p[2]);
        if (table == null) return "0;";
        table.addProperty("numpesmesa", Integer.parseInt(p[3]));
        String error = print("MESA " + text(table, "numeromesa") + "\nPessoas: " + p[3] + "\nCopos: " + p[4] + "\nPratos: " + p[5]
                + "\nTalheres: " + p[6] + "\nColheres: " + p[7] + "\nHashis: " + p[8]);
        return "1;" + (error == null ? "OK" : error);
    }

    private String commandTable(String codcom, String tableNumber) {
        JsonObject command = find("command", "codcom", codcom);
        JsonObject table = find("table", "numeromesa", tableNumber);
        if (command == null) return "0;";
        if (table == null) return "2;";
        command.add("codmesa", table.get("codmesa"));
        return "1;" + text(table, "codmesa");
    }

    private static boolean isCommand(JsonObject order) {
        return text(order, "codcom") != null && !"0".equals(text(order, "codcom"));
    }

    /** The command when the order names one, else the table. */
    private JsonObject target(JsonObject order) {
        return isCommand(order) ? find("command", "codcom", text(order, "codcom")) : find("table", "codmesa", text(order, "codmesa"));
    }

    private static String targetName(JsonObject order, JsonObject target) {
        return isCommand(order) ? "comanda " + (target == null ? text(order, "codcom") : text(target, "descricaocom"))
                : "mesa " + (target == null ? text(order, "codmesa") : text(target, "numeromesa"));
    }

    /** The next code of that field: one sequence a field, going on from the seed's orders. */
    private long nextCode(String field) {
        codes.computeIfAbsent(field, name -> max(data.get("order"), name));
        return codes.merge(field, 1L, Long::sum);
    }

    /** The greatest value of that field anywhere in the tree, 0 when there is none. */
    private static long max(JsonElement tree, String field) {
        long max = 0;
        if (tree.isJsonArray()) {
            for (JsonElement element : tree.getAsJsonArray()) max = Math.max(max, max(element, field));
        } else if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                max = Math.max(max, entry.getKey().equals(field) && entry.getValue().isJsonPrimitive()
                        ? entry.getValue().getAsLong() : max(entry.getValue(), field));
            }
        }
        return max;
    }

    private static BigDecimal money(JsonObject row, String field) {
        String value = text(row, field);
        return value == null ? BigDecimal.ZERO : new BigDecimal(value);
    }

    /**
     * Stores the order and its items with new codes, puts the table or command in use and answers
     * "1;" with the saved order; "3;" with its name when the table or command is closed or blocked.
     */
    private String saveOrder(JsonObject order) {
        JsonObject target = target(order);
        String status = target == null ? null : text(target, isCommand(order) ? "statuscom" : "statusmesa");
        if (status == null || (Integer.parseInt(status) != IN_USE && Integer.parseInt(status) != AVAILABLE)) {
            return "3;" + targetName(order, target);
        }
        JsonArray orders = data.getAsJsonArray("order");
        long codped = nextCode("codped");
        BigDecimal subtotal = BigDecimal.ZERO;
        JsonArray items = order.has("orderItensList") ? order.getAsJsonArray("orderItensList") : new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            long coditped = nextCode("coditped");
            item.addProperty("coditped", coditped);
            item.addProperty("codped", codped);
            for (String[] extra : new String[][]{{"addItPedList", "codaddit"}, {"delItPedList", "coddelit"}, {"obsItPedList", "codobsit"}}) {
                if (!item.has(extra[0]) || !item.get(extra[0]).isJsonArray()) continue;
                for (JsonElement child : item.getAsJsonArray(extra[0])) {
                    child.getAsJsonObject().addProperty(extra[1], nextCode(extra[1]));
                    child.getAsJsonObject().addProperty("coditped", coditped);
                }
            }
            // The app sends the unit price in vlrtotalitped; its modifiers add to it.
            BigDecimal unit = money(item, "vlrtotalitped");
            if (item.has("codpizza") && item.get("codpizza").isJsonObject()) {
                JsonObject pizza = item.getAsJsonObject("codpizza");
                pizza.addProperty("codpizza", nextCode("codpizza"));
                unit = pizzaPrice(pizza);
                pizza.addProperty("vlrpizza", unit);
            }
            if (item.has("addItPedList") && item.get("addItPedList").isJsonArray()) {
                for (JsonElement extra : item.getAsJsonArray("addItPedList")) {
                    JsonObject modifier = find("modifier", "codmod", text(extra.getAsJsonObject(), "codmod"));
                    if (modifier != null) unit = unit.add(money(modifier, "precomod"));
                }
            }
            item.addProperty("vlrsubtitped", unit);
            item.addProperty("vlrtotalitped", unit.multiply(money(item, "qtdeitped")));
            if (!"2".equals(text(item, "statusitped"))) subtotal = subtotal.add(money(item, "vlrtotalitped"));
        }
        order.add("orderItensList", items);
        order.addProperty("codped", codped);
        order.addProperty("dataped", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date()));
        order.addProperty("vlrsubtped", subtotal);
        order.addProperty("vlrdescontoped", money(order, "vlrdescontoped"));
        order.addProperty("vlrtaxasped", money(order, "vlrtaxasped"));
        order.addProperty("vlrtotalped", subtotal.subtract(money(order, "vlrdescontoped")).add(money(order, "vlrtaxasped")));
        orders.add(order);
        target.addProperty(isCommand(order) ? "statuscom" : "statusmesa", IN_USE);
        return "1;" + gson.toJson(order);
    }

    /** A pizza costs as its dearest flavour, plus its crusts. */
    private BigDecimal pizzaPrice(JsonObject pizza) {
        BigDecimal flavour = BigDecimal.ZERO, crusts = BigDecimal.ZERO;
        if (pizza.has("pizzaItensList") && pizza.get("pizzaItensList").isJsonArray()) {
            for (JsonElement part : pizza.getAsJsonArray("pizzaItensList")) {
                JsonObject composition = find("composition", "codcomp", text(part.getAsJsonObject(), "codcomp"));
                if (composition == null) continue;
                if (composition.get("ehborda").getAsBoolean()) crusts = crusts.add(money(composition, "vlrtotalcomp"));
                else flavour = flavour.max(money(composition, "vlrtotalcomp"));
            }
        }
        return flavour.add(crusts);
    }

    /** Prints the stored order with that code: "1;OK", or "0;" with the printer's error. */
    private String printOrder(JsonObject sent, boolean reprint, boolean reposition) {
        JsonObject order = find("order", "codped", text(sent, "codped"));
        if (order == null) return "0;Pedido " + text(sent, "codped") + " nao encontrado";
        StringBuilder ticket = new StringBuilder(targetName(order, target(order)).toUpperCase() + " - PEDIDO " + text(order, "codped"));
        if (reprint) ticket.append("\n*** REIMPRESSAO ***");
        if (reposition) ticket.append("\n*** REPOSICAO ***");
        for (JsonElement element : order.getAsJsonArray("orderItensList")) {
            JsonObject item = element.getAsJsonObject();
            ticket.append("\n").append(text(item, "qtdeitped")).append(" x ");
            if (item.has("codpizza") && item.get("codpizza").isJsonObject()) {
                JsonObject pizza = item.getAsJsonObject("codpizza");
                ticket.append("Pizza ").append(text(find("size", "codtam", text(pizza, "codtam")), "descritam"));
                if (pizza.has("pizzaItensList")) {
                    for (JsonElement flavour : pizza.getAsJsonArray("pizzaItensList")) {
                        ticket.append("\n   1/").append(pizza.getAsJsonArray("pizzaItensList").size()).append(" ")
                                .append(text(find("composition", "codcomp", text(flavour.getAsJsonObject(), "codcomp")), "descricomp"));
                    }
                }
            } else {
                JsonObject product = find("product", "codpro", text(item, "codpro"));
                ticket.append(product == null ? text(item, "codpro") : text(product, "nomepro"));
            }
            if ("2".equals(text(item, "statusitped"))) ticket.append(" (CANCELADO)");
            appendExtras(ticket, item, "addItPedList", "codmod", "modifier", "nomemod", "   + ");
            appendExtras(ticket, item, "delItPedList", "coditcomp", null, null, "   sem ");
            appendExtras(ticket, item, "obsItPedList", "codobs", "observations", "descobs", "   obs: ");
            if (text(item, "obsitped") != null && !text(item, "obsitped").isEmpty()) ticket.append("\n   ").append(text(item, "obsitped"));
        }
        ticket.append("\nTOTAL: ").append(text(order, "vlrtotalped"));
        String error = print(ticket.toString());
        return error == null ? "1;OK" : "0;" + error;
    }

    private void appendExtras(StringBuilder ticket, JsonObject item, String list, String field, String catalogue, String name, String prefix) {
        if (!item.has(list) || !item.get(list).isJsonArray()) return;
        for (JsonElement extra : item.getAsJsonArray(list)) {
            String code = text(extra.getAsJsonObject(), field);
            String label;
            if (catalogue != null) {
                JsonObject row = find(catalogue, field, code);
                label = row == null ? code : text(row, name);
            } else {
                JsonObject compositionItem = find("compositionItens", "coditcomp", code);
                JsonObject feedstock = compositionItem == null ? null : find("feedstock", "codmat", text(compositionItem, "codmat"));
                label = feedstock == null ? code : text(feedstock, "descrimat");
            }
            ticket.append("\n").append(prefix).append(label);
        }
    }

    /** The printer's stand-in: null when the ticket was written, else the error to show. */
    private String print(String ticket) {
        String page = "---------- TICKET ----------\n" + ticket + "\n----------------------------\n";
        if (ticketFile == null) {
            System.out.print(page);
            return null;
        }
        try {
            Files.write(ticketFile, page.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return null;
        } catch (IOException e) {
            return ("Falha na impressora: " + e).replace(';', ',');
        }
    }
}
