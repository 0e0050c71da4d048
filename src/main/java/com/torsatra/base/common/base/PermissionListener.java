package com.torsatra.base.common.base;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives IPermission results. onGranted also fires directly when every permission is already
 * held.
 */
public interface PermissionListener {

    /**
     * 对权限的回调
     * @param requestCode 申请对应的code
     * @param perms 申请 授权的权限列表
     */
    void onGranted(int requestCode, @NonNull List<String> perms);

    /**
     * 权限拒绝的回调
     * @param requestCode 申请对应的code
     * @param perms 申请 授权的权限列表
     */
    void onDenied(int requestCode, @NonNull List<String> perms);
}
