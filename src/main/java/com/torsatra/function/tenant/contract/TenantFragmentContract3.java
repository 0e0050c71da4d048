/*
 * Declares the three roles of the V3 filter screen. The view adds no methods of its own. The model
 * issues one search that takes every filter as a separate argument. The presenter starts that
 * search from a SearchConditionEntity and drives the list, position and sort pop-ups.
 */
package com.torsatra.function.tenant.contract;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;
import com.torsatra.function.tenant.model.SearchConditionEntity;

/**
 * MVP contract for the V3 advanced filter list.
 */
public interface TenantFragmentContract3 {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {

        /**
         * Arguments travel in this exact order to the service call in TenantInfModel3, so
         * reordering them here means reordering them there too. The boxed Integer and String
         * arguments may be null, and isLoadMore is only echoed back to the result callback.
         */
        void getAdvancedFilterListV3(boolean isLoadMore,
                                     //位置信息
                                     String buildingName,//楼盘
                                     String villageName,//区域
                                     String city,//城市
                                     String communitys,
                                     String address,//地址输入
                                     String orderBy,//排序
                                     Integer leaseType,
                                     Integer minPrice,
                                     Integer maxPrice,
                                     Integer minArea,
                                     Integer maxArea,
                                     Integer bathrooms,
                                     String bedrooms,//卧室
                                     String houseFloor,
                                     String houseConfig,
                                     Integer haveKey,
                                     Integer pageIndex,
                                     Integer pageSize,
                                     String distance,//半径
                                     String houseDecoration,
                                     String housingType,
                                     String longitude,
                                     String latitude,
                                     String isToday,
                                     String orderDirection,//升序,降序
                                     String isPromissoryBuild
        );

    }


    /**
     * Typed on this contract's View and Model through IPresenter, so an implementation is paired
     * with a TenantFragmentContract3.Model such as a TenantInfModel3 subclass.
     */
    interface Presenter extends IPresenter<View, Model> {
        void getAdvancedFilterDataV3(boolean isEnd, SearchConditionEntity searchConditionEntity);

        void initAdapter(int type, Context context, ListView listView);

        void showSelectoerPositionView(android.view.View view, ImageView imageView, TextView textView);

        void showSortView(android.view.View view);
    }
}
