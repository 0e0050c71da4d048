// Stands in for Hyphenate (Easemob 3.x) EMClient. The real SDK needs native libraries and the
// vendor's server; this client talks to the project's replacement chat server instead
// (see ChatHttp): login posts /chat/login, then a background thread polls /chat/poll about every
// second while logged in and hands new messages to the EMMessageListeners on the main thread.
// isConnected() tells whether the last exchange with the server succeeded.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private static final long POLL_INTERVAL_MS = 1000;

    final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "em-chat");
        t.setDaemon(true);
        return t;
    });
    // Ids of messages sent from here, so the poll does not hand them back; ids already handed on.
    final Set<String> sentIds = boundedSet();
    private final Set<String> seenIds = boundedSet();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private EMOptions options;
    private volatile String currentUser;
    private volatile boolean connected;
    private volatile int session;
    private volatile long since;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
        this.options = options;
    }

    /**
     * The stub ignores this. In the SDK it turns the SDK's debug logging on or off.
     */
    public void setDebugMode(boolean debugMode) {
    }

    /**
     * A second login while a user is already logged in just switches to the new user and session
     * here. The SDK instead fails it with USER_ALREADY_LOGIN (200).
     */
    public void login(final String userName, final String password, final EMCallBack callback) {
        executor.execute(() -> {
            try {
                if (userName == null || userName.isEmpty()) {
                    throw new HyphenateException(101, "Invalid user name");
                }
                Map<String, String> form = new LinkedHashMap<>();
                form.put("user", userName);
                form.put("password", password);
                try {
                    ChatHttp.postForm("/chat/login", form);
                } catch (HyphenateException e) {
                    // Every refusal from the server becomes USER_AUTHENTICATION_FAILED here. The
                    // SDK also reports other codes, such as a separate error for a user it does
                    // not know.
                    throw e.getErrorCode() == ChatHttp.GENERAL_ERROR
                            ? new HyphenateException(ChatHttp.USER_AUTHENTICATION_FAILED, e.getDescription()) : e;
                }
                int gen;
                synchronized (this) {
                    currentUser = userName;
                    gen = ++session;
                    since = loadSince(userName);
                }
                setConnected(true, 0);
                startPolling(gen);
                if (callback != null) {
                    onMain(callback::onSuccess);
                }
            } catch (final HyphenateException e) {
                if (callback != null) {
                    onMain(() -> callback.onError(e.getErrorCode(), e.getDescription()));
                }
            }
        });
    }

    /** Stops polling and forgets the user; returns 0 (no error) like the real call. */
    public synchronized int logout(boolean unbindToken) {
        // unbindToken is ignored and nothing is sent to a server. The SDK's logout is a blocking
        // network call that can return an error code instead of 0.
        session++;
        currentUser = null;
        connected = false;
        return 0;
    }

    /** Logs out off the main thread and then answers the callback there. */
    public void logout(final boolean unbindToken, final EMCallBack callback) {
        executor.execute(() -> {
            logout(unbindToken);
            if (callback != null) {
                onMain(callback::onSuccess);
            }
        });
    }

    public boolean isConnected() {
        return currentUser != null && connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    String requireUser() throws HyphenateException {
        String user = currentUser;
        if (user == null) {
            throw new HyphenateException(ChatHttp.USER_NOT_LOGIN, "User is not logged in");
        }
        return user;
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void startPolling(final int gen) {
        Thread t = new Thread(() -> {
            while (session == gen) {
                pollOnce(gen);
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "em-chat-poll");
        t.setDaemon(true);
        t.start();
    }

    private void pollOnce(int gen) {
        String user = currentUser;
        if (user == null) {
            return;
        }
        try {
            // One millisecond back, so a message stamped in the same millisecond as the last one
            // is not missed; the ids already handed on are skipped.
            JsonObject r = ChatHttp.get("/chat/poll?user=" + ChatHttp.enc(user) + "&since=" + Math.max(0, since - 1));
            if (session != gen) {
                return;
            }
            List<EMMessage> fresh = new ArrayList<>();
            long max = since;
            if (r.has("messages") && r.get("messages").isJsonArray()) {
                for (JsonElement el : r.getAsJsonArray("messages")) {
                    EMMessage m = EMMessage.fromJson(el.getAsJsonObject());
                    max = Math.max(max, m.msgTime);
                    if (m.msgId == null || !seenIds.add(m.msgId) || sentIds.remove(m.msgId)) {
                        continue;
                    }
                    fresh.add(m);
                }
            }
            if (max != since) {
                since = max;
                saveSince(user, max);
            }
            setConnected(true, 0);
            if (!fresh.isEmpty()) {
                chatManager.dispatch(fresh);
            }
        } catch (HyphenateException e) {
            if (session == gen) {
                setConnected(false, e.getErrorCode());
            }
        }
    }

    private void setConnected(boolean value, final int errorCode) {
        if (connected == value) {
            return;
        }
        connected = value;
        // Connection listeners run on the main thread here. The SDK calls them from its own
        // background thread.
        onMain(() -> {
            for (EMConnectionListener l : connectionListeners) {
                if (value) {
                    l.onConnected();
                } else {
                    l.onDisconnected(errorCode);
                }
            }
        });
    }

    // Messages that came while logged out are delivered at the next login (offline messages);
    // a user's first login starts from now.
    private long loadSince(String user) {
        SharedPreferences sp = prefs();
        return sp == null ? System.currentTimeMillis() : sp.getLong("since_" + user, System.currentTimeMillis());
    }

    private void saveSince(String user, long value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putLong("since_" + user, value).apply();
        }
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences("em_chat_client", Context.MODE_PRIVATE);
    }

    private static Set<String> boundedSet() {
        return Collections.newSetFromMap(Collections.synchronizedMap(new LinkedHashMap<String, Boolean>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
                return size() > 2000;
            }
        }));
    }
}
