/*
 * Displays a Google map centred on a latitude and longitude passed as string intent extras, with a
 * marker titled by the address extra, plus a street-view panorama of the same spot that an icon
 * toggles on and off. onCreate builds the layout, forwards lifecycle events to the MapView and
 * asks for the map and the panorama asynchronously. onMapReady stores the map and places the
 * camera and marker through iniMapView. onStreetViewPanoramaReady positions the panorama, and it
 * hides both the panorama and the toggle when no panorama exists there.
 */
package com.torsatra.function.map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;

public class GoogleMapActivity extends BaseActivity implements OnMapReadyCallback, OnStreetViewPanoramaReadyCallback {
    @BindView(R.id.map_view)
    MapView mapView;
    private GoogleMap mMap;
    View streetviewpanorama;
    ImageView iconIv;
    private String latitude;
    private String longitude;
    private String address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated against relContent for its layout params but attached by hand;
        // binding comes afterwards, so map_view is already in the window when it is looked up.
        View view = LayoutInflater.from(GoogleMapActivity.this).inflate(R.layout.activity_googlemap, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);

        titleBar.setTitleStr("Map");
        // MapView needs its own onCreate, with the saved state, before any map is requested from
        // it.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // Any of these extras may be absent; the isEmpty checks in both ready callbacks then skip
        // the positioning.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        address = getIntent().getStringExtra("address");


        streetviewpanorama = findViewById(R.id.streetviewpanorama);
        // The screen starts on the map; the panorama only appears when the icon is tapped.
        streetviewpanorama.setVisibility(View.GONE);

        StreetViewPanoramaFragment streetViewPanoramaFragment =
                (StreetViewPanoramaFragment) getFragmentManager()
                        .findFragmentById(R.id.streetviewpanorama);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);

        iconIv = findViewById(R.id.icon_iv);
        iconIv.setOnClickListener(v -> {
            // Tapping flips between the two modes, and the icon shows the mode the user can switch
            // to: ic_map while the panorama is visible, ic_street_view while it is hidden.
            if (!streetviewpanorama.isShown()) {
                streetviewpanorama.setVisibility(View.VISIBLE);
                iconIv.setImageResource(R.mipmap.ic_map);
            } else {
                streetviewpanorama.setVisibility(View.GONE);
                iconIv.setImageResource(R.mipmap.ic_street_view);
            }
        });
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback is passed on to the MapView, which does not follow the activity
        // on its own.
        mapView.onDestroy();
    }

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

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    //初始化地图信息
    private void iniMapView(String latitude, String longitude, String address) {
        // Runs only once the map exists and both coordinates are non-empty; non-numeric strings
        // make Double.valueOf throw NumberFormatException.
        if (mMap == null || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return;
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return;
        LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        //移动地图
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        mMap.addMarker(new MarkerOptions().position(latLng).title(address));
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        //授权
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(false);
        }
        UiSettings uiSettings = mMap.getUiSettings();
        //显示缩放按钮
        uiSettings.setZoomControlsEnabled(true);
        //允许手势控制
        uiSettings.setScrollGesturesEnabled(true);
        // The camera and marker can only be placed here, because mMap is null until this callback
        // has run.
        iniMapView(latitude, longitude, address);
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        // As in iniMapView, missing extras leave the panorama unset; non-numeric extras throw. The
        // 200 is the search radius in metres for the nearest panorama.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return;
        panorama.setPosition(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)), 200);

        // These logs record the panorama's default gesture settings and camera for debugging only.
        Log.d("StreetView", "isPanningGesturesEnabled->" + panorama.isPanningGesturesEnabled());
        Log.d("StreetView", "isStreetNamesEnabled->" + panorama.isStreetNamesEnabled());
        Log.d("StreetView", "isUserNavigationEnabled->" + panorama.isUserNavigationEnabled());
        Log.d("StreetView", "isZoomGesturesEnabled->" + panorama.isZoomGesturesEnabled());
        Log.d("StreetView", "bearing->" + panorama.getPanoramaCamera().bearing);
        Log.d("StreetView", "tilt->" + panorama.getPanoramaCamera().tilt);
        Log.d("StreetView", "zoom->" + panorama.getPanoramaCamera().zoom);

        panorama.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener() {
            @Override
            public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
                if (location != null) {
                    Log.d("StreetView", "panoId->" + location.panoId);
                    Log.d("StreetView", "latitude->" + location.position.latitude);
                    Log.d("StreetView", "longitude->" + location.position.longitude);
                } else {
                    // A null location means no panorama was found within the 200 m radius, so both
                    // the panorama and its toggle icon are hidden, leaving only the map.
                    Log.d("StreetView", "onStreetViewPanoramaChange----------------------------------");
                    streetviewpanorama.setVisibility(View.GONE);
                    iconIv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
