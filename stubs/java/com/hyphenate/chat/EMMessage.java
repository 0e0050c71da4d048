// Stands in for Hyphenate (Easemob 3.x) EMMessage: text messages with attributes, carried to and
// from the replacement chat server as {"msgId","from","to","chatType","text","time","attributes"}.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    /**
     * Only Chat and GroupChat exist here, whereas the SDK also has ChatRoom. fromJson maps any
     * other chatType value to Chat.
     */
    public enum ChatType {
        Chat, GroupChat
    }

    String msgId;
    String from;
    String to;
    ChatType chatType = ChatType.Chat;
    long msgTime;
    EMMessageBody body;
    EMCallBack statusCallback;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    EMMessage() {
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = new EMMessage();
        m.msgId = UUID.randomUUID().toString();
        m.from = EMClient.getInstance().getCurrentUser();
        m.to = to;
        m.msgTime = System.currentTimeMillis();
        m.body = new EMTextMessageBody(content);
        return m;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    /**
     * Only the String and int setters exist here, while the SDK also takes boolean, long and JSON
     * values. Every value leaves toJson as text.
     */
    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public synchronized int getIntAttribute(String key, int defaultValue) {
        Object v = attributes.get(key);
        if (v instanceof Integer) {
            return (Integer) v;
        }
        if (v != null) {
            try {
                // Attributes come back from fromJson as text, so a numeric string is parsed here:
                // "12.7" gives 12, and "abc" falls through to defaultValue.
                return (int) Double.parseDouble(v.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : v.toString();
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    synchronized JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("msgId", msgId);
        o.addProperty("from", from);
        o.addProperty("to", to);
        o.addProperty("chatType", chatType.name());
        o.addProperty("text", body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "");
        o.addProperty("time", msgTime);
        JsonObject attrs = new JsonObject();
        for (Map.Entry<String, Object> e : attributes.entrySet()) {
            if (e.getValue() != null) {
                attrs.addProperty(e.getKey(), e.getValue().toString());
            }
        }
        o.add("attributes", attrs);
        return o;
    }

    static EMMessage fromJson(JsonObject o) {
        EMMessage m = new EMMessage();
        m.msgId = str(o, "msgId");
        m.from = str(o, "from");
        m.to = str(o, "to");
        m.chatType = "GroupChat".equals(str(o, "chatType")) ? ChatType.GroupChat : ChatType.Chat;
        m.body = new EMTextMessageBody(str(o, "text"));
        m.msgTime = o.has("time") && !o.get("time").isJsonNull() ? o.get("time").getAsLong() : 0;
        if (o.has("attributes") && o.get("attributes").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("attributes").entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive()) {
                    m.attributes.put(e.getKey(), v.getAsString());
                } else if (!v.isJsonNull()) {
                    m.attributes.put(e.getKey(), v.toString());
                }
            }
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
    }
}
