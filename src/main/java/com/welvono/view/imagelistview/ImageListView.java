/*
 * Image carousel. setData hands the url list to a fresh ImageViewPageAdapter on the ViewPager, and
 * this view serves as both the page listener and the adapter's tap listener. Page changes rewrite
 * the counter label from the stored urls list, and page taps are forwarded as positions to the
 * outer ViewOnClickListen.
 */
package com.welvono.view.imagelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welvono.R;

import java.util.List;

public class ImageListView extends RelativeLayout implements ViewPager.OnPageChangeListener, ImageViewPageAdapter.ItemViewOnClickListen{
  private Context context;
  private ViewPager vp;
  private ImageViewPageAdapter adapter;
  private TextView tvNum;
  private ViewOnClickListen viewOnClickListen;

  public void setViewOnClickListen(ViewOnClickListen viewOnClickListen){
    this.viewOnClickListen = viewOnClickListen;
  }

  /**
   * The same list given to the adapter; its size is the counter's denominator.
   */
  private List<String> urls ;

  /**
   * Each call builds a new adapter and keeps this page listener registered only once, so
   * onPageSelected runs once per page change.
   */
  public void setData(List<String> data){
    urls = data;
    initViewPage(data);
  }

  public interface ViewOnClickListen{
    void viewOnClick(int position);
  }

  public ImageListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initView();
  }

  private void initView() {
    LayoutInflater.from(context).inflate(R.layout.layout_img_list, this);
    vp = (ViewPager)findViewById(R.id.vp_imgs);
    tvNum = (TextView)findViewById(R.id.tv_img_num);
  }

  private void initViewPage(List<String> urls){
    adapter = new ImageViewPageAdapter(context, urls);
    adapter.setImageViewOnClickListen(this);
    vp.setAdapter(adapter);
    vp.removeOnPageChangeListener(this);
    vp.addOnPageChangeListener(this);
  }

  public void setTvNumStr(String numStr){
    tvNum.setText(numStr);
  }

  /**
   * GONE removes the label from layout, and later setText calls still update it while it stays
   * hidden.
   */
  public void setTvNumGone(){
    tvNum.setVisibility(GONE);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // One-based label: selecting index 2 of five urls shows 3/5.
    tvNum.setText( (position + 1) + "/" + urls.size());
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void itemViewOnClick(int position) {
    // Passes the adapter's zero-based page index straight through.
    viewOnClickListen.viewOnClick(position);
  }
}
