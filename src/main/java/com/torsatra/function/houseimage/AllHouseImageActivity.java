package com.torsatra.function.houseimage;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.function.houseimage.entity.ImageSelectEntity;
import com.welvono.until.DisplayUtil;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.CommonTitleBar;
import com.welvono.view.FluidLayout;

import java.util.ArrayList;

/**
 * Full-screen grid of every house image. Tapping a thumbnail finishes with RESULT_FIRST_USER plus
 * that image's index as the result code, so it is told apart from RESULT_OK and RESULT_CANCELED.
 */
public class AllHouseImageActivity extends BaseActivity implements CommonTitleBar.CommonTitleBarOnClickListener {

    @BindView(R.id.fluid_layout_facade)
    FluidLayout fluidLayoutFacade;
    private ArrayList<ImageSelectEntity> imageSelectEntities;

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.activity_all_house_img, relContent, false);
        relContent.addView(contentView);
        // Binding runs after the inflated layout is added to relContent, because fluidLayoutFacade
        // lives in that layout.
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.all_imgs);
        // The list must be read before initFluidLayout iterates over it.
        getIntentData();
        initFluidLayout();
        initTitle();
    }

    private void initTitle() {
        titleBar.setCommonTitleBarOnClickListener(this);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // RESULT_OK is below RESULT_FIRST_USER, which the caller treats as no image chosen.
        setResult(RESULT_OK);
    }

    private void initFluidLayout() {
        final FluidLayout.LayoutParams p = new FluidLayout.LayoutParams(
                FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        p.setMargins(12, 12, 12, 12);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        int screenWidthPixels = metrics.widthPixels;

        // Three thumbnails per row; a tap returns RESULT_FIRST_USER plus the image index as the
        // result code
        for (int i = 0; i < imageSelectEntities.size(); i++) {
            ImageView imageView = new ImageView(this);
            // The tag holds the list index that the click handler returns in the result code.
            imageView.setTag(i);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderUtil.setImageWithCache(imageSelectEntities.get(i).url, imageView);
            p.height = DisplayUtil.dp2px(this, 120);
            // Three per row. For example, a 1080 px screen gives 360 - 24 = 336 px, which leaves
            // room for the 12 px margin on each side.
            p.width = (screenWidthPixels / 3) - 24;
            fluidLayoutFacade.addView(imageView, p);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_FIRST_USER + (int) v.getTag());
                    finish();
                }
            });
        }
    }

    private void getIntentData() {
        // The caller must supply this list under "imgList", because initFluidLayout reads its size
        // directly.
        imageSelectEntities = getIntent().getParcelableArrayListExtra("imgList");
     }

    @Override
    public void loadDataToView(Object o) {

    }
}
