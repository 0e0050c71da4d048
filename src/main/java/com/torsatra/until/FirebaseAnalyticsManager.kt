/*
 * Provides one lazily built shared object through which callers log Firebase Analytics events by
 * name only.
 */
package com.torsatra.until

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.torsatra.MyApplication

class FirebaseAnalyticsManager private constructor() {
    companion object {
        val instance: FirebaseAnalyticsManager by lazy { Holder.instance }
    }

    private object Holder { val instance = FirebaseAnalyticsManager() }

    fun addEvent(event: String ){
        // The analytics object is fetched through MyApplication.getInstance() on every call, not
        // kept in a field.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getInstance())
        //记录事件
        mFirebaseAnalytics.logEvent(event, Bundle())


    }

}
