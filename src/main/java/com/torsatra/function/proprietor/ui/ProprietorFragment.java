/*
 * Drives an owner home screen: an animated counter, two phone-number forms with a shared area-code
 * picker, a collapsible FAQ list, and the user's houses split into rent and sell tabs.
 * onCreateView binds views, attaches the presenter, builds the lists, registers with EventBus and
 * loads data; a sticky LoginEvent reloads that same data. The presenter reports back through the
 * contract methods such as refreshViewData and setCount, and the house list arrives through a
 * listener passed to getMyHouseList. All clicks go through one onClick switch, and several actions
 * first check for a login token, offering a dialog that opens LoginActivity when none is present.
 */
package com.torsatra.function.proprietor.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.BaseFragment;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.KeyConstant;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.LoginEvent;
import com.torsatra.function.home.FAQAdapter;
import com.torsatra.function.home.model.HomePageInfEntity;
import com.torsatra.function.home.ui.QuestionActivity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.ownerchild.entity.MyHousesEntity;
import com.torsatra.function.proprietor.contract.ProprietorFragmentContract;
import com.torsatra.function.proprietor.model.ProprietorEntity;
import com.torsatra.function.proprietor.model.ProprietorModel;
import com.torsatra.function.proprietor.presenter.ProprietorFragmentPresenter;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.SelectRegionalFragment;
import com.welvono.Activity.help.SelectItemEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业主主页面
 */
