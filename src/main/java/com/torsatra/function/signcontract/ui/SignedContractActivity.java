/*
 * Shows a property contract fetched from the server and lets the viewer confirm it. onCreate reads
 * the order id, order type and flags from a deep-link Uri or from intent extras. It then wires the
 * title bar and buttons, picks the rent or sale panel, and requests the contract. The response is
 * stored in contractInfEntity and rendered by loadDataToView, and the title bar's edit action and
 * the submit flow both read that stored entity. Submitting confirms the contract and opens
 * PaymentActivity, and both ways of leaving the screen post the same BaseEvent through EventBus.
 */
package com.torsatra.function.signcontract.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.BaseEvent;
import com.torsatra.function.completehouseinf.model.HousingTypeItemsBeanSection;
import com.torsatra.function.signcontract.Service;
import com.torsatra.function.signcontract.model.ContractInfEntity;
import com.torsatra.until.FormatUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.DisplayUtil;
import com.welvono.until.ToastUtils;
import com.welvono.view.CommonTitleBar;
import com.welvono.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * Uses no presenter: requests go straight through RetrofitHelper. ButterKnife.bind in onCreate
 * fills the view fields below once the layout has been added to relContent.
 */
public class SignedContractActivity extends BaseActivity {

    /**
     * Rent-panel views; loadDataToView writes them only when orderType is 0.
     */
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.bt_contact_customer_service)
    Button btContactCustomerService;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_property_no)
    TextView tvPropertyNo;
    @BindView(R.id.tv_security_deposit_amount)
    TextView tvSecurityDepositAmount;
    @BindView(R.id.tv_mode_of_payment)
    TextView tvModeOfPayment;
    @BindView(R.id.iv_residential)
    ImageView ivResidential;
    @BindView(R.id.iv_commercial)
    ImageView ivCommercail;
    @BindView(R.id.iv_industrial)
    ImageView ivIndustrial;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.tv_property_size)
    TextView tvPropertySize;
    @BindView(R.id.tv_property_type)
    TextView tvPropertyType;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_contract_period_to)
    TextView tvContractPeriodTo;
    @BindView(R.id.tv_annual_rent)
    TextView tvAnnualRent;
    @BindView(R.id.lin_supplementary_terms)
    LinearLayout linSupplementaryTerms;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_area_sell)
    TextView tvAreaSell;

    /**
     * Sale price lines. Each is written with its label only when its value has text, so a missing
     * value keeps the layout's own text.
     */
    @BindView(R.id.text_original_price_sell)
    TextView tvOriginalPriceSell;
    @BindView(R.id.text_service_charge_sell)
    TextView tvServiceChargeSell;
    @BindView(R.id.text_listed_price_sell)
    TextView tvListedPriceSell;
    @BindView(R.id.text_paid_amount_sell)
    TextView tvPaidAmountSell;
    @BindView(R.id.text_balance_amount_sell)
    TextView tvBalanceAmountSell;

    @BindView(R.id.tv_plot_number_sell)
    TextView tvPlotNumberSell;
    @BindView(R.id.tv_type_of_area_sell)
    TextView tvTypeOfAreaSell;
    @BindView(R.id.tv_title_deed_Number_sell)
    TextView tvTitleDeedNumberSell;
    @BindView(R.id.tv_location_sell)
    TextView tvLocationSell;
    @BindView(R.id.tv_property_numbe_sell)
    TextView tvPropertyNumbeSell;
    @BindView(R.id.tv_property_status_sell)
    TextView tvPropertyStatusSell;
    @BindView(R.id.tv_type_of_property_sell)
    TextView tvTypeOfPropertySell;
    @BindView(R.id.tv_project_name_sell)
    TextView tvProjectNameSell;
    @BindView(R.id.tv_noc_from_developer_sell)
    TextView tvNocFromDeveloperSell;
    @BindView(R.id.tv_type_of_sale_sell)
    TextView tvTypeOfSaleSell;
    @BindView(R.id.tv_additional_information_sell)
    TextView tvAdditionalInformationSell;
    @BindView(R.id.tv_community_number_sell)
    TextView tvCommunityNumberSell;
    @BindView(R.id.tv_present_use_sell)
    TextView tvPresentUseSell;
    @BindView(R.id.tv_master_developer_name_sell)
    TextView tvMasterDeveloperNameSell;
    @BindView(R.id.tv_sell_price_sell)
    TextView tvSellPriceSell;
    @BindView(R.id.tv_terms_conditions_sell)
    TextView tvTermsConditionsSell;
    @BindView(R.id.lin_supplementary_terms_sell)
    LinearLayout linSupplementaryTermsSell;
    @BindView(R.id.tv_seller_agent_commission_sell)
    TextView tvSellerAgentCommissionSell;
    @BindView(R.id.tv_buyer_agent_commission_sell)
    TextView tvBuyerAgentCommissionSell;
    @BindView(R.id.tv_office_name_buyer)
    TextView tvOfficeNameBuyer;
    @BindView(R.id.tv_license_authority_buyer)
    TextView tvLicenseAuthorityBuyer;
    @BindView(R.id.tv_orn_buyer)
    TextView tvOrnBuyer;
    @BindView(R.id.tv_license_number_buyer)
    TextView tvLicenseNumberBuyer;
    @BindView(R.id.tv_fax_buyer)
    TextView tvFaxBuyer;
    @BindView(R.id.tv_phone_buyer)
    TextView tvPhoneBuyer;
    @BindView(R.id.tv_address_buyer)
    TextView tvAddressBuyer;
    @BindView(R.id.tv_email_buyer)
    TextView tvEmailBuyer;
    @BindView(R.id.tv_agent_name_buyer)
    TextView tvAgentNameBuyer;
    @BindView(R.id.tv_brn_buyer)
    TextView tvBrnBuyer;
    @BindView(R.id.tv_mobile_buyer)
    TextView tvMobileBuyer;
    /**
     * linRentRoot and linSellRoot are toggled so only one is visible: the rent panel when
     * orderType is 0, the sale panel otherwise.
     */
    @BindView(R.id.lin_rent_root)
    LinearLayout linRentRoot;
    @BindView(R.id.lin_sell_root)
    LinearLayout linSellRoot;
    /**
     * Seller-side agency lines, filled the same way as the buyer-side lines declared above them.
     */
    @BindView(R.id.tv_office_name_sell)
    TextView tvOfficeNameSell;
    @BindView(R.id.tv_license_authority_sell)
    TextView tvLicenseAuthoritySell;
    @BindView(R.id.tv_orn_sell)
    TextView tvOrnSell;
    @BindView(R.id.tv_license_number_sell)
    TextView tvLicenseNumberSell;
    @BindView(R.id.tv_fax_sell)
    TextView tvFaxSell;
    @BindView(R.id.tv_phone_sell)
    TextView tvPhoneSell;
    @BindView(R.id.tv_address_sell)
    TextView tvAddressSell;
    @BindView(R.id.tv_email_sell)
    TextView tvEmailSell;
    @BindView(R.id.tv_agent_name_sell)
    TextView tvAgentNameSell;
    @BindView(R.id.tv_brn_sell)
    TextView tvBrnSell;
    @BindView(R.id.tv_mobile_sell)
    TextView tvMobileSell;
    @BindView(R.id.tv_mortgagee_sell)
    TextView tvMortgageeSell;
    @BindView(R.id.tv_mortgage_amount_sell)
    TextView tvMortgageAmountSell;
    @BindView(R.id.tv_paid_amount_sell2)
    TextView tvPaidAmountSell2;
    @BindView(R.id.tv_mortgage_period_from_sell)
    TextView tvMortgagePeriodFromSell;
    @BindView(R.id.tv_mortgage_period_to_sell)
    TextView tvMortgagePeriodToSell;
    @BindView(R.id.tv_mortgage_level_sell)
    TextView tvMortgageLevelSell;
    @BindView(R.id.tv_noc_attachred_sell)
    TextView tvNocAttachredSell;
    @BindView(R.id.tv_property_rented_sell)
    TextView tvPropertyRentedSell;
    @BindView(R.id.tv_number_of_rented_properties_sell)
    TextView tvNumberOfRentedPropertiesSell;
    /**
     * Rent-panel lines whose labels are added in code and that are set only when the contract has
     * a value.
     */
    @BindView(R.id.tv_contract_value)
    TextView tvContractValue;
    @BindView(R.id.tv_premises_no_rent)
    TextView tvPremisesNoRent;
    @BindView(R.id.tv_plot_no_rent)
    TextView tvPlotNoRent;
    /**
     * Hides the submit button and the title bar's right action when true. From a deep link it is
     * true only when ownerId parses to a number greater than 0.
     */
    private boolean isOwner;
    /**
     * 0 selects the rent panel. Any other value selects the sale panel, including the -1 default
     * of the extras path.
     */
    private int orderType;
    /**
     * Sent as a decimal string to getContract and confirmationContract, and passed on as an extra
     * to PaymentActivity and CompleteClientInfActivity.
     */
    int orderId;
    /**
     * Set for every deep-link launch, or by the caller's extra. When true, initView hides submit
     * and the right title action.
     */
    private boolean isMsgJumpTo;
    /**
     * Null until getContract succeeds. While it is null, the right title action does nothing and a
     * successful submit refetches instead of moving on.
     */
    ContractInfEntity contractInfEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching and then added to relContent explicitly, so ButterKnife.bind
        // below can find the views in the activity's hierarchy.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_signed_contract, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        // Must run before the init calls that follow: initTitle and initOnCLick read isOwner,
        // initView reads orderType and isMsgJumpTo, and initData sends orderId.
        getIntentData();
        initTitle();
        initOnCLick();
        initView();
        // Starts the asynchronous fetch; the fields stay as the layout defines them until the
        // callback renders the contract.
        initData();
    }

    /**
     * Wires the customer-service call button and the submit button. For owners, the submit button
     * is hidden only after its listener has been attached.
     */
    private void initOnCLick() {
        btContactCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE, the click only requests the permission with request code 1
                // and then ends. The confirmation dialog appears only on a click made while the
                // permission is held.
                if (!EasyPermissions.hasPermissions(SignedContractActivity.this, Manifest.permission.CALL_PHONE)) {
                    EasyPermissions.requestPermissions(SignedContractActivity.this, "We need to call, please open the targeting permission.",
                            1, Manifest.permission.CALL_PHONE);
                    return;
                }
                //拨打电话前用下面的dialog确认
                PromptDialog mPromptDialog = new PromptDialog(SignedContractActivity.this, R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                        // The left button only dismisses the dialog; no call is placed.
                        cancel();
                    }

                    @Override
                    public void onClickRight() {
                        // Closes the dialog first, then starts ACTION_CALL with the fixed tel:
                        // Uri. ACTION_CALL dials at once instead of opening the dialer, which is
                        // why CALL_PHONE is checked before the dialog is built.
                        cancel();
                        Intent call = new Intent();
                        call.setAction(Intent.ACTION_CALL);
                        Uri uri = Uri.parse("tel:+10000000000");
                        call.setData(uri);
                        startActivity(call);
                    }
                };
                mPromptDialog.setLeftBtString(R.string.cancel);
                mPromptDialog.setRightBtString(R.string.ok);
                mPromptDialog.setTitle(R.string.hint);
                mPromptDialog.setContentString(R.string.service_phone);
                mPromptDialog.showDialog();
            }
        });
        // Confirms the contract on the server for orderId using the session token, then moves on
        // to payment.
        btSubmit.setOnClickListener(view -> {
            //确认合同
            RetrofitHelper.getInstance().getService(Service.class)
                    .confirmationContract(MySelfInfo.get().getToken(), orderId + "")
                    .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Object>> response) {
                            Intent intent = new Intent(SignedContractActivity.this, PaymentActivity.class);
                            // The server has already accepted the confirmation at this point. If
                            // the contract has not loaded, though, the screen stays open and
                            // reloads it instead of opening PaymentActivity.
                            if (contractInfEntity == null) {
                                initData();
                                return;
                            }
                            // houseNo is added only when houseCode has text, while orderId is
                            // always sent.
                            if (!TextUtils.isEmpty(contractInfEntity.houseCode)) {
                                intent.putExtra("houseNo", contractInfEntity.houseCode);
                            }
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so going back
                            // from payment does not show the confirmation again.
                            finish();
                        }

                        @Override
                        public void onFailure(String msg) {
                            // The message given by the callback is shown as a toast, and the
                            // screen is left as it was.
                            ToastUtils.showToast(msg);
                        }

                        @Override
                        public void onTokenOverdue() {

                        }
                    });
        });
        // Owners only view the contract, so the button is removed from the layout with GONE.
        if (isOwner) {
            btSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * 获取合同信息
     */
    final void initData() {
        // The progress indicator is hidden again after rendering on success, and straight away on
        // failure.
        showLoading();
        // getContract takes the session token and orderId as a string, the same pair
        // confirmationContract uses.
        RetrofitHelper.getInstance().getService(Service.class)
                .getContract(MySelfInfo.get().getToken(), orderId + "")
                .enqueue(new BaseCallBack<BaseCallModel<ContractInfEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<ContractInfEntity>> response) {
                        // The payload is stored in the field before rendering so the title bar and
                        // submit handlers can use it later.
                        contractInfEntity = response.body().dataSet;
                        loadDataToView(contractInfEntity);
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure only the progress is hidden; no message is shown and the
                        // fields keep their layout text.
                        hideLoading();
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    private void initTitle() {
        titleBar.setTitleStr(R.string.confirm_the_contract);
        // Owners get no right action. Everyone else gets the edit label, which opens the client
        // details for this order.
        if (!isOwner)
            titleBar.setRightStr(R.string.contract_right_title);
        else
            titleBar.setRightStrVisibile(false);
        titleBar.setCommonTitleBarOnClickListener(new CommonTitleBar.CommonTitleBarOnClickListener() {
            @Override
            public void onLeftClick() {
                // Posts the same BaseEvent(11L) as onBackPressed, so listeners are told the screen
                // closed whichever way the user leaves.
                EventBus.getDefault().post(new BaseEvent<>(11L));
                finish();
            }

            @Override
            public void onRightClick() {
                // Ignored until the contract has loaded, because its leaseType is passed as the
                // orderType of the edit screen.
                if (contractInfEntity != null) {
                    Intent intent = new Intent(SignedContractActivity.this,
                            CompleteClientInfActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("orderType", contractInfEntity.leaseType);
                    startActivity(intent);
                }
            }
        });
    }

    private void initView() {
        // Chosen from the launch data before the contract arrives; loadDataToView makes the same
        // choice again.
        if (orderType == 0) {
            linRentRoot.setVisibility(View.VISIBLE);
            linSellRoot.setVisibility(View.GONE);
        } else {
            linRentRoot.setVisibility(View.GONE);
            linSellRoot.setVisibility(View.VISIBLE);
        }
        // Deep-link launches are view-only: submit and the edit action are hidden whatever isOwner
        // is.
        if (isMsgJumpTo) {
            btSubmit.setVisibility(View.GONE);
            titleBar.setRightStrVisibile(false);
        }
    }

    private void getIntentData() {
        // A non-null data Uri means the screen was opened from a link and its query parameters
        // carry the values; otherwise they come from intent extras.
        Uri uri = getIntent().getData();
        if (uri != null) {
            uri.toString();
            String orderTypeStr = uri.getQueryParameter("orderType");
            // An absent or empty parameter leaves the field's default, so a link without
            // parameters gives orderType 0 (rent panel), orderId 0 and isOwner false.
            if (null != orderTypeStr && !orderTypeStr.isEmpty()) {
                orderType = Integer.valueOf(orderTypeStr);
            }
            String orderIdStr = uri.getQueryParameter("orderId");
            if (null != orderIdStr && !orderIdStr.isEmpty()) {
                orderId = Integer.valueOf(orderIdStr);
            }
            String ownerIdStr = uri.getQueryParameter("ownerId");
            if (null != ownerIdStr && !ownerIdStr.isEmpty()) {
                // For example, ownerId=25 makes the viewer the owner, while ownerId=0 or a
                // negative id does not.
                isOwner = Integer.valueOf(ownerIdStr) > 0 ? true : false;
            }
            isMsgJumpTo = true;
        } else {
            // Missing extras give -1 for both orderType and orderId, and -1 as orderType selects
            // the sale panel.
            orderType = getIntent().getIntExtra("orderType", -1);
            orderId = getIntent().getIntExtra("orderId", -1);
            isOwner = getIntent().getBooleanExtra("isOwner", false);
            isMsgJumpTo = getIntent().getBooleanExtra("isMsgJumpTo", false);
        }
    }

    @Override
    protected IPresenter initPresenter() {
        // Returns no presenter; this activity makes its own requests.
        return null;
    }

    @Override
    public void loadDataToView(Object data) {
        // The local shadows the field and is the same object initData passes in. Passing anything
        // other than a ContractInfEntity throws ClassCastException.
        ContractInfEntity contractInfEntity = (ContractInfEntity) data;

        // Branches on the orderType from the launch data, not on the contract's leaseType.
        // leaseType only picks the property type label below.
        if (orderType == 0) {//租卖的展示框
            linRentRoot.setVisibility(View.VISIBLE);
            linSellRoot.setVisibility(View.GONE);
            tvBuildingName.setText(contractInfEntity.buildingName);
            tvLocation.setText(contractInfEntity.address);
            tvPropertySize.setText(contractInfEntity.houseAcreage);//面积
            // leaseType 0 shows the rent label, and any other value shows the buy label.
            tvPropertyType.setText(getString(contractInfEntity.leaseType == 0 ? R.string.rent_house : R.string.buy_house));//购买类型
            //下面都是第二个框
            tvAreaSell.setText(contractInfEntity.community);//社区
            tvPropertyNumbeSell.setText(contractInfEntity.propertyNumber);//房源编号
            tvContractPeriodTo.setText(contractInfEntity.premisesPeriodTo);//合同期限
            tvFrom.setText(contractInfEntity.leaseStartDate);//开始日期
            // The price is wrapped as "AED <price formatted by FormatUtils> Only".
            tvAnnualRent.setText("AED " + FormatUtils.INSTANCE.fmtMicrometer(contractInfEntity.leasePrice) + " Only");//价格
            tvPropertyNo.setText(contractInfEntity.roomName);
            tvSecurityDepositAmount.setText(FormatUtils.INSTANCE.fmtMicrometer(contractInfEntity.securityDepositAmount));
            // payNode is followed by " cheques", so a payNode of 4 reads "4 cheques".
            tvModeOfPayment.setText(contractInfEntity.payNode + " cheques");
            // Each term becomes its own TextView, numbered from 1: two terms give "1.<first>" and
            // "2.<second>". A null or empty list instead gives eight numbered blank rows, "1."
            // through "8.".
            if (contractInfEntity.additionalTerms != null && !contractInfEntity.additionalTerms.isEmpty()) {//补充条款
                TextView tv;
                for (int i = 0; i < contractInfEntity.additionalTerms.size(); i++) {
                    tv = new TextView(this);
                    tv.setTextColor(this.getResources().getColor(R.color.colorTextMain));
                    tv.setText((i + 1) + "." + contractInfEntity.additionalTerms.get(i));
                    tv.setTextSize(DisplayUtil.sp2px(this, 4));
                    linSupplementaryTerms.addView(tv);
                }
            } else {
                TextView tv;
                for (int i = 1; i < 9; i++) {
                    tv = new TextView(this);
                    tv.setTextColor(this.getResources().getColor(R.color.colorTextMain));
                    tv.setText(i + ".\n");
                    tv.setTextSize(DisplayUtil.sp2px(this, 4));
                    linSupplementaryTerms.addView(tv);
                }
            }
            // Glide puts the mark image into the one icon that matches propertyUsage.
            // runOnUiThread runs the block at once when already on the main thread and posts it
            // otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The match is exact and case-sensitive, and any other value marks no
                        // icon. A null propertyUsage throws NullPointerException, which the catch
                        // below swallows.
                        if (contractInfEntity.propertyUsage.equals("industrial"))
                            Glide.with(SignedContractActivity.this).load(R.mipmap.date).into(ivIndustrial);
                        else if (contractInfEntity.propertyUsage.equals("commercial"))
                            Glide.with(SignedContractActivity.this).load(R.mipmap.date).into(ivCommercail);
                        else if (contractInfEntity.propertyUsage.equals("residential"))
                            Glide.with(SignedContractActivity.this).load(R.mipmap.date).into(ivResidential);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //PREMISES NO (DEWA):
            if (!TextUtils.isEmpty(contractInfEntity.propertyNo)) {
                // The premises and plot lines are overwritten only when a value is present;
                // otherwise the layout's own text stays.
                tvPremisesNoRent.setText("Premises NO(DEWA)：" + contractInfEntity.propertyNo);
            }
            //PLOT NO
            if (!TextUtils.isEmpty(contractInfEntity.plotNo)) {
                tvPlotNoRent.setText("Plot No：" + contractInfEntity.plotNo);
            }
            //合同期限：--1years
            if (!TextUtils.isEmpty(contractInfEntity.contractValue)) {
                // Only the first space-separated token is used, so "3 years" shows "Contract
                // Value：3Years" and "1 year" shows "Contract Value：1Year". A value of 0 also takes
                // the singular form. A non-numeric token throws NumberFormatException, which is
                // caught and leaves the line unchanged.
                if (contractInfEntity.contractValue.contains(" ")) {
                    String[] split = contractInfEntity.contractValue.split(" ");
                    try {
                        if (Integer.valueOf(split[0]) > 1)
                            tvContractValue.setText("Contract Value：" + split[0] + "Years");
                        else
                            tvContractValue.setText("Contract Value：" + split[0] + "Year");
                    } catch (Exception e) {
                        //不是数字时不显示
                    }
                } else {
                    try {
                        // A bare number follows the same rule: "2" gives "2Years" and "1" gives
                        // "1Year".
                        if (Integer.valueOf(contractInfEntity.contractValue) > 1)
                            tvContractValue.setText("Contract Value：" + contractInfEntity.contractValue + "Years");
                        else
                            tvContractValue.setText("Contract Value：" + contractInfEntity.contractValue + "Year");
                    } catch (Exception e) {
                        //不是数字时不显示
                    }
                }
            }
        } else {//买卖的展示框
            linRentRoot.setVisibility(View.GONE);
            linSellRoot.setVisibility(View.VISIBLE);
            //plot number
            tvPlotNumberSell.setText(contractInfEntity.plotNumber);
            //Freehold/Leasehold
            try {
                // typeOfArea 0 shows Free Hold and any other number shows Lease Hold. A null or
                // non-numeric value throws and leaves the field untouched.
                tvTypeOfAreaSell.setText(Integer.parseInt(contractInfEntity.typeOfArea) == 0 ? "Free Hold" : "Lease Hold");
            } catch (Exception e) {
                e.printStackTrace();
            }
            //Title Deed Number:
            tvTitleDeedNumberSell.setText(contractInfEntity.titleDeedNumber);
            // Location:
            tvLocationSell.setText(contractInfEntity.address);
            //Property Number:
            tvPropertyNumbeSell.setText(contractInfEntity.propertyNumber);
            //property status	房产的状态
            try {
                // Status 0 shows the forward-delivery label and anything else the ready label. The
                // status and the property type share one try, so a bad propertyStatus also skips
                // the type. The type is looked up by id in the cached housing-type dictionary, and
                // an id with no match shows an empty string.
                tvPropertyStatusSell.setText(Integer.parseInt(contractInfEntity.propertyStatus) == 0 ? getString(R.string.forward_housing_delivery) : getString(R.string.ready_house));
                //type of property	买卖的房的类型
                tvTypeOfPropertySell.setText(getPropertyType(Integer.valueOf(contractInfEntity.typeOfProperty)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //Project name
            tvProjectNameSell.setText(contractInfEntity.property);
            //Area:
            tvAreaSell.setText(contractInfEntity.houseAcreage);
            //Master Developer Name:
            tvMasterDeveloperNameSell.setText(contractInfEntity.masterDevelpoerName);
            tvSellPriceSell.setText(contractInfEntity.sellPrice);//price
            tvPropertyNo.setText(contractInfEntity.roomName);
            // A missing deposit becomes three spaces so the placeholder in contract_1 still takes
            // up room. A present deposit is padded with one space on each side.
            String formatSecurityDepositAmount = "   ";
            if (!TextUtils.isEmpty(contractInfEntity.formatSecurityDepositAmount)) {//签约押金
                formatSecurityDepositAmount = " " + contractInfEntity.formatSecurityDepositAmount + " ";
            }
            // The sign day, month and year are chained into one string, each part followed by "
            // /", and a missing part becomes three spaces. Day D, month M and year Y give "D /M /Y
            // /", and all three missing give "   /   /   /". signYear ends up holding the whole
            // chain.
            String signDay = "";
            if (!TextUtils.isEmpty(contractInfEntity.signDay)) {//合同签署的day
                signDay = contractInfEntity.signDay + " /";
            } else
                signDay += "   /";
            String signMonth = "";
            if (!TextUtils.isEmpty(contractInfEntity.signMonth)) {//合同签署的month
                signMonth = signDay + contractInfEntity.signMonth + " /";
            } else
                signMonth = signDay + "   /";
            String signYear = "";
            if (!TextUtils.isEmpty(contractInfEntity.signYear)) {//合同签署的年份
                signYear = signMonth + contractInfEntity.signYear + " /";
            } else
                signYear = signMonth + "   /";
            String formatPrice = contractInfEntity.formatPrice;
            if (TextUtils.isEmpty(contractInfEntity.formatPrice)) {//卖房价格
                formatPrice = " ";
            }
            String transferDate = contractInfEntity.transferDate;
            if (TextUtils.isEmpty(contractInfEntity.transferDate)) {//交易日期
                transferDate = " ";
            }
            // contract_1 is filled in order with the chained sign date, the transfer date, the
            // deposit, the price, and the transfer date a second time.
            tvTermsConditionsSell.setText(String.format(getString(R.string.contract_1), signYear, transferDate, formatSecurityDepositAmount, formatPrice, transferDate));
            // Sale terms are numbered like the rent terms, but each term ends with a line break.
            if (contractInfEntity.additionalTerms != null && !contractInfEntity.additionalTerms.isEmpty()) {//补充条款
                TextView tv;
                for (int i = 0; i < contractInfEntity.additionalTerms.size(); i++) {
                    tv = new TextView(this);
                    tv.setTextColor(this.getResources().getColor(R.color.colorTextMain));
                    tv.setText((i + 1) + "." + contractInfEntity.additionalTerms.get(i) + "\n");
                    tv.setTextSize(DisplayUtil.sp2px(this, 4));
                    linSupplementaryTermsSell.addView(tv);
                }
            } else {
                TextView tv;
                for (int i = 1; i < 9; i++) {
                    tv = new TextView(this);
                    tv.setTextColor(this.getResources().getColor(R.color.colorTextMain));
                    tv.setText(i + ".\n");
                    tv.setTextSize(DisplayUtil.sp2px(this, 4));
                    linSupplementaryTermsSell.addView(tv);
                }
            }
            //下面展示框的费用
            if (!TextUtils.isEmpty(contractInfEntity.listedPrice)) {//列表价
                // Each fee line here, like the agency and mortgage lines below, is written only
                // when its value has text, so a missing value keeps the layout's own text.
                tvListedPriceSell.setText("Listed Price：" + contractInfEntity.listedPrice);
            }
            if (!TextUtils.isEmpty(contractInfEntity.originalPrice)) {//原价
                tvOriginalPriceSell.setText("Original Price：" + contractInfEntity.originalPrice);
            }
            if (!TextUtils.isEmpty(contractInfEntity.paidAmount)) {//已付金额
                tvPaidAmountSell.setText("Paid Amount：" + contractInfEntity.paidAmount);
            }
            if (!TextUtils.isEmpty(contractInfEntity.serviceCharge)) {//服务费
                tvServiceChargeSell.setText("Service Charge：" + contractInfEntity.serviceCharge);
            }
            if (!TextUtils.isEmpty(contractInfEntity.balanceAmount)) {//余额
                tvBalanceAmountSell.setText("Balance Amount: " + contractInfEntity.balanceAmount);
            }
            tvNocFromDeveloperSell.setText(contractInfEntity.nOCFromDeveloper);
            //type of sale	出售的类型
            tvTypeOfSaleSell.setText(contractInfEntity.typeofSale);
            tvAdditionalInformationSell.setText(contractInfEntity.additionalInformation);
            //community number
            tvCommunityNumberSell.setText(contractInfEntity.communityNumber);
            tvPresentUseSell.setText(contractInfEntity.presentUse);
            if (!TextUtils.isEmpty(contractInfEntity.sellerOfficeName)) {//公司的名称
                tvOfficeNameSell.setText("Office Name：" + contractInfEntity.sellerOfficeName);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerLicenseAuthority)) {//营业执照发证机构
                tvLicenseAuthoritySell.setText("License Authority：" + contractInfEntity.sellerLicenseAuthority);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerORN)) {
                tvOrnSell.setText("ORN：" + contractInfEntity.sellerORN);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerLicenseNumber)) {//营业执照的code
                tvLicenseNumberSell.setText("License Number：" + contractInfEntity.sellerLicenseNumber);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerFax)) {//卖家的传真
                tvFaxSell.setText("Fax：" + contractInfEntity.sellerFax);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerPhone)) {//公司电话（固定电话）
                tvPhoneSell.setText("Phone：" + contractInfEntity.sellerPhone);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerAddress)) {//卖方经纪人地址
                tvAddressSell.setText("Address：" + contractInfEntity.sellerAddress);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerEmail)) {//卖家邮箱
                tvEmailSell.setText("Email：" + contractInfEntity.sellerEmail);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerAgentName)) {//公司联系人（代理人）名称
                tvAgentNameSell.setText("Agent Name：" + contractInfEntity.sellerAgentName);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerBRN)) {
                tvBrnSell.setText("BRN：" + contractInfEntity.sellerBRN);
            }
            if (!TextUtils.isEmpty(contractInfEntity.sellerMobile)) {//公司联系人（代理人）电话
                tvMobileSell.setText("Mobile：" + contractInfEntity.sellerMobile);
            }

            // Unlike the other fields, an empty buyer commission is shown as "0" instead of being
            // skipped.
            tvBuyerAgentCommissionSell.setText(TextUtils.isEmpty(contractInfEntity.buyerAgentCommission) ? "0" : contractInfEntity.buyerAgentCommission);

            if (!TextUtils.isEmpty(contractInfEntity.buyerOfficeName)) {//买方参与这份契约的公司名称
                tvOfficeNameBuyer.setText("Office Name：" + contractInfEntity.buyerOfficeName);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerLicenseAuthority)) {//营业执照发证机构
                tvLicenseAuthorityBuyer.setText("License Authority：" + contractInfEntity.buyerLicenseAuthority);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerORN)) {
                tvOrnBuyer.setText("ORN：" + contractInfEntity.buyerORN);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerLicenseNumber)) {//营业执照的code
                tvLicenseNumberBuyer.setText("License Number：" + contractInfEntity.buyerLicenseNumber);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerFax2)) {//传真
                tvFaxBuyer.setText("Fax：" + contractInfEntity.buyerFax2);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerPhone2)) {//电话号码（固定电话）
                tvPhoneBuyer.setText("Phone：" + contractInfEntity.buyerPhone2);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerAddress2)) {//买方经纪人地址
                tvAddressBuyer.setText("Address：" + contractInfEntity.buyerAddress2);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerEmail2)) {//买方的邮箱
                tvEmailBuyer.setText("Email：" + contractInfEntity.buyerEmail2);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerAgentName)) {//买方公司联系人的名称
                tvAgentNameBuyer.setText("Agent Name：" + contractInfEntity.buyerAgentName);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerBRN)) {//用户的brn
                tvBrnBuyer.setText("BRN：" + contractInfEntity.buyerBRN);
            }
            if (!TextUtils.isEmpty(contractInfEntity.buyerMobile2)) {//电话号码
                tvMobileBuyer.setText("Mobile：" + contractInfEntity.buyerMobile2);
            }
            //其他字段
            if (!TextUtils.isEmpty(contractInfEntity.sellerAgentCommission)) {
                // The seller commission is shown without a label, and only when present, so it
                // stays as the layout has it when empty.
                tvSellerAgentCommissionSell.setText((contractInfEntity.sellerAgentCommission));
            }
            if (!TextUtils.isEmpty(contractInfEntity.mortgagee)) {
                tvMortgageeSell.setText("Mortgagee：" + contractInfEntity.mortgagee);
            }
            if (!TextUtils.isEmpty(contractInfEntity.mortgageAmoun)) {
                tvMortgageAmountSell.setText("Mortgage Amount：" + contractInfEntity.mortgageAmoun);
            }
            if (!TextUtils.isEmpty(contractInfEntity.paidAmount2)) {
                tvPaidAmountSell2.setText("Paid Amount：" + contractInfEntity.paidAmount2);
            }
            if (!TextUtils.isEmpty(contractInfEntity.mortgagePeriodFrom)) {
                tvMortgagePeriodFromSell.setText("Mortgage Period From：" + contractInfEntity.mortgagePeriodFrom);
            }
            if (!TextUtils.isEmpty(contractInfEntity.mortgagePeriodTo)) {
                tvMortgagePeriodToSell.setText("Mortgage Period To：" + contractInfEntity.mortgagePeriodTo);
            }
            if (!TextUtils.isEmpty(contractInfEntity.mortgageLevel)) {
                tvMortgageLevelSell.setText("Mortgage Level：" + contractInfEntity.mortgageLevel);
            }
            if (!TextUtils.isEmpty(contractInfEntity.nOCAttachred)) {
                tvNocAttachredSell.setText("NOC Attachred：" + contractInfEntity.nOCAttachred);
            }
            if (!TextUtils.isEmpty(contractInfEntity.propertyRented)) {
                tvPropertyRentedSell.setText("Property Rented：" + contractInfEntity.propertyRented);
            }
            if (!TextUtils.isEmpty(contractInfEntity.numberOfRentedProperties)) {
                tvNumberOfRentedPropertiesSell.setText("Number of Rented Properties：" + contractInfEntity.numberOfRentedProperties);
            }
        }
    }

    /**
     * 获取房产类型的房产全称
     */
    private String getPropertyType(int typeOfProperty) {
        // Searches the "0" housing-type list and then the "1" list for an item whose id equals
        // typeOfProperty. When several items match, the last one found wins, and no match returns
        // the empty string.
        String picktype1 = "";
        List<HousingTypeItemsBeanSection<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>> houseTypeData = getHouseTypeData("0");
        houseTypeData.addAll(getHouseTypeData("1"));
        for (HousingTypeItemsBeanSection<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean> bean : houseTypeData) {
            HouseDisposalEntity.HouseConfig.HouseConfigItemsBean t = bean.t;
            // Entries whose t is null are passed over, which also keeps the id comparison from
            // throwing.
            if (t != null && t.id == typeOfProperty) {
                // Language code "0" picks itemValue, and any other code picks itemValueEn.
                picktype1 = "0".equals(UserConstant.curLanguageCode) ? t.itemValue : t.itemValueEn;
            }
        }
        return picktype1;
    }

    /**
     * Builds one housing-type list. It starts with a header entry titled with the commercial label
     * for position "0" or the residence label for any other position, followed by each dictionary
     * item whose standby1 equals position. With no cached dictionary only the header is returned.
     * A new ArrayList is built on each call, so getPropertyType can append the second list to the
     * first.
     */
    public List<HousingTypeItemsBeanSection<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>> getHouseTypeData(String position) {
        List<HousingTypeItemsBeanSection<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>> houseTypeData = new ArrayList<>();
        houseTypeData.add(new HousingTypeItemsBeanSection(true, getString("0".equals(position) ? R.string.the_commercial : R.string.the_residence)));
        if (null != UserConstant.houseDisposalEntity &&
                null != UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE) {
            List<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>
                    items = UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items;
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : items) {
                // Calling equals on position means a null standby1 simply does not match.
                if (position.equals(bean.standby1)) {
                    houseTypeData.add(new HousingTypeItemsBeanSection(bean));
                }
            }
        }
        return houseTypeData;
    }

    @Override
    public void onBackPressed() {
        // The base class handles the back press first, then the same event as onLeftClick is
        // posted.
        super.onBackPressed();
        EventBus.getDefault().post(new BaseEvent<>(11L));
    }
}
