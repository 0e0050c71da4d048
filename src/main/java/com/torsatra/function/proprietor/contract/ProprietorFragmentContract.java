/*
 * Groups the three roles of the owner screen. The View receives a count, refreshed entity data and
 * navigation requests, the Presenter is asked to replace question data for owner or non-owner
 * mode, and the Model issues the two network calls. Model methods return nothing, so results come
 * back through a listener or through ProprietorModel's abstract hooks.
 */
package com.torsatra.function.proprietor.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;
import com.torsatra.function.proprietor.model.ProprietorEntity;
import com.torsatra.function.proprietor.model.ProprietorModel;

public interface ProprietorFragmentContract {
    interface View extends BaseView{

        void setCount(int count);

        void refreshViewData(boolean isHouseOwner,ProprietorEntity proprietorEntity);

        void toAccessHouseInfAc();

        void toGetTenementAc(String address, String price);

        void toAppIntroduceAc();

        void toCustomerServiceAc();

    }

    interface Presenter extends IPresenter<View, Model> {
        void replaceQuestionData(boolean isHouseOwner);
    }

    interface Model extends BaseModel {

        void getMyHouseList(ProprietorModel.OnGetMyHouseListListener onGetMyHouseListListener, int page);

        void getOwnerQuestion();
    }
}
