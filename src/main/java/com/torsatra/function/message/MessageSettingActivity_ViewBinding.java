/*
 * Looks up the four bound views of MessageSettingActivity by id, stores them in its fields and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one searches any given root view.
 */
package com.torsatra.function.message;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
    private MessageSettingActivity target;

    @UiThread
    public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageSettingActivity_ViewBinding(MessageSettingActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has a
        // different type.
        target.btMsgControl = Utils.findRequiredViewAsType(source, R.id.bt_msg_control, "field 'btMsgControl'", Button.class);
        target.listSetting = Utils.findRequiredViewAsType(source, R.id.list_setting, "field 'listSetting'", ListView.class);
        target.linChild = Utils.findRequiredViewAsType(source, R.id.lin_child, "field 'linChild'", LinearLayout.class);
        target.relFinish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'relFinish'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSettingActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btMsgControl = null;
        target.listSetting = null;
        target.linChild = null;
        target.relFinish = null;
    }
}
