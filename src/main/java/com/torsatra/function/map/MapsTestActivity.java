package com.torsatra.function.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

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
import com.torsatra.function.map.bean.QuartListObject;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Houses near me: a map centred on the current location with a marker for each community that
 * house/searchInMap/quartList returns around it.
 */
public class MapsTestActivity extends BaseActivity implements OnMapReadyCallback {
    private MapView mapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_maps_test, relContent, false);
        relContent.addView(view);
        titleBar.setTitleStr(R.string.map_home);
        mapView = view.findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        final GoogleMap map = googleMap;
        double latitude = GetLocationUtil.getInstance().getLatitude();
        double longitude = GetLocationUtil.getInstance().getLongitude();
        LatLng here = new LatLng(latitude, longitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 13));
        map.addMarker(new MarkerOptions().position(here).title(getString(R.string.my_location_home)));

        Map<String, Object> params = new HashMap<>();
        params.put("leaseType", 0);
        params.put("city", MySelfInfo.get().getCurCity());
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        RetrofitHelper.getInstance().getService(MapService.class).quartList(params)
                .enqueue(new BaseCallBack<BaseCallModel<List<QuartListObject>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<QuartListObject>>> response) {
                        List<QuartListObject> list = response.body().dataSet;
                        if (list == null || isFinishing()) {
                            return;
                        }
                        for (QuartListObject item : list) {
                            map.addMarker(new MarkerOptions().position(new LatLng(item.latitude, item.longitude))
                                    .title(item.community).snippet(getString(R.string.houses_in_view_home, item.count)));
                        }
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
        return null;
    }

    @Override
    public void loadDataToView(Object data) {

    }
}
