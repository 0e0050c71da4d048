/*
 * Shows one page-by-page list of viewing appointments, either rent or sale, inside a
 * pull-to-refresh layout, for either an owner or a non-owner. onCreateView builds everything once:
 * it reads the arguments, finds the views, attaches the refresh and load-more listeners and then
 * creates the adapter. Each listener asks the presenter for one page of 10 items, and the answer
 * comes back through getDataSuccess or getDataFailed. Those callbacks fill mDatas, the list the
 * adapter shares, and they read isLoadMore to choose between appending and replacing. EventBus
 * events for login, logout and BaseEvent id 1 switch the screen between a login prompt and a
 * refresh.
 */
package com.torsatra.function.ownerchild.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.torsatra.R
import com.torsatra.base.BaseFragment
import com.torsatra.base.net.manager.MySelfInfo
import com.torsatra.event.BaseEvent
import com.torsatra.event.LoginEvent
import com.torsatra.event.LogoutEvent
import com.torsatra.function.login.ui.LoginActivity
import com.torsatra.function.ownerchild.adapter.AppointmentTimeAdapter
import com.torsatra.function.ownerchild.contract.AppointmentTimeContract
import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity
import com.torsatra.function.ownerchild.presenter.AppointmentTimePresenter
import com.welvono.until.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppointmentTimeRentOrSaleFragment : BaseFragment<AppointmentTimePresenter>(),
        AppointmentTimeContract.View {

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecycleView: RecyclerView
    lateinit var linEmpty2: LinearLayout

    lateinit var tvEmptyErrorTip: TextView
    lateinit var tvEmptyErrorTipBtn: TextView
    /**
     * The same list object is handed to the adapter in initAdapter, so it is only changed in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private lateinit var mDatas: MutableList<AppointmentScheduleEntity>
    private lateinit var mAdapter: AppointmentTimeAdapter
    /**
     * Caches the inflated root, so a later onCreateView returns the same view without reading the
     * arguments again or adding the listeners and divider a second time.
     */
    private var mView: View? = null

    /**
     * Holds TYPE_OF_RENT (0) or TYPE_OF_SALE (1), and is sent to the presenter as the string "0"
     * or "1".
     */
    private var mType = TYPE_OF_RENT
    private var mIsProprietor = false

    /**
     * One-based page index: a refresh resets it to 1 and each load-more adds 1 before its request.
     */
    private var curPage = 1
    /**
     * Set by whichever listener fired last; getDataSuccess and finishLoading read it to decide
     * between append and replace, and between ending load-more and ending refresh.
     */
    private var isLoadMore=false
    /**
     * override function
     */
    override fun initPresenter(): AppointmentTimePresenter {
        // activity!! throws if the fragment has no host activity when the presenter is created.
        return AppointmentTimePresenter(activity!!)
    }


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun getDataSuccess(datas: List<AppointmentScheduleEntity>,requestPage:Int,hasNextPage:Boolean) {
        // A response that arrives after the fragment is detached is dropped, since getString needs
        // an attached context.
        if (isAdded) {
            // Example: a refresh returning 10 items leaves 10 in the list, and a following
            // load-more of 10 appends them for 20.
            if (isLoadMore){
                mDatas.addAll(datas)
            }else{
                mDatas.clear()
                mDatas.addAll(datas)
            }
            mSmartRefreshLayout.setEnableLoadMore(hasNextPage)
            mAdapter.notifyDataSetChanged()

            if (mDatas.isEmpty()) {
                showEmptyLayout(true, getString(R.string.there_is_no_viewing_appointment_yet), "", null)
            } else {
                showEmptyLayout(false, "", "", null)
                // showEmptyLayout(false) turns load-more back on unconditionally, so hasNextPage
                // is applied again afterwards.
                mSmartRefreshLayout.setEnableLoadMore(hasNextPage)
            }
            // Stops whichever spinner matches the request that just finished.
            finishLoading()
        }
    }

    private fun finishLoading() {
        if (!isAdded) {
            return
        }
        if (isLoadMore){
            mSmartRefreshLayout.finishLoadMore()
        }else{
            mSmartRefreshLayout.finishRefresh()
        }
    }

    override fun getDataFailed(msg: String) {
        ToastUtils.showToast(msg)
        finishLoading()
        // Shows a retry button whose autoRefresh fires onRefresh again, which restarts from page
        // 1.
        showEmptyLayout(true, getString(R.string.service_error_please_try_again_later),
                getString(R.string.refresh), object : View.OnClickListener {
            override fun onClick(v: View?) {
                mSmartRefreshLayout.autoRefresh()
            }
        })
        mSmartRefreshLayout.setEnableRefresh(true)

        // The server message is compared as an exact string; any other failure text keeps the
        // retry layout above.
        if ("Account has expired, please login again." == msg||"access_token authentication failed！"==msg) {

            showEmptyLayout(true, getString(R.string.please_login_to_see_the_booked_viewing),
                    getString(R.string.login), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            })
            mSmartRefreshLayout.setEnableRefresh(false)
        }

    }

    /**
     * With an expired token, pulling to refresh is turned off so no request goes out until a login
     * happens.
     */
    override fun onTokenOverdue() {
        showEmptyLayout(true, getString(R.string.please_login_to_see_the_booked_viewing),
                getString(R.string.login), object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        })
        mSmartRefreshLayout.setEnableRefresh(false)
    }

    override fun loadDataToView(data: Any?) {
        //nothing to do here
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscriptions cover the fragment's
        // whole life and not only the lifetime of its view.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_appointment_time_rent_or_sale, null)
            // arguments!! requires the fragment to be built through getInstance, which always sets
            // both keys.
            mType = arguments!!.getInt("type")
            mIsProprietor = arguments!!.getBoolean("isProprietor")
            // initView must run before setSmartRefreshLayout, because the listeners are attached
            // to the views it finds.
            initView()
            setSmartRefreshLayout()
            initAdapter()
        }
        return mView
    }

    private fun initAdapter() {
        mDatas = ArrayList()
        mAdapter = AppointmentTimeAdapter(mDatas, mType,mIsProprietor)
        mRecycleView.adapter = mAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * custom method
     */

    private fun initView() {
        mSmartRefreshLayout = mView!!.findViewById(R.id.smartRefreshLayout)
        // Load-more stays off until a successful response reports hasNextPage.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mRecycleView = mView!!.findViewById(R.id.recycleView)
        linEmpty2 = mView!!.findViewById(R.id.lin_empty2)
        tvEmptyErrorTip = mView!!.findViewById(R.id.tv_empty_error_tip)
        tvEmptyErrorTipBtn = mView!!.findViewById(R.id.tv_empty_error_tip_btn)
        mRecycleView.layoutManager = LinearLayoutManager(activity)
        val divider = DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.bg_line_gray_divider_10dp)!!)
        mRecycleView.addItemDecoration(divider)
    }

    private fun setSmartRefreshLayout() {
        // Owner mode calls ownerReservationList with a null third argument; otherwise
        // getAppointmentScheduleData is called with "0". Both use page size 10.
        mSmartRefreshLayout.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isLoadMore=false
                curPage=1
                if (mIsProprietor){
                    mPresenter.ownerReservationList(MySelfInfo.get().token,mType.toString(),null,curPage,10)
                }else{
                    mPresenter.getAppointmentScheduleData(
                            MySelfInfo.get().token,mType.toString(),"0",curPage, 10
                    )
                }

            }

        })
        mSmartRefreshLayout.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isLoadMore=true
                // Example: after page 1 has loaded, this increments curPage to 2 before the
                // request.
                curPage++
                if (mIsProprietor){
                    mPresenter.ownerReservationList(MySelfInfo.get().token,mType.toString(),null,curPage,10)
                }else{
                    mPresenter.getAppointmentScheduleData(
                            MySelfInfo.get().token,mType.toString(),"0",curPage, 10
                    )
                }
            }

        })
        //如果未登录，则提示需要登录
        if (MySelfInfo.get().token.isEmpty()) {
            showEmptyLayout(true, getString(R.string.please_login_to_see_the_booked_viewing),
                    getString(R.string.login), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            })
            mSmartRefreshLayout.setEnableRefresh(false)
        } else {
            // With a token present, autoRefresh triggers the onRefresh listener above, which loads
            // page 1.
            showEmptyLayout(false, "", "", null)
            mSmartRefreshLayout.setEnableRefresh(true)
            mSmartRefreshLayout.autoRefresh()
        }
    }

    /**
     * With isShow true, it shows the tip text and disables load-more; with false, it hides the
     * empty layout and enables load-more. Callers that need a different load-more state set it
     * again afterwards. The layout is looked up through view, which is still null while
     * onCreateView runs, so during the first setup the load-more toggle here is skipped.
     */
    private fun showEmptyLayout(isShow: Boolean, strContext: String, strBtn: String, onClickListener: View.OnClickListener?) {
        if (isShow) {
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableLoadMore(false)
            linEmpty2.visibility = View.VISIBLE
            tvEmptyErrorTip.text = strContext
            // An empty button label hides the button; its earlier click listener is left attached
            // but cannot be reached.
            if ("" == strBtn) {
                tvEmptyErrorTipBtn.visibility = View.GONE
            } else {
                tvEmptyErrorTipBtn.visibility = View.VISIBLE
                tvEmptyErrorTipBtn.text = strBtn
                tvEmptyErrorTipBtn.setOnClickListener(onClickListener)
            }
        } else {
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableLoadMore(true)
            linEmpty2.visibility = View.GONE
        }
    }

    companion object {
        /**
         * isProprietor defaults to false, so callers that pass only the type get the non-owner
         * request path.
         */
        fun getInstance(type: Int,isProprietor:Boolean=false): AppointmentTimeRentOrSaleFragment {
            val fragment = AppointmentTimeRentOrSaleFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putBoolean("isProprietor",isProprietor)
            fragment.arguments = bundle
            return fragment
        }

        val TYPE_OF_RENT = 0
        val TYPE_OF_SALE = 1
    }

    /**
     * 刷新预约列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResultEvent(baseEvent: BaseEvent<*>) {
        // Only a BaseEvent whose id is 1 triggers a reload, and only while the fragment is added.
        if (baseEvent.id == 1L && isAdded) {
            mSmartRefreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(loginEvent: LoginEvent) {
        // The event carries no data, so the login state is read again from the stored token; the
        // list is hidden while logged out and shown again after login.
        if (MySelfInfo.get().token.isEmpty()) {
            showEmptyLayout(true, getString(R.string.please_login_to_see_the_booked_viewing),
                    getString(R.string.login), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            })
            mSmartRefreshLayout.setEnableRefresh(false)
            mRecycleView.visibility = View.GONE
        } else {
            showEmptyLayout(false, "", "", null)
            mSmartRefreshLayout.setEnableRefresh(true)
            mSmartRefreshLayout.autoRefresh()
            mRecycleView.visibility = View.VISIBLE
        }
    }//从登录页返回，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(logoutEvent: LogoutEvent) {
        // Logging out hides the list and disables refresh, but leaves the loaded items in mDatas
        // until the next refresh replaces them.
        showEmptyLayout(true, getString(R.string.please_login_to_see_the_booked_viewing),
                getString(R.string.login), object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        })
        mSmartRefreshLayout.setEnableRefresh(false)
        mRecycleView.visibility = View.GONE

    }//点击登出，马上刷新数据


}
