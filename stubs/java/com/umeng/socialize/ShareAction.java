// Stands in for Umeng U-Share's ShareAction. The share board is a plain list dialog of the added
// buttons. share() hands the text/link to the platform's own app when it is installed (as the
// platform SDKs do) and reports onError "app not installed" (error 2008) when it is not.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMWeb web;
    private String text;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Only the label is shown on the board; the icon names are kept but never drawn, unlike the
     * real share board.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform p = new SnsPlatform();
        p.mShowWord = showWord;
        p.mKeyword = keyword;
        p.mIcon = icon;
        p.mGrayIcon = grayIcon;
        buttons.add(p);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        if (!UMShareAPI.isInstalled(activity, platform)) {
            if (callback != null) {
                callback.onError(platform, new Throwable(UMShareAPI.NOT_INSTALLED));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(platform.getAppPackage());
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            sb.append(text);
        }
        if (web != null) {
            sb.append(sb.length() > 0 ? "\n" : "").append(web.toText());
        }
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        try {
            activity.startActivity(intent);
            // Reported as soon as the app is launched; the real SDK waits for the platform to
            // confirm the share, so a share the user abandons still counts as a result here.
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    public void open(ShareBoardConfig config) {
        String[] words = new String[buttons.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = buttons.get(i).mShowWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (config != null && config.titleText != null && !config.titleText.isEmpty()) {
            builder.setTitle(config.titleText);
        }
        builder.setItems(words, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (boardListener != null) {
                    SnsPlatform p = buttons.get(which);
                    boardListener.onclick(p, p.mPlatform);
                }
            }
        });
        // indicatorVisible is never read, so that setting has no effect in this stub.
        if (config == null || config.cancelButtonVisible) {
            builder.setNegativeButton(config == null ? "Cancel" : config.cancelButtonText, null);
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancel(platform);
                }
            }
        });
        builder.show();
    }
}
