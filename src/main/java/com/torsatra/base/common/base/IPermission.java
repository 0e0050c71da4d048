package com.torsatra.base.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

/**
 * Implemented by BaseActivity. The outcome arrives through PermissionListener, not as a return
 * value.
 */
public interface IPermission {

    /**
     * 申请权限
     * @param rationale 申请理由
     * @param requestCode 申请对应的code
     * @param permissionListener 申请监听
     * @param permissions 权限列表
     */
    void requestPermissions(@NonNull String rationale,
                            int requestCode,
                            PermissionListener permissionListener,
                            @Size(min = 1) @NonNull String... permissions);

}
