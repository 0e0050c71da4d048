/*
 * A LinearLayout that either takes the status bar's height as its own height or adds it as top
 * padding, as chosen by an integer attribute read in init. With type 0, the default and also the
 * value when no attributes are given, onMeasure sets the height to the status bar height. With
 * type 1, init sets the top padding once and the normal LinearLayout measuring applies.
 */
package com.torsatra.until;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torsatra.R;

import org.jetbrains.annotations.Nullable;

public class StatusBarHeightView extends LinearLayout {

    /**
     * Height in pixels from the framework dimen, or 0 below KitKat or when that resource is not
     * found.
     */
    private int statusBarHeight;
    private int type;//状态栏类型

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //获取状态栏的高度
    private void init(@Nullable AttributeSet attrs) {
        // Looks up the framework's status_bar_height dimen by name; an id of 0 leaves the field at
        // its default of 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                this.statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            this.statusBarHeight = 0;
        }

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // Reads the first attribute of the styleable, which is 0 when it is not set in XML.
            this.type = array.getInt(0, 0);
            array.recycle();
        }

        if (type == 1) {
            //单独给状态栏设置padding
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }


    //type为0时，高度固定为状态栏高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == 0) {
            // Height ignores heightMeasureSpec and the children; for example, a 72 px status bar
            // gives a 72 px view, while width follows the default size rule.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
