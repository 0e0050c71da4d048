/*
 * Connects QuestionActivity's bound fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each field is filled by id and checked against its
 * expected view class.
 */
package com.torsatra.function.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

import org.angmarch.views.NiceSpinner;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        // The decor view is the window's root, so views the activity inflated into its content
        // container are found from here.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view is not of
        // the given class. The quoted field name is used in that error message.
        target.spinnerFaq = Utils.findRequiredViewAsType(source, R.id.spinner_faq, "field 'spinnerFaq'", NiceSpinner.class);
        target.llFaqTitle = Utils.findRequiredViewAsType(source, R.id.ll_faq_title, "field 'llFaqTitle'", LinearLayout.class);
        target.rcvFaq = Utils.findRequiredViewAsType(source, R.id.rcv_faq, "field 'rcvFaq'", RecyclerView.class);
        target.telephoneConsultingBtn = Utils.findRequiredViewAsType(source, R.id.telephone_consulting_btn, "field 'telephoneConsultingBtn'", Button.class);
        target.onlineConsultingBtn = Utils.findRequiredViewAsType(source, R.id.online_consulting_btn, "field 'onlineConsultingBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerFaq = null;
        target.llFaqTitle = null;
        target.rcvFaq = null;
        target.telephoneConsultingBtn = null;
        target.onlineConsultingBtn = null;
    }
}
