// Stands in for Hyphenate (Easemob 3.x) EMGroupManager: groups live on the replacement chat
// server (POST /chat/group, GET /chat/groups). Calls block the calling thread, as the real ones do.
package com.hyphenate.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateMemberCanInvite
    }

    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        JsonObject r = ChatHttp.get("/chat/groups?user=" + ChatHttp.enc(client.requireUser()));
        List<EMGroup> groups = new ArrayList<>();
        if (r.has("groups") && r.get("groups").isJsonArray()) {
            for (JsonElement el : r.getAsJsonArray("groups")) {
                JsonObject g = el.getAsJsonObject();
                List<String> members = new ArrayList<>();
                if (g.has("members") && g.get("members").isJsonArray()) {
                    for (JsonElement m : (JsonArray) g.get("members")) {
                        members.add(m.getAsString());
                    }
                }
                groups.add(new EMGroup(str(g, "groupId"), str(g, "name"), str(g, "desc"), str(g, "owner"), members));
            }
        }
        return groups;
    }

    /**
     * reason and option are ignored here, so maxUsers and style never reach the server; the SDK
     * applies the options and sends the reason to invited members.
     */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        String owner = client.requireUser();
        List<String> members = allMembers == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(allMembers));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("owner", owner);
        form.put("name", groupName);
        form.put("desc", desc);
        form.put("members", String.join(",", members));
        JsonObject r = ChatHttp.postForm("/chat/group", form);
        String groupId = str(r, "groupId");
        if (groupId == null) {
            throw new HyphenateException(ChatHttp.GENERAL_ERROR, "Chat server returned no groupId");
        }
        if (!members.contains(owner)) {
            members.add(0, owner);
        }
        return new EMGroup(groupId, groupName, desc, owner, members);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
