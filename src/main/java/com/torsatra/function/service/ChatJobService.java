/*
 * Keeps Hyphenate chat listeners attached while this JobService runs and forwards incoming
 * messages and receipts as sticky ChatEvent posts on the default EventBus. Listeners are added in
 * onStartCommand and removed in onDestroy, while onStartJob and onStopJob start no work. On some
 * disconnect codes the connection listener logs the client out, and for one of them it logs back
 * in.
 */
package com.torsatra.function.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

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

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ChatJobService extends JobService {

    private static final String TAG = "mwu_log-tagChat";

    private EMConnectionListener connectionListener;

    /**
     * One instance lives for the whole service, so the listener added in onStartCommand is the
     * same one removed in onDestroy. Each list callback hands its messages to postEvent.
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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "聊天监听服务开启");
        //注册环信监听事件
        EMClient.getInstance().chatManager().addMessageListener(msgListener);


        // Unregisters the listener from an earlier start before replacing it, so repeated starts
        // leave only the newest one attached.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
                LogUtil.e(TAG, "环信连接成功");
            }

            @Override
            public void onDisconnected(int errorCode) {
                LogUtil.e(TAG, "连接失败-错误码->" + errorCode);
                // Codes 207, 206 and 203 log the client out, and only 203 then logs in again. Any
                // other code is just logged.
                if (errorCode == 207) {
                    // 显示帐号已经被移除

                    LogUtil.e(TAG, "显示帐号已经被移除");
                    EMClient.getInstance().logout(true);

                } else if (errorCode == 206) {
                    // 显示帐号在其他设备登录

                    LogUtil.e(TAG, "显示帐号在其他设备登录");
                    EMClient.getInstance().logout(true);

                } else if (errorCode == 203) {
                    //EMErrorCode.USER_ALREADY_EXIST,显示帐号已经存在

                    LogUtil.e(TAG, "显示帐号用户已经存在");
                    EMClient.getInstance().logout(true);

                    // Passes UserConstant.MY_HUNXIN_NAME as both arguments. The outcome is only
                    // logged, and there is no retry on error.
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

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, which re-registers the listeners.
        return START_STICKY;
    }

    /**
     * Needs a non-empty list, since the first message's body is read for the log. A sticky post
     * lets subscribers that register later still receive the latest ChatEvent.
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
        // A failure while unregistering is printed and does not stop the destroy log below.
        try {
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
            EMClient.getInstance().removeConnectionListener(connectionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "聊天监听服务销毁");
    }

    /**
     * Returning true reports the job as still running after this call, yet no work is started
     * here.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        return true;
    }

    /**
     * Returning false tells the scheduler not to reschedule the job when it is stopped.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
