/*
 * Shows the confirmation screen after an on-site listing request, with the address and four
 * actions. Intent extras give the house id, the house type as a string and the address. The
 * progress button forwards these to the progress screen and converts the type to an int. The back
 * arrow and the rent button post the same fragment position event before closing, while the buy
 * button posts a different position.
 */
package com.torsatra.function.completehouseinf.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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
import com.torsatra.base.SetFragmentPositionEvent;
import com.welvono.view.CommonTitleBar3;

import org.greenrobot.eventbus.EventBus;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 补充房源信息成功时展示Activity
 *
 */
public class CompleteHouseInfSuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_papers_content)
    TextView tvPapersContent;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.bt_progress)
    Button btProgress;
    @BindView(R.id.bt_buy)
    Button btBuy;
    @BindView(R.id.bt_rent)
    Button btRent;
    private int id;
    /**
     * Kept as a string here and parsed with Integer.parseInt only when the progress screen is
     * opened, since that screen reads it as an int.
     */
    private String houseType;
    private String address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_compelete_house_success, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(R.string.request_for_onsite_listing_service);
        // Back posts position 1, the same event as the rent button, so both lead to the same
        // place.
        titleBar3.setCommonTitleBarOnClickListener(new CommonTitleBar3.CommonTitleBarOnClickListener() {
            @Override
            public void onLeftClick() {
                EventBus.getDefault().post(new SetFragmentPositionEvent(1));
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // The extras must be read before the address is shown below.
        getIntentData();
        initOnClickListener();
        // The label comes from resources, and the raw address text is appended after it.
        tvPosition.setText(R.string.address);
        tvPosition.append(address);
    }

    @Override
    public void loadDataToView(Object obj) {

    }

    /**
     * 获取Intent传递过来的参数
     */
    private void getIntentData() {
        id = getIntent().getIntExtra("houseId", -1);
        houseType = getIntent().getStringExtra("houseType");
        address = getIntent().getStringExtra("address");
    }

    /**
     * 初始化点击事件
     */
    private void initOnClickListener() {
        btProgress.setOnClickListener(this);
        btBuy.setOnClickListener(this);
        btRent.setOnClickListener(this);
        tvCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //查看进度
            case R.id.bt_progress:
                // applyId is not stored in a field; it is read again from this activity's intent
                // and is -1 if absent.
                Intent intent = new Intent(this, CompleteHouseInfProgressActivity.class);
                intent.putExtra("houseId", id);
                intent.putExtra("houseType", Integer.parseInt(houseType));
                intent.putExtra("applyId", getIntent().getIntExtra("applyId", -1));
                startActivity(intent);
                // This screen closes, so going back from the progress screen skips it.
                finish();
                break;
            //查看其他在售房源
            case R.id.bt_buy:
                EventBus.getDefault().post(new SetFragmentPositionEvent(4));
                finish();
                break;
            //查看其他待租房源
            case R.id.bt_rent:
                EventBus.getDefault().post(new SetFragmentPositionEvent(1));
                finish();
                break;
            case R.id.tv_call:
                // Without the permission this only asks for it, with request code 1, and returns.
                // The call is placed on a later tap once the permission is granted.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    EasyPermissions.requestPermissions(this, "We need to call, please open the targeting permission.", 1, Manifest.permission.CALL_PHONE);
                    return;
                }
                Intent intent2 = new Intent();
                // ACTION_CALL places the call directly without the dialer. It needs the CALL_PHONE
                // permission, asked for above.
                intent2.setAction(Intent.ACTION_CALL);
                intent2.setData(Uri.parse("tel:+97100000000"));
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }
}
