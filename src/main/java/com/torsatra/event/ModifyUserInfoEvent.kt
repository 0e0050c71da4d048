/*
 * Pairs a user-info field tag with the new string value for it.
 */
package com.torsatra.event

class ModifyUserInfoEvent(var tag: TAG,
                          var value: String) {

    enum class TAG {
        NICK_NAME,
        LAST_NAME,// 姓
        FIRST_NAME,// 名
        PHONE,
        AVATAR// 头像
    }
}
