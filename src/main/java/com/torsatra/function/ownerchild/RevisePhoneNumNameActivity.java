/*
 * Runs one screen in one of five modes, chosen by intent extras: editing a single name field,
 * completing a new user's profile, binding a third-party login to a phone number, plain sign-up,
 * or changing the phone number. The start overloads write the extras, and onCreate then calls
 * getIntentData and initView, which read those flags and show the matching layout rows. The
 * confirm button in onClick picks its branch with the same flag order: edit, new user, bind,
 * sign-up, then phone change. Asking for an SMS code goes getAuthCode → saved "authCodeTime"
 * timestamp → initBtAuthCode timer → handler countdown on the button. A successful registration
 * stores the token, opens MainActivity and posts a sticky tab event.
 */
package com.torsatra.function.ownerchild;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.torsatra.MainActivity;
import com.torsatra.MyApplication;
import com.torsatra.R;
import com.torsatra.RegisteredClauseActivity;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.SetFragmentPositionEvent;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.LoginEvent;
import com.torsatra.event.ModifyUserInfoEvent;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.presenter.LoginPresenter;
import com.torsatra.function.login.presenter.model.AuthCodeEntity;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.FormatUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.SelectRegionalFragment;
import com.welvono.Activity.help.SelectItemEntity;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.PromptDialog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class RevisePhoneNumNameActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.bt_verification)
    Button btVerification;
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_area_code)
    Button btAreaCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.chang_type_tv)
    TextView changTypeTv;
    @BindView(R.id.lin_name)
    LinearLayout linName;
    @BindView(R.id.lin_phone)
    LinearLayout linPhone;
    @BindView(R.id.lin_firstname)
    LinearLayout firstName;
    @BindView(R.id.lin_lastname)
    LinearLayout lastName;
    @BindView(R.id.lin_email)
    LinearLayout linEmail;
    @BindView(R.id.et_firstname)
    EditText etFirstname;
    @BindView(R.id.et_lastname)
    EditText etLastname;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.ll_terms)
    LinearLayout linTerms;
    @BindView(R.id.customer_service_tv)
    TextView customerServiceTv;
    @BindView(R.id.customer_service_layout)
    LinearLayout customerServiceLayout;
    @BindView(R.id.imgbt_email)
    ImageButton imgbtEmail;
    @BindView(R.id.imgbt_firstname)
    ImageButton imgbtFirstname;
    @BindView(R.id.imgbt_name)
    ImageButton imgbtName;
    @BindView(R.id.imgbt_lastname)
    ImageButton imgbtLastname;

    /**
     * Set only by the name-editing start overloads. It takes priority over every other mode flag
     * in getIntentData, initView and onClick.
     */
    private boolean isEditText;
    /**
     * Selects which name field the edit mode updates: 0 nickname, 1 and 2 the two other name
     * fields. The default -1 matches no branch, so in every other mode changeNamePhone posts no
     * ModifyUserInfoEvent.
     */
    private int editType = -1;
    private boolean isNewUser;
    /**
     * Read from preferences under the key areaCode1 + phoneNum each time a code is requested, for
     * example "971" + "501234567".
     */
    private int hasVerificationTimes;
    private String phoneNum;
    private String authCode;
    /**
     * areaCode comes from the new-user intent and is sent with the login call. areaCode1 is the
     * button text without "+" at the moment a code is requested, and it is reused by
     * showCodeVerificationDialog.
     */
    private String areaCode, areaCode1;
    private boolean isH5;
    private boolean isRegister;
    /**
     * Created on the main thread, so messages sent from the Timer's background thread run here on
     * the UI thread. Each tick recomputes the remaining time from the saved timestamp rather than
     * counting ticks, so the label follows the wall clock. Example: a code sent 15 s ago gives 60
     * − 15 = 45 and the label "45s".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long authCodeTime = SharedPreferencesHelper.getLong(RevisePhoneNumNameActivity.this, "authCodeTime");
            long time = (System.currentTimeMillis() - authCodeTime) / 1000;
            long codeTime = (60 - time);
            btVerification.setText(codeTime + "s");
            // At zero or below the label and the click are restored. Only the task is cancelled
            // here; the Timer object stays until onDestroy or the next initBtAuthCode.
            if (codeTime <= 0) {
                btVerification.setText(R.string.get_verification_code);
                btVerification.setClickable(true);
                task.cancel();
            }
        }
    };
    private Timer timer;
    private TimerTask task;
    private boolean mAddBind;
    private String mAppToken;
    private int mAppType;
    private String mFirstName;
    private String mLastName;
    private String mEmail;
    /**
     * Filled in by the background thread started in onCreate. Until that thread finishes, or if
     * the lookup throws, it stays "" and addBind sends the empty string.
     */
    private String advertisingId = "";
    private boolean mSignUp;

    /**
     * Opens the new-user profile-completion mode. phoneNum, authCode and areaCode come from the
     * previous login step, and isH5 selects which registration call confirm makes.
     */
    public static void start(Context context, boolean isNewUser, String phoneNum, String authCode, String areaCode, boolean isH5) {
        Intent intent = new Intent(context, RevisePhoneNumNameActivity.class);
        intent.putExtra("isNewUser", isNewUser);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("authCode", authCode);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("isH5", isH5);
        context.startActivity(intent);
    }

    /**
     * Opens the single-name edit mode with string resource ids for title, hint and tip. isRegister
     * hides the back arrow and, after a successful save, sends the user on to MainActivity.
     */
    public static void start(Context context, int editType, int title, int hint, int tip, boolean isRegister) {
        Intent intent = new Intent(context, RevisePhoneNumNameActivity.class);
        intent.putExtra("isEditText", true);
        intent.putExtra("editType", editType);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("tip", tip);
        intent.putExtra("isRegister", isRegister);
        context.startActivity(intent);
    }
    /**
     * Same edit mode, but it pre-fills the field with defaultStr. It sets no isRegister extra, so
     * that flag reads false.
     */
    public static void start(Context context, int editType, int title, int hint, int tip,String defaultStr) {
        Intent intent = new Intent(context, RevisePhoneNumNameActivity.class);
        intent.putExtra("isEditText", true);
        intent.putExtra("editType", editType);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("tip", tip);
        intent.putExtra("defaultStr", defaultStr);
        context.startActivity(intent);
    }

    /**
     * Opens the bind mode. The third-party type and token are kept and later passed to
     * LoginPresenter.addBind, and the names and email pre-fill the form.
     */
    public static void start(Context activity, int appType, String appToken, String firstName, String lastName, String email) {
        Intent intent = new Intent(activity, RevisePhoneNumNameActivity.class);
        intent.putExtra("addBind", true);
        intent.putExtra("app_type", appType);
        intent.putExtra("app_token", appToken);
        intent.putExtra("first_name", firstName);
        intent.putExtra("last_name", lastName);
        intent.putExtra("email", email);
        activity.startActivity(intent);
    }

    /**
     * Opens the plain sign-up mode. Only the "signUp" flag is set, so getIntentData falls into its
     * last branch and initView then replaces that title with the sign-up one.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, RevisePhoneNumNameActivity.class);
        intent.putExtra("signUp", true);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_revise_phonenum_name, relContent, false);
        relContent.addView(view);

        // The advertising ID lookup blocks and must not run on the main thread, so it runs on its
        // own thread. Any of the three exceptions just leaves advertisingId empty.
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(RevisePhoneNumNameActivity.this);
                advertisingId = adInfo.getId();
                Log.e("GG", "AdvertisingId = " + advertisingId);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
        }).start();

        // Binding must come before getIntentData and initView because both write to the bound
        // views, for example etName and tvTip.
        ButterKnife.bind(this);
        getIntentData();
        initView();
        initOnClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more messages reach the handler after the views are gone.
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
    }

    private void initOnClick() {
        btCancel.setOnClickListener(this);
        btAreaCode.setOnClickListener(this);
        btVerification.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
        tvTerms.setOnClickListener(this);
        customerServiceTv.setOnClickListener(this);
        imgbtFirstname.setOnClickListener(this);
        imgbtLastname.setOnClickListener(this);
        imgbtName.setOnClickListener(this);
        // The screen's own title bar is hidden here, after getIntentData and initView have already
        // set its title and back-arrow visibility.
        titleBar.setVisibility(View.GONE);

        // Each watcher shows its clear button only while its field has text. This one swaps the
        // confirm background, while the last-name and single-name watchers change its alpha
        // instead.
        etFirstname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((s == null || s.toString().isEmpty())) {
                    imgbtFirstname.setVisibility(View.INVISIBLE);
                    btConfirm.setBackground(getResources().getDrawable(R.drawable.bg_rect_green_transparent2));
                } else {
                    imgbtFirstname.setVisibility(View.VISIBLE);
                    btConfirm.setBackground(getResources().getDrawable(R.drawable.bg_rect_green2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((s == null || s.toString().isEmpty())) {
                    imgbtLastname.setVisibility(View.INVISIBLE);
                    btConfirm.setAlpha(0.5f);
                } else {
                    imgbtLastname.setVisibility(View.VISIBLE);
                    btConfirm.setAlpha(1f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence == null | charSequence.toString().isEmpty()) {
                    imgbtName.setVisibility(View.INVISIBLE);
                    btConfirm.setAlpha(0.5f);
                } else {
                    imgbtName.setVisibility(View.VISIBLE);
                    btConfirm.setAlpha(1f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initView() {
        // The default phone length of 9 digits holds until the region picker sets 9, 11 or 15 for
        // the chosen code.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        tvTerms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        customerServiceTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        showKeyboard(this, etFirstname);
        showKeyboard(this, etLastname);

        // Same priority order as getIntentData and the confirm branch. Only the first true flag
        // decides which rows are visible.
        if (isEditText) {
            linName.setVisibility(View.VISIBLE);
            linPhone.setVisibility(View.GONE);
            if (editType == 0) {
                changTypeTv.setText(getString(R.string.nickname));
            } else if (editType == 1) {
                changTypeTv.setText(getString(R.string.last_name));
            } else if (editType == 2) {
                changTypeTv.setText(getString(R.string.first_name));
            }
            // The confirm button starts dimmed when the edit field has no default text. The etName
            // watcher raises it to full alpha once text is typed.
            if (etName.getText() == null || etName.getText().toString().isEmpty())
                btConfirm.setAlpha(0.5f);
        } else if (isNewUser) {
            titleBar.setTitleStr(R.string.change_information);
            linName.setVisibility(View.GONE);
            linPhone.setVisibility(View.GONE);
            lastName.setVisibility(View.VISIBLE);
            firstName.setVisibility(View.VISIBLE);
            linEmail.setVisibility(View.VISIBLE);
            linTerms.setVisibility(View.VISIBLE);
            customerServiceLayout.setVisibility(View.INVISIBLE);
            btConfirm.setText(R.string.create_an_account);
        } else if (mAddBind) {
            linName.setVisibility(View.GONE);
            lastName.setVisibility(View.VISIBLE);
            firstName.setVisibility(View.VISIBLE);
            linEmail.setVisibility(View.VISIBLE);
            linPhone.setVisibility(View.VISIBLE);
            titleBar.setTitleStr(R.string.signup);
            etFirstname.setText(mFirstName);
            etLastname.setText(mLastName);
            if (!TextUtils.isEmpty(mEmail)) {
                etEmail.setText(mEmail);
            }
            btConfirm.setText(R.string.create_an_account);
        } else if (mSignUp) {
            linName.setVisibility(View.GONE);
            lastName.setVisibility(View.VISIBLE);
            firstName.setVisibility(View.VISIBLE);
            linEmail.setVisibility(View.VISIBLE);
            linPhone.setVisibility(View.VISIBLE);
            titleBar.setTitleStr(R.string.signup);
            etFirstname.setText(mFirstName);
            etLastname.setText(mLastName);
            linTerms.setVisibility(View.VISIBLE);
            customerServiceLayout.setVisibility(View.VISIBLE);
            btConfirm.setText(R.string.create_an_account);
        }else {
            linName.setVisibility(View.GONE);
            linPhone.setVisibility(View.VISIBLE);
        }

        // Shows the clear buttons for fields already pre-filled above. Text set before the
        // watchers were attached did not trigger them.
        if (!TextUtils.isEmpty(etName.getText()))
            imgbtName.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(etLastname.getText()))
            imgbtLastname.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(etFirstname.getText()))
            imgbtFirstname.setVisibility(View.VISIBLE);

        // Rejects input containing special or full-width punctuation characters
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile("[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）—+|{}【】‘；：”“’。，、？]");
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find())
                return "";
            return null;
        };
        // setFilters replaces every earlier filter, so each field gets the character filter and
        // then a 30-character cap.
        etFirstname.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(30)});
        etLastname.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(30)});
        etName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(30)});

        // Focus ends on etName, after the two showKeyboard calls above, so in edit mode typing
        // lands in the single name field.
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
    }

    private void getIntentData() {
        isEditText = getIntent().getBooleanExtra("isEditText", false);
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        isNewUser = getIntent().getBooleanExtra("isNewUser", false);
        mAddBind = getIntent().getBooleanExtra("addBind", false);
        mSignUp = getIntent().getBooleanExtra("signUp", false);
        // Mode extras are read with the same priority as initView. The sign-up mode has no branch
        // here and reaches the last one.
        if (isEditText) {
            if (isRegister)
                titleBar.setLeftVisibile(false);
            editType = getIntent().getIntExtra("editType", -1);
            // Missing extras default to -1 and are passed on as resource ids, so the edit-mode
            // start overloads must supply title, hint and tip.
            int title = getIntent().getIntExtra("title", -1);
            int hint = getIntent().getIntExtra("hint", -1);
            int tip = getIntent().getIntExtra("tip", -1);
            String defaultStr = getIntent().getStringExtra("defaultStr");
            titleBar.setTitleStr(title);
            etName.setHint(hint);
            etName.setText(defaultStr);
            tvTip.setText(tip);
            // Hides the tip row when the tip resource resolves to empty text.
            if (TextUtils.isEmpty(tvTip.getText())) {
                tvTip.setVisibility(View.GONE);
            }
        } else if (isNewUser) {
            phoneNum = getIntent().getStringExtra("phoneNum");
            authCode = getIntent().getStringExtra("authCode");
            areaCode = getIntent().getStringExtra("areaCode");
            isH5 = getIntent().getBooleanExtra("isH5", false);
        } else if (mAddBind) {
            mAppType = getIntent().getIntExtra("app_type", -1);
            mAppToken = getIntent().getStringExtra("app_token");
            mFirstName = getIntent().getStringExtra("first_name");
            mLastName = getIntent().getStringExtra("last_name");
            mEmail = getIntent().getStringExtra("email");
        } else {
            titleBar.setTitleStr(R.string.revamped_phone_num);
        }
    }

    @Override
    protected IPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void loadDataToView(Object entity) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_area_code:
                // The phone row and confirm button are hidden while the region picker fragment
                // covers R.id.frame. The callback below shows them again on both the cancel and
                // the select path.
                linPhone.setVisibility(View.GONE);
                btConfirm.setVisibility(View.GONE);
                SelectRegionalFragment selectRegionalFragment = new SelectRegionalFragment();
                selectRegionalFragment.setCurLanguageType(Integer.valueOf(UserConstant.curLanguageCode));
                selectRegionalFragment.setInfRemoveFragmentListenr(new SelectRegionalFragment.InfRemoveFragmentListenr() {
                    @Override
                    public void removeFragmentCallBack(SelectItemEntity selectItemEntity) {
                        linPhone.setVisibility(View.VISIBLE);
                        btConfirm.setVisibility(View.VISIBLE);
                        // A null entity means nothing was picked, so the area code and phone
                        // length limit stay as they were.
                        if (selectItemEntity == null) {
                            titleBar.setLeftVisibile(true);
                            return;
                        }

                        btAreaCode.setText("+" + selectItemEntity.regionCode);
                        if (selectItemEntity.regionCode.equals("971"))
                            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        else if (selectItemEntity.regionCode.equals("86"))
                            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        else
                            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        titleBar.setLeftVisibile(true);
                    }
                });
                etPhone.clearFocus();
                hideKeyboard();
                // commitAllowingStateLoss lets the fragment be added even after the activity has
                // saved its state, at the cost of that add not being restored.
                getFragmentManager().beginTransaction().add(R.id.frame, selectRegionalFragment, "region").commitAllowingStateLoss();
                titleBar.setLeftVisibile(false);
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_verification:
                // The phone is read before the empty check, and the area code keeps only its
                // digits, for example "+86" becomes "86". Both are stored in fields for
                // showCodeVerificationDialog.
                phoneNum = etPhone.getText().toString().trim();
                if (phoneNum == null || phoneNum.isEmpty()) {
                    ToastUtils.showToast(R.string.input_phone_num);
                    return;
                }
                areaCode1 = btAreaCode.getText().toString().trim().replace("+", "");
                SharedPreferencesHelper.getInt(this, "verification_times");
                hasVerificationTimes = SharedPreferencesHelper.getInt(this, areaCode1 + phoneNum);
                // The button stays clickable until the server answers, because initBtAuthCode runs
                // only in the success or dialog-submit callbacks.
                getAuthCode(phoneNum, areaCode1);
                break;
            case R.id.bt_confirm:
                if (isEditText)
                    changeName();
                else if (isNewUser) {
                    // New-user confirm checks both names first and then the email, and returns
                    // with a toast at the first failure.
                    String lastName = etLastname.getText().toString().trim();
                    String firstName = etFirstname.getText().toString().trim();
                    String email = etEmail.getText().toString().trim();
                    if (TextUtils.isEmpty(lastName) || TextUtils.isEmpty(firstName)) {
                        ToastUtils.showToast(R.string.please_fill_in_the_name);
                        return;
                    }
                    if (TextUtils.isEmpty(email) || !FormatUtils.INSTANCE.checkEmail(email)) {
                        ToastUtils.showToast(R.string.email_verify);
                        return;
                    }
                    String fcmToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "fcm_token");
                    String xgToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "xgToken");
                    int visitorId = SharedPreferencesHelper.getInt(MyApplication.getInstance(), "visitorId");
                    // The H5 registration call sends no SMS code. The other path logs in with the
                    // phoneNum, authCode and areaCode that came in the intent, not with the
                    // on-screen code field.
                    if (isH5) {
                        showLoadingDialog();
                        RetrofitHelper.getInstance().getService(LoginService.class).h5RegisterImproveInformation(phoneNum, lastName, firstName, email, fcmToken, "0", xgToken).enqueue(new BaseCallBack<BaseCallModel<String>>() {
                            @Override
                            public void onSuccess(Response<BaseCallModel<String>> response) {
                                Adjust.trackEvent(new AdjustEvent("bgxv70"));
                                hideLoadingDialog();
                                String token = response.body().token;
                                MySelfInfo.get().setToken(token);
                                SharedPreferencesHelper.putString(RevisePhoneNumNameActivity.this, "token", token);
                                Intent intent = new Intent(RevisePhoneNumNameActivity.this, MainActivity.class);
                                startActivity(intent);
                                // Posted sticky so that MainActivity, which may subscribe only
                                // after this post, still receives the tab index 4.
                                EventBus.getDefault().postSticky(new SetFragmentPositionEvent(4));
                                // Stops any countdown left from an earlier code request on this
                                // screen.
                                if (task != null) {
                                    task.cancel();
                                }
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                hideLoadingDialog();
                                ToastUtils.showToast(message);
                            }

                            @Override
                            public void onTokenOverdue() {

                            }
                        });
                    } else {
                        showLoadingDialog();
                        RetrofitHelper.getInstance().getService(LoginService.class).login(phoneNum, authCode, areaCode, firstName, lastName, "", fcmToken, email, "0", "v1.2.0", "" + visitorId, xgToken).enqueue(new BaseCallBack<BaseCallModel<String>>() {
                            @Override
                            public void onSuccess(Response<BaseCallModel<String>> response) {
                                Adjust.trackEvent(new AdjustEvent("bgxv70"));
                                hideLoadingDialog();
                                String token = response.body().token;
                                MySelfInfo.get().setToken(token);
                                SharedPreferencesHelper.putString(RevisePhoneNumNameActivity.this, "token", token);
                                Intent intent = new Intent(RevisePhoneNumNameActivity.this, MainActivity.class);
                                startActivity(intent);
                                EventBus.getDefault().postSticky(new SetFragmentPositionEvent(4));
                                if (task != null) {
                                    task.cancel();
                                }
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                hideLoadingDialog();
                                ToastUtils.showToast(message);
                            }

                            @Override
                            public void onTokenOverdue() {

                            }
                        });
                    }
                } else if (mAddBind) {
                    addBind();
                } else if (mSignUp) {
                    signUp();
                } else
                    changePhone();
                break;
            case R.id.tv_terms:
                startActivity(new Intent(this, RegisteredClauseActivity.class));
                break;
            case R.id.customer_service_tv:
                //客户电话
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    EasyPermissions.requestPermissions(this, "We need to call, please open the targeting permission.", 1, Manifest.permission.CALL_PHONE);
                    return;
                }
                PromptDialog dialog = new PromptDialog(this, R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                        cancel();
                    }

                    @Override
                    public void onClickRight() {
                        cancel();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        // The dialog's right button places the call directly, without opening the
                        // dialer.
                        Uri data = Uri.parse("tel:+15555550100");
                        intent.setData(data);
                        startActivity(intent);
                    }
                };
                dialog.setLeftBtString(R.string.cancel);
                dialog.setRightBtString(R.string.call_now);
                dialog.setTitle(R.string.hint);
                dialog.setContentString(R.string.service_phone);
                dialog.showDialog();
                break;
            case R.id.imgbt_firstname:
                // Clearing the text also fires the field's watcher, which hides the clear button.
                // This line then sets the dimmed confirm background.
                etFirstname.setText("");
                btConfirm.setBackground(getResources().getDrawable(R.drawable.bg_rect_green_transparent2));
                break;
            case R.id.imgbt_lastname:
                etLastname.setText("");
                btConfirm.setBackground(getResources().getDrawable(R.drawable.bg_rect_green_transparent2));
                break;
            case R.id.imgbt_name:
                etName.setText("");
                btConfirm.setBackground(getResources().getDrawable(R.drawable.bg_rect_green_transparent2));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Bind mode validates in this order: phone, code, both names, email. Each failure shows a
     * toast and returns before any request.
     */
    private void addBind() {
        String lastName = etLastname.getText().toString().trim();
        String firstName = etFirstname.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String authCode = etVerification.getText().toString().trim();
        String areaCode = btAreaCode.getText().toString().trim().replace("+", "");

        if (phone.isEmpty()) {
            ToastUtils.showToast(R.string.phone_num_null);
            return;
        }
        if (authCode.isEmpty()) {
            ToastUtils.showToast(R.string.verification_code_null);
            return;
        }
        if (lastName.isEmpty() || firstName.isEmpty()) {
            ToastUtils.showToast(R.string.input_your_name);
            return;
        }
        if (email.isEmpty() || !FormatUtils.INSTANCE.checkEmail(email)) {
            ToastUtils.showToast(R.string.input_your_mail);
            return;
        }
        // The device ID and the background-fetched advertisingId go with the bind request. The
        // request itself and its result are handled by LoginPresenter.
        String deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ((LoginPresenter) mPresenter).addBind(mAppType + "", mAppToken, areaCode, phone, firstName, lastName, email, authCode, advertisingId, deviceId);
    }

    /**
     * Sign-up validates in a different order from bind: email first, then phone, code and names.
     * The first failure decides which toast the user sees.
     */
    private void signUp() {
        String lastName = etLastname.getText().toString().trim();
        String firstName = etFirstname.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String authCode = etVerification.getText().toString().trim();
        String areaCode = btAreaCode.getText().toString().trim().replace("+", "");

        if (email.isEmpty() || !FormatUtils.INSTANCE.checkEmail(email)) {
            ToastUtils.showToast(R.string.input_your_mail);
            return;
        }
        if (phone.isEmpty()) {
            ToastUtils.showToast(R.string.phone_num_null_verification);
            return;
        }
        if (authCode.isEmpty()) {
            ToastUtils.showToast(R.string.verification_code_null);
            return;
        }
        if (lastName.isEmpty() || firstName.isEmpty()) {
            ToastUtils.showToast(R.string.input_your_name);
            return;
        }

        showLoadingDialog();
        String fcmToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "xgToken");
        int visitorId = SharedPreferencesHelper.getInt(MyApplication.getInstance(), "visitorId");
        // Uses the same login endpoint as the non-H5 new-user path, but with the phone, code and
        // area code taken from the form. Unlike that path, no Adjust event is tracked on success.
        RetrofitHelper.getInstance().getService(LoginService.class).login(phone, authCode, areaCode, firstName, lastName, "", fcmToken, email, "0", "v1.2.0", "" + visitorId, xgToken).enqueue(new BaseCallBack<BaseCallModel<String>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<String>> response) {
                hideLoadingDialog();
                String token = response.body().token;
                MySelfInfo.get().setToken(token);
                SharedPreferencesHelper.putString(RevisePhoneNumNameActivity.this, "token", token);
                Intent intent = new Intent(RevisePhoneNumNameActivity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().postSticky(new SetFragmentPositionEvent(4));
                if (task != null) {
                    task.cancel();
                }
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoadingDialog();
                ToastUtils.showToast(message);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * Sends only the new phone and its SMS code. The name arguments are null, and editType is -1
     * in this mode, so the success path posts no name-change event.
     */
    private void changePhone() {
        String phone = etPhone.getText().toString().trim();
        String authCodeStr = etVerification.getText().toString().trim();
        if (phone == null || phone.isEmpty()) {
            ToastUtils.showToast(R.string.input_phone_num);
            return;
        }
        if (authCodeStr == null || authCodeStr.isEmpty()) {
            ToastUtils.showToast(R.string.input_verification_code);
            return;
        }
        changeNamePhone(null, null, null, phone, authCodeStr);
    }

    /**
     * editType picks the argument slot: 0 fills nickName, 1 fills firstName and 2 fills lastName.
     * Any other value returns without a request or a toast.
     */
    private void changeName() {
        String name = etName.getText().toString().trim();
        if (name == null || name.isEmpty()) {
            ToastUtils.showToast(R.string.input_your_name);
            return;
        }
        if (editType == 0)
            changeNamePhone(name, null, null, null, null);
        else if (editType == 1)
            changeNamePhone(null, name, null, null, null);
        else if (editType == 2)
            changeNamePhone(null, null, name, null, null);
    }

    /**
     * Only the non-null arguments carry the user's change. The remaining slots are passed as null,
     * and the saved token identifies the user.
     */
    public void changeNamePhone(String nickName, String firstName, String lastName, String phone, String verificationCode) {
        showLoadingDialog();
        RetrofitHelper.getInstance().getService(Service.class).infoUpdate(null, nickName, firstName, lastName, phone, null, null, null, null, null, null, null, null, MySelfInfo.get().getToken(), verificationCode).enqueue(new BaseCallBack<BaseCallModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                hideLoadingDialog();
                ToastUtils.showToast(R.string.edit_success);
                // A plain string event is posted here, so subscribers must accept String to see
                // "refreshName".
                EventBus.getDefault().post("refreshName");
                if (isRegister) {
                    Intent intent = new Intent(RevisePhoneNumNameActivity.this, MainActivity.class);
                    startActivity(intent);
                    EventBus.getDefault().postSticky(new SetFragmentPositionEvent(4));
                }
                // finish() only schedules closing, so the events below are still posted. Their tag
                // follows editType: 1 sends FIRST_NAME with the value that changeName put in the
                // firstName slot, for example "Ann".
                finish();
                if (editType == 0) {
                    EventBusUtil.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.TAG.NICK_NAME,nickName));
                } else if (editType == 2) {
                    EventBusUtil.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.TAG.LAST_NAME,lastName));
                } else if (editType == 1) {
                    EventBusUtil.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.TAG.FIRST_NAME,firstName));
                }
                EventBus.getDefault().post(new LoginEvent());
            }

            @Override
            public void onFailure(String message) {
                hideLoadingDialog();
                ToastUtils.showToast(message);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    public void getAuthCode(String phone, String areaCode) {
        // The button disables and the countdown starts only on success. on1076 opens the
        // code-verification dialog instead, and on1072, on1073 and onFailure only show the server
        // message.
        RetrofitHelper.getInstance().getService(LoginService.class).getAuthCode(phone, areaCode, "", "").enqueue(new BaseCallBack<BaseCallModel<AuthCodeEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<AuthCodeEntity>> response) {
                SharedPreferencesHelper.putLong(RevisePhoneNumNameActivity.this, "authCodeTime", System.currentTimeMillis());
                initBtAuthCode();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void on1072(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void on1073(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void on1076() {
                showCodeVerificationDialog();
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * Uses phoneNum and areaCode1, which bt_verification sets before calling getAuthCode. A
     * successful submit starts the same countdown as a successful getAuthCode.
     */
    public void showCodeVerificationDialog() {
        DialogUtils.INSTANCE.getCodeVerificationDialog(this, phoneNum, areaCode1, new DialogUtils.VerificationDialogClickListener() {
            @Override
            public void onClickSubmitSuccess() {
                SharedPreferencesHelper.putLong(RevisePhoneNumNameActivity.this, "authCodeTime", System.currentTimeMillis());
                initBtAuthCode();
            }

            @Override
            public void onClickSubmitFailed() {
            }

            @Override
            public void onClickVerificationCodeFailed() {
            }
        });
    }

    /**
     * Cancelling the old Timer first discards any task still queued on it, so two countdowns never
     * drive the button at once.
     */
    public void initBtAuthCode() {
        btVerification.setClickable(false);
        if (timer != null)
            timer.cancel();
        // A daemon Timer does not keep the process alive. Its thread only sends messages, and the
        // handler updates the views.
        timer = new Timer(true);
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        // The first tick comes after 900 ms and later ones every 900 ms. Since the handler works
        // from elapsed wall-clock seconds, the label drops by about one per tick and sometimes
        // shows the same second twice.
        timer.schedule(task, 900, 900);
    }
}
