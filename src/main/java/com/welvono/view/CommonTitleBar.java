/*
 * A reusable title bar that inflates layout_title_bar into itself, keeps references to its left,
 * center and right parts, and passes taps on the left and right containers to a
 * CommonTitleBarOnClickListener. The constructor inflates the layout first and only then registers
 * the bar as click handler on the looked-up containers. Callers then use setters to change the
 * center text and color, the right text, the background of the title row and the visibility of
 * single parts.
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

public class CommonTitleBar extends LinearLayout implements View.OnClickListener {

    private Context context;
    /**
     * Receives left and right taps. It stays null until setCommonTitleBarOnClickListener is
     * called, and taps that arrive before then are dropped.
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

    public CommonTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        // Must run after initView, because linLeft and linRight are only assigned there.
        setOnClickLinstener();
    }

    private void setOnClickLinstener() {
        linLeft.setOnClickListener(this);
        linRight.setOnClickListener(this);
    }

    private void initView() {
        // Passing this as root attaches the inflated layout to the bar itself, so the returned
        // view is the bar and the lookups below search its new children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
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
     * Overrides View.setBackgroundColor but paints only the relTitle row, not this LinearLayout.
     */
    public void setBackgroundColor(@ColorInt int color) {
        relTitle.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        if (commonTitleBarOnClickListener != null) {
            int id = v.getId();
            // Both containers share this object as listener, so the view id tells which side was
            // tapped. Any other id gets no callback.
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
     * TextView.setText treats this int as a string resource id, not as a number to show.
     */
    public void setTitleStr(int str) {
        tvCenter.setText(str);
    }

    public void setTitleStr(String str) {
        tvCenter.setText(str);
    }


    public void setRightStr(int str) {
        // Setting the right text also shows the right container, so no separate
        // setRightStrVisibile(true) call is needed.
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
            // Hiding the top view also fixes relTitle at 40 dp, which DisplayUtil.dp2px turns into
            // pixels. The params are set back so that the new height takes effect.
            ViewGroup.LayoutParams layoutParams = relTitle.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(context, 40.0F);
            relTitle.setLayoutParams(layoutParams);

        }
    }
}
