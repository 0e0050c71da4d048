/*
 * Collects property details on a visit form and submits them through a VisitPresenter. One
 * HousingResourceEntity gathers data across interactions. The region picker fills city, community,
 * sub-community, address and coordinates, and a later place-picker result overwrites the
 * coordinates. Submit adds contact, building, room, phone and session fields. Submit checks fields
 * in order, stops with a toast at the first empty one, and otherwise shows the loading view before
 * handing the entity to the presenter.
 */
package com.torsatra.function.completehouseinf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.completehouseinf.contract.VisiterContract;
import com.torsatra.function.completehouseinf.help.HousingResourceEntity;
import com.torsatra.function.completehouseinf.presenter.VisitPresenter;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.CityLinkageFragment;
import com.welvono.Activity.help.CityEntity;

public class CompleteHouseInfByVisitActivity extends BaseActivity implements VisiterContract.View, View.OnClickListener {

    @BindView(R.id.tv_house_position)
    TextView tvHousePosition;

    @BindView(R.id.et_house_position)
    TextView etHousePosition;

    @BindView(R.id.imgbt_house_position)
    ImageButton imgbtHousePosition;

    @BindView(R.id.et_linkman)
    EditText etLinkman;

    @BindView(R.id.et_cell_name)
    EditText etCellName;

    @BindView(R.id.et_building_name)
    EditText etBuildingName;

    @BindView(R.id.et_house_number)
    EditText etHouseNumber;

    @BindView(R.id.img_rent)
    ImageView imgRent;

    @BindView(R.id.lin_rent)
    LinearLayout linRent;

    @BindView(R.id.img_sell)
    ImageView imgSell;

    @BindView(R.id.lin_sell)
    LinearLayout linSell;

    @BindView(R.id.bt_submit)
    Button btSubmit;

    @BindView(R.id.btn_test)
    Button btnTest;

    /**
     * Bound as a LinearLayout despite the name; it wraps the form and is hidden while the region
     * fragment is on screen.
     */
    @BindView(R.id.scroll_view_root)
    LinearLayout scrollViewRoot;

    @BindView(R.id.tv_housing_area)
    TextView tvHousingArea;

    /**
     * 0 means rent and 1 means sell, as set by the two toggle rows. Starting at 0 makes rent the
     * value submitted when neither row is tapped.
     */
    private int curType = 0;
    /**
     * Phone and area code come from the launching intent's extras; each is null if its extra is
     * absent and is copied into the entity only at submit.
     */
    private String phone;

    private String areaCode;

    /**
     * Created once and reused, so values from earlier picks survive until submit, and a later pick
     * overwrites the fields an earlier one wrote.
     */
    private HousingResourceEntity entity = new HousingResourceEntity();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 406 matches the request code used to launch the place picker; cancelled results and
        // other requests are ignored.
        if (requestCode == 406 && resultCode == RESULT_OK) {
            Place place = PlacePicker.getPlace(data, this);
            etHousePosition.setText(place.getName());
            // Coordinates are stored as strings by concatenation, e.g. a latitude of 25.5 becomes
            // "25.5"; this replaces any coordinates the region picker set.
            entity.latitude = place.getLatLng().latitude + "";
            entity.longitude = place.getLatLng().longitude + "";
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page is inflated into relContent and attached before ButterKnife.bind, because
        // binding looks ids up from the window's decor view and throws if they are not yet in the
        // tree.
        View pageView = LayoutInflater.from(this).inflate(R.layout.activity_compelete_house_visit, relContent, false);
        relContent.addView(pageView);
        phone = getIntent().getStringExtra("phone");
        areaCode = getIntent().getStringExtra("areaCode");
        ButterKnife.bind(this);
        getPresenter().attachView(this);
        titleBar.setTitleStr(R.string.improve_housing_inf);
        initOnClickListener();
        if (TextUtils.isEmpty("")) {
            btnTest.setVisibility(View.GONE);
        } else {
            btnTest.setVisibility(View.VISIBLE);
        }
    }

    private void initOnClickListener() {
        linRent.setOnClickListener(this);
        linSell.setOnClickListener(this);
        btnTest.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        etHousePosition.setOnClickListener(this);
        tvHousingArea.setOnClickListener(this);
    }

