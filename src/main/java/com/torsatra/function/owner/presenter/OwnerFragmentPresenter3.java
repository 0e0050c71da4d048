package com.torsatra.function.owner.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.owner.contract.OwnerFragmentContract3;
import com.torsatra.function.owner.model.UnreadMsgEntity;
import com.torsatra.function.owner.ui.OwnerFragment3;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.SharedPreferencesHelper;

import retrofit2.Response;

/**
 * Loads the "Me" tab: the user's profile and the unread counts shown beside its rows.
 */
public class OwnerFragmentPresenter3 extends BasePresenter<OwnerFragmentContract3.View, OwnerFragmentContract3.Model> implements OwnerFragmentContract3.Presenter {

    public OwnerFragmentPresenter3(Context mContext) {
        this.mContext = mContext;
    }

    //获取未读消息数
    public void getAppAllMsgUnReadCount() {
        String token = MySelfInfo.get().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        int visitorId = SharedPreferencesHelper.getInt(mContext, "visitorId");
        RetrofitHelper.getInstance().getService(LoginService.class).getAppAllMsgUnReadCount(token, visitorId + "")
                .enqueue(new BaseCallBack<BaseCallModel<UnreadMsgEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<UnreadMsgEntity>> response) {
                        UnreadMsgEntity entity = response.body().dataSet;
                        if (entity != null && mView instanceof OwnerFragment3) {
                            ((OwnerFragment3) mView).setMsgNum(entity);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onTokenOverdue() {
                    }
                });
    }

    //获取用户信息; ends the pull-to-refresh through loadDataToView or resetViewData
    public void getUserInf() {
        String token = MySelfInfo.get().getToken();
        if (TextUtils.isEmpty(token)) {
            if (mView != null) {
                mView.resetViewData();
            }
            return;
        }
        RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(token)
                .enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                        UserInfEntity entity = response.body().dataSet;
                        if (entity != null) {
                            UserConstant.userInfEntity = entity;
                        }
                        if (mView != null) {
                            mView.loadDataToView(entity);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.loadDataToView(null);
                        }
                    }

                    @Override
                    public void onTokenOverdue() {
                        if (mView != null) {
                            mView.resetViewData();
                        }
                    }
                });
    }
}
