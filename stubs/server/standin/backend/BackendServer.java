package standin.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's backend and the vendors' services it posts to, which can't be had here: a
 * small HTTP server on this machine answering each URL the app's models post to from its own
 * state, with the JSON fields the app's beans read. The path picks the answer; the host is not
 * looked at. The app reaches it through the setting dd.backend (see BaseApplication).
 * Alone: java -cp target/test-classes:gson.jar standin.backend.BackendServer [port]
 */
public class BackendServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    /** Uploaded files by name, served again under /files/. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Each request: its path and params. */
    public final List<String> log = new ArrayList<>();
    /** Each user's message sound: 1 on, 0 off. */
    public final Map<String, Integer> userSound = new HashMap<>();
    /** The newest version of the app, and its notes. */
    public final Map<String, Object> latest = new LinkedHashMap<>();
    public int latestCode = 101;
    public String latestNotes = "1.修复已知问题\n2.优化消息提醒";
    /** Massage chairs by code. */
    public final Map<String, Map<String, Object>> chairs = new HashMap<>();
    /** Recharge devices by code: operator and project ids. */
    public final Map<String, Map<String, Object>> rechargeDevices = new HashMap<>();
    /** The club card the user holds with each operator. */
    public final Map<String, Map<String, Object>> clubCards = new HashMap<>();
    /** Sockets by device code; anything but a map is another platform's answer. */
    public final Map<String, Object> sockets = new HashMap<>();
    /** Bound cards: card number to user id. */
    public final Map<String, String> boundCards = new HashMap<>();
    /** Each shop's items to send in a chat. */
    public final Map<String, List<Map<String, Object>>> shopItems = new HashMap<>();
    /** The goods of each activity type; activity a1 has 23, any other id none. */
    public final Map<String, List<Map<String, Object>>> activeGoods = new HashMap<>();

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        latest.put("updateTime", "2026-12-01 10:00:00");
        latest.put("value", "1.0.1");
        latest.put("state", 0);
        latest.put("url", "http://app-test.example/download/app-1.0.1.apk");
        routes.put("/userCenter/app/checkVersion.dd", p -> Integer.parseInt(p.get("version")) < latestCode
                ? answer(true, latestNotes, latest) : answer(false, "当前已是最新版本", null));
        routes.put("/userCenter/app/queryUserSetting.dd",
                p -> answer(true, "", Map.of("setmembersound", userSound.getOrDefault(p.get("userId"), 1))));
        routes.put("/userCenter/app/updateUserSetting.dd", p -> {
            userSound.put(p.get("userId"), Integer.parseInt(p.get("usersoundonoroff")));
            return answer(true, "设置成功", null);
        });
        List<Map<String, Object>> a1 = new ArrayList<>();
        for (int i = 1; i <= 23; i++) {
            a1.add(Map.of("itemSkuId", "a1-" + i, "itemName", "活动商品" + i, "price", i + ".90"));
        }
        activeGoods.put("a1", a1);
        routes.put("/market/app/queryActiveCommodities.dd", p -> {
            List<Map<String, Object>> goods = activeGoods.getOrDefault(p.get("activityTypeId"), List.of());
            int size = Integer.parseInt(p.get("pageSize"));
            int from = Math.min((Integer.parseInt(p.get("pageNum")) - 1) * size, goods.size());
            return answer(true, "", goods.subList(from, Math.min(from + size, goods.size())));
        });
        chairs.put("M001", Map.of("codeId", "M001", "massagerName", "按摩椅1号", "price", "10元/15分钟", "state", "空闲"));
        rechargeDevices.put("S001", Map.of("operatorId", "op1", "projectId", "p1"));
        rechargeDevices.put("S002", Map.of("operatorId", "op2", "projectId", "p2"));
        clubCards.put("op1", Map.of("id", "c1", "cardNo", "NO1001", "houseId", "h1", "operatorId", "op1"));
        sockets.put("S001", Map.of("cardId", "c2", "socketName", "1号充电桩", "balance", "20.00", "state", "空闲"));
        sockets.put("S002", Map.of("cardId", "", "socketName", "2号充电桩", "balance", "0.00", "state", "空闲"));
        routes.put("/smart/app/hardware/massager2/getMassagerMsg.dd", p -> chairs.containsKey(p.get("codeId"))
                ? answer(true, "", chairs.get(p.get("codeId"))) : answer(false, "未找到该设备", null));
        routes.put("/smart/app/rechargeNew/queryHouseIdByCodeId.dd", p -> rechargeDevices.containsKey(p.get("codeId"))
                ? answer(true, "", rechargeDevices.get(p.get("codeId"))) : answer(false, "未找到该设备", null));
        routes.put("/app/smartUser/clubCard/findClubCard.dd", p -> clubCards.containsKey(p.get("operatorId"))
                ? answer(true, "", clubCards.get(p.get("operatorId"))) : answer(false, "", null));
        routes.put("/smart/app/rechargeNew/querySocketInfo.dd", p -> sockets.containsKey(p.get("codeId"))
                ? answer(true, "", sockets.get(p.get("codeId"))) : answer(false, "", "该设备暂未开通"));
        routes.put("/oneCardPass/app/bindingCard.dd", p -> boundCards.putIfAbsent(p.get("cardNo"), p.get("appUserId")) == null
                ? answer(true, "卡号 " + p.get("cardNo"), null) : answer(false, "该卡已被绑定", null));
        shopItems.put("s1", List.of(Map.of("itemId", "i1", "itemInfo", "有机大米5kg", "price", "59.00"),
                Map.of("itemId", "i2", "itemInfo", "纯牛奶12盒", "price", "45.00")));
        routes.put("/market/im/queryImItems.dd", p -> answer(true, "", shopItems.getOrDefault(p.get("shopId"), List.of())));
        routes.put("/cos/app/fileUpload.dd", p -> answer(true, "", Map.of("filepath", baseUrl() + "/files/" + p.get("file"))));
        routes.put("/userCenter/im/querykeywordsendmsg.dd", p -> answer(true, "", null));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static Map<String, Object> answer(boolean state, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("state", state);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] out;
        Function<Map<String, String>, Object> route = routes.get(path);
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            out = files.get(path.substring(7));
        } else if (route != null) {
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> params = type.startsWith("multipart/") ? multipart(type, body) : form(body);
            log.add(path + " " + params);
            out = GSON.toJson(route.apply(params)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /**
     * Text parts become params; a file part is kept in files under its file name, and the param of
     * its field name holds that name.
     */
    private Map<String, String> multipart(String type, byte[] body) {
        Map<String, String> params = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps every byte as one char, so file bytes survive the split
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = headers.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                params.put(name, fileName);
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.baseUrl());
    }
}
