/*
 * Renders the user's profile header and a panel of entries, and routes each tap on that panel to
 * the screen it opens. onCreateView binds the views, registers for event-bus messages, attaches
 * the presenter, wires the click listeners and calls initData, which asks the presenter for the
 * unread-message count and, when no user record is cached, for user info. Results come back
 * through the contract methods setViewData, showMsgDot and resetViewData. onClick checks login
 * state for many entries before opening a screen, reading the session token from MySelfInfo and
 * the cached user record in UserConstant.userInfEntity, which other screens share. Event-bus
 * messages refresh the data or mark the session as logged out.
 */
package com.torsatra.function.owner.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.BaseFragment;
import com.torsatra.base.event.TokenInvalidEvent;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.KeyConstant;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.function.invite.InviteFriendsActivity;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.message.MessageListActivity;
import com.torsatra.function.owner.contract.OwnerFragmentContract;
import com.torsatra.function.owner.model.MaybeYouLikeEntity;
import com.torsatra.function.owner.presenter.OwnerFragmentPresenter;
import com.torsatra.function.ownerchild.AppointmentTimeActivity;
import com.torsatra.function.ownerchild.BargainingListActivity2;
import com.torsatra.function.ownerchild.ConsumptionRecordListActivity;
import com.torsatra.function.ownerchild.MyHousesListActivity;
import com.torsatra.function.ownerchild.SettingActivity;
import com.torsatra.function.ownerchild.SuggestionFeedbackActivity;
import com.torsatra.function.ownerchild.UserInfActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.ShareManager;
import com.welvono.http.RetrofitHelper;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.PromptDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.smooch.core.Message;
import io.smooch.core.Smooch;
import io.smooch.ui.ConversationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener, so every tappable view set up in setOnClick is handled by the
 * single onClick switch.
 */
public class OwnerFragment extends BaseFragment implements OwnerFragmentContract.View, View.OnClickListener {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, after which
     * the bound view fields are cleared.
     */
    Unbinder unbinder;

