/*
 * Collects a property listing from an owner or an agent, for rent or for sale, and submits it
 * through SelfPresenter. onCreate reads the role and contact phone from the Intent, shows the
 * sections that fit that role and listing type, builds one horizontal image list per document
 * kind, and fills two grids of config views from the shared dictionary in UserConstant. Picker
 * labels are filled by the presenter through setTextViewStr, while photos, place picks and the
 * house-state page all return through onActivityResult and are told apart by request code. On
 * submit, checkSubimtInf validates the form for the current role and type, then sumbitPageData
 * copies every field into one HousingResourceEntity, groups the image lists by document code and
 * hands both to the presenter, which opens a success page when it reports back.
 */
package com.torsatra.function.completehouseinf.ui;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.ConfigParameters;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.FileEvent;
import com.torsatra.function.completehouseinf.contract.SelfContract;
import com.torsatra.function.completehouseinf.help.HousingResourceEntity;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.completehouseinf.presenter.SelfPresenter;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.HouseConfigUtil;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.HouseConfigView;
import com.torsatra.view.MyDelImageButton;
import com.welvono.Activity.CityLinkageFragment;
import com.welvono.Activity.help.CityEntity;
import com.welvono.until.FileUtil;
import com.welvono.view.GetImgWayPop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc 业主、代理人完善房源信息
 */
public class CompleteHouseInfBySelfActivity extends BaseActivity implements View.OnClickListener, SelfContract.View {

    public static final int M_HAVE = 0;
    public static final int M_NULL_ = 1;
    private static final int REQUEST_LOCAL_PERMISSION = 1;

    @BindView(R.id.scroll_view_root)
    ScrollView scrollViewRoot;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @BindView(R.id.et_room_doorplates)
    EditText etRoomDoorplates;
    @BindView(R.id.et_house_number)
    EditText etHouseNumber;
    @BindView(R.id.tv_housing_area)
    TextView tvHousingArea;
    @BindView(R.id.et_area)
    EditText etArea;

