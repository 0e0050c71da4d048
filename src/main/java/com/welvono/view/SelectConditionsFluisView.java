/*
 * A popup that lets the user pick several integer conditions from chips in a FluidLayout and
 * reports them as a sorted comma-separated string. setFluidLayoutData builds one TextView per
 * condition, with index 0 acting as an all chip, and seeds the selection string strPosition. Chip
 * clicks then toggle values in that string and restyle the chips, and confirm normalizes the
 * string and passes it to the abstract onClickConfirm. The context must be an Activity, because
 * showing and dismissing change that Activity's window alpha. setFluidLayoutData must run before
 * any chip click, because the click handling and selectAll read textViews.
 */
package com.welvono.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvono.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SelectConditionsFluisView extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View view;

    private TextView tvTitle;

    private LinearLayout linSection;
    private EditText etFrom;
    private EditText etTo;

    private FluidLayout fluidLayout;
    /**
     * Selected condition values joined by commas; after any single-chip click it holds a leading
     * and a trailing comma, such as ",2,5,", so each value can be matched as ",v,".
     */
    private String strPosition = "";
    private Button btNoCondition;
    private Button btConfirm;
    private List<String> conditions = new ArrayList<>();

    /**
     * Chips in the same order as conditions, so a chip's tag is its index in both lists.
     */
    private List<TextView> textViews;


    public SelectConditionsFluisView(@NonNull Context context) {
        this.context = context;
        initView();
        initOnClickListener();
    }

    public void setTitle(int rId) {
        tvTitle.setText(rId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    private void initOnClickListener() {
        btNoCondition.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
    }

    private void initView() {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_select_conditions_fluid, null);
        tvTitle = view.findViewById(R.id.tv_title);
        linSection = view.findViewById(R.id.lin_section);
        etFrom = view.findViewById(R.id.et_from);
        etTo = view.findViewById(R.id.et_to);
        fluidLayout = view.findViewById(R.id.fluid_conditions);
        btNoCondition = view.findViewById(R.id.bt_no_condition);
        btConfirm = view.findViewById(R.id.bt_confirm);
        tvTitle = view.findViewById(R.id.tv_title);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setContentView(view);
    }


    @Override
    public void onClick(View v) {
        int position;
        if (v.getId() == R.id.bt_confirm) {
            // Confirm parses each piece as an integer, sorts, and rejoins without zeros. Empty
            // pieces stay 0 and are dropped, so ",5,2," gives "2,5". Values must
            // parse as int. The array has one slot per piece of the split.
            String[] strs = strPosition.split(",");
            int[] ins = new int[strs.length];
            for (int i = 0; i < strs.length; i++) {
                if (!strs[i].isEmpty()) {
                    ins[i] = Integer.parseInt(strs[i]);
                }
            }
            Arrays.sort(ins);
            strPosition = "";
            for (int i = 0; i < ins.length; i++) {
                if (ins[i] != 0) {
                    if (i == ins.length - 1) {
                        strPosition += ins[i];
                    } else {
                        strPosition += ins[i] + ",";
                    }
                }
            }
            onClickConfirm(strPosition);
            this.dismiss();
        } else if (v.getId() == R.id.bt_no_condition) {
            this.dismiss();
        } else {
            // Chip tags hold their index from setFluidLayoutData; index 0 is the all chip.
            position = (int) v.getTag();
            if (position == 0) {
                // split drops trailing empty pieces but keeps a leading one, so a string with a
                // leading comma has the selected count plus one pieces. When that equals the chip
                // count, everything is selected and this click clears all.
                if (textViews.size() == strPosition.split(",").length) {
                    strPosition = "";
                    for (TextView t :
                            textViews) {
                        t.setBackgroundResource(R.drawable.text_bg);
                        t.setTextColor(context.getResources().getColor(R.color.color_333333));
                        // setBackgroundResource can replace the padding with the drawable's own,
                        // so the padding is set again after each background change.
                        t.setPadding(50, 5, 50, 5);
                    }
                } else {
                    // Selects every condition from index 1 on. With conditions x,1,2,3 this builds
                    // ",1,2,3,", which splits into four pieces and so matches the four chips on
                    // the next click of the all chip.
                    strPosition = ",";
                    for (int i = 1; i < conditions.size(); i++) {
                        strPosition += conditions.get(i) + ",";
                    }
                    for (TextView t :
                            textViews) {
                        t.setBackgroundResource(R.drawable.text_bg_green);
                        t.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        t.setPadding(50, 5, 50, 5);
                    }

                }

                selectAll();
                return;
            }
            // Wrapping the string in commas lets one contains or replace match whole values only,
            // so value 1 never matches inside 12.
            strPosition = strPosition.startsWith(",") ? strPosition : "," + strPosition;
            strPosition = strPosition.endsWith(",") ? strPosition : strPosition + ",";
            if (strPosition.contains("," + conditions.get(position) + ",")) {
                // Removing ",v," leaves one comma in its place, so removing 2 from ",2,5," gives
                // ",5,".
                strPosition = strPosition.replace("," + conditions.get(position) + ",", ",");
                v.setBackgroundResource(R.drawable.text_bg);
                ((TextView) v).setTextColor(context.getResources().getColor(R.color.color_333333));
            } else {
                // Appends the newly chosen value, so a click on 2 turns ",5," into ",5,2,";
                // confirm sorts it later.
                strPosition += conditions.get(position) + ",";
                v.setBackgroundResource(R.drawable.text_bg_green);
                ((TextView) v).setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
            v.setPadding(50, 5, 50, 5);
            // Re-checks the all chip after each toggle, so selecting the last unselected value
            // lights it and deselecting any value clears it.
            selectAll();
        }
    }

    public void setTitleStriing(int rId) {
        // Unlike setTitle, this also makes the title visible.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(rId);
    }

    public void showLinFromTo(boolean show) {
        if (show) {
            linSection.setVisibility(View.VISIBLE);
        } else linSection.setVisibility(View.GONE);
    }

    public void showView(boolean show, int rId) {
        if (show) {
            // Shows the popup below the view with the given id in the Activity, without the
            // dimming that showPop applies.
            this.showAsDropDown(((Activity) context).findViewById(rId));
        } else this.dismiss();
    }

    public void showPop(View rootView) {
        // Anchors the popup at the bottom of the root view and plays the pop_show animation; the
        // window stays at half opacity until dismiss restores it.
        this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_show));
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }


    /**
     * Receives the sorted selection without leading or trailing commas, or an empty string when
     * nothing is selected.
     */
    public abstract void onClickConfirm(String strPositions);

    //设置数据
    public void setFluidLayoutData(List<String> conditions, String strPosition, String title1, String title) {
        // The list is kept by reference, and later clicks read values from it by chip index.
        this.conditions = conditions;
        FluidLayout.LayoutParams params1 = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(5, 12, 5, 12);
        this.strPosition = strPosition == null ? "" : strPosition;
        // Wrapped in commas so each condition is matched as a whole value, so "1,3" highlights 1
        // and 3 but not 13.
        String strPositions = "," + this.strPosition + ",";
        textViews = new ArrayList<>();
        for (int i = 0; i < conditions.size(); i++) {
            TextView o = new TextView(context);
            o.setTextColor(Color.parseColor("#333333"));
            o.setBackgroundResource(R.drawable.text_bg);
            if (strPositions.contains("," + conditions.get(i) + ",")) {
                o.setBackgroundResource(R.drawable.text_bg_green);
                o.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
            o.setHeight(100);
            o.setPadding(50, 5, 50, 5);
            o.setGravity(Gravity.CENTER);
            // Index 1, and any higher index when title is "0", get title1 as the label suffix;
            // other indexes above 1 add "s". title must not be null.
            if (i == 1) {
                o.setText(conditions.get(i) + " " + title1);
            } else if (i > 1) {
                if (title.equals("0")) {
                    o.setText(conditions.get(i) + " " + title1);
                } else
                    o.setText(conditions.get(i) + " " + title1 + "s");
            } else if (i == 0) o.setText(context.getString(R.string.all));
            o.setOnClickListener(this);
            o.setTag(i);
            fluidLayout.addView(o, params1);
            textViews.add(o);
        }
        // The incoming string has no leading comma, so its piece count equals the selected count.
        // For example, "1,2,3" with four chips gives 3 + 1 = 4 and lights the all chip.
        if (!this.strPosition.isEmpty() && textViews.size() == this.strPosition.split(",").length + 1) {
            textViews.get(0).setBackgroundResource(R.drawable.text_bg_green);
            textViews.get(0).setTextColor(context.getResources().getColor(R.color.colorWhite));
            textViews.get(0).setHeight(100);
            textViews.get(0).setPadding(50, 5, 50, 5);
        }

    }

    private void selectAll() {
        // Same counting rule as the all-chip click: the counts match only when the string carries
        // its leading comma and every value from index 1 on is present.
        if (textViews.size() != strPosition.split(",").length) {
            textViews.get(0).setBackgroundResource(R.drawable.text_bg);
            textViews.get(0).setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            textViews.get(0).setBackgroundResource(R.drawable.text_bg_green);
            textViews.get(0).setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        textViews.get(0).setPadding(50, 5, 50, 5);
    }
}
