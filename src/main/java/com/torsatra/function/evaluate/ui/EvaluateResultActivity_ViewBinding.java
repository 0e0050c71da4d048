/*
 * Binds the 46 view fields of EvaluateResultActivity by id and releases them in unbind. Lookups
 * run in layout order: the summary texts, then three recent-deal cards and their "more" button,
 * then three sold-in-reference cards and their "more" button, and finally the sell button. Each
 * card is five views (image, title, type, price, position) followed by its row container. The
 * activity's initOnClick and onClick depend on the button and row fields set here, so binding must
 * finish before the activity attaches listeners.
 */
package com.torsatra.function.evaluate.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class EvaluateResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  private EvaluateResultActivity target;

  @UiThread
  public EvaluateResultActivity_ViewBinding(EvaluateResultActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window, including
    // content already added to relContent.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class throws IllegalStateException that names the field string,
   * and any fields assigned before the failure stay set.
   */
  @UiThread
  public EvaluateResultActivity_ViewBinding(EvaluateResultActivity target, View source) {
    this.target = target;

    // Summary block: seven text views for the name, type, size, floor, total price, unit price and
    // price info ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvHouseType takes the view whose id is tv_type_condition.
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_type_condition, "field 'tvHouseType'", TextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tv_house_size, "field 'tvHouseSize'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvPriceInf = Utils.findRequiredViewAsType(source, R.id.tv_price_inf, "field 'tvPriceInf'", TextView.class);
    // The ids with suffixes _1 through _3 make up the three recent-deal cards.
    target.imgHouse1 = Utils.findRequiredViewAsType(source, R.id.img_house_1, "field 'imgHouse1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tvPrice1'", TextView.class);
    target.tvPosition1 = Utils.findRequiredViewAsType(source, R.id.tv_position_1, "field 'tvPosition1'", TextView.class);
    // This container closes card 1; unlike the sold-in-reference rows, the activity sets no click
    // listener on it.
    target.linRecentDeal1 = Utils.findRequiredViewAsType(source, R.id.lin_recent_deal_1, "field 'linRecentDeal1'", LinearLayout.class);
    target.imgHouse2 = Utils.findRequiredViewAsType(source, R.id.img_house_2, "field 'imgHouse2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tvPrice2'", TextView.class);
    target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tv_position_2, "field 'tvPosition2'", TextView.class);
    target.linRecentDeal2 = Utils.findRequiredViewAsType(source, R.id.lin_recent_deal_2, "field 'linRecentDeal2'", LinearLayout.class);
    target.imgHouse3 = Utils.findRequiredViewAsType(source, R.id.img_house_3, "field 'imgHouse3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tvType3'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tvPrice3'", TextView.class);
    target.tvPosition3 = Utils.findRequiredViewAsType(source, R.id.tv_position_3, "field 'tvPosition3'", TextView.class);
    target.linRecentDeal3 = Utils.findRequiredViewAsType(source, R.id.lin_recent_deal_3, "field 'linRecentDeal3'", LinearLayout.class);
    // Follows the third recent-deal card; the activity's onClick opens TransactionHistoryActivity
    // from it.
    target.btRecentDealMore = Utils.findRequiredViewAsType(source, R.id.bt_recent_deal_more, "field 'btRecentDealMore'", Button.class);
    // The image and texts numbered 4 to 6 belong to the sold-in-reference cards, so card numbering
    // continues while their containers restart at 1; for example, imgHouse4 sits in
    // linSoldInReference1.
    target.imgHouse4 = Utils.findRequiredViewAsType(source, R.id.img_house_4, "field 'imgHouse4'", ImageView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle4'", TextView.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type_4, "field 'tvType4'", TextView.class);
    target.tvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_price_4, "field 'tvPrice4'", TextView.class);
    target.tvPosition4 = Utils.findRequiredViewAsType(source, R.id.tv_position_4, "field 'tvPosition4'", TextView.class);
    // Container for card 4; the activity makes it clickable and opens HouseInfActivity from it.
    target.linSoldInReference1 = Utils.findRequiredViewAsType(source, R.id.lin_sold_in_reference_1, "field 'linSoldInReference1'", LinearLayout.class);
    target.imgHouse5 = Utils.findRequiredViewAsType(source, R.id.img_house_5, "field 'imgHouse5'", ImageView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle5'", TextView.class);
    target.tvType5 = Utils.findRequiredViewAsType(source, R.id.tv_type_5, "field 'tvType5'", TextView.class);
    target.tvPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_price_5, "field 'tvPrice5'", TextView.class);
    target.tvPosition5 = Utils.findRequiredViewAsType(source, R.id.tv_position_5, "field 'tvPosition5'", TextView.class);
    // Container for card 5, handled the same way as the one for card 4.
    target.linSoldInReference2 = Utils.findRequiredViewAsType(source, R.id.lin_sold_in_reference_2, "field 'linSoldInReference2'", LinearLayout.class);
    target.imgHouse6 = Utils.findRequiredViewAsType(source, R.id.img_house_6, "field 'imgHouse6'", ImageView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title_6, "field 'tvTitle6'", TextView.class);
    target.tvType6 = Utils.findRequiredViewAsType(source, R.id.tv_type_6, "field 'tvType6'", TextView.class);
    target.tvPrice6 = Utils.findRequiredViewAsType(source, R.id.tv_price_6, "field 'tvPrice6'", TextView.class);
    target.tvPosition6 = Utils.findRequiredViewAsType(source, R.id.tv_position_6, "field 'tvPosition6'", TextView.class);
    // Container for card 6, the last of the clickable reference rows.
    target.linSoldInReference3 = Utils.findRequiredViewAsType(source, R.id.lin_sold_in_reference_3, "field 'linSoldInReference3'", LinearLayout.class);
    // From this button the activity's onClick posts a SetFragmentPositionEvent carrying 4, then
    // finishes.
    target.btSoldInReferenceMore = Utils.findRequiredViewAsType(source, R.id.bt_sold_in_reference_more, "field 'btSoldInReferenceMore'", Button.class);
    // The sell button is bound last; the activity posts position 2 from it and finishes.
    target.btHouseSell = Utils.findRequiredViewAsType(source, R.id.bt_house_sell, "field 'btHouseSell'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method null the
    // views while the binder itself already reads as released.
    EvaluateResultActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; after this the activity holds no views,
    // and using any of these fields raises NullPointerException.
    target.tvName = null;
    target.tvHouseType = null;
    target.tvHouseSize = null;
    target.tvFloor = null;
    target.tvPrice = null;
    target.tvUnitPrice = null;
    target.tvPriceInf = null;
    target.imgHouse1 = null;
    target.tvTitle1 = null;
    target.tvType1 = null;
    target.tvPrice1 = null;
    target.tvPosition1 = null;
    target.linRecentDeal1 = null;
    target.imgHouse2 = null;
    target.tvTitle2 = null;
    target.tvType2 = null;
    target.tvPrice2 = null;
    target.tvPosition2 = null;
    target.linRecentDeal2 = null;
    target.imgHouse3 = null;
    target.tvTitle3 = null;
    target.tvType3 = null;
    target.tvPrice3 = null;
    target.tvPosition3 = null;
    target.linRecentDeal3 = null;
    target.btRecentDealMore = null;
    // From here the sold-in-reference card fields are released, starting with card 4.
    target.imgHouse4 = null;
    target.tvTitle4 = null;
    target.tvType4 = null;
    target.tvPrice4 = null;
    target.tvPosition4 = null;
    target.linSoldInReference1 = null;
    target.imgHouse5 = null;
    target.tvTitle5 = null;
    target.tvType5 = null;
    target.tvPrice5 = null;
    target.tvPosition5 = null;
    target.linSoldInReference2 = null;
    target.imgHouse6 = null;
    target.tvTitle6 = null;
    target.tvType6 = null;
    target.tvPrice6 = null;
    target.tvPosition6 = null;
    target.linSoldInReference3 = null;
    target.btSoldInReferenceMore = null;
    // The last field released; after it, every view reference set in the constructor is gone.
    target.btHouseSell = null;
  }
}
