/*
 * Finds or creates a Hyphenate chat group whose name is the plain concatenation of topic, role and
 * employee number, e.g. "A", "B", "C" gives "ABC". checkChatGroupIsExist fetches the joined groups
 * from the server on a new thread and reports through the callback, on that same thread, whether a
 * group has this name and what its id is. createChatGroup creates the group on the calling thread
 * and returns its id, or "" if creation fails.
 */
package com.torsatra.function.chat.help;

import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class ChatHelp {

  public void checkChatGroupIsExist(String topic, String role, String employeeNo, GetGroupListCompleteCallBack getGroupListCompleteCallBack) {
    final String chatGroupId = topic + role + employeeNo;
    Log.e("devlog-tagChat",chatGroupId);
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          // This is a blocking server call; running it inside this new thread keeps it off the
          // caller's thread.
          List<EMGroup> groups = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
          boolean isExist = false;
          String groupId = "";
          for (EMGroup group : groups) {
            // The loop stops at the first match, so when names repeat, the first group in the
            // server's list wins.
            if (chatGroupId.equals(group.getGroupName())) {
              isExist = true;
              groupId = group.getGroupId();
              break;
            }
          }
          getGroupListCompleteCallBack.getGroupListComplete(isExist, groupId);
        } catch (HyphenateException e) {
          // On failure the callback gets false and "", so a caller waiting on it still gets an answer.
          e.printStackTrace();
          getGroupListCompleteCallBack.getGroupListComplete(false, "");
        }
      }
    }).start();
  }

  //创建群
  public String createChatGroup(String topic, String role, String employeeNo) {
    String chatGroupId = topic + role + employeeNo;
    String groupID = "";
    EMGroupOptions option = new EMGroupOptions();
    option.maxUsers = 200;
    option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
    try {
      // The group is private but its members may invite others, holds up to 200 users, and starts
      // with role and employeeNo as members.
      EMGroup group = EMClient.getInstance().groupManager().createGroup(chatGroupId, "", new String[]{role, employeeNo}, "", option);
      groupID = group.getGroupId();
    } catch (HyphenateException e) {
      e.printStackTrace();
    }
    return groupID;
  }


  public interface GetGroupListCompleteCallBack {
    void getGroupListComplete(boolean isExist, String groupId);
  }
}
