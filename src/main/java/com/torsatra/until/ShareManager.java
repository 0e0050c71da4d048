/*
 * A singleton that runs sharing: shareWeb shows the app's ShareDialog and shareText opens the
 * Umeng share board, and both branch on the chosen label ("Twitter", "WeChat", "Facebook",
 * "WhatsApp", "System"). Each branch except System first records two Adjust events. It then passes
 * the share to TweetComposer, a Umeng ShareAction, an intent aimed at WhatsApp, or the system
 * chooser. The share board configuration is built once in the constructor and reused by each
 * shareText call, and isAPPInstalled checks for the app on the WeChat text path and the WhatsApp
 * path.
 */
package com.torsatra.until;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.orhanobut.logger.Logger;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.torsatra.R;
import com.torsatra.base.WmApplication;
import com.torsatra.view.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 分享管理类
 *
 */
public class ShareManager {

    /**
     * Assigned only in the constructor, so the cancel text is read from resources once, when the
     * singleton is created.
     */
    private ShareBoardConfig shareBoardConfig;

    /**
     * The JVM initialises this holder only on first access, so the instance, and the WmApplication
     * lookup in createShareBoard, is created lazily and exactly once.
     */
    static class ShareManagerHolder{
        public static ShareManager shareManager = new ShareManager();
    }

    private ShareManager() {
        shareBoardConfig = createShareBoard();
    }



    /**
     * share manager 单例
     *
     * @return ShareManager
     */
    public static ShareManager get() {
        // The first call triggers construction, so WmApplication must already be available by
        // then.
        return ShareManagerHolder.shareManager;
    }

    /**
     * 分享图片以链接形式分享到umeng集成平台
     *
     * @param mActivity              Activity对象
     * @param url                   分享网络链接
     * @param title                 分享标题
     * @param description           分享网络详情
     * @param defaultImgId          默认图片id（分享到umeng平台时，必须要传一张图片，如果没有则传 -1 ，则默认图标）
     * @param shareImage            分享图标
     * @param onShareStatusListener 回调监听
     */
    public void shareWeb(final Activity mActivity, String url, String title, String description, @DrawableRes final int defaultImgId, String shareImage, UMShareListener onShareStatusListener) {
        // A new dialog is made for each call, and the click listener keeps this call's arguments
        // for when the user picks a target.
        final ShareDialog dialog = new ShareDialog(mActivity);
        dialog.setOnClickShare(new ShareDialog.OnClickShare() {
            @Override
            public void onClickShare(String text) {
            //WeChat fb Twitter WhatsApp system
                if("Twitter".equals(text)){
                    Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_SHARE"));
                    Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_TWITTER"));
                    // The Twitter branch ignores title, shareImage and onShareStatusListener; for
                    // example, defaultImgId -1 becomes R.mipmap.logo as the tweet image.
                    shareWebToTwitter(mActivity, url, description, defaultImgId == -1 ? R.mipmap.logo : defaultImgId);
                }else {
                    // The action and the UMWeb are built before the label is checked, so they are
                    // also made for WhatsApp and System, which never use them.
                    ShareAction action = new ShareAction(mActivity);
                    UMWeb umWeb = new UMWeb(url); //分享的链接
                    umWeb.setTitle(title); //分享标题
                    umWeb.setDescription(description);//分享副标题

                    // An empty shareImage falls back to a drawable thumbnail, with -1 mapped to
                    // the logo; otherwise the string itself is passed to UMImage.
                    if(TextUtils.isEmpty(shareImage)){
                        //缩略图资源（此处为app图标）
                        int resId = defaultImgId == -1 ? R.mipmap.logo : defaultImgId;
                        umWeb.setThumb(new UMImage(mActivity.getApplicationContext(), resId));
                    }else {
                        umWeb.setThumb(new UMImage(mActivity.getApplicationContext(), shareImage));
                    }

                    // Unlike the text path in shareText, this WeChat branch does not check whether
                    // the app is installed before sharing.
                    if("WeChat".equals(text)){
                        Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_SHARE"));
                        Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_WECHAT"));
                        action.setPlatform(SHARE_MEDIA.WEIXIN);
                        action.withMedia(umWeb).setCallback(onShareStatusListener).share();
                    }else if("Facebook".equals(text)){
                        Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_SHARE"));
                        Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_FACEBOOK"));
                        action.setPlatform(SHARE_MEDIA.FACEBOOK);
                        action.withMedia(umWeb).setCallback(onShareStatusListener).share();
                    }else if("WhatsApp".equals(text)){
                        Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_SHARE"));
                        Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_WHATSAPP"));
                        // Only the url is sent, followed by a space because icon is empty, for
                        // example "u" becomes "u ".
                        whatsAppShare(mActivity, url, "");
                    }else if("System".equals(text)) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        //分享内容
                        shareIntent.putExtra(Intent.EXTRA_TEXT,title + "\n" + description + "( " + url + " )");
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(Intent.createChooser(shareIntent, "Share"));
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * 分享媒体信息到第三方平台
     *
     * @param mActivity   activity组件
     * @param content     媒体信息内容
     */
    public void shareText(final Activity mActivity, final String content, UMShareListener shareListener) {
       // Each button's label and keyword are the same string, and onclick compares
       // snsPlatform.mKeyword with that string to choose a branch.
       new ShareAction(mActivity).addButton("Facebook", "Facebook", "umeng_socialize_facebook", "umeng_socialize_facebook")
                .addButton("Twitter", "Twitter", "umeng_socialize_twitter", "umeng_socialize_twitter")
                .addButton("WeChat", "WeChat", "umeng_socialize_wechat", "umeng_socialize_wechat")
                .addButton("WhatsApp", "WhatsApp", "umeng_socialize_whatsapp", "umeng_socialize_whatsapp")
                .addButton("System", "System", "umeng_socialize_more", "umeng_socialize_more")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        //WeChat fb Twitter WhatsApp system
                        if("Twitter".equals(snsPlatform.mKeyword)){
                            Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_SHARE"));
                            Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_TWITTER"));
                            // Text shared to Twitter skips shareListener, so the caller gets no
                            // callback for it.
                            shareTextToTwitter(mActivity, content);
                        }else{
                            ShareAction action = new ShareAction(mActivity);

                            if("WeChat".equals(snsPlatform.mKeyword)){
                                Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_SHARE"));
                                Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_WECHAT"));
                                try {
                                    // If WeChat is missing, a toast is shown and nothing is
                                    // shared; any exception is logged and swallowed.
                                    boolean wechatAppInstalled = isAPPInstalled(mActivity, "com.tencent.mm");
                                    //如果微信已经安装，则可直接分享文本
                                    if (wechatAppInstalled) {
                                        action.setPlatform(SHARE_MEDIA.WEIXIN);
                                        action.withText(content).setCallback(shareListener).share();
                                    } else {
                                        ToastUtils.showToast(R.string.no_applications_installed);
                                    }
                                } catch (Exception e) {
                                    Logger.e("TAG", "WeChatShare:" + e);
                                }
                            }
                            else if("Facebook".equals(snsPlatform.mKeyword)){
                                Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_SHARE"));
                                Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_FACEBOOK"));
                                // The Facebook branch ignores content and shares a fixed link,
                                // title and description, with the logo as thumbnail.
                                action.setPlatform(SHARE_MEDIA.FACEBOOK);
                                UMWeb umWeb = new UMWeb("https://www.share-homes.example/"); //分享的链接
                                umWeb.setTitle("Share Homes"); //分享标题
                                umWeb.setDescription("Invite...");//分享副标题
                                //缩略图资源（此处为app图标）
                                umWeb.setThumb(new UMImage(mActivity.getApplicationContext(), R.mipmap.logo));
                                action.withMedia(umWeb).setCallback(shareListener).share();
                            }
                            else if("WhatsApp".equals(snsPlatform.mKeyword)){
                                Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_SHARE"));
                                Adjust.trackEvent(new AdjustEvent("EVENT_TOKEN_WHATSAPP"));
                                // content is sent with a trailing space, since icon is empty.
                                whatsAppShare(mActivity, content, "");
                            }else if("System".equals(snsPlatform.mKeyword)) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                //分享内容
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.share-homes.example/");
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mActivity.startActivity(Intent.createChooser(shareIntent, "Share"));
                            }
                        }
                    }
                }).open(shareBoardConfig);
    }


    /**
     * 分享文本直接到whatsapp
     */
    public void whatsAppShare(Activity mActivity, final String content, final String icon) {
        try {
            // setPackage limits the send to that one package, so the install check comes first; if
            // it fails, a toast is shown instead of starting the intent.
            boolean wechatAppInstalled = isAPPInstalled(mActivity, "com.whatsapp");
            //如果WhatsApp已经安装，则可直接分享
            if (wechatAppInstalled) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.setType("text/plain");
                    //分享内容
                    shareIntent.putExtra(Intent.EXTRA_TEXT, content + " " + icon);
                    mActivity.startActivity(shareIntent);

            } else {
                ToastUtils.showToast(R.string.no_applications_installed);
            }
        } catch (Exception e) {
            // Any failure, including starting the activity, is logged and not passed back to the
            // caller.
            Logger.e("TAG", "whatsAppShare:" + e);
        }
    }

