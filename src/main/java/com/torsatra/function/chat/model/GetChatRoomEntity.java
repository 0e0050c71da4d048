/*
 * Reply of the chat room lookup: the group id and name plus the bargain id.
 */
package com.torsatra.function.chat.model;

public class GetChatRoomEntity {
  public String groupId;
  public String groupName;
  public int bargainId;
}
