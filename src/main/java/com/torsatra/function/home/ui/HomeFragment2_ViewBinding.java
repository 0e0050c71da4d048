/*
 * Connects the views of a HomeFragment2 layout to that fragment's fields, and later disconnects
 * them. The constructor searches the given source view for each id, checks that the view has the
 * field's type, and stores it on the target. unbind then sets those same fields to null and drops
 * the target reference. The constructor must run on the UI thread before the fragment uses any of
 * these fields, and unbind works once per instance because a second call finds no target and
 * throws.
 */
package com.torsatra.function.home.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.BannerView;

import org.angmarch.views.NiceSpinner;

public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is non-null from construction until unbind runs, and
   * the guard in unbind treats null as "already cleared".
   */
  private HomeFragment2 target;

  /**
   * Every lookup is required. If an id is missing under source, or the view found is not of the
   * requested class, the ButterKnife helper throws IllegalStateException and quotes the field name
   * given here. Any fields assigned before that point stay set.
   */
  @UiThread
  public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {
    this.target = target;

    // Each lookup stands alone, so a line can be removed or reordered freely, as long as the
    // matching null assignment in unbind changes with it.
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    // heardView and topSearchBg use the untyped lookup, so any View subclass at that id is
    // accepted and the field holds a plain View.
    target.heardView = Utils.findRequiredView(source, R.id.heard_view, "field 'heardView'");
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.llLikeTitle = Utils.findRequiredViewAsType(source, R.id.ll_like_title, "field 'llLikeTitle'", LinearLayout.class);
    target.llFaqTitle = Utils.findRequiredViewAsType(source, R.id.ll_faq_title, "field 'llFaqTitle'", LinearLayout.class);
    target.rcvFaq = Utils.findRequiredViewAsType(source, R.id.rcv_faq, "field 'rcvFaq'", RecyclerView.class);
    target.ivSandyFinance = Utils.findRequiredViewAsType(source, R.id.iv_sandyFinance, "field 'ivSandyFinance'", ImageView.class);
    target.tvMapPosition = Utils.findRequiredViewAsType(source, R.id.tv_map_position, "field 'tvMapPosition'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
    target.tvDistanceToCur = Utils.findRequiredViewAsType(source, R.id.tv_distance_to_cur, "field 'tvDistanceToCur'", TextView.class);
    target.imgIconMap = Utils.findRequiredViewAsType(source, R.id.img_icon_map, "field 'imgIconMap'", ImageView.class);
    target.linNewOpenRoot = Utils.findRequiredViewAsType(source, R.id.lin_new_open_root, "field 'linNewOpenRoot'", LinearLayout.class);
    target.linLoansRoot = Utils.findRequiredViewAsType(source, R.id.lin_loans_root, "field 'linLoansRoot'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.topSearchBg = Utils.findRequiredView(source, R.id.top_search_bg, "field 'topSearchBg'");
    target.tvAreas = Utils.findRequiredViewAsType(source, R.id.tv_areas, "field 'tvAreas'", TextView.class);
    target.linSelectRegion = Utils.findRequiredViewAsType(source, R.id.lin_select_region, "field 'linSelectRegion'", LinearLayout.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", TextView.class);
    // Here the layout must place a LinearLayout, or a subclass of it, at title_img_layout, or
    // binding fails at runtime.
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", LinearLayout.class);
    // The field name and the layout id differ here (unreadNumTv vs tv_unreadNum), and again below
    // for rcvLike vs rcv_like_list. Renaming an id in the layout means updating the R.id
    // reference, not the field.
    target.unreadNumTv = Utils.findRequiredViewAsType(source, R.id.tv_unreadNum, "field 'unreadNumTv'", TextView.class);
    target.linSearchRoot = Utils.findRequiredViewAsType(source, R.id.lin_search_root, "field 'linSearchRoot'", LinearLayout.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.relMap = Utils.findRequiredViewAsType(source, R.id.rel_map, "field 'relMap'", RelativeLayout.class);
    target.tvMapRent = Utils.findRequiredViewAsType(source, R.id.tv_map_rent, "field 'tvMapRent'", TextView.class);
    target.tvMapBuy = Utils.findRequiredViewAsType(source, R.id.tv_map_buy, "field 'tvMapBuy'", TextView.class);
    target.imgbtService = Utils.findRequiredViewAsType(source, R.id.imgbt_service, "field 'imgbtService'", ImageButton.class);
    // Both spinners must be NiceSpinner instances in the layout; a plain Spinner at these ids
    // would fail the type check.
    target.spinnerLike = Utils.findRequiredViewAsType(source, R.id.spinner_like, "field 'spinnerLike'", NiceSpinner.class);
    target.spinnerFaq = Utils.findRequiredViewAsType(source, R.id.spinner_faq, "field 'spinnerFaq'", NiceSpinner.class);
    target.rcvDevSale = Utils.findRequiredViewAsType(source, R.id.rcv_dev_sale, "field 'rcvDevSale'", RecyclerView.class);
    target.tvNewOpenNoData = Utils.findRequiredViewAsType(source, R.id.tv_new_open_no_data, "field 'tvNewOpenNoData'", TextView.class);
    target.rcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like_list, "field 'rcvLike'", RecyclerView.class);
    target.linViewToday = Utils.findRequiredViewAsType(source, R.id.lin_view_today, "field 'linViewToday'", LinearLayout.class);
    target.linInviteFriends = Utils.findRequiredViewAsType(source, R.id.lin_invite_friends, "field 'linInviteFriends'", LinearLayout.class);
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
    target.linSandyFinance = Utils.findRequiredViewAsType(source, R.id.lin_sandy_finance, "field 'linSandyFinance'", LinearLayout.class);
    target.linShowMore = Utils.findRequiredViewAsType(source, R.id.lin_show_more, "field 'linShowMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, because this.target is nulled next but the fragment's
    // fields still have to be reached through it.
    HomeFragment2 target = this.target;
    // A repeated call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound view stops the fragment from keeping the old views alive after its view
    // hierarchy is gone. Until a new binding is created, the fragment must not touch these fields.
    target.tvShowMore = null;
    target.heardView = null;
    target.bannerView = null;
    target.llLikeTitle = null;
    target.llFaqTitle = null;
    target.rcvFaq = null;
    target.ivSandyFinance = null;
    target.tvMapPosition = null;
    target.tvHouseNum = null;
    target.tvDistanceToCur = null;
    target.imgIconMap = null;
    target.linNewOpenRoot = null;
    target.linLoansRoot = null;
    target.scrollView = null;
    target.topSearchBg = null;
    target.tvAreas = null;
    target.linSelectRegion = null;
    target.btSearch = null;
    target.titleImgLayout = null;
    target.unreadNumTv = null;
    target.linSearchRoot = null;
    target.relTitle = null;
    target.relMap = null;
    target.tvMapRent = null;
    target.tvMapBuy = null;
    target.imgbtService = null;
    target.spinnerLike = null;
    target.spinnerFaq = null;
    target.rcvDevSale = null;
    target.tvNewOpenNoData = null;
    target.rcvLike = null;
    target.linViewToday = null;
    target.linInviteFriends = null;
    target.linLogin = null;
    target.linSandyFinance = null;
    target.linShowMore = null;
  }
}
