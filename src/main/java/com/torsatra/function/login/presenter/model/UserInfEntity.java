/*
 * Holds the profile returned by the user-info request. memberCode, visitorId, id, memberLogo and
 * nickname are cached in preferences, and memberCode also serves as the chat login. familyName,
 * name, email, area and memberMoble feed the Smooch profile and Crashlytics identity.
 */
package com.torsatra.function.login.presenter.model;

public class UserInfEntity {

    public int id;
    public int languageVersion;
    public String memberCode;
    public String nickname;
    public String memberMoble;
    public String memberLogo;
    public Object memberReferid;
    public Object province;
    public Object city;
    public Object address;
    public String area;
    public int sex;
    public int isFere;
    public int isPet;
    public int workCondition;
    public int state;
    public Object bid;
    public Object qq;
    public Object blog;
    public Object wechat;
    public Object tuite;
    public int gold;
    public int capital;
    public int ccapital;
    public String stliu;
    public String createTime;
    public String familyName;
    public String name;
    public String avatar;
    public String email;
    /**
     * Starts at 0 for any instance whose value is never set.
     */
    public int whitelisted = 0;
    public int visitorId;


    /**
     * Lists most fields for logging but leaves out avatar, email, whitelisted and visitorId.
     * memberLogo, area and the Object fields print without quotes, and null values print as null.
     */
    @Override
    public String toString() {
        return "UserInfEntity{" +
                "id=" + id +
                ", languageVersion=" + languageVersion +
                ", memberCode='" + memberCode + '\'' +
                ", nickname='" + nickname + '\'' +
                ", memberMoble='" + memberMoble + '\'' +
                ", memberLogo=" + memberLogo +
                ", memberReferid=" + memberReferid +
                ", province=" + province +
                ", city=" + city +
                ", area=" + area +
                ", address=" + address +
                ", sex=" + sex +
                ", isFere=" + isFere +
                ", isPet=" + isPet +
                ", workCondition=" + workCondition +
                ", state=" + state +
                ", bid=" + bid +
                ", qq=" + qq +
                ", blog=" + blog +
                ", wechat=" + wechat +
                ", tuite=" + tuite +
                ", gold=" + gold +
                ", capital=" + capital +
                ", ccapital=" + ccapital +
                ", stliu='" + stliu + '\'' +
                ", createTime='" + createTime + '\'' +
                ", familyName='" + familyName + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
