/*
 * Connects the controls of TenantFragment's listing screen to the fragment's fields: the search
 * bar, the sort, price, area and filter selectors, the refresh layout with the listing list, the
 * condition list and the floating buttons. The constructor resolves every id in the supplied root
 * view and stores each result on the fragment. unbind clears the stored reference and then each
 * field, so the two must be called in that order, and unbind only once.
 */
package com.torsatra.function.tenant.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.R;

public class TenantFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already gone.
     */
    private TenantFragment target;

    /**
     * Called on the UI thread with the fragment's inflated root. A missing id or a view of a
     * different class fails the whole binding with an exception that names the field, so the
     * layout and the field types must be changed together.
     */
    @UiThread
    public TenantFragment_ViewBinding(TenantFragment target, View source) {
        this.target = target;

        target.tvAreas = Utils.findRequiredViewAsType(source, R.id.tv_areas, "field 'tvAreas'", TextView.class);
        target.linSelectRegion = Utils.findRequiredViewAsType(source, R.id.lin_select_region, "field 'linSelectRegion'", LinearLayout.class);
        // Although it is named like a button, the search control is resolved as a TextView, so the
        // layout may use any TextView subclass there, a Button included.
        target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", TextView.class);
        // Field names and ids do not always match. This field takes the view with id title_img,
        // the list field below takes house_list, and linearEmpty takes lin_empty, so renaming an
        // id means editing the matching line here.
        target.imgbtChangeView = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'imgbtChangeView'", ImageView.class);
        target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", LinearLayout.class);
        target.linSearchRoot = Utils.findRequiredViewAsType(source, R.id.lin_search_root, "field 'linSearchRoot'", LinearLayout.class);
        target.imgSrot = Utils.findRequiredViewAsType(source, R.id.img_srot, "field 'imgSrot'", ImageView.class);
        target.linSort = Utils.findRequiredViewAsType(source, R.id.lin_sort, "field 'linSort'", LinearLayout.class);
        target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
        target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
        target.imgArea = Utils.findRequiredViewAsType(source, R.id.img_area, "field 'imgArea'", ImageView.class);
        target.textArea = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'textArea'", TextView.class);
        target.linArea = Utils.findRequiredViewAsType(source, R.id.lin_area, "field 'linArea'", LinearLayout.class);
        target.imgFiltrate = Utils.findRequiredViewAsType(source, R.id.img_filtrate, "field 'imgFiltrate'", ImageView.class);
        target.linFiltrate = Utils.findRequiredViewAsType(source, R.id.lin_filtrate, "field 'linFiltrate'", LinearLayout.class);
        // The refresh layout and the list are bound as separate fields, and both must exist in the
        // layout under these ids.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.houseListView = Utils.findRequiredViewAsType(source, R.id.house_list, "field 'houseListView'", ListView.class);
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.linSelector = Utils.findRequiredViewAsType(source, R.id.lin_selector, "field 'linSelector'", LinearLayout.class);
        target.imgbtService = Utils.findRequiredViewAsType(source, R.id.imgbt_service, "field 'imgbtService'", ImageButton.class);
        target.imgbtMap = Utils.findRequiredViewAsType(source, R.id.imgbt_map, "field 'imgbtMap'", ImageButton.class);
        target.btTodaySee = Utils.findRequiredViewAsType(source, R.id.bt_today_see, "field 'btTodaySee'", Button.class);
        target.rcvConditions = Utils.findRequiredViewAsType(source, R.id.rcv_conditions, "field 'rcvConditions'", RecyclerView.class);
        target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linearEmpty'", LinearLayout.class);
        target.imgMap = Utils.findRequiredViewAsType(source, R.id.img_map, "field 'imgMap'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local before the null check lets the method clear this.target first and
        // still reach every field; a repeated call finds null and throws.
        TenantFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here, 27 in all. A field added to one list
        // must also be added to the other, or the fragment keeps a reference to a view that is no
        // longer shown.
        target.tvAreas = null;
        target.linSelectRegion = null;
        target.btSearch = null;
        target.imgbtChangeView = null;
        target.titleImgLayout = null;
        target.linSearchRoot = null;
        target.imgSrot = null;
        target.linSort = null;
        target.imgPrice = null;
        target.linPrice = null;
        target.imgArea = null;
        target.textArea = null;
        target.linArea = null;
        target.imgFiltrate = null;
        target.linFiltrate = null;
        target.smartRefreshLayout = null;
        target.houseListView = null;
        target.relTitle = null;
        target.tvSort = null;
        target.tvPrice = null;
        target.linSelector = null;
        target.imgbtService = null;
        target.imgbtMap = null;
        target.btTodaySee = null;
        target.rcvConditions = null;
        target.linearEmpty = null;
        target.imgMap = null;
    }
}
