/*
 * Defines the login feature's contract between screen, presenter and data layer. View and
 * Presenter add nothing to their base interfaces. Model lists the login, verification-code,
 * user-info and account-binding requests, all declared void, so results come back through the
 * implementing class's callbacks.
 */
package com.torsatra.function.login.contract;

import android.content.Context;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

public interface LoginContract {

    interface View extends BaseView {

    }

    interface Presenter extends IPresenter<View, Model>{
    }

    interface Model extends BaseModel {
        void loginTest();
        void checkNewUser(String phonenum, String authCode, String areaCode);
        void login(String phoneNum, String authCode, String areaCode, Context context,String gpsAdid, String androidId);
        void getAuthCode(String phoneNum, String areaCode);
        void getUserInf(String token);
        void isBind(String androidId,String gpsAdid,String wxCode,String gmCode,String fbCode,String ttCode);
        void bindPhone(String phoneNum, String authCode, String areaCode, String gmCode, String wxCode, String fbCode, String ttCode,
                String gpsAdid, String androidId, String email);
    }
}
