// Part of the replacement backend (see StubServer): relays the chat client replacement's messages
// (stubs/java/com/hyphenate) between users and groups, under /chat/.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ChatRelay {

    static void register(StubServer server) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        List<JsonObject> messages = new ArrayList<>();

        server.route("/chat/login", request -> ok());
        server.route("/chat/group", request -> {
            JsonObject group = new JsonObject();
            String groupId = String.valueOf(100000 + groups.size() + 1);
            group.addProperty("groupId", groupId);
            group.addProperty("name", request.get("name", ""));
            group.addProperty("desc", request.get("desc", ""));
            group.addProperty("owner", request.get("owner", ""));
            JsonArray members = new JsonArray();
            members.add(request.get("owner", ""));
            for (String member : request.get("members", "").split(",")) {
                if (!member.isEmpty()) {
                    members.add(member);
                }
            }
            group.add("members", members);
            groups.put(groupId, group);
            JsonObject answer = ok();
            answer.addProperty("groupId", groupId);
            return answer;
        });
        server.route("/chat/groups", request -> {
            JsonArray mine = new JsonArray();
            for (JsonObject group : groups.values()) {
                if (isMember(group, request.get("user", ""))) {
                    mine.add(group);
                }
            }
            JsonObject answer = ok();
            answer.add("groups", mine);
            return answer;
        });
        server.route("/chat/send", request -> {
            messages.add(JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject());
            return ok();
        });
        // Messages to the user, or to its groups from others, newer than "since".
        server.route("/chat/poll", request -> {
            String user = request.get("user", "");
            long since = Long.parseLong(request.get("since", "0"));
            JsonArray found = new JsonArray();
            for (JsonObject message : messages) {
                String to = message.get("to").getAsString();
                boolean forUser = "GroupChat".equals(message.get("chatType").getAsString())
                        ? groups.containsKey(to) && isMember(groups.get(to), user) && !user.equals(message.get("from").getAsString())
                        : to.equals(user);
                if (forUser && message.get("time").getAsLong() > since) {
                    found.add(message);
                }
            }
            JsonObject answer = ok();
            answer.add("messages", found);
            return answer;
        });
    }

    static boolean isMember(JsonObject group, String user) {
        return Arrays.asList(new com.google.gson.Gson().fromJson(group.get("members"), String[].class)).contains(user);
    }

    static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("ok", true);
        return ok;
    }
}
