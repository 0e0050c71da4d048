/*
 * Hosts a two-page ViewPager for booking viewing times, with tab labels above it that switch pages
 * and mark the selected one. onCreateView finds the views, wires the clicks and preselects the
 * rent tab, then builds the page list and adapter, and finally logs a page-view analytics event.
 * Page changes come back through onPageSelected into setSelect, which keeps each tab's selected
 * state and indicator in step with the current page. The back-icon flag must be set before the
 * view is created, because initView and onClick both read it.
 */
package com.torsatra.function.ownerchild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.torsatra.R
import com.torsatra.base.BaseFragment
import com.torsatra.function.ownerchild.adapter.AppointmentTimeViewPageAdapter
import com.torsatra.function.ownerchild.presenter.AppointmentTimePresenter
import com.torsatra.function.ownerchild.ui.AppointmentTimeProprietorFragment
import com.torsatra.function.ownerchild.ui.AppointmentTimeRentOrSaleFragment
import com.torsatra.until.FirebaseAnalyticsUtils

/**
 * 预约看房时间
 */
class AppointmentTimeFragment : BaseFragment<AppointmentTimePresenter>(), View.OnClickListener {

    lateinit var mTextProprietor: TextView
    lateinit var mViewProprietor: View
    lateinit var mTextRent: TextView
    lateinit var mViewRent: View
    lateinit var mTextSale: TextView
    lateinit var mViewSale: View
    lateinit var mViewPager: ViewPager
    lateinit var tvTitle: TextView
    private lateinit var viewPageAdapter: AppointmentTimeViewPageAdapter

    private var fragmentList: MutableList<Fragment>? = null
    /**
     * Read when the view is built and on each back click, so changing it after onCreateView leaves
     * the title layout as it was.
     */
    var isShowBackIcon = false
    lateinit var linBack: LinearLayout

    /**
     * Call this before the fragment's view is created so that initView sees the value.
     */
    fun setTitleBackShow(isShowBackIcon: Boolean){
        this.isShowBackIcon = isShowBackIcon
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The order matters: initView must fill the lateinit fields before setOnClick and initData
        // use them.
        val view = inflater.inflate(R.layout.activity_appointment_time,null)
        initView(view)
        setOnClick()
        initData()
        // The event is logged only while the fragment is attached to an activity; otherwise it is
        // skipped.
        activity?.let { context->
            FirebaseAnalyticsUtils.logEvent(context, FirebaseAnalyticsUtils.Event.BOOKED_RENT_PAGEVIEW)
        }

        return view
    }

    override fun onClick(v: View?) {
        // Each tab id maps to a page index that follows the order in which initData adds the
        // pages.
        when (v!!.id) {
            R.id.tx_rent -> {
                //租房
                mViewPager.currentItem = 0
            }
            R.id.tx_proprietor -> {
                //物业跟进
                mViewPager.currentItem = 1
            }
            R.id.tx_sale -> {
                //购房
                mViewPager.currentItem = 2
            }
            R.id.lin_title_left->{ //左边图标

                // Without the back icon, clicking the left area does nothing.
                if (isShowBackIcon) {
                    activity!!.finish()
                }
            }

        }

    }

    private fun initData() {
        // The order pages are added here sets their indexes: rent is page 0 and proprietor
        // follow-up is page 1.
        fragmentList = ArrayList<Fragment>()
        var appointmentTimeRentOrSaleFragment = AppointmentTimeRentOrSaleFragment.getInstance(AppointmentTimeRentOrSaleFragment.TYPE_OF_RENT)
        fragmentList!!.add(appointmentTimeRentOrSaleFragment)
        var appointmentTimeProprietorFragment = AppointmentTimeProprietorFragment()
        fragmentList!!.add(appointmentTimeProprietorFragment)

        viewPageAdapter = AppointmentTimeViewPageAdapter(childFragmentManager!!, fragmentList!!)
        mViewPager.adapter = viewPageAdapter
        // Only page selection is handled; the scroll callbacks are left empty.
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setSelect(position)
            }
        })
    }

    /**
     * Marks the given page's tab as selected and shows its indicator while hiding the others;
     * positions other than 0 and 1 leave the tabs unchanged.
     */
    private fun setSelect(position: Int) {
        when (position) {
            0 -> {
                mTextRent.isSelected = true
                mViewRent.visibility = View.VISIBLE
                mTextSale.isSelected = false
                mViewSale.visibility = View.GONE
                mTextProprietor.isSelected = false
                mViewProprietor.visibility = View.GONE
            }
            1 -> {
                mTextProprietor.isSelected = true
                mViewProprietor.visibility = View.VISIBLE
                mTextRent.isSelected = false
                mViewRent.visibility = View.GONE
                mTextSale.isSelected = false
                mViewSale.visibility = View.GONE
            }
        }
    }

    private fun setOnClick() {
        // The rent tab is marked here because onPageSelected does not fire for the first page
        // shown.
        mTextRent.isSelected = true
        mViewRent.visibility = View.VISIBLE
        mTextProprietor.setOnClickListener(this)
        mTextRent.setOnClickListener(this)
        mTextSale.setOnClickListener(this)
        // Clears any click listener so that tapping the title itself does nothing.
        tvTitle.setOnClickListener(null)
        linBack.setOnClickListener(this)
    }

    private fun initView(v: View) {
        mTextProprietor = v.findViewById<TextView>(R.id.tx_proprietor)
        mViewProprietor = v.findViewById<View>(R.id.view_proprietor)
        mTextRent = v.findViewById<TextView>(R.id.tx_rent)
        mViewRent = v.findViewById<View>(R.id.view_rent)
        mTextSale = v.findViewById<TextView>(R.id.tx_sale)
        mViewSale = v.findViewById<View>(R.id.view_sale)
        mViewPager = v.findViewById<ViewPager>(R.id.view_pager)
        tvTitle = v.findViewById<TextView>(R.id.tv_title)
        linBack = v.findViewById(R.id.lin_title_left)

        //设置标题
        tvTitle.visibility = View.VISIBLE

        // With no back icon, the title's compound drawables are removed; otherwise the back area
        // is made visible.
        if (!isShowBackIcon) {
            tvTitle.setCompoundDrawables(null, null, null, null)
        } else {
            linBack.visibility = View.VISIBLE
        }
    }

    override fun loadDataToView(data: Any?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun initPresenter(): AppointmentTimePresenter {
        // This needs an attached activity; if called while detached, the activity!! call throws.
        return AppointmentTimePresenter(activity!!)
    }
}
