/*
 * Shows the user's message categories in a pull-to-refresh list and opens a detail screen for the
 * tapped category. The view is inflated once and cached. initView sets up the refresh listener and
 * starts an automatic refresh, and every refresh runs initData2. initData2 fetches the categories
 * using the login token and a stored visitorId, then rewrites typeListEntities in place; the
 * adapter reads that same list. The fragment listens on EventBus from onCreate to onDestroy, and
 * login, logout and chat events all feed back into the same loading path. On logout it first asks
 * the server for a new visitor id, then reloads.
 */
package com.torsatra.function.message

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.torsatra.API
import com.torsatra.MyApplication
import com.torsatra.R
import com.torsatra.base.net.RetrofitHelper
import com.torsatra.base.net.manager.MySelfInfo
import com.torsatra.base.utils.EventBusUtil
import com.torsatra.event.LoginEvent
import com.torsatra.event.LogoutEvent
import com.torsatra.function.chat.event.ChatEvent
import com.torsatra.function.login.ui.LoginActivity
import com.torsatra.function.message.entity.MessageListEntity
import com.torsatra.function.message.entity.MessageListEntity.TypeListEntity
import com.torsatra.function.signcontract.model.AppStartBean
import com.torsatra.sp.SharedPreferencesHelper
import com.torsatra.until.DialogUtils
import com.torsatra.until.FirebaseAnalyticsUtils
import com.torsatra.until.ToastUtils
import com.torsatra.view.SlideRecyclerView
import com.welvono.http.BaseCallBack
import com.welvono.http.BaseCallModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

