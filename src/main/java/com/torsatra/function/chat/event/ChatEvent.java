/*
 * Carries a batch of Hyphenate chat messages together with a proprietor flag; the one-argument
 * constructor leaves the flag false, and toString prints both values.
 */
package com.torsatra.function.chat.event;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public class ChatEvent {
  public List<EMMessage> messages;
  public boolean isProprietor;

  public ChatEvent(List<EMMessage> messages) {
    this.messages = messages;
  }

  public ChatEvent(List<EMMessage> messages, boolean isProprietor) {
    this.isProprietor = isProprietor;
    this.messages = messages;
  }

  @Override
  public String toString() {
    return "ChatEvent{" +
            "isProprietor=" + isProprietor +
            ", messages=" + messages +
            '}';
  }
}
