/*
 * Declares the view, model and presenter roles of the buyer house list. View and Presenter add
 * nothing to their base interfaces, so the model's filtered list request is the only call of its
 * own.
 */
package com.torsatra.function.buyer.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

/**
 * MVP contract of the buyer house list (BuyerModel).
 */
public interface BuyerFragmentContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {
        /**
         * Every filter value, page numbers and coordinates included, goes in as a String, in this
         * fixed order.
         */
        void getAdvancedFilterList(boolean isLoadMore, String page, String renterOrBuyer, String buyWay, String roomNum,
                                   String locationType, String sort, String houseArea,
                                   String houseCharacter, String space, String housingType,
                                   String interiorDictcode, String furnishDictcode, String lat, String lon,
                                   String token, String pageSize, String accurateSearchWord);
    }

    interface Presenter extends IPresenter<View, Model> {

    }
}
