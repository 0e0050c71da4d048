/*
 * Contract linking the home fragment's view, presenter and model: the model fetches home data, the
 * dictionary, user info and unread counts, while the view receives the loaded home data and the
 * unread count as a string.
 */
package com.torsatra.function.home.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;
import com.torsatra.function.home.model.HomePageInfEntity;

public interface HomeFragmentContract {

    interface View extends BaseView {
        /** 初始化数据 */
        void initData(String city);

        void showAppAllMsgUnReadCount(String unReadMsgCount);

        void initViewData(HomePageInfEntity data);
    }

    interface Presenter extends IPresenter<View, Model> {

    }

    interface Model extends BaseModel {
        void modelGetHomePGInf(String city);

        void getHouseInfDictcode();

        void getUserInf(String token);

        void getAppAllMsgUnReadCount(String type,String owerId);
    }

}
