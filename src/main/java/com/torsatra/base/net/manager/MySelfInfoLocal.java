/*
 * Persists each user value under a fixed key in the user preferences store and keeps no copy in
 * memory, so every getter reads storage and every setter writes it. The current city is the one
 * value kept in the default store instead. MySelfInfo wraps this singleton and adds caching, and
 * it also writes TOKEN, LOGIN_DATE and QTY_SCALE itself, so renaming any of these keys has to be
 * done in both classes.
 */
package com.torsatra.base.net.manager;

import com.torsatra.base.utils.PreferencesManager;

class MySelfInfoLocal implements IData {

    public static MySelfInfoLocal get() {
        return MySelfInfoLocalHolder.INSTANCE;
    }

    public String getSob() {

        // A missing sob comes back as an empty string, not null.
        return PreferencesManager.getInstanceUser().getString("SOB", "");
    }

    public boolean setSob(String sob) {

        return PreferencesManager.getInstanceUser().putString("SOB", sob);
    }

    public String getToken() {
        return PreferencesManager.getInstanceUser().getString("TOKEN", "");
    }

    public boolean setToken(String token) {
        return PreferencesManager.getInstanceUser().putString("TOKEN", token);
    }

    public String getLoginDate() {
        return PreferencesManager.getInstanceUser().getString("LOGIN_DATE", "");
    }

    public boolean setLoginDate(String loginDate) {
        return PreferencesManager.getInstanceUser().putString("LOGIN_DATE", loginDate);
    }

    @Override
    public int getQtyScale() {
        // With no saved value the scale defaults to 2, the same default that MySelfInfo uses.
        return PreferencesManager.getInstanceUser().getInt("QTY_SCALE", 2);
    }

    @Override
    public boolean setQtyScale(int qtyScale) {
        return PreferencesManager.getInstanceUser().putInt("QTY_SCALE", qtyScale);
    }

    /**
     * 获取登陆账户
     */
    public String getAccount() {
        return PreferencesManager.getInstanceUser().getString("ACCOUNT", "");

    }

    /**
     * 保存登陆账户
     */
    public boolean setAccount(String account) {

        return PreferencesManager.getInstanceUser().putString("ACCOUNT", account);
    }

    /**
     * 获取登陆密码
     */
    public String getPassWord() {

        // Uses the one-argument getString, unlike the account and token reads, which pass an empty
        // default.
        return PreferencesManager.getInstanceUser().getString("PASSWORD");

    }

    /**
     * 保存或修改密码
     */
    public boolean setPassWord(String password) {
        return PreferencesManager.getInstanceUser().putString("PASSWORD", password);
    }

    /**
     * 清楚密码
     */
    @Override
    public boolean clearPassWord() {
        // Removes the key instead of writing an empty value, so a later read finds no PASSWORD
        // entry.
        return PreferencesManager.getInstanceUser().remove("PASSWORD");
    }

    /**
     * 是否保存密码
     */
    public boolean isKeepPwd() {
        return PreferencesManager.getInstanceUser().getBoolean("KEEPPASSWORD");
    }

    /**
     * 设置是否保存密码
     */
    @Override
    public boolean setKeepPwd(boolean isKeep) {
        return PreferencesManager.getInstanceUser().putBoolean("KEEPPASSWORD", isKeep);
    }

    @Override
    public String getCurCity() {
        // Reads the default store rather than the user store, so the city is kept apart from the
        // other values.
        return PreferencesManager.getInstanceDefault().getString("CURRENT_CITY");
    }

    @Override
    public boolean putCurCity(String city) {
        return PreferencesManager.getInstanceDefault().putString("CURRENT_CITY", city);
    }

    /**
     * Holder whose static field is created when get() first touches it; the JVM runs that
     * initialisation only once.
     */
    private static final class MySelfInfoLocalHolder {
        private static final MySelfInfoLocal INSTANCE = new MySelfInfoLocal();
    }
}
