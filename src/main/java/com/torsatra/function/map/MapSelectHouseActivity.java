/*
 * Shows on a Google map how many houses each community near the camera centre holds, reloading
 * whenever the camera settles. loadHouses builds the request from leaseType, the current city, the
 * centre and the optional filter, then replaces all markers. The rent/buy toggle, the filter
 * result and camera moves all feed into it. The map arrives later through onMapReady, so every
 * path that touches mMap checks it for null first, and the MapView is passed the activity's
 * lifecycle calls.
 */
package com.torsatra.function.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.advancedfilter.AdvancedFilterActivity2;
import com.torsatra.function.map.bean.QuartListObject;
import com.torsatra.function.ownerchild.entity.SubscriberEntity;
import com.torsatra.function.search.model.SearchCommunity;
import com.torsatra.function.search.ui.SearchCommunityActivity;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import io.smooch.ui.ConversationActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Map search of houses: shows the communities house/searchInMap/quartList returns around the map
 * centre for rent or sale, with community search (SearchCommunityActivity) and the filter screen
 * (AdvancedFilterActivity2, isMap) narrowing them. Extras: "latitude", "longitude" (Strings) and
 * "leaseType" (0 rent, 1 sale).
 */
public class MapSelectHouseActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Request codes told apart in onActivityResult; the values only need to differ.
     */
    private static final int REQUEST_COMMUNITY = 1;
    private static final int REQUEST_FILTER = 2;

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_get_house)
    TextView tvGetHouse;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_advance)
    ImageView imgAdvance;
    @BindView(R.id.img_location2)
    ImageView imgLocation2;
    @BindView(R.id.img_kefu)
    ImageView imgKefu;
    @BindView(R.id.img_advance2)
    ImageView imgAdvance2;

    /**
     * Null until onMapReady runs.
     */
    private GoogleMap mMap;
    private int leaseType;
    /**
     * Null means no filter, and loadHouses then sends only the lease type, city and centre.
     */
    private SubscriberEntity filtrateEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_map_select_house, relContent, false);
        relContent.addView(view);
        // Bound after the layout is added to relContent, since the fields are looked up in the
        // activity's view tree.
        ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);
        // A missing extra means 0, rent.
        leaseType = getIntent().getIntExtra("leaseType", 0);
        showLeaseType();
        // MapView needs the saved state and the activity's lifecycle calls passed to it; the
        // overrides at the end of the class keep doing so.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        tvSearch.setOnClickListener(this);
        tvRent.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        imgAdvance.setOnClickListener(this);
        imgAdvance2.setOnClickListener(this);
        imgLocation2.setOnClickListener(this);
        imgKefu.setOnClickListener(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng start;
        try {
            // A missing extra makes parseDouble throw just as a malformed one does, and both fall
            // back to the device location.
            start = new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")),
                    Double.parseDouble(getIntent().getStringExtra("longitude")));
        } catch (Exception e) {
            start = new LatLng(GetLocationUtil.getInstance().getLatitude(), GetLocationUtil.getInstance().getLongitude());
        }
        // Zoom 13 for the first view; a picked community later zooms in to 15.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 13));
        // This listener is the only trigger for camera-driven reloads, so panning or zooming
        // refreshes the markers once movement stops.
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                loadHouses();
            }
        });
    }

    /**
     * Asks for the communities around the map centre with the current lease type and filter, and
     * draws one marker for each.
     */
    private void loadHouses() {
        if (mMap == null) {
            return;
        }
        // Searches around the centre of the current view; the visible bounds are not sent.
        LatLng center = mMap.getCameraPosition().target;
        Map<String, Object> params = new HashMap<>();
        params.put("leaseType", leaseType);
        params.put("city", MySelfInfo.get().getCurCity());
        params.put("latitude", center.latitude);
        params.put("longitude", center.longitude);
        // Filter bounds go through putRange so unset ones are left out, and payNode is sent only
        // when it is not empty.
        if (filtrateEntity != null) {
            putRange(params, "minPrice", filtrateEntity.minPrice);
            putRange(params, "maxPrice", filtrateEntity.maxPrice);
            putRange(params, "minBedroom", filtrateEntity.minBedroom);
            putRange(params, "maxBedroom", filtrateEntity.maxBedroom);
            putRange(params, "minBathroom", filtrateEntity.minBathroom);
            putRange(params, "maxBathroom", filtrateEntity.maxBathroom);
            putRange(params, "minHouseArea", filtrateEntity.minHouseArea);
            putRange(params, "maxHouseArea", filtrateEntity.maxHouseArea);
            if (!TextUtils.isEmpty(filtrateEntity.payNode)) {
                params.put("payNode", filtrateEntity.payNode);
            }
        }
        RetrofitHelper.getInstance().getService(MapService.class).quartList(params)
                .enqueue(new BaseCallBack<BaseCallModel<List<QuartListObject>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<QuartListObject>>> response) {
                        // The reply can arrive after the screen has started closing, and it is
                        // dropped in that case.
                        if (isFinishing() || mMap == null) {
                            return;
                        }
                        // Old markers are cleared first, so each reply fully replaces what is
                        // shown instead of adding to it.
                        mMap.clear();
                        int total = 0;
                        List<QuartListObject> list = response.body().dataSet;
                        if (list != null) {
                            for (QuartListObject item : list) {
                                // The banner shows the sum over all communities; for example,
                                // counts 4, 7 and 1 give 12.
                                total += item.count;
                                mMap.addMarker(new MarkerOptions().position(new LatLng(item.latitude, item.longitude))
                                        .title(item.community).snippet(getString(R.string.houses_in_view_home, item.count)));
                            }
                        }
                        tvGetHouse.setText(getString(R.string.houses_in_view_home, total));
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onTokenOverdue() {
                    }
                });
    }

    // Range bounds below 0 mean "not set" (SubscriberEntity starts them at -1).
    private void putRange(Map<String, Object> params, String key, int value) {
        // 0 is a real bound and is kept. Only negatives are skipped, so a minimum of 0 is still
        // sent.
        if (value >= 0) {
            params.put(key, value);
        }
    }

    private void showLeaseType() {
        // Exactly one of the two tabs is highlighted when leaseType is 0 or 1.
        tvRent.setTextColor(getResources().getColor(leaseType == 0 ? R.color.colorPrimary : R.color.colorTextMain));
        tvBuy.setTextColor(getResources().getColor(leaseType == 1 ? R.color.colorPrimary : R.color.colorTextMain));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
            case R.id.img_search:
                SearchCommunityActivity.start(this, leaseType, REQUEST_COMMUNITY);
                break;
            case R.id.tv_rent:
            case R.id.tv_buy:
                // Before the map is ready this only recolours the tabs, since loadHouses returns
                // early.
                leaseType = v.getId() == R.id.tv_rent ? 0 : 1;
                showLeaseType();
                loadHouses();
                break;
            case R.id.img_advance:
            case R.id.img_advance2:
                Intent intent = new Intent(this, AdvancedFilterActivity2.class);
                // isMap and the current lease type tell the filter screen which mode to open in;
                // its answer comes back under REQUEST_FILTER.
                intent.putExtra("isMap", true);
                intent.putExtra("houseType", leaseType);
                startActivityForResult(intent, REQUEST_FILTER);
                break;
            case R.id.img_location2:
                // Animates instead of jumping, and the camera idle at the end reloads the markers
                // for the device position.
                if (mMap != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(
                            GetLocationUtil.getInstance().getLatitude(), GetLocationUtil.getInstance().getLongitude())));
                }
                break;
            case R.id.img_kefu:
                ConversationActivity.show(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the map and the filter unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_COMMUNITY) {
            SearchCommunity community = data.getParcelableExtra("SearchCommunity");
            if (community != null) {
                tvSearch.setText(community.community);
                if (mMap != null) {
                    // There is no direct reload here; moving the camera leads to an idle callback
                    // that calls loadHouses.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(community.latitude, community.longitude), 15));
                }
            }
        } else if (requestCode == REQUEST_FILTER) {
            // A result without this extra sets the filter back to null, so the next load is
            // unfiltered.
            filtrateEntity = data.getParcelableExtra("filtrateEntity");
            loadHouses();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy reach the MapView before the superclass call, the reverse of
        // start and resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected IPresenter initPresenter() {
        // No presenter; requests are made directly from this activity.
        return null;
    }

    @Override
    public void loadDataToView(Object data) {

    }
}
