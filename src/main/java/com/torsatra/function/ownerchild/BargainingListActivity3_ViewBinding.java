/*
 * Binds the three tab labels and the pager of the two-page list screen to their fields and
 * releases them on unbind. The one-argument constructor searches the activity's whole window, so
 * it must run after the content layout has been added; a missing or wrongly typed view throws.
 */
package com.torsatra.function.ownerchild;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class BargainingListActivity3_ViewBinding implements Unbinder {
    private BargainingListActivity3 target;

    /**
     * Uses the window's decor view as root, so views are found wherever the activity added them.
     */
    @UiThread
    public BargainingListActivity3_ViewBinding(BargainingListActivity3 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BargainingListActivity3_ViewBinding(BargainingListActivity3 target, View source) {
        this.target = target;

        target.txProprietor = Utils.findRequiredViewAsType(source, R.id.tx_proprietor, "field 'txProprietor'", TextView.class);
        target.txRent = Utils.findRequiredViewAsType(source, R.id.tx_rent, "field 'txRent'", TextView.class);
        target.txSale = Utils.findRequiredViewAsType(source, R.id.tx_sale, "field 'txSale'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because the first one nulled target.
        BargainingListActivity3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txProprietor = null;
        target.txRent = null;
        target.txSale = null;
        target.viewPager = null;
    }
}
