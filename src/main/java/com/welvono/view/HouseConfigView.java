/*
 * An icon-and-label item that inflates its own layout and lets callers set the image, tint it, and
 * set or read the text. The public fields id_2 and isSelect are never read by this class, so
 * callers store and check them directly.
 */
package com.welvono.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welvono.R;

/**
 * @Desc 装修配置
 */
public class HouseConfigView extends LinearLayout {
    private Context context;
    private TextView tv;
    private ImageView img;

    public int id_2;
    public boolean isSelect;

    public HouseConfigView(Context context) {
        super( context );
        this.context = context;
        initxView();
    }

    public HouseConfigView(Context context, @Nullable AttributeSet attrs) {
        super( context, attrs );
        this.context = context;
        initxView();
    }

    private void initxView() {
        LayoutInflater.from( context ).inflate( R.layout.layout_house_config, this );
        img = (ImageView) findViewById( R.id.img );
        tv = (TextView) findViewById( R.id.tv );
    }

    public void setImageView(int resId) {
        img.setImageResource( resId );
    }
    /**
     * Takes a color resource id, not a color value; it is resolved through the context's resources
     * and applied as a color filter over the image.
     */
    public void setImgColor(int id){
        img.setColorFilter( context.getResources().getColor(id) );
    }

    public void setTvStr(String str) {
        tv.setText( str );
    }

    /**
     * The int goes to TextView.setText(int), which treats it as a string resource id.
     */
    public void setTvStr(int id) {
        tv.setText( id );
    }

    public void refresh(Integer uId) {

    }

    /**
     * Returns the current text as a String, whether it was set from a literal or from a resource.
     */
    public String getTvStr() {
        return tv.getText().toString();
    }
}
