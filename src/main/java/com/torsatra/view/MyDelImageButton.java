/*
 * Builds an image slot in code: a cropped ImageView filling the frame, plus a small delete label
 * in the top-end corner. The label is visible only while the image view holds a drawable and the
 * slot is not show-only. A tap on the label only notifies imgDelOnClickListen; the image and
 * imgFile stay until the caller calls resetView. imgFile is kept alongside for callers and does
 * not affect what is shown.
 */
package com.torsatra.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.R;

import java.io.File;

/**
 * An image slot with a delete mark in its corner. The mark shows while the slot holds an image
 * (and the slot is not show-only); an empty slot shows the add placeholder.
 */
public class MyDelImageButton extends FrameLayout {

    private ImageView imgImg;
    private TextView tvDel;
    private File imgFile;
    private boolean justShow;
    private ImgDelOnClickListen imgDelOnClickListen;

    public MyDelImageButton(Context context) {
        this(context, null);
    }

    public MyDelImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Overriding setImageDrawable makes any image set through getImgImg, by a loader or by
        // resetView, update the delete label's visibility right away.
        imgImg = new ImageView(context) {
            @Override
            public void setImageDrawable(Drawable drawable) {
                super.setImageDrawable(drawable);
                updateDel();
            }
        };
        imgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background stays behind the image, so an empty slot shows the add placeholder.
        imgImg.setBackgroundResource(R.drawable.bg_add_img_corec);
        addView(imgImg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvDel = new TextView(context);
        tvDel.setText(R.string.delete_corec);
        tvDel.setTextSize(10);
        tvDel.setTextColor(0xFFFFFFFF);
        tvDel.setBackgroundColor(0x99000000);
        // Padding values are raw pixels, not dp.
        tvDel.setPadding(6, 2, 6, 2);
        tvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgDelOnClickListen != null) {
                    imgDelOnClickListen.imgDelOnClick();
                }
            }
        });
        // The label is added after the image, so it is drawn on top of it.
        addView(tvDel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        updateDel();
    }

    private void updateDel() {
        // updateDel can run from the image view before tvDel has been created in this constructor,
        // hence the null check.
        if (tvDel != null) {
            // Example: after setJustShow(0) the label stays hidden even with an image. With any
            // other value it shows once a drawable is set.
            tvDel.setVisibility(!justShow && imgImg.getDrawable() != null ? VISIBLE : GONE);
        }
    }

    /** The image view that loaders draw into. */
    public ImageView getImgImg() {
        return imgImg;
    }

    public void setImgFile(File file) {
        this.imgFile = file;
        // Calls updateDel, although the label depends only on justShow and the drawable, not on
        // the file.
        updateDel();
    }

    public File getImgFile() {
        return imgFile;
    }

    /** Back to an empty add slot. */
    public void resetView() {
        imgFile = null;
        setVisibility(VISIBLE);
        // Clearing the drawable goes through the override and hides the delete label.
        imgImg.setImageDrawable(null);
    }

    public void setViewVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** 0: the slot only shows its image (no delete mark). */
    public void setJustShow(int justShow) {
        // The int is inverted into the flag: 0 turns show-only on, and every other value turns it
        // off.
        this.justShow = justShow == 0;
        updateDel();
    }

    public void setImgDelOnClickListen(ImgDelOnClickListen imgDelOnClickListen) {
        this.imgDelOnClickListen = imgDelOnClickListen;
    }

    public interface ImgDelOnClickListen {
        void imgDelOnClick();
    }
}