@Deprecated
public class ProprietorFragment extends BaseFragment implements ProprietorFragmentContract.View, View.OnClickListener {
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.et_phone_num1)
    public EditText etPhoneNum1;
    @BindView(R.id.bt_appointment1)
    Button btAppointment1;
    @BindView(R.id.et_phone_num2)
    public EditText etPhoneNum2;
    @BindView(R.id.bt_appointment2)
    Button btAppointment2;
    @BindView(R.id.img_app_introduce)
    ImageView imgAppIntroduce;
    @BindView(R.id.imgbt_service)
    ImageButton imgbtService;
    @BindView(R.id.rcv_faq)
    RecyclerView rcvFaq;
    @BindView(R.id.tv_ad_1)
    TextView tvAd1;
    @BindView(R.id.tv_area_code1)
    TextView tvAreaCode1;
    @BindView(R.id.tv_area_code2)
    TextView tvAreaCode2;
    @BindView(R.id.tv_check_progress)
    TextView tvCheckProgress;
    @BindView(R.id.ll_faq_title)
    LinearLayout llFaqTitle;
    @BindView(R.id.rcv_my_house)
    RecyclerView rcvMyHouse;
    @BindView(R.id.lin_questions)
    LinearLayout linQuestions;
    @BindView(R.id.tv_map_rent)
    TextView tvMapRent;
    @BindView(R.id.tv_map_buy)
    TextView tvMapSell;
    @BindView(R.id.spinner_faq)
    NiceSpinner spinnerFaq;
    @BindView(R.id.tv_my_house_no_data)
    TextView tvMyHouseNoData;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;

    Unbinder unbinder;
    /**
     * Static, so this phone number and area are shared by every instance of the fragment and
     * outlive it. initData overwrites both from the cached user info, and the first appointment
     * button overwrites the phone number with what was typed.
     */
    private static String proprietorPhoneNum;
    private static String area;
    private ProprietorEntity proprietorEntity;
    private FAQAdapter faqAdapter;
    private long peopleNumber = 0;
    private MyHouseAdapter myHouseAdapter;
    /**
     * Filled only by putHousesList; notifyHouseList shows one of them depending on leaseType.
     */
    private List<MyHousesEntity> rentList = new ArrayList<>();
    private List<MyHousesEntity> sellList = new ArrayList<>();
    /**
     * Tab selector read by notifyHouseList. It changes only through the rent and buy tab clicks,
     * and it starts on the rent tab.
     */
    private int leaseType = 0;// 0出租 1出售
    Disposable subscribe;

    /**
     * Sticky delivery means a LoginEvent posted before registration still arrives, during
     * EventBusUtil.register in onCreateView. It runs on the main thread because initData writes to
     * views. In that case initData runs twice: once from the event and once directly after
     * registering.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        initData();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_proprietor, null);
        // Must come first: iniView, initData and setOnClickListener all dereference the bound view
        // fields.
        unbinder = ButterKnife.bind(this, v);
        // Attached before initData, because initData immediately calls presenter methods whose
        // results come back through this view.
        this.getPresenter().attachView(this);
        iniView();
        EventBusUtil.register(this);
        initData();
        setOnClickListener();
        setRootServiceClick(imgbtService);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when nothing was ever assigned, so the check avoids dispose() on a missing
        // subscription.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * Builds the two lists once per view creation. The house grid starts empty and is filled
     * through notifyHouseList; the FAQ list is filled through refreshViewData.
     */
    private void iniView() {
        myHouseAdapter = new MyHouseAdapter(getActivity(), new ArrayList<>());
        // Two columns, with vertical scrolling turned off so the grid never scrolls its own
        // content; the FAQ list below does the same.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvMyHouse.setLayoutManager(manager);
        rcvMyHouse.setAdapter(myHouseAdapter);
        //  初始化spinner
        String[] faqArray = getResources().getStringArray(R.array.spinner_entries);
        spinnerFaq.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.banner_proprietor).into(imgAppIntroduce);
        rcvFaq.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_line_gray_divider));
        rcvFaq.addItemDecoration(dividerItemDecoration);
        // Starts with no items; FAQ articles are only supplied later by refreshViewData.
        faqAdapter = new FAQAdapter(null);
        rcvFaq.setAdapter(faqAdapter);

    }

    /**
     * Fills the area-code and phone fields from the cached user info and sizes the phone length
     * limit to the code. It then sets the empty-list label by login state and requests both the
     * page data and the house list. It is called from onCreateView and from each LoginEvent.
     */
    private void initData() {
        //  初始化手机号等
        if (UserConstant.userInfEntity != null) {
            proprietorPhoneNum = UserConstant.userInfEntity.memberMoble;
            area = UserConstant.userInfEntity.area;
            // A missing or empty area falls back to "+971"; otherwise "+" is prefixed, so area
            // "86" is shown as "+86".
            if (area == null || area.isEmpty()){
                tvAreaCode1.setText("+971");
                tvAreaCode2.setText("+971");
            }else {
                tvAreaCode1.setText("+"+area);
                tvAreaCode2.setText("+"+area);
            }
        }
        // The limit follows the displayed code: "+971" allows 9 characters, "+86" allows 11, and
        // any other code allows 15. This also runs when there is no user info, using whatever code
        // the view already shows.
        if (tvAreaCode1.getText().equals("+971")){
            etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }else if (tvAreaCode1.getText().equals("+86")){
            etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        else {
            etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }

        // Both forms are prefilled with the same number.
        if (proprietorPhoneNum != null) {
            etPhoneNum1.setText(proprietorPhoneNum);
            etPhoneNum2.setText(proprietorPhoneNum);
        }
        // Without a token, both lists are emptied and redrawn so houses loaded earlier are no
        // longer shown, and the label reads "not logged in". With a token, the label shows the
        // no-data text, which only becomes visible if the fetched list for the tab is empty.
        if (TextUtils.isEmpty(MySelfInfo.get().getToken())) {
            tvMyHouseNoData.setText(R.string.not_logged_in);
            rentList.clear();
            sellList.clear();
            notifyHouseList();
        } else {
            tvMyHouseNoData.setText(R.string.no_data2);
        }

        //  获取业主主页信息
        ((ProprietorFragmentPresenter) mPresenter).getProprietorPGInf();
        //  获取房子列表
        ((ProprietorFragmentPresenter) mPresenter).getMyHouseList(new ProprietorModel.OnGetMyHouseListListener() {
            // The list is logged and iterated directly, so it must be non-null. It is split into
            // the two tab lists, and only the current tab is redrawn.
            @Override
            public void onSuccess(List<MyHousesEntity> list) {
                //  获取到房子列表数据成功
                Log.d("monty", list.toString());
                putHousesList(list);
                notifyHouseList();

            }

            // Token expiry is ignored here; both lists keep whatever they held before.
            @Override
            public void onTokenOverdue() {

            }
        }, 1);

    }

    /**
     * Gives the adapter the list for the current tab. The no-data label is visible exactly when
     * that list is empty, e.g. an empty sellList on tab 1 shows the label.
     */
    private void notifyHouseList() {
        if (leaseType == 0) {
            myHouseAdapter.setNewData(rentList);
            tvMyHouseNoData.setVisibility(rentList.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            myHouseAdapter.setNewData(sellList);
            tvMyHouseNoData.setVisibility(sellList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        myHouseAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds both lists from scratch. Entries with houseStatus 3 are dropped, leaseType 0 goes
     * to rent, and any other leaseType goes to sell. For example, (status 1, type 0), (status 3,
     * type 0), (status 2, type 1) gives rent one house and sell one house.
     */
    private void putHousesList(List<MyHousesEntity> list) {
        rentList.clear();
        sellList.clear();
        for (MyHousesEntity myHousesEntity : list) {
            if (myHousesEntity.houseStatus == 3)
                continue;
            if (myHousesEntity.leaseType == 0)
                rentList.add(myHousesEntity);
            else
                sellList.add(myHousesEntity);
        }
    }

    /**
     * Every listed view routes to onClick below, which tells them apart by view id.
     */
    private void setOnClickListener() {
        btAppointment1.setOnClickListener(this);
        btAppointment2.setOnClickListener(this);
        tvAreaCode1.setOnClickListener(this);
        tvAreaCode2.setOnClickListener(this);
        tvCheckProgress.setOnClickListener(this);
        tvMapRent.setOnClickListener(this);
        tvMapSell.setOnClickListener(this);
        llFaqTitle.setOnClickListener(this);
        linQuestions.setOnClickListener(this);
        relBack.setOnClickListener(this);
    }

    @Override
    protected IPresenter initPresenter() {
        return new ProprietorFragmentPresenter(getActivity());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadDataToView(Object object) {

    }


    /**
     * EventBus is unregistered before the views are unbound, so a LoginEvent cannot reach initData
     * once the bound fields are null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        unbinder.unbind();
    }

    /**
     * An empty number shows an error toast and stops. Callers pass trimmed EditText text, so
     * phoneNum is never null.
     */
    @Override
    public void toGetTenementAc(String phoneNum, String areaCode) {
        if (phoneNum.isEmpty()) {
            ToastUtils.showToast(R.string.phone_num_error);
            return;
        }

        int permission1 = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission3 = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        // All three permissions must be granted. If any is missing, a toast is shown,
        // MainActivity.PERMISSIONS_STORAGE is requested with request code 1, and the flow stops;
        // nothing here resumes it, so the user has to tap again after granting. Only when all
        // three are granted does the presenter show the sell/rent dialog.
        if (permission1 != PackageManager.PERMISSION_GRANTED
                || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(R.string.app_get_permissions);
            ActivityCompat.requestPermissions(getActivity(), MainActivity.PERMISSIONS_STORAGE, 1);
            return;
        }
        ((ProprietorFragmentPresenter) mPresenter).showSellRentDialog(phoneNum, areaCode);
    }


    @Override
    public void toAccessHouseInfAc() {
    }

    @Override
    public void toCustomerServiceAc() {

    }

    @Override
    public void toAppIntroduceAc() {

    }

    @Override
    public void refreshViewData(boolean isRefresh, ProprietorEntity proprietorEntity) {
        // The entity is stored even when it is null, and the FAQ link click then does nothing.
        this.proprietorEntity = proprietorEntity;
        // Language code "0" selects the rent question set and any other code selects the sell set.
        // If the chosen set or its article list is missing, the adapter keeps its previous items.
        if ("0".equals(UserConstant.curLanguageCode)) {
            if (proprietorEntity != null && proprietorEntity.hs_app_index_owner_rent_question_cn != null &&
                    proprietorEntity.hs_app_index_owner_rent_question_cn.articlesList != null)
                faqAdapter.setNewData((proprietorEntity.hs_app_index_owner_rent_question_cn.articlesList));
        } else {
            if (proprietorEntity != null && proprietorEntity.hs_app_index_owner_sell_question_en != null && proprietorEntity.hs_app_index_owner_sell_question_en.articlesList != null)
                faqAdapter.setNewData((proprietorEntity.hs_app_index_owner_sell_question_en.articlesList));
        }
    }

    @Override
    public void setCount(int toNumber) {
        this.peopleNumber = (long) toNumber;
        // Counts from 0 to toNumber over 1500 ms and shows each intermediate int. For example,
        // 1200 shows values climbing to 1200; a negative target counts downward.
        ValueAnimator animator = ValueAnimator.ofInt(0, toNumber);
        animator.setDuration(1500);
        animator.addUpdateListener(animation -> {
            // The animation can outlive the binding, since onDestroyView nulls tvPeopleNumber
            // while the animator is still running, so each update checks for null first.
            if (tvPeopleNumber != null && animation.getAnimatedValue() != null)
                tvPeopleNumber.setText(animation.getAnimatedValue().toString());
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_appointment1:
                // An empty token shows a two-button dialog whose confirm action opens
                // LoginActivity; dismissing it does nothing, and the click ends here.
                if (MySelfInfo.get().getToken().isEmpty()){
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "",
                            new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onClickSure() {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }

                                @Override
                                public void onClickDismiss() {

                                }
                            });
                    return;
                }
                // The event is recorded before the number is validated, so it is tracked even when
                // the number turns out to be empty.
                Adjust.trackEvent(new AdjustEvent("kvptve"));
                // Only the first form stores the trimmed number in the static proprietorPhoneNum;
                // the second form passes its number without storing it.
                proprietorPhoneNum = etPhoneNum1.getText().toString().trim();
                toGetTenementAc(proprietorPhoneNum,tvAreaCode1.getText().toString());
                break;
            case R.id.bt_appointment2:
                if (MySelfInfo.get().getToken().isEmpty()){
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "",
                            new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onClickSure() {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }

                                @Override
                                public void onClickDismiss() {

                                }
                            });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("kvptve"));
                this.toGetTenementAc(etPhoneNum2.getText().toString().trim(),tvAreaCode2.getText().toString());
                break;
            // Both code views open the same picker, and a selection updates both codes and both
            // length limits, so the two forms always share one area code.
            case R.id.tv_area_code1:
            case R.id.tv_area_code2:
                SelectRegionalFragment regionalFragment = new SelectRegionalFragment();
                // Integer.valueOf throws NumberFormatException if curLanguageCode is not numeric.
                regionalFragment.setCurLanguageType(Integer.valueOf(UserConstant.curLanguageCode));
                regionalFragment.setInfRemoveFragmentListenr(new SelectRegionalFragment.InfRemoveFragmentListenr() {
                    @Override
                    public void removeFragmentCallBack(SelectItemEntity selectItemEntity) {
                        // A null selection leaves the codes and limits unchanged.
                        if (selectItemEntity != null) {
                            tvAreaCode1.setText("+"+selectItemEntity.regionCode);
                            tvAreaCode2.setText("+"+selectItemEntity.regionCode);
                            // The same mapping as in initData, compared here without the "+":
                            // "971" allows 9 characters, "86" allows 11, and anything else allows
                            // 15.
                            if (selectItemEntity.regionCode.equals("971")){
                                etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                                etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                            }else if (selectItemEntity.regionCode.equals("86")){
                                etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                                etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                            }else {
                                etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                                etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                            }
                        }
                    }
                });
                // The picker goes into R.id.rel_root_1, which must exist in the host activity's
                // view hierarchy, through the activity's framework FragmentManager. It is put on
                // the back stack so Back removes it, and commitAllowingStateLoss lets the commit
                // proceed even after the activity state was saved.
                this.getActivity().getFragmentManager().beginTransaction()
                        .add(R.id.rel_root_1, regionalFragment, "region").addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case R.id.ll_faq_title:
                // isShown is also false when an ancestor is hidden; in that case this branch makes
                // the list VISIBLE rather than hiding it.
                if (rcvFaq.isShown()) {
                    rcvFaq.setVisibility(View.GONE);
                } else {
                    rcvFaq.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_check_progress:
                if (MySelfInfo.get().getToken().isEmpty()){
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "",
                            new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onClickSure() {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }

                                @Override
                                public void onClickDismiss() {

                                }
                            });
                    return;
                }
                // Opens BaseOwnerFragmentActivity with BEAN_CODE set to 9; what that value selects
                // is decided by that activity.
                Intent intent = new Intent(getActivity(), BaseOwnerFragmentActivity.class);
                intent.putExtra(KeyConstant.BEAN_CODE, 9);
                startActivity(new Intent(intent));
                break;
            // The buy tab highlights the sell label, mutes the rent label and switches to the sell
            // list. It redraws from data already loaded and makes no new request.
            case R.id.tv_map_buy:
                tvMapRent.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextAssist));
                tvMapSell.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                leaseType = 1;
                notifyHouseList();
                break;
            case R.id.tv_map_rent:
                tvMapRent.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                tvMapSell.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextAssist));
                leaseType = 0;
                notifyHouseList();
                break;
            case R.id.lin_questions:
                // Needs page data from refreshViewData. The question set is chosen by language
                // exactly as refreshViewData chooses it, and a missing set leaves the click
                // without effect.
                if (proprietorEntity == null)
                    return;
                Adjust.trackEvent(new AdjustEvent("kuo46e"));
                HomePageInfEntity.HsAppIndexQuestion question = "0".equals(UserConstant.curLanguageCode) ?
                        proprietorEntity.hs_app_index_owner_rent_question_cn : proprietorEntity.hs_app_index_owner_sell_question_en;
                if (question == null)
                    return;
                this.getActivity().startActivity(new Intent(this.getActivity(), QuestionActivity.class));
                // Posted as sticky after startActivity, so QuestionActivity can still receive the
                // question when it registers later.
                EventBus.getDefault().postSticky(question);
                break;
            case R.id.rel_back:
                // Finishes the whole host activity, not just this fragment.
                this.getActivity().finish();
                break;
            default:
                break;
        }
    }
}
