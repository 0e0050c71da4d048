/*
 * Shows the rental home screen: a banner, house-type tiles, a two-column recommendation grid, and
 * entry points to map, search, listing and chat screens. onCreateView inflates the layout once and
 * keeps it in mView, and initView wires every listener on it. A pull-down refresh calls loadData,
 * which fetches HomeData and fills the banner and the shared mayYouLikeBeanList that the grid
 * adapter displays. Favorite toggles send addCollect and update that same list. Login, logout and
 * favorite events from EventBus trigger a reload.
 */
package com.torsatra.function.home.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.torsatra.MainActivity
import com.torsatra.R
import com.torsatra.base.net.RetrofitHelper
import com.torsatra.base.net.manager.MySelfInfo
import com.torsatra.base.utils.EventBusUtil
import com.torsatra.common.CommonWebViewActivity
import com.torsatra.common.Config
import com.torsatra.constant.UserConstant
import com.torsatra.event.LoginEvent
import com.torsatra.event.LogoutEvent
import com.torsatra.event.OnCollectEvent
import com.torsatra.function.home.model.HomeData
import com.torsatra.function.home.model.HomeData.RecommendHousesItem
import com.torsatra.function.home.model.HouseTypeBean
import com.torsatra.function.houseinf.HouseInfService
import com.torsatra.function.houseinf.model.FavoriteRsp
import com.torsatra.function.houseinf.ui.HouseInfActivity
import com.torsatra.function.login.ui.LoginActivity
import com.torsatra.function.message.Service
import com.torsatra.function.proprietor.ui.ProprietorActivity3
import com.torsatra.function.search.ui.SearchActivity3
import com.torsatra.function.tenant.model.SearchKeywordEntity
import com.torsatra.until.DialogUtils
import com.torsatra.until.FirebaseAnalyticsUtils
import com.torsatra.until.GetLocationUtil
import com.torsatra.until.ToastUtils
import com.welvono.http.BaseCallBack
import com.welvono.http.BaseCallModel
import com.welvono.until.DisplayUtil
import com.welvono.view.BannerView

import io.smooch.core.Message
import io.smooch.core.Smooch
import io.smooch.ui.ConversationActivity

import kotlinx.android.synthetic.main.fragment_home3.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Response