    /**
     * 判断第三方APP是否安装
     */
    public static boolean isAPPInstalled(Context context, String packageName) {
        // Scans every installed package with flags 0, stops at the first exact name match, and
        // returns false if there is none.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    public void shareWebToTwitter(Activity mActivity, String url, String description, @DrawableRes final int defaultImgId) {
        Uri imageUri = null;
        URL webUrl = null;
        try {
            // Builds an android.resource URI to the drawable from the app's package name and the
            // resource id, and uses it as the tweet image.
            imageUri = Uri.parse("android.resource://" + mActivity.getPackageName() + "/" + defaultImgId);
            // A malformed url throws here, before the composer is built, so nothing is shown and
            // only a stack trace is printed.
            webUrl = new URL(url);

            TweetComposer.Builder builder = new TweetComposer.Builder(mActivity)
                    .url(webUrl)
                    .image(imageUri);
            // If description is empty, the tweet text is left unset and only the url and image are
            // filled in.
            if (!TextUtils.isEmpty(description)) {
                builder.text(description);
            }

            builder.show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void shareTextToTwitter(Activity mActivity, String content) {
        try {
            // Any exception from building or showing the composer is printed and swallowed.
            final TweetComposer.Builder builder = new TweetComposer.Builder(mActivity)
                    .text(content);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ShareBoardConfig createShareBoard() {
        ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setCancelButtonVisibility(true);
        shareBoardConfig.setTitleText("");
        // The cancel label comes from the application's resources, not from the Activity passed to
        // shareText.
        shareBoardConfig.setCancelButtonText(WmApplication.getInstance().getResources().getString(R.string.share_cancel));
        shareBoardConfig.setIndicatorVisibility(false);
        return shareBoardConfig;
    }
}
