/*
 * Exposes methods to JavaScript running in a WebView page, each marked with @JavascriptInterface
 * so the page can call it by name. Every call reaches the hosting activity through a weak
 * reference taken at construction, so these methods assume that activity is still alive. Methods
 * either start other screens with intent extras, post EventBus events that subscribers elsewhere
 * handle, hand off to Umeng, Twitter or system sharing, or read and write the static
 * MainActivity.filterSearchVo. onSearch stores that filter and getFilterInfo serializes it back,
 * so getFilterInfo expects a filter to have been set first.
 */
package com.torsatra.until;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.torsatra.MainActivity;
import com.torsatra.MyApplication;
import com.torsatra.R;
import com.torsatra.base.SetFragmentPositionEvent;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.base.utils.GsonUtil;
import com.torsatra.base.utils.LogUtil;
import com.torsatra.base.utils.ToastUtil;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.FilterSearchVo;
import com.torsatra.event.GoBackPayEvent;
import com.torsatra.event.GoLoginEvent;
import com.torsatra.event.OnCollectEvent;
import com.torsatra.function.appointment.ui.EditVisitActivity;
import com.torsatra.function.chat.ui.AppointmentTimeRoomActivity;
import com.torsatra.function.chat.ui.BargainChatRoomActivity;
import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;
import com.torsatra.function.houseinf.ui.AutoAnswerActivity2;
import com.torsatra.function.houseinf.ui.ComplaintHouseActivity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.tenant.model.SearchKeywordEntity;
import com.welvono.JsonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.smooch.ui.ConversationActivity;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class JsInteration {
    /**
     * A WeakReference does not keep the activity reachable, so get() returns null once the
     * activity has been collected.
     */
    WeakReference<Activity> activityWeakReference;

    public JsInteration(Activity activity) {
        activityWeakReference = new WeakReference<Activity>(activity);
    }

    /**
     * 是否是中文
     */
    @JavascriptInterface
    public boolean isZhLanguage() {
        return UserConstant.isZhLanguage();
    }

    /**
     * 显示提示信息
     */
    @JavascriptInterface
    public void toast(String msg) {
        com.welvono.until.ToastUtils.showToast(msg);
    }

    //跳转到主页
    @JavascriptInterface
    public void goHome() {
        // Bridge calls run on a WebView background thread, and the catch turns a null activity or
        // any failure from finish into a printed stack trace instead of an uncaught exception
        // there.
        try {

            // Finishing the WebView activity returns to whichever activity sits below it in the
            // back stack.
            activityWeakReference.get().finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //返回H5的上一级
    @JavascriptInterface
    public void goBack() {

        try {

            // onBackPressed must run on the UI thread, so it is posted there; the reference is
            // read again inside the runnable, when the activity may already be gone.
            activityWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activityWeakReference.get().onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通知主页前往登录
    @JavascriptInterface
    public void goLogin() {
        // Only posts the event; whichever subscriber is registered decides how to show login.
        EventBusUtil.post(new GoLoginEvent());
    }

    //发送支付返回通知
    @JavascriptInterface
    public void goBackPay(String baseType) {
        // baseType is forwarded unchanged inside the event.
        EventBusUtil.post(new GoBackPayEvent(baseType));

    }

    //刷新 房屋详情Collect状态
    @JavascriptInterface
    public void onCollect() {
        EventBusUtil.post(new OnCollectEvent());
    }

    //搜索楼盘
    @JavascriptInterface
    public void searchBuilding(String buildingName) {

        Log.e("GG1", "buildingName = " + buildingName);
        // MainActivity is started and this page finished before the keyword is posted under the
        // tag "searchH5HouseDetails"; a non-sticky EventBus post reaches only subscribers
        // registered at that moment.
        Intent intent = new Intent(activityWeakReference.get(), MainActivity.class);
        activityWeakReference.get().startActivity(intent);
        activityWeakReference.get().finish();

        EventBus.getDefault().post(new SearchKeywordEntity("searchH5HouseDetails", buildingName));
    }

    //自动回复消息
    @JavascriptInterface
    public void autoReply(String leaseType, String houseId, String beginRentDate, String price) {
        Log.e("GG1", "leaseType = " + leaseType);
        Log.e("GG1", "houseId = " + houseId);
        Log.e("GG1", "beginRentDate = " + beginRentDate);
        Log.e("GG1", "price = " + price);

        Intent intent = new Intent(activityWeakReference.get(), AutoAnswerActivity2.class);
        // Integer.valueOf throws NumberFormatException for null or non-numeric text such as "abc",
        // so leaseType and houseId must be integer strings like "2" and "105".
        intent.putExtra("leaseType", Integer.valueOf(leaseType));
        intent.putExtra("houseId", Integer.valueOf(houseId));
        // A String argument resolves to String.valueOf(Object), which turns null into the text
        // "null" rather than a null extra.
        intent.putExtra("beginRentDate", String.valueOf(beginRentDate));
        intent.putExtra("price", String.valueOf(price));
        activityWeakReference.get().startActivity(intent);
    }

    //修改预约看房
    @JavascriptInterface
    public void modifyViewing(String houseId) {

        Intent intent = new Intent(activityWeakReference.get(), EditVisitActivity.class);
        Log.e("GG1", "houseId = " + houseId);
        // Concatenating with "" stores the extra as a String, and a null houseId becomes "null".
        intent.putExtra("houseId", "" + houseId);
        activityWeakReference.get().startActivity(intent);

    }

    //本地分享
    @JavascriptInterface
    public void shareBySystem(String houseUrl, String apkType, String houseName, String houseSummary) {


        // The web card built here, with URL, title, description and logo thumbnail, is used by the
        // "facebook" and "weChat" branches; the other branches build their own text or composer,
        // and an apkType matching no case does nothing.
        ShareAction shareAction = new ShareAction(activityWeakReference.get());
        UMWeb web = new UMWeb(houseUrl);  //连接地址
        web.setTitle(houseName);//标题
        web.setDescription(houseSummary);//描述
        web.setThumb(new UMImage(activityWeakReference.get().getApplicationContext(), R.mipmap.logo));  //缩略图


        // Every callback of this listener is empty, so share results from these branches are
        // ignored.
        UMShareCallBackListener listener = new UMShareCallBackListener();
        switch (apkType) {
            case "facebook":  //Facebook
                shareAction.setPlatform(SHARE_MEDIA.FACEBOOK);
                shareAction.withMedia(web).setCallback(listener).share();

                break;
            case "weChat":  //WeChat
                // The platform is used only after the package check passes; otherwise a "not
                // installed" toast is shown.
                if (ShareManager.isAPPInstalled(activityWeakReference.get(), "com.tencent.mm")) {

                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                    shareAction.withMedia(web).setCallback(listener).share();
                } else {
                    ToastUtils.showToast(R.string.no_applications_installed);
                }

                break;
            case "whatsapp": //Whatsapp
                try {
                    // Sends the URL as plain text straight to that package, skipping the system
                    // chooser; the spaces around the URL are part of the sent text.
                    if (ShareManager.isAPPInstalled(activityWeakReference.get(), "com.whatsapp")) {
                        //如果有安装WhatsApp
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, " " + houseUrl + " ");
                        activityWeakReference.get().startActivity(sendIntent);
                    } else {
                        //whatsApp 没有安装
                        ToastUtils.showToast(R.string.no_applications_installed);

                    }
                } catch (Exception e) {
                    // Any failure while checking or launching is logged and swallowed.
                    Logger.e("TAG", "whatsAppShare:" + e);

                }
                break;
            case "twitter": //Twitter
                try {
                    Uri imageUri = Uri.parse("android.resource://" + activityWeakReference.get().getPackageName() + "/2131624246");
                    TweetComposer.Builder builder = new TweetComposer.Builder(activityWeakReference.get())
                            .url(new URL(houseUrl))
                            .text(houseSummary);

                    builder.show();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;
            case "all": //all
                //所有

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The text joins summary and URL as summary + "( " + url + " )"; for summary "Nice
                // flat" and url "u" it is "Nice flat( u )".
                sendIntent.putExtra(Intent.EXTRA_TEXT, houseSummary + "( " + houseUrl + " )");
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityWeakReference.get().startActivity(Intent.createChooser(sendIntent, "Share"));


                break;

        }

    }

    //储存图片
    @JavascriptInterface
    public void base64ConvertImage(String base64String) {

        // savePicture's boolean picks the success or failure toast; both messages are resolved
        // through the activity, so they follow its resources.
        if (ImageUtil.savePicture(activityWeakReference.get(), base64String)) {

            ToastUtil.success(activityWeakReference.get(), activityWeakReference.get().getString(R.string.qrcode_saved_success));
        } else {
            ToastUtil.error(activityWeakReference.get(), activityWeakReference.get().getString(R.string.qrcode_saved_failed));
        }

    }

    //搜索
    @JavascriptInterface
    public void onSearch(String paramsJson) {
        // Empty input and non-JSON input each show an error toast on the application context and
        // return before the filter or activity is touched.
        if (TextUtils.isEmpty(paramsJson)) {
            ToastUtil.error(MyApplication.getInstance(), "params is null");
            return;
        }
        if (!JsonUtil.isJson(paramsJson)) {
            ToastUtil.error(MyApplication.getInstance(), "json format error");
            return;
        }
        Log.e("GG1", " paramsJson = " + paramsJson);
        // Stored in the static MainActivity field so the value outlives this activity and
        // getFilterInfo can return it; the same object is then posted as the event.
        MainActivity.filterSearchVo = GsonUtil.getInstance().toClass(paramsJson, FilterSearchVo.class);
        Log.e("GG1", " MainActivity.filterSearchVo = " + MainActivity.filterSearchVo);
        // The page is finished first, then the filter is posted for MainActivity's subscribers.
        activityWeakReference.get().finish();
        EventBus.getDefault().post(MainActivity.filterSearchVo);

    }


    /*
     *获取H5 筛选条件
     * */
    @JavascriptInterface
    public String getFilterInfo() {

        Log.e("GG1", " getFilterInfo  = " + MainActivity.filterSearchVo.toString());
        // The toString in the log line above dereferences the field, so a filter must already be
        // set; a fresh Gson serializes it to the JSON the page receives.
        return new Gson().toJson(MainActivity.filterSearchVo);


    }


    /**
     * 分享商品到社交平台
     *
     * @param url         商品的URL
     * @param title       商品的标题
     * @param description 商品的描述
     * @param mediaType   媒体类型（Sina/SinaSimplify  Sina、新浪微博//SinaSimplify、新浪微博简化。Facebook，WeChat，WhatsApp，Emial）
     */
    @JavascriptInterface
    public void onShare(String url, String title, String description, String mediaType) {
        // The analytics event is logged before sharing, whatever the platform or later outcome.
        FirebaseAnalyticsUtils.logEvent(activityWeakReference.get(), FirebaseAnalyticsUtils.Event.SHARE_RENTDETAILS_CLICKS);
        // mediaType is passed on unchanged to shareWeb; each overridden callback calls the empty
        // base method and then only logs.
        ShareManager.get().shareWeb(activityWeakReference.get(), url, title, description, R.mipmap.logo, mediaType, new UMShareCallBackListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                super.onStart(share_media);
                LogUtil.d("H5 onShare -> onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {  //分享成功回调
                super.onResult(share_media);
                LogUtil.d("H5 onShare -> onResult");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                super.onError(share_media, throwable);
                LogUtil.d("H5 onShare onError-> " + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
                LogUtil.d("H5 onShare -> onCancel");
            }
        });
    }

    /**
     * 联系客服
     */
    @JavascriptInterface
    public void onContactCustomer(String houseId) {
        ConversationActivity.show(activityWeakReference.get());
    }


    @JavascriptInterface
    public void onReport(String url) {

        Intent intent = new Intent(activityWeakReference.get(), ComplaintHouseActivity.class);
        // The url argument is what ComplaintHouseActivity receives under the "houseId" key.
        intent.putExtra("houseId", url);
        activityWeakReference.get().startActivity(intent);

    }

    /**
     * @param paramsJson 房屋的JSON
     */
    @JavascriptInterface
    public void onBargain(String paramsJson) {
        // Same empty and JSON-format checks as onSearch, with the same toasts.
        if (TextUtils.isEmpty(paramsJson)) {
            ToastUtil.error(MyApplication.getInstance(), "params is null");
            return;
        }
        if (!JsonUtil.isJson(paramsJson)) {
            ToastUtil.error(MyApplication.getInstance(), "json format error");
            return;
        }
        //未登录弹出登录框
        if (MySelfInfo.get().getToken().isEmpty()) {
            DialogUtils.INSTANCE.getTwoButtonTipDialog(activityWeakReference.get(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                @Override
                public void onClickSure() {
                    //前往登录
                    activityWeakReference.get().startActivity(new Intent(activityWeakReference.get(), LoginActivity.class));

                }

                @Override
                public void onClickDismiss() {

                }
            });
            return;
        }

        // putExtra accepts the bean only because HousesBean is Serializable or Parcelable, so its
        // type must stay one of these.
        HouseDetailedInfEntity.HousesBean house = GsonUtil.getInstance().toClass(paramsJson, HouseDetailedInfEntity.HousesBean.class);
        Log.e("GG1", "house = " + house.toString());
        Intent intent = new Intent(activityWeakReference.get(), BargainChatRoomActivity.class);
        intent.putExtra("houseInf", house);
        activityWeakReference.get().startActivity(intent);

    }

    /**
     * @param paramsJson          房屋的JSON
     * @param accessTime          预约看房名称和时间
     * @param groupId             群组ID
     * @param groupNameOrBargainId 群名称或者是议价id
     * @param chatType            1、预约看房聊天室    0、议价聊天室
     */
    @JavascriptInterface
    public void onBookViewing(String paramsJson, String accessTime, String groupId, String groupNameOrBargainId, String chatType) {
        if (TextUtils.isEmpty(paramsJson)) {
            ToastUtil.error(MyApplication.getInstance(), "params is null");
            return;
        }
        if (!JsonUtil.isJson(paramsJson)) {
            ToastUtil.error(MyApplication.getInstance(), "json format error");
            return;
        }

        Log.e("GG1", "paramsJson = " + paramsJson);
        Log.e("GG1", "accessTime = " + accessTime);
        Log.e("GG1", "groupId =" + groupId);
        Log.e("GG1", "groupNameOrBargainId = " + groupNameOrBargainId);
        Log.e("GG1", "chatType = " + chatType);

        // Only chatType "0" opens the bargain room; every other value, including null, takes the
        // appointment branch.
        if ("0".equals(chatType)) {
            //议价聊天室
            HouseDetailedInfEntity.HousesBean house = GsonUtil.getInstance().toClass(paramsJson, HouseDetailedInfEntity.HousesBean.class);
            Intent intent = new Intent(activityWeakReference.get(), BargainChatRoomActivity.class);
            intent.putExtra("chatRoomId", groupId);
            intent.putExtra("houseInf", house);
            // parseInt throws for non-numeric text, so in the bargain case groupNameOrBargainId
            // must be a numeric id such as "37".
            intent.putExtra("bargainId", Integer.parseInt(groupNameOrBargainId));
            activityWeakReference.get().startActivity(intent);

        } else {
            //预约看房聊天室
            if (groupId != null && !groupId.isEmpty()) {
                HouseDetailedInfEntity.HousesBean house = GsonUtil.getInstance().toClass(paramsJson, HouseDetailedInfEntity.HousesBean.class);
                Intent intent = new Intent(activityWeakReference.get(), AppointmentTimeRoomActivity.class);
                intent.putExtra("accessTime", accessTime);
                intent.putExtra("groupId", groupId);
                intent.putExtra("groupName", groupNameOrBargainId);
                intent.putExtra("houseInf", house);

                activityWeakReference.get().startActivity(intent);

            } else {
                //打点
                FirebaseAnalyticsUtils.logEvent(activityWeakReference.get(), FirebaseAnalyticsUtils.Event.BOOK_RENT_SUCCESS);
                //预约成功 发通知  ->  1 切换到第2个页面 ，2 finish页面
                EventBus.getDefault().post(new SetFragmentPositionEvent(2));
                // Finishing after the post leaves MainActivity, already told which page to show,
                // on top.
                activityWeakReference.get().finish();
            }

        }


    }

    @JavascriptInterface
    public String getToken() {
        // Returns the stored token as-is; an empty value here is the same logged-out state
        // onBargain checks.
        return MySelfInfo.get().getToken();

    }

    /**
     * 方便h5回调，打点
     */
    @JavascriptInterface
    public void logEvent(String keyId) {
        // keyId is passed straight through as the analytics event name.
        FirebaseAnalyticsUtils.logEvent(activityWeakReference.get(), keyId);
    }


    /**
     * 提示去登錄
     */
    @JavascriptInterface
    public void onLogin() {
        // Same dialog and LoginActivity flow as onBargain's logged-out branch, but shown without
        // checking the token.
        DialogUtils.INSTANCE.getTwoButtonTipDialog(activityWeakReference.get(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
            @Override
            public void onClickSure() {
                //前往登录
                activityWeakReference.get().startActivity(new Intent(activityWeakReference.get(), LoginActivity.class));

            }

            @Override
            public void onClickDismiss() {

            }
        });
    }


    /**
     * Empty implementation of all four UMShareListener callbacks; shareBySystem uses it directly,
     * and onShare subclasses it to add logging.
     */
    private class UMShareCallBackListener implements UMShareListener {
        // 分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {//分享成功回调


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }


}
