/*
 * Holds the dataSet returned by the start request; FCMMessagingService reads only its id, which it
 * saves as visitorId.
 */
package com.torsatra.function.signcontract.model

data class AppStartBean(
    val createBy: String="",
    val createTime: Long=0,
    val updateBy: String="",
    val client: Int=0,
    val updateTime: String="",
    val id: Int=0,
    val num: Int=0,
    val h5Version: String="",
    val deviceId: String="",
    val fcmToken: String="",
    val isDel: String=""
)
