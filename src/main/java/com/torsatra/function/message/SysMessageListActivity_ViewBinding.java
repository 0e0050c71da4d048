package com.torsatra.function.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.R;
import com.torsatra.view.SlideRecyclerView;

public class SysMessageListActivity_ViewBinding implements Unbinder {
    private SysMessageListActivity target;

    @UiThread
    public SysMessageListActivity_ViewBinding(SysMessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SysMessageListActivity_ViewBinding(SysMessageListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.messageClassificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_classification_recycler_view, "field 'messageClassificationRecyclerView'", SlideRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SysMessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.messageClassificationRecyclerView = null;
    }
}
