/*
 * A full-screen dropdown popup holding a RangeSeekBar plus done and reset buttons, which leaves
 * every reaction to a subclass through four abstract callbacks. Every range change from the bar is
 * stored in curLow and curBig and passed on to onRangeBar. The done button dismisses and hands the
 * stored pair to confirmOnClick, reset dismisses and calls resetOnClick, and any dismissal calls
 * popDismiss. The constructor inflates everything, so setRange, setCurValue and
 * setTickMarkTextArray work right after construction, and showAsDropDown sizes the popup to fill
 * the screen below its anchor.
 */
package com.welvono.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welvono.R;
import com.welvono.view.rangeseekbar.OnRangeChangedListener;
import com.welvono.view.rangeseekbar.RangeSeekBar;

public abstract class DoubleSildSeekPop extends PopupWindow {
    private View view;
    private Context context;
    private LinearLayout relListOut;
    private RangeSeekBar rangeSeekBar;
    /**
     * These hold the last low and high values from the bar's listener, and they stay 0 until that
     * listener has fired at least once.
     */
    private float curLow;
    private float curBig;
    private String curLanguageCode;

    public void setCurValue(int low, int big) {
        rangeSeekBar.setValue( low, big );
    }

    public void setRange(int min, float max) {
        rangeSeekBar.setRange( min, max );
    }

    public void setTickMarkTextArray(CharSequence[] list) {
        rangeSeekBar.setTickMarkTextArray( list );
    }

    /**
     * Returns the stored high value truncated toward zero, so 99.7 gives 99.
     */
    public int getMaxProgress() {
        return (int) curBig;
    }

    public DoubleSildSeekPop(Context mContext, String languageCode) {
        this.context = mContext;
        this.curLanguageCode = languageCode;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // The layout is inflated without a parent, so the popup's size comes from the setWidth and
        // setHeight calls below rather than from the layout root.
        view = mInflater.inflate( R.layout.layout_double_sild_seekbar, null );

        rangeSeekBar = (RangeSeekBar) view.findViewById( R.id.seekbar );
        relListOut = (LinearLayout) view.findViewById( R.id.list_out );
        // popDismiss runs for every way the popup closes, including the done, reset and list_out
        // clicks and the dismiss in showView.
        this.setOnDismissListener( new OnDismissListener() {
            @Override
            public void onDismiss() {
                popDismiss();
            }
        } );
        rangeSeekBar.setOnRangeChangedListener( new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                curLow = min;
                curBig = max;
                onRangeBar( curLow, curBig );
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        } );

        // A click on list_out closes the popup without calling confirmOnClick or resetOnClick.
        relListOut.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        } );
        setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        setHeight( ViewGroup.LayoutParams.MATCH_PARENT );
        setBackgroundDrawable( new ColorDrawable( -1 ) );
        this.setBackgroundDrawable( new BitmapDrawable() );
        this.setOutsideTouchable( true );
        this.setContentView( view );
        // The popup is dismissed first, and then confirmOnClick receives the last stored pair
        // rather than a fresh read from the bar.
        view.findViewById( R.id.bt_done ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                confirmOnClick( curLow, curBig );
            }
        } );
        view.findViewById( R.id.bt_reset ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                resetOnClick();
            }
        } );
    }

    /**
     * The popup shows only when isShow is true and it is not already visible; any other case
     * dismisses it, so calling this with true on a visible popup closes it. The icon is switched
     * only on the showing path.
     */
    public void showView(boolean isShow, View parentView, ImageView imageView) {
        if (isShow && !isShowing()) {
            imageView.setImageResource( R.mipmap.icon_dropdown_selected );
            showAsDropDown( parentView );
        } else {
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View parentView) {
        // On API 24 and above, the height becomes the display height minus the bottom of the
        // anchor's global visible rect; for example, a 1920-pixel display and an anchor ending at
        // 400 give 1520.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect( rect );
            int h = parentView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight( h );
        }
        super.showAsDropDown( parentView );
    }

    public abstract void confirmOnClick(float low, float big);

    public abstract void resetOnClick();

    public abstract void popDismiss();

    public abstract void onRangeBar(float low, float big);

}
