/*
 * Collects a house listing for the service channel: whether it is for rent or sale, an area picked
 * from a city fragment, a map position from the place picker, and images for passport, house deed
 * and floor-plan sections. Each image button opens a popup that starts the camera or gallery under
 * a request code derived from its slot, and onActivityResult files the returned image into that
 * section's list, shown by a horizontal RecyclerView. Camera files arrive through an EventBus
 * FileEvent into fileTemp, so the EventBus registration made in onCreate must be in place before
 * any photo is taken. On submit the form is checked, HousingResourceEntity is filled and the three
 * lists go to ServicePresenter keyed by 11, 15 and 29.
 */
package com.torsatra.function.completehouseinf.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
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
import com.torsatra.constant.UserConstant;
import com.torsatra.event.FileEvent;
import com.torsatra.function.completehouseinf.contract.ServiceContract;
import com.torsatra.function.completehouseinf.help.HousingResourceEntity;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.completehouseinf.presenter.ServicePresenter;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.MyDelImageButton;
import com.welvono.Activity.CityLinkageFragment;
import com.welvono.Activity.help.CityEntity;
import com.welvono.until.FileUtil;
import com.welvono.view.GetImgWayPop;
import com.welvono.view.ProgressHorizontalView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 完善房源资料 服务渠道 APP
 */

