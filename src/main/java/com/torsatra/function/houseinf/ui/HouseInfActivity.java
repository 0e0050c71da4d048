/*
 * Shows the details of one property listing and the actions a visitor or owner can take on it.
 * getIntentData reads the house id and sell state from either a deep-link URI or intent extras,
 * initData asks HouseInfPresenter for the details, and the presenter hands the result to
 * loadDataToView, which fills the views and decides which sections are visible. The embedded
 * MapView gets every activity lifecycle call forwarded to it. Its marker is drawn by iniMapView,
 * which both loadDataToView and onMapReady call because either the data or the map may arrive
 * first. Button taps go through onClick, where most actions first check for a login token and for
 * loaded data before opening another screen or calling the presenter.
 */
package com.torsatra.function.houseinf.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.SetFragmentPositionEvent;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.common.Config;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.appointment.ui.AppointmentActivity;
import com.torsatra.function.appointment.ui.EditVisitActivity;
import com.torsatra.function.chat.ui.BargainChatRoomActivity;
import com.torsatra.function.home.FAQAdapter;
import com.torsatra.function.home.RecommendAdapter;
import com.torsatra.function.home.model.HomePageInfEntity;
import com.torsatra.function.home.ui.QuestionActivity;
import com.torsatra.function.houseimage.HouseImageListActivity;
import com.torsatra.function.houseinf.contract.HouseInfContract;
import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;
import com.torsatra.function.houseinf.presenter.HouseInfPresenter;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.map.GoogleMapActivity;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.FormatUtils;
import com.torsatra.until.HouseConfigUtil;
import com.torsatra.until.ScreenUtils;
import com.torsatra.until.ShareManager;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.HouseConfigView;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.BannerView;
import com.welvono.view.FluidLayout;
import com.welvono.view.ModifyPricePop;
import com.welvono.view.PromptDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.smooch.core.Message;
import io.smooch.core.Smooch;
import io.smooch.ui.ConversationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnLeftPosCallback;
import zhy.com.highlight.position.OnRightPosCallback;
import zhy.com.highlight.position.OnTopPosCallback;
import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.shape.OvalLightShape;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.view.HightLightView;

/**
 * Acts as the view side of HouseInfContract and as the map-ready callback. The cached entity field
 * is the state that nearly every click handler reads.
 */
