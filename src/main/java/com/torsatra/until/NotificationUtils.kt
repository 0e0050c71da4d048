/*
 * Builds a notification that opens MainActivity when tapped, on the "fcm" channel. On Android O
 * and later it first registers that channel. The builder is returned without being posted, so the
 * caller must pass it to the notification manager itself.
 */
package com.torsatra.until

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.torsatra.MainActivity
import com.torsatra.R

object NotificationUtils {
    /**
     * 创建一个通知参数
     */
    fun showNotification(ctx: Context, title: String, content: String, tickerStr: String): NotificationCompat.Builder {

        val intent = Intent(ctx, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Uses request code 0 with FLAG_ONE_SHOT, so the PendingIntent can fire only once.
        // CLEAR_TOP removes activities stacked above an existing MainActivity.
        val pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This id must match the channel created below, because on Android O and later a
        // notification is only shown on a channel that exists.
        val channelId = "fcm"
        val notificationBuilder = NotificationCompat.Builder(ctx, channelId)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT)
            // Re-creating an existing channel id does not duplicate it, so this runs on every
            // call.
            notificationManager.createNotificationChannel(channel)
        }
        return notificationBuilder
    }

}