    @Override
    protected IPresenter initPresenter() {
        // The cast in sumbitPageData assumes the presenter in use is a VisitPresenter, so this
        // must keep returning one.
        return new VisitPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_housing_area:
                CityLinkageFragment fragment = new CityLinkageFragment();
                fragment.setInfRemoveFragmentListenr(new CityLinkageFragment.InfRemoveFragmentListenr() {
                    @Override
                    public void removeFragmentCallBack(CityEntity cityEntity, CityEntity.CityLeve1 cityLeve1, CityEntity.CityLeve1.CityLeve2 cityLeve2) {
                        // Only a complete three-level selection updates the label and the entity;
                        // a partial pick leaves earlier values intact.
                        if (cityEntity != null && cityLeve1 != null && cityLeve2 != null) {
                            // The label joins the three names with spaces, e.g. A, B and C give "A
                            // B C", and the same text is stored as the address.
                            String name = cityEntity.cityNameCn + " " + cityLeve1.cityNameCn + " " + cityLeve2.cityNameCn;
                            tvHousingArea.setText(name);

                            entity.city = cityEntity.cityNameCn;
                            entity.community = cityLeve1.cityNameCn;
                            entity.subCommunity = cityLeve2.cityNameCn;
                            entity.address = name;
                            entity.longitude = cityLeve2.longitude +"";
                            entity.latitude = cityLeve2.latitude +"";

                        }

                        // Runs whether or not a full selection was made, so the form always comes
                        // back when the fragment reports its removal.
                        scrollViewRoot.setVisibility(View.VISIBLE);
                    }
                });
                // Hides the form while the region fragment is added into lin_content.
                // commitAllowingStateLoss lets the add go through even after state was saved, at
                // the cost of it not being restored.
                scrollViewRoot.setVisibility(View.GONE);
                getFragmentManager().beginTransaction().add(R.id.lin_content, fragment, "region").commitAllowingStateLoss();

                break;
            case R.id.et_house_position:
                double latitude = GetLocationUtil.getInstance().getLatitude();
                double longitude = GetLocationUtil.getInstance().getLongitude();

                double latitude1 = 0.00;
                double longitude1 = 0.00;
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.latitude)) {
                        latitude1 = Double.parseDouble(entity.latitude);
                    }

                    if (!TextUtils.isEmpty(entity.longitude)) {
                        longitude1 = Double.parseDouble(entity.longitude);
                    }
                }

                // The builder's bounds set the area the picker's map shows first. If Play services
                // are missing or need repair, the stack trace is printed and no picker opens, so
                // the address stays as it was.
                try {
                    PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                    LatLngBounds latLngBounds = GetLocationUtil.getInstance().getLatLngBounds();
                    builder.setLatLngBounds(latLngBounds);
                    startActivityForResult(builder.build(this), 406);
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_rent:
                curType = 0;
                imgRent.setImageResource(R.mipmap.icon_selected);
                imgSell.setImageResource(R.mipmap.btn_default);
                break;
            case R.id.lin_sell:
                curType = 1;
                imgRent.setImageResource(R.mipmap.btn_default);
                imgSell.setImageResource(R.mipmap.icon_selected);
                break;
            case R.id.btn_test:
                // Writes a fixed label and fixed coordinates straight into the entity, bypassing
                // the place picker.
                etHousePosition.setText("办公室测试地址");
                entity.latitude ="25.1885043";
                entity.longitude ="55.2981322";
                break;
            case R.id.bt_submit:
                sumbitPageData();
                break;
            default:
        }
    }

    @Override
    public void sumbitPageData() {
        // Checks run in a fixed order. The first empty field shows its toast and returns, so
        // nothing reaches the presenter until all four pass.
        if (tvHousingArea.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(R.string.please_select_a_property_location);
            return;
        }
        if (etLinkman.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(R.string.please_enter_the_contact_person);
            return;
        }
        if (etBuildingName.getText().toString().isEmpty()) {
            ToastUtils.showToast(R.string.room_name_null);
            return;
        }
        if (etHouseNumber.getText().toString().isEmpty()) {
            ToastUtils.showToast(R.string.room_doorplates_null);
            return;
        }
        // Token and language are read at submit time, and applyType is always "2" on this screen.
        // Region fields and coordinates are whatever the pickers last wrote, if either was used.
        entity.token = MySelfInfo.get().getToken();
        entity.languageVersion = UserConstant.curLanguageCode;
        entity.applyType = "2";
        entity.leaseType = curType + "";
        entity.phoneNumber = phone;
        entity.areaCode = areaCode;
        entity.contacts = etLinkman.getText().toString();
        entity.buildingName = etBuildingName.getText().toString();
        entity.roomName = etHouseNumber.getText().toString();
        // The loading view is shown before the request starts; nothing in this class hides it
        // again.
        loadingView.showLoading();
        ((VisitPresenter) mPresenter).submitHousingResourceEntity(entity);
    }

    @Override
    public void loadDataToView(Object data) {

    }
}
