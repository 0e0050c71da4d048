/*
 * Shows a payment-address screen: onCreate inflates a layout into the base class's relContent
 * container, binds four views, sets the title bar text and makes the confirm button close the
 * activity.
 */
package com.torsatra.function.signcontract.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;

public class PlacePaymentActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_necessities)
    TextView tvNecessities;
    @BindView(R.id.bt_confirm)
    Button btConfirm;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing relContent with attachToRoot false gives the view that parent's layout params,
        // and addView then attaches it. Binding has to come after this step, because
        // ButterKnife.bind searches the window's view tree and would fail on ids that are not yet
        // in it.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_place_payment, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.payment_address);
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void loadDataToView(Object obj) {

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }
}
