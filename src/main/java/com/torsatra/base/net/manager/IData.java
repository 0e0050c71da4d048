/*
 * Contract for reading and writing stored user values: sob, token, login date, account, password,
 * the keep-password flag, a quantity scale and the current city. Each setter returns the boolean
 * result of the store write, and both MySelfInfo and MySelfInfoLocal implement it.
 */
package com.torsatra.base.net.manager;

public interface IData {

    String getSob();

    boolean setSob(String sob);

    String getToken();

    boolean setToken(String token);

    String getLoginDate();

    boolean setLoginDate(String loginDate);

    /**
     * 获取登陆账户
     */
    String getAccount();

    /**
     * 保存登陆账户
     */
    boolean setAccount(String account);

    /**
     * 获取登陆密码
     */
    String getPassWord();

    /**
     * 保存或修改密码
     */
    boolean setPassWord(String passWord);

    /**
     * 清楚密码
     */
    boolean clearPassWord();

    /**
     * 是否保存密码
     */
    boolean isKeepPwd();

    /**
     * 设置是否保存密码
     */
    boolean setKeepPwd(boolean isKeep);

    /**
     * save qtyScale
     */
    boolean setQtyScale(int qtyScale);

    /**
     * get qtyScale
     */
    int getQtyScale();

    /**
     * 获取当前城市
     */

    String getCurCity();

    /**
     * 保存当前城市
     */
    boolean putCurCity(String city);

}
