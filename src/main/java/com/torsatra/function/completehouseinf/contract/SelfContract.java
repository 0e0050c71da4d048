/*
 * Groups the model, view and presenter interfaces for a listing form screen, following the
 * IPresenter<View, Model> pattern. The view handles choosing an image source, submitting the page
 * and setting text, and the presenter opens pop-ups anchored to a view for picking field values.
 */
package com.torsatra.function.completehouseinf.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

public interface SelfContract {

    interface Model extends BaseModel {

    }

    interface View extends BaseView {

        void showGetImgWayPop( int imgTag);

        void sumbitPageData();

        /**
         * keyID selects which field of the view receives str.
         */
        void setTextViewStr(String str, int keyID);
    }

    interface Presenter extends IPresenter<View, Model> {

         void showHouseStatePop(android.view.View anchor, int flag, int topFlag);

        void showCarportPop(android.view.View anchor);

        void showHouseLoanPop(android.view.View anchor);

        void showHouseTypePop(android.view.View anchor);

        void showSelectTimePop(android.view.View anchor);

        void showBathroomNumPop(android.view.View anchor);

        void showPayNodePop(android.view.View anchor);

        void showhousingResourcePop(android.view.View anchor);

        void showHouseFitmentPop(android.view.View anchor);

        void showHouseCategoryPop(android.view.View editText);


    }
}
