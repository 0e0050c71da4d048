/*
 * Shows a help screen with a non-scrolling list of FAQ articles plus two contact buttons, one that
 * places a phone call and one that opens an in-app chat. The articles arrive as a sticky EventBus
 * event delivered on the main thread, so data posted before the screen opened is still received.
 * The handler stores the question object in a field, and initRecycleView and the handler both read
 * that field to fill the adapter. Registration happens in onCreate after view binding and is
 * undone in onDestroy.
 */
package com.torsatra.function.home.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.function.home.FAQAdapter;
import com.torsatra.function.home.model.HomePageInfEntity;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.welvono.view.PromptDialog;

import io.smooch.core.Message;
import io.smooch.core.Smooch;
import io.smooch.ui.ConversationActivity;

import java.util.ArrayList;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class QuestionActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.spinner_faq)
    NiceSpinner spinnerFaq;
    @BindView(R.id.ll_faq_title)
    LinearLayout llFaqTitle;
    @BindView(R.id.rcv_faq)
    RecyclerView rcvFaq;
    @BindView(R.id.telephone_consulting_btn)
    Button telephoneConsultingBtn;
    @BindView(R.id.online_consulting_btn)
    Button onlineConsultingBtn;
    private FAQAdapter faqAdapter;
    private HomePageInfEntity.HsAppIndexQuestion question;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FAQ layout is inflated straight into the base activity's content container, so its
        // views live under the window's decor view where the binder looks them up.
        LayoutInflater.from(this).inflate(R.layout.layout_faq, relContent, true);
        // Binding must follow the inflate, or the required views would not be found.
        ButterKnife.bind(this);
        // Registering delivers any stored sticky question at once on this main-thread call, before
        // initRecycleView runs. The handler therefore finds rcvFaq bound but faqAdapter still
        // null, so it only stores the question.
        EventBus.getDefault().register(this);
        // Swaps the base activity's default title bar for the alternate one that carries the FAQ
        // title.
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(getString(R.string.faq));
        spinnerFaq.setVisibility(View.GONE);
        setOnClickListener();
        initRecycleView();
        llFaqTitle.setVisibility(View.GONE);
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.QA_RENT_PAGEVIEW);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadDataToView(Object data) {

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setFragmentPosition(HomePageInfEntity.HsAppIndexQuestion question) {

        if (isFinishing() || rcvFaq == null) {
            return;
        }
        this.question = question;
        // faqAdapter is null when the event is delivered during registration, which is why
        // initRecycleView also reads the stored question.
        if (question != null && faqAdapter != null) {
            faqAdapter.setNewData(question.articlesList);
        }

    }

    private void initRecycleView() {
        // Vertical scrolling is turned off on the list's own layout manager.
        rcvFaq.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_line_gray_divider);
        dividerItemDecoration.setDrawable(drawable);
        rcvFaq.addItemDecoration(dividerItemDecoration);
        // The question is non-null here when a sticky event was delivered during registration in
        // onCreate. Otherwise the list starts empty and is filled by a later event.
        if (question == null) {
            faqAdapter = new FAQAdapter(new ArrayList<>());
        } else {
            faqAdapter = new FAQAdapter(question.articlesList);
        }
        rcvFaq.setAdapter(faqAdapter);
    }

    private void setOnClickListener() {
        llFaqTitle.setOnClickListener(this);
        telephoneConsultingBtn.setOnClickListener(this);
        onlineConsultingBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_faq_title:
                // Tapping the title row collapses or expands the article list.
                if (rcvFaq.isShown()) {
                    rcvFaq.setVisibility(View.GONE);
                }else {
                    rcvFaq.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.telephone_consulting_btn:
                // ACTION_CALL needs the CALL_PHONE permission. Without it, this tap only asks for
                // the permission with request code 1 and shows no dialog.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    // Request one permission
                    EasyPermissions.requestPermissions(this, "We need to call, please open the targeting permission.",
                            1, Manifest.permission.CALL_PHONE);
                    return;
                }
                // Confirmation dialog: the left button just closes it. The right button records an
                // Adjust event, closes the dialog and dials the service number directly through a
                // tel: URI.
                PromptDialog promptDialog= new PromptDialog(this, R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                        cancel();
                    }
                    @Override
                    public void onClickRight() {
                        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                        Adjust.trackEvent(adjustEvent);
                        cancel();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        String phone = "+97100000000";
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        QuestionActivity.this.startActivity(intent);
                    }
                };
                promptDialog.setLeftBtString(R.string.cancel);
                promptDialog.setRightBtString(R.string.call_now);
                promptDialog.setTitleVisible(false);
                promptDialog.setContentString(R.string.service_phone);
                promptDialog.showDialog();
                break;
            case R.id.online_consulting_btn:
                // Opens the Smooch conversation screen and then sends a message through the
                // current conversation.
                ConversationActivity.show(this);
                Smooch.getConversation().sendMessage(new Message(""));
                break;

        }
    }


}
