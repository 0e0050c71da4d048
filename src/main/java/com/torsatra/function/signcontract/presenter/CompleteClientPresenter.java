/*
 * Collects the customer photos picked on the client-info screen, uploads each one through an
 * UploadHelp callback, and submits the form once every upload has reported success. uploadImg
 * resets the shared counters and URL strings, stores the form values, then starts one upload per
 * real file. Each success callback adds to the count and appends the URL for its tag; the callback
 * that reaches the total sends request type 1 through the model. The model's callbacks route
 * replies by request type: type 1 opens the invoice screen, and type 4 fills the view. The context
 * passed in must be a CompleteClientInfActivity, because both sets of callbacks cast it.
 */
package com.torsatra.function.signcontract.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.completehouseinf.help.UploadHelp;
import com.torsatra.function.signcontract.contract.CompleteClientContract;
import com.torsatra.function.signcontract.model.CompleteBean;
import com.torsatra.function.signcontract.model.CompleteModel;
import com.torsatra.function.signcontract.model.SubmitEntity;
import com.torsatra.function.signcontract.ui.CompleteClientInfActivity;
import com.torsatra.function.signcontract.ui.InvoiceActivity;
import com.torsatra.until.ToastUtils;

import java.util.List;
import java.util.Map;

public class CompleteClientPresenter extends BasePresenter<CompleteClientContract.View, CompleteClientContract.Model> implements CompleteClientContract.Presenter {

    private UploadHelp uploadHelp;
    /**
     * totalImgNum is the number of uploads started by the current uploadImg call, and uploadImgNum
     * is the number that have succeeded; submission happens only when they become equal.
     */
    private int totalImgNum = 0;
    private int uploadImgNum = 0;

    /**
     * Comma-joined upload URLs for passport, visa and EID images, keyed by the tags 33, 34 and 35.
     * uploadImg clears them before every round.
     */
    private String strPassportImg = "";
    private String strVisaImg = "";
    private String strEidImg = "";


    public CompleteClientPresenter(Context context) {
        mContext = context;

        uploadHelp = new UploadHelp() {
            @Override
            public void uploadFileSuccess(int imgTag, String imgUrl) {
                // Only successes are counted here. A failed upload never increments the count, so
                // the total is not reached and that round submits nothing.
                uploadImgNum++;
                switch (imgTag) {
                    case 33:
                        // Each new URL is put in front of the existing string, so the order
                        // follows completion and a trailing comma remains. For example, "" becomes
                        // "u1," and then "u2,u1,".
                        strPassportImg = imgUrl + "," + strPassportImg;
                        break;
                    case 34:
                        strVisaImg = imgUrl + "," + strVisaImg;
                        break;
                    case 35:
                        strEidImg = imgUrl + "," + strEidImg;
                        break;
                }
                // Because the counter must equal the total, submission needs at least one started
                // upload; the activity's validation ensures at least one passport file.
                if (totalImgNum == uploadImgNum) {
                    String token = MySelfInfo.get().getToken();
                    // An activity id of -1 is sent as an empty string, and any other value is sent
                    // as its decimal text.
                    String id = ((CompleteClientInfActivity)mContext).id == -1 ? ""
                            : "" + ((CompleteClientInfActivity)mContext).id;
                    String languageVersion = UserConstant.curLanguageCode;
                    String name = submitEntity.name;
                    String phone = submitEntity.phone;
                    String email = submitEntity.email;
                    String idCard = submitEntity.idCard;
                    String nationality = submitEntity.nationality;
                    String passportNumber = submitEntity.passportNumber;
                    String passportImg = strPassportImg;
                    String visaImg = strVisaImg;
                    String eidImg = strEidImg;
                    String orderId = "" + ((CompleteClientInfActivity)mContext).orderId;
                    String customerAddress = submitEntity.customerAddress;
                    String customerPostCode = submitEntity.customerPostCode;
                    String customerTaxNumber = submitEntity.customerTaxNumber;
                    String description = submitEntity.description;

                    Log.e("GG","id = " + ((CompleteClientInfActivity)mContext).id);
                    Log.e("GG","languageVersion = " + languageVersion);
                    Log.e("GG","orderId = " + orderId);

                    // The model is rebuilt if it is missing at the moment of submission, so that
                    // the final upload callback can still send the form.
                    if (mModel == null) {
                        createModel();
                    }
                    // Request type 1 marks this as the form submission; getDataSuccess matches on
                    // that value to open the invoice screen.
                    mModel.submitData(1, token, id, languageVersion, name, phone, email, idCard, nationality,
                            passportNumber, passportImg, visaImg, eidImg, orderId, customerAddress,
                            customerPostCode, customerTaxNumber, description);
                }
            }

            @Override
            public void uploadFileFailure(String entity) {
                // The loading dialog shown by the activity before uploading is dismissed here,
                // because no submission will follow after a failure.
                if (mView != null) {
                    ((CompleteClientInfActivity) mView).hideLoadingDialog();
                }
                ToastUtils.showToast(R.string.picture_upload_failed);
            }
        };


        createModel();

    }

