/*
 * Receives each push message from the Umeng SDK and hands its raw body string to
 * MyNotificationService for parsing and display.
 */
package com.torsatra.function.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.UmengMessageService;

public class UmengNotificationService extends UmengMessageService{


    @Override
    public void onMessage(Context context, Intent intent) {
        Log.i("umeng","onMessage");
        String msg = intent.getStringExtra("body");

        Intent startservice = new Intent();
        startservice.setClass(context,MyNotificationService.class);
        // This extra key must match the one MyNotificationService reads.
        startservice.putExtra("UmengMsg",msg);
        context.startService(startservice);
    }
}
