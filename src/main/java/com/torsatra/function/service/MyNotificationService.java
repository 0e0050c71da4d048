/*
 * Turns a forwarded push message into a system notification. onStartCommand parses the JSON body
 * into a UMessage, reports the previously shown message as dismissed, and then showNotification
 * posts a notification under a random ID. Its click and dismiss actions are broadcasts to
 * NotificationBroadcast that carry the raw message, and the static oldMessage links one start to
 * the next.
 */
package com.torsatra.function.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.torsatra.R;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNotificationService extends Service {
    private static final String TAG = UmengNotificationService.class.getName();
    /**
     * The last message shown; it is static, so it survives across starts of this service while the
     * process lives, and it is null until the first notification.
     */
    public static  UMessage oldMessage = null;
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can start a service with a null intent; that case skips all parsing and just
        // returns the superclass result.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        String msg = intent.getStringExtra("UmengMsg");

        UMessage message = null;//中间消息类型，包含点击事件
        try {
            // A malformed body throws JSONException here, so nothing is tracked or shown and only
            // the stack trace is printed.
            message = new UMessage(new JSONObject(msg));
            // 已有旧通知时先清除
            if (oldMessage != null) {
                // This runs before showNotification, which replaces oldMessage with the new
                // message.
                UTrack.getInstance(getApplicationContext()).setClearPrevMessage(true);
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(oldMessage);
            }
            showNotification(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    private void showNotification(UMessage message) {
        Log.i("umeng","------showNotification------");
        // A fresh random ID for each message makes each one a separate notification instead of
        // replacing the last.
        final int notificationID = new Random(System.nanoTime()).nextInt();

        oldMessage = message;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"umeng");
        builder.setContentTitle(message.title)
                .setContentText(message.text)
                .setTicker(message.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.logo)
        .setAutoCancel(true)
        .setSound(soundUri)
        ;
        // From Android 8.0 a notification needs a channel; this creates the one whose ID, umeng,
        // the builder uses, and creating an existing channel again has no effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("umeng", "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        PendingIntent pendingIntent = getClickPendingIntent(this, message);
        PendingIntent pendingIntentDismiss = getDismissPendingIntent(this, message);
        notification.deleteIntent = pendingIntentDismiss;
        notification.contentIntent = pendingIntent;

        manager.notify(notificationID,notification);
    }

    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent intent;
        // Millisecond time, truncated to int, gives the request code; PendingIntents that differ
        // only in extras match each other, so distinct codes keep click and dismiss apart, and
        // FLAG_CANCEL_CURRENT replaces an older match.
        int requestCode = (int) System.currentTimeMillis();

        intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG_FROM, NotificationBroadcast.MESSAGE_FROM_UMENG);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_CLICK);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }


    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {

        Intent intent;
        // Adding 1 keeps this code from equalling the click code made in the same millisecond,
        // e.g. 5000 for click and 5001 for dismiss.
        int requestCode = (int) (System.currentTimeMillis() + 1L);

        intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG_FROM, NotificationBroadcast.MESSAGE_FROM_UMENG);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_DISMISS);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
