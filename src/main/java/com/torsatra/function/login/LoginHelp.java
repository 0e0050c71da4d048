/*
 * Both overloads show a two-button dialog and open LoginActivity for a result with
 * LOGIN_REQUEST_CODE only when the user confirms; dismissing the dialog does nothing.
 */
package com.torsatra.function.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.until.DialogUtils;

public class LoginHelp {


    //请求码
    public static final int LOGIN_REQUEST_CODE = 100;

    //用户请求标记
    public static final int LOGIN = 1, GET_CODE = 2, GET_USER_INF = 3, CHECK_NEW_USER = 4, IS_BIND = 5, ADD_BIND = 6;

    /**
     * Started through the fragment, so the result returns to that fragment's onActivityResult with
     * request code 100; getActivity must be non-null when the dialog is built.
     */
    public static void startLoginActivity(Fragment mFragment) {

        DialogUtils.INSTANCE.getTwoButtonTipDialog(mFragment.getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
            @Override
            public void onClickSure() {
                Intent mIntent = new Intent();
                mIntent.setClass(mFragment.getActivity(), LoginActivity.class);
                mFragment.startActivityForResult(mIntent, LOGIN_REQUEST_CODE);
            }

            @Override
            public void onClickDismiss() {

            }
        });

    }

    /**
     * Here the result returns to the activity's own onActivityResult with the same request code.
     */
    public static void startLoginActivity(Activity activity) {
        DialogUtils.INSTANCE.getTwoButtonTipDialog(activity, "", "", "", "", new DialogUtils.DialogOnClickListener() {
            @Override
            public void onClickSure() {
                Intent mIntent = new Intent();
                mIntent.setClass(activity, LoginActivity.class);
                activity.startActivityForResult(mIntent, LOGIN_REQUEST_CODE);
            }

            @Override
            public void onClickDismiss() {

            }
        });

    }

}
