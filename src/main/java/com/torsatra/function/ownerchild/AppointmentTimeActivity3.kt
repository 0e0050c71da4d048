/*
 * Shows AppointmentTimeFragment in rel_root inside a portrait-locked activity with a white status
 * bar and dark status icons, and turns on the fragment's back control. attachBaseContext swaps in
 * a context wrapped with the saved language setting before any resources are read.
 */
package com.torsatra.function.ownerchild

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.torsatra.R
import com.torsatra.base.utils.MyContextWrapper
import com.torsatra.until.SpUtil
import com.torsatra.until.StatusBarUtils

class AppointmentTimeActivity3: AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_proprietor)


        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite))
        StatusBarUtils.setStatusBarDarkTheme(this, true)
        requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        // A fragment restored from saved state is reused rather than a second copy added on top;
        // the back icon flag is not saved, so it is set again.
        val appointmentTimeFragment = supportFragmentManager.findFragmentById(R.id.rel_root) as AppointmentTimeFragment? ?: AppointmentTimeFragment()
        appointmentTimeFragment.setTitleBackShow(true)
        // Adding only on a fresh start keeps a single instance in rel_root.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.rel_root,appointmentTimeFragment).commitAllowingStateLoss()
        }

    }

    /**
     * Runs before onCreate, so every string and layout loaded later resolves through the wrapped
     * context. The language value comes from SpUtil, read with 0x1 as its second argument.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
                MyContextWrapper.wrap(
                        newBase,
                        SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 0x1)
                )
        )
    }


}
