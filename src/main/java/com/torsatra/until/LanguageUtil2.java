/*
 * Reduces the device language to a code, 0 for Chinese and 1 for anything else, and restarts the
 * main screen when that code differs from the one saved in SpUtil. The saved code is mirrored as
 * text in UserConstant.curLanguageCode, and -1 marks that none was saved yet.
 */
package com.torsatra.until;

import android.app.Activity;
import android.content.Intent;

import com.torsatra.constant.UserConstant;

import java.util.Locale;

/**
 * 语言工作类
 */
public class LanguageUtil2 {

    private static final String LAST_LANGUAGE = "lastLanguage";

    //检测是否切换语言
    public static boolean isLanguageChanged(Activity mActivity, Class<?> mainClass) {
        Locale locale = Locale.getDefault();
        if (null == locale) {
            return false;
        }
        int lastLanguage = SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, -1);
        int currentLanguage = getLocaleString(locale);
        // On first run the code is saved and published, and false is returned without a restart.
        if (lastLanguage == -1) {
            //说明首次获取当前语言
            SpUtil.getInstance().save(SpUtil.KEY_CURRENTLANGUAGE, currentLanguage);
            UserConstant.curLanguageCode = currentLanguage + "";
            return false;
        }
        if (lastLanguage == currentLanguage) {
            return false;
        }
        SpUtil.getInstance().save(SpUtil.KEY_CURRENTLANGUAGE, currentLanguage);
        UserConstant.curLanguageCode = currentLanguage + "";
        restartApp(mActivity, mainClass);
        return true;
    }

    /**
     * 获取当前的语言是中文还是英语
     *
     * @param locale 当前系统语言
     * @return 0 中文， 1 英文
     */
    private static int getLocaleString(Locale locale) {
        // A null locale counts as English, code 1.
        if (null == locale) {
            return 1;
        }
        //当前系统语言为中文
        if (locale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            return 0; //中文
        } else {
            //非中文统一走英文
            return 1;
        }
    }

    /**
     * 重启应用
     */
    public static void restartApp(Activity mActivity, Class<?> mainClass) {
        Intent intent = new Intent(mActivity, mainClass);


        // NEW_TASK with CLEAR_TASK drops the current task so mainClass starts as its only
        // activity, rebuilding screens under the new language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
    }


}
