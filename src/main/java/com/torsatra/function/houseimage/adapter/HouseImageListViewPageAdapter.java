/*
 * Shows the images as swipeable, zoomable pages in a ViewPager. Each time the pager asks for a
 * page, a new PhotoView is built, loaded with that entry's url and added to the container. The
 * pager uses that view as the page key, and destroyItem removes it again. The list is stored, not
 * copied, so the page count follows its current size.
 */
package com.torsatra.function.houseimage.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.torsatra.function.houseimage.entity.ImageSelectEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

public class HouseImageListViewPageAdapter extends PagerAdapter {
    private List<ImageSelectEntity> imageSelectEntities;

    public HouseImageListViewPageAdapter(List<ImageSelectEntity> imageSelectEntities) {
        this.imageSelectEntities = imageSelectEntities;
    }

    @Override
    public int getCount() {
        return imageSelectEntities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches a view only when both are the same object, because instantiateItem
        // returns the view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        // No view is recycled: each call creates a new PhotoView, and destroyItem simply detaches
        // it.
        PhotoView photoView = new PhotoView(container.getContext());
        ImageLoaderUtil.load(container.getContext(), imageSelectEntities.get(position).url, photoView, false);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