    /**
     * Builds the model with anonymous callbacks. Each callback first hides the loading dialog and
     * then acts on the request type given when the request was made.
     */
    private void createModel() {
        mModel = new CompleteModel() {
            @Override
            protected void getDataSuccess(int requestType, Object data) {
                if (mView != null) {
                    ((CompleteClientInfActivity) mView).hideLoadingDialog();
                }
                switch (requestType) {
                    case 1:
                        // Type 1 (the submission) passes orderType, orderId and the PDF path from
                        // the returned CompleteBean to InvoiceActivity, with isSendOver set to 0.
                        Intent intent = new Intent(mContext, InvoiceActivity.class);
                        intent.putExtra("orderType", ((CompleteClientInfActivity) mContext).orderType);
                        intent.putExtra("orderId", ((CompleteClientInfActivity) mContext).orderId);
                        intent.putExtra("pdfPath", ((CompleteBean) data).pdfPath);
                        intent.putExtra("isSendOver", 0);

                        ((CompleteClientInfActivity) mContext).finish();
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        ToastUtils.showToast(R.string.edit_success);
                        break;
                    // Types 3 and 4 give the returned data unchanged to the view; getPageData
                    // issues type 4, which the activity casts to UserInformationBean.
                    case 3:
                    case 4:
                        if (mView != null) {
                            mView.loadDataToView(data);
                        }
                        break;
                }
            }

            @Override
            protected void getDataFailure(int errorCode, String errorStr) {
                if (mView != null) {
                    ((CompleteClientInfActivity) mView).hideLoadingDialog();
                }
                ToastUtils.showToast(errorStr);
            }

            @Override
            public void onDestroy() {
                if (mView != null) {
                    ((CompleteClientInfActivity) mView).hideLoadingDialog();
                }
            }
        };
    }

    /**
     * Holds the text fields of the form in progress; it is read only by the success callback that
     * completes the round.
     */
    private SubmitEntity submitEntity;

    @Override
    public void uploadImg(Map<Integer, List<UploadFileEntity>> imageListMap, SubmitEntity submitEntity) {
        // Resets the counters and URL strings so that nothing from an earlier round is carried
        // into this one.
        totalImgNum = 0;
        uploadImgNum = 0;

        strPassportImg = "";
        strVisaImg = "";
        strEidImg = "";

        CompleteClientPresenter.this.submitEntity = submitEntity;
        for (Integer imgTag : imageListMap.keySet()) {
            for (UploadFileEntity entity : imageListMap.get(imgTag)) {
                // Entries without a file are skipped; these include each list's add-slot
                // placeholder. Each uploaded entity is given its map key as imgTag, which is the
                // tag the success callback switches on.
                if (entity.file != null) {
                    totalImgNum++;
                    entity.imgTag = imgTag;
                    uploadHelp.uploadFile(mContext, entity, MySelfInfo.get().getToken());
                }
            }
        }
    }

    /**
     * Loads the existing customer and invoice details for the order; the reply reaches
     * loadDataToView as request type 4.
     */
    public void getPageData(String token, String orderId) {
        mModel.getInvoiceInfoByOrderId(4, token, orderId);
    }
}
