/*
 * Reacts to Firebase Cloud Messaging callbacks for the app. Each incoming message acts as a
 * refresh signal: it broadcasts login, name, chat and city events on EventBus so that subscribed
 * screens reload, and it logs the message fields. A new token is saved in shared preferences under
 * "fcm_token" and handed to Adjust. It is then sent, together with a stored "xgToken", to the
 * API's start call, and the id that call returns is kept as "visitorId". Beyond the log, the
 * message payload is not passed anywhere.
 */
package com.torsatra.function.service

import android.text.TextUtils
import android.util.Log
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torsatra.API
import com.torsatra.MyApplication
import com.torsatra.base.net.RetrofitHelper
import com.torsatra.base.net.manager.MySelfInfo
import com.torsatra.base.utils.EventBusUtil
import com.torsatra.event.LoginEvent
import com.torsatra.function.chat.event.ChatEvent
import com.torsatra.function.signcontract.model.AppStartBean
import com.torsatra.sp.SharedPreferencesHelper
import com.torsatra.until.PhoneUtils
import com.welvono.http.BaseCallBack
import com.welvono.http.BaseCallModel
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList

class FCMMessagingService : FirebaseMessagingService() {
    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onMessageSent(s: String?) {
        super.onMessageSent(s)
    }

    override fun onSendError(s: String?, e: Exception?) {
        super.onSendError(s, e)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        // The message content is not inspected, so every push triggers the same set of refresh
        // events.
        EventBusUtil.post(LoginEvent())
        EventBus.getDefault().post("refreshName")

        // A sticky post keeps this empty ChatEvent as the latest one, so subscribers that register
        // later still receive it.
        EventBus.getDefault().postSticky(ChatEvent(ArrayList()))
        // The city is posted only when it is non-null, and subscribers receive the city object
        // itself as the event.
        if (MySelfInfo.get().curCity != null) {
            EventBus.getDefault().post(MySelfInfo.get().curCity)
        }
        Log.d(
            "FCMMessagingService",
            "onMessageReceived: " + remoteMessage.toString() + "  ," + "来自： " + remoteMessage?.from + "  ," + "消息的id ：" + remoteMessage?.messageId + "  ," + "消息的发送时间：" + remoteMessage?.sentTime + "  ," + "消息的内容：" + remoteMessage?.data + "  ," + "消息发送给 ：" + remoteMessage?.to + "  ," + "消息的通知： " + remoteMessage?.notification
        )
        val sdf: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        val time: String? = sdf?.format(remoteMessage?.sentTime)
    }

    /**
     * The token is saved before appStart runs, so code reading "fcm_token" sees the new value even
     * if the start request is skipped or fails.
     */
    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        Log.e("FCMMessagingService", "FCM refreshedToken： " + token)
        SharedPreferencesHelper.putString(MyApplication.getInstance(), "fcm_token", token)
        Adjust.setPushToken(token, this)
        appStart(token)
    }

    private fun appStart(fcmToken: String?) {
        val xgToken: String? = SharedPreferencesHelper.getString(MyApplication.getInstance(), "xgToken")
        // Both tokens must be non-empty; if "xgToken" has not been saved yet, no start request is
        // sent and "visitorId" keeps its previous value.
        if (!TextUtils.isEmpty(fcmToken) && !TextUtils.isEmpty(xgToken)) {
            PhoneUtils.getDeviceId(this@FCMMessagingService)
            RetrofitHelper.getInstance().getService(API::class.java).start(fcmToken, "0", xgToken)
                    .enqueue(object : BaseCallBack<BaseCallModel<AppStartBean?>?>() {
                        public override fun onSuccess(response: Response<BaseCallModel<AppStartBean?>?>?) {
                            val data: BaseCallModel<AppStartBean?>? = response?.body()
                            // A null response or body gives null, so nothing is stored.
                            val appStart: AppStartBean? = if (response != null && data != null) data.dataSet else null
                            if (appStart != null) {
                                val visitorId: Int = appStart.id
                                Log.i("visitorId", "" + visitorId)
                                // This overwrites any earlier visitorId.
                                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", visitorId)
                            }
                        }

                        public override fun onFailure(error: String?) {}
                        public override fun onTokenOverdue() {}
                    })
        }
    }
}
