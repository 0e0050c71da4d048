// Stands in for Smooch's Message (a text message of the support conversation).
package io.smooch.core;

public class Message {
    private final String text;
    private final long date;

    public Message(String text) {
        this.text = text;
        this.date = System.currentTimeMillis();
    }

    public String getText() {
        return text;
    }

    public long getDate() {
        return date;
    }
}
