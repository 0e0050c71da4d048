/*
 * Shows the message-notification settings screen, a list of message types that each have an on/off
 * switch drawn by MessageSettingAdapter. On creation it loads all message types from the server
 * and appends them to the list given to the adapter. Only after that succeeds does it request the
 * member's current setting and refresh the list again. The rel_finish control closes the screen.
 */
package com.torsatra.function.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.message.entity.CurMessageSetting;
import com.torsatra.function.message.entity.MessageSettingEntity;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

//提示设置
public class MessageSettingActivity extends BaseActivity implements View.OnClickListener {

    public String id;

    @BindView(R.id.rel_finish)
    RelativeLayout relFinish;
    @BindView(R.id.lin_child)
    LinearLayout linChild;
    @BindView(R.id.list_setting)
    ListView listSetting;
    private List<MessageSettingEntity> messageSettingEntityList;
    private MessageSettingAdapter adapter;
    @BindView(R.id.bt_msg_control)
    Button btMsgControl;
    private boolean isMessageNotification;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout is placed into relContent, which comes from BaseActivity.
        // ButterKnife.bind must run after addView so the bound ids can be found. It must also run
        // before initOnClick and initAdapter, which use the bound views.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_message_setting, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        initTitle();
        initOnClick();
        // initAdapter must run before getAllTypeData, because that request's success handler
        // appends to messageSettingEntityList.
        initAdapter();
        getAllTypeData();
    }

    private void initAdapter() {
        messageSettingEntityList = new ArrayList<>();
        adapter = new MessageSettingAdapter(messageSettingEntityList, this);
        listSetting.setAdapter(adapter);
    }


    /**
     * 1.获得会员消息提示设置
     */

    private void getCurSelectData() {
        // Requests the member's setting with the token and the fixed argument "1"; on success the
        // list is redrawn.
        RetrofitHelper.getInstance().getService(Service.class)
                .getMemMsgSetting(MySelfInfo.get().getToken(), "1")
                .enqueue(new BaseCallBack<BaseCallModel<CurMessageSetting>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<CurMessageSetting>> response) {
                        CurMessageSetting body = response.body().dataSet;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * 2.获得所有提示消息类型
     */
    private void getAllTypeData() {
        // Requests every message type. The success handler appends the returned types to the list
        // given to the adapter, redraws it and only then calls getCurSelectData, so the setting
        // request always starts after the types have arrived.
        RetrofitHelper.getInstance().getService(Service.class)
                .getMsgType(MySelfInfo.get().getToken())
                .enqueue(new BaseCallBack<BaseCallModel<List<MessageSettingEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<MessageSettingEntity>>> response) {
                        messageSettingEntityList.addAll(response.body().dataSet);
                        adapter.notifyDataSetChanged();
                        getCurSelectData();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    private void initOnClick() {
        btMsgControl.setOnClickListener(this);
        relFinish.setOnClickListener(this);
    }

    private void initTitle() {
        // This screen hides BaseActivity's default title bar and uses titleBar3 with the
        // message_setting title instead.
        titleBar.setVisibility(View.GONE);
        titleBar3.setTitleStr(R.string.message_setting);
        titleBar3.setVisibility(View.VISIBLE);
    }

    @Override
    protected IPresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void loadDataToView(Object o) {

    }

    @Override
    public void onClick(View v) {
        // Only the rel_finish control reacts here, by closing the screen.
        switch (v.getId()) {
            case R.id.bt_msg_control:
                break;
            case R.id.rel_finish:
                finish();
                break;
        }
    }

}
