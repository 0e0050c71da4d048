/*
 * Shows a rent/sale tab header above a pager of appointment list fragments and keeps the two in
 * step. Setup runs once in onCreateView: views are looked up, the tab labels get click listeners,
 * then the pager is filled and page 0 is selected. Tapping a tab moves the pager. The pager's
 * page-change listener then calls setSelect, which highlights the matching label and shows its
 * underline.
 */
package com.torsatra.function.ownerchild.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torsatra.R
import com.torsatra.base.BaseFragment
import com.torsatra.function.ownerchild.adapter.AppointmentTimeViewPageAdapter
import com.torsatra.function.ownerchild.presenter.AppointmentTimePresenter
import com.torsatra.view.ViewPagerSilder

/**
 * description:预约时间房主，出租出售
 */
class AppointmentTimeProprietorFragment : BaseFragment<AppointmentTimePresenter>(), View.OnClickListener {
    lateinit var mTextRent: TextView
    lateinit var mViewRent: View
    lateinit var mTextSale: TextView
    lateinit var mViewSale: View
    lateinit var mViewPager: ViewPagerSilder
    /**
     * Pages handed to the adapter; initData adds a single rent fragment.
     */
    private var fragmentList: MutableList<AppointmentTimeRentOrSaleFragment>? = null
    private var viewPageAdapter: AppointmentTimeViewPageAdapter? = null

    override fun initPresenter(): AppointmentTimePresenter {
        // activity!! throws if the fragment is not attached to an activity when the presenter is
        // created.
        return AppointmentTimePresenter(activity!!)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means layout parameters on the layout's root element are
        // not applied.
        var view = inflater.inflate(R.layout.fragment_appointment_time_proprietor, null)
        initView(view)
        setOnClick()
        initData()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView(view: View) {
        mTextRent = view.findViewById(R.id.tx_rent)
        mViewRent = view.findViewById(R.id.view_rent)
        mTextSale = view.findViewById(R.id.tx_sale)
        mViewSale = view.findViewById(R.id.view_sale)
        mViewPager = view.findViewById(R.id.view_pager)
    }

    private fun setOnClick() {
        mTextRent.setOnClickListener(this)
        mTextSale.setOnClickListener(this)
    }

    private fun initData() {
        fragmentList = mutableListOf()
        var rentFrag = AppointmentTimeRentOrSaleFragment.getInstance(AppointmentTimeRentOrSaleFragment.TYPE_OF_RENT,true)
        fragmentList!!.add(rentFrag)
        // childFragmentManager makes the page fragments owned by this fragment rather than by the
        // activity.
        viewPageAdapter = AppointmentTimeViewPageAdapter(childFragmentManager, fragmentList!!)
        mViewPager.adapter = viewPageAdapter
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                setSelect(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })
        // onPageSelected does not fire for the page that is already current, so the tab state is
        // set directly next.
        mViewPager.currentItem = 0
        setSelect(0)
    }

    /**
     * Tab taps only change the pager's page. The highlight is updated by the page-change listener,
     * not here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tx_rent -> {
                mViewPager.currentItem = 0
            }
            R.id.tx_sale -> {
                mViewPager.currentItem = 1
            }
        }

    }

    /**
     * Any position other than 0 or 1 leaves the current tab state unchanged.
     */
    private fun setSelect(position: Int) {
        when (position) {
            0 -> {
                mTextRent.isSelected = true
                mViewRent.visibility = View.VISIBLE
                mTextSale.isSelected = false
                mViewSale.visibility = View.GONE
            }
            1 -> {
                mTextRent.isSelected = false
                mViewRent.visibility = View.GONE
                mTextSale.isSelected = true
                mViewSale.visibility = View.VISIBLE
            }
        }
    }

    override fun loadDataToView(data: Any?) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }
}