    @BindView(R.id.et_rent_year)
    EditText etRentYear;
    @BindView(R.id.et_low_rent_year)
    EditText etLowRentYear;
    @BindView(R.id.tv_carport)
    TextView tvCarport;
    @BindView(R.id.et_house_type)
    EditText etHouseType;
    @BindView(R.id.tv_bathroom_number)
    TextView tvBathroomNumber;
    @BindView(R.id.tv_house_state)
    TextView tvHouseState;
    @BindView(R.id.rel_house_state)
    public RelativeLayout relHouseState;
    @BindView(R.id.rel_housing_resource_state)
    RelativeLayout relHousingResourceState;
    @BindView(R.id.rel_house_loan)
    RelativeLayout relHouseLoan;
    @BindView(R.id.rel_start_rent)
    RelativeLayout relStartRent;
    @BindView(R.id.rel_pay_node)
    RelativeLayout relPayNode;
    @BindView(R.id.tv_house_types)
    TextView tvHouseTypes;
    @BindView(R.id.et_building_name)
    EditText etBuildingName;

    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_house_position)
    TextView tvHousePosition;
    @BindView(R.id.imgbt_house_position)
    ImageButton imgbtHousePosition;
    //底部
    @BindView(R.id.lin_compelete_attorney)
    LinearLayout linCompeleteAttorney;
    @BindView(R.id.lin_floorplan)
    LinearLayout linFloorplan;
    @BindView(R.id.lin_house_passport)
    LinearLayout linHousePassport;
    @BindView(R.id.lin_house_deed)
    LinearLayout linHouseDeed;
    @BindView(R.id.lin_poa)
    LinearLayout linPoa;
    @BindView(R.id.lin_froma)
    LinearLayout linFroma;
    @BindView(R.id.lin_authorized_passport)
    LinearLayout linAuthorizedPassport;
    @BindView(R.id.lin_client_visa)
    LinearLayout linClientVisa;
    @BindView(R.id.lin_authorized_passport_id)
    LinearLayout linAuthorizedPassportId;
    @BindView(R.id.recy_authorized_passport)
    RecyclerView recyAuthorizedPassport;
    @BindView(R.id.recy_client_visa)
    RecyclerView recyClientVisa;
    @BindView(R.id.recy_client_id_card)
    RecyclerView recyClientIdCard;
    @BindView(R.id.recy_when_entrusted)
    RecyclerView recyWhenEntrusted;

    @BindView(R.id.lin_rent)
    LinearLayout linRent;
    @BindView(R.id.lin_sell)
    LinearLayout linSell;
    @BindView(R.id.img_rent)
    ImageView imgRent;
    @BindView(R.id.img_sell)
    ImageView imgSell;
    @BindView(R.id.tv_title_price)
    TextView tvTitlePrice;
    @BindView(R.id.tv_expect_rent_sell)
    TextView tvExpectRentSell;
    @BindView(R.id.tv_low_rent_sell)
    TextView tvLowRentSell;
    @BindView(R.id.tv_unit_expect)
    TextView tvUnitExpect;
    @BindView(R.id.tv_unit_low)
    TextView tvUnitLow;
    @BindView(R.id.tv_type_condition)
    TextView tvHouseType;
    @BindView(R.id.recy_upload_floorplan)
    RecyclerView recyUploadFloorplan;
    @BindView(R.id.et_e_mail)
    EditText etEMail;
    @BindView(R.id.et_facebook)
    EditText etFacebook;
    @BindView(R.id.et_twitter)
    EditText etTwitter;
    @BindView(R.id.et_instagram)
    EditText etInstagram;
    @BindView(R.id.et_house_position)
    TextView etHousePosition;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    @BindView(R.id.tv_housing_resource_state)
    TextView tvHousingResourceState;

    @BindView(R.id.btn_test)
    Button btnTest;

    @BindView(R.id.tv_fitment_state)
    TextView tvFitmentState;

    @BindView(R.id.tv_of_the_time)
    TextView tvOfTheTime;

    /**
     * Intent extra key for the role. getIntentData reads it with -1 as the default, and -1 matches
     * neither TYPE_ROLE_PRO nor TYPE_ROLE_POA: intView then takes the agent layout, and
     * checkSubimtInf runs no field checks at all.
     */
    public static final String TYPE_ROLE = "typeRole";

    @BindView(R.id.tv_house_loan)
    TextView tvHouseLoan;

    //房源类型 0 出租 ,1 出售
    public static final int TYPE_RENT = 0;
    public static final int TYPE_SELL = 1;

    //房源角色 0 房东 1 中介
    public static final int TYPE_ROLE_PRO = 0;
    public static final int TYPE_ROLE_POA = 1;

    @BindView(R.id.gridlayout_config)
    GridLayout gridlayoutConfig;

    @BindView(R.id.gridlayout_form_complete)
    GridLayout gridlayoutFormComplete;

    /**
     * Each document list starts null and is replaced in greatAdapter by a new list holding one
     * placeholder entry (type -1, no file). New pictures are inserted in front of that
     * placeholder, so the placeholder stays last until the list is full.
     */
    List<UploadFileEntity> houseDeedList; //房产证
    ImgRecyclerViewAdapter houseDeedAdapter;
    @BindView(R.id.recy_house_deed)
    RecyclerView recyHouseDeed;
    /**
     * Buttons 1 and 3 open the picker with code 15 and buttons 2 and 4 with code 16.
     * onActivityResult adds both results to houseDeedList tagged 15, so the second code only tells
     * the requests apart. The list holds at most three pictures.
     */
    @BindView(R.id.imgbt_house_deed_1)
    ImageButton imgbtHouseDeed1;
    @BindView(R.id.imgbt_house_deed_2)
    ImageButton imgbtHouseDeed2;
    @BindView(R.id.imgbt_house_deed_3)
    MyDelImageButton imgbtHouseDeed3;
    @BindView(R.id.imgbt_house_deed_4)
    MyDelImageButton imgbtHouseDeed4;

    /**
     * Passport pictures use codes 11 and 12 (camera 110 and 120). The list holds at most three
     * files and is sent under key 11.
     */
    List<UploadFileEntity> housePassportList; // 房东护照
    ImgRecyclerViewAdapter housePassportAdapter;
    @BindView(R.id.recy_imgbt_passport)
    RecyclerView recyImgbtPassport;
    @BindView(R.id.imgbt_passport_1)
    ImageButton imgbtPassport1;
    @BindView(R.id.imgbt_passport_2)
    ImageButton imgbtPassport2;
    @BindView(R.id.imgbt_passport_3)
    MyDelImageButton imgbtPassport3;
    @BindView(R.id.imgbt_passport_4)
    MyDelImageButton imgbtPassport4;

    /**
     * Uses codes 13 and 14, holds up to ten pictures and is sent under key 13. Agent listings must
     * have at least one picture here.
     */
    List<UploadFileEntity> poaList; //房源诚信保证诺函
    ImgRecyclerViewAdapter poaAdapter;
    @BindView(R.id.recy_upload_poa)
    RecyclerView recyUploadPoa;
    @BindView(R.id.imgbt_upload_poa_1)
    ImageButton imgbtUploadPoa1;
    @BindView(R.id.imgbt_upload_poa_2)
    ImageButton imgbtUploadPoa2;
    @BindView(R.id.imgbt_upload_poa_3)
    MyDelImageButton imgbtUploadPoa3;
    @BindView(R.id.imgbt_upload_poa_4)
    MyDelImageButton imgbtUploadPoa4;

    /**
     * Uses codes 27 and 28 and holds at most two pictures. No branch of checkSubimtInf requires a
     * picture here.
     */
    List<UploadFileEntity> fromaList; //表单
    ImgRecyclerViewAdapter fromaAdapter;
    @BindView(R.id.recy_upload_froma)
    RecyclerView recyUploadFroma;
    @BindView(R.id.imgbt_upload_froma_1)
    ImageButton imgbtUploadFroma1;
    @BindView(R.id.imgbt_upload_froma_2)
    ImageButton imgbtUploadFroma2;
    @BindView(R.id.imgbt_upload_froma_3)
    MyDelImageButton imgbtUploadFroma3;
    @BindView(R.id.imgbt_upload_froma_4)
    MyDelImageButton imgbtUploadFroma4;

    /**
     * Uses codes 17 and 18, holds up to three pictures and is required for both agent listing
     * types.
     */
    List<UploadFileEntity> authorizedPassportList; //代理人护照
    ImgRecyclerViewAdapter authorizedPassportAdapter;
    @BindView(R.id.imgbt_authorized_passport_1)
    ImageButton imgbtAuthorizedPassport1;
    @BindView(R.id.imgbt_authorized_passport_2)
    ImageButton imgbtAuthorizedPassport2;
    @BindView(R.id.imgbt_authorized_passport_3)
    MyDelImageButton imgbtAuthorizedPassport3;
    @BindView(R.id.imgbt_authorized_passport_4)
    MyDelImageButton imgbtAuthorizedPassport4;

    /**
     * Uses codes 19 and 20, holds up to three pictures and is required for both agent listing
     * types.
     */
    List<UploadFileEntity> clientVisaList; //委托人Visa
    ImgRecyclerViewAdapter clientVisaAdapter;
    @BindView(R.id.imgbt_client_visa_1)
    ImageButton imgbtClientVisa1;
    @BindView(R.id.imgbt_client_visa_2)
    ImageButton imgbtClientVisa2;
    @BindView(R.id.imgbt_client_visa_3)
    MyDelImageButton imgbtClientVisa3;
    @BindView(R.id.imgbt_client_visa_4)
    MyDelImageButton imgbtClientVisa4;

    /**
     * Uses codes 21 and 22 and holds up to four pictures. It is the largest of the required agent
     * document lists.
     */
    List<UploadFileEntity> clientIdCardList; //委托人IdCard
    ImgRecyclerViewAdapter clientIdCardAdapter;
    @BindView(R.id.imgbt_the_client_id_card_1)
    ImageButton imgbtTheClientIdCard1;
    @BindView(R.id.imgbt_the_client_id_card_2)
    ImageButton imgbtTheClientIdCard2;
    @BindView(R.id.imgbt_the_client_id_card_3)
    MyDelImageButton imgbtTheClientIdCard3;
    @BindView(R.id.imgbt_the_client_id_card_4)
    MyDelImageButton imgbtTheClientIdCard4;

    /**
     * Uses codes 23 and 24 and holds up to two pictures. intView hides this section in every role
     * and type.
     */
    List<UploadFileEntity> compeleteAttorneyList; //完整的授权书
    ImgRecyclerViewAdapter compeleteAttorneyAdapter;
    @BindView(R.id.imgbt_when_entrusted_1)
    ImageButton imgbtWhenEntrusted1;
    @BindView(R.id.imgbt_when_entrusted_2)
    ImageButton imgbtWhenEntrusted2;
    @BindView(R.id.imgbt_when_entrusted_3)
    MyDelImageButton imgbtWhenEntrusted3;
    @BindView(R.id.imgbt_when_entrusted_4)
    MyDelImageButton imgbtWhenEntrusted4;

    /**
     * Only two buttons feed this list, with codes 29 and 30. It holds up to ten pictures and is
     * shown only for sales.
     */
    List<UploadFileEntity> uploadFloorplanList; //房产平面图
    ImgRecyclerViewAdapter uploadFloorplanAdapter;
    @BindView(R.id.imgbt_upload_floorplan_1)
    ImageButton imgbtUploadFloorplan1;
    @BindView(R.id.imgbt_upload_floorplan_2)
    ImageButton imgbtUploadFloorplan2;

    /**
     * Area code and phone come from the launching Intent and are copied unchanged into the entity
     * on submit. Each is null when the extra is missing.
     */
    private String areaCode;
    private String phone;
    private int roleType;

    /**
     * These public selection fields are read in sumbitPageData. Apart from houseState,
     * houseingResource and haveKey, this class never assigns them. Each int is sent through + "",
     * so a field that was never set goes out as "0".
     */
    public int carSpace;
    /**
     * When this stays null, sumbitPageData leaves housingTypeDictcode unset on the entity.
     */
    public HouseDisposalEntity.HouseConfig.HouseConfigItemsBean housingTypeItemsBean;
    public int bathroomNum;
    /**
     * Set by disposePassBackData. At submit, values 0, 1 and 2 become dictionary codes, while 3
     * only changes the label.
     */
    public int houseState;
    public int houseDecorationItemsBean;
    /**
     * lin_rent resets this to 1 and lin_sell to 0. It is sent as isPromissoryBuild.
     */
    public int houseingResource = 1; //准有证 0 1
    public int houseLoan;
    public int payNode;
    public int houseTypeItemsBean;
    /**
     * Read only by the sale branches of checkSubimtInf. In those branches the house state becomes
     * mandatory only while this flag is true.
     */
    public boolean isExistingHome;
    /**
     * Filled by disposePassBackData from the comma-separated paths the house-state page returns,
     * each entry tagged 31. It is sent under key 31 and, unlike the document lists, never holds a
     * placeholder.
     */
    List<UploadFileEntity> houseRentContractList = new ArrayList<>(); //房产租约合同

    public String completionDate;
    public int haveKey;  //是否有钥匙
    public String appointmentTime;
    public String advanceDay;

    public String renterName;
    public String renterPhone;
    private int accreditPlatform;
    public String leaseContractImgUrl;
    /**
     * The same HouseConfigView objects shown in gridlayoutConfig are passed to
     * submitHousingResource. The tv_show toggle rebuilds this list in place.
     */
    private List<HouseConfigView> houseConfigList = new ArrayList<>(); //配置集合
    private List<HouseConfigView> supportingFacilityList = new ArrayList<>(); //配套设施集合

    /**
     * Toggled by lin_rent and lin_sell. It drives which sections intView shows, which checks
     * checkSubimtInf applies and the leaseType value that is sent.
     */
    private int curType = TYPE_RENT;
    /**
     * A single instance shared by the whole page. The city picker and the place picker write
     * location fields into it before submit, and sumbitPageData fills in the rest.
     */
    private HousingResourceEntity entity = new HousingResourceEntity();


    /**
     * Keyed by each section's odd request code plus 31. On every submit, put replaces the previous
     * entry for each key instead of adding to it.
     */
    private Map<Integer, List<UploadFileEntity>> uploadFileEntities =
            new HashMap<>();

    /**
     * Config ids in dictionary order. The collapsed grid shows only the first eight.
     */
    private List<Integer> houseConfigId = new ArrayList<>(); //房源配置项

    private List<Integer> supportingFacility = new ArrayList<>(); //配套设施

    /**
     * Target file for a camera shot. It is set just before the camera opens, or replaced by a
     * FileEvent, and onActivityResult reads it for request codes of 100 and above.
     */
    private File fileTemp; //上传的图片文件

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into relContent with attachToRoot false and then added
        // explicitly. ButterKnife.bind has to follow this step, so that every @BindView field
        // exists before the init steps run.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_compelete_house_self2, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        getPresenter().attachView(this);
        // Registration is needed for onTakePhotoEvent and is paired with the unregister call in
        // onDestroy.
        EventBusUtil.register(this);
        titleBar.setTitleStr(R.string.improve_housing_inf);
        // getIntentData runs before intView because intView branches on roleType. initAdapter has
        // to run before any result arrives, because onActivityResult and checkSubimtInf use the
        // lists it creates.
        getIntentData();
        intView();
        initAdapter();
        initData();
        initOnClickListen();
    }

    /**
     * Each call builds the placeholder list and adapter for one section and stores them in the
     * fields chosen by the last argument, the section's odd request code. The list and adapter
     * arguments passed here are still null, so those fields get their values only through
     * greatAdapter's switch.
     */
    private void initAdapter() {
        greatAdapter(relContent, recyImgbtPassport, housePassportList, housePassportAdapter, 11);
        greatAdapter(relContent, recyUploadPoa, poaList, poaAdapter, 13);
        greatAdapter(relContent, recyHouseDeed, houseDeedList, houseDeedAdapter, 15);
        greatAdapter(relContent, recyUploadFroma, fromaList, fromaAdapter, 27);
        greatAdapter(relContent, recyAuthorizedPassport, authorizedPassportList, authorizedPassportAdapter, 17);
        greatAdapter(relContent, recyClientVisa, clientVisaList, clientVisaAdapter, 19);
        greatAdapter(relContent, recyClientIdCard, clientIdCardList, clientIdCardAdapter, 21);
        greatAdapter(relContent, recyWhenEntrusted, compeleteAttorneyList, compeleteAttorneyAdapter, 23);
        greatAdapter(relContent, recyUploadFloorplan, uploadFloorplanList, uploadFloorplanAdapter, 29);
    }

    /**
     * 设置默认控件
     */
    private void intView() {
        //业主
        if (roleType == TYPE_ROLE_PRO) {
            // Owner renting: deed, passport, start date and pay node are shown, and the agent
            // documents, floorplan, resource state and loan are hidden. House state is set visible
            // explicitly, which undoes a hide left by an earlier switch to sale.
            if (curType == TYPE_RENT) {
                linHouseDeed.setVisibility(View.VISIBLE);
                linHousePassport.setVisibility(View.VISIBLE);
                relStartRent.setVisibility(View.VISIBLE);
                relPayNode.setVisibility(View.VISIBLE);
                //下面部分隐藏
                linCompeleteAttorney.setVisibility(View.GONE);
                linFloorplan.setVisibility(View.GONE);
                linPoa.setVisibility(View.GONE);
                linFroma.setVisibility(View.GONE);
                linAuthorizedPassport.setVisibility(View.GONE);
                linClientVisa.setVisibility(View.GONE);
                linAuthorizedPassportId.setVisibility(View.GONE);
                relHousingResourceState.setVisibility(View.GONE);
                relHouseLoan.setVisibility(View.GONE);
                relHouseState.setVisibility(View.VISIBLE);
            } else {
                // Owner selling: floorplan, resource state and loan appear, and the rent-only
                // start date and pay node disappear.
                linHouseDeed.setVisibility(View.VISIBLE);
                linHousePassport.setVisibility(View.VISIBLE);
                linFloorplan.setVisibility(View.VISIBLE);
                relHousingResourceState.setVisibility(View.VISIBLE);
                relHouseLoan.setVisibility(View.VISIBLE);
                //下面部分隐藏
                linFroma.setVisibility(View.GONE);
                linPoa.setVisibility(View.GONE);
                linAuthorizedPassport.setVisibility(View.GONE);
                linClientVisa.setVisibility(View.GONE);
                linAuthorizedPassportId.setVisibility(View.GONE);
                linCompeleteAttorney.setVisibility(View.GONE);
                relStartRent.setVisibility(View.GONE);
                relPayNode.setVisibility(View.GONE);
                // House state is hidden only while no resource state has been picked. This branch
                // never sets it to VISIBLE, so once tvHousingResourceState has text, relHouseState
                // keeps whatever visibility it already had.
                if (TextUtils.isEmpty(tvHousingResourceState.getText().toString())) {
                    relHouseState.setVisibility(View.GONE);
                }
            }
            //中介
        } else {
            // Agent renting shows every agent document except the completed attorney and the form,
            // plus the rent-only rows. The sale-only resource state, loan and floorplan are
            // hidden.
            if (curType == TYPE_RENT) {
                linPoa.setVisibility(View.VISIBLE);
                linAuthorizedPassport.setVisibility(View.VISIBLE);
                linClientVisa.setVisibility(View.VISIBLE);
                linAuthorizedPassportId.setVisibility(View.VISIBLE);
                linHouseDeed.setVisibility(View.VISIBLE);
                linHousePassport.setVisibility(View.VISIBLE);
                relHousingResourceState.setVisibility(View.GONE);
                relStartRent.setVisibility(View.VISIBLE);
                relPayNode.setVisibility(View.VISIBLE);
                //下面部分隐藏
                linCompeleteAttorney.setVisibility(View.GONE);
                linFroma.setVisibility(View.GONE);
                linFloorplan.setVisibility(View.GONE);
                relHouseLoan.setVisibility(View.GONE);
                relHouseState.setVisibility(View.VISIBLE);
            } else {
                // Agent selling shows the agent documents, floorplan, resource state and loan, and
                // hides the rent-only rows.
                linPoa.setVisibility(View.VISIBLE);
                linAuthorizedPassport.setVisibility(View.VISIBLE);
                linClientVisa.setVisibility(View.VISIBLE);
                linAuthorizedPassportId.setVisibility(View.VISIBLE);
                linHouseDeed.setVisibility(View.VISIBLE);
                linHousePassport.setVisibility(View.VISIBLE);
                linFroma.setVisibility(View.VISIBLE);
                linFloorplan.setVisibility(View.VISIBLE);
                relHousingResourceState.setVisibility(View.VISIBLE);
                relHouseLoan.setVisibility(View.VISIBLE);
                //下面部分隐藏
                linFroma.setVisibility(View.GONE);
                linCompeleteAttorney.setVisibility(View.GONE);
                relStartRent.setVisibility(View.GONE);
                relPayNode.setVisibility(View.GONE);
                if (TextUtils.isEmpty(tvHousingResourceState.getText().toString())) {
                    relHouseState.setVisibility(View.GONE);
                }
            }
        }

        if (TextUtils.isEmpty("")) {
            btnTest.setVisibility(View.GONE);
        } else {
            btnTest.setVisibility(View.VISIBLE);
        }

        //邮箱赋值
        if (UserConstant.userInfEntity != null && UserConstant.userInfEntity.email != null) {
            etEMail.setText(UserConstant.userInfEntity.email);
        }
    }

    /**
     * Missing string extras give null, and a missing role gives -1.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        areaCode = intent.getStringExtra("areaCode");
        roleType = intent.getIntExtra(TYPE_ROLE, -1);
    }

    private void initData() {
        // Without the dictionary both grids stay empty and houseConfigId stays empty. The tv_show
        // handler copes with that through its size check.
        if (UserConstant.houseDisposalEntity == null) {
            return;
        }

        //房源配置
        for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSE_CONFIG_DICTCODE.items) {
            // Dictionary ids are converted to Integer so HouseConfigUtil can build one view per
            // id.
            houseConfigId.add(Integer.valueOf(bean.id));
        }

        // The collapsed grid shows only the first eight config ids. subList(0, 8) requires the
        // dictionary to hold at least eight entries.
        houseConfigList.addAll(HouseConfigUtil.getHouseConfigViewList(this, houseConfigId.subList(0, 8), true));
        setConfigViewData(houseConfigList);

        //配套设施
        for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSE_SELF_CONTAINED_DICTCODE.items) {
            supportingFacility.add(Integer.valueOf(bean.id));
        }

        // Supporting facilities are always shown in full; only the config grid has a collapsed
        // state.
        supportingFacilityList.addAll(HouseConfigUtil.getHouseConfigViewList(this, supportingFacility, true));

        setSupportingFacilityData(supportingFacilityList);
    }

    private void initOnClickListen() {
        //提交
        btSubmit.setOnClickListener(this);
        // All of these views share this activity as their listener. onClick tells them apart by
        // view id, and since its switch has no default, an id without a matching case does
        // nothing.
        btnTest.setOnClickListener(this);
        //图片
        imgbtPassport1.setOnClickListener(this);
        imgbtPassport2.setOnClickListener(this);
        imgbtPassport3.setOnClickListener(this);
        imgbtPassport4.setOnClickListener(this);

        imgbtHouseDeed1.setOnClickListener(this);
        imgbtHouseDeed2.setOnClickListener(this);
        imgbtHouseDeed3.setOnClickListener(this);
        imgbtHouseDeed4.setOnClickListener(this);

        imgbtUploadPoa1.setOnClickListener(this);
        imgbtUploadPoa2.setOnClickListener(this);
        imgbtUploadPoa3.setOnClickListener(this);
        imgbtUploadPoa4.setOnClickListener(this);

        imgbtUploadFroma1.setOnClickListener(this);
        imgbtUploadFroma2.setOnClickListener(this);
        imgbtUploadFroma3.setOnClickListener(this);
        imgbtUploadFroma4.setOnClickListener(this);

        imgbtAuthorizedPassport1.setOnClickListener(this);
        imgbtAuthorizedPassport2.setOnClickListener(this);
        imgbtAuthorizedPassport3.setOnClickListener(this);
        imgbtAuthorizedPassport4.setOnClickListener(this);

        imgbtClientVisa1.setOnClickListener(this);
        imgbtClientVisa2.setOnClickListener(this);
        imgbtClientVisa3.setOnClickListener(this);
        imgbtClientVisa4.setOnClickListener(this);

        imgbtTheClientIdCard1.setOnClickListener(this);
        imgbtTheClientIdCard2.setOnClickListener(this);
        imgbtTheClientIdCard3.setOnClickListener(this);
        imgbtTheClientIdCard4.setOnClickListener(this);

        imgbtWhenEntrusted1.setOnClickListener(this);
        imgbtWhenEntrusted2.setOnClickListener(this);
        imgbtWhenEntrusted3.setOnClickListener(this);
        imgbtWhenEntrusted4.setOnClickListener(this);

        imgbtUploadFloorplan1.setOnClickListener(this);
        imgbtUploadFloorplan2.setOnClickListener(this);

        //其余的
        tvHousingResourceState.setOnClickListener(this);
        linRent.setOnClickListener(this);
        linSell.setOnClickListener(this);
        tvHouseType.setOnClickListener(this);
        tvCarport.setOnClickListener(this);
        tvHouseState.setOnClickListener(this);
        tvHouseTypes.setOnClickListener(this);
        tvFitmentState.setOnClickListener(this);
        tvHouseLoan.setOnClickListener(this);
        tvPayTime.setOnClickListener(this);
        tvBathroomNumber.setOnClickListener(this);
        tvOfTheTime.setOnClickListener(this);

        etHousePosition.setOnClickListener(this);
        imgbtHousePosition.setOnClickListener(this);
        tvHousingArea.setOnClickListener(this);

        tvShow.setOnClickListener(this);
    }

    @Override
    protected IPresenter initPresenter() {
        // The SelfPresenter returned here is what onClick and sumbitPageData later cast mPresenter
        // to.
        return new SelfPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Document buttons map to a request code pair: buttons 1 and 3 pass the odd code and
        // buttons 2 and 4 pass the next even one, so the passport buttons give 11 or 12.
        // showGetImgWayPop uses the code as it is for the gallery and multiplies it by ten for the
        // camera.
        switch (v.getId()) {
            case R.id.imgbt_upload_froma_1:
            case R.id.imgbt_upload_froma_3:
                showGetImgWayPop(27);
                break;
            case R.id.imgbt_upload_froma_2:
            case R.id.imgbt_upload_froma_4:
                showGetImgWayPop(28);
                break;
            case R.id.imgbt_authorized_passport_1:
            case R.id.imgbt_authorized_passport_3:
                showGetImgWayPop(17);
                break;
            case R.id.imgbt_authorized_passport_2:
            case R.id.imgbt_authorized_passport_4:
                showGetImgWayPop(18);
                break;
            case R.id.imgbt_client_visa_1:
            case R.id.imgbt_client_visa_3:
                showGetImgWayPop(19);
                break;
            case R.id.imgbt_client_visa_2:
            case R.id.imgbt_client_visa_4:
                showGetImgWayPop(20);
                break;
            case R.id.imgbt_the_client_id_card_1:
            case R.id.imgbt_the_client_id_card_3:
                showGetImgWayPop(21);
                break;
            case R.id.imgbt_the_client_id_card_2:
            case R.id.imgbt_the_client_id_card_4:
                showGetImgWayPop(22);
                break;
            case R.id.imgbt_house_deed_1:
            case R.id.imgbt_house_deed_3:
                showGetImgWayPop(15);
                break;
            case R.id.imgbt_house_deed_2:
            case R.id.imgbt_house_deed_4:
                showGetImgWayPop(16);
                break;
            case R.id.imgbt_passport_1:
            case R.id.imgbt_passport_3:
                showGetImgWayPop(11);
                break;
            case R.id.imgbt_passport_2:
            case R.id.imgbt_passport_4:
                showGetImgWayPop(12);
                break;
            case R.id.imgbt_upload_poa_1:
            case R.id.imgbt_upload_poa_3:
                showGetImgWayPop(13);
                break;
            case R.id.imgbt_upload_poa_2:
            case R.id.imgbt_upload_poa_4:
                showGetImgWayPop(14);
                break;
            case R.id.imgbt_when_entrusted_1:
            case R.id.imgbt_when_entrusted_3:
                showGetImgWayPop(23);
                break;
            case R.id.imgbt_when_entrusted_2:
            case R.id.imgbt_when_entrusted_4:
                showGetImgWayPop(24);
                break;
            case R.id.imgbt_upload_floorplan_1:
                showGetImgWayPop(29);
                break;
            case R.id.imgbt_upload_floorplan_2:
                showGetImgWayPop(30);
                break;
            // Switching the listing type rewrites the price titles and units, resets
            // houseingResource and re-runs intView. Prices, picked labels and pictures already
            // entered are kept.
            case R.id.lin_rent:
                //出租信息
                imgRent.setImageResource(R.mipmap.icon_selected);
                imgSell.setImageResource(R.mipmap.btn_default);
                tvTitlePrice.setText(R.string.rent_inf);
                tvExpectRentSell.setText(R.string.rent_year);
                tvLowRentSell.setText(R.string.low_rent_year);
                tvUnitExpect.setText("AED/year");
                tvUnitLow.setText("AED/year");
                curType = TYPE_RENT;
                houseingResource = 1;
                intView();
                break;
            case R.id.lin_sell:
                //出售信息
                imgRent.setImageResource(R.mipmap.btn_default);
                imgSell.setImageResource(R.mipmap.icon_selected);
                tvTitlePrice.setText(R.string.sell_inf);
                tvExpectRentSell.setText(R.string.price_year);
                tvLowRentSell.setText(R.string.low_price_year);
                tvUnitExpect.setText("AED");
                tvUnitLow.setText("AED");
                curType = TYPE_SELL;
                houseingResource = 0; //准有证 或者产权证隐藏
                intView();
                break;
            // Each popup is shown by the presenter, anchored on relContent. The chosen text comes
            // back through setTextViewStr with the id of this same label.
            case R.id.tv_carport:
                ((SelfPresenter) mPresenter).showCarportPop(relContent);
                break;
            // The house-state popup also receives the listing type and role, which the other
            // popups do not get.
            case R.id.tv_house_state:
                ((SelfPresenter) mPresenter).showHouseStatePop(relContent, curType, roleType);
                break;
            case R.id.tv_bathroom_number:
                ((SelfPresenter) mPresenter).showBathroomNumPop(relContent);
                break;
            case R.id.tv_house_loan:
                ((SelfPresenter) mPresenter).showHouseLoanPop(relContent);
                break;
            case R.id.tv_house_types:
                //房源类型
                ((SelfPresenter) mPresenter).showHouseCategoryPop(relContent);
                break;
            case R.id.tv_fitment_state:
                ((SelfPresenter) mPresenter).showHouseFitmentPop(relContent);
                break;
            case R.id.tv_housing_resource_state:
                ((SelfPresenter) mPresenter).showhousingResourcePop(relContent);
                break;
            // The scroll view is hidden while CityLinkageFragment covers lin_content, and the
            // callback always shows it again. The label and the entity's location fields change
            // only when all three levels are non-null; the address is the three names joined by
            // single spaces.
            case R.id.tv_housing_area:
                CityLinkageFragment fragment = new CityLinkageFragment();
                fragment.setInfRemoveFragmentListenr(new CityLinkageFragment.InfRemoveFragmentListenr() {
                    @Override
                    public void removeFragmentCallBack(CityEntity cityEn, CityEntity.CityLeve1 cityLeve1, CityEntity.CityLeve1.CityLeve2 cityLeve2) {
                        if (cityEn != null && cityLeve1 != null && cityLeve2 != null) {
                            String address = cityEn.cityNameCn + " " + cityLeve1.cityNameCn + " " + cityLeve2.cityNameCn;
                            tvHousingArea.setText(address);
                            entity.city = cityEn.cityNameCn;
                            entity.community = cityLeve1.cityNameCn;
                            entity.subCommunity = cityLeve2.cityNameCn;
                            entity.address = address;
                            // Coordinates come from the third level and are stored as strings. A
                            // later place pick overwrites them.
                            entity.longitude = String.valueOf(cityLeve2.longitude);
                            entity.latitude = String.valueOf(cityLeve2.latitude);
                        }
                        scrollViewRoot.setVisibility(View.VISIBLE);
                    }
                });

                scrollViewRoot.setVisibility(View.GONE);
                // commitAllowingStateLoss lets the fragment be added even if the activity state
                // was already saved, at the cost of the transaction not being restored.
                getFragmentManager().beginTransaction().add(R.id.lin_content, fragment, "region").commitAllowingStateLoss();
                break;
            case R.id.tv_type_condition:
                ((SelfPresenter) mPresenter).showHouseTypePop(relContent);
                break;
            case R.id.tv_pay_time:
                ((SelfPresenter) mPresenter).showPayNodePop(relContent);
                break;
            case R.id.tv_of_the_time:
                ((SelfPresenter) mPresenter).showSelectTimePop(relContent);
                break;
            case R.id.btn_test:
                etHousePosition.setText("办公室测试地址");
                break;
            case R.id.et_house_position:
            case R.id.imgbt_house_position:
                // Taps less than 1000 ms after the previous one are ignored, so two quick taps
                // open only one place picker.
                if (isFastClick()) { //频繁点击，直接中断
                    return;
                }
                double lat = GetLocationUtil.getInstance().getLatitude();
                double lon = GetLocationUtil.getInstance().getLongitude();
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.latitude)) {
                        lat = Double.parseDouble(entity.latitude);
                    }
                    if (!TextUtils.isEmpty(entity.longitude)) {
                        lon = Double.parseDouble(entity.longitude);
                    }
                }

                // Without both location permissions, this tap only requests them and does not open
                // the picker.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    EasyPermissions.requestPermissions(this, "We need to get the location of the listing, please open the targeting permission.", REQUEST_LOCAL_PERMISSION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    try {
                        GetLocationUtil.getInstance().showLocation();

                        // The picker is bounded by GetLocationUtil's current bounds, and its
                        // result comes back under request code 406. Play services errors are only
                        // printed, so the picker simply does not appear.
                        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                        builder.setLatLngBounds(GetLocationUtil.getInstance().getLatLngBounds());
                        startActivityForResult(builder.build(this), 406);
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.bt_submit:
                //提交
                sumbitPageData();
                break;
            case R.id.tv_show: //配套设施
                // The expanded state shows every config id and the collapsed state the first
                // eight. Both rebuild houseConfigList with new views, so the list passed at submit
                // is always the one on screen.
                isShowMore = !isShowMore;
                if (isShowMore) {
                    houseConfigList.clear();
                    houseConfigList.addAll(HouseConfigUtil.getHouseConfigViewList(this, houseConfigId, true));
                    setConfigViewData(houseConfigList);
                    tvShow.setText(R.string.hide);
                } else {
                    houseConfigList.clear();
                    // With an empty id list the collapsed grid stays empty instead of calling
                    // subList on too few entries.
                    if (houseConfigId.size() > 0) {
                        houseConfigList.addAll(HouseConfigUtil.getHouseConfigViewList(this, houseConfigId.subList(0, 8), true));
                    }
                    setConfigViewData(houseConfigList);
                    tvShow.setText(R.string.show);
                }
                break;
        }
    }

    private boolean isShowMore = false;

    /**
     * Starts at 0, so the first tap is never treated as fast.
     */
    private long lastClickTime;
    private final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms

    /**
     * 是否为频繁点击
     *
     * @return true ?收回事件: 交给系统处理
     */
    private boolean isFastClick() {
        // Taps at 5000, 5400, 5900 and 7000 ms give false, true, true and false. lastClickTime is
        // updated even on a rejected tap, so at 5900 the gap is measured from 5400, which is only
        // 500 ms.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;

        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 多个回调跳转，通过requestCode判断
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result is dropped for every request, including the place picker, the
        // house-state page and the camera, and fileTemp is left as it was.
        if (resultCode == RESULT_CANCELED) {
            return;
        } else if (requestCode == 406) {
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(data, this);
                entity.latitude = "" + place.getLatLng().latitude;
                entity.longitude = "" + place.getLatLng().longitude;
                etHousePosition.setText(place.getAddress().toString() + place.getName());
            }
            return;
        } else if (requestCode == 10001) { //如果是这个
            disposePassBackData(data);
            return;
        }

        File file = null;

        //拍照的请求码是选择类型乘以10
        if (requestCode >= 100) {
            file = fileTemp;
        } else {
            // A gallery pick returns a content Uri, which FileUtil resolves to a file path. A null
            // Intent or Uri leaves file null and the result is ignored.
            if (data != null && data.getData() != null)
                file = new File(FileUtil.getPath(this, data.getData()));
        }

        if (file == null) {
            return;
        }

        // The extension test is case-insensitive, so both a.gif and A.GIF are rejected with a
        // toast.
        if (file.getPath().toLowerCase().endsWith(".gif")) {
            ToastUtils.showToast(R.string.no_gif);
            return;
        }

        // Both codes of a pair and their camera variants land in the same list, tagged with the
        // pair's odd code. A new file is inserted before the last entry, and once the list reaches
        // maxNum + 1 entries that last entry is removed. For fromaList with maxNum 2 this gives
        // [P] → [f1, P] → [f1, f2, P] → [f1, f2], so a full list holds exactly maxNum files and no
        // placeholder.
        switch (requestCode) {
            case 27:
            case 270:
            case 28:
            case 280:
                fromaList.add(fromaList.size() - 1, new UploadFileEntity(27, file));
                //maxNum 最多上传数量
                int maxNum = 2;
                if (fromaList.size() >= maxNum + 1) {
                    fromaList.remove(fromaList.size() - 1);
                }
                fromaAdapter.notifyDataSetChanged();
                break;
            case 17:
            case 170:
            case 18:
            case 180:
                // Same insertion pattern as the form list, but capped at three agent passport
                // pictures.
                authorizedPassportList.add(authorizedPassportList.size() - 1, new UploadFileEntity(17, file));
                //maxNum 最多上传数量
                int maxNum2 = 3;
                if (authorizedPassportList.size() >= maxNum2 + 1) {
                    authorizedPassportList.remove(authorizedPassportList.size() - 1);
                }
                authorizedPassportAdapter.notifyDataSetChanged();
                break;
            case 19:
            case 190:
            case 20:
            case 200:
                clientVisaList.add(clientVisaList.size() - 1, new UploadFileEntity(19, file));
                //maxNum 最多上传数量
                int maxNum3 = 3;
                if (clientVisaList.size() >= maxNum3 + 1) {
                    clientVisaList.remove(clientVisaList.size() - 1);
                }
                clientVisaAdapter.notifyDataSetChanged();
                break;
            case 21:
            case 210:
            case 22:
            case 220:
                // The client id card list is the only one capped at four, so it drops the
                // placeholder once it reaches five entries.
                clientIdCardList.add(clientIdCardList.size() - 1, new UploadFileEntity(21, file));
                //maxNum 最多上传数量
                int maxNum4 = 4;
                if (clientIdCardList.size() >= maxNum4 + 1) {
                    clientIdCardList.remove(clientIdCardList.size() - 1);
                }
                clientIdCardAdapter.notifyDataSetChanged();
                break;
            case 23:
            case 230:
            case 24:
            case 240:
                compeleteAttorneyList.add(compeleteAttorneyList.size() - 1, new UploadFileEntity(23, file));
                //maxNum 最多上传数量
                int maxNum5 = 2;
                if (compeleteAttorneyList.size() >= maxNum5 + 1) {
                    compeleteAttorneyList.remove(compeleteAttorneyList.size() - 1);
                }
                compeleteAttorneyAdapter.notifyDataSetChanged();
                break;
            case 29:
            case 290:
            case 30:
            case 300:
                // The floorplan list is capped at ten, so the placeholder stays until the tenth
                // picture arrives.
                uploadFloorplanList.add(uploadFloorplanList.size() - 1, new UploadFileEntity(29, file));
                //maxNum 最多上传数量
                int maxNum6 = 10;
                if (uploadFloorplanList.size() >= maxNum6 + 1) {
                    uploadFloorplanList.remove(uploadFloorplanList.size() - 1);
                }
                uploadFloorplanAdapter.notifyDataSetChanged();
                break;
            case 15:
            case 150:
            case 16:
            case 160:
                houseDeedList.add(houseDeedList.size() - 1, new UploadFileEntity(15, file));
                //maxNum 最多上传数量
                int maxNum7 = 3;
                if (houseDeedList.size() >= maxNum7 + 1) {
                    houseDeedList.remove(houseDeedList.size() - 1);
                }
                houseDeedAdapter.notifyDataSetChanged();
                break;
            case 13:
            case 130:
            case 14:
            case 140:
                poaList.add(poaList.size() - 1, new UploadFileEntity(13, file));
                //maxNum 最多上传数量
                int maxNum9 = 10;
                if (poaList.size() >= maxNum9 + 1) {
                    poaList.remove(poaList.size() - 1);
                }
                poaAdapter.notifyDataSetChanged();
                break;
            case 11:
            case 110:
            case 12:
            case 120:
                housePassportList.add(housePassportList.size() - 1, new UploadFileEntity(11, file));
                //maxNum 最多上传数量
                int maxNum10 = 3;
                if (housePassportList.size() >= maxNum10 + 1) {
                    housePassportList.remove(housePassportList.size() - 1);
                }
                housePassportAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void sumbitPageData() {
        //检测提交的条件
        if (!checkSubimtInf()) {
            return;
        }

        // These writes run after checkSubimtInf has returned true, so they replace the token,
        // applicant type and empty languageVersion it set. applyType is always "0" from this page.
        entity.token = MySelfInfo.get().getToken();
        entity.languageVersion = UserConstant.curLanguageCode;
        entity.applicantType = roleType + "";
        entity.leaseType = curType + "";
        entity.applyType = "0"; //update 还是 insert
        if (housingTypeItemsBean != null) {
            entity.housingTypeDictcode = housingTypeItemsBean.id + "";
        }
        // Text fields are trimmed, and a null Editable becomes an empty string.
        entity.buildingName = etBuildingName.getText() == null ? "" : etBuildingName.getText().toString().trim();
        entity.houseFloor = etRoomDoorplates.getText() == null ? "" : etRoomDoorplates.getText().toString().trim();
        entity.roomName = etHouseNumber.getText() == null ? "" : etHouseNumber.getText().toString().trim();
        entity.houseAcreage = etArea.getText() == null ? "" : etArea.getText().toString().trim();
        // The int selections are sent as decimal strings, so an unset bedroom, parking or bathroom
        // choice is sent as "0".
        entity.bedroomNum = houseTypeItemsBean + ""; //房型
        entity.parkingSpace = carSpace + "";
        entity.bathroomNum = bathroomNum + "";
        entity.phoneNumber = phone;
        entity.areaCode = areaCode;

        // Only states 0, 1 and 2 set housingStatus to a fixed dictionary code. State 3, or -1 when
        // the page returned none, leaves whatever housingStatus the shared entity already held.
        switch (houseState) { //房子状态 0 空置 1 出租 2 自住
            case 0:
                entity.housingStatus = "20074";
                break;
            case 1:
                entity.housingStatus = "20075";
                break;
            case 2:
                entity.housingStatus = "20076";
                break;
        }

        entity.houseDecorationDictcode = houseDecorationItemsBean + "";
        entity.isPromissoryBuild = houseingResource + "";
        entity.isHouseLoan = houseLoan + "";
        entity.payNode = payNode + "";
        // The start date is sent exactly as the label shows it, in the form the time popup wrote
        // it.
        entity.startRentDate = tvOfTheTime.getText() == null ? "" : tvOfTheTime.getText().toString().trim();
        entity.houseRent = etRentYear.getText() == null ? "" : etRentYear.getText().toString().trim();
        entity.minHouseRent = etLowRentYear.getText() == null ? "" : etLowRentYear.getText().toString().trim();
        // These values come from the house-state page and are null if that page never returned.
        entity.appointmentLookTime = appointmentTime; //看房时间
        entity.haveKey = haveKey + "";
        entity.advanceReservationDay = advanceDay; //预约看房
        entity.rentCustomerName = renterName; //客户人
        entity.rentCustomerPhone = renterPhone; //客户手机号

        entity.email = etEMail.getText() == null ? "" : etEMail.getText().toString().trim();
        entity.facebook = etFacebook.getText() == null ? "" : etFacebook.getText().toString().trim();
        entity.twitter = etTwitter.getText() == null ? "" : etTwitter.getText().toString().trim();
        entity.instagram = etInstagram.getText() == null ? "" : etInstagram.getText().toString().trim();


        // While a list is not full, it still ends with its placeholder entry (type -1, no file),
        // and the map passes the list exactly as it is.
        uploadFileEntities.put(11, housePassportList);

        uploadFileEntities.put(13, poaList);

        uploadFileEntities.put(15, houseDeedList);

        uploadFileEntities.put(27, fromaList);

        uploadFileEntities.put(17, authorizedPassportList);

        uploadFileEntities.put(19, clientVisaList);

        uploadFileEntities.put(21, clientIdCardList);

        uploadFileEntities.put(23, compeleteAttorneyList);

        uploadFileEntities.put(29, uploadFloorplanList);

        // The lease contract list arrives from the house-state page already tagged 31 and has no
        // placeholder.
        uploadFileEntities.put(31, houseRentContractList);

        //提交
        loadingView.showLoading();
        ((SelfPresenter) mPresenter).submitHousingResource(roleType, curType, supportingFacilityList, houseConfigList, uploadFileEntities, entity, new SelfPresenter.OnSubmitCallBack() {
            // On success this page is replaced: the new house id, apply id and lease type go to
            // CompleteHouseInfSuccessActivity together with the area label text, and finish
            // removes this form.
            @Override
            public void onSubmitSuccess(int hoseId, int applyId, String leaseType) {
                Intent intent = new Intent(CompleteHouseInfBySelfActivity.this, CompleteHouseInfSuccessActivity.class);
                intent.putExtra("houseId", hoseId);
                intent.putExtra("applyId", applyId);
                intent.putExtra("houseType", leaseType);
                intent.putExtra("address", tvHousingArea.getText());
                startActivity(intent);
                finish();
            }

            // Failure only hides the loading view. All input is kept, so a new submit sends the
            // same data again.
            @Override
            public void onSubmitFailure() {
                loadingView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void showGetImgWayPop(int ViewId) {

        // Without camera and storage permission this tap only requests them, under request code 1,
        // and shows no popup.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "We need to take a photo or read the photo album, please open the targeting permission.", 1, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            new GetImgWayPop(this) {
                @Override
                public String takePhoto() {
                    // The camera writes the full picture into fileTemp, a new .jpg under
                    // CACHE_PATH named by the current millisecond count. Its result comes back
                    // under ViewId * 10; for example, a passport request of 11 becomes 110.
                    Intent intent = new Intent();
                    // 指定开启系统相机的Action
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 根据文件地址创建文件

                    File file = new File(ConfigParameters.CACHE_PATH);
                    // The cache directory is created on first use, because the camera cannot write
                    // into a missing folder.
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    CompleteHouseInfBySelfActivity.this.fileTemp = new File(file, System.currentTimeMillis() + ".jpg");

                    // Below API 23 the camera gets a file Uri. From API 23 on it gets a
                    // FileProvider content Uri for the same file, and that Uri resolves only if
                    // the authority matches the provider declared for the app.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? Uri.fromFile(CompleteHouseInfBySelfActivity.this.fileTemp) : FileProvider.getUriForFile(CompleteHouseInfBySelfActivity.this, "com.ucforward", CompleteHouseInfBySelfActivity.this.fileTemp));
                    CompleteHouseInfBySelfActivity.this.startActivityForResult(intent, ViewId * 10);
                    return null;
                }

                @Override
                public String getPhotoFromSD() {
                    // A gallery pick returns under ViewId itself, which is below 100, so
                    // onActivityResult reads the Uri from data.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.putExtra("returnData", true);
                    CompleteHouseInfBySelfActivity.this.startActivityForResult(intent, ViewId);
                    return null;
                }
            }.showPop(relContent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread and replaces fileTemp. The next camera result uses whichever file
     * was set last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePhotoEvent(FileEvent fileEes) {
        fileTemp = fileEes.file;
    }

    @Override
    public void setTextViewStr(String str, int ViewId) {
        // Presenter popups report the chosen text with the id of the label that opened them. Ids
        // with no case are ignored.
        switch (ViewId) {
            //汽车
            case R.id.tv_carport:
                tvCarport.setText(str);
                break;

            //房间状态
            case R.id.tv_house_state:
                tvHouseState.setText(str);
                break;
            case R.id.tv_bathroom_number:
                tvBathroomNumber.setText(str);
                break;

            case R.id.tv_house_loan:
                tvHouseLoan.setText(str);
                break;
            case R.id.tv_housing_types:
                tvHouseTypes.setText(str);
                break;
            case R.id.tv_fitment_state:
                tvFitmentState.setText(str);
                break;
            case R.id.tv_housing_resource_state: //房源类别 预签约等
                tvHousingResourceState.setText(str);
                break;
            case R.id.tv_pay_time: //付款节点
                tvPayTime.setText(str);
                break;
            case R.id.tv_of_the_time: //何时开始出租
                tvOfTheTime.setText(str);
                break;

            case R.id.tv_type_condition: //房型
                tvHouseType.setText(str);
                break;
        }
    }

    /**
     * 设置支持的配置
     *
     * @param buttonList
     */
    private void setSupportingFacilityData(List<HouseConfigView> buttonList) {
        // removeAllViews clears the grid so repeated calls do not stack cells, and it also
        // detaches the views so they can be added again. Each cell gets UNDEFINED position with
        // weight 1, so GridLayout places it in the next free slot and shares the space evenly.
        gridlayoutFormComplete.removeAllViews();
        GridLayout.Spec rowSpec;
        GridLayout.Spec colSpec;
        GridLayout.LayoutParams layoutParams;
        rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        colSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);

        for (int i = 0; i < buttonList.size(); i++) {
            layoutParams = new GridLayout.LayoutParams(rowSpec, colSpec);
            gridlayoutFormComplete.addView(buttonList.get(i), layoutParams);
        }
    }

    /**
     * 配置
     *
     * @param buttonList
     */
    private void setConfigViewData(List<HouseConfigView> buttonList) {
        // Rebuilt the same way as the facility grid. tv_show calls this after each toggle with a
        // new list of views.
        gridlayoutConfig.removeAllViews();
        GridLayout.Spec rowSpec;
        GridLayout.Spec colSpec;
        GridLayout.LayoutParams layoutParams;
        rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        colSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        for (int i = 0; i < buttonList.size(); i++) {
            layoutParams = new GridLayout.LayoutParams(rowSpec, colSpec);
            gridlayoutConfig.addView(buttonList.get(i), layoutParams);
        }
    }


    private boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }

    //检测各种条件
    private boolean checkSubimtInf() {
        // Checks stop at the first failure and show a single toast. The image rules count the
        // placeholder, so size < 2 means no picture has been added, while a full list holds maxNum
        // entries, at least two. A role other than 0 or 1 skips every check.
        if (roleType == TYPE_ROLE_PRO) {
            if (curType == TYPE_RENT) { //房东出租
                // Owner rentals need at least one passport and one deed picture before any field
                // is checked.
                if (housePassportList.size() < 2 || houseDeedList.size() < 2) {
                    ToastUtils.showToast(R.string.leave_out_img);
                    return false;
                }
                if (tvHousingArea.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_select_a_property_location);
                    return false;
                }
                if (tvHouseType.getText().toString().trim().isEmpty()) { //房型
                    ToastUtils.showToast(R.string.please_select_bedrooms);
                    return false;
                }
                if (tvBathroomNumber.getText().toString().trim().isEmpty()) { //卫生间数量
                    ToastUtils.showToast(R.string.bathroom_num_null);
                    return false;
                }
                if (tvHouseState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.house_state_null);
                    return false;
                }
                if (tvFitmentState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.fitment_null);
                    return false;
                }
                // For rentals only the presence of an email is checked, not its format. The sale
                // branches do not ask for an email at all.
                if (etEMail.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_your_mail);
                    return false;
                }
                if (tvPayTime.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_select_number_of_cheque);
                    return false;
                }
                if (tvOfTheTime.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_select_lease_starting_date);
                    return false;
                }
                if (etRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.expected_rent_null);
                    return false;
                }
                if (etLowRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.minimum_lease_payments);
                    return false;
                }

                String rentStr = etRentYear.getText().toString().trim(); //期望租金
                String lowRentStr = etLowRentYear.getText().toString().trim(); //最低租金

                if (!TextUtils.isEmpty(rentStr) && !TextUtils.isEmpty(lowRentStr)) {
                    // parseDouble accepts decimal entries such as 1.5 and values beyond int range
                    // such as 3000000000. Equal values pass: an expected rent of 50000 with a
                    // minimum of 50000 is accepted, and a minimum of 60000 is rejected.
                    double rent = Double.parseDouble(rentStr);
                    double lowRent = Double.parseDouble(lowRentStr);
                    if (lowRent > rent) {
                        ToastUtils.showToast(R.string.the_minimum_rent_must_not_exceed_the_expected_rent);
                        return false;
                    }
                }

            } else { //房东出售
                // Owner sales use the same image rule. They require the resource state instead of
                // email, pay node and start date, and need the house state only while
                // isExistingHome is true.
                if (housePassportList.size() < 2 || houseDeedList.size() < 2) {
                    ToastUtils.showToast(R.string.leave_out_img);
                    return false;
                }
                if (tvHousingArea.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_select_a_property_location);
                    return false;
                }
                if (tvHouseType.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_select_bedrooms);
                    return false;
                }
                if (tvBathroomNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.bathroom_num_null);
                    return false;
                }
                //房子状态
                if (isExistingHome) {
                    if (tvHouseState.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(R.string.house_state_null);
                        return false;
                    }
                }
                if (tvFitmentState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.fitment_null);
                    return false;
                }
                if (tvHousingResourceState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.housing_resource_null);
                    return false;
                }
                if (etRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_enter_the_expected_price);
                    return false;
                }
                if (etLowRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_enter_the_lowest_price);
                    return false;
                }

                String rentStr = etRentYear.getText().toString().trim(); //期望价格
                String lowRentStr = etLowRentYear.getText().toString().trim(); //最低价格

                if (!TextUtils.isEmpty(rentStr) && !TextUtils.isEmpty(lowRentStr)) {
                    double rent = Double.parseDouble(rentStr);
                    double lowRent = Double.parseDouble(lowRentStr);
                    if (lowRent > rent) {
                        ToastUtils.showToast(R.string.the_minimum_selling_price_shall_not_exceed_the_expected_selling_price);
                        return false;
                    }
                }
            }
        } else if (roleType == TYPE_ROLE_POA) { //代理人
            if (curType == TYPE_RENT) {
                // Agent rentals need a picture in each of six lists: passport, poa, deed, agent
                // passport, client visa and client id card. The form, attorney and floorplan lists
                // are not checked.
                if (housePassportList.size() < 2 || poaList.size() < 2
                        || houseDeedList.size() < 2
                        || authorizedPassportList.size() < 2
                        || clientVisaList.size() < 2
                        || clientIdCardList.size() < 2) {
                    ToastUtils.showToast(R.string.leave_out_img);
                    return false;
                }

                if (tvHousingArea.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_select_a_property_location);
                    return false;
                }
                if (tvHouseType.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_select_bedrooms);
                    return false;
                }
                if (tvBathroomNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.bathroom_num_null);
                    return false;
                }

                if (tvHouseState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.house_state_null);
                    return false;
                }

                if (tvFitmentState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.fitment_null);
                    return false;
                }
                if (etEMail.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_your_mail);
                    return false;
                }

                if (tvPayTime.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_select_number_of_cheque);
                    return false;
                }
                if (tvOfTheTime.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_select_lease_starting_date);
                    return false;
                }
                if (etRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.expected_rent_null);
                    return false;
                }
                if (etLowRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.minimum_lease_payments);
                    return false;
                }
                String rentStr = etRentYear.getText().toString().trim(); //期望租金
                String lowRentStr = etLowRentYear.getText().toString().trim(); //最低租金
                if (!TextUtils.isEmpty(rentStr) && !TextUtils.isEmpty(lowRentStr)) {
                    double rent = Double.parseDouble(rentStr);
                    double lowRent = Double.parseDouble(lowRentStr);
                    if (lowRent > rent) {
                        ToastUtils.showToast(R.string.the_minimum_rent_must_not_exceed_the_expected_rent);
                        return false;
                    }
                }
            } else {
                // Agent sales need the same six document lists as agent rentals. The field checks
                // follow the owner sale rules, with different toast texts for area and room type.
                if (housePassportList.size() < 2 || poaList.size() < 2
                        || houseDeedList.size() < 2
                        || authorizedPassportList.size() < 2
                        || clientVisaList.size() < 2
                        || clientIdCardList.size() < 2
                        ) {
                    ToastUtils.showToast(R.string.leave_out_img);
                    return false;
                }
                if (tvHousingArea.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_areas);
                    return false;
                }
                if (tvHouseType.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_house_type_null);
                    return false;
                }
                if (tvBathroomNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.bathroom_num_null);
                    return false;
                }

                //房子状态
                if (isExistingHome) {
                    if (tvHouseState.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(R.string.house_state_null);
                        return false;
                    }
                }
                if (tvFitmentState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.fitment_null);
                    return false;
                }
                if (tvHousingResourceState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.housing_resource_null);
                    return false;
                }

                if (etRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_enter_the_expected_price);
                    return false;
                }
                if (etLowRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.please_enter_the_lowest_price);
                    return false;
                }

                String rentStr = etRentYear.getText().toString().trim(); //期望价格
                String lowRentStr = etLowRentYear.getText().toString().trim(); //最低价格

                if (!TextUtils.isEmpty(rentStr) && !TextUtils.isEmpty(lowRentStr)) {
                    double rent = Double.parseDouble(rentStr);
                    double lowRent = Double.parseDouble(lowRentStr);
                    if (lowRent > rent) {
                        ToastUtils.showToast(R.string.the_minimum_selling_price_shall_not_exceed_the_expected_selling_price);
                        return false;
                    }
                }
            }
        }

        // sumbitPageData overwrites these three fields right after this method returns true.
        entity.applicantType = roleType + "";
        entity.token = MySelfInfo.get().getToken();
        entity.languageVersion = "";

        return true;
    }

    /**
     * 处理房屋状态页面回传的数据
     *
     * @param data
     */
    private void disposePassBackData(Intent data) {
        //房子状态
        houseState = data.getIntExtra("houseState", -1);
        // houseState is -1 when the page returned none, which leaves the label unchanged. State 3
        // gets a label but is not mapped to a status code at submit.
        switch (houseState) {
            case 0:
                tvHouseState.setText(getString(R.string.vacant_room));
                break;
            case 1:
                tvHouseState.setText(getString(R.string.rent));
                break;
            case 2:
                tvHouseState.setText(getString(R.string.self_occupation));
                break;
            case 3:
                tvHouseState.setText(getString(R.string.quasi_existing_home));
                break;
        }
        // Each of these string extras is null when the page did not send it, and that null is sent
        // on as is.
        appointmentTime = data.getStringExtra("appointmentTime");
        advanceDay = data.getStringExtra("advanceDay");

        renterName = data.getStringExtra("renterName");
        renterPhone = data.getStringExtra("renterPhone");

        completionDate = data.getStringExtra("completionDate");
        // A missing haveKey extra counts as 0, and a missing accreditPlatform as -1.
        haveKey = data.getIntExtra("haveKey", 0); //默认没钥匙
        accreditPlatform = data.getIntExtra("accreditPlatform", -1);

        //租约图片列表
        leaseContractImgUrl = data.getStringExtra("leaseContractImgUrl");
        // The paths are split on commas and empty pieces are skipped, so "a.jpg,,b.jpg" gives two
        // entries tagged 31. The previous list is cleared only when the extra is present, so a
        // later return without it keeps the earlier pictures.
        if (leaseContractImgUrl != null) {
            String[] imgUrl = leaseContractImgUrl.split(",");
            houseRentContractList.clear();
            for (int i = 0; i < imgUrl.length; i++) {
                if (!TextUtils.isEmpty(imgUrl[i])) {
                    houseRentContractList.add(new UploadFileEntity(31, new File(imgUrl[i])));
                }
            }
        }

        Log.e("GG", "houseState = " + houseState);
        Log.e("GG", "appointmentTime = " + appointmentTime);
        Log.e("GG", "advanceDay = " + advanceDay);
        Log.e("GG", "renterName = " + renterName);
        Log.e("GG", "renterPhone = " + renterPhone);
        Log.e("GG", "completionDate = " + completionDate);
        Log.e("GG", "leaseContractImgUrl = " + leaseContractImgUrl);
    }

    //初始化
    private void greatAdapter(LinearLayout lin, RecyclerView rec, List<UploadFileEntity> list, ImgRecyclerViewAdapter adapter, int requestCode) {
        // The list argument is replaced by a new list holding only the placeholder, so the value
        // the caller passed is not used. The new list and adapter reach the activity's fields
        // through the switch below, and lin is handed to the adapter.
        list = new ArrayList<>();
        list.add(new UploadFileEntity(-1, null));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        ImgRecyclerViewAdapter imgPassportRecyclerViewAdapter = new ImgRecyclerViewAdapter(CompleteHouseInfBySelfActivity.this, requestCode, list, lin);
        rec.setLayoutManager(layoutManager);
        rec.setAdapter(imgPassportRecyclerViewAdapter);

        // initAdapter passes only odd codes. The ×10 cases match the camera codes of the same
        // sections, and each case fills both the adapter field and the list field that
        // onActivityResult and checkSubimtInf read.
        switch (requestCode) {
            case 27:
            case 270:
                fromaAdapter = imgPassportRecyclerViewAdapter;
                fromaList = list;
                break;
            case 17:
            case 170:
                authorizedPassportAdapter = imgPassportRecyclerViewAdapter;
                authorizedPassportList = list;
                break;
            case 19:
            case 190:
                clientVisaAdapter = imgPassportRecyclerViewAdapter;
                clientVisaList = list;
                break;
            case 21:
            case 210:
                clientIdCardAdapter = imgPassportRecyclerViewAdapter;
                clientIdCardList = list;
                break;
            case 23:
            case 230:
                compeleteAttorneyAdapter = imgPassportRecyclerViewAdapter;
                compeleteAttorneyList = list;
                break;
            case 29:
            case 290:
                uploadFloorplanAdapter = imgPassportRecyclerViewAdapter;
                uploadFloorplanList = list;
                break;
            case 15:
            case 150:
                houseDeedAdapter = imgPassportRecyclerViewAdapter;
                houseDeedList = list;
                break;
            case 13:
            case 130:
                poaAdapter = imgPassportRecyclerViewAdapter;
                poaList = list;
                break;
            case 11:
            case 110:
                housePassportAdapter = imgPassportRecyclerViewAdapter;
                housePassportList = list;
                break;
        }
    }

    /**
     * This page does not use generic data loads from the contract, so the method does nothing.
     */
    @Override
    public void loadDataToView(Object o) {
    }

}
