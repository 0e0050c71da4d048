/*
 * Declares the view, model and presenter roles shared by the search screens. The model side issues
 * four kinds of search request, and each returns void. The view side takes the history entries and
 * the search result rows to display. The presenter adds nothing beyond IPresenter.
 */
package com.torsatra.function.search.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;
import com.torsatra.function.search.model.HistroyEntity;
import com.torsatra.function.search.model.SearchEntity3;

import java.util.List;

/**
 * MVP contract of the search screens (SearchActivity2, SearchActivity3, SearchCommunityActivity).
 */
public interface SearchContrat {

    interface View extends BaseView {
        void loadingHistoryTextview(List<HistroyEntity> conditions);

        void loadSearchData(List<SearchEntity3> searchEntities);
    }

    interface Model extends BaseModel {
        /**
         * Every filter value is passed as a String, and so are the page index, coordinates and
         * token, across 33 parameters. Bedrooms and bathrooms appear both as min/max bounds and as
         * single values, so callers must match the positions carefully.
         */
        void getSearchResult(String leaseType, String keywords, String minPrice, String maxPrice, String minArea, String maxArea, String minBedroom, String maxBedroom, String minBathroom, String maxBathroom, String houseOrientationDictcode, String houseDecorationDictcode, String houseLabelDictcode, String houseFloorDictcode, String houseConfigDictcode, String housingTypeDictcode, String city, String community, String subCommunity, String property, String address, String houseName, String buildingName, String villageName, String orderBy, String orderDirection, String pageIndex, String latitude, String longitude, String bathrooms, String bedrooms, String token, String parkingSpace);

        void getSearchHotAndHistory(String userId);

        /**
         * Unlike the other requests, lease type and page index are ints here.
         */
        void getSearchCommunity(int leaseType, String keyword, int pageIndex);

        void getSearchResultNew(String keyword, String pageIndex);
    }

    interface Presenter extends IPresenter<View, Model> {

    }
}
