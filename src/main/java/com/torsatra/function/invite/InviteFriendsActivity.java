/*
 * Shows the invite-a-friend screen. start() packs the member id and code into the launching
 * Intent, and onCreate reads them back, appends the code to the share link and asks the server for
 * relation counts. When the reply arrives, onCreate fills in the invitation code and the two
 * invitation counts. Each share button's handler logs an analytics event and passes the same link,
 * title and description to shareBySystem, which chooses a route per channel key: a direct WhatsApp
 * intent, the Umeng share action for Facebook and WeChat, the Twitter composer, or the system
 * chooser. The copy and QR handlers read state that onCreate sets (invitationCode and the extended
 * shareLink), so the copy button has a code to copy only after the request succeeds.
 */
package com.torsatra.function.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.torsatra.API;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.RxSchedulers;
import com.torsatra.base.net.base.BaseObserver;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.RelationCount;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.ShareManager;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.BreakTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * @desc: 邀请好友页面
 */
public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.tv_invite_title)
    BreakTextView tvInviteTitle;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.ib_facebook)
    ImageButton imageButton;
    @BindView(R.id.ib_whatsapp)
    ImageButton imageButton2;
    @BindView(R.id.ib_wechat)
    ImageButton imageButton4;
    @BindView(R.id.ib_more)
    ImageButton imageButton5;
    @BindView(R.id.ib_twitter)
    ImageButton imageButton3;
    @BindView(R.id.copy_tv)
    TextView copyTv;
    @BindView(R.id.invitation_code_tv)
    TextView invitationCodeTv;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.ll_terms)
    LinearLayout llTerms;
    @BindView(R.id.my_successful_invitation_tv)
    TextView mySuccessfulInvitationTv;
    @BindView(R.id.my_successful_invitation_points_tv)
    TextView mySuccessfulInvitationPointsTv;
    @BindView(R.id.tv_my_invitation_count)
    TextView tvMyInvitationCount;
    @BindView(R.id.friends_successful_invitation_tv)
    TextView friendsSuccessfulInvitationTv;
    @BindView(R.id.friends_successful_invitation_points_tv)
    TextView friendsSuccessfulInvitationPointsTv;
    @BindView(R.id.tv_friends_invitation_count)
    TextView tvFriendsInvitationCount;

    /**
     * Channel keys passed as the name argument of shareBySystem; each matches one case of its
     * switch, and any other string matches no case and does nothing.
     */
    private static final String SHARE_WHATSAPP = "whatsapp";

    private static final String SHARE_WECHAT = "wechat";

    private static final String SHARE_FACEBOOK = "facebook";

    private static final String SHARE_TWITTER = "twitter";

    private static final String SHARE_MORE = "more";

    /**
     * Base share URL; onCreate appends the member code, so the link given to the share and QR
     * handlers is this prefix plus that code, e.g. prefix + "A12" for code A12. A null code would
     * append the text "null".
     */
    private String shareLink = "http://m.rentals.example/share/register/";

    /**
     * Terms page that onTermsClicked opens in the in-app web view with the title "Invite friends".
     */
    private String invitingConditionsLink = "http://m.rentals.example/pages/house/html/protocol.html";

    /**
     * The description and title become the Umeng web card text; the description is also the tweet
     * text and the leading part of the More chooser text.
     */
    private String shareDescription = "I just found and Rented my Home Easily, Quickly without any commission. You can too by using this Amazing app";
    private String shareTitle = "Find a home here";

    /**
     * 邀请码
     */
    private String invitationCode = "";

    /**
     * The extra keys written here must match the ones onCreate reads; if memberId is missing
     * there, onCreate falls back to -1.
     */
    public static void start(Context context, int memberId, String memberCode) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("memberCode", memberCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated against relContent without attaching (false) and then added
        // explicitly; ButterKnife.bind must come after addView, or the @BindView lookups cannot
        // find the inflated views.
        View contentView = LayoutInflater.from(this).inflate(R.layout.content_invite_friends, relContent, false);
        relContent.addView(contentView);
        ButterKnife.bind(this);

        titleBar.setTitleStr("");

        tvInviteTitle.setAutoSplit(true);
        // Html.fromHtml is used so the font tag colours the amount inside the plain sentence.
        tipTv.setText(Html.fromHtml("Refer a Friend to Register And Sign up on HomeNest app and earn as high as AED <font color='#F16622'>25,000</font> or more through our Points System. Start Referring Now to Earn unlimited amount of Money!"));

        // -1 is the fallback for a missing extra and is sent to the request unchanged.
        int memberId = getIntent().getIntExtra("memberId", -1);
        String memberCode = getIntent().getStringExtra("memberCode");

        shareLink += memberCode;

        // Shows the label with an empty value until the server responds.
        invitationCodeTv.setText(getString(R.string.my_invitation_code, ""));

        // Fetches relation counts for memberId with the current token; the observer's onStart
        // shows the loading dialog and its onFinish hides it.
        RetrofitHelper.getInstance().getService(API.class)
                .getRelationCount(memberId, MySelfInfo.get().getToken())
                .compose(RxSchedulers.<RelationCount>compose())
                .subscribe(new BaseObserver<RelationCount>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(RelationCount bean) {
                        // A null body leaves the placeholder label and the empty code. A code of 0
                        // is treated as absent, so the label and invitationCode keep their empty
                        // values.
                        if (null != bean) {
                            if (bean.invitationCode != 0) {
                                invitationCodeTv.setText(getString(R.string.my_invitation_code, "" + bean.invitationCode));
                                invitationCode = "" + bean.invitationCode;
                            }

                            // With no first-level invitations (zero or negative), all six count
                            // and label views are hidden rather than showing 0. Otherwise both
                            // counts are shown, including a level2Count of 0, e.g. level1Count 3
                            // and level2Count 0 display "3" and "0".
                            if (bean.level1Count <= 0) {
                                mySuccessfulInvitationTv.setVisibility(View.GONE);
                                friendsSuccessfulInvitationTv.setVisibility(View.GONE);
                                mySuccessfulInvitationPointsTv.setVisibility(View.GONE);
                                friendsSuccessfulInvitationPointsTv.setVisibility(View.GONE);
                                tvMyInvitationCount.setVisibility(View.GONE);
                                tvFriendsInvitationCount.setVisibility(View.GONE);
                            } else {
                                tvMyInvitationCount.setText(String.valueOf(bean.level1Count));
                                tvFriendsInvitationCount.setText(String.valueOf(bean.level2Count));
                            }

                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });

        // Logged each time onCreate runs, so an activity recreated after a configuration change
        // counts as another page view.
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.INVITE_PAGEVIEW);
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object obj) {

    }


    @OnClick(R.id.ll_qr_code)
    public void onQRCodeClicked() {
        // Passes the family name and given name joined by a space, plus the full share link with
        // the member code. It reads the static UserConstant.userInfEntity, which must be non-null
        // when this is tapped.
        QrCodeActivity.start(this, UserConstant.userInfEntity.familyName + " "+UserConstant.userInfEntity.name, shareLink);
    }

    @OnClick(R.id.ib_facebook)
    public void onFacebookClicked() {
        // The third argument is a JSON-like channel tag that separates share clicks under one
        // event name; the More button logs its own event instead.
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.INVITE_SHARE_APP_CLICKS, "{channel:\"facebook\"}");
        shareBySystem(shareLink, SHARE_FACEBOOK, shareDescription, shareTitle);
    }

    @OnClick(R.id.ib_twitter)
    public void onTwitterClicked() {
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.INVITE_SHARE_APP_CLICKS, "{channel:\"twitter\"}");
        shareBySystem(shareLink, SHARE_TWITTER, shareDescription, shareTitle);
    }

    @OnClick(R.id.ib_whatsapp)
    public void onWhatsappClicked() {
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.INVITE_SHARE_APP_CLICKS, "{channel:\"whatsapp\"}");
        shareBySystem(shareLink, SHARE_WHATSAPP, shareDescription, shareTitle);
    }

    @OnClick(R.id.ib_wechat)
    public void onWechatClicked() {
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.INVITE_SHARE_APP_CLICKS, "{channel:\"wechat\"}");
        shareBySystem(shareLink, SHARE_WECHAT, shareDescription, shareTitle);
    }

    @OnClick(R.id.ll_terms)
    public void onTermsClicked() {
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.READTERMS_INVITE_CLICKS);
        CommonWebViewActivity.start(this, invitingConditionsLink, "Invite friends");
    }

    @OnClick(R.id.ib_more)
    public void onMoreClicked() {
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.MORE_APP_CLICKS);
        shareBySystem(shareLink, SHARE_MORE, shareDescription, shareTitle);
    }

    @OnClick(R.id.copy_tv)
    public void onCopyClicked() {
        // Copies only after the server has supplied a non-zero code; before that, a tap gives no
        // feedback at all.
        if (!invitationCode.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //noinspection ConstantConditions
            ClipData clip = ClipData.newPlainText("invitationCode", invitationCode);
            clipboard.setPrimaryClip(clip);

            // Confirms the copy with a single-button dialog whose click callbacks do nothing, so
            // dismissing it is its only effect.
            DialogUtils.INSTANCE.getSingleButtonDialog(InviteFriendsActivity.this, "",
                    "Invitation code copied successfully", "Done", true,
                    new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                        }

                        @Override
                        public void onClickDismiss() {
                        }
                    });
        }
    }

    /**
     * 友盟分享 :
     *
     * @param shareLink        分享得链接
     * @param name             要分享到哪个平台 facebook / twitter / whatsapp / wechat / more
     * @param shareDescription 描述
     * @param shareTitle       分享标题
     */
    public void shareBySystem(String shareLink, String name, String shareDescription, String shareTitle) {
        // The Umeng web card (link, title, description, app logo thumbnail) and the listener serve
        // the Facebook and WeChat cases; the WhatsApp, Twitter and More cases build their own
        // intent or composer.
        ShareAction mShareAction = new ShareAction(this);
        UMWeb umWeb = new UMWeb(shareLink);
        umWeb.setTitle(shareTitle);
        umWeb.setDescription(shareDescription);
        umWeb.setThumb(new UMImage(getApplicationContext(), R.mipmap.logo));
        UMShareCallBackListener umShareCallBackListener = new UMShareCallBackListener();
        Intent intent;
        // A switch on a String compares with equals, so a null name throws NullPointerException
        // here.
        switch (name) {
            case SHARE_WHATSAPP:
                try {
                    // WhatsApp is targeted by package name and gets only the link padded with
                    // spaces, without title or description. A missing app shows a toast, and any
                    // exception from the check or the launch is logged instead of propagating.
                    if (ShareManager.isAPPInstalled(this, "com.whatsapp")) {
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setPackage("com.whatsapp");
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, " " + shareLink + " ");
                        this.startActivity(intent);
                    } else {
                        ToastUtils.showToast(R.string.no_applications_installed);
                    }
                } catch (Exception e) {
                    Logger.e("TAG", "whatsAppShare:" + e);
                }
                break;
            case SHARE_FACEBOOK:
                // Facebook has no install check; the Umeng action receives the web card and
                // listener and performs the share.
                mShareAction.setPlatform(SHARE_MEDIA.FACEBOOK);
                mShareAction.withMedia(umWeb)
                        .setCallback(umShareCallBackListener)
                        .share();
                break;
            case SHARE_TWITTER:
                try {
                    Uri.parse("android.resource://" + getPackageName() + "/2131624246");

                    // The composer gets the link as a URL and the description as text; a link that
                    // java.net.URL cannot parse is only printed, and no composer appears.
                    new TweetComposer.Builder(this)
                            .url(new URL(shareLink))
                            .text(shareDescription)
                            .show();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;

            case SHARE_WECHAT:
                // WeChat is checked by package name before the web card goes to Umeng; there is no
                // catch here, so an exception from the share reaches the click handler.
                if (ShareManager.isAPPInstalled(this, "com.tencent.mm")) {
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                    mShareAction.withMedia(umWeb)
                            .setCallback(umShareCallBackListener)
                            .share();
                } else {
                    ToastUtils.showToast(R.string.no_applications_installed);
                }
                break;
            case SHARE_MORE:
                // Offers every app that accepts plain text through the system chooser, with text
                // built as description + "( " + link + " )", e.g. "...this Amazing app( <link> )".
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareDescription + "( " + shareLink + " )");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "Share"));
                break;
        }
    }

    private class UMShareCallBackListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

}
