package com.torsatra.function.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;

/**
 * 消息详情: title, time and body of one message (extras title, msgTime, msgDetailContent).
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_message_detail, relContent, false);
        relContent.addView(view);
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(R.string.message_details);

        ((TextView) view.findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) view.findViewById(R.id.tv_time)).setText(getIntent().getStringExtra("msgTime"));
        ((TextView) view.findViewById(R.id.tv_msg_content)).setText(getIntent().getStringExtra("msgDetailContent"));
    }

    @Override
    public void loadDataToView(Object data) {

    }
}
