// Part of the replacement backend (see StubServer): relays the chat client replacement's messages
// (stubs/java/com/hyphenate) between users and groups, under /chat/. Rooms that REST calls open
// (bargains, viewings) are made here too, and the server posts its own notices into them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class ChatRelay {

    /** The sender of the server's own messages: never a member, so polls hand them to every member. */
    static final String SYSTEM = "admin";

    static void register(StubServer server) {
        Store store = server.store;

        server.route("/chat/login", request -> ok());
        server.route("/chat/group", request -> {
            JsonObject answer = ok();
            answer.addProperty("groupId", createGroup(store, request.get("name", ""), request.get("desc", ""),
                    request.get("owner", ""), request.get("members", "").split(",")));
            return answer;
        });
        server.route("/chat/groups", request -> {
            JsonArray mine = new JsonArray();
            for (JsonObject group : store.chatGroups.values()) {
                if (isMember(group, request.get("user", ""))) {
                    mine.add(group);
                }
            }
            JsonObject answer = ok();
            answer.add("groups", mine);
            return answer;
        });
        server.route("/chat/send", request -> {
            JsonObject message = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            store.chatMessages.add(message);
            ChatRoutes.relayed(store, request, message);
            return ok();
        });
        // Messages to the user, or to its groups from others, newer than "since".
        server.route("/chat/poll", request -> {
            String user = request.get("user", "");
            long since = Long.parseLong(request.get("since", "0"));
            JsonArray found = new JsonArray();
            for (JsonObject message : store.chatMessages) {
                String to = message.get("to").getAsString();
                boolean forUser = "GroupChat".equals(message.get("chatType").getAsString())
                        ? store.chatGroups.containsKey(to) && isMember(store.chatGroups.get(to), user) && !user.equals(message.get("from").getAsString())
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

    /** A new group with its owner and members (chat user names = memberCodes); returns its id. */
    static String createGroup(Store store, String name, String desc, String owner, String... members) {
        JsonObject group = new JsonObject();
        String groupId = String.valueOf(100000 + store.chatGroups.size() + 1);
        group.addProperty("groupId", groupId);
        group.addProperty("name", name);
        group.addProperty("desc", desc);
        group.addProperty("owner", owner);
        JsonArray list = new JsonArray();
        list.add(owner);
        for (String member : members) {
            if (!member.isEmpty() && !member.equals(owner)) {
                list.add(member);
            }
        }
        group.add("members", list);
        store.chatGroups.put(groupId, group);
        return groupId;
    }

    /** Adds a member to a group (as the group's owner invites one). */
    static void join(Store store, String groupId, String user) {
        JsonObject group = store.chatGroups.get(groupId);
        if (group != null && !user.isEmpty() && !isMember(group, user)) {
            group.getAsJsonArray("members").add(user);
        }
    }

    /** Takes a member out of a group. */
    static void leave(Store store, String groupId, String user) {
        JsonObject group = store.chatGroups.get(groupId);
        if (group != null) {
            group.getAsJsonArray("members").remove(new JsonPrimitive(user));
        }
    }

    /** A group message from the server (not from any member), with the attributes the rooms read. */
    static void post(Store store, String groupId, String text, JsonObject attributes) {
        JsonObject message = new JsonObject();
        message.addProperty("msgId", "s" + store.nextId());
        message.addProperty("from", SYSTEM);
        message.addProperty("to", groupId);
        message.addProperty("chatType", "GroupChat");
        message.addProperty("text", text);
        message.addProperty("time", System.currentTimeMillis());
        JsonObject attrs = new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : attributes.entrySet()) {
            if (!entry.getValue().isJsonNull()) {
                attrs.addProperty(entry.getKey(), entry.getValue().getAsString());
            }
        }
        message.add("attributes", attrs);
        store.chatMessages.add(message);
    }

    static boolean isMember(JsonObject group, String user) {
        for (com.google.gson.JsonElement member : group.getAsJsonArray("members")) {
            if (member.getAsString().equals(user)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("ok", true);
        return ok;
    }
}