    /**
     * Hidden by onTokenInvalidEvent; like tvName and imgHeadshot it is public, unlike most of the
     * bindings here.
     */
    @BindView(R.id.tv_unreadNum)
    public TextView unreadNumTv;
    @BindView(R.id.msg_layout)
    FrameLayout msgLayout;

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rel_head_title)
    RelativeLayout relHeadTitle;
    @BindView(R.id.img_headshot)
    public ImageView imgHeadshot;

    @BindView(R.id.lin_consumption_record)
    LinearLayout linConsumptionRecord;
    @BindView(R.id.lin_my_housing)
    LinearLayout linMyHousing;
    @BindView(R.id.lin_appointment_schedule)
    LinearLayout linAppointmentSchedule;
    @BindView(R.id.lin_order_center)
    LinearLayout linOrderCenter;

    @BindView(R.id.lin_subscription_list)
    LinearLayout linSubscriptionList;
    @BindView(R.id.lin_browsing_history)
    LinearLayout linBrowsingHistory;
    @BindView(R.id.lin_love_list)
    LinearLayout linLoveList;
    @BindView(R.id.lin_checking_list)
    LinearLayout linCheckingList;

    @BindView(R.id.lin_bargaining_list)
    LinearLayout linBargainingList;
    @BindView(R.id.lin_successful_trades_list)
    LinearLayout linSuccessfulTradesList;
    @BindView(R.id.lin_intending_remind)
    LinearLayout linIntendingRemind;


    @BindView(R.id.rel_setting)
    RelativeLayout relSetting;
    @BindView(R.id.rel_opinion)
    RelativeLayout relOpinion;
    @BindView(R.id.rel_service)
    RelativeLayout relService;

    @BindView(R.id.btn_share)
    ImageButton btnShare;

    @BindView(R.id.invite_friends)
    RelativeLayout inviteFriends;

    /**
     * The indicator that showMsgDot shows or hides.
     */
    @BindView(R.id.img_icon_bargain)
    ImageView imgIconBargain;

    @BindView(R.id.btn_edit)
    ImageButton btnEdit;

    /**
     * True until the first onResume, which lets onResume skip a second initData right after
     * onCreateView has already run it.
     */
    private boolean isActivityCreate = true;

    /**
     * Chooses the source list in the lin_you_like cases of onClick: 0 reads the rent list, and any
     * other value reads the sell list.
     */
    private int recommendedState = 0;

    /**
     * Read by the lin_you_like cases; the setViewData parameter of the same name shadows this
     * field, so that method does not assign it.
     */
    private MaybeYouLikeEntity maybeYouLikeEntity;

    /**
     * 刷新用户信息和未读消息数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg) {
        // Only the exact string "refreshName" acts; any other String posted on the bus is ignored.
        // Unlike initData, this always refetches user info, even when a cached record exists.
        if ("refreshName".equals(msg)) {
            ((OwnerFragmentPresenter) mPresenter).getUserInf();
            // Visitor id saved in shared preferences and sent to the presenter as its decimal
            // string.
            int visitorId = SharedPreferencesHelper.getInt(getActivity(), "visitorId");
            ((OwnerFragmentPresenter) mPresenter).getAppAllMsgUnReadCount(visitorId + "");
        }
    }

    /**
     * token失效时消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidEvent(TokenInvalidEvent event) {
        Log.d("mwu-log", "onTokenInvalidEvent");
        // Registration lasts until onDestroy, but the views are unbound in onDestroyView, so an
        // event arriving between the two finds tvName null and is dropped here.
        if (tvName == null) {
            return;
        }
        // Shows the log-out label and hides the unread badge; the phone number and avatar are left
        // as they were.
        tvName.setText(getString(R.string.log_out));
        unreadNumTv.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBusUtil.register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, onCreateView has just loaded the data. On later resumes, such as
        // returning from a child screen, the data is fetched again so the profile and the count
        // stay current.
        if (!isActivityCreate) {
            initData();
        }
        isActivityCreate = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent view; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_owner2, null);
        // Must run before setOnClick and initView, because both read the bound fields.
        unbinder = ButterKnife.bind(this, view);
        EventBusUtil.register(this);

        // Attaching before initData lets the presenter deliver the replies to the requests below
        // to this view's contract methods.
        getPresenter().attachView(this);

        setOnClick();
        initView();
        initData();
        return view;
    }

    private void initView() {
        String[] mItems = getResources().getStringArray(R.array.spinner_entries);
    }

    private void initData() {
        // The unread count is fetched every time. User info is fetched only when nothing is
        // cached; otherwise the cached record is rendered at once, with no request.
        int visitorId = SharedPreferencesHelper.getInt(getActivity(), "visitorId");
        ((OwnerFragmentPresenter) mPresenter).getAppAllMsgUnReadCount(visitorId + "");
        if (UserConstant.userInfEntity == null) {
            ((OwnerFragmentPresenter) mPresenter).getUserInf();
        } else {
            // Passes null as the second argument, which setViewData does not read.
            setViewData(UserConstant.userInfEntity, null);
        }
    }

    /**
     * A tappable entry takes effect only if it is registered here and also has a matching case in
     * onClick.
     */
    private void setOnClick() {
        relHeadTitle.setOnClickListener(this);
        linConsumptionRecord.setOnClickListener(this);
        linMyHousing.setOnClickListener(this);
        linAppointmentSchedule.setOnClickListener(this);

        linSubscriptionList.setOnClickListener(this);
        linBrowsingHistory.setOnClickListener(this);
        linLoveList.setOnClickListener(this);
        linCheckingList.setOnClickListener(this);

        linBargainingList.setOnClickListener(this);
        linSuccessfulTradesList.setOnClickListener(this);
        linIntendingRemind.setOnClickListener(this);

        relOpinion.setOnClickListener(this);
        relSetting.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        linOrderCenter.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        relService.setOnClickListener(this);

        inviteFriends.setOnClickListener(this);

        btnEdit.setOnClickListener(this);
    }

    @Override
    protected OwnerFragmentContract.Presenter initPresenter() {
        // initData and refresh cast the presenter back to OwnerFragmentPresenter, so this must
        // keep returning that class.
        return new OwnerFragmentPresenter(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the superclass call; from then on the bound fields are cleared until the
        // view is created again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Built once for the shared host screen. Cases that use it add a BEAN_CODE extra that
        // chooses the page to show, and each such entry uses a distinct code; the other cases
        // build their own Intent.
        Intent intent = new Intent(getActivity(), BaseOwnerFragmentActivity.class);
        switch (v.getId()) {
            case R.id.rel_head_title:
                // Offers login only when no user record is cached; with a record present, a tap on
                // the header does nothing.
                if (UserConstant.userInfEntity == null) {
                    // Confirming the dialog opens LoginActivity; dismissing it does nothing.
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                }
                break;
            case R.id.lin_appointment_schedule:
                // An empty token counts as logged out. The dialog offers login, and the return
                // leaves onClick early, so no analytics event is logged and no screen opens.
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                // Logs the entry's analytics event before opening the screen; each entry uses its
                // own event token.
                Adjust.trackEvent(new AdjustEvent("r9egew"));
                getActivity().startActivity(new Intent(getActivity(), AppointmentTimeActivity.class));
                break;
            case R.id.lin_my_housing:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("ubwzy1"));
                getActivity().startActivity(new Intent(getActivity(), MyHousesListActivity.class));
                break;
            case R.id.lin_consumption_record:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("mqbgf7"));
                getActivity().startActivity(new Intent(getActivity(), ConsumptionRecordListActivity.class));
                break;
            case R.id.lin_subscription_list:
                //2
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }

                Adjust.trackEvent(new AdjustEvent("n5rjob"));
                // Code 2 selects this entry's page in BaseOwnerFragmentActivity.
                intent.putExtra(KeyConstant.BEAN_CODE, 2);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_checking_list:
                //4
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("y4mav6"));
                // Code 4 selects this entry's page in the shared host.
                intent.putExtra(KeyConstant.BEAN_CODE, 4);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_browsing_history:
                //3
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("243qnz"));
                // Code 3 selects this entry's page in the shared host.
                intent.putExtra(KeyConstant.BEAN_CODE, 3);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_love_list:
                //8
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("id5poj"));
                // Code 8 selects this entry's page in the shared host.
                intent.putExtra(KeyConstant.BEAN_CODE, 8);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_intending_remind:
                //7
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("5rlcjw"));
                // Code 7 selects this entry's page in the shared host.
                intent.putExtra(KeyConstant.BEAN_CODE, 7);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_successful_trades_list:
                //6
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("ts97wm"));
                // Code 6 selects this entry's page in the shared host.
                intent.putExtra(KeyConstant.BEAN_CODE, 6);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_bargaining_list:
                //5
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("hepouk"));
                intent.putExtra(KeyConstant.BEAN_CODE, 5);
                // Opens BargainingListActivity2 with a new Intent rather than the shared host
                // Intent.
                getActivity().startActivity(new Intent(getActivity(), BargainingListActivity2.class));
                break;
            case R.id.lin_order_center:
                //11
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("mkjfs6"));
                // Code 11 selects this entry's page in the shared host.
                intent.putExtra(KeyConstant.BEAN_CODE, 11);
                getActivity().startActivity(intent);
                break;
            case R.id.rel_opinion:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }

                // Feedback requires login but logs no analytics event.
                getActivity().startActivity(new Intent(getActivity(), SuggestionFeedbackActivity.class));
                break;
            case R.id.rel_setting:
                // Settings open whether or not the user is logged in.
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.msg_layout:
                // The message list opens without a login check.
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.lin_you_like_1:
                intent = new Intent(getActivity(), HouseInfActivity.class);
                intent.putExtra("houseSellState", recommendedState);
                // Each slot's number sets a fixed index: slot 1 reads index 0, and slot 3 reads
                // index 2. This needs maybeYouLikeEntity to be set, and the chosen list to hold at
                // least as many entries as the slot number.
                if (recommendedState == 0) {
                    intent.putExtra("houseId", maybeYouLikeEntity.rent.get(0).id);
                } else {
                    intent.putExtra("houseId", maybeYouLikeEntity.sell.get(0).id);
                }
                startActivity(intent);
                break;
            case R.id.lin_you_like_2:
                intent = new Intent(getActivity(), HouseInfActivity.class);
                intent.putExtra("houseSellState", recommendedState);
                if (recommendedState == 0) {
                    intent.putExtra("houseId", maybeYouLikeEntity.rent.get(1).id);
                } else {
                    intent.putExtra("houseId", maybeYouLikeEntity.sell.get(1).id);
                }
                startActivity(intent);
                break;
            case R.id.lin_you_like_3:
                intent = new Intent(getActivity(), HouseInfActivity.class);
                if (recommendedState == 0) {
                    intent.putExtra("houseId", maybeYouLikeEntity.rent.get(2).id);
                } else {
                    intent.putExtra("houseId", maybeYouLikeEntity.sell.get(2).id);
                }
                startActivity(intent);
                break;
            case R.id.lin_you_like_4:
                intent = new Intent(getActivity(), HouseInfActivity.class);
                if (recommendedState == 0) {
                    intent.putExtra("houseId", maybeYouLikeEntity.rent.get(3).id);
                } else {
                    intent.putExtra("houseId", maybeYouLikeEntity.sell.get(3).id);
                }
                startActivity(intent);
                break;
            case R.id.lin_you_like_5:
                intent = new Intent(getActivity(), HouseInfActivity.class);
                if (recommendedState == 0) {
                    intent.putExtra("houseId", maybeYouLikeEntity.rent.get(4).id);
                } else {
                    intent.putExtra("houseId", maybeYouLikeEntity.sell.get(4).id);
                }
                startActivity(intent);
                break;
            case R.id.rel_service:
                // Without CALL_PHONE, asks for it with request code 1 through EasyPermissions and
                // returns, so the dialog appears only on a tap made after the permission is
                // granted.
                if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                    EasyPermissions.requestPermissions(getActivity(), "We need to call, please open the targeting permission.", 1, Manifest.permission.CALL_PHONE);
                    return;
                }
                // The left button places a phone call and the right button opens the in-app
                // conversation screen; this anonymous dialog captures the fragment to reach
                // getActivity().
                PromptDialog promptDialog1 = new PromptDialog(getActivity(), R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                        Adjust.trackEvent(new AdjustEvent("ejz03h"));
                        // Closes the dialog before the call screen starts.
                        cancel();
                        Intent intent = new Intent();
                        // ACTION_CALL dials at once rather than only filling in the dialer, which
                        // is why CALL_PHONE is checked above.
                        intent.setAction("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:" + "+15555550100"));
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void onClickRight() {
                        // Opens the conversation screen, then sends a message into the current
                        // conversation.
                        ConversationActivity.show(getActivity());
                        Smooch.getConversation().sendMessage(new Message(""));
                    }
                };
                promptDialog1.setLeftBtString(R.string.telephone_consulting);
                promptDialog1.setRightBtString(R.string.online_consulting);
                promptDialog1.setTitle(R.string.hint);
                promptDialog1.setContentString(R.string.contact_customer_service1);
                promptDialog1.showDialog();
                break;
            case R.id.tv_show_more:
                ((MainActivity) getActivity()).jumpAppointedPage(3);
                break;
            case R.id.invite_friends:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }

                // Even with a token, the invite screen needs the cached user's id and member code,
                // so the tap is ignored until user info has loaded.
                if (UserConstant.userInfEntity == null) {
                    return;
                }
                InviteFriendsActivity.start(getActivity(), UserConstant.userInfEntity.id, UserConstant.userInfEntity.memberCode);
                break;
            case R.id.btn_share:
                // Picks the name shown in the share text. With a cached user, a name that is not
                // blank is used; a name that trims to empty, such as "  ", falls back to nickname.
                // With no cached user, the localized "somebody" string is used.
                String somebody = getString(R.string.somebody);
                String name;
                if (UserConstant.userInfEntity != null) {
                    if (UserConstant.userInfEntity.name != null && !UserConstant.userInfEntity.name.trim().equals("")) {
                        name = UserConstant.userInfEntity.name;
                    } else {
                        name = UserConstant.userInfEntity.nickname;
                    }
                } else {
                    name = somebody;
                }
                // Inserts the chosen name into the localized share template through String.format.
                String messageTip = String.format(getString(R.string.share_message_tip), name);
                // The share callbacks do nothing; completing the share flow depends on
                // onActivityResult forwarding results to UMShareAPI.
                ShareManager.get().shareText(getActivity(), messageTip, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case R.id.btn_edit:
                // Needs the cached user record, because every extra below is read from it.
                if (UserConstant.userInfEntity == null) {
                    return;
                }
                Intent intent1 = new Intent(getActivity(), UserInfActivity.class);
                intent1.putExtra("avatar", UserConstant.userInfEntity.memberLogo);
                intent1.putExtra("nickname", UserConstant.userInfEntity.nickname);
                intent1.putExtra("sex", UserConstant.userInfEntity.sex);
                intent1.putExtra("phone", UserConstant.userInfEntity.memberMoble);
                // The extra keys map name to "lastName" and familyName to "firstName";
                // UserInfActivity must read these same keys.
                intent1.putExtra("lastName", UserConstant.userInfEntity.name);
                intent1.putExtra("firstName", UserConstant.userInfEntity.familyName);
                startActivity(intent1);
                break;
        }
    }


    @Override
    public void btOnClickLogin() {

    }

    @Override
    public void loadDataToView(Object obj) {
    }

    @Override
    public void showMsgDot(boolean showUnReadDot) {
        // GONE also removes the indicator from layout, so its space collapses when there is
        // nothing unread.
        if (showUnReadDot) {
            imgIconBargain.setVisibility(View.VISIBLE);
        } else {
            imgIconBargain.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetViewData() {
        // Shows the not-logged-in state: the no_login label, an empty phone line and a default
        // avatar.
        tvName.setText(R.string.no_login);
        tvPhone.setText("");
        imgHeadshot.setImageResource(R.mipmap.touxiangnan);

    }

    @Override
    public void setViewData(UserInfEntity userInfEntity, MaybeYouLikeEntity maybeYouLikeEntity) {
        // With a null record nothing is changed, so the previous text and avatar remain.
        if (userInfEntity != null) {
            // A null nickname shows dashes even when both name parts are present.
            if (userInfEntity.nickname == null) {
                tvName.setText("----");
            } else {
                // Both name parts must be non-empty to show a full name. For example, with
                // familyName "Lee" and name "Ann", language code "0" gives "Lee Ann" followed by
                // the on_line text, and any other code gives "AnnLee" followed by the on_line
                // text.
                if (!TextUtils.isEmpty(userInfEntity.familyName) && !TextUtils.isEmpty(userInfEntity.name)) {
                    // Requires curLanguageCode to be non-null, since equals is called on it.
                    if (UserConstant.curLanguageCode.equals("0")) {
                        tvName.setText(userInfEntity.familyName + " " + userInfEntity.name + getString(R.string.on_line));
                    } else {
                        tvName.setText(userInfEntity.name + userInfEntity.familyName + getString(R.string.on_line));
                    }
                } else {
                    // When a name part is missing, the nickname is shown with the on_line text.
                    tvName.setText(userInfEntity.nickname + getString(R.string.on_line));
                }
            }

            tvPhone.setText(userInfEntity.memberMoble);

            // The logo comes from the shared UserConstant.userInfEntity rather than the argument,
            // so that field must be set whenever this runs with a non-null record.
            String memberLogo = UserConstant.userInfEntity.memberLogo;
            // Saves the logo path under "memberLogo" in shared preferences, storing null or empty
            // values too.
            SharedPreferencesHelper.putString(getActivity(), "memberLogo", memberLogo);

            if (memberLogo == null || memberLogo.isEmpty()) {
                // With no logo, sex 1 gets one default image and every other value gets the other.
                if (userInfEntity.sex == 1) {
                    imgHeadshot.setImageResource(R.mipmap.touxiangnv);
                } else {
                    imgHeadshot.setImageResource(R.mipmap.touxiangnan);
                }
            } else {
                // The logo is a relative path: a value of "a/b.png" loads from the base image URL
                // followed by "a/b.png", drawn with rounded corners.
                ImageLoaderUtil.loadRoundedImg(getActivity()
                        , RetrofitHelper.getBaseImgUrl() + memberLogo, imgHeadshot);
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so that a share started from btn_share
        // can complete.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
