/*
 * Declares the MVP roles for the first rent list, with a single model call that loads one page of
 * listings matching the advanced filters.
 */
package com.torsatra.function.tenant.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

/**
 * MVP contract of the first rent list (TenantFragment, TenantFragmentPresenter, TenantInfModel).
 */
public interface TenantFragmentContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {
        /**
         * isLoadMore is the only boolean and leaseType the only int; every other value is a
         * String. Longitude comes before latitude here, the reverse of SearchContrat's
         * getSearchResult.
         */
        void getAdvancedFilterList(boolean isLoadMore, int leaseType, String pageIndex, String orderBy, String orderDirection, String address, String buildingName, String villageName, String city, String houseName, String longitude, String latitude, String communitys, String bedroomS, String bathroomS, String houseOrientationDictcode, String houseDecorationDictcode, String houseLabelDictcode, String houseFloorDictcode, String houseConfigDictcode, String housingTypeDictcode, String payNode, String bedroom);
    }

    interface Presenter extends IPresenter<View, Model> {

    }
}