class HomeFragment3 : Fragment() {
    /**
     * Cached across onCreateView calls, so a recreated fragment view reuses the same view tree and
     * its existing listeners and item decorations.
     */
    private var mView: View? = null
    private var mayYouLikeAdapter: MayYouLikeAdapter? = null
    /**
     * Tile order matters: the click handler maps positions 0 to 2 to their own analytics events,
     * and it passes houseTypeTxt at the tapped position as the search keyword.
     */
    private var houseTypeBeanList = arrayListOf(
        HouseTypeBean(R.mipmap.apartment, "Apartment"),
        HouseTypeBean(R.mipmap.villa, "Villa"),
        HouseTypeBean(R.mipmap.commercial, "Commercial"),
        HouseTypeBean(R.mipmap.viewd, "View Today")
    )
    /**
     * The adapter is built with this same list instance, so mutating it and then calling
     * notifyDataSetChanged redraws the grid. loadData clears and refills it, and the favorite
     * callbacks edit entries in place by position.
     */
    private var mayYouLikeBeanList = ArrayList<RecommendHousesItem>()
    /**
     * Passed to requestPermissions with request code 1 when the map button is tapped without
     * location permission.
     */
    var permissionsStorage: Array<String> = arrayOf<String>(
            Manifest.permission.ACCESS_FINE_LOCATION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for EventBus so the @Subscribe handlers at the bottom receive login, logout
        // and favorite events.
        EventBusUtil.register(this)
        context?.let { FirebaseAnalyticsUtils.logEvent(it, FirebaseAnalyticsUtils.Event.RENT_PAGEVIEW) }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated only on the first call. Later calls return the cached view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_home3, null)
        }
        // Pairs with the unregister call in onDestroyView, so events are received while a view
        // exists.
        EventBusUtil.register(this)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before autoRefresh. autoRefresh fires the OnRefreshListener that
        // initView installs, and that listener is what calls loadData.
        initView()
        requireView().refresh_layout.autoRefresh()
    }


    private fun initView() {
        // Only pull-down refresh is enabled. Each refresh reloads the whole data set instead of
        // paging.
        requireView().refresh_layout.setEnableLoadMore(false)
        requireView().refresh_layout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
        requireView().map_house_iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                context?.let { it1 -> FirebaseAnalyticsUtils.logEvent(it1, FirebaseAnalyticsUtils.Event.MAPMODE_RENT_CLICKS) }
                context?.let { it1 -> FirebaseAnalyticsUtils.logEvent(it1, FirebaseAnalyticsUtils.Event.MAPMODE_RENT_PAGEVIEW) }
                // Without permission the tap only shows a toast and requests it, then returns. The
                // map opens only on a later tap, after permission is granted.
                if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
                        != 0 /* PackageManager.PERMISSION_GRANTED */) {
                    ToastUtils.showToast(R.string.app_get_permissions_location)
                    ActivityCompat.requestPermissions(activity!!, permissionsStorage,
                            1)
                    return
                }

                //开启了gps
                if (GetLocationUtil.getInstance().chectGPSisOpen()) {

                // let here only scopes the local values that build the URL.
                let {
                        val latitude: String = GetLocationUtil.getInstance().latitude.toString()
                        val longitude: String = GetLocationUtil.getInstance().longitude.toString()
                        var userId = ""
                        // userInfEntity is null when no user is logged in, and userId then stays
                        // empty in the URL.
                        if (UserConstant.userInfEntity != null) {
                            userId = UserConstant.userInfEntity.id.toString()
                        }
                        // Example: latitude 25.2, longitude 55.3 and user 42 give newBaseHtmlUrl +
                        // "/map?latitude=25.2&longitude=55.3&city=Dubai&userId=42". A logged-out
                        // user gets an empty userId.
                        val url: String = Config.newBaseHtmlUrl + "/map?latitude=" + latitude + "&longitude=" + longitude + "&city=Dubai&userId=" + userId
                        CommonWebViewActivity.start(activity, url, "")
                    }
                } else {
                    // With GPS off, a two-button dialog is shown. Sure opens the system location
                    // settings with request code 0, and dismiss does nothing.
                    DialogUtils.getTwoButtonTipDialog(activity!!,"",activity!!.getString(R.string.map_tip),"","",object :DialogUtils.DialogOnClickListener{
                        override fun onClickDismiss() {
                        }
                        override fun onClickSure() {
                            val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivityForResult(intent, 0) //此为设置完成后返回到获取界面
                        }
                    })
                }


            }
        })

        requireView().search_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                activity?.let {
                    // Started through the activity, so the SEARCH_ACTIVIT result goes to the
                    // activity's onActivityResult, not to this fragment's.
                    it.startActivityForResult(Intent(it, SearchActivity3::class.java), MainActivity.SEARCH_ACTIVIT)
                }
            }
        })

        requireView().house_type_recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        var houseTypeAdapter = HouseTypeAdapter(R.layout.item_house_type, houseTypeBeanList)
        houseTypeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Positions 0, 1 and 2 log the apartment, villa and commercial events. Any other
                // position, which is only 3 ("View Today") in the fixed list, logs the view-today
                // event.
                when (position) {
                    0->{
                        context?.let { FirebaseAnalyticsUtils.logEvent(it, FirebaseAnalyticsUtils.Event.APARTMENT_CLICKS) }
                    }
                    1->{
                        context?.let { FirebaseAnalyticsUtils.logEvent(it, FirebaseAnalyticsUtils.Event.VILLA_CLICKS) }
                    }
                    2->{
                        context?.let { FirebaseAnalyticsUtils.logEvent(it, FirebaseAnalyticsUtils.Event.COMMERCIAL_CLICKS) }
                    }
                    else->{
                        context?.let { FirebaseAnalyticsUtils.logEvent(it, FirebaseAnalyticsUtils.Event.VIEWTODAY_RENT_PAGEVIEW) }
                    }
                }
                (activity as MainActivity).isShowHomeFragment = false
                (activity as MainActivity).jumpAppointedPage(1, SearchKeywordEntity("houseType",houseTypeBeanList[position].houseTypeTxt))
            }
        })
        requireView().house_type_recycler_view.adapter = houseTypeAdapter
        requireView().become_landlord_iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty token means no login. The dialog's Sure button opens LoginActivity.
                // Otherwise the owner screen opens directly.
                val myselfInfo = MySelfInfo.get()
                var sessionId = myselfInfo.getToken()
                if (sessionId.isEmpty()) {
                    DialogUtils.getTwoButtonTipDialog(activity!!, "", "", "", "", object : DialogUtils.DialogOnClickListener {
                        override fun onClickSure() {
                            startActivity(Intent(activity, LoginActivity::class.java))
                        }

                        override fun onClickDismiss() {
                        }
                    })
                    return
                }
                startActivity(Intent(activity, ProprietorActivity3::class.java))
            }
        })
        // A two-column grid whose vertical scrolling is turned off, so the grid itself never
        // scrolls.
        val layoutManager = object : GridLayoutManager(context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        requireView().maybe_you_like_recycler_view.layoutManager = layoutManager
        mayYouLikeAdapter = MayYouLikeAdapter(R.layout.item_may_you_like, mayYouLikeBeanList)
        mayYouLikeAdapter?.setOnClickCollectListener(object : MayYouLikeAdapter.OnClickCollectListener {
            // isSelected is the new state requested by the tap: true to add a favorite, false to
            // remove one.
            override fun onClickCollect(position: Int, isSelected: Boolean) {
                context?.let {
                    val myselfInfo = MySelfInfo.get()
                    var sessionId = myselfInfo.getToken()
                    // When logged out, the item's isFavorite is reset to 0 and the grid redrawn,
                    // so it shows as not favorited. Then a login prompt is shown.
                    if (sessionId.isEmpty()) {
                        mayYouLikeBeanList[position].isFavorite = 0
                        mayYouLikeAdapter?.notifyDataSetChanged()
                        DialogUtils.getTwoButtonTipDialog(it, "", "", "", "", object : DialogUtils.DialogOnClickListener {
                            override fun onClickSure() {
                                it.startActivity(Intent(it, LoginActivity::class.java))
                            }

                            override fun onClickDismiss() {
                            }
                        })
                        // let is inline, so this return leaves onClickCollect itself and no
                        // request is sent.
                        return
                    }
                }


                val recommendHousesItem: RecommendHousesItem = mayYouLikeBeanList[position]
                // The server takes "1" to add the favorite and "0" to remove it.
                val state = if (isSelected) {
                    "1"
                } else {
                    "0"
                }
                RetrofitHelper.getInstance()
                        .getService(HouseInfService::class.java)
                        .addCollect(recommendHousesItem.id.toString(), recommendHousesItem.leaseType.toString(), MySelfInfo.get().getToken(), state)
                        .enqueue(object : BaseCallBack<BaseCallModel<FavoriteRsp?>>() {
                            override fun onSuccess(response: Response<BaseCallModel<FavoriteRsp?>>) {
                                // The list entry changes only after the server accepts. For
                                // example, isSelected true stores isFavorite 1.
                                mayYouLikeBeanList[position].isFavorite = if (isSelected) {
                                    1
                                } else {
                                    0
                                }
                                mayYouLikeAdapter?.notifyDataSetChanged()
                            }

                            override fun onFailure(msg: String) {
                                // On failure only a toast is shown, and the stored isFavorite
                                // keeps its previous value.
                                ToastUtils.showToast(msg)
                            }

                            override fun onTokenOverdue() {
                            }
                        })
            }
        })
        mayYouLikeAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                var id = mayYouLikeBeanList[position].id
                var userId =""
                if (UserConstant.userInfEntity != null) {
                    userId = UserConstant.userInfEntity.id.toString()
                }
                activity?.let { FirebaseAnalyticsUtils.logEvent(it, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW) }
                // For example, id 7 with user 42 gives newBaseHtmlUrl + "/detail/7?userId=42". A
                // logged-out user gives "?userId=" with nothing after it.
                val url: String = Config.newBaseHtmlUrl + "/detail/" + id + "?userId=" + userId
                CommonWebViewActivity.start(activity, url, "")
            }
        })
        val spacingInPixels = DisplayUtil.dp2px(context, 6f)
        // initView runs on every onViewCreated while the cached view keeps its decorations. This
        // check adds the 6 dp spacing only once, so gaps don't grow with each recreation.
        if (requireView().maybe_you_like_recycler_view.itemDecorationCount == 0) {
            requireView().maybe_you_like_recycler_view.addItemDecoration(SpaceItemDecoration(spacingInPixels))
        }
        requireView().maybe_you_like_recycler_view.adapter = mayYouLikeAdapter


        requireView().maybe_you_like_more_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                context?.let { it1 -> FirebaseAnalyticsUtils.logEvent(it1, FirebaseAnalyticsUtils.Event.MORE_RECOMMEND_RENT_CLICKS) }

                (activity as MainActivity).isShowHomeFragment = false
                (activity as MainActivity).jumpAppointedPage(1, SearchKeywordEntity("more", ""))
            }
        })
        requireView().contact_sandy_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                context?.let { it1 -> FirebaseAnalyticsUtils.logEvent(it1, FirebaseAnalyticsUtils.Event.CONTACTSANDY_RENT_CLICKS) }

                // Opens the chat screen, then sends a message into the current conversation. The
                // !! throws if getConversation returns null.
                ConversationActivity.show(activity)
                var conversation = Smooch.getConversation()

                conversation!!.sendMessage(Message(""))

            }

        })
    }

    /**
     * The token from MySelfInfo is sent with the request. Both callbacks end the refresh spinner
     * whenever a view still exists.
     */
    private fun loadData() {
        RetrofitHelper.getInstance()
            .getService(Service::class.java)
            .rentLoad(MySelfInfo.get().getToken())
            .enqueue(object : BaseCallBack<BaseCallModel<HomeData?>>() {
                override fun onSuccess(response: Response<BaseCallModel<HomeData?>>) {
                    // The response can arrive after the view is destroyed. requireView would then
                    // throw, so the callback returns without touching any views.
                    if (this@HomeFragment3.view == null) return
                    requireView().refresh_layout?.finishRefresh()
                    // Cleared before filling, so a refresh replaces the recommendations rather
                    // than appending to them.
                    mayYouLikeBeanList.clear()
                    var homeDataEntity: HomeData? = response.body()!!.dataSet

                    homeDataEntity?.let {
                        // If there is no banner booth, the section is hidden. If the booth has
                        // ads, the banner is filled and shown. If it has an empty or null ad list,
                        // the section is hidden.
                        if (it.hs_app_index_banner_booth != null) {
                            requireView().recommended_for_you_layout.visibility = View.VISIBLE
                            if (it.hs_app_index_banner_booth.advertList!=null && it.hs_app_index_banner_booth.advertList.isNotEmpty()) {
                                initBanner(it.hs_app_index_banner_booth.advertList)
                                // Auto-scroll every 3000 ms starts only with two or more ads. A
                                // single ad stays still.
                                if (it.hs_app_index_banner_booth.advertList.size>1) {
                                    requireView().banner_view.startBannerScrollTask(3000L)
                                }
                                requireView().recommended_for_you_layout.visibility = View.VISIBLE
                            } else {
                                // Called with an empty list so the click listener is replaced.
                                // setData is skipped for an empty list.
                                initBanner(ArrayList())
                                requireView().recommended_for_you_layout.visibility = View.GONE
                            }
                        } else {
                            requireView().recommended_for_you_layout.visibility = View.GONE
                        }
                        // The grid section is shown only when the response has at least one
                        // recommended house. Otherwise it is hidden.
                        if (it.recommendHouses!=null && it.recommendHouses.size>0) {
                            requireView().maybe_you_like_layout.visibility = View.VISIBLE
                            mayYouLikeBeanList.addAll(it.recommendHouses)
                            mayYouLikeAdapter?.notifyDataSetChanged()
                        } else {
                            requireView().maybe_you_like_layout.visibility = View.GONE
                        }
                    }
                }
                override fun onFailure(msg: String) {
                    ToastUtils.showToast(msg)
                    this@HomeFragment3.view?.refresh_layout?.finishRefresh()
                }
                override fun onTokenOverdue() {
                }
            })
    }

    /**
     * Collects image URLs in adList order. This keeps the banner position pos aligned with
     * adList[pos] in the click listener.
     */
    private fun initBanner(adList: List<HomeData.HsAppIndexBannerBooth.AdvertListItem>) {
        var homeAdEntityList = ArrayList<String>()
        for (i in adList.indices) {
            adList?.let { it ->
                homeAdEntityList.add(it!![i].adImgUrl)
            }
        }
        if (homeAdEntityList.size > 0) {
            requireView().banner_view.setData(homeAdEntityList)
        }
        // Ads with a null adClazz do nothing. "0" opens a web link, "1" opens a house from
        // parameters in the link, and any other value does nothing.
        requireView().banner_view.setOnClickListener(object : BannerView.BannerOnClickListener{
            override fun onClickListener(pos: Int) {

                if (adList[pos].adClazz == null) {
                    return
                }


                val adClazz: String? = adList[pos].adClazz
                when (adClazz) {
                    "0" -> {
                        // A null or empty link does nothing and is not reported as a click.
                        if (adList!![pos].adLink == null || adList!![pos].adLink!!.isEmpty()) {
                            return
                        }
                        // Reports the click by ad id. The callbacks below are empty, so the result
                        // is not used.
                        adClick(adList!![pos].id)

                        CommonWebViewActivity.start(activity, adList!![pos].adLink, "")

                    }
                    "1" -> {
                        // -1 marks a parameter the link did not supply. No house screen opens
                        // unless houseId is parsed.
                        var houseId = -1
                        var houseType = -1
                        // The link carries "&"-separated query parameters such as houseId=...&houseType=...
                        adList!![pos].adLink?.let {
                            try {
                                // For example, "houseId=15&houseType=2" gives houseId 15 and
                                // houseType 2. Unknown parameters are skipped. A non-numeric value
                                // throws inside the inner try, which stops the loop but keeps any
                                // values already parsed.
                                var params: Array<String> = it.split("&").toTypedArray()
                                if (params.isNotEmpty()) {
                                    for (param in params) {
                                        try {
                                            if (param.startsWith("houseId=")) {
                                                houseId = param.replace("houseId=", "").toInt()
                                            } else if (param.startsWith("houseType=")) {
                                                houseType = param.replace("houseType=", "").toInt()
                                            }
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                            break
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        // houseType may still be -1 here. It is passed through as "houseSellState"
                        // as it stands.
                        if (houseId != -1) {
                            val intent = Intent(activity, HouseInfActivity::class.java)
                            intent.putExtra("houseSellState", houseType)
                            intent.putExtra("houseId", houseId)
                            startActivity(intent)

                            var userId =""
                            if (UserConstant.userInfEntity != null) {
                                userId =userId + UserConstant.userInfEntity.id.toString()
                            }
                            activity?.let { FirebaseAnalyticsUtils.logEvent(it, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW) }
                            // Built the same way as the grid's detail URL. For example, houseId 15
                            // and user 42 give "/detail/15?userId=42".
                            val url: String = Config.newBaseHtmlUrl + "/detail/" + houseId + "?userId=" + userId
                            CommonWebViewActivity.start(activity, url, activity!!.getString(R.string.housing_details), false)
                        }
                    }

                }

            }

        })
    }

    /**
     * Sends the ad click by id and ignores every outcome, including token expiry.
     */
    private fun adClick(adId: Int) {
        RetrofitHelper.getInstance().getService(Service::class.java).adClick(adId.toString()).enqueue(object : BaseCallBack<BaseCallModel<String?>>() {
            override fun onSuccess(response: Response<BaseCallModel<String?>>) {
            }

            override fun onFailure(msg: String) {
            }

            override fun onTokenOverdue() {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the banner's timed scroll while the view still exists. Then it unregisters from
        // EventBus, matching the registration in onCreateView.
        requireView().banner_view.stopBannerTask()
        EventBusUtil.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters when the fragment itself is destroyed, matching the registration made in
        // onCreate.
        EventBusUtil.unregister(this)
    }

    /**
     * Runs on the main thread. autoRefresh(100) starts the refresh after 100 ms and goes through
     * the same listener, so loadData reloads with the new user's token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(loginEvent: LoginEvent) {
        requireView().refresh_layout.autoRefresh(100)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(logoutEvent: LogoutEvent) {
        requireView().refresh_layout.autoRefresh(100)
    }

    /**
     * Reloads directly with loadData when a favorite changes elsewhere. No refresh animation is
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectChange(onCollectEvent: OnCollectEvent) {
        loadData()
    }
}
