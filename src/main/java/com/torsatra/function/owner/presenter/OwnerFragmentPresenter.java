package com.torsatra.function.owner.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.owner.contract.OwnerFragmentContract;
import com.torsatra.function.owner.model.UnreadMsgEntity;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import retrofit2.Response;

/**
 * Loads the older "Me" page (OwnerFragment): the profile and whether any message is unread.
 */
public class OwnerFragmentPresenter extends BasePresenter<OwnerFragmentContract.View, OwnerFragmentContract.Model> implements OwnerFragmentContract.Presenter {

    public OwnerFragmentPresenter(Context mContext) {
        this.mContext = mContext;
    }

    //获取用户信息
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
                            mView.setViewData(entity, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onTokenOverdue() {
                        if (mView != null) {
                            mView.resetViewData();
                        }
                    }
                });
    }

    //获取未读消息数
    public void getAppAllMsgUnReadCount(String visitorId) {
        String token = MySelfInfo.get().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitHelper.getInstance().getService(LoginService.class).getAppAllMsgUnReadCount(token, visitorId)
                .enqueue(new BaseCallBack<BaseCallModel<UnreadMsgEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<UnreadMsgEntity>> response) {
                        UnreadMsgEntity e = response.body().dataSet;
                        if (e != null && mView != null) {
                            mView.showMsgDot(e.applicationCount + e.bargainCount + e.sysCount + e.unreadNum + e.noticeMsgCount > 0);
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
}
