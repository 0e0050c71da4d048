/*
 * Screen where the user enters renter or buyer details for an order and attaches passport, visa
 * and EID scans before submitting. onCreate binds the views and attaches the presenter. It
 * registers for EventBus, reads orderType and orderId from a deep link or from extras, builds one
 * horizontal image list per document type, and asks the presenter for the stored details. Picked
 * images come back through onActivityResult. Camera results use the file announced by a FileEvent,
 * and gallery results use the returned URI. Submitting validates the form, shows a loading dialog,
 * and passes the three image lists and the text fields to the presenter, which uploads the images
 * and then posts the form.
 */
package com.torsatra.function.signcontract.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.event.BaseEvent;
import com.torsatra.event.FileEvent;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.completehouseinf.ui.ImgRecyclerViewAdapter;
import com.torsatra.function.signcontract.contract.CompleteClientContract;
import com.torsatra.function.signcontract.model.SubmitEntity;
import com.torsatra.function.signcontract.model.UserInformationBean;
import com.torsatra.function.signcontract.presenter.CompleteClientPresenter;
import com.torsatra.until.ToastUtils;
import com.welvono.until.FileUtil;
import com.welvono.view.CommonTitleBar3;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompleteClientInfActivity extends BaseActivity implements CompleteClientContract.View {
    @BindView(R.id.lin_sell)
    LinearLayout linSell;
    @BindView(R.id.recy_passport_scan)
    RecyclerView recyPassportScan;
    @BindView(R.id.recy_visa_scanning)
    RecyclerView recyVisaScanning;
    @BindView(R.id.recy_eid_scanning)
    RecyclerView recyEidScanning;
    @BindView(R.id.lin_eid)
    LinearLayout linEid;
    @BindView(R.id.tv_passport_scan)
    TextView tvPassportScan;
    @BindView(R.id.tv_visa_scanning)
    TextView tvVisaScanning;
    @BindView(R.id.tv_eid_scanning)
    TextView tvEidScanning;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_nationality)
    EditText etNationality;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_passport_number)
    EditText etPassportNumber;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_postcode)
    EditText etPostcode;
    @BindView(R.id.et_trn_no)
    EditText etTrnNo;
    @BindView(R.id.et_description)
    EditText etDescription;


    /**
     * Created by greatAdapter, which is the only place these adapters and lists are assigned;
     * initAdapter must therefore run before anything reads them.
     */
    ImgRecyclerViewAdapter passportAdapter;
    ImgRecyclerViewAdapter visaAdapter;
    ImgRecyclerViewAdapter eidAdapter;
    /**
     * Each list ends in an UploadFileEntity with a null file that acts as the add slot. Picked
     * images are inserted before it, and it is removed once the list is full.
     */
    List<UploadFileEntity> passportList;
    List<UploadFileEntity> visaList;
    List<UploadFileEntity> eidList;

    /**
     * orderType 0 selects the renter wording and makes the visa and EID scans required; any other
     * value uses the buyer wording. The presenter reads these public fields directly.
     */
    public int orderType = -1;
    public int orderId = -1;
    public int orderStatus = -1;
    /**
     * The presenter sends -1 as an empty id.
     */
    public int id = -1;
    public boolean isEdit;

    /**
     * Set by onTakePhotoEvent and read in onActivityResult for request codes of 100 and above.
     */
    private File fileTemp;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves every list unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        File file = null;
        // Codes of 100 and above (330, 340, 350) are camera captures, whose file arrived earlier
        // through a FileEvent. Lower codes are gallery picks, resolved from the result's URI.
        if (requestCode >= 100) {
            file = fileTemp;
        } else if (data != null) {
            if (data.getData() != null) {
                String path = FileUtil.getPath(this, data.getData());
                file = new File(path);
            }
        }
        if (file == null) {
            return;
        }
        switch (requestCode) {
            case 33:
            case 330:
                // The new image goes in front of the trailing placeholder. With one slot, [P]
                // becomes [A,P], then [A,B,P], then [A,B,C,P]; size 4 then drops the placeholder,
                // which leaves at most three passport images.
                passportList.add(passportList.size() - 1, new UploadFileEntity(33, file));
                if (passportList.size() >= 4) {
                    passportList.remove(passportList.size() - 1);
                }
                passportAdapter.notifyDataSetChanged();
                break;
            case 34:
            case 340:
                // Same insert-before-placeholder rule as the passport list, also capped at three
                // images. uploadImg later sets imgTag from the map key 34 for each entity it
                // uploads.
                visaList.add(visaList.size() - 1, new UploadFileEntity(11, file));
                if (visaList.size() >= 4) {
                    visaList.remove(visaList.size() - 1);
                }
                visaAdapter.notifyDataSetChanged();
                break;
            case 35:
            case 350:
                // The EID list drops its placeholder at size 3, so it holds at most two images;
                // validation for orderType 0 requires exactly two.
                eidList.add(eidList.size() - 1, new UploadFileEntity(27, file));
                if (eidList.size() >= 3) {
                    eidList.remove(eidList.size() - 1);
                }
                eidAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Runs on the main thread and records the file of a photo being taken, so that the later
     * camera result can find it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePhotoEvent(FileEvent fileEvent) {
        fileTemp = fileEvent.file;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_complete_client_inf, relContent, false);
        relContent.addView(contentView);
        ButterKnife.bind(this);
        // The presenter is attached and EventBus is registered before any request or photo event
        // can arrive.
        getPresenter().attachView(this);
        EventBusUtil.register(this);
        // getIntentData must run before the title bar and initView, because both choose their text
        // from orderType.
        getIntentData();

        //设置titleBar
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(orderType == 0 ? R.string.fill_renter_inf : R.string.fill_buyer_inf);
        titleBar3.setCommonTitleBarOnClickListener(new CommonTitleBar3.CommonTitleBarOnClickListener() {
            @Override
            public void onLeftClick() {
                // Leaving through the title bar's back button posts the same BaseEvent(11L) as
                // onBackPressed.
                EventBus.getDefault().post(new BaseEvent<>(11L));
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        // The keyboard is hidden when the mail field loses focus.
        etMail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard();
                }
            }
        });
        initView();
        initAdapter();
        initOnClick();
        iniData();
    }

    private void initView() {
        tvTitle.setText(orderType == 0 ? R.string.renter_inf : R.string.buyer_inf);
        // When orderType is not 0, the visa and EID labels lose their compound drawables;
        // pageDataIsIntact likewise requires those scans only for orderType 0.
        if (orderType != 0) {
            tvVisaScanning.setCompoundDrawables(null, null, null, null);
            tvEidScanning.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Uses orderId as read by getIntentData; an order id of 57 is sent as "57", and an unset id as
     * "-1".
     */
    private void iniData() {
        ((CompleteClientPresenter) mPresenter).getPageData(MySelfInfo.get().getToken(), orderId + "");
    }

    /**
     * 获取意图数据
     */
    private void getIntentData() {
        // A deep link takes priority. Only orderType and orderId are read from it, so orderStatus
        // and isEdit keep their defaults. A non-numeric value is ignored and the default kept.
        Uri data = getIntent().getData();
        if (data != null) {
            String schemeUrl = data.toString();
            String strOrderType = data.getQueryParameter("orderType");
            if (strOrderType != null && !strOrderType.isEmpty()) {
                try {
                    orderType = Integer.valueOf(strOrderType);
                } catch (NumberFormatException ignored) {
                }
            }
            String strOrderId = data.getQueryParameter("orderId");
            if (strOrderId != null && !strOrderId.isEmpty()) {
                try {
                    orderId = Integer.valueOf(strOrderId);
                } catch (NumberFormatException ignored) {
                }
            }
        } else {
            orderType = getIntent().getIntExtra("orderType", -1);
            orderId = getIntent().getIntExtra("orderId", -1);
            orderStatus = getIntent().getIntExtra("orderStatus", -1);
            isEdit = getIntent().getBooleanExtra("isEdit", false);
        }
    }

    /**
     * 初始化点击事件
     */
    private void initOnClick() {
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPageData();
            }
        });
    }

    /**
     * 适配上传图片的adapter
     */
    private void initAdapter() {
        // The adapter and list arguments are still null at this point; greatAdapter creates them
        // and stores them in the fields according to the type.
        greatAdapter(relContent, recyPassportScan, passportList, passportAdapter, 33);
        greatAdapter(relContent, recyVisaScanning, visaList, visaAdapter, 34);
        greatAdapter(relContent, recyEidScanning, eidList, eidAdapter, 35);
    }

    @Override
    protected IPresenter initPresenter() {
        return new CompleteClientPresenter(this);
    }

    /**
     * 适配上传图片的adapter
     */
    private void greatAdapter(LinearLayout linearLayout, RecyclerView recyclerView, List<UploadFileEntity> imgList,
                              ImgRecyclerViewAdapter imgRecyclerViewAdapter, int type) {
        // Java passes references by value, so reassigning imgList and imgRecyclerViewAdapter here
        // does not reach the caller's fields. The switch below is what stores them.
        imgList = new ArrayList<>();
        // The first and only starting item is the add-slot placeholder, with a null file.
        imgList.add(new UploadFileEntity(-1, null));
        LinearLayoutManager managerVenueImg = new LinearLayoutManager(this);
        managerVenueImg.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager recyclerViewLinearLayoutManager = new LinearLayoutManager(this);
        recyclerViewLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRecyclerViewAdapter = new ImgRecyclerViewAdapter(this, type, imgList, linearLayout);
        recyclerView.setLayoutManager(managerVenueImg);
        recyclerView.setAdapter(imgRecyclerViewAdapter);
        // The type (33, 34 or 35) decides which field pair receives this list and adapter. The
        // adapter is also given the same value as its type.
        switch (type) {
            case 33:
            case 330:
                passportAdapter = imgRecyclerViewAdapter;
                passportList = imgList;
                break;
            case 34:
            case 340:
                visaAdapter = imgRecyclerViewAdapter;
                visaList = imgList;
                break;
            case 35:
            case 350:
                eidAdapter = imgRecyclerViewAdapter;
                eidList = imgList;
                break;
        }
    }

    @Override
    public void loadDataToView(Object data) {
        // A null reply leaves the form unchanged. Otherwise name, phone, mail, address, postcode,
        // tax number and description are filled from the UserInformationBean.
        if (data != null) {
            UserInformationBean bean = (UserInformationBean) data;
            etName.setText(bean.customerName);
            etTel.setText(bean.customerPhone);
            etMail.setText(bean.customerEmail);
            etAddress.setText(bean.customerAddress);
            etPostcode.setText(bean.customerPostCode);
            etTrnNo.setText(bean.customerTaxNumber);
            etDescription.setText(bean.description);

            // Address, postcode, tax number and description become read-only and greyed once they
            // hold non-blank stored text. Name, phone and mail stay editable.
            if (!etAddress.getText().toString().trim().isEmpty()) {
                etAddress.setEnabled(false);
                etAddress.setTextColor(getResources().getColor(R.color.colorUnclickable));
            }
            if (!etPostcode.getText().toString().trim().isEmpty()) {
                etPostcode.setEnabled(false);
                etPostcode.setTextColor(getResources().getColor(R.color.colorUnclickable));
            }
            if (!etTrnNo.getText().toString().trim().isEmpty()) {
                etTrnNo.setEnabled(false);
                etTrnNo.setTextColor(getResources().getColor(R.color.colorUnclickable));
            }
            if (!etDescription.getText().toString().trim().isEmpty()) {
                etDescription.setEnabled(false);
                etDescription.setTextColor(getResources().getColor(R.color.colorUnclickable));
            }
        }
    }

    /**
     * Switches the form between editable and display-only. Enabling shows the submit button and
     * clears the six identity fields. It also resets each image list to only its placeholder, so
     * earlier picks are discarded.
     */
    public void isEnable(boolean enable) {
        eidAdapter.setJustShow(!enable);
        passportAdapter.setJustShow(!enable);
        visaAdapter.setJustShow(!enable);

        etName.setEnabled(enable);
        etNationality.setEnabled(enable);
        etTel.setEnabled(enable);
        etMail.setEnabled(enable);
        etIdCard.setEnabled(enable);
        etPassportNumber.setEnabled(enable);

        if (enable) {
            btCommit.setVisibility(View.VISIBLE);

            etName.setText("");
            etNationality.setText("");
            etTel.setText("");
            etMail.setText("");
            etIdCard.setText("");
            etPassportNumber.setText("");

            passportList.clear();
            passportList.add(new UploadFileEntity(-1, null));
            visaList.clear();
            visaList.add(new UploadFileEntity(-1, null));
            eidList.clear();
            eidList.add(new UploadFileEntity(-1, null));

            eidAdapter.notifyDataSetChanged();
            passportAdapter.notifyDataSetChanged();
            visaAdapter.notifyDataSetChanged();
        } else {
            btCommit.setVisibility(View.GONE);
        }
    }

    /**
     * 提交信息
     */
    private void submitPageData() {
        // Nothing is uploaded or shown as loading unless validation passes.
        if (!pageDataIsIntact()) {
            return;
        }
        // The keys 33, 34 and 35 are the tags the presenter switches on when it files each
        // uploaded URL. Placeholders in these lists have no file and are not uploaded.
        Map<Integer, List<UploadFileEntity>> imageListMap = new HashMap<>();
        imageListMap.put(33, passportList);
        imageListMap.put(34, visaList);
        imageListMap.put(35, eidList);

        SubmitEntity submitEntity = new SubmitEntity();
        submitEntity.name = etName.getText().toString().trim();
        submitEntity.phone = etTel.getText().toString().trim();
        submitEntity.email = etMail.getText().toString().trim();
        // trim() returns a string, so each of these fields receives the trimmed field text.
        submitEntity.idCard = etIdCard.getText().toString().trim() == null ? "" : etIdCard.getText().toString().trim();
        submitEntity.nationality = etNationality.getText().toString().trim() == null ? "" : etNationality.getText().toString().trim();
        submitEntity.passportNumber = etPassportNumber.getText().toString().trim() == null ? "" : etPassportNumber.getText().toString().trim();
        submitEntity.customerAddress = etAddress.getText().toString().trim() == null ? "" : etAddress.getText().toString().trim();
        submitEntity.customerPostCode = etPostcode.getText().toString().trim() == null ? "" : etPostcode.getText().toString().trim();
        submitEntity.customerTaxNumber = etTrnNo.getText().toString().trim() == null ? "" : etTrnNo.getText().toString().trim();
        submitEntity.description = etDescription.getText().toString().trim() == null ? "" : etDescription.getText().toString().trim();

        //进入上传状态
        showLoadingDialog();
        ((CompleteClientPresenter) mPresenter).uploadImg(imageListMap, submitEntity);
    }

    /**
     * 判断页面的数据是否完整
     */
    private boolean pageDataIsIntact() {
        //租客的姓名不能为空
        if (etName.getText() == null || etName.getText().toString().trim().isEmpty()) {
            // Checks run in order, and only the first failure is shown. The name is trimmed, so a
            // name made only of spaces counts as empty.
            ToastUtils.showToast(R.string.input_your_name);
            return false;
        }

        //租客的电话不能为空
        if (etTel.getText() == null || etTel.getText().toString().isEmpty()) {
            ToastUtils.showToast(R.string.input_your_tel);
            return false;
        }

        //租客的邮箱不能为空
        if (etMail.getText() == null || etMail.getText().toString().isEmpty()) {
            ToastUtils.showToast(R.string.input_your_mail);
            return false;
        }

        // 1，检查提交人是否上传了护照照片
        Integer passportImgNum = 0;
        // Only entries with a file are counted, so the placeholder never counts; at least one
        // passport image is always required.
        for (UploadFileEntity entity : passportList) {
            if (entity.file != null) {
                passportImgNum++;
            }
        }
        if (passportImgNum <= 0) {
            ToastUtils.showToast(R.string.upload_passport_1);
            return false;
        }

        // 2，检查提交人是否上传了签证照片（仅租赁必填）
        {
            Integer visaImgNum = 0;
            for (UploadFileEntity entity : visaList) {
                if (entity.file != null) {
                    visaImgNum++;
                }
            }
            if (orderType == 0 && visaImgNum <= 0) {
                ToastUtils.showToast(R.string.upload_visa_1);
                return false;
            }
        }

        // 3，检查提交人是否上传了两张EID照片（仅租赁必填）
        {
            Integer eidImgNum = 0;
            for (UploadFileEntity entity : eidList) {
                if (entity.file != null) {
                    eidImgNum++;
                }
            }
            // For orderType 0 the EID count must be exactly two, which is the list's maximum;
            // other order types skip the visa and EID checks.
            if (orderType == 0 && eidImgNum != 2) {
                ToastUtils.showToast(R.string.upload_eid_1);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts BaseEvent(11L) after the default back handling, matching the title bar's back
        // button.
        EventBus.getDefault().post(new BaseEvent<>(11L));
    }

}
