/*
 * Lets the user apply to withdraw a house from sale. They pick one feedback type, type an
 * explanation, optionally attach up to three proof photos, and submit. onCreate inflates the
 * layout into the base activity's container, binds the views, reads the house id, and wires up the
 * clicks and the upload helper. Each photo slot launches the gallery or the camera with a request
 * code that onActivityResult decodes back into the slot, and the chosen file is stored in
 * uploadFileEntities. Submitting first uploads every stored photo; each success appends a file id
 * to fids, and once all have returned, underTheFrameHouses posts the request and shows a
 * confirmation dialog.
 */
package com.torsatra.function.houseinf.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.ConfigParameters;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.completehouseinf.help.UploadHelp;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.FileUtil;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.GetImgWayPop;
import com.welvono.view.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * 正在出售房源-下架
 */

public class HousingShelvesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each option row pairs a RelativeLayout that takes the tap with an ImageView that shows its
     * selected or default icon; onClick swaps the icons through resetView.
     */
    @BindView(R.id.img_complaints_about_housing_supply)
    ImageView imgComplaintsAboutHousingSupply;
    @BindView(R.id.rel_complaints_about_housing_supply)
    RelativeLayout relComplaintsAboutHousingSupply;
    @BindView(R.id.img_expense_complaint)
    ImageView imgExpenseComplaint;
    @BindView(R.id.rel_expense_complaint)
    RelativeLayout relExpenseComplaint;
    @BindView(R.id.img_service_complaint)
    ImageView imgServiceComplaint;
    @BindView(R.id.rel_service_complaint)
    RelativeLayout relServiceComplaint;
    @BindView(R.id.img_financial_credit)
    ImageView imgFinancialCredit;
    @BindView(R.id.rel_financial_credit)
    RelativeLayout relFinancialCredit;
    @BindView(R.id.img_transfer_complaint)
    ImageView imgTransferComplaint;
    @BindView(R.id.rel_transfer_complaint)
    RelativeLayout relTransferComplaint;
    @BindView(R.id.img_housing_information_error)
    ImageView imgHousingInformationError;
    @BindView(R.id.rel_housing_information_error)
    RelativeLayout relHousingInformationError;
    @BindView(R.id.img_stop_selling_change_price)
    ImageView imgStopSellingChangePrice;
    @BindView(R.id.rel_stop_selling_change_price)
    RelativeLayout relStopSellingChangePrice;
    @BindView(R.id.img_application_function_feedback)
    ImageView imgApplicationFunctionFeedback;
    @BindView(R.id.rel_application_function_feedback)
    RelativeLayout relApplicationFunctionFeedback;
    @BindView(R.id.img_other)
    ImageView imgOther;
    @BindView(R.id.rel_other)
    RelativeLayout relOther;
    /**
     * Free-text explanation; it must be non-blank after trimming before submission, and the
     * trimmed text is what gets sent.
     */
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Three photo slots; slot n opens the picker with request code n for the gallery and n*10 for
     * the camera, and shows the chosen image once it returns.
     */
    @BindView(R.id.imgbt_passport_1)
    ImageButton imgbtPassport1;
    @BindView(R.id.imgbt_passport_2)
    ImageButton imgbtPassport2;
    @BindView(R.id.imgbt_passport_3)
    ImageButton imgbtPassport3;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    //反馈类型
    private int curFeedback = -1;
    /**
     * Target file for the camera shot, set in takePhoto and read back in onActivityResult for any
     * request code of 10 or more; only the most recent camera request is remembered.
     */
    private File imgFile;
    //房源id
    private int houseId;
    //上传文件工具类
    private UploadHelp uploadHelp;
    /**
     * 集合，用于存放上传证明的照片数据，Map集合的下标
     */
    private Map<Integer, UploadFileEntity> uploadFileEntities = new HashMap<>();
    /**
     * File ids returned by finished uploads, in the order they arrive; cleared at the start of
     * each submission so its size can be compared with the number of stored photos to tell when
     * all uploads are done.
     */
    private List<String> fids = new ArrayList<>();
    /**
     * No presenter is used; the network call is made directly in underTheFrameHouses.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object o) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into relContent from the base activity with attachToRoot false
        // and then added explicitly. Binding must come after this, because the bound views exist
        // only in this layout, and click wiring must come after binding or the fields would still
        // be null.
        View addView = LayoutInflater.from(this).inflate(R.layout.activity_housing_shelves, relContent, false);
        relContent.addView(addView);
        ButterKnife.bind(this);
        getIntentData();
        setOnClickListen();
        // The upload helper is created here so that it exists before any submit tap can reach
        // submitData.
        initUploadHelp();
    }

    private void getIntentData(){
        titleBar.setTitleStr(R.string.housing_shelves);
        Intent intent = getIntent();
        // A missing extra leaves houseId at -1, which is then sent as the string "-1".
        houseId = intent.getIntExtra("houseId", -1);
    }

    private void setOnClickListen(){
        btSubmit.setOnClickListener(this);
        relComplaintsAboutHousingSupply.setOnClickListener(this);
        relExpenseComplaint.setOnClickListener(this);
        relServiceComplaint.setOnClickListener(this);
        relFinancialCredit.setOnClickListener(this);
        relTransferComplaint.setOnClickListener(this);
        relHousingInformationError.setOnClickListener(this);
        relStopSellingChangePrice.setOnClickListener(this);
        relApplicationFunctionFeedback.setOnClickListener(this);
        relOther.setOnClickListener(this);
        //上传证明照片按钮
        imgbtPassport1.setOnClickListener(this);
        imgbtPassport2.setOnClickListener(this);
        imgbtPassport3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Option rows are mutually exclusive: each one first resets every icon, then marks its own
        // and stores its numeric type code, which is sent as a string. The codes do not follow row
        // order; for example the financial credit row stores 5, the transfer row 4 and the
        // stop-selling row 0.
        switch (v.getId()) {
            case R.id.rel_complaints_about_housing_supply:
                resetView();
                imgComplaintsAboutHousingSupply.setImageResource(R.mipmap.icon_selected);
                curFeedback = 1;
                break;
            case R.id.rel_expense_complaint:
                resetView();
                imgExpenseComplaint.setImageResource(R.mipmap.icon_selected);
                curFeedback = 2;
                break;
            case R.id.rel_service_complaint:
                resetView();
                imgServiceComplaint.setImageResource(R.mipmap.icon_selected);
                curFeedback = 3;
                break;
            case R.id.rel_financial_credit:
                resetView();
                imgFinancialCredit.setImageResource(R.mipmap.icon_selected);
                curFeedback = 5;
                break;
            case R.id.rel_transfer_complaint:
                resetView();
                imgTransferComplaint.setImageResource(R.mipmap.icon_selected);
                curFeedback = 4;
                break;
            case R.id.rel_housing_information_error:
                resetView();
                imgHousingInformationError.setImageResource(R.mipmap.icon_selected);
                curFeedback = 6;
                break;
            case R.id.rel_stop_selling_change_price:
                resetView();
                imgStopSellingChangePrice.setImageResource(R.mipmap.icon_selected);
                curFeedback = 0;
                break;
            case R.id.rel_application_function_feedback:
                resetView();
                imgApplicationFunctionFeedback.setImageResource(R.mipmap.icon_selected);
                curFeedback = 7;
                break;
            case R.id.rel_other:
                resetView();
                imgOther.setImageResource(R.mipmap.icon_selected);
                curFeedback = 8;
                break;
            // Photo buttons pass their slot number, 1 to 3, from which both request codes are
            // derived.
            case R.id.imgbt_passport_1:
                showGetImgWayPop(1);
                break;
            case R.id.imgbt_passport_2:
                showGetImgWayPop(2);
                break;
            case R.id.imgbt_passport_3:
                showGetImgWayPop(3);
                break;
            case R.id.bt_submit:
                // Submission runs only when a type is chosen and an explanation is entered.
                if (checkViewDate()) {
                    submitData();
                }
                break;
            default:
        }
    }

    /***
     * 检查控件数据
     *
     * @return
     */
    private boolean checkViewDate() {
        // -1 is the initial value of curFeedback and means no option row has been tapped yet;
        // every row sets a value from 0 to 8.
        if (curFeedback == -1) {
            ToastUtils.showToast(R.string.at_least_one);
            return false;
        }
        if (TextUtils.isEmpty(etOpinion.getText().toString().trim())) {
            ToastUtils.showToast(R.string.enter_additional_instructions);
            return false;
        }
        return true;
    }

    /**
     * Puts every option icon back to the default image so that only the row tapped next shows as
     * selected.
     */
    private void resetView(){
        imgComplaintsAboutHousingSupply.setImageResource(R.mipmap.btn_default);
        imgExpenseComplaint.setImageResource(R.mipmap.btn_default);
        imgServiceComplaint.setImageResource(R.mipmap.btn_default);
        imgFinancialCredit.setImageResource(R.mipmap.btn_default);
        imgTransferComplaint.setImageResource(R.mipmap.btn_default);
        imgHousingInformationError.setImageResource(R.mipmap.btn_default);
        imgStopSellingChangePrice.setImageResource(R.mipmap.btn_default);
        imgApplicationFunctionFeedback.setImageResource(R.mipmap.btn_default);
        imgOther.setImageResource(R.mipmap.btn_default);
    }

    /**
     * 获取图片方式选择框
     *
     * @param ViewId
     */
    public void showGetImgWayPop(final int ViewId) {
        // Without both camera and storage permission the popup is not shown: the permissions are
        // requested with request code 1 and the method returns, so the slot has to be tapped
        // again.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "We need to take a photo or read the photo album, please open the targeting permission.", 1,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            return;
        }

        // The popup subclass supplies the two actions; ViewId is captured so that each result can
        // be routed back to the right slot.
        new GetImgWayPop(this) {
            @Override
            public String takePhoto() {
                Intent intent = new Intent();
                // 指定开启系统相机的Action
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // 根据文件地址创建文件
                File fileDir = new File(ConfigParameters.CACHE_PATH);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // A new timestamp-named file is created for each shot and kept in imgFile, because
                // the camera writes to the given output Uri rather than returning the image in the
                // result.
                imgFile = new File(fileDir, System
                        .currentTimeMillis() + ".jpg");
                // 把文件地址转换成Uri格式
                Uri uri;
                // Below API 23 a plain file Uri is passed; from API 23 on, a FileProvider content
                // Uri is handed to the camera app to write to.
                uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        ? Uri.fromFile(imgFile) : FileProvider.getUriForFile(HousingShelvesActivity.this, "com.ucforward", imgFile);
                // 设置系统相机拍摄照片完成后图片文件的存放地址
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Camera requests use ViewId*10, so slot 2 gives 20, which keeps them apart from
                // gallery requests.
                startActivityForResult(intent, ViewId * 10);
                return null;
            }

            @Override
            public String getPhotoFromSD() {
                // Gallery requests use the bare slot number as request code; the picked image
                // comes back as a content Uri in the result intent.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra("returnData", true);
                startActivityForResult(intent, ViewId);
                return null;
            }
        }.showPop(relContent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled camera or gallery returns without touching
        // any slot.
        if (resultCode == 0) {
            return;
        }
        File f = null;
        // Codes of 10 and up are camera results and take the file prepared in takePhoto. Lower
        // codes need a Uri in data, which FileUtil.getPath resolves to a file path; without one
        // the method returns early.
        if (requestCode >= 10) {
            f = imgFile;
        } else if (data != null && data.getData() != null) {
            f = new File(FileUtil.getPath(HousingShelvesActivity.this, data.getData()));
        } else {
            return;
        }
        if (null == f) {
            return;
        }
        //请求码 1/2/3 来自相册，10/20/30 来自相机
        switch (requestCode) {
            // Gallery and camera codes for the same slot share one branch, so 2 and 20 both fill
            // slot 2.
            case 1:
            case 10:
                ImageLoaderUtil.setImageFromPath(f.getPath(), imgbtPassport1);
                imgbtPassport1.setPadding(0,0,0,0);
                // Each slot key, 1 to 3, holds at most one entry, so picking a new photo for a
                // slot replaces its earlier file.
                if (uploadFileEntities.get(1) != null) {
                    uploadFileEntities.remove(1);
                }
                uploadFileEntities.put(1, new UploadFileEntity(1, f));
                break;
            case 2:
            case 20:
                ImageLoaderUtil.setImageFromPath(f.getPath(), imgbtPassport2);
                imgbtPassport2.setPadding(0,0,0,0);
                if (uploadFileEntities.get(2) != null) {
                    uploadFileEntities.remove(2);
                }
                uploadFileEntities.put(2, new UploadFileEntity(2, f));
                break;
            case 3:
            case 30:
                ImageLoaderUtil.setImageFromPath(f.getPath(), imgbtPassport3);
                imgbtPassport3.setPadding(0,0,0,0);
                if (uploadFileEntities.get(3) != null) {
                    uploadFileEntities.remove(3);
                }
                uploadFileEntities.put(3, new UploadFileEntity(3, f));
                break;
            default:
                break;
        }

    }

    /**
     * 提交数据
     */
    private void submitData() {
        // With no photos the request is sent at once, with all three picture fields empty.
        if (uploadFileEntities.keySet().size() == 0) {
            underTheFrameHouses(houseId+"", MySelfInfo.get().getToken(), curFeedback+"",
                    etOpinion.getText().toString().trim(), "", "", "");
        } else {
            //集合上传图片，使用Map集合接收
            fids.clear();
            // Each stored photo is uploaded asynchronously; the request itself is sent later from
            // uploadFileSuccess, once every upload has reported back.
            for (int curIndex : uploadFileEntities.keySet()) {
                // 返回与此映射中的指定键关联的值  Returns the value associated with the specified key in this mapping
                UploadFileEntity entity = uploadFileEntities.get(curIndex);
                uploadHelp.uploadFile(this, entity, MySelfInfo.get().getToken());
            }
        }
    }

    private void underTheFrameHouses(String houseId,
                                     String token,
                                     String feedbackType,
                                     String feedbackContent,
                                     String feedbackProofPic1,
                                     String feedbackProofPic2,
                                     String feedbackProofPic3) {
        Log.e("GG","houseId = " + houseId);
        Log.e("GG","feedbackType = " + feedbackType);
        Log.e("GG","feedbackContent = " + feedbackContent);
        Log.e("GG","feedbackProofPic1 = " +feedbackProofPic1);
        Log.e("GG","feedbackProofPic2 = " +feedbackProofPic2);
        Log.e("GG","feedbackProofPic3 = " +feedbackProofPic3);
        // Sends the house id, token, type code, explanation and up to three file ids; empty
        // strings fill the unused picture fields.
        RetrofitHelper.getInstance()
                .getService(Service.class)
                .memberApplyWithdraw(houseId, token, feedbackType, feedbackContent, feedbackProofPic1, feedbackProofPic2, feedbackProofPic3)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        // Skips the dialog if the activity is already finishing, so that no dialog
                        // is shown on an activity that is going away.
                        if (isFinishing()) {
                            return;
                        }
                        // Single-button confirmation: the right button is hidden, the left one
                        // closes the activity, and touching outside does not dismiss it.
                        PromptDialog updatePenalInfoSubmit = new PromptDialog(HousingShelvesActivity.this, R.style.MyDialog) {
                            @Override
                            public void onClickLeft() {
                                finish();
                            }

                            @Override
                            public void onClickRight() {

                            }
                        };
                        updatePenalInfoSubmit.setCanceledOnTouchOutside(false);
                        updatePenalInfoSubmit.setTitleVisible(false);
                        updatePenalInfoSubmit.setContentString(R.string.shelves_apply);
                        updatePenalInfoSubmit.setRightBtVisible(false);
                        updatePenalInfoSubmit.setLeftBtString(R.string.i_know);
                        updatePenalInfoSubmit.showDialog();
                    }

                    @Override
                    public void onFailure(String errorDetail) {
                        // The error text is shown as received; the form stays filled, so the user
                        // can submit again.
                        ToastUtils.showToast(errorDetail);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * Creates the callback object passed to each upload; it holds the counting logic that turns
     * several uploads into one request.
     */
    private void initUploadHelp() {
        //上传文件工具类的初始化
        uploadHelp = new UploadHelp() {
            @Override
            public void uploadFileSuccess(int index, String fid) {
                fids.add(fid);
                //所有图片上传完成后再提交
                if (fids.size() == uploadFileEntities.size()) {
                    String feedbackProofPic1 = "";
                    String feedbackProofPic2 = "";
                    String feedbackProofPic3 = "";
                    // File ids are placed by arrival order, not by slot, so the first upload to
                    // finish becomes feedbackProofPic1.
                    for (int i = 0; i < fids.size(); i++) {
                        switch (i) {
                            case 0:
                                feedbackProofPic1 = fids.get(i);
                                break;
                            case 1:
                                feedbackProofPic2 = fids.get(i);
                                break;
                            case 2:
                                feedbackProofPic3 = fids.get(i);
                                break;
                            default:
                                break;
                        }
                    }
                    underTheFrameHouses(houseId+"",
                            MySelfInfo.get().getToken(),
                            curFeedback+"",
                            etOpinion.getText().toString().trim(),
                            feedbackProofPic1,
                            feedbackProofPic2,
                            feedbackProofPic3);
                }
            }

            @Override
            public void uploadFileFailure(String errMsg) {
                // A failed upload adds nothing to fids, so the count check never matches and no
                // request is sent for this submission.
                ToastUtils.showToast(R.string.picture_upload_failed);
            }
        };
    }
}
