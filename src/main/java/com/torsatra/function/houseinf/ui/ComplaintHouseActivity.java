/*
 * Collects a report about a house listing: the user picks one of five causes, writes at least ten
 * characters of explanation and may attach up to three proof images from the camera or the
 * gallery. onClick routes the cause rows, the three image slots and the submit button, and
 * onActivityResult stores each chosen image in fileMap under its slot 1 to 3. On submit, checkData
 * gates the request, then submitData uploads every mapped file through uploadHelp. The upload
 * success callback records each returned id and, once the count of successes equals the map size,
 * sends the report through submitContentData. With no images the report is sent at once.
 */
package com.torsatra.function.houseinf.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.torsatra.function.houseinf.HouseInfService;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.FileUtil;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.GetImgWayPop;
import com.welvono.view.PromptDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class ComplaintHouseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Selected report cause, 0 to 4 in the order of the five rows handled in onClick; -1 means
     * none chosen and makes checkData refuse submission. It is sent to the server as its decimal
     * string.
     */
    private int curCause = -1;

    /**
     * 房屋已租
     */
    @BindView(R.id.imgbt_house_leased)
    ImageButton imgbtHouseLeased;
    @BindView(R.id.rel_house_leased)
    RelativeLayout relHouseLeased;
    /**
     * 租金不实
     */
    @BindView(R.id.imgbt_price_false)
    ImageButton imgbtPriceFalse;
    @BindView(R.id.rel_price_false)
    RelativeLayout relPriceFalse;
    /**
     * 图片不实
     */
    @BindView(R.id.imgbt_img_false)
    ImageButton imgbtImgFalse;
    @BindView(R.id.rel_img_false)
    RelativeLayout relImgFalse;
    /**
     * 房屋不存在
     */
    @BindView(R.id.imgbt_house_inexistence)
    ImageButton imgbtHouseInexistence;
    @BindView(R.id.rel_house_inexistence)
    RelativeLayout relHouseInexistence;
    /**
     * 其他
     */
    @BindView(R.id.imgbt_other)
    ImageButton imgbtOther;
    @BindView(R.id.rel_other)
    RelativeLayout relOther;
    /**
     * 内容
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number_words)
    TextView tvNumberWords;
    /**
     * 证明文件
     */
    @BindView(R.id.imgbt_document_1)
    ImageButton imgbtDocument1;
    @BindView(R.id.imgbt_document_2)
    ImageButton imgbtDocument2;
    @BindView(R.id.imgbt_document_3)
    ImageButton imgbtDocument3;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Parsed from the "houseId" string extra in getIntentData and sent back as a string with the
     * report.
     */
    private int houseId;

    /**
     * Target file of the latest camera capture, set in takePhoto before the camera starts;
     * onActivityResult reads it for request codes 10, 20 and 30 because the camera writes to this
     * path rather than returning the image in the result Intent.
     */
    private File imgFile;

    /**
     * 上传文件工具
     */
    private UploadHelp uploadHelp;

    /**
     * Chosen proof images keyed by slot 1, 2 or 3; choosing again for a slot replaces its file, so
     * there are at most three entries, and the size is the number of uploads submitData starts.
     */
    Map<Integer, File> fileMap = new HashMap<>();
    /**
     * Successful uploads in the current submission; reset to 0 in submitData and compared with
     * fileMap.size() after each success.
     */
    private int uploadSize = 0;
    /**
     * Ids returned by the upload service for slots 1 to 3; a slot without an image keeps its
     * previous value, null if nothing was ever uploaded for it.
     */
    private String fid1;
    private String fid2;
    private String fid3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick leaves the slot image and fileMap unchanged.
        if (resultCode == RESULT_CANCELED) return;
        File file = null;
        // Request codes are slot * 10 for camera captures and the bare slot for gallery picks, so
        // 10 or more means the image is in imgFile; e.g. slot 2 uses 20 for the camera and 2 for
        // the gallery.
        if (requestCode >= 10) {
            file = imgFile;
        } else if (data != null && data.getData() != null) {
            // A gallery result carries a content Uri, which FileUtil.getPath turns into a file
            // path.
            file = new File(FileUtil.getPath(this, data.getData()));
        }
        if (file == null)
            return;
        // Both codes of a slot share one branch: show the image filling its button without
        // padding, then record the file for upload.
        switch (requestCode) {
            case 1:
            case 10:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtDocument1);
                imgbtDocument1.setScaleType(ImageView.ScaleType.FIT_XY);
                imgbtDocument1.setPadding(0, 0, 0, 0);
                if (fileMap.get(1) != null)
                    fileMap.remove(1);
                fileMap.put(1, file);
                break;
            case 2:
            case 20:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtDocument2);
                imgbtDocument2.setScaleType(ImageView.ScaleType.FIT_XY);
                imgbtDocument2.setPadding(0, 0, 0, 0);
                if (fileMap.get(2) != null)
                    fileMap.remove(2);
                fileMap.put(2, file);
                break;
            case 3:
            case 30:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtDocument3);
                imgbtDocument3.setScaleType(ImageView.ScaleType.FIT_XY);
                imgbtDocument3.setPadding(0, 0, 0, 0);
                if (fileMap.get(3) != null)
                    fileMap.remove(3);
                fileMap.put(3, file);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into relContent from BaseActivity and added before binding, so
        // the bound views are already in the window's view tree.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_complaint_house, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        // The upload helper is built before setOnClick, so submit can never reach a null
        // uploadHelp.
        initUploadHelp();
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(R.string.report_details);
        getIntentData();
        setOnClick();
    }

    private void initUploadHelp() {
        uploadHelp = new UploadHelp() {
            @Override
            public void uploadFileFailure(String message) {
                hideLoadingDialog();
                btSubmit.setClickable(true);
                ToastUtils.showToast(R.string.picture_upload_failed);
            }

            @Override
            public void uploadFileSuccess(int index, String fid) {
                // index is the slot key that submitData put into the UploadFileEntity, so each id
                // lands in its own slot.
                uploadSize++;
                switch (index) {
                    case 1:
                        fid1 = fid;
                        break;
                    case 2:
                        fid2 = fid;
                        break;
                    case 3:
                        fid3 = fid;
                        break;
                }
                // The report is sent only when every file in fileMap has succeeded; e.g. with
                // slots 1 and 3 filled, the second success sends it with fid2 keeping its previous
                // value.
                if (uploadSize == fileMap.size()) {
                    submitContentData(houseId + "", curCause + "", etContent.getText().toString().trim(),
                            MySelfInfo.get().getToken(), fid1, fid2, fid3);
                }
            }
        };
    }

    @Override
    protected IPresenter initPresenter() {
        // No presenter is used; network calls are made directly in this activity.
        return null;
    }

    private void setOnClick() {
        relHouseLeased.setOnClickListener(this);
        relPriceFalse.setOnClickListener(this);
        relImgFalse.setOnClickListener(this);
        relHouseInexistence.setOnClickListener(this);
        relOther.setOnClickListener(this);
        imgbtDocument1.setOnClickListener(this);
        imgbtDocument2.setOnClickListener(this);
        imgbtDocument3.setOnClickListener(this);
        btSubmit.setOnClickListener(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, e.g. 37 characters shows "37/100".
                tvNumberWords.setText(s.length() + "/100");
            }
        });
    }

    private void getIntentData() {
        // The extra must be a numeric string; a missing or non-numeric value makes Integer.valueOf
        // throw and onCreate fail.
        houseId = Integer.valueOf(getIntent().getStringExtra("houseId"));
        Log.e("GG", "houseId = " + houseId);
    }

    /**
     * Clears all five cause markers so each cause branch in onClick can then mark only its own,
     * keeping a single choice.
     */
    private void resetImgBt() {
        imgbtHouseLeased.setImageResource(R.mipmap.btn_default);
        imgbtPriceFalse.setImageResource(R.mipmap.btn_default);
        imgbtImgFalse.setImageResource(R.mipmap.btn_default);
        imgbtHouseInexistence.setImageResource(R.mipmap.btn_default);
        imgbtOther.setImageResource(R.mipmap.btn_default);
    }

    @Override
    public void onClick(View v) {
        // Cause rows set curCause to 0 to 4 and mark their button, the document buttons open the
        // image source chooser for their slot, and submit runs the checks.
        switch (v.getId()) {
            case R.id.rel_house_leased://房屋已租
                resetImgBt();
                imgbtHouseLeased.setImageResource(R.mipmap.icon_selected);
                curCause = 0;
                break;
            case R.id.rel_price_false://租金不实
                resetImgBt();
                imgbtPriceFalse.setImageResource(R.mipmap.icon_selected);
                curCause = 1;
                break;
            case R.id.rel_img_false://图片不实
                resetImgBt();
                imgbtImgFalse.setImageResource(R.mipmap.icon_selected);
                curCause = 2;
                break;
            case R.id.rel_house_inexistence://房屋不存在
                resetImgBt();
                imgbtHouseInexistence.setImageResource(R.mipmap.icon_selected);
                curCause = 3;
                break;
            case R.id.rel_other://其他
                resetImgBt();
                imgbtOther.setImageResource(R.mipmap.icon_selected);
                curCause = 4;
                break;
            case R.id.imgbt_document_1://证明文件1
                showGetImgWayPop(1);
                break;
            case R.id.imgbt_document_2://证明文件2
                showGetImgWayPop(2);
                break;
            case R.id.imgbt_document_3://证明文件3
                showGetImgWayPop(3);
                break;
            case R.id.bt_submit://提交
                if (checkData()) {
                    submitData();
                    // Submit stays disabled while uploads or the request run; each failure
                    // callback turns it back on, and success ends in a dialog that finishes the
                    // activity.
                    btSubmit.setClickable(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查数据是否满足上传
     */
    private boolean checkData() {
        // The checks run in order and stop at the first failure with its own prompt: login token,
        // chosen cause, non-blank explanation, then length.
        if (MySelfInfo.get().getToken().isEmpty()) {
            // Without a token, a two-button dialog offers the login screen; dismissing it does
            // nothing.
            DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "", "", "", "", new DialogUtils.DialogOnClickListener() {
                @Override
                public void onClickSure() {
                    startActivity(new Intent(ComplaintHouseActivity.this, LoginActivity.class));
                }

                @Override
                public void onClickDismiss() {

                }
            });
            return false;
        }
        if (curCause == -1) {
            ToastUtils.showToast(R.string.at_least_one);
            return false;
        }
        if (etContent.getText() == null || etContent.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(R.string.enter_additional_instructions);
            return false;
        }
        // The minimum of 10 applies to the untrimmed text, while the blank test above uses the
        // trimmed text.
        if (etContent.getText().length() < 10) {
            ToastUtils.showToast(R.string.please_enter_not_less_than_10_words);
            return false;
        }
        return true;
    }

    private void submitData() {
        showLoadingDialog();
        // Resetting the counter lets a retry after a failed upload count from zero; every mapped
        // file is uploaded again.
        uploadSize = 0;
        if (fileMap.size() > 0) {
            for (Integer index : fileMap.keySet()) {
                // Each upload carries its slot index so the success callback can store the
                // returned id under the right slot.
                uploadHelp.uploadFile(this, new UploadFileEntity(index, fileMap.get(index)), MySelfInfo.get().getToken());
            }
        } else {
            submitContentData(houseId + "", curCause + "", etContent.getText().toString().trim(),
                    MySelfInfo.get().getToken(), fid1, fid2, fid3);
        }
    }

    @Override
    public void loadDataToView(Object tag) {

    }

    /**
     * Posts the report with house id, cause and trimmed text as strings, the login token and the
     * three file id fields; on success a one-button notice is shown that tapping outside cannot
     * close, and its button finishes the activity.
     */
    private void submitContentData(String houseId, String curCause, String content, String token, String fid1, String fid2, String fid3) {
        RetrofitHelper.getInstance().getService(HouseInfService.class).addHousingComplain(houseId, curCause, content, token, fid1, fid2, fid3)
                .enqueue(new BaseCallBack<BaseCallModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<String>> data) {
                        PromptDialog promptDialog = new PromptDialog(ComplaintHouseActivity.this, R.style.MyDialog) {
                            @Override
                            public void onClickLeft() {
                                finish();
                            }

                            @Override
                            public void onClickRight() {

                            }
                        };
                        promptDialog.setCanceledOnTouchOutside(false);
                        promptDialog.setTitleVisible(false);
                        promptDialog.setContentString(R.string.hint_correct);
                        promptDialog.setRightBtVisible(false);
                        promptDialog.setLeftBtString(R.string.i_know);
                        promptDialog.showDialog();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(String mag) {
                        // Failure and token expiry both just hide the progress dialog and allow
                        // another submission; no message is shown here.
                        hideLoadingDialog();
                        btSubmit.setClickable(true);
                    }

                    @Override
                    public void onTokenOverdue() {
                        hideLoadingDialog();
                        btSubmit.setClickable(true);
                    }
                });
    }

    /**
     * 获取图片----相机相册
     */
    public void showGetImgWayPop(int k) {
        // Camera and storage permissions are both required; if either is missing they are
        // requested with request code 1 and this call ends, so the slot must be tapped again after
        // granting.
        if (!EasyPermissions.hasPermissions(this, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            EasyPermissions.requestPermissions(this, "We need to take a photo or read the photo album, please open the targeting permission.", 1, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }

        GetImgWayPop pop = new GetImgWayPop(this) {
            @Override
            public String takePhoto() {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture goes to a new file in ConfigParameters.CACHE_PATH named by the
                // current time in milliseconds, and the directory is created first if needed.
                File path = new File(ConfigParameters.CACHE_PATH);
                if (!path.exists()) {
                    path.mkdirs();
                }
                imgFile = new File(path, System.currentTimeMillis() + ".jpg");
                // Below API 23 a file Uri is handed to the camera; from 23 on the file is shared
                // through a FileProvider content Uri instead.
                if (Build.VERSION.SDK_INT < 23) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
                } else {
                    Uri imgUri = FileProvider.getUriForFile(ComplaintHouseActivity.this, "com.ucforward", imgFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                }
                // Request code k * 10 marks a camera result for slot k, e.g. 30 for slot 3.
                ComplaintHouseActivity.this.startActivityForResult(intent, k * 10);
                return null;
            }

            @Override
            public String getPhotoFromSD() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra("returnData", true);
                // Gallery picks use the bare slot number as request code, so onActivityResult
                // reads the chosen Uri from the result Intent.
                ComplaintHouseActivity.this.startActivityForResult(intent, k);
                return null;
            }
        };
        pop.showPop(relContent);
    }
}
