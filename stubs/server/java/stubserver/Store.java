// Part of the replacement backend (see StubServer): what the server holds, in memory, seeded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** The seed as read: cities, dictionary, houses, adverts, members... */
    final JsonObject seed;
    final List<JsonObject> houses = new ArrayList<>();
    final List<JsonObject> members = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** memberId -> ids of the houses it keeps as favourites */
    final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    final Map<Integer, Integer> adClicks = new HashMap<>();
    int lastVisitorId = 0;
    String baseUrl = "";

    // What the app's screens add, and other screens list (each a list of JSON records).
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> appointments = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> bargains = new ArrayList<>();
    final List<JsonObject> bargainRecords = new ArrayList<>();
    final List<JsonObject> reservationRecords = new ArrayList<>();
    final List<JsonObject> applications = new ArrayList<>();
    final List<JsonObject> autoReplies = new ArrayList<>();
    final List<JsonObject> subscriptions = new ArrayList<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    /** Verification codes sent: phone (area code + number) or e-mail -> {code, time}. */
    final Map<String, JsonObject> codes = new HashMap<>();
    /** Uploaded files: "files/<fid>" -> bytes. */
    final Map<String, byte[]> files = new HashMap<>();
    /** memberId -> house ids opened, newest last */
    final Map<Integer, List<Integer>> browsed = new HashMap<>();
    /** memberId -> the message types it receives, as the app sends them (",A,C") */
    final Map<Integer, String> messageTypesOn = new HashMap<>();
    // Chat groups and messages relayed for the chat client replacement (see ChatRelay).
    final Map<String, JsonObject> chatGroups = new java.util.LinkedHashMap<>();
    final List<JsonObject> chatMessages = new ArrayList<>();
    int lastId = 1000;

    Store(File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement house : seed.getAsJsonArray("houses")) {
            houses.add(house.getAsJsonObject());
        }
        for (JsonElement member : seed.getAsJsonArray("members")) {
            members.add(member.getAsJsonObject());
        }
        messages.addAll(list("messages"));
        appointments.addAll(list("appointments"));
        orders.addAll(list("orders"));
        for (JsonObject house : houses) {
            JsonObject application = obj("id", house.get("id").getAsInt(), "houseId", house.get("id").getAsInt(),
                    "memberId", house.get("ownerId").getAsInt(), "leaseType", house.get("leaseType").getAsInt(), "createTime", str(house, "createTime"));
            JsonArray log = new JsonArray();
            for (int code = 1; code <= 4; code++) {
                log.add(obj("progressCode", String.valueOf(code), "createTime", str(house, "createTime")));
            }
            application.add("logData", log);
            applications.add(application);
            house.addProperty("applyId", application.get("id").getAsInt());
        }
    }

    /** A copy of a seed list (the seed itself stays as read). */
    List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(name)) {
            for (JsonElement element : seed.getAsJsonArray(name)) {
                list.add(element.getAsJsonObject().deepCopy());
            }
        }
        return list;
    }

    int nextId() {
        return ++lastId;
    }

    JsonObject memberByCode(String memberCode) {
        for (JsonObject member : members) {
            if (str(member, "memberCode").equals(memberCode)) {
                return member;
            }
        }
        return null;
    }

    /** The member as the app may see it: without its password and sign-in bindings. */
    static JsonObject publicMember(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("password");
        copy.remove("bindings");
        return copy;
    }

    /** Full name of a member (or "" for none). */
    String nameOf(int memberId) {
        JsonObject member = member(memberId);
        return member == null ? "" : (str(member, "name") + " " + str(member, "familyName")).trim();
    }

    /** An inbox message to one member (or "all"), printed as the push that would leave. */
    JsonObject inform(int memberId, String type, String alert, JsonObject fields) {
        JsonObject message = fields == null ? new JsonObject() : fields.deepCopy();
        message.addProperty("id", nextId());
        message.addProperty("to", "m" + memberId);
        message.addProperty("msg_type", type);
        message.addProperty("alert", alert);
        message.addProperty("msg_content", alert);
        message.addProperty("createTime", now());
        message.add("readBy", new JsonArray());
        messages.add(message);
        JsonObject member = member(memberId);
        String on = member == null ? ",A,B,C,D" : messageTypesOn.getOrDefault(memberId, ",A,B,C,D");
        if (on.contains("," + type)) // the kinds the member chose to receive as pushes (msg/cfg/disable)
            System.out.println("[push] to " + (member == null ? "m" + memberId : str(member, "memberCode")) + ": " + alert);
        return message;
    }

    List<JsonObject> housesOf(int memberId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject house : houses) {
            if (house.get("ownerId").getAsInt() == memberId) {
                mine.add(house);
            }
        }
        return mine;
    }

    static String fileType(String path) {
        String lower = path.toLowerCase();
        return lower.endsWith(".pdf") ? "application/pdf" : lower.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    // Small helpers for JSON records.
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put(object, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    static void put(JsonObject object, String key, Object value) {
        if (value == null) {
            object.add(key, com.google.gson.JsonNull.INSTANCE);
        } else if (value instanceof JsonElement) {
            object.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            object.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            object.addProperty(key, (Boolean) value);
        } else {
            object.addProperty(key, value.toString());
        }
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static int num(JsonObject object, String key) {
        try {
            return (int) Double.parseDouble(str(object, key).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static String money(double amount) {
        return "AED " + number(amount);
    }

    /** An amount as the app shows numbers, e.g. "53,500". */
    static String number(double amount) {
        return String.format(java.util.Locale.US, "%,.0f", amount);
    }

    JsonObject memberByToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : member(id);
    }

    JsonObject member(int id) {
        for (JsonObject member : members) {
            if (member.get("id").getAsInt() == id) {
                return member;
            }
        }
        return null;
    }

    /** A new token for the member: logs it in. */
    String login(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member.get("id").getAsInt());
        return token;
    }

    JsonObject house(int id) {
        for (JsonObject house : houses) {
            if (house.get("id").getAsInt() == id) {
                return house;
            }
        }
        return null;
    }

    boolean isFavorite(JsonObject member, JsonObject house) {
        return member != null && favorites.getOrDefault(member.get("id").getAsInt(), new HashSet<>()).contains(house.get("id").getAsInt());
    }

    /** A copy of the house as one member sees it: its favourite flag, its pictures as full addresses. */
    JsonObject houseFor(JsonObject member, JsonObject house) {
        JsonObject copy = house.deepCopy();
        copy.addProperty("isFavorite", isFavorite(member, house) ? 1 : 0);
        copy.addProperty("houseId", house.get("id").getAsInt());
        copy.addProperty("houseMainImg", picture(house.get("houseMainImg").getAsString()));
        JsonArray pictures = new JsonArray();
        for (JsonElement name : house.getAsJsonArray("houseSubImg")) {
            pictures.add(picture(name.getAsString()));
        }
        copy.add("houseSubImg", pictures);
        return copy;
    }

    /** The address of a picture: a seed picture's name, an uploaded file's fid ("files/..."), or a full address. */
    String picture(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : name.contains("/") ? baseUrl + "/" + name : baseUrl + "/pictures/" + name;
    }
}
