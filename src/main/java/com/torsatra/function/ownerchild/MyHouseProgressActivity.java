/*
 * Shows a list of house progress entries and, when one is tapped, opens
 * CompleteHouseInfProgressActivity for that house. onCreate inflates the layout into the base
 * class's relContent, binds views, sets the title, then builds the adapter and the click handling.
 * The adapter and the click handler both read the same entities list, so an entry's position in
 * the list is its position on screen.
 */
package com.torsatra.function.ownerchild;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfProgressActivity;
import com.torsatra.function.ownerchild.adapter.MyHouseProgressAdapter;
import com.torsatra.function.ownerchild.entity.MyHouseProgressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * des:我的房屋
 */

@Deprecated
public class MyHouseProgressActivity extends BaseActivity {
    private MyHouseProgressAdapter adapter;
    private List<MyHouseProgressEntity> entities;
    @BindView(R.id.listview)
    ListView listview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with relContent as parent but without attaching gives the view relContent's
        // layout params; it is then added explicitly on the next line.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_my_houses, relContent, false);
        relContent.addView(contentView);
        // Binding must come after addView, otherwise listview is still null when initAdapter and
        // initListView use it.
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.my_housing);
        initAdapter();
        initListView();
    }

    private void initListView() {
        listview.setDivider(getResources().getDrawable(R.color.colorOrange));
        listview.setDividerHeight(1);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent(MyHouseProgressActivity.this, CompleteHouseInfProgressActivity.class);
                intent.putExtra("houseId", entities.get(position).id);
                // leaseType is turned into a String by concatenation, while houseId is put with
                // its own type.
                intent.putExtra("houseType", entities.get(position).leaseType + "");
                MyHouseProgressActivity.this.startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        // The adapter holds this same list instance, so changes to entities show up after a
        // notifyDataSetChanged call.
        entities = new ArrayList<>();
        adapter = new MyHouseProgressAdapter(entities, this);
        listview.setAdapter(adapter);
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object result) {

    }
}
