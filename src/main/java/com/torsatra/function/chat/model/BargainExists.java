/*
 * Reply of the bargain existence lookup: the bargain and group ids, the group name and an int
 * existence flag.
 */
package com.torsatra.function.chat.model;

public class BargainExists {

  public int bargainId;
  public String groupId;
  public String groupName;
  public int isExist;
}
