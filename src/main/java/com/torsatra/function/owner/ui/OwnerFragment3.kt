package com.torsatra.function.owner.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.torsatra.MainActivity
import com.torsatra.MyApplication
import com.torsatra.R
import com.torsatra.base.BaseFragment
import com.torsatra.base.net.manager.MySelfInfo
import com.torsatra.base.utils.DisplayUtil
import com.torsatra.base.utils.EventBusUtil
import com.torsatra.common.CommonWebViewActivity
import com.torsatra.common.Config
import com.torsatra.constant.KeyConstant
import com.torsatra.constant.UserConstant
import com.torsatra.event.LoginEvent
import com.torsatra.event.LogoutEvent
import com.torsatra.function.invite.InviteFriendsActivity
import com.torsatra.function.login.presenter.model.UserInfEntity
import com.torsatra.function.login.ui.LoginActivity
import com.torsatra.function.owner.contract.OwnerFragmentContract3
import com.torsatra.function.owner.model.MaybeYouLikeEntity
import com.torsatra.function.owner.model.UnreadMsgEntity
import com.torsatra.function.owner.presenter.OwnerFragmentPresenter3
import com.torsatra.function.ownerchild.BargainingListActivity3
import com.torsatra.function.ownerchild.SettingActivity
import com.torsatra.function.ownerchild.SuggestionFeedbackActivity
import com.torsatra.function.ownerchild.UserInfActivity
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity3
import com.torsatra.function.proprietor.ui.ProprietorActivity3
import com.torsatra.sp.SharedPreferencesHelper
import com.torsatra.until.DialogUtils
import com.torsatra.until.FirebaseAnalyticsUtils
import com.welvono.http.RetrofitHelper
import com.welvono.until.ImageLoaderUtil
import com.welvono.view.PromptDialog

import io.smooch.core.Message
import io.smooch.core.Smooch
import io.smooch.ui.ConversationActivity

