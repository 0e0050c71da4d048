/*
 * A started Service that attaches Hyphenate chat listeners in onStartCommand and detaches them in
 * onDestroy. It republishes each batch of received messages, or of read, delivery and recall
 * receipts, as a sticky ChatEvent on the default EventBus. The connection listener logs the client
 * out on certain disconnect codes, and for one of them it logs straight back in.
 */
package com.torsatra.function.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.torsatra.base.utils.LogUtil;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.chat.event.ChatEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatService extends Service {
    private static final String TAG = "mwu_log-tagChat";

    /**
     * A single instance is kept, so the listener removed in onDestroy is the one added in
     * onStartCommand. Status changes in onMessageChanged are not forwarded.
     */
    private EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            Log.e(TAG, "收到普通信息！！");
            postEvent(messages);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            Log.e(TAG, "收到穿透信息！！");
            postEvent(messages);
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            Log.e(TAG, "收到信息已读回执！！");
            postEvent(messages);
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到送达回执
            Log.e(TAG, "收到信息送达回执！！");
            postEvent(message);
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
            Log.e(TAG, "收到信息撤回回执！！");
            postEvent(messages);
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    /**
     * Replaced on every start. The field lets the previous instance be removed first, and the
     * current one in onDestroy.
     */
    private EMConnectionListener connectionListener;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG,"聊天监听服务开启");
        //注册环信监听事件
        EMClient.getInstance().chatManager().addMessageListener(msgListener);


        // Removing before re-creating keeps at most one connection listener from this service
        // attached across repeated starts.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
                LogUtil.d( TAG+ "环信连接成功");
            }

            @Override
            public void onDisconnected(int errorCode) {
                LogUtil.d( TAG+ "连接失败-错误码->" + errorCode);
                // Codes 207, 206 and 203 log out, and 203 also logs back in with
                // UserConstant.MY_HUNXIN_NAME as both arguments. Every other code is only logged.
                if (errorCode == 207) {
                    // 显示帐号已经被移除

                    LogUtil.d( TAG+ "显示帐号已经被移除");
                    EMClient.getInstance().logout(true);

                } else if (errorCode == 206) {
                    // 显示帐号在其他设备登录

                    LogUtil.d( TAG+ "显示帐号在其他设备登录");
                    EMClient.getInstance().logout(true);

                } else if (errorCode == 203) {
                    //EMErrorCode.USER_ALREADY_EXIST,显示帐号已经存在

                    LogUtil.d( TAG+ "显示帐号用户已经存在");
                    EMClient.getInstance().logout(true);

                    EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            Log.e(TAG, "环信客户端登录成功！");
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.e(TAG, "环信客户端登录失败！==》" + s);
                        }
                    });
                } else {
                    LogUtil.d(TAG, "当前网络不可用，请检查网络设置");
                }
            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);

        // Uses Service's default return value rather than a fixed restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 发布事件
     */
    private void postEvent(List<EMMessage> msg) {
        Log.e(TAG, "msg.size = " + msg.size());
        Log.e(TAG, "msg body = " + msg.get(0).getBody());
        ChatEvent event = new ChatEvent(msg);
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // There is no exception handling here, so a failure while removing a listener propagates
        // before the destroy log runs.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        Log.e(TAG,"聊天监听服务销毁");
    }
}
