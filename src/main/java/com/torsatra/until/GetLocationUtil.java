/*
 * Keeps one app-wide cached device position and hands it out as raw values, a Location or a small
 * map rectangle. getInstance builds the single instance lazily from the application context, and
 * the constructor immediately runs getLocation. getLocation picks a provider, seeds the cache from
 * the last known fix and registers locationListener, which overwrites the location field on every
 * update. Readers such as showLocation and getLatLngBounds retry getLocation while nothing is
 * cached. removeLocationUpdatesListener unregisters the listener and clears the singleton, so the
 * next getInstance call starts the whole cycle again.
 */
package com.torsatra.until;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torsatra.MyApplication;

import java.util.List;

public class GetLocationUtil {
    private Context context;
    private static String TAG="mwu-log";
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public static  volatile GetLocationUtil getLocationUtil;
    private LocationManager locationManager;
    private Location location;
    private String locationProvider;
    /**
     * The outer null check skips locking once the instance exists, and the inner check inside the
     * lock stops two racing threads from both constructing one.
     */
    public static GetLocationUtil getInstance(){
        if(getLocationUtil==null){
            synchronized (GetLocationUtil.class){
                if(getLocationUtil==null){
                    getLocationUtil=new GetLocationUtil(MyApplication.getInstance());
                }
            }
        }
        return getLocationUtil;
    }
    public GetLocationUtil(Context context){
        this.context=context;
        getLocation();
    }

    /**
     * Returns without registering anything if no provider is enabled or if neither location
     * permission is granted. In that case locationProvider and location keep their earlier values.
     */
    private void getLocation(){
        //获取地理位置管理器
        locationManager =(LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers=locationManager.getProviders(true);
        // Among the enabled providers, the network provider is chosen over GPS whenever both are
        // on.
        if(providers.contains(LocationManager.NETWORK_PROVIDER)){
            //如果是网络定位
            Log.d(TAG,"如果是网络定位");
            locationProvider=LocationManager.NETWORK_PROVIDER;
        }else if(providers.contains(LocationManager.GPS_PROVIDER)){
            //如果是GPS定位
            Log.d(TAG,"如果是GPS定位");
            locationProvider=LocationManager.GPS_PROVIDER;
        }else {
            //没有可用的位置提供器时直接返回
            Log.d(TAG,"没有可用的位置提供器");
            return;
        }
        //检查权限
        if (Build.VERSION.SDK_INT >= 23 &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
        ){
            //没有定位权限，直接返回
            return;
        }else{
            // This second permission check runs for every SDK level, including those below 23 that
            // skip the first check.
            if(ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
            ){
                return;
            }else{
                //1.首次获取当前位置信息
                Location location=locationManager.getLastKnownLocation(locationProvider);
                // A null last-known fix leaves the cache untouched. The later
                // requestLocationUpdates call uses a zero interval and zero distance, so every fix
                // the provider reports reaches locationListener.
                if(location!=null){
                    //设置当前具体位置
                    setLocation(location);
                }
                //2.监听位置信息变化
                locationManager.requestLocationUpdates(locationProvider,0,0,locationListener);
            }
        }
    }

    /**
     * Only onLocationChanged does anything: each non-null fix replaces the cached location, and
     * provider status changes are ignored.
     */
    private LocationListener locationListener=new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location!=null){
                location.getAccuracy();
                setLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    private void setLocation(Location location){
        this.location=location;

    }
    /**
     * Gives callers one more chance to get a fix by re-running getLocation while the cache is
     * empty, but it can still return null.
     */
    public Location showLocation(){
        if (location==null) getLocation();
        return location;
    }

    /**
     * Unlike showLocation, this and getLatitude do not retry and fall back to -1 when nothing is
     * cached.
     */
    public double getLongitude(){
        if (location!=null){
            return location.getLongitude();
        }
        return -1;
    }
    public double getLatitude(){
        if (location!=null){
            return location.getLatitude();
        }
        return -1;
    }

    /**
     * Does nothing when both location permissions are missing on SDK 23 or higher, or when the
     * manager was never obtained.
     */
    public void removeLocationUpdatesListener(){
        if (Build.VERSION.SDK_INT >= 23 &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
        ){
            return;
        }else{
            if (locationManager!=null){
                // Clearing the singleton makes the next getInstance create a fresh instance that
                // registers a new listener.
                getLocationUtil=null;
                locationManager.removeUpdates(locationListener);
            }
        }

    }
    public LatLngBounds getLatLngBounds(){
        // LAT: 纬度 用于纬度的计算
        // LNG: 经度 用于经度的计算
        try {
            if (location==null) getLocation();
            // Builds a box 0.002 degrees on each side of the fix. For example, latitude 10.0 and
            // longitude 20.0 give a southwest corner of (9.998, 19.998) and a northeast corner of
            // (10.002, 20.002). If no fix exists even after the retry, the NullPointerException is
            // caught and null is returned.
            LatLng SOUTHWEST = new LatLng(location.getLatitude() - 0.002, location.getLongitude() - 0.002);
            LatLng NORTHEAST = new LatLng(location.getLatitude() + 0.002, location.getLongitude() + 0.002);
            return new LatLngBounds(SOUTHWEST, NORTHEAST);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Reports whether either GPS or network location is switched on, using its own LocationManager
     * and no permission check.
     */
    public boolean chectGPSisOpen() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
}
