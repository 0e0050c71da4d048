/*
 * Binds the single list view of the paged bargaining list screen and clears it on unbind. The
 * one-argument constructor looks it up in the activity's window, and the lookup throws if listview
 * is missing or is not an AutoListView.
 */
package com.torsatra.function.ownerchild;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.AutoListView;

public class BargainingListActivity_ViewBinding implements Unbinder {
    private BargainingListActivity target;

    @UiThread
    public BargainingListActivity_ViewBinding(BargainingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BargainingListActivity_ViewBinding(BargainingListActivity target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", AutoListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, since target is nulled on the first call.
        BargainingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
    }
}