public class CompleteHouseInfByServiceActivity extends BaseActivity implements ServiceContract.View, View.OnClickListener {
    @BindView(R.id.img_rent)
    ImageView imgRent;
    @BindView(R.id.lin_rent)
    LinearLayout linRent;
    @BindView(R.id.img_sell)
    ImageView imgSell;
    @BindView(R.id.lin_sell)
    LinearLayout linSell;
    @BindView(R.id.imgbt_house_position)
    ImageButton imgbtHousePosition;
    @BindView(R.id.et_house_position)
    TextView etHousePosition;
    @BindView(R.id.tv_housing_area)
    TextView tvHousingArea;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.imgbt_passport_1)
    ImageButton imgbtPassport1;
    @BindView(R.id.imgbt_passport_2)
    ImageButton imgbtPassport2;
    @BindView(R.id.imgbt_passport_3)
    MyDelImageButton imgbtPassport3;
    @BindView(R.id.imgbt_passport_4)
    MyDelImageButton imgbtPassport4;
    @BindView(R.id.imgbt_house_deed_1)
    ImageButton imgbtHouseDeed1;
    @BindView(R.id.imgbt_house_deed_2)
    ImageButton imgbtHouseDeed2;
    @BindView(R.id.imgbt_house_deed_3)
    MyDelImageButton imgbtHouseDeed3;
    @BindView(R.id.imgbt_house_deed_4)
    MyDelImageButton imgbtHouseDeed4;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.imgbt_upload_floorplan_1)
    ImageButton imgbtUploadFloorplan1;
    @BindView(R.id.imgbt_upload_floorplan_2)
    ImageButton imgbtUploadFloorplan2;
    @BindView(R.id.lin_floorplan)
    LinearLayout linFloorplan;
    @BindView(R.id.progress_view)
    ProgressHorizontalView progressView;
    @BindView(R.id.recy_imgbt_passport)
    RecyclerView recyImgbtPassport;
    @BindView(R.id.recy_house_deed)
    RecyclerView recyHouseDeed;
    @BindView(R.id.scroll_view_root)
    ScrollView scrollViewRoot;
    @BindView(R.id.recy_upload_floorplan)
    RecyclerView recyUploadFloorplan;
    @BindView(R.id.tv_house_position)
    TextView tvHousePosition;
    @BindView(R.id.lin_house_passport)
    LinearLayout linHousePassport;
    @BindView(R.id.lin_house_deed)
    LinearLayout linHouseDeed;


    /**
     * Each adapter is created and assigned inside greatAdapter, not through the parameter passed
     * in, so these are null until initAdapter has run.
     */
    ImgRecyclerViewAdapter housePassportAdapter;//物业证照Adapter
    ImgRecyclerViewAdapter houseDeedAdapter;// 房屋产权证明
    ImgRecyclerViewAdapter floorPlanAdapter;// 楼屋户型图

    /**
     * Each list starts with one placeholder UploadFileEntity(-1, null) and keeps it as the last
     * element until the section is full; images are always inserted in front of it.
     */
    List<UploadFileEntity> housePassportList;//物业证照Adapter
    List<UploadFileEntity> houseDeedList;// 房屋产权证明
    List<UploadFileEntity> floorPlanList;// 楼屋户型图
    /**
     * 0 means rent and 1 means sell; it is sent as the string leaseType and also decides whether
     * the floor-plan section is visible.
     */
    private int curType = 0;

    /**
     * Rebuilt on every submit by put, so the keys 11, 15 and 29 always point at the current lists.
     */
    private Map<Integer, List<UploadFileEntity>> uploadFileEntities = new HashMap<>();
    /**
     * Latitude and longitude are written both by the place picker and by the city fragment, so
     * whichever of the two the user used last wins.
     */
    private HousingResourceEntity entity = new HousingResourceEntity();//上传房屋资源 参数
    /**
     * Read once from the launching intent's "phone" and "areaCode" extras and copied into the
     * entity on submit; null if the caller did not supply them.
     */
    private String phone, areaCode;
    /**
     * Set by onTakePhotoEvent; camera results (request codes of 100 and above) read the image from
     * here, not from the intent data.
     */
    private File fileTemp;

    /**
     * Turns picker results into form state: code 406 is the place picker, codes of 100 and above
     * are camera shots (slot code times ten), and smaller codes are gallery picks whose URI is
     * resolved to a file path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery call returns here, so no placeholder slot is filled with
        // an empty file.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Handled before the image branch because 406 is above 100 and would otherwise be taken
        // for a camera result.
        if (requestCode == 406) {
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(data, this);
                etHousePosition.setText(place.getName());
                entity.latitude = place.getLatLng().latitude + "";
                entity.longitude = place.getLatLng().longitude + "";
            }
            return;
        }
        // For example passport button 1 starts the camera with 110 and the gallery with 11; 110
        // takes fileTemp and 11 resolves data.getData() through FileUtil.getPath.
        File file = null;
        if (requestCode >= 100) {
            file = fileTemp;
        } else if (data != null && data.getData() != null) {
            String path = FileUtil.getPath(this, data.getData());
            file = new File(path);
        }
        if (file == null) {
            return;
        }
        // Lower-casing first makes ".GIF" and ".gif" both rejected.
        String path = file.getPath().toLowerCase();
        if (path.endsWith(".gif")) {
            ToastUtils.showToast(R.string.no_gif);
            return;
        }
        // Only the codes for passport, deed and floor plan are stored here. Results for the other
        // codes started from onClick (30, 21 and so on) match no case and are dropped. The
        // entity is always tagged 11, 15 or 29, whether the image came from the camera or the
        // gallery.
        switch (requestCode) {
            case 11:
            case 110:
            case 12:
            case 120:
                // Inserting at size - 1 keeps the placeholder last. Trace: [P] becomes [A,P], then
                // [A,B,P], then [A,B,C,P]; at size 4 the placeholder is removed, leaving [A,B,C],
                // so the section holds at most three images.
                housePassportList.add(housePassportList.size() - 1, new UploadFileEntity(11, file));
                if (housePassportList.size() >= 4) {
                    housePassportList.remove(housePassportList.size() - 1);
                }
                housePassportAdapter.notifyDataSetChanged();
                break;
            case 15:
            case 150:
            case 16:
            case 160:
                houseDeedList.add(houseDeedList.size() - 1, new UploadFileEntity(15, file));
                if (houseDeedList.size() >= 4) {
                    houseDeedList.remove(houseDeedList.size() - 1);
                }
                houseDeedAdapter.notifyDataSetChanged();
                break;
            case 29:
            case 290:
                // Same placeholder scheme with a threshold of 11: the placeholder is dropped once
                // ten floor-plan images are in the list.
                floorPlanList.add(floorPlanList.size() - 1, new UploadFileEntity(29, file));
                if (floorPlanList.size() >= 11) {
                    floorPlanList.remove(floorPlanList.size() - 1);
                }
                floorPlanAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Delivered on the main thread by EventBus, the same thread that later runs onActivityResult
     * and reads fileTemp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePhotoEvent(FileEvent mFileEvent) {
        fileTemp = mFileEvent.file;
    }


    /**
     * Order matters: ButterKnife must bind the views before initAdapter and initOnClickListener
     * use them, and the presenter is attached before any submit can reach it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_compelete_house_service, null);
        relContent.addView(view);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        areaCode = getIntent().getStringExtra("areaCode");
        EventBusUtil.register(this);
        getPresenter().attachView(this);
        titleBar.setTitleStr(R.string.improve_housing_inf);
        // The default type is rent (curType 0), so the floor-plan section starts hidden to match.
        linFloorplan.setVisibility(View.GONE);
        initAdapter();
        initOnClickListener();


        if (TextUtils.isEmpty("")) {
            btnTest.setVisibility(View.GONE);
        } else {
            btnTest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unregistering here pairs with the registration in onCreate so EventBus stops delivering
     * FileEvents to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Each call builds a list with its placeholder and an adapter, and greatAdapter stores them in
     * the matching fields by request code 11, 15 or 29.
     */
    private void initAdapter() {
        greatAdapter(relContent, recyImgbtPassport, housePassportList, housePassportAdapter, 11);
        greatAdapter(relContent, recyHouseDeed, houseDeedList, houseDeedAdapter, 15);
        greatAdapter(relContent, recyUploadFloorplan, floorPlanList, floorPlanAdapter, 29);
    }

    /**
     * All clicks go through the single onClick below, which dispatches on the view id.
     */
    private void initOnClickListener() {
        btnTest.setOnClickListener(this);
        imgbtPassport1.setOnClickListener(this);
        imgbtPassport2.setOnClickListener(this);
        imgbtPassport3.setOnClickListener(this);
        imgbtPassport4.setOnClickListener(this);

        imgbtHouseDeed1.setOnClickListener(this);
        imgbtHouseDeed2.setOnClickListener(this);
        imgbtHouseDeed3.setOnClickListener(this);
        imgbtHouseDeed4.setOnClickListener(this);

        btSubmit.setOnClickListener(this);

        linRent.setOnClickListener(this);
        linSell.setOnClickListener(this);

        etHousePosition.setOnClickListener(this);
        tvHousingArea.setOnClickListener(this);
    }

    /**
     * Odd-numbered buttons of a pair (1 and 3) use the first slot code and even ones (2 and 4) the
     * second, for example deed buttons 1 and 3 use 15 and 2 and 4 use 16.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.imgbt_upload_floorplan_1:
                showGetImgWayPop(29);//楼屋户型图
                break;
            case R.id.imgbt_upload_floorplan_2:
                showGetImgWayPop(30);//楼屋户型图
                break;
            case R.id.bt_submit:
                sumbitPageData();
                break;
            case R.id.btn_test:
                //办公室地址
                etHousePosition.setText("办公室测试地址");
                break;
            // Starts the place picker with request code 406, bounded by the area from
            // GetLocationUtil; any failure to build the intent is only printed, so the tap then
            // does nothing.
            case R.id.et_house_position:
                double latitude = GetLocationUtil.getInstance().getLatitude();
                double longitude = GetLocationUtil.getInstance().getLongitude();
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.latitude)) {
                        latitude = Double.parseDouble(entity.latitude);
                    }
                    if (!TextUtils.isEmpty(entity.longitude)) {
                        longitude = Double.parseDouble(entity.longitude);
                    }
                }
                try {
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
                break;
            // Selecting rent hides the floor-plan section; images already added to floorPlanList
            // stay in the list.
            case R.id.lin_rent:
                curType = 0;
                imgRent.setImageResource(R.mipmap.icon_selected);
                imgSell.setImageResource(R.mipmap.btn_default);
                linFloorplan.setVisibility(View.GONE);
                break;
            case R.id.lin_sell:
                curType = 1;
                imgRent.setImageResource(R.mipmap.btn_default);
                imgSell.setImageResource(R.mipmap.icon_selected);
                linFloorplan.setVisibility(View.VISIBLE);
                break;
            // Shows the city picker fragment over the form; the callback writes city, community,
            // sub-community, address and that sub-community's coordinates into the entity only
            // when all three levels were chosen.
            case R.id.tv_housing_area:
                cityLinkageFragment = new CityLinkageFragment();
                cityLinkageFragment.setInfRemoveFragmentListenr(new CityLinkageFragment.InfRemoveFragmentListenr() {
                    @Override
                    public void removeFragmentCallBack(CityEntity cityLeve0, CityEntity.CityLeve1 cityLeve1, CityEntity.CityLeve1.CityLeve2 cityLeve2) {
                        if (cityLeve0 == null || cityLeve1 == null || cityLeve2 == null) {

                        } else {
                            String addressStr = cityLeve0.cityNameCn + " " + cityLeve1.cityNameCn + " " + cityLeve2.cityNameCn;
                            tvHousingArea.setText(addressStr);
                            entity.city = cityLeve0.cityNameCn;
                            entity.community = cityLeve1.cityNameCn;
                            entity.subCommunity = cityLeve2.cityNameCn;
                            entity.address = addressStr;
                            entity.longitude = String.valueOf(cityLeve2.longitude);
                            entity.latitude = String.valueOf(cityLeve2.latitude);
                        }
                        // The form and submit button come back in every case, including when the
                        // picker closes without a full selection.
                        scrollViewRoot.setVisibility(View.VISIBLE);
                        btSubmit.setVisibility(View.VISIBLE);
                    }
                });
                // Hidden while the fragment covers the content so the submit button cannot be
                // tapped during selection.
                scrollViewRoot.setVisibility(View.GONE);
                btSubmit.setVisibility(View.GONE);
                // commitAllowingStateLoss lets the transaction go through even if the activity
                // state has already been saved, where a plain commit would throw.
                getFragmentManager().beginTransaction().add(R.id.lin_content, cityLinkageFragment, "region").commitAllowingStateLoss();
                break;
            case R.id.imgbt_the_client_id_card_1:
            case R.id.imgbt_the_client_id_card_3:
                //业主身份证（正面)
                showGetImgWayPop(21);
                break;
            case R.id.imgbt_the_client_id_card_2:
            case R.id.imgbt_the_client_id_card_4:
                //业主身份证（反面)
                showGetImgWayPop(22);
                break;
            case R.id.imgbt_when_entrusted_1:
            case R.id.imgbt_when_entrusted_3:
                //委托代办人身份证（正面）
                showGetImgWayPop(23);
                break;
            case R.id.imgbt_when_entrusted_2:
            case R.id.imgbt_when_entrusted_4:
                //委托代办人身份证（反面）
                showGetImgWayPop(24);
                break;
            case R.id.imgbt_upload_froma_1:
            case R.id.imgbt_upload_froma_3:
                //上传着FROMA1资料（正面）
                showGetImgWayPop(27);
                break;
            case R.id.imgbt_upload_froma_2:
            case R.id.imgbt_upload_froma_4:
                //上传着FROMA1资料（反面）
                showGetImgWayPop(28);
                break;
            case R.id.imgbt_authorized_passport_1:
            case R.id.imgbt_authorized_passport_3:
                //被授权人护照或身份证（正面）
                showGetImgWayPop(17);
                break;
            case R.id.imgbt_authorized_passport_2:
            case R.id.imgbt_authorized_passport_4:
                //被授权人护照或身份证（反面）
                showGetImgWayPop(18);
                break;
            case R.id.imgbt_client_visa_1:
            case R.id.imgbt_client_visa_3:
                //客户签证（如有，正面）
                showGetImgWayPop(19);
                break;
            case R.id.imgbt_client_visa_2:
            case R.id.imgbt_client_visa_4:
                //客户签证（如有，反面）
                showGetImgWayPop(20);
                break;
            case R.id.imgbt_upload_poa_1:
            case R.id.imgbt_upload_poa_3:
                //上传委托书（正面）
                showGetImgWayPop(13);
                break;
            case R.id.imgbt_upload_poa_2:
            case R.id.imgbt_upload_poa_4:
                //上传委托书（反面）
                showGetImgWayPop(14);
                break;
            default:
                break;
        }
    }

    /**
     * Kept so onBackPressed can close the picker instead of leaving the activity while it is
     * showing.
     */
    CityLinkageFragment cityLinkageFragment;

    @Override
    public void onBackPressed() {
        if (cityLinkageFragment != null && cityLinkageFragment.isAdded()) {
            cityLinkageFragment.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Without both camera and storage permissions, this only asks for them with request code 1 and
     * opens nothing, so the user must tap again after granting them.
     */
    @Override
    public void showGetImgWayPop(final int ViewId) {
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GetImgWayPop pop = new GetImgWayPop(this) {
                @Override
                public String takePhoto() {
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    File dir = new File(ConfigParameters.CACHE_PATH);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The file name and request code both use ViewId * 10, for example slot 15
                    // gives "150.jpg" and code 150, which onActivityResult reads as a camera
                    // result.
                    File temp = new File(dir, ViewId * 10 + ".jpg");
                    Uri uri = null;
                    // Below Marshmallow a plain file URI is handed to the camera app; from
                    // Marshmallow up a FileProvider content URI is used instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        uri = Uri.fromFile(temp);
                    } else {
                        uri = FileProvider.getUriForFile(CompleteHouseInfByServiceActivity.this, "com.ucforward", temp);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    CompleteHouseInfByServiceActivity.this.startActivityForResult(intent, ViewId * 10);
                    // The popup's return value is not used here; the result comes back through
                    // onActivityResult.
                    return null;
                }

                @Override
                public String getPhotoFromSD() {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.putExtra("returnData", true);
                    // The gallery is started with the bare slot code, below 100, so
                    // onActivityResult takes the image from the returned URI.
                    CompleteHouseInfByServiceActivity.this.startActivityForResult(intent, ViewId);
                    return null;
                }
            };
            pop.showPop(relContent);
        } else {
            EasyPermissions.requestPermissions(this, "We need to take a photo or read the photo album, please open the targeting permission.", 1, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Checks, in order, that a login token exists, that an area was chosen, and that the passport
     * and deed sections each hold at least one image, then fills the entity and submits through
     * the presenter.
     */
    @Override
    public void sumbitPageData() {
        // Without a token a two-button dialog is shown whose confirm button opens LoginActivity;
        // nothing is submitted.
        if (MySelfInfo.get().getToken() == null || MySelfInfo.get().getToken().isEmpty()) {
            DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "", "", "", "", new DialogUtils.DialogOnClickListener() {
                @Override
                public void onClickSure() {
                    startActivity(new Intent(CompleteHouseInfByServiceActivity.this, LoginActivity.class));
                }

                @Override
                public void onClickDismiss() {

                }
            });
            return;
        }
        // Only the area text set by the city picker is checked; the place-picker position is
        // optional.
        String posiStr = tvHousingArea.getText().toString().trim();
        if (posiStr.isEmpty()) {
            ToastUtils.showToast(R.string.please_select_a_property_location);
            return;
        }
        // A size below 2 means the list holds only its placeholder, that is no image yet; the
        // floor-plan section is not checked.
        if (housePassportList.size() < 2 || houseDeedList.size() < 2) {
            ToastUtils.showToast(R.string.leave_out_img);
            return;
        }
        // Shown before the presenter call; hiding it is left to the presenter's callbacks on this
        // view.
        showLoading();

        entity.token = MySelfInfo.get().getToken();
        entity.languageVersion = UserConstant.curLanguageCode;
        entity.applyType = "1";//1服务渠道
        // For example choosing sell gives curType 1 and leaseType "1".
        entity.leaseType = curType + "";//租售的类型，0出租，1出售
        entity.phoneNumber = phone;
        entity.areaCode = areaCode;

        // Lists that are not full still end with their placeholder (-1, null) when handed over.
        uploadFileEntities.put(11, housePassportList);//物业证照图片
        uploadFileEntities.put(15, houseDeedList);//房屋产权证明图
        uploadFileEntities.put(29, floorPlanList);//楼屋户型图
        ((ServicePresenter) mPresenter).submitHousingResource(uploadFileEntities, entity);
    }

    /**
     * The presenter created here is the mPresenter cast to ServicePresenter in sumbitPageData.
     */
    @Override
    protected IPresenter initPresenter() {
        return new ServicePresenter(this);
    }

    //初始化ImgRecyclerViewAdapter
    private void greatAdapter(final LinearLayout linearLayout, final RecyclerView recyclerView, List<UploadFileEntity> list, ImgRecyclerViewAdapter adapter, final int requestCode) {
        // Reassigning the parameters has no effect on the caller's fields; the switch below is
        // what stores the new list and adapter.
        list = new ArrayList<>();
        list.add(new UploadFileEntity(-1, null));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        new LinearLayoutManager(this).setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter gets the request code and the content layout, so its own item clicks can be
        // tied to the same section code.
        adapter = new ImgRecyclerViewAdapter(this, requestCode, list, linearLayout);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Only 11, 15 and 29 are passed by initAdapter; any other code would leave both the list
        // and the adapter unassigned.
        switch (requestCode) {
            case 11:
            case 110:
                housePassportAdapter = adapter;
                housePassportList = list;
                break;
            case 15:
            case 150:
                houseDeedAdapter = adapter;
                houseDeedList = list;
                break;
            case 29:
            case 290:
                floorPlanAdapter = adapter;
                floorPlanList = list;
                break;
        }
    }

    /**
     * Required by the view contract; this screen takes nothing from it.
     */
    @Override
    public void loadDataToView(Object data) {

    }
}
