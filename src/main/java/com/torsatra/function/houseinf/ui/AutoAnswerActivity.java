/*
 * Screen that lists a house's auto-answer entries. onCreate inflates the layout into the base
 * activity's relContent, attaches the presenter, binds views, reads the intent extras, then builds
 * the adapter and requests data. Loaded entries are appended to mData, which the adapter shares.
 * refreshViewData shows the footer "add" row only while mData is empty. Tapping the footer appends
 * a local entry whose defaults depend on leaseType. The presenter calls initData again after a
 * delete, add or update.
 */
package com.torsatra.function.houseinf.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.function.houseinf.contract.AutoAnswerContract;
import com.torsatra.function.houseinf.model.AutoAnswerEntity;
import com.torsatra.function.houseinf.presenter.AutoAnswerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动问答
 */
public class AutoAnswerActivity extends BaseActivity implements AutoAnswerContract.View {
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Holds -1 when the extra is missing; it is sent to the presenter as a string.
     */
    public int houseId;
    /**
     * A value of 0 picks the first hint text and the date-based defaults for new entries; any
     * other value, including -1 when absent, takes the other branch.
     */
    private int leaseType;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private View footView;
    public List<AutoAnswerEntity.AutoAnswerListBean> mData;
    private AutoAnswerAdapter adapter;
    public AutoAnswerPresenter presenter;

    /**
     * Only the part before the first space of the intent extra is kept; it becomes the default
     * start date of a new entry.
     */
    private String beginRentDate = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_auto_answer, relContent, false);
        relContent.addView(view);

        getPresenter().attachView(this);
        // Binding must follow adding the inflated layout to relContent, because the bound views
        // live in it, and must come before tvTip is used below.
        ButterKnife.bind(this);

        getIntentData();
        tvTip.setText((leaseType == 0) ? R.string.hint_auto_answer : R.string.hint_auto_answer2);
        initAdapter();
        initData();
    }

    private void initAdapter() {
        mData = new ArrayList<>();
        // The adapter shares mData, so every change to it must be followed by
        // notifyDataSetChanged.
        adapter = new AutoAnswerAdapter(relContent, leaseType, mData, this);
        listview.setAdapter(adapter);

        footView = LayoutInflater.from(this).inflate(R.layout.item_auto_answer_foot, null);
        listview.addFooterView(footView);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoAnswerEntity.AutoAnswerListBean bean = new AutoAnswerEntity.AutoAnswerListBean();
                // For leaseType 0 a new entry gets the start date and "1" for pay node and rent
                // time; otherwise it gets only pay type "1".
                if (leaseType == 0) {
                    bean.beginRentDate = beginRentDate;
                    bean.payNode = "1";
                    bean.rentTime = "1";
                } else {
                    bean.payType = "1";
                }

                // The flag is set only on entries made here, never on loaded ones.
                bean.isNewCreate = true;

                mData.add(bean);
                // Adding the entry makes mData non-empty, so this call removes the footer.
                refreshViewData();
            }
        });
    }

    public void initData() {
        presenter.getAutoAnswerData(houseId + "");
    }

    private void getIntentData() {
        houseId = getIntent().getIntExtra("houseId", -1);
        leaseType = getIntent().getIntExtra("leaseType", -1);//租赁方式
        beginRentDate = getIntent().getStringExtra("beginRentDate");
        if (beginRentDate != null && !TextUtils.isEmpty(beginRentDate)) {
            // For example "A B" becomes "A"; a null or empty extra is left unchanged.
            beginRentDate = beginRentDate.split(" ")[0];
        }

        titleBar.setTitleStr(R.string.set_auto_as);
    }

    @Override
    protected IPresenter initPresenter() {
        presenter = new AutoAnswerPresenter(this);
        return presenter;
    }

    @Override
    public void loadDataToView(Object object) {
        AutoAnswerEntity entity = (AutoAnswerEntity) object;
        // Appends to whatever mData already holds; the presenter has already replaced a null list
        // with an empty one.
        mData.addAll(entity.autoAnswerList);
        refreshViewData();
    }

    @Override
    public void refreshViewData() {
        // Both branches do the same thing: the footer is shown only while mData is empty. The
        // count check stops the footer being added twice, and removing an absent footer does
        // nothing.
        if (leaseType == 0) {
            if (mData.size() >= 1) {
                listview.removeFooterView(footView);
            } else {
                if (listview.getFooterViewsCount() == 0) {
                    listview.addFooterView(footView);
                }
            }
        } else {
            if (mData.size() >= 1) {
                listview.removeFooterView(footView);
            } else {
                if (listview.getFooterViewsCount() == 0) {
                    listview.addFooterView(footView);
                }
            }

        }

        // Redraws the rows from the shared mData after any change to it.
        adapter.notifyDataSetChanged();
    }
}
