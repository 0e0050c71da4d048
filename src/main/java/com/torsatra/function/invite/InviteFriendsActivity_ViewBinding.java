/*
 * Connects InviteFriendsActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each id in the source view, casts the view to the field's type and
 * stores it on the target. For the eight clickable views, it also installs a debounced listener
 * that calls the matching handler. The one-argument constructor searches the window's decor view,
 * so the content must already be attached. unbind reverses this by nulling every field, clearing
 * each stored listener and dropping the target, and it may run only once.
 */
package com.torsatra.function.invite;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.torsatra.view.BreakTextView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the bound fields; it is null after unbind, which is how a second
     * unbind is detected.
     */
    private InviteFriendsActivity target;

    /**
     * Each clickable view is stored here so unbind can remove its listener; there is one field per
     * click handler, in the order the constructor assigns them.
     */
    private View view7f0901b8;
    private View view7f0901bc;
    private View view7f0901bb;
    private View view7f0901b9;
    private View view7f0901ba;
    private View view7f090112;
    private View view7f09034c;
    private View view7f09034f;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // Delegates with the decor view, so lookups search the whole window, including the content
        // onCreate added to relContent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field, so a layout change that drops or retypes a view fails at bind
        // time.
        target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'tvInviteTitle'", BreakTextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        // For views with a handler, the view is found once, cast for the field, stored for unbind
        // and given a listener; the message names both the field and the method, so a failure
        // points at either.
        view = Utils.findRequiredView(source, R.id.ib_facebook, "field 'imageButton' and method 'onFacebookClicked'");
        target.imageButton = Utils.castView(view, R.id.ib_facebook, "field 'imageButton'", ImageButton.class);
        view7f0901b8 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a
        // fast double tap on a share button does not open two share screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacebookClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_whatsapp, "field 'imageButton2' and method 'onWhatsappClicked'");
        target.imageButton2 = Utils.castView(view, R.id.ib_whatsapp, "field 'imageButton2'", ImageButton.class);
        view7f0901bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWhatsappClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_wechat, "field 'imageButton4' and method 'onWechatClicked'");
        target.imageButton4 = Utils.castView(view, R.id.ib_wechat, "field 'imageButton4'", ImageButton.class);
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWechatClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_more, "field 'imageButton5' and method 'onMoreClicked'");
        target.imageButton5 = Utils.castView(view, R.id.ib_more, "field 'imageButton5'", ImageButton.class);
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_twitter, "field 'imageButton3' and method 'onTwitterClicked'");
        target.imageButton3 = Utils.castView(view, R.id.ib_twitter, "field 'imageButton3'", ImageButton.class);
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTwitterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onCopyClicked'");
        target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
        view7f090112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyClicked();
            }
        });
        // invitationCodeTv has no click handler, so it is looked up and cast in one step and is
        // not stored for unbind.
        target.invitationCodeTv = Utils.findRequiredViewAsType(source, R.id.invitation_code_tv, "field 'invitationCodeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode' and method 'onQRCodeClicked'");
        target.llQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
        view7f09034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQRCodeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_terms, "field 'llTerms' and method 'onTermsClicked'");
        target.llTerms = Utils.castView(view, R.id.ll_terms, "field 'llTerms'", LinearLayout.class);
        view7f09034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClicked();
            }
        });
        target.mySuccessfulInvitationTv = Utils.findRequiredViewAsType(source, R.id.my_successful_invitation_tv, "field 'mySuccessfulInvitationTv'", TextView.class);
        target.mySuccessfulInvitationPointsTv = Utils.findRequiredViewAsType(source, R.id.my_successful_invitation_points_tv, "field 'mySuccessfulInvitationPointsTv'", TextView.class);
        target.tvMyInvitationCount = Utils.findRequiredViewAsType(source, R.id.tv_my_invitation_count, "field 'tvMyInvitationCount'", TextView.class);
        target.friendsSuccessfulInvitationTv = Utils.findRequiredViewAsType(source, R.id.friends_successful_invitation_tv, "field 'friendsSuccessfulInvitationTv'", TextView.class);
        target.friendsSuccessfulInvitationPointsTv = Utils.findRequiredViewAsType(source, R.id.friends_successful_invitation_points_tv, "field 'friendsSuccessfulInvitationPointsTv'", TextView.class);
        target.tvFriendsInvitationCount = Utils.findRequiredViewAsType(source, R.id.tv_friends_invitation_count, "field 'tvFriendsInvitationCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // A second unbind fails fast here instead of dereferencing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any activity code that touches a bound view throws
        // NullPointerException.
        target.tvInviteTitle = null;
        target.tipTv = null;
        target.imageButton = null;
        target.imageButton2 = null;
        target.imageButton4 = null;
        target.imageButton5 = null;
        target.imageButton3 = null;
        target.copyTv = null;
        target.invitationCodeTv = null;
        target.llQrCode = null;
        target.llTerms = null;
        target.mySuccessfulInvitationTv = null;
        target.mySuccessfulInvitationPointsTv = null;
        target.tvMyInvitationCount = null;
        target.friendsSuccessfulInvitationTv = null;
        target.friendsSuccessfulInvitationPointsTv = null;
        target.tvFriendsInvitationCount = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the target; each stored view is then dropped.
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
        view7f0901bc.setOnClickListener(null);
        view7f0901bc = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f09034c.setOnClickListener(null);
        view7f09034c = null;
        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
    }
}
