/*
 * Declares the MVP roles for the client information page. The model submits the client's details,
 * loads the page data and loads the invoice data for an order. The presenter adds an image upload
 * step on top of IPresenter.
 */
package com.torsatra.function.signcontract.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.signcontract.model.SubmitEntity;

import java.util.List;
import java.util.Map;

/**
 * MVP contract for the client information page (renter/buyer details, then the invoice).
 */
public interface CompleteClientContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {

        /**
         * The passport, visa and eid images travel as Strings here, unlike uploadImg, which takes
         * lists of UploadFileEntity grouped under Integer keys.
         */
        void submitData(int requestCode, String token, String id, String languageVersion, String memberName,
                        String phone, String email, String idCard, String nationality, String passportNumber,
                        String passportImg, String visaImg, String eidImg, String orderId, String customerAddress,
                        String customerPostCode, String customerTaxNumber, String description);

        /**
         * Each of the three model calls takes a requestCode first, then the token and order id.
         */
        void getPageInf(int requestCode, String token, String orderId);

        void getInvoiceInfoByOrderId(int requestCode, String token, String orderId);
    }

    interface Presenter extends IPresenter<View, Model> {

        void uploadImg(Map<Integer, List<UploadFileEntity>> imageListMap, SubmitEntity submitEntity);
    }
}
