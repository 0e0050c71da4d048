/*
 * Shows a two-button dialog each time this screen resumes, letting the user either clear the saved
 * session and go to login or just close the screen. Both choices finish the activity. It is
 * started from outside any activity through the companion jump(). The base context is wrapped with
 * the saved language id, and getResources resets any font scale other than 1.0 so the text size
 * stays fixed.
 */
package com.torsatra

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.PersistableBundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.torsatra.base.WmApplication
import com.torsatra.base.manage.AppManager
import com.torsatra.base.net.manager.MySelfInfo
import com.torsatra.base.utils.MyContextWrapper
import com.torsatra.constant.UserConstant
import com.torsatra.sp.SharedPreferencesHelper
import com.torsatra.until.DialogUtils
import com.torsatra.until.LanguageUtil2
import com.torsatra.until.SpUtil
import com.torsatra.until.StatusBarUtils

class TokenInvalidActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_token_invalid)

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite))
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        // Confirming clears the in-memory user entity, blanks the "token" preference and nulls the
        // token in MySelfInfo before opening login.
        DialogUtils.getTwoButtonTipDialog(this, "", "", "", "", object : DialogUtils.DialogOnClickListener {
            override fun onClickSure() {
                UserConstant.userInfEntity = null
                SharedPreferencesHelper.putString(WmApplication.getInstance(), "token", "")
                MySelfInfo.get().setToken(null)

                AppManager.startLoginActivity()
                finish()
            }

            override fun onClickDismiss() {
                finish()
            }

        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources here runs the getResources override below, which resets the font scale
        // before the superclass handles the change.
        if (newConfig.fontScale != 1.0f) {
            resources
        }
        super.onConfigurationChanged(newConfig)

        //多语言
        LanguageUtil2.isLanguageChanged(this, LaunchImageActivity::class.java)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Any scale other than 1.0 is replaced by a default Configuration, so a system font-size
        // change does not resize this screen's text.
        if (res.configuration.fontScale != 1.0f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    override fun attachBaseContext(newBase: Context) {
        // The saved language id defaults to 1 when unset, which MyContextWrapper.wrap treats like
        // any id other than -1 and 0, so it resolves to English.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1)))
    }

    companion object {
        /**
         * 跳转界面
         */
        fun jump() {
            // The intent is started from the application context rather than an activity, which is
            // why NEW_TASK is added. CLEAR_TOP closes activities above an instance already in that
            // task.
            val intent = Intent(MyApplication.getInstance(), TokenInvalidActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            MyApplication.getInstance().startActivity(intent)
        }
    }
}
