/*
 * Second home contract; its model declares the same four fetch operations as HomeFragmentContract,
 * but its view adds nothing beyond BaseView.
 */
package com.torsatra.function.home.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

public interface HomeFragmentContract3 {

    interface View extends BaseView {

    }

    interface Presenter extends IPresenter<View, Model> {

    }

    interface Model extends BaseModel {
        void modelGetHomePGInf(String city);

        void getHouseInfDictcode();

        void getUserInf(String token);

        void getAppAllMsgUnReadCount(String type, String owerId);
    }
}
