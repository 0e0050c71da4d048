/*
 * Ties together the view, presenter and model roles for the transaction history screen; the
 * presenter is typed on the view and model declared here.
 */
package com.torsatra.function.transactionhistory.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

/**
 * 交易历史契约类
 */

public interface TransactionHistoryContract {

    interface View extends BaseView {


        /**
         * 刷新
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();

    }

    interface Presenter extends IPresenter<View, Model> {

    }

    /**
     * The listing request returns nothing, so its results must come back through callbacks.
     */
    interface Model extends BaseModel {
        /**
         * 获取房源列表数据
         * @param userToken userToken
         */
        void getHouseList(String userToken);

    }

}
