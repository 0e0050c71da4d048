package com.torsatra.base.common.dialog;

/**
 * Builds the app's common dialogs.
 */
public class NiceDialogFactory {

    public static LoadingDialog createLoadingDialog() {
        return LoadingDialog.newInstance(null);
    }

    public static LoadingDialog createLoadingDialog(CharSequence message) {
        return LoadingDialog.newInstance(message);
    }
}
