/*
 * Process-wide facade over the stored user values that keeps sob, token, login date, quantity
 * scale and city in memory and falls back to storage while the cached value is unset. Setters
 * update the cache first and then write through, so later reads in the same process skip storage.
 * Account, password and the keep-password flag have no cache and go straight to MySelfInfoLocal on
 * every call.
 */
package com.torsatra.base.net.manager;

import android.text.TextUtils;

import com.torsatra.base.utils.PreferencesManager;

/**
 * 获取自己账户信息，保存账号信息，密码信息
 */

public class MySelfInfo implements IData {

    private MySelfInfoLocal mySelfInfoLocal;

    private MySelfInfo() {
        mySelfInfoLocal = MySelfInfoLocal.get();
    }

    public static MySelfInfo get() {
        return MySelfInfoHolder.INSTANCE;
    }

    /**
     * sob and token start as empty strings but loginDate starts as null; the getters test
     * emptiness for the first two and only null for loginDate.
     */
    private String sob = "",token ="",loginDate;
    /**
     * -1 marks the scale as not yet loaded, and getQtyScale replaces it on first use.
     */
    private int qtyScale = -1;

    private String curCity;

    public String getSob() {
        return TextUtils.isEmpty(sob) ? mySelfInfoLocal.getSob() : sob;
    }

    public boolean setSob(String sob) {
        this.sob = sob;
        return mySelfInfoLocal.setSob(sob);
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            // Reads the same TOKEN key that MySelfInfoLocal uses, so both classes share one stored
            // value.
            return PreferencesManager.getInstanceUser().getString("TOKEN", "");
        }
        return token;
    }

    public boolean setToken(String token) {
        this.token = token;
        return PreferencesManager.getInstanceUser().putString("TOKEN", token);
    }

    public String getLoginDate() {
        return loginDate==null? PreferencesManager.getInstanceUser().getString("LOGIN_DATE"):loginDate;
    }

    public boolean setLoginDate(String loginDate) {
        this.loginDate = loginDate;
        return PreferencesManager.getInstanceUser().putString("LOGIN_DATE", loginDate);
    }

    public boolean setQtyScale(int qtyScale) {
        this.qtyScale = qtyScale;
        return PreferencesManager.getInstanceUser().putInt("QTY_SCALE", qtyScale);
    }

    /**
     * 获取登陆账户
     */
    public String getAccount() {
        return mySelfInfoLocal.getAccount();
    }

    /**
     * 保存登陆账户
     */
    public boolean setAccount(String account) {
        return mySelfInfoLocal.setAccount(account);
    }

    /**
     * 获取登陆密码
     */
    public String getPassWord() {
        return mySelfInfoLocal.getPassWord();

    }

    /**
     * 保存或修改密码
     */
    public boolean setPassWord(String password) {
        // A null password is refused: the method returns false and nothing is written.
        return password != null && mySelfInfoLocal.setPassWord(password);
    }

    /**
     * 清楚密码
     */
    public boolean clearPassWord() {
        return mySelfInfoLocal.clearPassWord();
    }

    /**
     * 是否保存密码
     */
    public boolean isKeepPwd() {
      return mySelfInfoLocal.isKeepPwd();
    }

    /**
     * 设置是否保存密码
     */
    public boolean setKeepPwd(boolean isKeep) {
       return mySelfInfoLocal.setKeepPwd(isKeep);
    }

    public int getQtyScale() {
        if (qtyScale == -1) {
            // With no saved scale this yields 2 and caches it; for example, a fresh install
            // returns 2 here and every later call returns 2 without reading storage again.
            qtyScale = PreferencesManager.getInstanceUser().getInt("QTY_SCALE", 2);
        }
        return qtyScale;
    }

    /**
     * 获取当前城市
     */
    @Override
    public String getCurCity() {
        if (TextUtils.isEmpty(curCity)) {
            return mySelfInfoLocal.getCurCity();
        }
        return curCity;
    }

    public boolean putCurCity(String curCity) {
        this.curCity = curCity;
        return mySelfInfoLocal.putCurCity(curCity);
    }

    private static final class MySelfInfoHolder {
        private static final MySelfInfo INSTANCE = new MySelfInfo();
    }
}
