/*
 * Shows a sectioned city list and hands the chosen city back through shared state and an event.
 * The list comes from the cached JSON if there is one, otherwise from the server, whose answer
 * then fills the cache. Either way, showCities rebuilds sectionList, the same list the adapter
 * holds, and refreshes it. A tap on a city row stores its English name as the current city, posts
 * it as a sticky CityEvent and closes the screen.
 */
package com.torsatra.function.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.home.CityAdapter;
import com.torsatra.function.home.event.CityEvent;
import com.torsatra.function.home.model.CitySectionEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.help.CityEntity;
import com.welvono.Activity.help.RequestService;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Lists the cities (cached under "cityies", else loaded from support/cities) in sections by their
 * first letter. A pick becomes the current city, is posted as a sticky CityEvent and closes the
 * screen.
 */
public class CityChoiceActivity extends BaseActivity {
    /**
     * Shared with cityAdapter, so it is changed in place and never replaced; click positions index
     * straight into it.
     */
    private List<CitySectionEntity> sectionList = new ArrayList<>();
    private CityAdapter cityAdapter;

    public static void startActivity(Activity activity, String currentCity) {
        Intent intent = new Intent(activity, CityChoiceActivity.class);
        intent.putExtra("currentCity", currentCity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_city_choice, relContent, false);
        relContent.addView(view);
        String currentCity = getIntent().getStringExtra("currentCity");
        // With no currentCity extra, or an empty one, the title falls back to the generic
        // choose-city text.
        titleBar.setTitleStr(TextUtils.isEmpty(currentCity) ? getString(R.string.choose_city_home) : currentCity);

        RecyclerView rcvCity = view.findViewById(R.id.rcv_city);
        rcvCity.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CityAdapter(sectionList);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CitySectionEntity entity = sectionList.get(position);
                // Header rows carry only a letter, so taps on them do nothing.
                if (entity.isHeader) {
                    return;
                }
                String city = entity.t.cityNameEn;
                MySelfInfo.get().putCurCity(city);
                // Sticky, so a subscriber that registers after this screen closes still receives
                // the last chosen city.
                EventBus.getDefault().postSticky(new CityEvent(city));
                finish();
            }
        });
        rcvCity.setAdapter(cityAdapter);

        String json = SharedPreferencesHelper.getString(this, "cityies");
        if (!TextUtils.isEmpty(json)) {
            // Once a cached copy exists it is used as is, and this screen does not ask the server
            // again.
            showCities((List<CityEntity>) new Gson().fromJson(json, new TypeToken<List<CityEntity>>() {
            }.getType()));
        } else {
            loadCities();
        }
    }

    private void loadCities() {
        RetrofitHelper.getInstance().getService(RequestService.class).getCity("")
                .enqueue(new BaseCallBack<BaseCallModel<List<CityEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<CityEntity>>> response) {
                        List<CityEntity> list = response.body().dataSet;
                        // Caching before showing means the next opening skips the request.
                        SharedPreferencesHelper.putString(CityChoiceActivity.this, "cityies", new Gson().toJson(list));
                        showCities(list);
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

    /**
     * Starts a new header whenever the first letter differs from the previous city's, so the input
     * must already be grouped by that letter. Alpha, Amber, Delta gives A, Alpha, Amber, D, Delta,
     * while Alpha, Delta, Amber gives a second A header.
     */
    private void showCities(List<CityEntity> cities) {
        sectionList.clear();
        String lastLetter = null;
        if (cities != null) {
            for (CityEntity city : cities) {
                // pinyin wins when it is not empty, otherwise the English name is used. With
                // neither, the row goes under #.
                String name = !TextUtils.isEmpty(city.pinyin) ? city.pinyin : city.cityNameEn;
                String letter = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
                if (!letter.equals(lastLetter)) {
                    sectionList.add(new CitySectionEntity(true, letter));
                    lastLetter = letter;
                }
                sectionList.add(new CitySectionEntity(city));
            }
        }
        // Also runs for a null city list, which leaves the screen blank instead of failing.
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object data) {

    }
}
