/*
 * Two device helpers: one opens the messaging app with an optional recipient and body, and the
 * other builds an identifier string for the device. getDeviceId tries its sources in a fixed order
 * and returns the first one that is not empty: the Wi‑Fi MAC, then the telephony device id if
 * READ_PHONE_STATE is granted, then the SIM serial, and last a random UUID kept through
 * SharedPreferencesHelper. getUUID serves as the last source and also as the recovery path when
 * any earlier lookup throws, so both paths return the same stored UUID.
 */
package com.torsatra.until;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.torsatra.sp.SharedPreferencesHelper;

import java.util.UUID;

/**
 * @Description Tools(信息的发短信、获得设备uid)
 */
public class PhoneUtils {


    /**
     * 发短信
     *
     * @param context     application
     * @param phoneNum    需要发短信的号码
     * @param messageText 短信正文
     */
    public static void sendSMS (Context context, String phoneNum, String messageText) {
        // If phoneNum is empty, no smsto: URI is set, so the intent carries only the action and
        // perhaps the body extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        if (!TextUtils.isEmpty(phoneNum)) {
            intent.setData(Uri.parse("smsto:" + phoneNum));
        }

        if (!TextUtils.isEmpty(messageText)) {
            intent.putExtra("sms_body", messageText);
        }

        // The SMS activity is started in a new task, so the application context may be passed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 获得设备唯一标识
     */
    public static String getDeviceId(Context context) {
        // Each successful source is appended and returned at once, so the builder never holds more
        // than one source.
        StringBuilder deviceId = new StringBuilder();
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String wifiMac = wifiManager.getConnectionInfo().getMacAddress();
            if (!TextUtils.isEmpty(wifiMac)) {
                deviceId.append(wifiMac);
                Log.e("getDeviceId : ", deviceId.toString());
                return deviceId.toString();
            }
            String imei = "";
            TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // If the permission is not granted, imei stays empty and the SIM serial is tried next.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = phoneMgr.getDeviceId();
            }
            if (!TextUtils.isEmpty(imei)) {
                deviceId.append(imei);
                Log.e("getDeviceId : ", deviceId.toString());
                return deviceId.toString();
            }
            // An exception from any lookup in this block goes to the catch, which appends the
            // stored UUID instead.
            String simSerialNumber = phoneMgr.getSimSerialNumber();
            if (!TextUtils.isEmpty(simSerialNumber)) {
                deviceId.append(simSerialNumber);
                Log.e("getDeviceId : ", deviceId.toString());
                return deviceId.toString();
            }

            String androidId = getUUID(context);
                if (!TextUtils.isEmpty(androidId)) {
                deviceId.append(androidId);
                Log.e("getDeviceId : ", deviceId.toString());
                 return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId.append(getUUID(context));
        }
        // The try block always returns, because getUUID never yields an empty string, so this line
        // is reached only through the catch.
        Log.e("getDeviceId : ", deviceId.toString());
        return deviceId.toString();
    }

  public static String getUUID(Context context) {
        // The first call, or any call that finds an empty stored value, makes a random UUID and
        // writes it back, so later calls, including those from getDeviceId, get the same string.
        String uuid = SharedPreferencesHelper.getString(context, "uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferencesHelper.putString(context, "uuid", uuid);
        }
        Log.e("UUID", "getUUID : " + uuid);
        return uuid;
    }
}
