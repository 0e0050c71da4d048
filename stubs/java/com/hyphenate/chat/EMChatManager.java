// Stands in for Hyphenate (Easemob 3.x) EMChatManager: sends through POST /chat/send and hands
// polled messages to the listeners on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * Callbacks are posted to the main thread here. The Hyphenate SDK calls EMCallBack from its
     * own worker threads and also stores a sent message in its local conversation.
     */
    public void sendMessage(final EMMessage message) {
        client.executor.execute(() -> {
            try {
                String user = client.getCurrentUser();
                if (user == null) {
                    throw new HyphenateException(ChatHttp.USER_NOT_LOGIN, "User is not logged in");
                }
                if (message.from == null) {
                    message.from = user;
                }
                client.sentIds.add(message.msgId);
                ChatHttp.postJson("/chat/send", message.toJson());
                final EMCallBack cb = message.statusCallback;
                if (cb != null) {
                    EMClient.onMain(cb::onSuccess);
                }
            } catch (final HyphenateException e) {
                client.sentIds.remove(message.msgId);
                final EMCallBack cb = message.statusCallback;
                if (cb != null) {
                    EMClient.onMain(() -> cb.onError(e.getErrorCode(), e.getDescription()));
                }
            }
        });
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The SDK calls onMessageReceived off the main thread, where the stub calls it on the main
     * thread.
     */
    void dispatch(final List<EMMessage> messages) {
        EMClient.onMain(() -> {
            for (EMMessageListener l : listeners) {
                l.onMessageReceived(messages);
            }
        });
    }
}
