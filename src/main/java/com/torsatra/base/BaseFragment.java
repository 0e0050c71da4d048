package com.torsatra.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.torsatra.R;
import com.welvono.view.PromptDialog;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's fragments: creates the presenter once attached and attaches this fragment to
 * it. Subclasses inflate and bind their own views.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {

    protected P mPresenter;

    protected abstract P initPresenter();

    public abstract void loadDataToView(Object data);

    public abstract void showLoading();

    public abstract void hideLoading();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.attachView((BaseView) this);
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * The customer service button: asks for CALL_PHONE first (tap again once granted), then
     * offers to call the service line.
     */
    protected void setRootServiceClick(View rootView) {
        rootView.setOnClickListener(v -> {
            Context context = getActivity();
            if (context == null) {
                return;
            }
            if (!EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this, "We need to call, please open the targeting permission.", 1, Manifest.permission.CALL_PHONE);
                return;
            }
            PromptDialog promptDialog = new PromptDialog(context, R.style.MyDialog) {
                @Override
                public void onClickLeft() {
                    cancel();
                }

                @Override
                public void onClickRight() {
                    Adjust.trackEvent(new AdjustEvent("ejz03h"));
                    cancel();
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:+97140000000"));
                    context.startActivity(intent);
                }
            };
            promptDialog.setLeftBtString(R.string.cancel);
            promptDialog.setRightBtString(R.string.ok);
            promptDialog.setTitleString(R.string.hint);
            promptDialog.setContentString(R.string.service_phone);
            promptDialog.showDialog();
        });
    }
}
