/*
 * Forwards the home screen's requests to a HomeDataModel built in the constructor. Two of its
 * callbacks become view updates: home data goes to initViewData, and the five unread counts are
 * summed into one badge string.
 */
package com.torsatra.function.home.presenter;

import android.content.Context;

import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.home.contract.HomeFragmentContract;
import com.torsatra.function.home.model.HomeDataModel;
import com.torsatra.function.home.model.HomePageInfEntity;
import com.torsatra.function.owner.model.UnreadMsgEntity;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.ToastUtils;

/**
 * Presenter of the first home pages (HomeFragment, HomeFragment2): loads the home data, the house
 * dictionary, the user and the unread message count through HomeDataModel.
 */
public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.View, HomeFragmentContract.Model> implements HomeFragmentContract.Presenter {

    public HomeFragmentPresenter(Context context) {
        mContext = context;
        // The model is an anonymous subclass so its success and failure hooks can reach mView. It
        // is built once and reused for every request.
        mModel = new HomeDataModel(context) {
            @Override
            protected void getAppAllMsgUnReadCountSuccess(UnreadMsgEntity data) {
                // mView may be null, so the update is skipped instead of crashing. A failed count
                // request changes nothing.
                if (mView == null || data == null) {
                    return;
                }
                // For example, counts 2, 0, 5, 1 and 0 give 8.
                int sum = data.applicationCount + data.bargainCount + data.sysCount + data.unreadNum + data.noticeMsgCount;
                mView.showAppAllMsgUnReadCount("" + sum);
            }

            @Override
            protected void getAppAllMsgUnReadCountFailure(String message) {
            }

            @Override
            protected void getDataSuccess(HomePageInfEntity data) {
                if (mView != null && data != null) {
                    mView.initViewData(data);
                }
            }

            @Override
            protected void getDataFailure(String message) {
                // A home data failure is shown as a toast even when no view is attached.
                ToastUtils.showToast(message);
            }
        };
    }

    public void getHomePGInf(String city) {
        mModel.modelGetHomePGInf(city);
    }

    public void getHouseInfDictcode() {
        mModel.getHouseInfDictcode();
    }

    public void getUserInf() {
        mModel.getUserInf(MySelfInfo.get().getToken());
    }

    public void getAppAllMsgUnReadCount() {
        // The visitor id is read as an int from shared preferences and sent as text along with the
        // token.
        mModel.getAppAllMsgUnReadCount(MySelfInfo.get().getToken(), "" + SharedPreferencesHelper.getInt(mContext, "visitorId"));
    }
}
