/*
 * Hosts one ProprietorFragment under a white status bar with dark icons, and logs a rent listing
 * page view to two analytics channels each time the activity is created. Before that, the base
 * context is wrapped with the language stored under KEY_CURRENTLANGUAGE, using 1 when nothing is
 * stored.
 */
package com.torsatra.function.proprietor.ui

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.torsatra.R
import com.torsatra.base.utils.MyContextWrapper
import com.torsatra.until.FirebaseAnalyticsManager
import com.torsatra.until.FirebaseAnalyticsUtils
import com.torsatra.until.SpUtil
import com.torsatra.until.StatusBarUtils

class ProprietorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_proprietor)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite))
        StatusBarUtils.setStatusBarDarkTheme(this, true)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier one and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.rel_root_1, ProprietorFragment()).commitAllowingStateLoss()
        }

        FirebaseAnalyticsManager.instance.addEvent("ListProperty_rent_pageview")
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LISTPROPERTY_RENT_PAGEVIEW)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase, SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE,
            1)))
    }
}
