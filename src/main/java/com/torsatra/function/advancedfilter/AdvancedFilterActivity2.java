/*
 * Collects property search criteria for one SubscriberEntity taken from the launching Intent, then
 * either hands them back as a filter or saves them as a subscription on the server. onCreate reads
 * the extras, initData builds the selectable lists from the entity's saved values, and the
 * steppers, text watchers, place picker and list clicks all edit that same entity in place. The
 * list button copies the widgets into the entity and returns it through an activity result or a
 * sticky event. The subscribe button also turns empty bounds into -1, joins the selected ids into
 * comma strings and calls the add or edit service. Prices are typed in thousands and stored
 * multiplied by 1000, and 100 in both bedroom bounds marks a studio.
 */
package com.torsatra.function.advancedfilter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.SetFragmentPositionEvent;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.KeyConstant;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.BaseEvent;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.ownerchild.entity.SubscriberEntity;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.ConditionFluisView;
import com.welvono.view.SetNumEditTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * Acts as its own click listener for the two buttons, the position label and the studio icon, and
 * as the listener for the four room steppers, so every widget event ends up in onClick or
 * onSetNumEditTextViewClick.
 */
public class AdvancedFilterActivity2 extends BaseActivity implements View.OnClickListener, SetNumEditTextView.OnSetNumEditTextViewClickListener {
    /**
     * Request code passed to EasyPermissions when the location permissions are missing; the place
     * picker uses its own code, 406, which onActivityResult matches.
     */
    private final static int REQUEST_LOCAL_PERMISSION = 1;

    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.et_price_low)
    EditText etPriceLow;
    @BindView(R.id.et_price_high)
    EditText etPriceHigh;
    /**
     * Unit label above the price fields; initView picks its text from houseType.
     */
    @BindView(R.id.tv_price)
    TextView tvPriceTip;
    @BindView(R.id.et_min_building_area)
    EditText etMinBuildingArea;
    @BindView(R.id.et_max_building_area)
    EditText etMaxBuildingArea;
    @BindView(R.id.tv_most_room)
    TextView tvMostRoom;
    @BindView(R.id.tv_least_room)
    TextView tvLeastRoom;
    @BindView(R.id.tv_bathroom_least)
    TextView tvBathroomLeast;
    @BindView(R.id.tv_bathroom_most)
    TextView tvBathroomMost;
    /**
     * The four steppers hold the bathroom and bedroom ranges; their current numbers feed the
     * labels through resetRoomText and the entity's min and max fields through
     * onSetNumEditTextViewClick.
     */
    @BindView(R.id.set_bathroom_least)
    SetNumEditTextView setBathroomLeast;
    @BindView(R.id.set_bathroom_most)
    SetNumEditTextView setBathroomMost;
    @BindView(R.id.set_room_least)
    SetNumEditTextView setRoomLeast;
    @BindView(R.id.set_room_most)
    SetNumEditTextView setRoomMost;
    @BindView(R.id.bt_add_subscriber)
    Button btAddSubscriber;
    @BindView(R.id.bt_to_list)
    Button btToList;
    @BindView(R.id.condition_housing_characteristics)
    ConditionFluisView conditionHousingCharacteristics;
    @BindView(R.id.condition_fitment)
    ConditionFluisView conditionFitment;
    @BindView(R.id.condition_housing_types)
    ConditionFluisView conditionHousingTypes;
    @BindView(R.id.et_key_word)
    EditText etKeyWord;
    @BindView(R.id.rcv_pay_time)
    RecyclerView rcvPayItem;
    @BindView(R.id.iv_xiaokaijian)
    ImageView ivXiaokaijian;//小开间
    @BindView(R.id.lin_bedroom)
    LinearLayout linBedroom;
    @BindView(R.id.rcv_house_bedrooms)
    RecyclerView rcvHouseBedrooms;
    @BindView(R.id.rcv_house_bathrooms)
    RecyclerView rcvHouseBathrooms;
    @BindView(R.id.lin_position)
    LinearLayout linPosition;
    @BindView(R.id.rcv_house_parking)
    RecyclerView rcvHouseParking;
    @BindView(R.id.rcv_house_type)
    RecyclerView rcvHouseType;
    @BindView(R.id.rcv_house_type2)
    RecyclerView rcvHouseType2;

    /**
     * Stays null when houseType is 1, because initData then hides the payment section instead of
     * building it; the submit paths check for null before reading it.
     */
    private RadioButtonAdapter adapterPayNode;
    /**
     * Two lists over the same housing-type dictionary, split by the standby1 values "0" and "1"; a
     * click in either one clears every choice in the other.
     */
    private RadioButtonAdapter adapterHouseType;
    private RadioButtonAdapter adapterHouseType2;
    /**
     * Bedroom, bathroom and parking choices; on submit each adapter's getSelectedIds string is
     * copied into the entity, replacing what the Intent supplied.
     */
    private RadioButtonAdapter2 adapterHouseBedrooms;
    private RadioButtonAdapter2 adapterHouseBathrooms;
    private RadioButtonAdapter2 adapterHousePaking;
    /**
     * Stays -1 when the Intent lacks the extra; any value other than 1 builds the payment list.
     */
    private int houseType;  //0:出租  1：出售
    /**
     * Kept in step with the entity by setStudioStatus, which writes 100 into both bedroom bounds
     * while this is true.
     */
    private boolean isStudio;//是否是小开间

    /**
     * The criteria object every step shares: read from the Intent, changed in place by widgets and
     * handlers, then sent to the service or returned to the caller.
     */
    private SubscriberEntity entity;
    /**
     * Selects editSubscribe over addSubscribe, and the MainActivity route for the list button.
     */
    private boolean isModify;
    /**
     * When true the list button returns its result with RESULT_OK, and the subscribe button is
     * hidden by initViewData.
     */
    private boolean isMap;//地图搜索

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 406:
                if (resultCode == RESULT_OK) {
                    Place place = PlacePicker.getPlace(data, this);
                    entity.latitude = "" + place.getLatLng().latitude;
                    entity.longitude = "" + place.getLatLng().longitude;
                    entity.address = place.getName().toString();
                    tvPosition.setText(place.getName());
                }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the base class's content container rather than set as the
        // content view, and ButterKnife binds only after it has been attached.
        View override = LayoutInflater.from(this).inflate(R.layout.activity_advanced_filter2, relContent, false);
        relContent.addView(override);
        ButterKnife.bind(this);
        // A missing extra gives -1, which most checks treat like 0 because they only test for 1.
        houseType = getIntent().getIntExtra("houseType", -1);
        entity = getIntent().getParcelableExtra("entity");
        isModify = getIntent().getBooleanExtra("isModify", false);
        isMap = getIntent().getBooleanExtra("isMap", false);

        // Only the coordinates are cleared; the address text stays, and isEmpty counts a non-empty
        // address as a criterion.
        if (isModify) {//编辑时清除经纬度
            entity.latitude = null;
            entity.longitude = null;
        }

        initView();
        if (entity != null) {
            initViewData();
        }
        initData();
        initOnClickListener();
    }

    /**
     * Builds the five option lists from the current entity and wires their click handlers. Each
     * list keeps its own checked flags, which onClick reads back when submitting.
     */
    private void initData() {
        //判断是否是小开间
        if (entity != null) {
            // 100 in both bounds is the studio marker that setStudioStatus writes; any other pair,
            // including -1 for unset, means not a studio.
            if (entity.minBedroom == 100 && entity.maxBedroom == 100) {
                isStudio = true;
            } else {
                isStudio = false;
            }
            setStudioStatus();//设置小开间状态
        }

        rcvHouseType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterHouseType = new RadioButtonAdapter(getHouseTypeData("0"));
        // Toggling an item first clears the other housing-type list, then shows the bedroom
        // section only when nothing is selected or the comma-joined ids contain one of the listed
        // ids. The test is a substring match on the joined string. Hiding the section also clears
        // the bedroom choices and entity.bedrooms, so hidden choices are not submitted.
        adapterHouseType.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!((RadioButtonSectionEntity)adapter.getItem(position)).isHeader){
                    ((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked = !((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked;
                    view.setSelected(((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked);
                    // adapterHouseType2 and adapterHouseBedrooms are assigned further down this
                    // method; the reference works because item clicks can only arrive after
                    // initData has returned.
                    adapterHouseType2.reset();
                    String rentResidenceIds = adapterHouseType.getSelectedIds();
                    if(TextUtils.isEmpty(rentResidenceIds)){
                        //全不选的话显示卧室和浴室
                        linBedroom.setVisibility(View.VISIBLE);
                    }else if(rentResidenceIds.contains("20060") || rentResidenceIds.contains("20065") || rentResidenceIds.contains("20070") || rentResidenceIds.contains("20071") || rentResidenceIds.contains("20072") || rentResidenceIds.contains("20073")){
                        //选住宅的公寓避暑山庄显示卧室
                        linBedroom.setVisibility(View.VISIBLE);
                    }else {
                        //选住宅的，但不是公寓避暑山庄等，区间和浴室不显示
                        linBedroom.setVisibility(View.GONE);
                        adapterHouseBedrooms.reset();
                        entity.bedrooms = "";
                    }
                }

            }
        });
        // Nested scrolling is off so the horizontal list does not take part in nested scrolling
        // with the scrolling page around it.
        rcvHouseType.setNestedScrollingEnabled(false);
        rcvHouseType.setAdapter(adapterHouseType);

        rcvHouseType2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterHouseType2 = new RadioButtonAdapter(getHouseTypeData("1"));
        // Same rule as the first housing-type list with a different id set, again clearing the
        // other list first.
        adapterHouseType2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!((RadioButtonSectionEntity)adapter.getItem(position)).isHeader){
                    ((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked = !((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked;
                    view.setSelected(((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked);

                    adapterHouseType.reset();
                    String rentResidenceIds = adapterHouseType2.getSelectedIds();
                    if(TextUtils.isEmpty(rentResidenceIds)){
                        //全不选的话显示卧室和浴室
                        linBedroom.setVisibility(View.VISIBLE);
                    }else if(rentResidenceIds.contains("20053") || rentResidenceIds.contains("20054")||
                            rentResidenceIds.contains("20055") ||rentResidenceIds.contains("20056") || rentResidenceIds.contains("20057")
                            || rentResidenceIds.contains("20060")){
                        //选住宅的公寓显示卧室和浴室
                        linBedroom.setVisibility(View.VISIBLE);
                    }else {
                        //其他类型不显示卧室
                        linBedroom.setVisibility(View.GONE);
                        adapterHouseBedrooms.reset();
                        entity.bedrooms = "";
                    }
                }

            }
        });
        rcvHouseType2.setNestedScrollingEnabled(false);
        rcvHouseType2.setAdapter(adapterHouseType2);

        rcvHouseBedrooms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterHouseBedrooms = new RadioButtonAdapter2(getBedroomData());
        // The header item is the studio choice from getBedroomData: toggling it also sets isStudio
        // from its new flag and reapplies the studio state to the steppers, while numbered items
        // only toggle their own flag.
        adapterHouseBedrooms.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!((RadioButtonSectionEntity)adapter.getItem(position)).isHeader){
                    ((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked = !((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked;
                    view.setSelected(((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked);

                }else {
                    ((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked = !((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked;
                    view.setSelected(((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked);
                    isStudio = ((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked;
                    setStudioStatus();

                }

            }
        });
        rcvHouseBedrooms.setNestedScrollingEnabled(false);
        rcvHouseBedrooms.setAdapter(adapterHouseBedrooms);

        rcvHouseBathrooms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterHouseBathrooms = new RadioButtonAdapter2(getBathroomData());
        // getBathroomData adds no header, so only the non-header branch can run here.
        adapterHouseBathrooms.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!((RadioButtonSectionEntity)adapter.getItem(position)).isHeader){
                    ((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked = !((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked;
                    view.setSelected(((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked);

                }

            }
        });
        rcvHouseBathrooms.setNestedScrollingEnabled(false);
        rcvHouseBathrooms.setAdapter(adapterHouseBathrooms);

        rcvHouseParking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterHousePaking = new RadioButtonAdapter2(getParkingData());
        // The "none" header and the counts toggle the same way as independent flags, so "none" and
        // a count can be checked at the same time.
        adapterHousePaking.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!((RadioButtonSectionEntity)adapter.getItem(position)).isHeader){
                    ((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked = !((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked;
                    view.setSelected(((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked);

                }else {
                    ((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked = !((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked;
                    view.setSelected(((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked);

                }

            }
        });
        rcvHouseParking.setNestedScrollingEnabled(false);
        rcvHouseParking.setAdapter(adapterHousePaking);

        // houseType 1 has no payment section, so it is hidden and adapterPayNode stays null.
        if (houseType == 1) {
            llPayTime.setVisibility(View.GONE);
        } else {
            rcvPayItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapterPayNode = new RadioButtonAdapter(getPayTime());
            // Payment items have no header and toggle freely; several can be checked at once.
            adapterPayNode.setOnItemClickListener((adapter, view, position) -> {
                ((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked = !((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked;
                view.setSelected(((RadioButtonSectionEntity)adapter.getItem(position)).t.isChecked);
            });
            rcvPayItem.setAdapter(adapterPayNode);
        }

    }



    //停车位
    private List<RadioButtonSectionEntity> getParkingData() {
        String[] strings;
        List<RadioButtonSectionEntity> datas = new ArrayList<>();

        // The two-argument constructor marks this item as a section header, which is how the click
        // handlers tell it apart from the counts.
        RadioButtonSectionEntity sectionEntity = new RadioButtonSectionEntity(true,getString(R.string.none));
        RadioButtonEntity entity = new RadioButtonEntity();
        entity.id = 0;
        entity.title = getString(R.string.none);
        entity.type = 12;// type = 12标识是停车位
        // this.entity is the field; the local RadioButtonEntity shadows its name inside this
        // method.
        if(!TextUtils.isEmpty(this.entity.parkingSpace)){

            entity.isChecked = this.entity.parkingSpace.startsWith("0");
        }
        sectionEntity.t = entity;
        datas.add(sectionEntity);

        if (!TextUtils.isEmpty(this.entity.parkingSpace)) {
            strings = this.entity.parkingSpace.split(",");
        } else {
            strings = null;
        }
        for (int i = 1; i <= 3; i++) {
            entity = new RadioButtonEntity();
            entity.id = i;
            entity.title = i == 3 ? i + "+" : i + "";
            entity.type = 12;// type = 12标识是停车位

            if (strings != null) {
                for (String s : strings) {
                    if (s.equals(i + "")) {
                        entity.isChecked = true;
                        break;
                    }
                }
            } else {
                entity.isChecked = false;
            }
            sectionEntity = new RadioButtonSectionEntity();
            sectionEntity.t = entity;
            datas.add(sectionEntity);
        }
        return datas;
    }

    //获取卧室数据，并选中卧室
    private List<RadioButtonSectionEntity> getBedroomData() {
        String[] strings;
        List<RadioButtonSectionEntity> datas = new ArrayList<>();

        RadioButtonSectionEntity sectionEntity = new RadioButtonSectionEntity(true,getString(R.string.studio));
        RadioButtonEntity entity = new RadioButtonEntity();
        entity.id = 100;
        entity.title = getString(R.string.studio);
        entity.type = 8;// type = 8标识是小开间
        if(!TextUtils.isEmpty(this.entity.bedrooms)){
            entity.isChecked = this.entity.bedrooms.contains("100");
        }
        sectionEntity.t = entity;
        datas.add(sectionEntity);

        if (!TextUtils.isEmpty(this.entity.bedrooms)) {
            strings = this.entity.bedrooms.split(",");
        } else {
            strings = null;
        }
        for (int i = 1; i <= 10; i++) {
            entity = new RadioButtonEntity();
            entity.id = i;
            entity.title = i == 10 ? i + "+" : i + "";
            entity.type = 10;
            if (strings != null) {
                for (String s : strings) {
                    if (s.equals(i + "")) {
                        entity.isChecked = true;
                        break;
                    }
                }
            } else {
                entity.isChecked = false;
            }
            sectionEntity = new RadioButtonSectionEntity();
            sectionEntity.t = entity;
            datas.add(sectionEntity);
        }
        return datas;
    }

    //获取浴室，并选中浴室
    private List<RadioButtonSectionEntity> getBathroomData() {
        String[] strings;
        List<RadioButtonSectionEntity> datas = new ArrayList<>();
        if (!TextUtils.isEmpty(this.entity.bathrooms)) {
            strings = this.entity.bathrooms.split(",");
        } else {
            strings = null;
        }

        RadioButtonEntity entity;
        RadioButtonSectionEntity sectionEntity;
        for (int i = 1; i <= 10; i++) {
            entity = new RadioButtonEntity();
            entity.id = i;
            entity.title = i == 10 ? i + "+" : i + "";
            entity.type = 11;// type = 11标识是浴室

            if (strings != null) {
                for (String s : strings) {
                    if (s.equals(i + "")) {
                        entity.isChecked = true;
                        break;
                    }
                }
            } else {
                entity.isChecked = false;
            }
            sectionEntity = new RadioButtonSectionEntity();
            sectionEntity.t = entity;
            datas.add(sectionEntity);
        }
        return datas;
    }

    /**
     * Pairs each title in the pay_nodes2 array with an id by position: indexes 0 to 5 map to 1, 2,
     * 3, 4, 6 and 12, and entries past the sixth get no id set here. An item starts checked when
     * entity.payNodeList holds an entry with the same id; a saved id 6 checks the fifth title.
     */
    public List<RadioButtonSectionEntity> getPayTime(){
        List<RadioButtonSectionEntity> datas = new ArrayList<>();
        String[] strings = getResources().getStringArray(R.array.pay_nodes2);
        for (int i = 0; i < strings.length; i++) {
            RadioButtonEntity entity = new RadioButtonEntity();
            if (i == 0) {
                entity.id = 1;
            } else if (i == 1) {
                entity.id = 2;
            }else if(i == 2){
                entity.id = 3;
            }else if(i == 3){
                entity.id = 4;
            }else if(i == 4){
                entity.id = 6;
            }else if(i == 5){
                entity.id = 12;
            }
            entity.title = strings[i];
            entity.type = 1;
            if (this.entity != null && this.entity.payNodeList != null) {
                for (RadioButtonEntity item : this.entity.payNodeList) {
                    if (item.id == entity.id) {
                        entity.isChecked = true;
                    }
                }
            }
            RadioButtonSectionEntity sectionEntity = new RadioButtonSectionEntity();
            sectionEntity.t = entity;
            datas.add(sectionEntity);
        }
        return datas;
    }

    //获取房屋类型
    public List<RadioButtonSectionEntity> getHouseTypeData(String standby) {
        List<RadioButtonSectionEntity> datas = new ArrayList<>();
        if (UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {

                if (standby.equals(bean.standby1)) {
                    RadioButtonEntity entity = new RadioButtonEntity();
                    entity.id = bean.id;
                    entity.title = bean.itemName;
                    entity.type = 2;
                    // The language code replaces the itemName set just above: "0" picks itemValue,
                    // any other code itemValueEn.
                    if ("0".equals(UserConstant.curLanguageCode)) {
                        entity.title = bean.itemValue;
                    } else {
                        entity.title = bean.itemValueEn;
                    }
                    // The secondTitle follows standby1, so the "1" list carries the residence
                    // string and the "0" list the commercial one.
                    if ("1".equals(bean.standby1)) {
                        entity.secondTitle = getString(R.string.the_residence);
                    } else {
                        entity.secondTitle = getString(R.string.the_commercial);
                    }

                    if (this.entity != null && this.entity.houseTypeDictcodeList != null) {
                        for (RadioButtonEntity item : this.entity.houseTypeDictcodeList) {
                            if (item.id == entity.id) {
                                entity.isChecked = true;
                            }
                        }
                    }
                    RadioButtonSectionEntity sectionEntity = new RadioButtonSectionEntity();
                    sectionEntity.t = entity;
                    datas.add(sectionEntity);
                }
            }
        }
        return datas;
    }

    /**
     * Fills the text fields from entity; a negative bound means unset and leaves its field blank.
     */
    private void initViewData() {
        Log.e("intent", "entity1 = " + entity);
        if (entity.maxPrice >= 0) {
            // Prices are stored in units and shown in thousands with integer division, so a stored
            // 25500 shows "25", which onClick turns back into 25000.
            etPriceHigh.setText("" + entity.maxPrice / 1000);
        }
        if (entity.minPrice >= 0) {
            etPriceLow.setText("" + entity.minPrice / 1000);
        }

        // A string resource id, so the label follows the app's language.
        btAddSubscriber.setText(isModify ? R.string.edit_subscription : R.string.add_subscription);
        tvPosition.setText(entity.address);

        if (entity.maxHouseArea >= 0) {
            etMaxBuildingArea.setText("" + entity.maxHouseArea);
        }
        if (entity.minHouseArea >= 0) {
            etMinBuildingArea.setText("" + entity.minHouseArea);
        }

        // INVISIBLE keeps the button's space in the layout; from a map search only the list button
        // is available.
        if (isMap) {
            btAddSubscriber.setVisibility(View.INVISIBLE);
        }
    }

    private void initOnClickListener() {
        setBathroomLeast.setOnSetNumEditTextViewClickListener(this);
        setBathroomMost.setOnSetNumEditTextViewClickListener(this);
        setRoomMost.setOnSetNumEditTextViewClickListener(this);
        setRoomLeast.setOnSetNumEditTextViewClickListener(this);
        btAddSubscriber.setOnClickListener(this);
        btToList.setOnClickListener(this);
        tvPosition.setOnClickListener(this);
        ivXiaokaijian.setOnClickListener(this);
        // Price and area fields share a cap of 10000; the last argument only picks the toast text,
        // 0 for price in K and 1 for area in SqFt.
        etPriceHigh.addTextChangedListener(new MyTextWatcher(etPriceHigh, 10000, 0));
        etPriceLow.addTextChangedListener(new MyTextWatcher(etPriceLow, 10000, 0));

        etMaxBuildingArea.addTextChangedListener(new MyTextWatcher(etMaxBuildingArea, 10000, 1));
        etMinBuildingArea.addTextChangedListener(new MyTextWatcher(etMinBuildingArea, 10000, 1));
    }

    /**
     * Sets the title bar's reset button, hides the steppers' center edit boxes, and fills the
     * three ConditionFluisView groups with fixed title arrays and click listeners that do nothing;
     * onRightClick clears those groups with resetView.
     */
    private void initView() {
        titleBar.setRightStr(R.string.reset);
        titleBar.setTitleStr(R.string.advanced_filter2);
        // With the center boxes hidden, the stepper numbers appear only in the separate TextViews
        // that resetRoomText and onSetNumEditTextViewClick fill.
        setRoomLeast.centerEditTextVisible(false);
        setRoomMost.centerEditTextVisible(false);
        setBathroomMost.centerEditTextVisible(false);
        setBathroomLeast.centerEditTextVisible(false);
        String[] titles1 = new String[]{
                getString(R.string.close_the_subway),
                getString(R.string.recent_business_circle),
                getString(R.string.refined_decoration),
                getString(R.string.newest),
                getString(R.string.brand_apartment),
                getString(R.string.veranda)
        };
        String[] titles2 = new String[]{
                getString(R.string.workblank),
                getString(R.string.easy_decoration),
                getString(R.string.medium_decorate),
                getString(R.string.refined_decoration),
                getString(R.string.luxury_decoration),
                getString(R.string.other)
        };
        String[] titles3 = new String[]{
                getString(R.string.common_residence),
                getString(R.string.apartment),
                getString(R.string.villa),
                getString(R.string.bungalow),
                getString(R.string.hotel_apartment),
                getString(R.string.other)
        };
        conditionHousingCharacteristics.setListDataEntityList(titles1);
        conditionHousingCharacteristics.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });

        conditionFitment.setListDataEntityList(titles2);
        conditionFitment.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });

        conditionHousingTypes.setListDataEntityList(titles3);
        conditionHousingTypes.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });

        // houseType 1 shows the price_aed label, every other value price_unit.
        tvPriceTip.setText(houseType == 1 ? R.string.price_aed : R.string.price_unit);
    }

    /**
     * Applies isStudio to the steppers and the entity's room bounds, then refreshes the four
     * labels. In studio mode the steppers are fixed at 0 bedrooms and 1 bathroom, while the entity
     * stores the 100 marker in both bedroom bounds and keeps its own bathroom bounds.
     */
    private void setStudioStatus() {
        if (isStudio) {
            ivXiaokaijian.setImageResource(R.mipmap.xz1);
            setRoomLeast.setFixed(0);
            setRoomMost.setFixed(0);
            setBathroomLeast.setFixed(1);
            setBathroomMost.setFixed(1);
            entity.maxBedroom = 100;
            entity.minBedroom = 100;
        } else {
            ivXiaokaijian.setImageResource(R.mipmap.xz);
            // Leaving studio mode turns the -1 unset value and the 100 marker into 0 before the
            // steppers see them; min 100 and max 100 both become 0, and -1 bathrooms become 0.
            entity.maxBedroom = entity.maxBedroom==-1?0:entity.maxBedroom;
            entity.minBedroom = entity.minBedroom==-1?0:entity.minBedroom;
            entity.maxBathroom = entity.maxBathroom==-1?0:entity.maxBathroom;
            entity.minBathroom = entity.minBathroom==-1?0:entity.minBathroom;

            if(entity.maxBedroom == 100){
                entity.maxBedroom = 0;
            }

            if(entity.minBedroom == 100){
                entity.minBedroom = 0;
            }

            // setView and setCurNum both receive the cleaned values, so the steppers' shown and
            // current numbers agree before resetRoomText reads getCurNum.
            setBathroomLeast.setView(""+entity.minBathroom);
            setBathroomMost.setView(""+entity.maxBathroom);
            setRoomLeast.setView(""+entity.minBedroom);
            setRoomMost.setView(""+entity.maxBedroom);

            setRoomLeast.setCurNum(entity.minBedroom);
            setRoomMost.setCurNum(entity.maxBedroom);
            setBathroomLeast.setCurNum(entity.minBathroom);
            setBathroomMost.setCurNum(entity.maxBathroom);
        }
        resetRoomText();
    }

    /**
     * Rebuilds the four labels from the steppers' current numbers. Bedroom labels use room_units
     * above 1 and room_unit for 0 or 1, so 3 gives "3 " plus room_units; the bathroom ternary
     * names bathroom_unit in both branches.
     */
    private void resetRoomText() {
        tvBathroomLeast.setText(setBathroomLeast.getCurNum() + " " + getString(setBathroomLeast.getCurNum() > 1 ? R.string.bathroom_unit : R.string.bathroom_unit));
        tvBathroomMost.setText(setBathroomMost.getCurNum() + " " + getString(setBathroomMost.getCurNum() > 1 ? R.string.bathroom_unit : R.string.bathroom_unit));
        tvMostRoom.setText(setRoomMost.getCurNum() + " " + getString(setRoomMost.getCurNum() > 1 ? R.string.room_units : R.string.room_unit));
        tvLeastRoom.setText(setRoomLeast.getCurNum() + " " + getString(setRoomLeast.getCurNum() > 1 ? R.string.room_units : R.string.room_unit));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_subscriber:
                // An empty minimum counts as 0 only for this comparison, and an empty maximum skips
                // it. Below, an empty field is stored as -1, not 0.
                Long priceHigh = etPriceHigh.getText().toString().isEmpty() ? 0L : Long.valueOf(etPriceHigh.getText().toString());
                Long priceLow = etPriceLow.getText().toString().isEmpty() ? 0L : Long.valueOf(etPriceLow.getText().toString());
                if (!etPriceHigh.getText().toString().isEmpty() && priceHigh < priceLow) {
                    ToastUtils.showToast("The minimum price is not greater than the maximum price");
                    return;
                }

                // Prices are typed in thousands and stored multiplied by 1000, so "25" becomes
                // 25000; an empty field stores -1, which addSubscribe leaves out and editSubscribe
                // sends as an empty string.
                String minPrice = etPriceLow.getText().toString();
                String maxPrice = etPriceHigh.getText().toString();

                if (TextUtils.isEmpty(minPrice)) {
                    entity.minPrice = -1;
                } else {
                    // The text watcher caps the field at 10000, which keeps the product at most
                    // 10,000,000 and inside int range.
                    entity.minPrice = Integer.parseInt(minPrice) * 1000;
                }

                if (TextUtils.isEmpty(maxPrice)) {
                    entity.maxPrice = -1;   // 默认数据都传-1
                } else {
                    entity.maxPrice = Integer.parseInt(maxPrice) * 1000;
                }

                // The token is read once here for both service calls; the add branch reads it
                // again to decide whether to offer login.
                String token = MySelfInfo.get().getToken();
                // Copies the selected housing types and payment ids into the entity as
                // comma-joined strings, which addSubscribe, editSubscribe and isEmpty then read.
                resetHouseTypeAndPayNode(entity);

                // A room bound of 0 means no limit and becomes -1; the studio marker 100 passes
                // through unchanged.
                if (entity.maxBedroom == 0){
                    entity.maxBedroom = -1;   // 默认数据都传-1
                }

                if (entity.minBedroom == 0){
                    entity.minBedroom = -1;   // 默认数据都传-1
                }

                if (entity.maxBathroom == 0){
                    entity.maxBathroom = -1;   // 默认数据都传-1
                }

                if (entity.minBathroom == 0){
                    entity.minBathroom = -1;   // 默认数据都传-1
                }

                // Selections are read back from the adapters on every submit, so choices hidden
                // and reset by the housing-type handlers are already empty here.
                entity.bathrooms = adapterHouseBathrooms.getSelectedIds();
                entity.bedrooms = adapterHouseBedrooms.getSelectedIds();
                entity.parkingSpace = adapterHousePaking.getSelectedIds();

                // A parse failure in the area fields is caught and only logged, so the entity
                // keeps its earlier area values and the save still goes ahead; the min-over-max
                // check instead returns from onClick without saving.
                try {
                    int minArea = etMinBuildingArea.getText().toString().isEmpty() ? 0 : Integer.valueOf(etMinBuildingArea.getText().toString());
                    int maxArea = etMaxBuildingArea.getText().toString().isEmpty() ? 0 : Integer.valueOf(etMaxBuildingArea.getText().toString());
                    if (!etMaxBuildingArea.getText().toString().isEmpty() && maxArea < minArea) {
                        ToastUtils.showToast("The minimum area is not greater than the maximum area");
                        return;
                    }
                    entity.minHouseArea = minArea;
                    entity.maxHouseArea = maxArea;

                    // A maximum area of 0, which an empty field also gives, means no upper bound
                    // and is stored as -1, as is a minimum of 0. For example, min 500 and max empty
                    // store 500 and -1.
                    if(entity.maxHouseArea == 0){
                        if (entity.minHouseArea == 0) {
                            entity.minHouseArea = -1;
                        }
                        entity.maxHouseArea = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both branches save only when isEmpty is false, so submitting with no criteria
                // does nothing and shows no message.
                if (isModify) {//编辑
                    if (!isEmpty()) {
                        // The subscription id comes from entity.idInfo, and houseType from the
                        // entity rather than the Intent extra.
                        editSubscribe(token, entity.idInfo.id, entity.houseType, entity.longitude, entity.latitude, entity.address, entity.minPrice, entity.maxPrice, entity.minBedroom, entity.maxBedroom, entity.minBathroom, entity.maxBathroom, entity.minHouseArea, entity.maxHouseArea, entity.payNode, entity.housingTypeDictcode,entity.bathrooms,entity.bedrooms,entity.parkingSpace);
                    }

                } else {
                    // Without a token the add path stops and shows a two-button dialog whose
                    // confirm action opens LoginActivity; dismissing it does nothing.
                    if(MySelfInfo.get().getToken().isEmpty()){
                        DialogUtils.INSTANCE.getTwoButtonTipDialog(AdvancedFilterActivity2.this, "", "", "",
                                "", new DialogUtils.DialogOnClickListener() {
                                    @Override
                                    public void onClickSure() {
                                        startActivity(new Intent(AdvancedFilterActivity2.this, LoginActivity.class));
                                    }

                                    @Override
                                    public void onClickDismiss() {
                                    }
                                });
                        return;
                    }
                    if (!isEmpty()) {
                        addSubscribe(token, houseType);
                    }
                }
                break;
            // Returns the criteria as a filter instead of saving them. Unlike the subscribe path,
            // room bounds are left as the steppers set them, with 0 for no limit, and an empty
            // area field stays 0 instead of -1; prices still use -1 and the same scaling by 1000.
            case R.id.bt_to_list:
                Long priceHigh2 = etPriceHigh.getText().toString().isEmpty() ? 0L : Long.valueOf(etPriceHigh.getText().toString());
                Long priceLow2 = etPriceLow.getText().toString().isEmpty() ? 0L : Long.valueOf(etPriceLow.getText().toString());
                if (!etPriceHigh.getText().toString().isEmpty() && priceHigh2 < priceLow2) {
                    ToastUtils.showToast("The minimum price is not greater than the maximum price");
                    return;
                }

                MySelfInfo.get().getToken();
                String position = tvPosition.getText().toString();
                String minPrice2 = etPriceLow.getText() == null ? "" : etPriceLow.getText().toString().trim();
                String maxPrice2 = etPriceHigh.getText() == null ? "" : etPriceHigh.getText().toString().trim();
                String bedroomsLow = tvLeastRoom.getText().toString().split(" ")[0].isEmpty() ? "" : tvLeastRoom.getText().toString().split(" ")[0];
                String bedroomsHigh = tvMostRoom.getText().toString().split(" ")[0].isEmpty() ? "" : tvMostRoom.getText().toString().split(" ")[0];
                String bathroomLow = tvBathroomLeast.getText().toString().split(" ")[0].isEmpty() ? "" : tvBathroomLeast.getText().toString().split(" ")[0];
                String bathroomHigh = tvBathroomMost.getText().toString().split(" ")[0].isEmpty() ? "" : tvBathroomMost.getText().toString().split(" ")[0];

                entity.keyWord = etKeyWord.getText().toString().trim();
                // Only this path writes the keyword and the Intent's houseType into the entity.
                entity.houseType = houseType;
                // The address is taken from the label text, so after a reset it is the empty
                // string rather than a null.
                entity.address = position;

                entity.minPrice = minPrice2.isEmpty() ? -1 : Integer.valueOf(minPrice2) * 1000;
                entity.maxPrice = maxPrice2.isEmpty() ? -1 : Integer.valueOf(maxPrice2) * 1000;

                entity.houseTypeDictcodeList = adapterHouseType.getSelectedList();
                entity.houseTypeDictcodeList.addAll(adapterHouseType2.getSelectedList());
                // When adapterPayNode is null, payNodeList keeps whatever the Intent supplied.
                if (adapterPayNode != null) {
                    entity.payNodeList = adapterPayNode.getSelectedList();
                }
                entity.bathrooms = adapterHouseBathrooms.getSelectedIds();
                entity.bedrooms = adapterHouseBedrooms.getSelectedIds();
                entity.parkingSpace = adapterHousePaking.getSelectedIds();

                try {
                    int minArea = etMinBuildingArea.getText().toString().isEmpty() ? 0 : Integer.valueOf(etMinBuildingArea.getText().toString());
                    int maxArea = etMaxBuildingArea.getText().toString().isEmpty() ? 0 : Integer.valueOf(etMaxBuildingArea.getText().toString());
                    if (!etMaxBuildingArea.getText().toString().isEmpty() && maxArea < minArea) {
                        ToastUtils.showToast("The minimum area is not greater than the maximum area");
                        return;
                    }

                    entity.minHouseArea = minArea;
                    entity.maxHouseArea = maxArea;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Editing opens MainActivity and posts a sticky SetFragmentPositionEvent, position
                // 3 for houseType 0 and 4 otherwise; being sticky, it still reaches a subscriber
                // that registers after MainActivity starts.
                if (isModify) {
                    startActivity(new Intent(this, MainActivity.class));
                    SetFragmentPositionEvent setFragmentPositionEvent = new SetFragmentPositionEvent(houseType == 0 ? 3 : 4);
                    setFragmentPositionEvent.entity = entity;
                    setFragmentPositionEvent.houseType = houseType;
                    EventBus.getDefault().postSticky(setFragmentPositionEvent);
                    finish();
                } else {
                    // A map search returns RESULT_OK, while the home filter returns result code 1,
                    // not RESULT_OK (-1), so its caller has to test for 1.
                    if (isMap) {//地图搜索跳转过来
                        // The original Intent is reused as the result, so its extras such as
                        // houseType and isMap go back together with filtrateEntity.
                        Intent intent = getIntent();
                        intent.putExtra("filtrateEntity", entity);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {//主页筛选
                        Intent intent  = new Intent();
                        intent.putExtra("filtrateEntity", entity);
                        setResult(1, intent);
                        onBackPressed();
                    }
                }
                break;
            case R.id.iv_xiaokaijian:
                isStudio = !isStudio;
                setStudioStatus();
                break;
            case R.id.tv_position:
                // With both location permissions the place picker opens bounded by
                // GetLocationUtil's current bounds, and onActivityResult takes the choice under
                // code 406. Without them this tap only requests the permissions and does not open
                // the picker.
                if (EasyPermissions.hasPermissions(AdvancedFilterActivity2.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    try{
                        GetLocationUtil.getInstance().showLocation();
                        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                        builder.setLatLngBounds(GetLocationUtil.getInstance().getLatLngBounds());
                        startActivityForResult(builder.build(AdvancedFilterActivity2.this), 406);

                    }catch(GooglePlayServicesRepairableException e){
                        e.printStackTrace();
                        ToastUtils.showToast(e.getMessage());
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(e.getMessage());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    EasyPermissions.requestPermissions(AdvancedFilterActivity2.this, "We need to get the location of the listing, please open the targeting permission.", REQUEST_LOCAL_PERMISSION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                }

                break;
        }
    }

    /**
     * True only when every criterion the subscribe path sets is unset: empty location and address,
     * -1 in every numeric bound and empty joined ids. The keyword is not checked, and because the
     * studio marker 100 is not -1, choosing studio alone makes the criteria non-empty.
     */
    private boolean isEmpty() {
        return TextUtils.isEmpty(entity.longitude) && TextUtils.isEmpty(entity.latitude)
                && TextUtils.isEmpty(entity.address) && entity.minPrice == -1 && entity.maxPrice == -1
                && entity.minBedroom == -1 && entity.maxBedroom == -1 && entity.minBathroom == -1
                && entity.maxBathroom == -1 && entity.minHouseArea == -1 && entity.maxHouseArea == -1
                && TextUtils.isEmpty(entity.payNode) && TextUtils.isEmpty(entity.housingTypeDictcode) && TextUtils.isEmpty(entity.bedrooms)
                && TextUtils.isEmpty(entity.bathrooms) &&  TextUtils.isEmpty(entity.parkingSpace) ;
    }

    /**
     * The parameter shadows the field, but onClick passes the field itself, so the lists and the
     * joined strings land on the same object. Ids are joined with commas and the trailing comma
     * dropped, so ids 20060 and 20065 give "20060,20065"; an empty or null list gives null.
     */
    private void resetHouseTypeAndPayNode(SubscriberEntity entity) {
        this.entity.houseTypeDictcodeList = adapterHouseType.getSelectedList();
        this.entity.houseTypeDictcodeList.addAll(adapterHouseType2.getSelectedList());
        if (adapterPayNode != null) {
            this.entity.payNodeList = adapterPayNode.getSelectedList();
        }
        if (this.entity.payNodeList != null && this.entity.payNodeList.size() > 0) {
            StringBuilder sBuilder = new StringBuilder();
            for (RadioButtonEntity entity1 : this.entity.payNodeList) {
                sBuilder.append(entity1.id + ",");
            }
            entity.payNode = sBuilder.substring(0, sBuilder.length() - 1);
        } else {
            entity.payNode = null;
        }

        if (this.entity.houseTypeDictcodeList != null && this.entity.houseTypeDictcodeList.size() > 0) {
            StringBuilder sBuilder = new StringBuilder();
            for (RadioButtonEntity entity1 : this.entity.houseTypeDictcodeList) {
                sBuilder.append(entity1.id + ",");
            }
            entity.housingTypeDictcode = sBuilder.substring(0, sBuilder.length() - 1);
        } else {
            entity.housingTypeDictcode = null;
        }
    }

    /**
     * Builds the request from set criteria only: numbers equal to -1 and empty strings are left
     * out of the map, and city is always put as "Dubai".
     */
    private void addSubscribe(String token, int houseType) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(entity.latitude)) {
            map.put("latitude", entity.latitude);
        }
        if (!TextUtils.isEmpty(entity.longitude)) {
            map.put("longitude", entity.longitude);
        }
        if (!TextUtils.isEmpty(entity.address)) {
            map.put("address", entity.address);
        }
        if (entity.minPrice != -1) {
            map.put("minPrice", entity.minPrice);
        }
        if (entity.maxPrice != -1) {
            map.put("maxPrice", entity.maxPrice);
        }
        if (entity.minBedroom != -1) {
            map.put("minBedroom", entity.minBedroom);
        }
        if (entity.maxBedroom != -1) {
            map.put("maxBedroom", entity.maxBedroom);
        }
        if (entity.minBathroom != -1) {
            map.put("minBathroom", entity.minBathroom);
        }
        if (entity.maxBathroom != -1) {
            map.put("maxBathroom", entity.maxBathroom);
        }
        if (entity.minHouseArea != -1) {
            map.put("minHouseArea", entity.minHouseArea);
        }
        if (entity.maxHouseArea != -1) {
            map.put("maxHouseArea", entity.maxHouseArea);
        }
        if (!TextUtils.isEmpty(entity.payNode)) {
            map.put("payNode", entity.payNode);
        }
        if (!TextUtils.isEmpty(entity.housingTypeDictcode)) {
            map.put("housingTypeDictcode", entity.housingTypeDictcode);
        }
        map.put("city", "Dubai");
        if (!TextUtils.isEmpty(entity.bathrooms)) {
            map.put("bathrooms", entity.bathrooms);
        }
        if (!TextUtils.isEmpty(entity.bedrooms)) {
            map.put("bedrooms", entity.bedrooms);
        }
        if (!TextUtils.isEmpty(entity.parkingSpace)) {
            map.put("parkingSpace", entity.parkingSpace);
        }
        // On success a missing token shows the login dialog and keeps this screen; otherwise
        // BaseOwnerFragmentActivity opens with BEAN_CODE 2 and the same houseType, and this screen
        // finishes. Failures show the server message, and token expiry is not handled here.
        RetrofitHelper.getInstance().getService(Service.class)
                .addSubscribe(token, houseType, map)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {

                        if(MySelfInfo.get().getToken().isEmpty()){
                            DialogUtils.INSTANCE.getTwoButtonTipDialog(AdvancedFilterActivity2.this, "", "", "",
                                    "", new DialogUtils.DialogOnClickListener() {
                                        @Override
                                        public void onClickSure() {
                                            startActivity(new Intent(AdvancedFilterActivity2.this, LoginActivity.class));
                                        }

                                        @Override
                                        public void onClickDismiss() {
                                        }
                                    });
                            return;
                        }

                        Intent intent = new Intent(AdvancedFilterActivity2.this, BaseOwnerFragmentActivity.class);
                        intent.putExtra(KeyConstant.BEAN_CODE, 2);
                        intent.putExtra("houseType", houseType);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object obj) {

    }

    @Override
    public void onRightClick() {
        entity.latitude = null;
        entity.longitude = null;
        entity.address = "";

        tvPosition.setText("");
        // Clearing a field runs MyTextWatcher on empty text, which it leaves alone because it only
        // acts on two or more characters.
        etPriceHigh.setText("");
        etPriceLow.setText("");
        etMaxBuildingArea.setText("");
        etMinBuildingArea.setText("");
        entity.minBedroom = 0;
        entity.maxBedroom = 0;
        entity.minBathroom = 0;
        entity.maxBathroom = 0;
        isStudio = false;
        setStudioStatus();
        setBathroomLeast.resetView();
        setBathroomMost.resetView();
        setRoomLeast.resetView();
        setRoomMost.resetView();
        // The labels are set to "0" with the singular unit strings after the steppers are reset.
        tvLeastRoom.setText("0" + " " + getString(R.string.room_unit));
        tvMostRoom.setText("0" + " " + getString(R.string.room_unit));
        tvBathroomLeast.setText("0" + " " + getString(R.string.bathroom_unit));
        tvBathroomMost.setText("0" + " " + getString(R.string.bathroom_unit));

        conditionHousingCharacteristics.resetView();
        conditionFitment.resetView();
        conditionHousingTypes.resetView();
        adapterHouseType.reset();
        adapterHouseType2.reset();
        // adapterPayNode was built for any houseType other than 1; this reset runs only for
        // houseType 0.
        if(houseType == 0){
            adapterPayNode.reset();
        }
        adapterHouseBathrooms.reset();
        adapterHouseBedrooms.reset();
        adapterHousePaking.reset();

    }

    @Override
    public void onSetNumEditTextViewClick(View view, int num) {
        switch (view.getId()) {
            case R.id.set_bathroom_least:
                tvBathroomLeast.setText(num + " " + getResources().getString(R.string.bathroom_unit));
                entity.minBathroom = num;
                if (setBathroomMost.getCurNum() < num) {
                    setBathroomMost.setCurNum(num);
                    entity.maxBathroom = num;
                    tvBathroomMost.setText(num + " " + getResources().getString(R.string.bathroom_unit));
                }
                break;
            case R.id.set_bathroom_most:
                tvBathroomMost.setText(num + " " + getResources().getString(R.string.bathroom_unit));
                entity.maxBathroom = num;
                if (num < setBathroomLeast.getCurNum()) {
                    setBathroomLeast.setCurNum(num);
                    tvBathroomLeast.setText(num + " " + getResources().getString(R.string.bathroom_unit));
                    entity.minBathroom = num;
                }
                break;
            case R.id.set_room_least:
                tvLeastRoom.setText(num + " " + getResources().getString(R.string.room_unit));
                entity.minBedroom = num;
                if (setRoomMost.getCurNum() < num) {
                    setRoomMost.setCurNum(setRoomLeast.getCurNum());
                    tvMostRoom.setText(num + " " + getResources().getString(R.string.room_unit));
                    entity.maxBedroom = setRoomLeast.getCurNum();
                }
                break;
            case R.id.set_room_most:
                tvMostRoom.setText(num + " " + getResources().getString(R.string.room_unit));
                entity.maxBedroom = num;
                if (num < setRoomLeast.getCurNum()) {
                    setRoomLeast.setCurNum(num);
                    tvLeastRoom.setText(num + " " + getResources().getString(R.string.room_unit));
                    entity.minBedroom = num;
                }
                break;
        }
    }

    /**
     * Turns -1 prices and areas into empty strings, while room bounds go out as ints, -1 included,
     * and city is fixed to "Dubai". Success shows a toast, posts a BaseEvent carrying 2L on the
     * event bus and goes back; failure shows the server message.
     */
    private void editSubscribe(String token, long id, int houseType, String longitude, String latitude, String address, int minPrice, int maxPrice, int bedroomLeast, int bedroomMost, int bathroomLeast, int bathroomMost, int minBuildingArea, int maxBuildingArea, String payTime, String houseRequirement,String bathrooms,String bedrooms,String parkingSpace) {
        //建筑面积
        String minBuildingAreaStr;
        String maxBuildingAreaStr;

        String minPriceStr;
        String maxPriceStr;

        // -1 is the unset marker written by onClick; any other value, 0 included, is sent as its
        // decimal text.
        if (minPrice == -1) {
            minPriceStr = "";
        } else {
            minPriceStr = "" + minPrice;
        }

        if (maxPrice == -1) {
            maxPriceStr = "";
        } else {
            maxPriceStr = "" + maxPrice;
        }

        if (minBuildingArea == -1) {
            minBuildingAreaStr = "";
        } else {
            minBuildingAreaStr = "" + minBuildingArea;
        }

        if (maxBuildingArea == -1) {
            maxBuildingAreaStr = "";
        } else {
            maxBuildingAreaStr = "" + maxBuildingArea;
        }

        RetrofitHelper.getInstance().getService(Service.class)
                .editSubscribe(token, id, houseType, longitude, latitude, address, minPriceStr, maxPriceStr, bedroomLeast, bedroomMost, bathroomLeast, bathroomMost, minBuildingAreaStr, maxBuildingAreaStr, payTime, houseRequirement, "Dubai",bathrooms,bedrooms,parkingSpace)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        ToastUtils.showToast(R.string.edit_subscribe_success);
                        EventBusUtil.post(new BaseEvent<>(2L));
                        AdvancedFilterActivity2.this.onBackPressed();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * Keeps a numeric field within max by dropping one leading zero and replacing anything above
     * max with max. Price and area both pass 10000, and a price of 10000 is later stored as
     * 10,000,000.
     */
    public class MyTextWatcher implements TextWatcher {

        private EditText editText;
        private int max;
        /**
         * Chooses only the toast text: 0 for price in K, 1 for area in SqFt.
         */
        private int type;

        public MyTextWatcher(EditText editText, int max, int type) {
            this.editText = editText;
            this.max = max;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Single characters, a lone "0" included, are left as typed.
            if (editable.length() > 1) {//当输入的数字小于10，不需要做任何改变
                // s is read before the deletion, so it still holds the zero; deleting runs this
                // watcher again on the shorter text before this call continues with the old s,
                // whose leading zero parseInt ignores.
                String s = editText.getText().toString();
                if (s.startsWith("0")) {//当大于10的数字以0开头的时候，去掉0
                    editable.delete(0, 1);
                }

                // setText runs the watcher again with max itself, so typing "12000" leaves
                // "10000", which is not above max and stops there; the cursor then moves to the
                // end.
                if (Integer.parseInt(s) > max) {
                    editText.setText("" + max);
                    editText.setSelection(editText.length());
                    if (type == 0) { //判断是价格还是面积
                        ToastUtils.showToast(getResources().getString(R.string.input_heigh_price_text) + max + "K");
                    } else if (type == 1) {
                        ToastUtils.showToast(getString(R.string.max_area_text) + max + "SqFt");
                    }

                }
            }
        }
    }
}
