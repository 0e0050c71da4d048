/*
 * Connects the views of a HomeFragment layout to that fragment's fields, and later disconnects
 * them. The constructor looks up each id inside the source view, checks that the view matches the
 * field's declared class, and assigns it on the target. unbind copies the target, clears the
 * stored reference, and nulls every field the constructor set, in the same order. Construction has
 * to happen on the UI thread before the fragment reads any of these fields. After unbind, the
 * fragment must bind again before using them, and calling unbind twice throws.
 */
package com.torsatra.function.home.ui;

import android.view.View;
import android.widget.FrameLayout;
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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It stays non-null until unbind, and the guard there relies on null
   * to detect a binding that was already cleared.
   */
  private HomeFragment target;

  /**
   * All of these lookups are required. A missing id, or a view whose class does not match, makes
   * the ButterKnife helper throw IllegalStateException with the quoted field description, and
   * views already assigned earlier remain on the fragment. Only the subtree under source is
   * searched.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The lookups do not depend on each other. Adding or removing a binding only needs a matching
    // line in unbind so that no view reference is left behind.
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    // recyTodaySee and tvViewTodayNoData are bound together here, and both must exist in the
    // layout even if only one is shown at a time.
    target.recyTodaySee = Utils.findRequiredViewAsType(source, R.id.recy_today_see, "field 'recyTodaySee'", RecyclerView.class);
    target.tvViewTodayNoData = Utils.findRequiredViewAsType(source, R.id.tv_view_today_no_data, "field 'tvViewTodayNoData'", TextView.class);
    // heardView is looked up without a type, so any View at heard_view passes and the field is a
    // plain View; the same holds for topSearchBg below.
    target.heardView = Utils.findRequiredView(source, R.id.heard_view, "field 'heardView'");
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.imgRenting = Utils.findRequiredViewAsType(source, R.id.img_renting, "field 'imgRenting'", ImageView.class);
    target.tvRenting = Utils.findRequiredViewAsType(source, R.id.tv_renting, "field 'tvRenting'", TextView.class);
    // Despite the rel prefix, relRenting and the other rel entry rows below are bound as
    // LinearLayout, so the layout must use a LinearLayout (or subclass) at each of those ids. A
    // RelativeLayout there would fail the type check.
    target.relRenting = Utils.findRequiredViewAsType(source, R.id.rel_renting, "field 'relRenting'", LinearLayout.class);
    target.imgSellers = Utils.findRequiredViewAsType(source, R.id.img_sellers, "field 'imgSellers'", ImageView.class);
    target.relSellers = Utils.findRequiredViewAsType(source, R.id.rel_sellers, "field 'relSellers'", LinearLayout.class);
    target.llLikeTitle = Utils.findRequiredViewAsType(source, R.id.ll_like_title, "field 'llLikeTitle'", LinearLayout.class);
    target.llFaqTitle = Utils.findRequiredViewAsType(source, R.id.ll_faq_title, "field 'llFaqTitle'", LinearLayout.class);
    target.rcvFaq = Utils.findRequiredViewAsType(source, R.id.rcv_faq, "field 'rcvFaq'", RecyclerView.class);
    target.imgFinancialService = Utils.findRequiredViewAsType(source, R.id.img_financial_service, "field 'imgFinancialService'", ImageView.class);
    target.ivSandyFinance = Utils.findRequiredViewAsType(source, R.id.iv_sandyFinance, "field 'ivSandyFinance'", ImageView.class);
    target.tvFinancialService = Utils.findRequiredViewAsType(source, R.id.tv_financial_service, "field 'tvFinancialService'", TextView.class);
    target.relFinancialService = Utils.findRequiredViewAsType(source, R.id.rel_financial_service, "field 'relFinancialService'", LinearLayout.class);
    target.imgNewOpening = Utils.findRequiredViewAsType(source, R.id.img_new_opening, "field 'imgNewOpening'", ImageView.class);
    target.tvNewOpening = Utils.findRequiredViewAsType(source, R.id.tv_new_opening, "field 'tvNewOpening'", TextView.class);
    target.relNewOpening = Utils.findRequiredViewAsType(source, R.id.rel_new_opening, "field 'relNewOpening'", LinearLayout.class);
    target.imgFreeSale = Utils.findRequiredViewAsType(source, R.id.img_free_sale, "field 'imgFreeSale'", ImageView.class);
    target.tvFreeSale = Utils.findRequiredViewAsType(source, R.id.tv_free_sale, "field 'tvFreeSale'", TextView.class);
    target.relFreeSale = Utils.findRequiredViewAsType(source, R.id.rel_free_sale, "field 'relFreeSale'", LinearLayout.class);
    // The field imgRelBidHistory maps to img_rel_bid_history, while its row container is
    // relBidHistory at rel_bid_history. Keep the three bid-history ids in step when editing the
    // layout.
    target.imgRelBidHistory = Utils.findRequiredViewAsType(source, R.id.img_rel_bid_history, "field 'imgRelBidHistory'", ImageView.class);
    target.tvRelBidHistory = Utils.findRequiredViewAsType(source, R.id.tv_rel_bid_history, "field 'tvRelBidHistory'", TextView.class);
    target.relBidHistory = Utils.findRequiredViewAsType(source, R.id.rel_bid_history, "field 'relBidHistory'", LinearLayout.class);
    target.imgEvaluate = Utils.findRequiredViewAsType(source, R.id.img_evaluate, "field 'imgEvaluate'", ImageView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.relEvaluate = Utils.findRequiredViewAsType(source, R.id.rel_evaluate, "field 'relEvaluate'", LinearLayout.class);
    target.imgIntroduce = Utils.findRequiredViewAsType(source, R.id.img_introduce, "field 'imgIntroduce'", ImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.relIntroduce = Utils.findRequiredViewAsType(source, R.id.rel_introduce, "field 'relIntroduce'", LinearLayout.class);
    target.tvMapPosition = Utils.findRequiredViewAsType(source, R.id.tv_map_position, "field 'tvMapPosition'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
    target.tvDistanceToCur = Utils.findRequiredViewAsType(source, R.id.tv_distance_to_cur, "field 'tvDistanceToCur'", TextView.class);
    target.imgIconMap = Utils.findRequiredViewAsType(source, R.id.img_icon_map, "field 'imgIconMap'", ImageView.class);
    // linSaleRoot is bound only in this class, so the HomeFragment layout must provide
    // lin_sale_root even though HomeFragment2's layout does not need it.
    target.linSaleRoot = Utils.findRequiredViewAsType(source, R.id.lin_sale_root, "field 'linSaleRoot'", LinearLayout.class);
    target.linNewOpenRoot = Utils.findRequiredViewAsType(source, R.id.lin_new_open_root, "field 'linNewOpenRoot'", LinearLayout.class);
    target.linLoansRoot = Utils.findRequiredViewAsType(source, R.id.lin_loans_root, "field 'linLoansRoot'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.topSearchBg = Utils.findRequiredView(source, R.id.top_search_bg, "field 'topSearchBg'");
    target.tvAreas = Utils.findRequiredViewAsType(source, R.id.tv_areas, "field 'tvAreas'", TextView.class);
    target.linSelectRegion = Utils.findRequiredViewAsType(source, R.id.lin_select_region, "field 'linSelectRegion'", LinearLayout.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", TextView.class);
    // This layout must put a FrameLayout at title_img_layout, whereas HomeFragment2's binding
    // requires a LinearLayout at the same id. The two fragments therefore cannot share one layout
    // file for this view.
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", FrameLayout.class);
    target.unreadNumTv = Utils.findRequiredViewAsType(source, R.id.tv_unreadNum, "field 'unreadNumTv'", TextView.class);
    target.linSearchRoot = Utils.findRequiredViewAsType(source, R.id.lin_search_root, "field 'linSearchRoot'", LinearLayout.class);
    // relTitle and relMap really are RelativeLayout, unlike the rel rows above, so the prefix says
    // nothing reliable about the type.
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.relMap = Utils.findRequiredViewAsType(source, R.id.rel_map, "field 'relMap'", RelativeLayout.class);
    target.tvMapRent = Utils.findRequiredViewAsType(source, R.id.tv_map_rent, "field 'tvMapRent'", TextView.class);
    target.tvMapBuy = Utils.findRequiredViewAsType(source, R.id.tv_map_buy, "field 'tvMapBuy'", TextView.class);
    // tvSellers is looked up here, apart from imgSellers and relSellers earlier, but it still
    // belongs to the same group of required views.
    target.tvSellers = Utils.findRequiredViewAsType(source, R.id.tv_sellers, "field 'tvSellers'", TextView.class);
    target.imgbtService = Utils.findRequiredViewAsType(source, R.id.imgbt_service, "field 'imgbtService'", ImageButton.class);
    // Both spinner ids must hold NiceSpinner instances; a standard Spinner would be rejected by
    // the class check.
    target.spinnerLike = Utils.findRequiredViewAsType(source, R.id.spinner_like, "field 'spinnerLike'", NiceSpinner.class);
    target.spinnerFaq = Utils.findRequiredViewAsType(source, R.id.spinner_faq, "field 'spinnerFaq'", NiceSpinner.class);
    target.rcvDevSale = Utils.findRequiredViewAsType(source, R.id.rcv_dev_sale, "field 'rcvDevSale'", RecyclerView.class);
    target.tvNewOpenNoData = Utils.findRequiredViewAsType(source, R.id.tv_new_open_no_data, "field 'tvNewOpenNoData'", TextView.class);
    // The field is named rcvLike but the id is rcv_like_list; a layout id rename must update this
    // R.id reference.
    target.rcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like_list, "field 'rcvLike'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local lets this.target be cleared right away while the fields are
    // still reachable for nulling.
    HomeFragment target = this.target;
    // A second unbind, or one on an already cleared binding, throws here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means this binding counts as cleared from this
    // point on.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order, so the fragment keeps no
    // views from a destroyed hierarchy. Any code that reads them afterwards gets null until a new
    // binding is built.
    target.tvShowMore = null;
    target.recyTodaySee = null;
    target.tvViewTodayNoData = null;
    target.heardView = null;
    target.bannerView = null;
    target.imgRenting = null;
    target.tvRenting = null;
    target.relRenting = null;
    target.imgSellers = null;
    target.relSellers = null;
    target.llLikeTitle = null;
    target.llFaqTitle = null;
    target.rcvFaq = null;
    target.imgFinancialService = null;
    target.ivSandyFinance = null;
    target.tvFinancialService = null;
    target.relFinancialService = null;
    target.imgNewOpening = null;
    target.tvNewOpening = null;
    target.relNewOpening = null;
    target.imgFreeSale = null;
    target.tvFreeSale = null;
    target.relFreeSale = null;
    target.imgRelBidHistory = null;
    target.tvRelBidHistory = null;
    target.relBidHistory = null;
    target.imgEvaluate = null;
    target.tvEvaluate = null;
    target.relEvaluate = null;
    target.imgIntroduce = null;
    target.tvIntroduce = null;
    target.relIntroduce = null;
    target.tvMapPosition = null;
    target.tvHouseNum = null;
    target.tvDistanceToCur = null;
    target.imgIconMap = null;
    target.linSaleRoot = null;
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
    target.tvSellers = null;
    target.imgbtService = null;
    target.spinnerLike = null;
    target.spinnerFaq = null;
    target.rcvDevSale = null;
    target.tvNewOpenNoData = null;
    target.rcvLike = null;
  }
}
