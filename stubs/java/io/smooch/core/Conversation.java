// Stands in for Smooch's Conversation. There is no support desk behind it: messages are kept on
// the device and shown by ConversationActivity.
package io.smooch.core;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();
    private Runnable changeListener;

    public synchronized void sendMessage(Message message) {
        if (message == null || message.getText() == null || message.getText().trim().isEmpty()) {
            return;
        }
        messages.add(message);
        if (changeListener != null) {
            changeListener.run();
        }
    }

    public synchronized List<Message> getMessages() {
        return new ArrayList<>(messages);
    }

    /** Used by ConversationActivity to redraw when a message is added. */
    public synchronized void setChangeListener(Runnable listener) {
        changeListener = listener;
    }
}