import kotlinx.android.synthetic.main.fragment_owner3.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class OwnerFragment3 : BaseFragment<OwnerFragmentPresenter3>(), OwnerFragmentContract3.View, View.OnClickListener, OnRefreshListener {

    private var mView: View? = null
    lateinit var relEditInf: RelativeLayout
    lateinit var imgHeadshot: ImageView
    lateinit var tvName: TextView
    lateinit var tvSaved: TextView
    lateinit var tvBookedView: TextView
    lateinit var tvNegotiations: TextView
    lateinit var tvOrder: TextView
    lateinit var tvManageProperty: TextView
    lateinit var tvSettings: TextView
    lateinit var tvGetHelp: TextView
    lateinit var tvGiveUsFeedback: TextView
    lateinit var inviteFriendsLayout: LinearLayout
    lateinit var testInviteFriendsLayout: LinearLayout
    lateinit var refreshLayout: SmartRefreshLayout

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val token = MySelfInfo.get().token
            if (!token.isNullOrEmpty()) {
                Log.e("GG", "owner-->刷新")
                initData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun showMsgDot(isShow: Boolean) {}

    override fun btOnClickLogin() {
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun setViewData(userInfEntity: UserInfEntity?, maybeYouLikeEntity: MaybeYouLikeEntity?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBusUtil.register(this)
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_owner3, null)
            intView()
            initSmartRefreshLayout()
            refreshLayout.autoRefresh()
        }
        activity?.apply {
            FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.ME_RENT_PAGEVIEW)
        }
        return mView
    }

    private fun initSmartRefreshLayout() {
        refreshLayout = mView!!.findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setEnableLoadMore(false)
    }

    private fun initData() {
        (mPresenter as OwnerFragmentPresenter3).getAppAllMsgUnReadCount()
        (mPresenter as OwnerFragmentPresenter3).getUserInf()
    }

    private fun intView() {
        relEditInf = mView!!.findViewById(R.id.rel_edit_inf)
        relEditInf.setOnClickListener(this)
        tvName = mView!!.findViewById(R.id.tv_name)
        imgHeadshot = mView!!.findViewById(R.id.img_headshot)
        tvSaved = mView!!.findViewById(R.id.tv_saved)
        tvSaved.setOnClickListener(this)
        tvBookedView = mView!!.findViewById(R.id.tv_booked_viewing)
        tvBookedView.setOnClickListener(this)
        tvNegotiations = mView!!.findViewById(R.id.tv_negotiations)
        tvNegotiations.setOnClickListener(this)
        tvOrder = mView!!.findViewById(R.id.tv_order)
        tvOrder.setOnClickListener(this)
        tvManageProperty = mView!!.findViewById(R.id.tv_manage_property)
        tvManageProperty.setOnClickListener(this)
        tvSettings = mView!!.findViewById(R.id.tv_settings)
        tvSettings.setOnClickListener(this)
        tvGetHelp = mView!!.findViewById(R.id.tv_get_help)
        tvGetHelp.setOnClickListener(this)
        tvGiveUsFeedback = mView!!.findViewById(R.id.tv_give_us_feedback)
        tvGiveUsFeedback.setOnClickListener(this)
        inviteFriendsLayout = mView!!.findViewById(R.id.tv_invite_a_friends_layout)
        inviteFriendsLayout.setOnClickListener(this)
        testInviteFriendsLayout = mView!!.findViewById(R.id.test_invite_a_friends_layout)
        testInviteFriendsLayout.setOnClickListener(this)
        if (UserConstant.userInfEntity != null){
            if (UserConstant.userInfEntity.whitelisted == 1){
                testInviteFriendsLayout.visibility = View.VISIBLE
            }else{
                testInviteFriendsLayout.visibility = View.GONE
            }
        }else{
            testInviteFriendsLayout.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        val intent = Intent(activity, BaseOwnerFragmentActivity3::class.java)
        when (v!!.id) {
            R.id.rel_edit_inf -> {
                if (UserConstant.userInfEntity == null){
                    startActivity(Intent(activity, LoginActivity::class.java))
                }else {
                    val intent = Intent(activity, UserInfActivity::class.java)
                    intent.putExtra("avatar", UserConstant.userInfEntity.memberLogo)
                    intent.putExtra("nickname", UserConstant.userInfEntity.nickname)
                    intent.putExtra("sex", UserConstant.userInfEntity.sex)
                    intent.putExtra("phone", UserConstant.userInfEntity.memberMoble)
                    intent.putExtra("email", UserConstant.userInfEntity.email)
                    intent.putExtra("lastName", UserConstant.userInfEntity.name)
                    intent.putExtra("firstName", UserConstant.userInfEntity.familyName)
                    startActivity(intent)
                }
            }
            R.id.test_invite_a_friends_layout -> {
                val token = MySelfInfo.get().token
                if (token.isEmpty()) {
                    DialogUtils.getTwoButtonTipDialog(activity!!, "", "", "", "", object : DialogUtils.DialogOnClickListener {
                        override fun onClickSure() {
                            startActivity(Intent(activity, LoginActivity::class.java))
                        }

                        override fun onClickDismiss() {

                        }
                    })
                } else {
                    if (UserConstant.userInfEntity != null){
                        val memberId = UserConstant.userInfEntity.id
                        val memberCode = UserConstant.userInfEntity.memberCode
                        var avatar = UserConstant.userInfEntity.avatar
                        if (!avatar.isNullOrEmpty()){
                            avatar = RetrofitHelper.getBaseImgUrl() + avatar
                        } else {
                            avatar = ""
                        }
                        val nickname = SharedPreferencesHelper.getString(MyApplication.getInstance(), "nickname")
                        CommonWebViewActivity.start(activity,Config.baseInviteFriendsHtmlUrl + "#/inviting?memberId="+memberId+"&memberCode="+memberCode+"&token="+token+"&avatar="+Uri.encode(avatar)+"&nickname="+Uri.encode(nickname),"",true)
                    }

                }
            }
            R.id.tv_booked_viewing -> {
                (activity as MainActivity).jumpAppointedPage(2)
            }
            R.id.tv_get_help -> {
                if (!EasyPermissions.hasPermissions(activity!!, Manifest.permission.CALL_PHONE)) {
                    EasyPermissions.requestPermissions(activity!!, "We need to call, please open the targeting permission.", 1, Manifest.permission.CALL_PHONE)
                } else {
                    val telephoneCustomDialog = object : PromptDialog(activity!!, R.style.MyDialog) {
                        override fun onClickLeft() {
                            val event = AdjustEvent("ejz03h")
                            Adjust.trackEvent(event)
                            cancel()
                            val intent = Intent()
                            intent.action = "android.intent.action.CALL"
                            intent.data = Uri.parse("tel:+15555550100")
                            this@OwnerFragment3.activity!!.startActivity(intent)
                        }

                        override fun onClickRight() {
                            ConversationActivity.show(this@OwnerFragment3.activity!!)
                            var  conversation =  Smooch.getConversation()!!
                            conversation.sendMessage(Message(""))
                        }
                    }
                    telephoneCustomDialog.setLeftBtString(R.string.telephone_consulting)
                    telephoneCustomDialog.setRightBtString(R.string.online_consulting)
                    telephoneCustomDialog.setTitle(R.string.hint)
                    telephoneCustomDialog.setContentString(R.string.contact_customer_service1)
                    val manager = activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val p = telephoneCustomDialog.window!!.attributes // 获取对话框当前的参数值
                    p.width = DisplayUtil.dp2px(activity, 250f)
                    p.height = DisplayUtil.dp2px(activity, 180f)
                    telephoneCustomDialog.window!!.attributes = p //设置生效
                    telephoneCustomDialog.showDialog()
                }
            }
            R.id.tv_give_us_feedback -> {
                val token = MySelfInfo.get().token
                if (token.isEmpty()) {
                    DialogUtils.getTwoButtonTipDialog(activity!!, "", "", "", "", object : DialogUtils.DialogOnClickListener {
                        override fun onClickSure() {
                            startActivity(Intent(activity, LoginActivity::class.java))
                        }

                        override fun onClickDismiss() {

                        }
                    })
                } else {
                    activity!!.startActivity(Intent(activity, SuggestionFeedbackActivity::class.java))
                }
            }
            R.id.tv_invite_a_friends_layout -> {
                val token = MySelfInfo.get().token
                if (token.isEmpty()) {
                    DialogUtils.getTwoButtonTipDialog(activity!!, "", "", "", "", object : DialogUtils.DialogOnClickListener {
                        override fun onClickSure() {
                            startActivity(Intent(activity, LoginActivity::class.java))
                        }

                        override fun onClickDismiss() {

                        }
                    })
                } else {
                    if (UserConstant.userInfEntity != null){
                        InviteFriendsActivity.start(activity, UserConstant.userInfEntity.id, UserConstant.userInfEntity.memberCode)
                    }
                }
            }
            R.id.tv_manage_property -> {
                val token = MySelfInfo.get().token
                if (token.isEmpty()) {
                    DialogUtils.getTwoButtonTipDialog(activity!!, "", "", "", "", object : DialogUtils.DialogOnClickListener {
                        override fun onClickSure() {
                            startActivity(Intent(activity, LoginActivity::class.java))
                        }

                        override fun onClickDismiss() {

                        }
                    })
                } else {
                    activity!!.startActivity(Intent(activity, ProprietorActivity3::class.java))
                }
            }
            R.id.tv_negotiations -> {
                val token = MySelfInfo.get().token
                if (token.isEmpty()) {
                    DialogUtils.getTwoButtonTipDialog(activity!!, "", "", "", "", object : DialogUtils.DialogOnClickListener {
                        override fun onClickSure() {
                            startActivity(Intent(activity, LoginActivity::class.java))
                        }

                        override fun onClickDismiss() {

                        }
                    })
                } else {
                    activity?.apply {
                        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.NEGOTIATIONS_RENT_PAGEVIEW)
                    }
                    val event = AdjustEvent("hepouk")
                    Adjust.trackEvent(event)
                    intent.putExtra(KeyConstant.BEAN_CODE, 5)
                    activity!!.startActivity(Intent(activity, BargainingListActivity3::class.java))
                }
            }
            R.id.tv_order -> {
                val token = MySelfInfo.get().token
                if (token.isEmpty()) {
                    DialogUtils.getTwoButtonTipDialog(activity!!, "", "", "", "", object : DialogUtils.DialogOnClickListener {
                        override fun onClickSure() {
                            startActivity(Intent(activity, LoginActivity::class.java))
                        }

                        override fun onClickDismiss() {

                        }
                    })
                } else {
                    val event = AdjustEvent("mkjfs6")
                    Adjust.trackEvent(event)
                    intent.putExtra(KeyConstant.BEAN_CODE, 11)
                    activity!!.startActivity(intent)
                }
            }
            R.id.tv_saved -> {
                activity?.apply {
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SAVED_RENT_PAGEVIEW)
                }
                val event = AdjustEvent("id5poj")
                Adjust.trackEvent(event)
                intent.putExtra(KeyConstant.BEAN_CODE, 8)
                activity!!.startActivityForResult(intent, 1)
            }
            R.id.tv_settings -> {
                activity!!.startActivity(Intent(activity, SettingActivity::class.java))
            }
        }
    }

    override fun initPresenter(): OwnerFragmentPresenter3 {
        return OwnerFragmentPresenter3(activity)
    }

    public fun setMsgNum(unreadMsgEntity: UnreadMsgEntity) {
        if (unreadMsgEntity.bookedViewing!! > 0) {
            tvBookedView.text = "${getText(R.string.booked_viewing)}（${unreadMsgEntity.bookedViewing}）"
        } else {
            tvBookedView.text = getText(R.string.booked_viewing).toString()
        }
        if (unreadMsgEntity.negotiations!! > 0) {
            tvNegotiations.text = "${getText(R.string.negotiations)}（${unreadMsgEntity.negotiations}）"
        } else {
            tvNegotiations.text = getText(R.string.negotiations).toString()
        }
        if (unreadMsgEntity.order!! > 0) {
            tvOrder.text = "${getText(R.string.order)}（${unreadMsgEntity.order}）"
        } else {
            tvOrder.text = getText(R.string.order).toString()
        }
        if (unreadMsgEntity.manageProperty!! > 0) {
            tv_manage_property.text = getText(R.string.manage_property)
        } else {
            tv_manage_property.text = getText(R.string.list_your_property)
        }
    }


    override fun loadDataToView(data: Any?) {
        refreshLayout.finishRefresh()
        refreshLayout.setEnableRefresh(true)
        if (null != data) {
            if (null == UserConstant.userInfEntity.nickname) {
                tvName!!.text = getText(R.string.facebook)
            } else {
                val userInfEntity = UserConstant.userInfEntity
                if (!TextUtils.isEmpty(userInfEntity.familyName) && !TextUtils.isEmpty(userInfEntity.name)) {
                    if (UserConstant.curLanguageCode == "0") {
                        tvName!!.text = userInfEntity.name
                    } else {
                        tvName!!.text = userInfEntity.name
                    }
                } else {
                    tvName!!.text = userInfEntity.nickname
                }
            }
            val avatar = UserConstant.userInfEntity.memberLogo
            SharedPreferencesHelper.putString(activity, "memberLogo", avatar)
            imgHeadshot!!.visibility = View.VISIBLE
            if (!avatar.isNullOrEmpty()) {
                var url = RetrofitHelper.getBaseImgUrl() + avatar
                ImageLoaderUtil.loadRoundedImg(activity, url, imgHeadshot)
            } else {
                imgHeadshot!!.setImageResource(R.mipmap.morentouxiang)
            }
            val tvEditInf = requireView().findViewById<TextView>(R.id.tv_edit_inf)
            tvEditInf!!.text = activity!!.getString(R.string.view_and_edit_profile)
        } else {
            imgHeadshot!!.visibility = View.INVISIBLE
            val tvEditInf = requireView().findViewById<TextView>(R.id.tv_edit_inf)
            tvEditInf!!.text = activity!!.getString(R.string.logging_in_and_can_view_and_edit_profile)
        }
    }

    override fun resetViewData() {
        refreshLayout.finishRefresh()
        refreshLayout.setEnableRefresh(true)
        tvName!!.text = getText(R.string.plesae_login)
        imgHeadshot!!.visibility = View.INVISIBLE
        val tvEditInf = requireView().findViewById<TextView>(R.id.tv_edit_inf)
        tvEditInf!!.text = activity!!.getString(R.string.logging_in_and_can_view_and_edit_profile)
        tvBookedView!!.text = getText(R.string.booked_viewing).toString()
        tvNegotiations!!.text = getText(R.string.negotiations).toString()
        tvOrder!!.text = getText(R.string.order).toString()
        tv_manage_property.text = getText(R.string.list_your_property)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(loginEvent: LoginEvent) {
        initData()
        val tvEditInf = requireView().findViewById<TextView>(R.id.tv_edit_inf)
        tvEditInf!!.text = activity!!.getString(R.string.view_and_edit_profile)
        imgHeadshot!!.visibility = View.VISIBLE
        if (UserConstant.userInfEntity != null){
            if (UserConstant.userInfEntity.whitelisted == 1){
                testInviteFriendsLayout.visibility = View.VISIBLE
            }else{
                testInviteFriendsLayout.visibility = View.GONE
            }
        }else{
            testInviteFriendsLayout.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(logoutEvent: LogoutEvent) {
        tvName.text = getText(R.string.plesae_login)
        imgHeadshot.visibility = View.INVISIBLE
        val tvEditInf = requireView().findViewById<TextView>(R.id.tv_edit_inf)
        tvEditInf.text = activity!!.getString(R.string.logging_in_and_can_view_and_edit_profile)
        tvBookedView.text = getText(R.string.booked_viewing).toString()
        tvNegotiations.text = getText(R.string.negotiations).toString()
        tvOrder.text = getText(R.string.order).toString()
        tv_manage_property.text = getText(R.string.list_your_property)
        testInviteFriendsLayout.visibility = View.GONE
        initData()
    }

}
