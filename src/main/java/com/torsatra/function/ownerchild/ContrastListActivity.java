/*
 * Lets the user pick exactly two houses from a list passed in the intent and opens a side-by-side
 * comparison of them. Each tap toggles an item's isSelect flag, while selectNum counts the
 * selected items, capped at two. The compare button collects the ids of the selected items and
 * passes the first two found, in list order, to CompareInfActivity.
 */
package com.torsatra.function.ownerchild;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.function.ownerchild.adapter.ContrastListAdapter;
import com.torsatra.function.ownerchild.entity.HousingContrastEntity;
import com.torsatra.until.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房产对比  选房对比列表
 */
public class ContrastListActivity extends BaseActivity {
    /**
     * Number of items whose isSelect is true; the item click handler keeps it in step with the
     * flags.
     */
    private int selectNum = 0;
    @BindView(R.id.bt_compare)
    Button btCompare;
    private ArrayList<HousingContrastEntity> dataList;
    private ContrastListAdapter adapter;
    @BindView(R.id.list)
    ListView list;

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_contrast_list, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.housing_contrast);
        getIntentData();
        initListView();
        initOnClick();
    }

    private void initOnClick() {
        btCompare.setOnClickListener((View v) -> {
            // Only exactly two selections pass. Because taps are capped at two, any other count
            // here is 0 or 1.
            if (selectNum != 2) {
                ToastUtils.showToast(R.string.select_two);
                return;
            }
            // Ids are gathered in list order, so the higher of the two chosen rows becomes
            // leftHouse.
            List<Integer> selectList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isSelect) {
                    selectList.add(dataList.get(i).id);
                }
            }
            Intent intent = new Intent(this, CompareInfActivity.class);
            intent.putExtra("leftHouse", (Serializable) selectList.get(0));
            intent.putExtra("rightHouse", (Serializable) selectList.get(1));
            startActivity(intent);
        });
    }

    private void initListView() {
        adapter = new ContrastListAdapter(dataList, this);
        list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // A third selection is refused with a toast, but tapping an already selected item
            // still deselects it. For example, with two items selected, tapping one of them drops
            // selectNum to 1.
            if (!dataList.get(position).isSelect && selectNum == 2) {
                ToastUtils.showToast(R.string.two_houses_compar);
            } else {
                dataList.get(position).isSelect = !dataList.get(position).isSelect;
                if(dataList.get(position).isSelect){
                    selectNum++;
                } else {
                    selectNum--;
                }
                // Redraws the rows so the changed flags show.
                adapter.notifyDataSetChanged();
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * 获取传入的房源列表
     */
    public void getIntentData(){
        // The adapter and both click handlers read this list, so it must be set before
        // initListView runs.
        dataList= getIntent().getParcelableArrayListExtra("datas");
    }
    @Override
    public void loadDataToView(Object data) {
    }
}
