/*
 * Hosts a tabbed appointment-schedule screen: three header labels, each with its own underline
 * view, sit above a ViewPager whose adapter holds a proprietor fragment and a rent-type fragment.
 * onCreate inflates the layout into the base activity's content container, binds the views, wires
 * the clicks and then builds the pager. Tapping a label only sets the pager's current item. The
 * pager's page-selected callback then calls setSelect, the single place that moves the highlight,
 * so taps and swipes stay in step.
 */
package com.torsatra.function.ownerchild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.torsatra.R
import com.torsatra.base.BaseActivity
import com.torsatra.function.ownerchild.adapter.AppointmentTimeViewPageAdapter
import com.torsatra.function.ownerchild.presenter.AppointmentTimePresenter
import com.torsatra.function.ownerchild.ui.AppointmentTimeProprietorFragment
import com.torsatra.function.ownerchild.ui.AppointmentTimeRentOrSaleFragment

class AppointmentTimeActivity : BaseActivity<AppointmentTimePresenter>(), View.OnClickListener {


    /**
     * Assigned in initView; reading any of these lateinit fields before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTextProprietor: TextView
    lateinit var mViewProprietor: View
    lateinit var mTextRent: TextView
    lateinit var mViewRent: View
    lateinit var mTextSale: TextView
    lateinit var mViewSale: View
    lateinit var mViewPager: ViewPager

    private lateinit var viewPageAdapter: AppointmentTimeViewPageAdapter
    /**
     * Null until initData creates the list and passes it to the adapter.
     */
    private var fragmentList: MutableList<Fragment>? = null


    override fun loadDataToView(data: Any?) {

    }

    override fun initPresenter(): AppointmentTimePresenter {
        return AppointmentTimePresenter(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the container as parent lets the layout root's attributes resolve against it,
        // while false leaves the attaching to the explicit addView call below.
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.activity_appointment_time, relContent as ViewGroup,
            false)
        relContent.addView(contentView)
        // This order matters: setOnClick and initData both dereference the lateinit view fields,
        // so initView must run first.
        initView()
        setOnClick()
        initData()
        titleBar.setTitleStr(getString(R.string.appointment_schedule))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        mTextProprietor = findViewById(R.id.tx_proprietor)
        mViewProprietor = findViewById(R.id.view_proprietor)
        mTextRent = findViewById(R.id.tx_rent)
        mViewRent = findViewById(R.id.view_rent)
        mTextSale = findViewById(R.id.tx_sale)
        mViewSale = findViewById(R.id.view_sale)
        mViewPager = findViewById(R.id.view_pager)
    }

    private fun setOnClick() {
        // The page listener only reports later selections, so the first tab's highlight is set by
        // hand to match the pager's starting page 0.
        mTextProprietor.isSelected = true
        mViewProprietor.visibility = View.VISIBLE
        mTextProprietor.setOnClickListener(this)
        mTextRent.setOnClickListener(this)
        mTextSale.setOnClickListener(this)
    }

    private fun initData() {
        fragmentList = ArrayList()
        // The list order is the page order: index 0 is the proprietor page and index 1 the rent
        // page.
        val appointmentTimeProprietorFragment = AppointmentTimeProprietorFragment()
        fragmentList!!.add(appointmentTimeProprietorFragment)
        val appointmentTimeRentFragment = AppointmentTimeRentOrSaleFragment.getInstance(AppointmentTimeRentOrSaleFragment.TYPE_OF_RENT);
        fragmentList!!.add(appointmentTimeRentFragment)
        val fragmentManager: FragmentManager = supportFragmentManager
        viewPageAdapter = AppointmentTimeViewPageAdapter(
            fragmentManager, fragmentList!!
        )
        mViewPager.adapter = viewPageAdapter
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Fires both for swipes and for currentItem changes made in onClick, which keeps the
            // header in sync.
            override fun onPageSelected(position: Int) {
                setSelect(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }


    /**
     * Leaves exactly one label selected and one underline visible. For example, position 1 selects
     * tx_rent, shows view_rent and sets the other two underlines to GONE. Positions outside 0..2
     * change nothing.
     */
    private fun setSelect(position: Int) {
        when (position) {
            0 -> {
                mTextProprietor.isSelected = true
                mViewProprietor.visibility = View.VISIBLE
                mTextRent.isSelected = false
                mViewRent.visibility = View.GONE
                mTextSale.isSelected = false
                mViewSale.visibility = View.GONE
            }
            1 -> {
                mTextRent.isSelected = true
                mViewRent.visibility = View.VISIBLE
                mTextSale.isSelected = false
                mViewSale.visibility = View.GONE
                mTextProprietor.isSelected = false
                mViewProprietor.visibility = View.GONE
            }
            2 -> {
                mTextSale.isSelected = true
                mViewSale.visibility = View.VISIBLE
                mTextProprietor.isSelected = false
                mViewProprietor.visibility = View.GONE
                mTextRent.isSelected = false
                mViewRent.visibility = View.GONE
            }
        }
    }


    /**
     * Only moves the pager; the highlight follows through onPageSelected.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tx_proprietor -> mViewPager.currentItem = 0
            R.id.tx_rent -> mViewPager.currentItem = 1
            R.id.tx_sale -> mViewPager.currentItem = 2
        }
    }
}
