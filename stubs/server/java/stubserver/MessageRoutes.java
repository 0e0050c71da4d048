// Part of the replacement backend (see StubServer): the inbox by kind (A notices, B viewings, C bargains,
// D system), read and removed marks, and which kinds a member receives.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

class MessageRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        server.route("msg/notify/list", request -> page(rows(store, request, "A"), request.getInt("pageIndex", 1), request.getInt("pageSize", 100)));
        server.route("msg/appointment/list", request -> page(rows(store, request, "B"), request.getInt("pageIndex", 1), request.getInt("pageSize", 100)));
        server.route("msg/bargain/list", request -> page(rows(store, request, "C"), request.getInt("pageIndex", 1), request.getInt("pageSize", 100)));
        server.route("msg/sys/list", request -> page(rows(store, request, "D"), request.getInt("pageIndex", 1), request.getInt("pageSize", 100)));
        server.route("msg/getMsgHistory", request -> {
            String type = request.get("msgCode", "");
            return page(rows(store, request, type.length() == 1 ? type : null), request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });
        // Read: one message, or every message of the kind when no id is sent.
        server.route("msg/read", request -> mark(store, request, "readBy"));
        // Remove: answers the kind's messages that remain (the app reads a list).
        server.route("msg/remove", request -> {
            Object removed = mark(store, request, "removedBy");
            String type = request.get("msg_type", "");
            return removed instanceof StubServer.Reply ? removed : rows(store, request, type.isEmpty() ? null : type);
        });
        server.route("msg/cfg/get", request -> {
            String on = typesOn(store, request.member());
            List<JsonObject> settings = new ArrayList<>();
            for (JsonObject setting : ContractRoutes.jsonList(store.seed.getAsJsonArray("messageSettings"))) {
                JsonObject copy = setting.deepCopy();
                copy.addProperty("open", on.contains("," + str(setting, "msg_type")));
                settings.add(copy);
            }
            return settings;
        });
        // The app sends the kinds it wants to receive, as ",A,C" (the path's name says the opposite).
        server.route("msg/cfg/disable", request -> {
            JsonObject member = request.member();
            if (member == null) {
                return fail(FAILED, "please log in");
            }
            String on = request.get("openCode", "");
            store.messageTypesOn.put(member.get("id").getAsInt(), on.startsWith(",") ? on : "," + on);
            return "";
        });
        server.route("msg/getMemMsgSetting", request -> {
            JsonObject member = request.member();
            return obj("id", member == null ? 0 : member.get("id").getAsInt(), "openCode", typesOn(store, member), "platform", request.getInt("platform", 1),
                    "userName", member == null ? "" : str(member, "memberCode"), "isDel", 0, "createBy", null, "updateBy", null,
                    "createTime", str(member, "createTime"), "updateTime", Store.now());
        });
    }

    static String typesOn(Store store, JsonObject member) {
        return member == null ? ",A,B,C,D" : store.messageTypesOn.getOrDefault(member.get("id").getAsInt(), ",A,B,C,D");
    }

    /** The reader's messages of a kind (all kinds for null), newest first, as the lists read them. */
    static List<JsonObject> rows(Store store, StubServer.Request request, String type) {
        String reader = Routes.reader(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : Routes.messagesOf(store, reader)) {
            if (type == null || type.equals(str(message, "msg_type"))) {
                JsonObject row = message.deepCopy();
                row.remove("to");
                row.remove("readBy");
                row.remove("removedBy");
                row.addProperty("isRead", message.getAsJsonArray("readBy").toString().contains("\"" + reader + "\"") ? 1 : 0);
                row.addProperty("msgCode", num(message, "id"));
                row.addProperty("isDel", 0);
                JsonObject details = message.has("details") && message.get("details").isJsonObject() ? message.getAsJsonObject("details").deepCopy() : new JsonObject();
                if (details.has("picture")) {
                    details.addProperty("picture", store.picture(str(details, "picture")));
                }
                if (!details.has("subject")) {
                    details.addProperty("alert", str(message, "alert"));
                    details.addProperty("createTime", str(message, "createTime"));
                    details.addProperty("msg_type", str(message, "msg_type"));
                }
                row.add("details", details);
                rows.add(0, row);
            }
        }
        return rows;
    }

    static Object mark(Store store, StubServer.Request request, String list) {
        String reader = Routes.reader(request);
        String id = request.get("id", ""), type = request.get("msg_type", "");
        boolean found = false;
        for (JsonObject message : Routes.messagesOf(store, reader)) {
            if (id.isEmpty() ? type.equals(str(message, "msg_type")) : id.equals(str(message, "id"))) {
                JsonArray marks = message.has(list) ? message.getAsJsonArray(list) : new JsonArray();
                boolean marked = false;
                for (JsonElement mark : marks) {
                    marked |= mark.getAsString().equals(reader);
                }
                if (!marked) {
                    marks.add(reader);
                }
                message.add(list, marks);
                found = true;
            }
        }
        return found || id.isEmpty() ? "" : fail(FAILED, "This message no longer exists");
    }
}
