/*
 * Does for fragments what the base activity does for screens. onCreateView inflates a blank shell,
 * adds the subclass layout into its container and binds ButterKnife. onDestroyView closes any
 * loading dialog, then unbinds. Toasts and the loading dialog match the activity version; there is
 * no toolbar or permission handling.
 */
package com.torsatra.base.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsatra.base.R;
import com.torsatra.base.common.base.viewinterface.IBaseView;
import com.torsatra.base.common.dialog.LoadingDialog;
import com.torsatra.base.common.dialog.NiceDialogFactory;
import com.torsatra.base.common.utils.ToastUtil;

public abstract class BaseFragment extends Fragment implements IBaseView {


    private Unbinder unbinder;

    private LoadingDialog loadingDialog;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //添加进去的layout文件
        View inflateView = inflater.inflate(R.layout.fragment_blank, container, false);
        FrameLayout viewContainer = inflateView.findViewById(R.id.container);
        //将请求的view 添加到layout 中去
        viewContainer.addView(inflater.inflate(getContentLayoutId(), null, false));
        // Bound against the shell root so fields resolve in both layouts; the Unbinder is kept so
        // they can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflateView);
        return inflateView;
    }

    @Override
    public void toastInfo(CharSequence msg) {
        // getContext() returns null once the fragment is detached, and that null is passed
        // straight to ToastUtil.
        ToastUtil.info(getContext(), msg);
    }

    @Override
    public void toastNormal(CharSequence msg) {
        ToastUtil.normal(getContext(), msg);
    }

    @Override
    public void toastSuccess(CharSequence msg) {
        ToastUtil.success(getContext(), msg);
    }

    @Override
    public void toastWarning(CharSequence msg) {
        ToastUtil.warning(getContext(), msg);
    }

    @Override
    public void toastError(CharSequence msg) {
        ToastUtil.error(getContext(), msg);
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(CharSequence message) {
        if (loadingDialog == null) {
            loadingDialog = NiceDialogFactory.createLoadingDialog(message);
            loadingDialog.setOutCancel(false);
        } else {
            loadingDialog.dismissAllowingStateLoss();
        }
        // Uses the child fragment manager so the dialog belongs to this fragment rather than its
        // host.
        loadingDialog.show(getChildFragmentManager());
    }

    @Override
    public void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            // Unlike the activity version, this also calls onDestroy on the dialog directly before
            // dropping it.
            loadingDialog.onDestroy();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed and released before the bound views are unbound.
        closeLoading();
        unbinder.unbind();

    }
}
