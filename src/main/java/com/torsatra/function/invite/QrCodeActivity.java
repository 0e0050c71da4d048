/*
 * Shows an invite screen with the current user's avatar, a name passed in the intent and a QR code
 * of a share link, and lets the user save that QR code as an image. start puts the name and link
 * into the intent, and onCreate reads them back. onCreate then builds the QR code on an IO thread,
 * passing the avatar (or a default image) to CodeUtils.createImage as its logo bitmap, and stores
 * the result in bitmap. onViewClicked later hands that bitmap to ImageUtil.saveBitmapFile. Both
 * streams register with compositeDisposable, which onDestroy disposes.
 */
package com.torsatra.function.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.utils.DisplayUtil;
import com.torsatra.base.utils.LogUtil;
import com.torsatra.constant.UserConstant;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.ImageUtil;
import com.torsatra.until.ToastUtils;
import com.welvono.http.RetrofitHelper;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 邀请好友二维码页面
 */
public class QrCodeActivity extends BaseActivity {

    /**
     * Collects the subscriptions of the QR build and of each save, so onDestroy can cancel any
     * that are still running before their callbacks touch the views.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @BindView(R.id.iv_usericon)
    ImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.btn_download)
    TextView btnDownload;
    /**
     * The finished QR code, set in onNext once the build succeeds and read by onViewClicked; it
     * stays null until then.
     */
    private Bitmap bitmap;//定义一个Bitmap类型原始二维码的图片对象

    /**
     * The two extras are read back in onCreate under these same keys.
     */
    public static void start(Context mContext, String userName, String shareLink) {
        Intent mIntent = new Intent(mContext, QrCodeActivity.class);
        mIntent.putExtra("userName", userName);
        mIntent.putExtra("shareLink", shareLink);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the base class's relContent before ButterKnife.bind, because
        // the binding searches the window's decor view and would not find these ids until they are
        // attached.
        View view = LayoutInflater.from(this).inflate(R.layout.qr_content_layout, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        titleBar.setTitleStr("");
        // Done before the QR code is created further down.
        ZXingLibrary.initDisplayOpinion(this);


        String userName = getIntent().getStringExtra("userName");
        String shareLink = getIntent().getStringExtra("shareLink");


        tvUsername.setText(userName);

        if (TextUtils.isEmpty(UserConstant.userInfEntity.memberLogo)) {
            ivUsericon.setImageResource(R.mipmap.morentouxiang);
        } else {
            Glide.with(this).load(RetrofitHelper.getBaseImgUrl() + UserConstant.userInfEntity.memberLogo).centerCrop().into(ivUsericon);
        }

        // headerUrl becomes an empty string instead of staying null because RxJava 2's
        // Observable.just rejects null; the empty string then selects the default avatar inside
        // map.
        String headerUrl = null;
        if (TextUtils.isEmpty(UserConstant.userInfEntity.memberLogo)) {
            headerUrl = "";
        } else {
            headerUrl = UserConstant.userInfEntity.memberLogo;
        }
        // Runs on an IO thread because of subscribeOn, which is why the blocking Glide get below
        // is allowed; results come back to the main thread for the view updates.
        Observable.just(headerUrl).map(photoUrl -> {
            Bitmap bitmap = null;
            FutureTarget<Bitmap> bitmapFutureTarget = null;
            if (TextUtils.isEmpty(photoUrl)) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.morentouxiang);
            } else {
                // The avatar is requested as a 40dp square, for example 120 px if dp2px scales by
                // a density of 3.
                int header = DisplayUtil.dp2px(QrCodeActivity.this, 40);
                bitmapFutureTarget = Glide.with(QrCodeActivity.this).asBitmap().load(RetrofitHelper.getBaseImgUrl() + photoUrl).centerCrop().submit(header, header);
                try {
                    Bitmap bitmap1 = bitmapFutureTarget.get();
                    bitmap = Bitmap.createBitmap(bitmap1);
                } catch (Exception e) {
                    // If loading fails, the error is only printed and bitmap stays null, so
                    // createImage still runs, with a null logo.
                    e.printStackTrace();
                }
            }

            // createImage draws shareLink as an 800 by 800 pixel code with bitmap as its logo; the
            // finally block clears the Glide target only after that, whether createImage returns
            // or throws.
            try {
                return CodeUtils.createImage(shareLink, 800, 800, bitmap);
            } finally {
                if (bitmapFutureTarget != null) {
                    Glide.with(QrCodeActivity.this).clear(bitmapFutureTarget);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoadingDialog();
            }

            @Override
            public void onNext(Bitmap bitmap) {

                ivQrcode.setImageBitmap(bitmap);
                // Keeps the code for the download button; a tap before this point finds bitmap
                // null.
                QrCodeActivity.this.bitmap = bitmap;
                onComplete();
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();

                LogUtil.e(e.getMessage());
                // RxJava does not deliver onComplete after onError, so it is called here to hide
                // the loading dialog.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();

            }
        });


        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.QRCODE_INVITE_PAGEVIEW);
    }


    @Override
    protected IPresenter initPresenter() {
        // No presenter; the activity does all of this screen's work itself.
        return null;
    }

    @Override
    public void loadDataToView(Object obj) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a build or save still in progress, so its observer no longer updates a
        // destroyed activity.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }


    @OnClick(R.id.btn_download)
    public void onViewClicked() {

        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.DOWNLOAD_QRCODE_PAGEVIEW);

        // If bitmap is still null because the build has not finished or failed, RxJava 2's
        // fromCallable turns the null into a NullPointerException and onError shows the failure
        // toast; otherwise saveBitmapFile runs on an IO thread and its returned String reaches
        // onNext.
        Observable.fromCallable(() -> bitmap).map(bitmap1 -> ImageUtil.saveBitmapFile(QrCodeActivity.this, bitmap1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoadingDialog();
            }

            @Override
            public void onNext(String s) {

                // Only the toast is shown here; onComplete follows and hides the dialog.
                ToastUtils.showToast("Image downloaded successfully");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("Failed to save the file. Please try again!");
                // Hides the dialog, since onComplete is not delivered after an error.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();

            }
        });
    }
}