public class HouseInfActivity extends BaseActivity implements HouseInfContract.View, View.OnClickListener
        , OnMapReadyCallback {
    /**
     * Sent to the presenter and reused in the share URL and the edit-visit and complaint extras.
     * It becomes -1 when an extras launch has no houseId. On a deep-link launch it keeps its
     * previous value if the query parameter is missing or not a number.
     */
    private int houseId;
    /**
     * Used as a two-way switch. 0 selects the rent titles, FAQ lists and analytics events, and any
     * other value, including the -1 default, selects the sale ones. Only exactly 1 hides the
     * payment-node and check-in rows.
     */
    private int houseSellState = -1;
    /**
     * Read only on extras launches. A value of 1 or 2 switches getIntentData to the owner layout,
     * and 2 also opens the sold-out prompt.
     */
    private int houseRoleType = 0;
    /**
     * When true, loadDataToView hides the bargaining button.
     */
    private boolean isBargaing;
    /**
     * While true, the next tap on the config toggle shows the full list. Each tap flips the flag,
     * and loading new data leaves it as it is.
     */
    private boolean isUnfoldsHouseConfig = true;
    private boolean isUnfoldsMatingConfig = true;
    /**
     * Starts false, so the first tap on the description toggle expands the overview to 10 lines.
     */
    private boolean isUnfoldsHouseDescribe;
    /**
     * Holds the most recent details from the presenter. It is null until the first loadDataToView,
     * so the handlers that read it check for null first.
     */
    public HouseDetailedInfEntity entity;
    /**
     * Holds the full list of config item views for the current house. It is null when the house
     * has no config codes, which makes the config toggle handler return early.
     */
    private List<HouseConfigView> houseConfigList;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_like_title)
    TextView tvLikeTitle;
    @BindView(R.id.img_list_view)
    BannerView imgListView;
    @BindView(R.id.imgbt_collect)
    public ImageButton imgbtCollect;
    @BindView(R.id.imgbt_share)
    ImageButton imgbtShare;
    @BindView(R.id.rental)
    public TextView rental;
    @BindView(R.id.tv_bedroom_num)
    TextView tvBedroomNum;
    @BindView(R.id.tv_batnrooms_num)
    TextView tvBatnroomsNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fluid_tag)
    FluidLayout fluidTag;
    @BindView(R.id.lin_like)
    LinearLayout linLike;
    @BindView(R.id.tv_map_title)
    TextView tvMapTitle;
    @BindView(R.id.gridlayout_config)
    GridLayout gridlayoutConfig;
    @BindView(R.id.tv_gridlayout_config_title)
    TextView tvGridlayoutConfigTitle;
    @BindView(R.id.ll_gridlayout_form_complete)
    LinearLayout llGridlayoutFormComplete;
    @BindView(R.id.gridlayout_form_complete)
    GridLayout gridlayoutFormComplete;
    @BindView(R.id.ll_paynode)
    LinearLayout llPayNode;
    @BindView(R.id.tv_gridlayout_form_complete_title)
    TextView tvGridlayoutFormCompleteTitle;
    @BindView(R.id.ll_house_state)
    LinearLayout llHouseState;
    @BindView(R.id.tv_check_in_time)
    TextView tvCheckInTime;
    @BindView(R.id.ll_check_in)
    LinearLayout llCheckIn;
    @BindView(R.id.ll_gridlayout_config)
    LinearLayout llGridlayoutConfig;
    @BindView(R.id.tv_landlord_like)
    TextView tvLandlordLike;
    @BindView(R.id.lin_process)
    LinearLayout linProcess;
    @BindView(R.id.tv_rent_house_process_title)
    TextView tvRentHouseProcessTitle;
    @BindView(R.id.ll_rent_house_process)
    LinearLayout llRentHouseProcess;
    @BindView(R.id.bt_appointment_visit)
    Button btAppointmentVisit;
    @BindView(R.id.bt_edit_visit)
    Button btEditVisit;
    @BindView(R.id.bt_edit_price)
    Button btEditPrice;

    @BindView(R.id.tv_faq_house_info_title)
    TextView tvFaqHouseInfoTitle;
    @BindView(R.id.tv_bathroomUnit)
    TextView tvBathroomsUnit;
    @BindView(R.id.tv_bedroomUnit)
    TextView tvBedroomUnit;
    @BindView(R.id.bt_service)
    Button btService;
    @BindView(R.id.img_qc_code)
    ImageView imgQcCode;
    @BindView(R.id.lin_qc_code)
    RelativeLayout linQcCode;
    @BindView(R.id.bt_bargaining)
    Button btBargaining;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.tv_step2)
    TextView tvStep2;
    @BindView(R.id.tv_step3)
    TextView tvStep3;
    @BindView(R.id.tv_step4)
    TextView tvStep4;
    @BindView(R.id.tv_house_state)
    TextView tvHouseState;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.spinner_like)
    NiceSpinner spinnerLike;
    @BindView(R.id.bt_auto_answer)
    Button btAutoAnswer;
    @BindView(R.id.lin_complaint)
    LinearLayout linComplaint;
    @BindView(R.id.rcv_faq)
    RecyclerView rcvFaq;
    @BindView(R.id.rcv_like_list)
    RecyclerView rcvLike;
    /**
     * Defaults to true on extras launches. Deep-link launches never set it, so there it keeps the
     * Java default false, which hides price editing and the QR code in loadDataToView.
     */
    private boolean enable;
    /**
     * Starts without data. loadDataToView fills it through setNewData with the FAQ list that
     * matches the sell state and language.
     */
    private FAQAdapter faqAdapter;
    private RecommendAdapter recommendAdapter;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.lin_bedroom_num)
    LinearLayout linBedroomNum;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.lin_show_more)
    LinearLayout linShowMore;
    @BindView(R.id.lin_visitor)
    LinearLayout linVisitor;
    @BindView(R.id.lin_edit_price)
    LinearLayout linEditPrice;
    @BindView(R.id.lin_root)
    LinearLayout linRoot;
    @BindView(R.id.lin_location)
    LinearLayout linLocation;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_permit)
    TextView tvPermit;
    @BindView(R.id.tv_fitment)
    TextView tvFitment;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_carport)
    TextView tvCarport;
    @BindView(R.id.lin_questions)
    LinearLayout linQuestions;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_housing_overview)
    TextView tvHousingOverview;
    @BindView(R.id.tv_housing_describe_control)
    TextView tvHousingDescribeControl;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.lin_house_inf)
    LinearLayout linHouseInf;
    @BindView(R.id.tv_housing_allocation_control)
    TextView tvHousingAllocationControl;
    @BindView(R.id.tv_housing_allocation_control_1)
    TextView tvHousingAllocationControl1;

    /**
     * Stays null until onMapReady delivers the map, and iniMapView returns immediately while it is
     * null.
     */
    private GoogleMap mMap;
    private Bundle savedInstanceState;
    /**
     * Works like houseConfigList but holds the views built from houseSelfContainedDictcode.
     */
    private List<HouseConfigView> houseMatingList;

    /**
     * Passes every activity result on to the share SDK so that share flows which return through an
     * activity result can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order of steps matters. The layout must be inflated and bound before getIntentData
     * changes view visibility. The view must be attached before initData sends the request.
     * mapView.onCreate must run before getMapAsync.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Inflates into the base class's content container instead of calling setContentView, so
        // the base title bar and loading view stay in place.
        LayoutInflater.from(HouseInfActivity.this).inflate(R.layout.activity_house_inf, relContent, true);
        ButterKnife.bind(this);
        // Attached before initData so the presenter's reply has a view to deliver to.
        getPresenter().attachView(this);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTitle));
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.colorWhite));
        titleBar.setTitleStr(R.string.property_details);
        // Must come after ButterKnife.bind, because the role-type branch hides and shows bound
        // views.
        getIntentData(getIntent());
        // Turning off vertical scrolling makes the list lay out all of its rows inside the outer
        // ScrollView, which then handles every scroll gesture.
        rcvFaq.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_line_gray_divider);
        itemDecoration.setDrawable(drawable);
        rcvFaq.addItemDecoration(itemDecoration);
        faqAdapter = new FAQAdapter(null);
        rcvFaq.setAdapter(faqAdapter);

        rcvLike.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The spinner keeps its layout space but is not shown.
        spinnerLike.setVisibility(View.INVISIBLE);
        recommendAdapter = new RecommendAdapter(R.layout.item_house_small_img2, null);
        // The same divider decoration object is reused for the recommendation list.
        rcvLike.addItemDecoration(itemDecoration);
        // A tapped recommendation opens another detail screen with that house's id and lease type.
        // A null item sends id -1 and sell state 0.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomePageInfEntity.RecommendHousesBean.RentBean rentBean = (HomePageInfEntity.RecommendHousesBean.RentBean) adapter.getItem(position);
            Intent intent = new Intent(HouseInfActivity.this, HouseInfActivity.class);
            intent.putExtra("houseId", rentBean != null ? rentBean.id : -1);
            intent.putExtra("houseSellState", rentBean != null ? rentBean.leaseType : 0);
            startActivity(intent);
        });
        rcvLike.setAdapter(recommendAdapter);
        initOnClickListener();
        // MapView requires the host to forward each lifecycle call. onCreate must receive the
        // saved state before the map is requested.
        mapView.onCreate(savedInstanceState);
        // The map is delivered asynchronously to onMapReady, possibly after loadDataToView has
        // already run.
        mapView.getMapAsync(this);
        // Starts the detail request once every view and adapter exists.
        initData();
    }

    /**
     * Each lifecycle override forwards its call to the MapView so the map starts, pauses and stops
     * together with the activity.
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        mapView.onStart();
        super.onStart();
    }

    /**
     * Reuses this instance for a new house. The fields are read again, the details are fetched
     * again, and the scroll is reset to the top.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields of the launch path that is taken get overwritten. For example, a
        // deep-link intent leaves houseRoleType, isBargaing and enable as the previous intent set
        // them.
        getIntentData(intent);
        initData();
        // Posted to the view queue so the scroll runs after the current layout pass and not before
        // it.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        });
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    /**
     * Stops the banner's auto-scroll task once the window is gone, so it no longer runs against a
     * detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        imgListView.stopBannerTask();
    }

    @Override
    protected void onDestroy() {
        // Detached so replies that arrive after this are dropped by the presenter's mView check.
        mPresenter.attachView(null);
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Handles two kinds of launch. An ACTION_VIEW intent takes houseSellState and houseId from the
     * URI query, so a query of houseId=42 and houseSellState=1 sets 42 and 1. Any other intent
     * takes all five values from extras, with defaults. It then applies the role-type layout.
     */
    private void getIntentData(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                if (uri.getQueryParameter("houseSellState") != null) {
                    // A value that is not a number is printed and skipped, so houseSellState keeps
                    // whatever it held before.
                    try {
                        houseSellState = Integer.valueOf(uri.getQueryParameter("houseSellState"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (uri.getQueryParameter("houseId") != null) {
                    try {
                        houseId = Integer.valueOf(uri.getQueryParameter("houseId"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // The defaults are -1 for houseId and houseSellState, 0 for the role, false for
            // bargaining and true for enable.
            houseId = intent.getIntExtra("houseId", -1);
            houseSellState = intent.getIntExtra("houseSellState", -1);
            houseRoleType = intent.getIntExtra("houseRoleType", 0);
            isBargaing = intent.getBooleanExtra("isBargaing", false);
            enable = intent.getBooleanExtra("enable", true);
        }
        // Only role type 2 has a case here. It shows the sold-out prompt, and the prompt's left
        // button has no action of its own.
        switch (houseRoleType) {
            case 2:
                PromptDialog dialog2 = new PromptDialog(this, R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        // When onCreate calls this method, entity is still null. A confirm tap
                        // before the details arrive therefore opens nothing.
                        if (entity != null && entity.houses != null) {
                            Intent intent = new Intent(HouseInfActivity.this, HousingShelvesActivity.class);
                            intent.putExtra("houseId", entity.houses.id);
                            startActivity(intent);
                        }
                    }
                };
                dialog2.setLeftBtBg(0);
                dialog2.setRightBtBg(0);
                dialog2.setLeftBtString(R.string.cancel);
                dialog2.setRightBtString(R.string.ok);
                dialog2.setTitle(R.string.hint);
                dialog2.setContentString(R.string.sold_out);
                dialog2.showDialog();
                break;
        }
        // Hides the visitor-only sections and shows the QR code and price editing for roles 1 and
        // 2. loadDataToView later sets these visibilities again based on ownership, so its choice
        // wins once data arrives.
        if (1 == houseRoleType || 2 == houseRoleType) {
            linVisitor.setVisibility(View.GONE);
            rcvLike.setVisibility(View.GONE);
            linQuestions.setVisibility(View.GONE);
            linLike.setVisibility(View.GONE);
            linProcess.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            linQcCode.setVisibility(View.VISIBLE);
            linEditPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading view and requests the details, passing both ids as strings. For example,
     * houseId 42 and sell state -1 become "42" and "-1". The loading view is dismissed at the top
     * of loadDataToView.
     */
    public void initData() {
        loadingView.showLoading();
        ((HouseInfPresenter) mPresenter).getHouseInfData(houseId + "", houseSellState + "");
        setFocusable();
    }

    /**
     * Moves focus to the banner at the top of the page.
     */
    private void setFocusable() {
        imgListView.setFocusable(true);//设置可获得焦点
        imgListView.setFocusableInTouchMode(true);//设置可触摸
        imgListView.requestFocus();//自动获取焦点
    }

    /**
     * Shows at most the first 10 config items and reveals the toggle only when there are more. For
     * example, 14 items show 10 with the toggle visible, and 7 items show all 7 with the toggle
     * hidden. It needs houseConfigList to be non-null.
     */
    private void initGridLayout() {
        if (houseConfigList.size() > 10) {
            tvHousingAllocationControl.setVisibility(View.VISIBLE);
            List<HouseConfigView> houseConfigViews = new ArrayList<>();
            // The first 10 views are copied out of the sublist, so setConfigViewData receives a
            // separate list.
            houseConfigViews.addAll(houseConfigList.subList(0, 10));
            setConfigViewData(houseConfigViews);
        } else {
            tvHousingAllocationControl.setVisibility(View.GONE);
            setConfigViewData(houseConfigList);
        }
    }

    /**
     * Applies the same rule of at most 10 items plus a toggle to houseMatingList and its own grid
     * and toggle.
     */
    private void initGridLayout1() {//房屋配套
        if (houseMatingList.size() > 10) {
            tvHousingAllocationControl1.setVisibility(View.VISIBLE);
            List<HouseConfigView> houseConfigViews = new ArrayList<>();
            houseConfigViews.addAll(houseMatingList.subList(0, 10));
            setConfigViewData1(houseConfigViews);
        } else {
            tvHousingAllocationControl1.setVisibility(View.GONE);
            setConfigViewData1(houseMatingList);
        }
    }

    /**
     * Config ids parsed from the current house's comma-separated code string. They are cleared at
     * the start of every load.
     */
    private List<Integer> houseConfigId = new ArrayList<>();
    private List<Integer> houseMatingId = new ArrayList<>();

    /**
     * Called by the presenter with the loaded details. It ends the loading state first, so a null
     * entity or houses still removes the spinner before the early return. It then fills every
     * section and sets visibility in a fixed order, where later blocks hide what earlier ones
     * showed.
     */
    @Override
    public void loadDataToView(Object obj) {
        loadingView.showContent();
        entity = (HouseDetailedInfEntity) obj;
        if (entity == null || entity.houses == null) {
            return;
        }
        if (isBargaing) {
            btBargaining.setVisibility(View.GONE);
        }
        tvLikeTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvLikeTitle.setText(R.string.recommended);
        // Any sell state other than 0 picks the sales process and buyer FAQ titles.
        tvRentHouseProcessTitle.setText(houseSellState == 0 ? R.string.process_flow_rent : R.string.process_flow_sales);
        tvFaqHouseInfoTitle.setText(houseSellState == 0 ? R.string.common_question : R.string.common_question_buyer);
        if (houseSellState == 1) {
            tvStep4.setText(R.string.buyer_ejari);
            llPayNode.setVisibility(View.GONE);
            llCheckIn.setVisibility(View.GONE);
        } else {
            llHouseState.setVisibility(View.GONE);
        }
        // Draws the marker only if the map has already arrived. Otherwise onMapReady draws it
        // later from entity.
        iniMapView(savedInstanceState, entity);
        Log.e("GG", "HouseDetailedInfEntity = " + entity.toString());
        // Removes null URLs from the entity's own list. The share handler's first-image lookup
        // therefore also sees the cleaned list.
        entity.houseSubImg.removeAll(Collections.singleton(null));
        List<String> imgList = new ArrayList<>();
        for (String s : entity.houseSubImg) {
            imgList.add(s);
        }
        //设置点击监听的回调
        imgListView.setOnClickListener(new BannerView.BannerOnClickListener() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(HouseInfActivity.this, HouseImageListActivity.class);
                intent.putExtra("houseInf", entity.houses);
                startActivity(intent);
            }
        });

        if (!imgList.isEmpty()) {
            imgListView.setVisibility(View.VISIBLE);
            imgListView.setData(imgList);
        } else {
            // INVISIBLE keeps the banner's space in the layout, so the sections below do not move
            // up when there are no images.
            imgListView.setVisibility(View.INVISIBLE);
        }


        // An isFavorite of "0" picks icon_collect2, and a tap then sends "1" to the presenter. Any
        // other value picks icon_collect, and a tap sends "0".
        imgbtCollect.setImageResource("0".equals(entity.houses.isFavorite) ? R.mipmap.icon_collect2 : R.mipmap.icon_collect);
        List<Integer> houseConfigCode = new ArrayList<>();
        // The global dictionary may be missing. The catch then leaves houseConfigCode empty
        // instead of stopping the load.
        try {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean itemsBean : UserConstant.houseDisposalEntity.SYS_HOUSE_CONFIG_DICTCODE.items) {
                houseConfigCode.add(itemsBean.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the previous house's ids, views and toggle first, so a reload through onNewIntent
        // does not show stale config items when the new house has none.
        houseConfigId.clear();
        houseConfigList = null;
        gridlayoutConfig.removeAllViews();
        tvHousingAllocationControl.setVisibility(View.GONE);
        String config = entity.houses.houseConfigDictcode;
        if (config != null && !config.isEmpty()) {
            // Segments are split on commas and empty ones are skipped, so "3,,7" gives ids 3 and
            // 7. A segment that is not a number throws NumberFormatException out of this method.
            String[] houseConfigStr = config.split(",");
            for (String mm : houseConfigStr) {
                if (!mm.isEmpty()) houseConfigId.add(Integer.valueOf(mm));
            }
            // Builds the views from both the full dictionary ids and this house's selected ids.
            houseConfigList = HouseConfigUtil.getHouseConfigViewList(this, houseConfigCode, houseConfigId, false);
            initGridLayout();
        }
        List<Integer> housingAllocationCode = new ArrayList<>();
        try {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean itemsBean : UserConstant.houseDisposalEntity.SYS_HOUSE_SELF_CONTAINED_DICTCODE.items) {
                housingAllocationCode.add(itemsBean.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the facilities grid in the same way as the config grid above, before rebuilding
        // it from houseSelfContainedDictcode.
        houseMatingId.clear();
        houseMatingList = null;
        gridlayoutFormComplete.removeAllViews();
        tvHousingAllocationControl1.setVisibility(View.GONE);
        String trim = entity.houses.houseSelfContainedDictcode;
        if (trim != null && !trim.isEmpty()) {
            String[] housingAllocation = trim.split(",");
            for (String mm : housingAllocation) {
                if (!mm.isEmpty()) houseMatingId.add(Integer.valueOf(mm));
            }
            houseMatingList = HouseConfigUtil.getHouseConfigViewList(this, housingAllocationCode, houseMatingId, false);
            initGridLayout1();
        }
        // Language code "0" picks the cn FAQ list, and any other code picks the en list.
        // lin_questions uses the same choice to send its list to QuestionActivity.
        if (houseSellState == 0) {
            if ("0".equals(UserConstant.curLanguageCode)) {
                faqAdapter.setNewData(entity.faq.hs_app_index_buyer_rent_question_cn.articlesList);
            } else {
                faqAdapter.setNewData(entity.faq.hs_app_index_buyer_rent_question_en.articlesList);
            }
        } else {
            if ("0".equals(UserConstant.curLanguageCode)) {
                faqAdapter.setNewData(entity.faq.hs_app_index_buyer_buy_question_cn.articlesList);
            } else {
                faqAdapter.setNewData(entity.faq.hs_app_index_buyer_buy_question_en.articlesList);
            }
        }

        // A lease type of 0 shows rent recommendations, and any other value shows sale
        // recommendations. A null recommendHouses leaves the list as it was.
        if (entity.recommendHouses != null) {
            if (entity.houses.leaseType == 0) {
                setRecommendData(entity.recommendHouses.rent);
            } else {
                setRecommendData(entity.recommendHouses.sell);
            }
        }
        tvHouseId.setText(entity.houses.houseCode);
        // Rentals add a per-year suffix to the price. For example, a formatPrice of "85,000" shows
        // "85,000AED/" followed by the year string, while a sale shows "85,000AED".
        if (entity.houses.leaseType == 0) {
            rental.setText(entity.houses.formatPrice + "AED/" + getString(R.string.year));
        } else {
            rental.setText(entity.houses.formatPrice + "AED");
        }

        tvTitle.setText(entity.houses.subCommunity + "," + entity.houses.community + "," + entity.houses.city);
        tvBatnroomsNum.setText(entity.houses.bathroomNum + "");
        // A bedroom count of 100 is shown as the studio label. Other counts show the number, with
        // the plural unit only above 1, so 1 shows bedroom and 3 shows bedrooms.
        if (entity.houses.bedroomNum == 100) {
            tvBedroomNum.setText(R.string.studio);
            tvBedroomUnit.setText("Bedroom");
        } else {
            tvBedroomNum.setText(entity.houses.bedroomNum + "");
            tvBedroomUnit.setText(getString(entity.houses.bedroomNum > 1 ? R.string.bedrooms : R.string.bedroom));
        }
        // Only these housing-type codes show the bedroom row and its divider, and every other code
        // hides both. The code is compared as a string, so a null housingTypeDictcode throws here.
        if (entity.houses.housingTypeDictcode.equals("20060") || entity.houses.housingTypeDictcode.equals("20065") ||
                entity.houses.housingTypeDictcode.equals("20070") || entity.houses.housingTypeDictcode.equals("20071")
                || entity.houses.housingTypeDictcode.equals("20072") || entity.houses.housingTypeDictcode.equals("20073")
                || entity.houses.housingTypeDictcode.equals("20053") || entity.houses.housingTypeDictcode.equals("20054")
                || entity.houses.housingTypeDictcode.equals("20055") || entity.houses.housingTypeDictcode.equals("20056")
                || entity.houses.housingTypeDictcode.equals("20057")) {
            linBedroomNum.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            linBedroomNum.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
        tvAddress.setText(entity.houses.address);
        tvBuildingName.setText(entity.houses.buildingName);
        tvBathroomsUnit.setText(getString(entity.houses.bathroomNum > 1 ? R.string.bathrooms : R.string.bathroom));
        tvSize.setText(FormatUtils.INSTANCE.fmtMicrometer(entity.houses.houseAcreage));
        tvPermit.setText(entity.houses.reraPermitNo);
        // Decoration codes "0", "1" and "2" map to furnished, unfurnished and semi-furnished. Any
        // other value leaves the text that was there before.
        if ("0".equals(entity.houses.houseDecorationDictcode)) {
            tvFitment.setText(getString(R.string.have_furniture));
        } else if ("1".equals(entity.houses.houseDecorationDictcode)) {
            tvFitment.setText(getString(R.string.null_furniture));
        } else if ("2".equals(entity.houses.houseDecorationDictcode)) {
            tvFitment.setText(getString(R.string.semi_furnished));
        }
        tvFloor.setText(entity.houses.houseFloor);
        // Sale listings with isPromissoryBuild 0 hide both visit buttons. The same value of 0 also
        // picks the forward-delivery state label below.
        if (entity.houses.leaseType == 1 && entity.houses.isPromissoryBuild == 0) {
            btAppointmentVisit.setVisibility(View.GONE);
            btEditVisit.setVisibility(View.GONE);
        }

        // A house that already has a rent customer name loses the edit-visit button.
        if (!TextUtils.isEmpty(entity.houses.rentCustomerName)) {
            btEditVisit.setVisibility(View.GONE);
        }

        tvHouseState.setText(entity.houses.isPromissoryBuild == 0 ? R.string.forward_housing_delivery : R.string.ready_house);

        // Looks up the housing-type label by comparing the dictionary id as a string, and takes
        // the Chinese or English value by language code. If nothing matches, tvType keeps its
        // previous text.
        if (UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean itemsBean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if (entity.houses.housingTypeDictcode.equals(String.valueOf(itemsBean.id))) {
                    if ("0".equals(UserConstant.curLanguageCode)) {
                        tvType.setText(itemsBean.itemValue);
                    } else {
                        tvType.setText(itemsBean.itemValueEn);
                    }
                }
            }
        }
        if (entity.houses.beginRentDate != null) {
            // Keeps only the text before the first space, which drops any time part that follows
            // the date.
            tvCheckInTime.setText(entity.houses.beginRentDate.split(" ")[0] + "");
        }
        // Parking values 0 to 3 map to "none", "1", "2" and "3+". Any other value leaves the
        // previous text.
        if (entity.houses.parkingSpace==0) {
            tvCarport.setText(getString(R.string.null_m));
        } else if(entity.houses.parkingSpace == 1) {
            tvCarport.setText("1");
        } else if(entity.houses.parkingSpace == 2) {
            tvCarport.setText("2");
        } else if(entity.houses.parkingSpace == 3) {
            tvCarport.setText("3+");
        }

        // Maps payment nodes 1, 2, 3, 4, 6 and 12 to indexes 0 to 5 of pay_nodes2, so payNode 6
        // shows entry 4. Other values leave the text unchanged, and the array needs at least six
        // entries.
        String[] payNode2 = getResources().getStringArray(R.array.pay_nodes2);
        if (entity.houses.payNode == 1) {
            tvPayType.setText(payNode2[0]);
        } else if(entity.houses.payNode == 2) {
            tvPayType.setText(payNode2[1]);
        } else if(entity.houses.payNode == 3) {
            tvPayType.setText(payNode2[2]);
        } else if(entity.houses.payNode == 4) {
            tvPayType.setText(payNode2[3]);
        } else if(entity.houses.payNode == 6) {
            tvPayType.setText(payNode2[4]);
        } else if(entity.houses.payNode == 12) {
            tvPayType.setText(payNode2[5]);
        }

        // The QR image comes from an external QR-code image service. It encodes a backend URL
        // built from the house id and code.
        String sqUrl = "http://api.qrserver.com/v1/create-qr-code/?data="
                + Config.baseip + "/interior/salesman/get/house/key?houseId=" + entity.houses.id
                + "$houseCode=" + entity.houses.houseCode;
        Log.e("GG", "sqUrl = " + sqUrl);
        // Loaded without caching, so each reload fetches the image again.
        ImageLoaderUtil.setImageNotCache(sqUrl, imgQcCode);
        // When the signed-in user owns the listing, the visitor and recommendation parts are
        // hidden and the QR code and price editing are shown. This overrides what getIntentData
        // chose for the role type.
        if (UserConstant.userInfEntity != null && entity.houses.memberId == UserConstant.userInfEntity.id) {
            linVisitor.setVisibility(View.GONE);
            llLikeTitle.setVisibility(View.GONE);
            rcvLike.setVisibility(View.GONE);
            linQcCode.setVisibility(View.VISIBLE);
            linEditPrice.setVisibility(View.VISIBLE);
            // Owners whose house has a key recorded (haveKey other than 0) cannot edit visits.
            if (entity.houses.haveKey != 0) {
                btEditVisit.setVisibility(View.GONE);
            }
            linComplaint.setVisibility(View.GONE);
        } else {
            linVisitor.setVisibility(View.VISIBLE);
            rcvLike.setVisibility(View.VISIBLE);
            linQcCode.setVisibility(View.GONE);
            linEditPrice.setVisibility(View.GONE);
        }
        // The blocks that follow only hide views. Because they run after the ownership branch, a
        // disabled, checked (isCheck 2) or locked (isLock 1) listing loses these actions even for
        // its owner.
        if (!enable) {
            linEditPrice.setVisibility(View.GONE);
            linQcCode.setVisibility(View.GONE);
        }
        if (entity.houses.id != -1 && entity.houses.isCheck == 2) {
            linVisitor.setVisibility(View.GONE);
            linEditPrice.setVisibility(View.GONE);
        }
        if (entity.houses.isLock == 1) {//已锁定
            linVisitor.setVisibility(View.GONE);
            linEditPrice.setVisibility(View.GONE);
        }
    }

    private void iniMapView(Bundle savedInstanceState, HouseDetailedInfEntity entity) {
        // A marker is placed only if onMapReady has already delivered the map. onMapReady calls
        // this method again once the map arrives, so data that arrives first still gets its marker.
        if (mMap == null) return;
        // Coordinates arrive as strings. Empty values skip the marker, and text that is not a
        // number makes Double.valueOf throw.
        if (entity.houses == null ||
                TextUtils.isEmpty(entity.houses.latitude) || TextUtils.isEmpty(entity.houses.longitude))
            return;
        LatLng sydney = new LatLng(Double.valueOf(entity.houses.latitude), Double.valueOf(entity.houses.longitude));
        // Centres the camera at zoom level 17 on the listing.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 17));
        // Clearing before adding keeps one marker when the map is redrawn after a reload or by
        // onMapReady.
        mMap.clear();
        mMap.addMarker(new MarkerOptions()
                .position(sydney)
                .title(entity.houses.address));
    }

    @BindView(R.id.tv_house_id)
    TextView tvHouseId;
    @BindView(R.id.ll_like_title)
    LinearLayout llLikeTitle;

    /**
     * Sends all these views to the single onClick switch below.
     */
    private void initOnClickListener() {
        btAppointmentVisit.setOnClickListener(this);
        btEditPrice.setOnClickListener(this);
        btEditVisit.setOnClickListener(this);
        tvHousingAllocationControl.setOnClickListener(this);
        tvHousingAllocationControl1.setOnClickListener(this);
        tvHousingDescribeControl.setOnClickListener(this);
        linComplaint.setOnClickListener(this);
        imgbtShare.setOnClickListener(this);
        btBargaining.setOnClickListener(this);
        imgbtCollect.setOnClickListener(this);
        btService.setOnClickListener(this);
        llLikeTitle.setOnClickListener(this);
        btAutoAnswer.setOnClickListener(this);
        linShowMore.setOnClickListener(this);
        linQuestions.setOnClickListener(this);
        linLocation.setOnClickListener(this);
    }

    /**
     * Each header toggles its section. isShown is false whenever any ancestor is hidden, so in
     * that case a tap sets the section to VISIBLE.
     */
    @OnClick({R.id.ll_like_title, R.id.tv_faq_house_info_title, R.id.tv_gridlayout_config_title, R.id.tv_gridlayout_form_complete_title, R.id.tv_map_title, R.id.tv_rent_house_process_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_like_title:
                rcvLike.setVisibility(rcvLike.isShown() ? View.GONE : View.VISIBLE);
                linShowMore.setVisibility(View.GONE);
                break;
            case R.id.tv_faq_house_info_title:
                rcvFaq.setVisibility(rcvFaq.isShown() ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_gridlayout_config_title:
                llGridlayoutConfig.setVisibility(llGridlayoutConfig.isShown() ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_gridlayout_form_complete_title:
                llGridlayoutFormComplete.setVisibility(llGridlayoutFormComplete.isShown() ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_map_title:
                mapView.setVisibility(mapView.isShown() ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_rent_house_process_title:
                llRentHouseProcess.setVisibility(llRentHouseProcess.isShown() ? View.GONE : View.VISIBLE);
                break;
        }

    }

    @Override
    protected IPresenter initPresenter() {
        return new HouseInfPresenter(this);
    }

    /**
     * Dispatches every tap registered in initOnClickListener. The login-gated actions check for an
     * empty token and, if it is empty, show a two-button dialog whose confirm opens LoginActivity.
     * Some actions also return early until entity is loaded.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgbt_share:
                if (entity == null || entity.houses == null) {
                    return;
                }
                try {
                    // The share link carries the house id, the sell state and the current language
                    // code.
                    String url = Config.baseShareUrl + "#/wxShare?id=" + houseId
                            + "&houseType=" + houseSellState + "&language=" + UserConstant.curLanguageCode;
                    // With no sub-images the share card uses the app logo resource. Otherwise it
                    // uses the first image URL, with -1 in place of a resource id. Any exception
                    // during sharing is only printed.
                    if (entity.houseSubImg == null || entity.houseSubImg.isEmpty()) {
                        ShareManager.get().shareWeb(HouseInfActivity.this, url, entity.houses.houseName, "Location: " + entity.houses.address, R.mipmap.logo, "", umShareListener);
                    } else {
                        ShareManager.get().shareWeb(HouseInfActivity.this, url, entity.houses.houseName, "Location: " + entity.houses.address, -1, entity.houseSubImg.get(0), umShareListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_appointment_visit:
                if (entity == null || entity.houses == null) {
                    return;
                }
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            Intent intent = new Intent(HouseInfActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                } else {
                    // Sends a different analytics event for rent and for sale before opening the
                    // booking screen.
                    if (houseSellState == 0) {
                        Adjust.trackEvent(new AdjustEvent("kbh66q"));
                    } else {
                        Adjust.trackEvent(new AdjustEvent("pso1gi"));
                    }
                    AppointmentActivity.start(HouseInfActivity.this, entity.houses);
                }
                break;
            case R.id.bt_bargaining:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            Intent intent = new Intent(HouseInfActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                } else {
                    // Here the login check comes before the data check, and missing data shows a
                    // please-wait toast.
                    if (entity == null || entity.houses == null) {
                        ToastUtils.showToast(R.string.loading_waiting);
                        return;
                    }
                    if (houseSellState == 0) {
                        Adjust.trackEvent(new AdjustEvent("ksjtb2"));
                    } else {
                        Adjust.trackEvent(new AdjustEvent("57avpc"));
                    }
                    intent = new Intent(HouseInfActivity.this, BargainChatRoomActivity.class);
                    intent.putExtra("houseInf", entity.houses);
                    startActivity(intent);
                }
                break;
            case R.id.bt_edit_price:
                if (entity == null || entity.houses == null) {
                    return;
                }
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            Intent intent = new Intent(HouseInfActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                } else {
                    ModifyPricePop modifyPricePop = new ModifyPricePop(this) {
                        @Override
                        public void onConfirmClick(String price) {
                            // An empty price does nothing and keeps the popup open. A non-empty
                            // price sends the update, marks the result as modified for the caller
                            // and closes the popup. The result is set without waiting for the
                            // server's reply.
                            if (!price.isEmpty()) {
                                ((HouseInfPresenter) mPresenter).updateHousingRent(entity.houses.id + "", price);
                                Intent intent = new Intent();
                                intent.putExtra("modified", true);
                                HouseInfActivity.this.setResult(Activity.RESULT_OK, intent);
                                dismiss();
                            }
                        }
                    };
                    // The popup opens with the current rent already filled in.
                    modifyPricePop.setEtPrice(entity.houses.houseRent + "");
                    //成交租金不得低于5000元
                    modifyPricePop.setBottomPrice(entity.houses.leaseType == 0 ? 5000 : 10000);
                    modifyPricePop.showPop(linRoot);
                }
                break;
            case R.id.bt_edit_visit:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            Intent intent = new Intent(HouseInfActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                } else {
                    intent = new Intent(this, EditVisitActivity.class);
                    // The edit-visit screen receives the house id as a String extra.
                    intent.putExtra("houseId", houseId + "");
                    startActivity(intent);
                }
                break;
            case R.id.bt_service:
                // Without CALL_PHONE the handler asks for it with request code 1 and stops here.
                // Nothing in this class continues after a grant, so the user has to tap again.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    EasyPermissions.requestPermissions(this, "We need to call, please open the targeting permission.",
                            1, Manifest.permission.CALL_PHONE);
                    return;
                }
                PromptDialog dialog = new PromptDialog(this, R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                        // The phone choice logs an event, closes the dialog and starts a direct
                        // call.
                        Adjust.trackEvent(new AdjustEvent("ejz03h"));
                        cancel();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:+97145550100"));
                        startActivity(intent);
                    }

                    @Override
                    public void onClickRight() {
                        // The online choice opens the chat conversation screen and sends a message
                        // into it.
                        ConversationActivity.show(HouseInfActivity.this);
                        Smooch.getConversation().sendMessage(new Message(""));
                    }
                };
                dialog.setLeftBtString(R.string.telephone_consulting);
                dialog.setRightBtString(R.string.online_consulting);
                dialog.setTitle(R.string.hint);
                dialog.setContentString(R.string.contact_customer_service1);
                dialog.showDialog();
                break;
            case R.id.imgbt_collect:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            Intent intent = new Intent(HouseInfActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                } else {
                    if (entity == null || entity.houses == null) {
                        ToastUtils.showToast(R.string.loading_waiting);
                        return;
                    }
                    // Sends the opposite of the current favorite flag to the presenter. The icon
                    // changes here only when loadDataToView runs again.
                    Adjust.trackEvent(new AdjustEvent("z7jfnq"));
                    ((HouseInfPresenter) mPresenter).addCollection(entity.houses.id + "", entity.houses.leaseType + ""
                            , "0".equals(entity.houses.isFavorite) ? "1" : "0");
                }
                break;
            case R.id.lin_questions:
                if (entity == null || entity.faq == null) {
                    return;
                }
                // Picks the same language and sell-state list that loadDataToView gave the FAQ
                // adapter.
                HomePageInfEntity.HsAppIndexQuestion hsAppIndexQuestion = null;
                if (houseSellState == 0) {
                    hsAppIndexQuestion = "0".equals(UserConstant.curLanguageCode) ? entity.faq.hs_app_index_buyer_rent_question_cn :
                            entity.faq.hs_app_index_buyer_rent_question_en;
                } else {
                    hsAppIndexQuestion = "0".equals(UserConstant.curLanguageCode) ? entity.faq.hs_app_index_buyer_buy_question_cn
                            : entity.faq.hs_app_index_buyer_buy_question_en;
                }
                if (hsAppIndexQuestion == null) {
                    return;
                }
                Intent intent1 = new Intent(this, QuestionActivity.class);
                startActivity(intent1);
                // The event is posted sticky so QuestionActivity still receives it if it registers
                // after this post.
                EventBus.getDefault().postSticky(hsAppIndexQuestion);
                break;
            case R.id.lin_location:
                if (entity == null || entity.houses == null) {
                    return;
                }
                intent = new Intent(this, GoogleMapActivity.class);
                intent.putExtra("latitude", entity.houses.latitude);
                intent.putExtra("longitude", entity.houses.longitude);
                // The map screen's address prefers the building name and falls back to the
                // sub-community.
                if (!TextUtils.isEmpty(entity.houses.buildingName)) {
                    intent.putExtra("address", entity.houses.buildingName);
                } else {
                    intent.putExtra("address", entity.houses.subCommunity);
                }
                intent.putExtra("leaseType", entity.houses.leaseType);
                startActivity(intent);
                break;
            case R.id.lin_show_more:
                if (entity == null || entity.houses == null) {
                    return;
                }
                // Posts position 3 for rentals or 4 for sales, then closes this screen.
                if (entity.houses != null) {
                    if (entity.houses.leaseType == 0) {
                        EventBus.getDefault().post(new SetFragmentPositionEvent(3));
                    } else {
                        EventBus.getDefault().post(new SetFragmentPositionEvent(4));
                    }
                }
                finish();
                break;
            case R.id.lin_complaint:
                intent = new Intent(this, ComplaintHouseActivity.class);
                intent.putExtra("houseId", houseId + "");
                startActivity(intent);
                break;
            case R.id.ll_like_title:
                // Toggles the recommendation list and its show-more link together.
                rcvLike.setVisibility(rcvLike.isShown() ? View.GONE : View.VISIBLE);
                linShowMore.setVisibility(linShowMore.isShown() ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_housing_allocation_control:
                if (houseConfigList == null) {
                    return;
                }
                // Expanding shows every item. Collapsing shows the first 10 again, which this
                // toggle can only do because it is visible only when there are more than 10 items.
                if (isUnfoldsHouseConfig) {
                    setConfigViewData(houseConfigList);
                    tvHousingAllocationControl.setText(R.string.shrink);
                } else {
                    List<HouseConfigView> houseConfigViews = new ArrayList<>();
                    houseConfigViews.addAll(houseConfigList.subList(0, 10));
                    setConfigViewData(houseConfigViews);
                    tvHousingAllocationControl.setText(R.string.unfold);
                }
                isUnfoldsHouseConfig = !isUnfoldsHouseConfig;
                break;
            case R.id.tv_housing_allocation_control_1:
                if (houseMatingList == null) {
                    return;
                }
                if (isUnfoldsMatingConfig) {
                    setConfigViewData1(houseMatingList);
                    tvHousingAllocationControl1.setText(R.string.shrink);
                } else {
                    List<HouseConfigView> houseConfigViews = new ArrayList<>();
                    houseConfigViews.addAll(houseMatingList.subList(0, 10));
                    setConfigViewData1(houseConfigViews);
                    tvHousingAllocationControl1.setText(R.string.unfold);
                }
                isUnfoldsMatingConfig = !isUnfoldsMatingConfig;
                break;
            case R.id.tv_housing_describe_control:
                // Switches the overview between 5 and 10 lines and relabels the control to match.
                if (isUnfoldsHouseDescribe) {
                    tvHousingOverview.setLines(5);
                    tvHousingDescribeControl.setText(R.string.unfold_more);
                } else {
                    tvHousingOverview.setLines(10);
                    tvHousingDescribeControl.setText(R.string.shrink);
                }
                isUnfoldsHouseDescribe = !isUnfoldsHouseDescribe;
                break;
            case R.id.bt_auto_answer:
                if (entity == null || entity.houses == null) {
                    return;
                }
                intent = new Intent(this, AutoAnswerActivity2.class);
                intent.putExtra("leaseType", entity.houses.leaseType);
                intent.putExtra("houseId", entity.houses.id);
                intent.putExtra("beginRentDate", entity.houses.beginRentDate);
                // The price is passed as a String built from houseRent.
                intent.putExtra("price", String.valueOf(entity.houses.houseRent));
                startActivity(intent);
                break;
        }
    }


    /**
     * 设置房间配置
     *
     * @param houseConfigList
     */
    private void setConfigViewData1(List<HouseConfigView> houseConfigList) {  //房屋配套
        try {
            gridlayoutFormComplete.removeAllViews();
            GridLayout.Spec rowSpec1 = GridLayout.spec(
                    GridLayout.UNDEFINED, 1, 0.2f);
            GridLayout.Spec columnSpec1 = GridLayout.spec(
                    GridLayout.UNDEFINED, 1, 0.2f);
            for (int i = 0; i < houseConfigList.size(); i++) {
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(this) / 5;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                gridlayoutFormComplete.addView(houseConfigList.get(i), layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same for the config grid. The collapse and expand toggles call it again with the
     * same view objects, which works because removeAllViews detaches them first.
     */
    private void setConfigViewData(List<HouseConfigView> houseConfigList) {
        try {
            gridlayoutConfig.removeAllViews();
            GridLayout.Spec rowSpec1 = GridLayout.spec(
                    GridLayout.UNDEFINED, 1, 1f);
            GridLayout.Spec columnSpec1 = GridLayout.spec(
                    GridLayout.UNDEFINED, 1, 1f);
            for (int i = 0; i < houseConfigList.size(); i++) {
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(this) / 5;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                gridlayoutConfig.addView(houseConfigList.get(i), layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The share callbacks are empty, so the result of a share does not change this screen.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的监听
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的监听
        }
    };

    /**
     * Replaces the whole recommendation list with the given one.
     */
    private void setRecommendData(List<HomePageInfEntity.RecommendHousesBean.RentBean> recommendHouses) {
        recommendAdapter.setNewData(recommendHouses);
    }

    /**
     * Stores the map and draws the marker at once if the details have already loaded. Without fine
     * or coarse location permission it returns before the zoom buttons and scroll gestures are
     * turned on.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (entity != null) iniMapView(savedInstanceState, entity);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Turns the my-location layer off, even when permission is granted.
        mMap.setMyLocationEnabled(false);
        //显示缩放按钮
        mMap.getUiSettings().setZoomControlsEnabled(true);
        //启用滑动手势
        mMap.getUiSettings().setScrollGesturesEnabled(true);
    }

    private HighLight mHightLight;

    /**
     * Builds an overlay that highlights the collect button, the share button, the title and the
     * given view, each with the info_known tip layout, and shows it right away.
     */
    public void showTipView(View view) {
        mHightLight = new HighLight(this)
                .addHighLight(R.id.imgbt_collect, R.layout.info_known, new OnLeftPosCallback(45), new RectLightShape())
                .addHighLight(R.id.imgbt_share, R.layout.info_known, new OnRightPosCallback(5), new CircleLightShape())
                .addHighLight(R.id.tv_title, R.layout.info_known, new OnTopPosCallback(), new CircleLightShape())
                .addHighLight(view, R.layout.info_known, new OnBottomPosCallback(60), new CircleLightShape());
        mHightLight.show();
    }

    /**
     * Builds a guided overlay that shows one highlight per step. The overlay stays on tap,
     * intercepts its own clicks and is anchored to lin_root. It shows a toast on show, on each
     * step and on removal.
     */
    public void showNextKnownTipView(View view) {
        mHightLight = new HighLight(this)
                .autoRemove(false)//点击后不自动移除
                .intercept(true)//是否拦截HightLightView的事件,false会触发HightLightView的onClick事件
                .enableNext()//开启显示下一个HightLight，直到所有的都显示完毕
                .anchor(findViewById(R.id.lin_root)) // 设置高亮布局的Anchor View
                .addHighLight(R.id.bt_appointment_visit, R.layout.info_known, new OnLeftPosCallback(45), new RectLightShape(0, 0, 15, 0, 0))
                .addHighLight(R.id.bt_appointment_visit, R.layout.info_known, new OnRightPosCallback(5), new BaseLightShape(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {

                    @Override
                    protected void resetRectF4Shape(RectF rectF, float dx, float dy) {
                        rectF.inset(dx, dy);
                    }

                    @Override
                    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
                        Canvas mCanvas = new Canvas(bitmap);
                        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        mPaint.setDither(true);
                        mPaint.setAntiAlias(true);
                        if (blurRadius > 0) {
                            mPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
                        }
                        mCanvas.drawOval(viewPosInfo.rectF, mPaint);
                    }
                })
                .addHighLight(R.id.bt_appointment_visit, R.layout.info_known, new OnTopPosCallback(), new CircleLightShape())
                .addHighLight(view, R.layout.info_known, new OnBottomPosCallback(10), new OvalLightShape(5, 5, 20))
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {
                        Toast.makeText(HouseInfActivity.this, "The HightLight view has been removed", Toast.LENGTH_SHORT).show();
                    }
                })//HightLightView移除时的回调
                .setOnShowCallback(new HighLightInterface.OnShowCallback() {
                    @Override
                    public void onShow(HightLightView hightLightView) {
                        Toast.makeText(HouseInfActivity.this, "The HightLight view has been shown", Toast.LENGTH_SHORT).show();
                    }
                })//HightLightView显示时的回调
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                        Toast.makeText(HouseInfActivity.this, "The HightLight show next TipView，targetViewID:" + (targetView == null ? null : targetView.getId()) +
                                ",tipViewID:" + (tipView == null ? null : tipView.getId()), Toast.LENGTH_SHORT).show();
                    }
                });//显示下一个HightLightView的回调
        mHightLight.show();
    }
}
