/*
 * Groups the Model, View and Presenter interfaces for the house information screen, and ties the
 * Presenter to this View and Model. Every Model call takes a requestCode first.
 */
package com.torsatra.function.houseinf.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

public interface HouseInfContract {
    interface Model extends BaseModel{
        /**
         * Takes no city parameter, unlike the service's detail call.
         */
        void getHouseInf(int requestCode, String id, String houseType, String token);
        void addCollect(int requestCode, String favoriteId, String favoriteType, String token, String isFavorite);
        void updateHousingRent(int requestCode,String token,String id,String houseRent);
    }
    interface View extends BaseView{
        
    }
    interface Presenter extends IPresenter<View, Model>{
        
    }
}
