/*
 * PagerAdapter that shows one ImageView per url, loaded through ImageLoaderUtil with center-crop
 * scaling. Each page view is its own key object, so isViewFromObject is an identity check and
 * destroyItem simply removes that view from the container.
 */
package com.welvono.view.imagelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.welvono.R;
import com.welvono.until.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片分页适配器，点击事件通过 ItemViewOnClickListen 向外传递
 */
public class ImageViewPageAdapter extends PagerAdapter {
  private   Context context;
  private List<View> views;
  private List<String> urls;
  private ItemViewOnClickListen itemViewOnClickListen;

  public void setImageViewOnClickListen(ItemViewOnClickListen itemViewOnClickListen){
    this.itemViewOnClickListen = itemViewOnClickListen;
  }

  public ImageViewPageAdapter(Context context, List<String> urls) {
    super();
    this.urls = urls;
    this.context=context;
    views =  new ArrayList<>();
    // The page count is fixed here as the list size at construction, so later changes to urls do
    // not change getCount.
    for (String url:urls){
      views.add(LayoutInflater.from(context).inflate(R.layout.layout_img_page, null));
    }
  }

  @Override
  public int getCount() {
    if(views!=null){
      return views.size();
    }
    return 0;
  }


  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    return view==(View)o;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    ImageView view = new ImageView(context);
    String url = urls.get(position);
    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    ImageLoaderUtil.load(context, url, view);
    container.addView(view,0);
    // position is final, so each click listener reports the page it was built for.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        itemViewOnClickListen.itemViewOnClick(position);
      }
    });
    return view;
  }

  /**
   * Package-private, so only classes in this package, such as ImageListView, can implement it.
   */
  interface ItemViewOnClickListen{
    void itemViewOnClick(int position);
  }
}
