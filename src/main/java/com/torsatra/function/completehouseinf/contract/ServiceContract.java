/*
 * Declares the view and presenter roles for a screen whose presenter submits a housing resource
 * together with its images, grouped in a map from an integer key to the files or URLs for that
 * key.
 */
package com.torsatra.function.completehouseinf.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;
import com.torsatra.function.completehouseinf.help.HousingResourceEntity;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;

import java.util.List;
import java.util.Map;

public interface ServiceContract {

    interface Model extends BaseModel {

    }

    interface View extends BaseView {

        void showGetImgWayPop( int imgTag);

        void sumbitPageData();
    }

    interface Presenter extends IPresenter<View, Model> {

        void submitHousingResource(Map<Integer, List<UploadFileEntity>> fileMap, HousingResourceEntity housingResourceEntity);
    }
}
