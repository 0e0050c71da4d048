/*
 * A bottom popup that offers taking a photo or picking one from storage, plus a cancel button, and
 * dims its Activity while open. showPop places it at the bottom, plays an entry animation and sets
 * the window alpha to 0.5, and the dismiss listener puts the alpha back to 1.0. Each button click
 * goes through onClick, which calls the matching abstract method and then closes the popup. The
 * constructor's Context must be an Activity, because both alpha changes cast it.
 */
package com.welvono.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvono.R;

public abstract class GetImgWayPop extends PopupWindow implements View.OnClickListener {
    private Context context;
    private TextView tvPhotograph;
    private TextView tvGetPhone;
    private View contentView;
    private Button btCancel;

    public void showPop(View view) {
        showAtLocation( view, Gravity.BOTTOM, 0, 0 );
        contentView.startAnimation( AnimationUtils.loadAnimation( context, R.anim.pop_show ) );
        // Lowering alpha on the Activity window's attributes fades everything behind the popup,
        // and it stays at 0.5 until the dismiss listener restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes( lp );
    }

    public GetImgWayPop(Context mContext) {
        super();
        this.context = mContext;
        contentView = ((LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate( R.layout.layout_way_get_img, null );
        setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        setHeight( ViewGroup.LayoutParams.WRAP_CONTENT );
        setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        // A touch outside closes the popup, and that also runs the dismiss listener below, which
        // restores the alpha.
        setOutsideTouchable( true );
        setFocusable( true );
        setContentView( contentView );
        setOnDismissListener( new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 1.0f;
                ((Activity) context).getWindow().setAttributes( lp );

            }
        } );
        tvPhotograph = (TextView) contentView.findViewById( R.id.tvPhotograph );
        tvGetPhone = (TextView) contentView.findViewById( R.id.tv_get_phone );
        btCancel = (Button) contentView.findViewById( R.id.bt_cancel );

        tvPhotograph.setOnClickListener( this );
        tvGetPhone.setOnClickListener( this );
        btCancel.setOnClickListener( this );
    }

    /**
     * onClick ignores the returned strings from both methods.
     */
    public abstract String takePhoto();

    public abstract String getPhotoFromSD();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other id, which here means the cancel button, only closes the popup.
        if (id == R.id.tvPhotograph) {
            takePhoto();
        } else if (id == R.id.tv_get_phone) {
            getPhotoFromSD();
        } else {
            dismiss();
        }
        dismiss();
    }
}
