package com.torsatra.function.owner.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.owner.model.MaybeYouLikeEntity;

public interface OwnerFragmentContract {

    interface View extends BaseView {
        void showMsgDot(boolean isShow);

        void btOnClickLogin();

        void setViewData(UserInfEntity userInfEntity, MaybeYouLikeEntity maybeYouLikeEntity);

        /**
         * Shows the logged-out state.
         */
        void resetViewData();
    }

    interface Presenter extends IPresenter<View, Model> {

    }

    interface Model extends BaseModel {

    }
}
