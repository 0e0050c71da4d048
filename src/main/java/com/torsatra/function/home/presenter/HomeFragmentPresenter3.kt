/*
 * Declares a home presenter typed on HomeFragmentContract3's View and Model that only keeps the
 * given context.
 */
package com.torsatra.function.home.presenter

import android.content.Context

import com.torsatra.base.BasePresenter
import com.torsatra.function.home.contract.HomeFragmentContract3

class HomeFragmentPresenter3(val context: Context) : BasePresenter<HomeFragmentContract3.View,HomeFragmentContract3.Model>() {
}