class MessageListFragment : Fragment(), OnRefreshListener {
    private var mView: View? = null
    lateinit var recyclerView:SlideRecyclerView
    private var typeListEntities: ArrayList<TypeListEntity>? = null
    private var messageListAdapter: MessageListAdapter? = null
    lateinit var refreshLayout:SmartRefreshLayout
    lateinit var relTitle:RelativeLayout
    lateinit var tvSettings:TextView
    lateinit var linLoginTip:LinearLayout
    lateinit var tvLogin:TextView
    /**
     * Runs initData2, the single loading routine that every refresh in this fragment goes through.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        initData2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, not onCreateView, so it stays active while the cached
        // view is reused; it is balanced by the unregister in onDestroy.
        EventBusUtil.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is cached in mView. A later onCreateView returns the same view without
        // running the init steps again, so the current list and listeners are kept.
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_message, null)
            initView()
            initAdapter()
            initClickListen()
        }
        // This analytics event is logged on every onCreateView call, including calls that reuse
        // the cached view.
        activity?.let {
            FirebaseAnalyticsUtils.logEvent(it, FirebaseAnalyticsUtils.Event.INBOX_PAGEVIEW)
        }
        return mView
    }
    private fun initClickListen() {
        tvSettings.setOnClickListener{
            val token = MySelfInfo.get().token
            // An empty token is treated as logged out. Tapping settings then shows a confirm
            // dialog whose sure button opens the login screen instead of the settings screen.
            if(token.isEmpty()){
                DialogUtils.getTwoButtonTipDialog(activity!!,"","","","",object :DialogUtils.DialogOnClickListener{
                    override fun onClickDismiss() {
                    }

                    override fun onClickSure() {
                        startActivity(Intent(activity, LoginActivity::class.java))
                    }

                })
            }else{
                startActivity(Intent(activity!!, MessageSettingActivity::class.java))
            }

        }
        tvLogin.setOnClickListener{
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    private fun initAdapter() {
        // The adapter is given this exact list instance. initData2 and the logout handler only
        // clear, add to and notify this list, so it must never be replaced by a new one.
        typeListEntities = ArrayList<TypeListEntity>()
        messageListAdapter = MessageListAdapter(typeListEntities,activity)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        //设置自定义分隔线样式
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity!!, R.drawable.bg_line_gray_divider)!!)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.setAdapter(messageListAdapter)

        // position is used directly as an index into typeListEntities. This works because the
        // adapter is backed by the same list.
        messageListAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val typeListEntity = typeListEntities!![position]
            val data = typeListEntity.data
            // msg_type picks the screen to open. "A", "B" and "C" open
            // MessageClassificationListActivity with type 1, 2 or 3, and "D" opens
            // SysMessageListActivity. Any other value does nothing.
            when(data.msg_type){
                "A"->{
                    val intent = Intent(activity, MessageClassificationListActivity::class.java)
                    intent.putExtra("type",1)
                    // The call goes through the host activity with request code 1, so the result
                    // is delivered to the activity, not to this fragment.
                    activity!!. startActivityForResult(intent,1)
                }
                "B"->{
                    val intent = Intent(activity, MessageClassificationListActivity::class.java)
                    intent.putExtra("type",2)
                    activity!!. startActivityForResult(intent,1)
                }
                "C"->{
                    val intent = Intent(activity, MessageClassificationListActivity::class.java)
                    intent.putExtra("type",3)
                    activity!!. startActivityForResult(intent,1)
                }
                "D"->{
                    val intent = Intent(activity, SysMessageListActivity::class.java)
                    activity!!. startActivityForResult(intent,1)
                }
            }
        })
    }

    private fun initView() {
        recyclerView = mView!!.findViewById<View>(R.id.recycler_view) as SlideRecyclerView
        refreshLayout = mView!!.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout
        relTitle = mView!!.findViewById<View>(R.id.rel_title) as RelativeLayout
        tvSettings = mView!!.findViewById<View>(R.id.tv_settings) as TextView
        linLoginTip = mView!!.findViewById<View>(R.id.lin_login) as LinearLayout
        tvLogin = mView!!.findViewById<View>(R.id.tv_login) as TextView
        relTitle.visibility = View.VISIBLE
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                initData2()
            }
        })
        // Sets the login-dependent UI before any data arrives. Both branches enable refresh and
        // disable load-more; they differ only in whether the login tip or the settings button is
        // shown.
        val token = MySelfInfo.get().token
        if(token.isEmpty()){
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(false)
            linLoginTip.visibility = View.VISIBLE
            tvSettings.visibility  = View.GONE
        }else{
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(false)
            linLoginTip.visibility= View.GONE
            tvSettings.visibility  = View.VISIBLE
        }
        // After a 100 ms delay this starts the refresh animation and calls the listener above.
        // That listener runs initData2, which performs the first load.
        refreshLayout.autoRefresh(100)
    }
    private fun initData2() {
        // visitorId is read from preferences and sent as text along with the token. The logout
        // handler writes a new value here before it reloads.
        val visitorId = SharedPreferencesHelper.getInt(MyApplication.getInstance(),"visitorId")
        Log.e("GG3","MsgFragment.visitorId="+visitorId)
        val service = RetrofitHelper.getInstance().getService(Service::class.java)
        service.getMsgList(MySelfInfo.get().token,visitorId.toString() ).enqueue(object :
            BaseCallBack<BaseCallModel<MessageListEntity>>() {
            override fun onSuccess(response: Response<BaseCallModel<MessageListEntity>>) {
                // The response can arrive after the fragment is detached or its view is gone. In
                // that case the views are not touched, but the refresh spinner is still stopped.
                if (!isAdded || view == null) {
                    refreshLayout.finishRefresh()
                    return
                }
                val baseCallModel = response.body()
                val messageListEntity: MessageListEntity? = baseCallModel!!.dataSet
                // Logged-in branch. The list is emptied and refilled from the response's typeList.
                if(MySelfInfo.get().token != null && !MySelfInfo.get().token.isEmpty()){
                    refreshLayout.setEnableRefresh(true)
                    refreshLayout.setEnableLoadMore(false)
                    linLoginTip.visibility= View.GONE
                    requireView().findViewById<TextView>(R.id.tv_login).visibility= View.GONE
                    tvSettings.visibility  = View.VISIBLE
                    typeListEntities!!.clear()
                    // If typeList is null or empty, the login tip area is reused as an empty-state
                    // message: the login button is hidden and the text is set to no_msg.
                    if(messageListEntity?.typeList?:null != null && messageListEntity!!.typeList.isNotEmpty()){
                        typeListEntities!!.addAll(messageListEntity!!.typeList)
                    }else{
                        linLoginTip.visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_login).visibility= View.GONE
                        requireView().findViewById<TextView>(R.id.tv_content).text= getText(R.string.no_msg)
                    }
                    messageListAdapter!!.notifyDataSetChanged()
                    refreshLayout.finishRefresh()
                    // A plain "inboxRefresh" string is posted on the default bus after each
                    // completed load, in both branches, for any subscriber that listens for it.
                    org.greenrobot.eventbus.EventBus.getDefault().post("inboxRefresh")
                }else{
                    refreshLayout.setEnableRefresh(true)
                    refreshLayout.setEnableLoadMore(false)
                    linLoginTip.visibility= View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_content).text= getText(R.string.login_tip)
                    requireView().findViewById<TextView>(R.id.tv_login).visibility= View.VISIBLE
                    tvSettings.visibility  = View.GONE
                    refreshLayout.finishRefresh()
                    typeListEntities!!.clear()
                    if(messageListEntity?.typeList?:null != null && messageListEntity!!.typeList.isNotEmpty()){
                        typeListEntities!!.addAll(messageListEntity!!.typeList)
                    }
                    messageListAdapter!!.notifyDataSetChanged()
                    org.greenrobot.eventbus.EventBus.getDefault().post("inboxRefresh")
                }
            }

            // A failure shows the server message as a toast and stops the spinner. The list keeps
            // its previous contents.
            override fun onFailure(s: String) {
                ToastUtils.showToast(s)
                refreshLayout.finishRefresh()
            }

            // An expired token only stops the spinner; the list and the views are left unchanged.
            override fun onTokenOverdue() {
                refreshLayout.finishRefresh()
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }
    /**
     * Incoming chat events trigger a reload only when logged in. With no token, pull-to-refresh is
     * disabled instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeChatEvent(chatEvent: ChatEvent) {
        Log.e("mwu_log-tagChat", "聊天窗口订阅到有消息到达")
        val token = MySelfInfo.get().token
        if(token.isEmpty()){
            refreshLayout.setEnableRefresh(false)
        }else{
            refreshLayout.setEnableRefresh(true)
            initData2()
        }
    }
    /**
     * After login the logged-in UI is shown right away. autoRefresh then reloads through
     * initData2, which reads the new token from MySelfInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(loginEvent: LoginEvent) {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.autoRefresh(100)
        linLoginTip.visibility= View.GONE
        tvSettings.visibility  = View.VISIBLE
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(logoutEvent: LogoutEvent) {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        linLoginTip.visibility= View.VISIBLE
        tvSettings.visibility  = View.GONE
        typeListEntities!!.clear()
        messageListAdapter!!.notifyDataSetChanged()
        // The start request sends the stored FCM token, the literal "0" and xgToken. It returns a
        // new visitor id that the reload below depends on.
        val FCM_token = SharedPreferencesHelper.getString(context, "fcm_token")

        val xgToken = SharedPreferencesHelper.getString(context, "xgToken")
        val service = RetrofitHelper.getInstance().getService(API::class.java)
        service.start(FCM_token,"0",xgToken ).enqueue(object :
            BaseCallBack<BaseCallModel<AppStartBean>>() {
            override fun onSuccess(response: Response<BaseCallModel<AppStartBean>>) {
                //请求成功
                val baseCallModel = response.body()
                val appStartBean = baseCallModel!!.dataSet
                // When dataSet is null, nothing is stored and no reload happens, so the list stays
                // cleared.
                if (appStartBean != null) {
                    val visitorId = appStartBean.id
                    val verification_times = appStartBean.num
                    val h5Version = appStartBean.h5Version
                    SharedPreferencesHelper.putString(MyApplication.getInstance(),"h5Version",h5Version)
                    // visitorId has to be saved before initData2 runs, because initData2 reads it
                    // back from preferences.
                    SharedPreferencesHelper.putInt(MyApplication.getInstance(),"visitorId",visitorId)
                    SharedPreferencesHelper.putInt(MyApplication.getInstance(),"verification_times",verification_times)
                    initData2()
                }
            }

            // Failures and token expiry are ignored here. The list stays empty until some other
            // event or a manual pull triggers a refresh.
            override fun onFailure(s: String) {

            }

            override fun onTokenOverdue() {

            }
        })
    }
}
