/*
 * A title bar view built from layout_title_bar3. It inflates that layout into itself, caches the
 * left, center and right parts, and reports taps on the left and right containers through
 * CommonTitleBarOnClickListener. Construction inflates first and then attaches the click handlers
 * to the found containers. After that, setters change the title text and color, the right label,
 * the background of the title row and which parts are shown.
 */
package com.welvono.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.welvono.R;
import com.welvono.until.DisplayUtil;

public class CommonTitleBar3 extends LinearLayout implements View.OnClickListener {

    private Context context;
    /**
     * Left and right taps go here. The field is null until a listener is set, and taps before that
     * produce no callback.
     */
    private CommonTitleBarOnClickListener commonTitleBarOnClickListener;
    private LinearLayout linLeft;
    private TextView tvLeft;
    private ImageView imgLeft;
    private TextView tvCenter;
    private RelativeLayout linRight;
    private TextView tvRight;
    private ImageView imgRight;
    private View viewTop;
    private RelativeLayout relTitle;

    public void setCommonTitleBarOnClickListener(CommonTitleBarOnClickListener commonTitleBarOnClickListener) {
        this.commonTitleBarOnClickListener = commonTitleBarOnClickListener;
    }

    public CommonTitleBar3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        // Depends on initView having assigned linLeft and linRight, so the order of these two
        // calls matters.
        setOnClickLinstener();
    }

    private void setOnClickLinstener() {
        linLeft.setOnClickListener(this);
        linRight.setOnClickListener(this);
    }

    private void initView() {
        // With this as root, the inflated views become children of the bar, and the returned view
        // is the bar itself that the lookups below search.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_title_bar3, this);
        linLeft = (LinearLayout) inflate.findViewById(R.id.lin_title_left);
        tvLeft = (TextView) inflate.findViewById(R.id.tv_title_left);
        imgLeft = (ImageView) inflate.findViewById(R.id.img_title_left);
        tvCenter = (TextView) inflate.findViewById(R.id.tv_title_center);
        linRight = (RelativeLayout) inflate.findViewById(R.id.lin_title_right);
        tvRight = (TextView) inflate.findViewById(R.id.tv_title_right);
        imgRight = (ImageView) inflate.findViewById(R.id.img_title_right);
        viewTop = inflate.findViewById(R.id.view_top);
        relTitle = (RelativeLayout) inflate.findViewById(R.id.rel_title);

    }

    public void setTitleColor(@ColorInt int color) {
        tvCenter.setTextColor(color);
    }

    /**
     * Overrides the View method, but the color goes onto the relTitle row instead of this
     * LinearLayout.
     */
    public void setBackgroundColor(@ColorInt int color) {
        relTitle.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        if (commonTitleBarOnClickListener != null) {
            int id = v.getId();
            // The two containers are the only views registered with this handler, and their ids
            // pick the callback. No other id triggers anything.
            if (id == R.id.lin_title_left) {
                commonTitleBarOnClickListener.onLeftClick();
            } else if (id == R.id.lin_title_right) {
                commonTitleBarOnClickListener.onRightClick();
            }
        }
    }

    public interface CommonTitleBarOnClickListener {
        void onLeftClick();

        void onRightClick();
    }


    /**
     * The int overload passes a string resource id to TextView.setText.
     */
    public void setTitleStr(int str) {
        tvCenter.setText(str);
    }

    public void setTitleStr(String str) {
        tvCenter.setText(str);
    }


    public void setRightStr(int str) {
        // Giving the right side text makes its container visible as well.
        linRight.setVisibility(VISIBLE);
        tvRight.setText(str);
    }

    public void setRightStrVisibile(boolean isVisible) {
        if (isVisible) {
            linRight.setVisibility(VISIBLE);
        } else {
            linRight.setVisibility(GONE);
        }
    }

    public void setLeftVisibile(boolean isVisible) {
        if (isVisible) {
            linLeft.setVisibility(VISIBLE);
        } else {
            linLeft.setVisibility(GONE);
        }
    }

    public void setRightImgVisibile(boolean isVisible) {
        if (isVisible) {
            imgRight.setVisibility(VISIBLE);
        } else {
            imgRight.setVisibility(GONE);
        }
    }

    public void setViewTopVisible(boolean isVisible) {
        if (isVisible) {
            viewTop.setVisibility(VISIBLE);
        } else {
            viewTop.setVisibility(GONE);
            // When the top view is hidden, relTitle gets a fixed height of 40 dp, which
            // DisplayUtil.dp2px converts to pixels. Writing the params back applies the change.
            ViewGroup.LayoutParams layoutParams = relTitle.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(context, 40.0F);
            relTitle.setLayoutParams(layoutParams);

        }
    }
}
