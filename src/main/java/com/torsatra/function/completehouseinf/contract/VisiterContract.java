/*
 * Declares contract interfaces for a screen whose view can only submit its page data; the model
 * and presenter add nothing to their base interfaces.
 */
package com.torsatra.function.completehouseinf.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

public interface VisiterContract {

    interface Model extends BaseModel {

    }

    interface View extends BaseView {
        void sumbitPageData();

    }
    interface Presenter extends IPresenter<View, Model> {

    }
}
