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

    Store(File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement house : seed.getAsJsonArray("houses")) {
            houses.add(house.getAsJsonObject());
        }
        for (JsonElement member : seed.getAsJsonArray("members")) {
            members.add(member.getAsJsonObject());
        }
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

    String picture(String name) {
        return baseUrl + "/pictures/" + name;
    }
}
