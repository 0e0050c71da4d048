/*
 * Inflates a three-text row layout into this LinearLayout and exposes setters for a category label
 * and a left and a right value. Both constructors store the context and inflate at once, so the
 * setters can be called right after construction.
 */
package com.welvono.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welvono.R;

/**
 * @Desc 配置比较条目 item 【户型配比】
 */
public class ConfigureContrastView extends LinearLayout {

    private Context context;
    private TextView tvCategoryName, tvLeft, tvRight;
    public ConfigureContrastView(Context context) {
        super( context );
        this.context = context;
        initView();
    }

    public ConfigureContrastView(Context context, @Nullable AttributeSet attrs) {
        super( context, attrs );
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's views as children of this view, which is
        // why the findViewById calls below find them directly.
        LayoutInflater.from( context ).inflate( R.layout.layout_configure_contrast,this );
        tvCategoryName = (TextView) findViewById( R.id.tv_category_name );
        tvLeft = (TextView) findViewById( R.id.tv_left );
        tvRight = (TextView) findViewById( R.id.tv_right );
    }
    public void setTvCategoryNameStr(String str) {
        tvCategoryName.setText(str);
    }
    public void setTvLeftStr(String str) {
        tvLeft.setText(str);
    }
    public void setTvRightStr(String str) {
        tvRight.setText(str);
    }
}
