/*
 * Shows a list of condition strings as tappable tiles inside a FluidLayout, with at most one
 * selected at a time. setListDataEntityList builds one TextView per string, tags it with its index
 * and adds it to both the layout and textViews. onClick either clears the current choice or moves
 * the highlight to the tapped tile and tells the OnItemClickListener.
 */
package com.welvono.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvono.R;
import com.welvono.help.ListDataEntity;

import java.util.ArrayList;
import java.util.List;

public class ConditionFluisView extends LinearLayout implements View.OnClickListener{
    private FluidLayout fluidLayout;
    private FluidLayout.LayoutParams params;
    List<TextView> textViews;
    private Context context;
    /**
     * Index of the selected tile, or -1 when none is selected. Tile indices start at 0, so -1
     * never clashes with a real tile.
     */
    private int curTag=-1;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ConditionFluisView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        initView();
    }


    /**
     * 设置条件搜索条数据源
     */
    public void setListDataEntityList(String[] conditons) {
        List<ListDataEntity> listDataEntityList = new ArrayList<ListDataEntity>();
        for (String str:conditons){
            ListDataEntity listDataEntity = new ListDataEntity();
            listDataEntity.name = str;
            listDataEntityList.add(listDataEntity);
        }
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        // Each call appends new tiles after any that were added before.
        for (int i = 0; i < listDataEntityList.size(); i++) {
            TextView textView = new TextView(context);
            textView.setTextColor(Color.parseColor("#123456"));
            textView.setBackgroundResource(R.drawable.text_bg);
            textView.setHeight(100);
            // Half the screen width in pixels minus 28. A 1080-pixel screen gives 512, plus 24 of
            // side margins from params, for 536 per tile.
            textView.setWidth(width/2-28);
            textView.setGravity(Gravity.CENTER);
            textView.setText(listDataEntityList.get(i).name);
            textView.setOnClickListener(this);
            // The index is stored as both id and tag. onClick reads the tag back as an Integer,
            // and a listener can use either to know which condition was tapped.
            textView.setId(i);
            textView.setTag(i);
            // Every tile shares this one params instance with its 12-pixel margins.
            fluidLayout.addView(textView, params);
            textViews.add(textView);
        }
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_condition_fluis, this);
        fluidLayout = (FluidLayout) inflate.findViewById(R.id.fluid_layout);
        params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(12,12,12,12);
        // setListDataEntityList needs all of these, which is why the constructor calls this method
        // first.
        textViews = new ArrayList<>();

    }

    @Override
    public void onClick(View v) {
        // Tapping the selected tile again clears the selection and restores its normal background,
        // without notifying the listener.
        if (curTag==(int)v.getTag()){
            curTag = -1;
            ((TextView)v).setBackgroundResource(R.drawable.text_bg);
        }else {
            // Resetting every tile first keeps at most one highlighted, since only the tapped tile
            // gets tv_index_bg afterwards.
            resetView();
            ((TextView)v).setBackgroundResource(R.drawable.tv_index_bg);
            curTag = (int)v.getTag();
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(v);
            }
        }

    }

    public interface OnItemClickListener{
        void onItemClick(View v);
    }

    public void resetView() {
        for (TextView textView:textViews){
            textView.setBackgroundResource(R.drawable.text_bg);
        }
    }
}
