/*
 * Two-level picker shown as a full-width popup. The left ListView lists the map's keys, and the
 * right one lists the values of the selected key. Both lists keep a single selection through each
 * entity's isSelect flag, and city holds the last tapped name at either level. Subclasses get
 * onChildItemClick for taps and popDismiss for every dismissal, while isShow mirrors whether the
 * popup is showing.
 */
package com.welvono.view.selectorview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.welvono.R;
import com.welvono.help.ListDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class SelectView extends PopupWindow {
  private ListView lvLeft;
  private ListView lvRight;
  private List<ListDataEntity> listLeft;
  private List<ListDataEntity> listRight;
  private SelectorAdapter adpLeft;
  private SelectorAdapter adpRight;
  private String city;
  private View view;
  private Map<String, List<String>> viewMap;
  private Context context;
  public boolean isShow = false;

  private void initAdapter() {
    listLeft = new ArrayList<>();
    listRight = new ArrayList<>();
    // 左侧
    for (String s : viewMap.keySet()) {
      ListDataEntity entity = new ListDataEntity(s);
      // The first key visited gets the default selection, so which group that is depends on the
      // map's iteration order.
      if (listLeft.size() == 0) {
        // 默认选中
        entity.isSelect = true;
        city = entity.name;
      }
      listLeft.add(entity);
    }

    // 右侧
    for (String s : viewMap.get(listLeft.get(0).name)) {
      ListDataEntity entity = new ListDataEntity(s);
      listRight.add(entity);
    }

    adpLeft = new SelectorAdapter(context, listLeft, true);
    adpRight = new SelectorAdapter(context, listRight, false);
    lvRight.setAdapter(adpRight);
    lvLeft.setAdapter(adpLeft);
    // Runs on every dismissal, including outside touches, so popDismiss is where subclasses hear
    // about closing.
    setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss() {
        isShow = false;
        popDismiss();
      }
    });
  }

  private void initItemOnClickListener() {
    lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 设置单选
        for (ListDataEntity entity : listRight) {
          entity.isSelect = false;
        }
        // A right tap commits the choice: city becomes the child name, the callback gets
        // isNeedFresh true and the popup closes.
        listRight.get(position).isSelect = true;
        city = listRight.get(position).name;
        adpRight.notifyDataSetChanged();
        onChildItemClick(position, city, true);
        isShow = false;
        dismiss();
      }
    });

    lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 设置单选
        for (ListDataEntity entity : listLeft) {
          entity.isSelect = false;
        }

        listLeft.get(position).isSelect = true;

        city = listLeft.get(position).name;
        // Cleared and refilled in place rather than replaced, keeping the same list object that
        // was passed to adpRight; the new entities start with no child selected.
        listRight.clear();

        // 更新右侧数据源
        for (String s : viewMap.get(listLeft.get(position).name)) {
          ListDataEntity entity = new ListDataEntity(s);
          listRight.add(entity);
        }
        adpLeft.notifyDataSetChanged();
        adpRight.notifyDataSetInvalidated();
        // A left tap only switches groups: city becomes the group name, isNeedFresh is false and
        // the popup stays open.
        onChildItemClick(position, city, false);
      }
    });
  }

  private void initView() {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    view = inflater.inflate(R.layout.layout_selector_view, null);
    lvRight = view.findViewById(R.id.lv_right);
    lvLeft = view.findViewById(R.id.lv_left);
    // 去除ListView的分割线
    lvLeft.setDividerHeight(0);
    lvRight.setDividerHeight(0);

    LinearLayout lin = (LinearLayout) view.findViewById(R.id.lin);
    lin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        isShow = false;
        dismiss();
      }
    });

    //设置弹出窗体的宽高
    this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
    this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);

    //点击外部区域可关闭弹出窗体
    this.setOutsideTouchable(true);
    this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    this.setBackgroundDrawable(new BitmapDrawable());
    this.setContentView(view);

  }

  public SelectView(Context context, Map<String, List<String>> viewMap) {
    this.context = context;
    this.viewMap = viewMap;

    // Order matters: initAdapter sets adapters on the list views found by initView, and the click
    // listeners read the lists built by initAdapter.
    initView();
    initAdapter();
    initItemOnClickListener();
  }

  public void showView(boolean isShow, View parent) {
    this.isShow = isShow;
    if (isShow) {
      showAsDropDown(parent);
    } else {
      dismiss();
    }
  }

  @Override
  public void showAsDropDown(View anchor) {
    if (Build.VERSION.SDK_INT >= 24) {
      Rect visibleFrame = new Rect();
      anchor.getGlobalVisibleRect(visibleFrame);
      // On API 24 and above, the height is trimmed to the screen space below the anchor, e.g. a
      // 1920 px screen with an anchor bottom of 400 gives 1520; older versions keep MATCH_PARENT
      // from initView.
      int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
      setHeight(height);
    }
    super.showAsDropDown(anchor);
  }

  public abstract void onChildItemClick(int pos, String city, boolean isNeedFresh);

  public abstract void popDismiss();
}
