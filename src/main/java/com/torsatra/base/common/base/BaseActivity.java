/*
 * Gives every screen a shared shell. It sets that shell layout, inflates the subclass layout from
 * getContentLayoutId() into its container, binds ButterKnife and sets up the toolbar. It keeps the
 * activity in ActivityStackManager from onCreate until onDestroy and holds at most one loading
 * dialog. Permission requests go through EasyPermissions, and each outcome, immediate or after the
 * system prompt, goes to the single stored PermissionListener.
 */
package com.torsatra.base.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.torsatra.base.R;
import com.torsatra.base.common.base.viewinterface.IBaseView;
import com.torsatra.base.common.dialog.LoadingDialog;
import com.torsatra.base.common.dialog.NiceDialogFactory;
import com.torsatra.base.common.utils.ToastUtil;
import com.torsatra.base.common.utils.ToolBarUtil;
import com.torsatra.base.manage.ActivityStackManager;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, IPermission, IBaseView {

    static {
        // Runs once when the class is loaded and applies process-wide, so vector drawables from
        // resources work in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected Toolbar toolbar;

    private LoadingDialog loadingDialog;

    /**
     * Replaced only when a non-null callback is passed; a request made with null reports to
     * whichever listener was stored last, or to none.
     */
    protected PermissionListener permissionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, hence this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hook called before super.onCreate, so no views exist yet when it runs.
        before();
        super.onCreate(savedInstanceState);
        //activity 栈管理
        ActivityStackManager.getManager().push(this);
        //将自身添加的容器中去
        setContentView(R.layout.activity_base_base);
        // The subclass layout goes in before ButterKnife.bind so bindings can reach views from
        // both layouts.
        setupView(findViewById(R.id.container2));
        //使用 butterknife
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        initToolBar();
    }

    protected void initToolBar() {
        ToolBarUtil.setStatusBarFits(this, toolbar);
        // Ignores taps while the activity is already finishing, so back handling does not run
        // twice.
        ToolBarUtil.setToolbarNavigation(toolbar, android.R.string.cancel, view -> {
            if (!isFinishing()) {
                onBackPressed();
            }
        });
    }

    /**
     * 将view添加到容器中去， 调用的请求页面的layout文件
     *
     * @param viewContainer View
     */
    private void setupView(@NonNull ViewGroup viewContainer) {
        int layout = getContentLayoutId();
        // Inflating with a null parent drops the layout_ attributes on the subclass layout's root;
        // addView then applies the container's default layout params.
        viewContainer.addView(LayoutInflater.from(this).inflate(layout, null, false));
    }

    /**
     * 在Oncreate调用前执行
     */
    protected void before() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeLoading();
        //从栈管理中删除
        ActivityStackManager.getManager().remove(this);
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
            // On a reused dialog the message is ignored, because it is read only when the dialog
            // is first created; a later showLoading("x") shows the first text again.
            loadingDialog.dismissAllowingStateLoss();
        }
        loadingDialog.show(getSupportFragmentManager());
    }

    @Override
    public void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            // Clearing the field makes the next showLoading build a new dialog with its new
            // message.
            loadingDialog = null;
        }
    }

    @Override
    public void toastInfo(CharSequence msg) {
        ToastUtil.info(this, msg);
    }

    @Override
    public void toastNormal(CharSequence msg) {
        ToastUtil.normal(this, msg);
    }

    @Override
    public void toastSuccess(CharSequence msg) {
        ToastUtil.success(this, msg);
    }

    @Override
    public void toastWarning(CharSequence msg) {
        ToastUtil.warning(this, msg);
    }

    @Override
    public void toastError(CharSequence msg) {
        ToastUtil.error(this, msg);
    }

    @Override
    public void requestPermissions(@NonNull String rationale, int requestCode, PermissionListener callback, @NonNull @Size(min = 1) String... perms) {
        if (null != callback) {
            permissionListener = callback;
        }
        // When every permission is already held, onGranted runs at once with the full requested
        // list and no prompt is shown.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (null != permissionListener) {
                permissionListener.onGranted(requestCode, Arrays.asList(perms));
            }
        } else {
            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions splits the results and calls onPermissionsGranted and
        // onPermissionsDenied on this activity, each for its own non-empty group.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (null != permissionListener) {
            permissionListener.onGranted(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (null != permissionListener) {
            permissionListener.onDenied(requestCode, perms);
        }
    }
}
