/*
 * Lets the user pick, for each of seven weekdays, which of twelve hourly viewing slots (9:00 to
 * 20:00) a house accepts, then submits the choice. onCreate builds appointmentTimeMap, which holds
 * a list of 12 slot entries per day keyed 1 (Mon) to 7 (Sun). It also rotates the seven tab labels
 * so the first tab is today, then requests the house's saved slots and marks the matching entries
 * as selected. Tapping a tab changes curWeek and hands that day's list to selectVisitTimeView,
 * while the select-all control sets isSelect on all 84 entries at once. The submit button turns
 * the map into a "Day h:00,h:00;" string and sends it with the house id and token, closing the
 * screen on success.
 */
package com.torsatra.function.appointment.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.appointment.AppointmentService;
import com.torsatra.function.appointment.model.EditVisitEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.PromptDialog;
import com.welvono.view.SelectVisitTimeView;
import com.welvono.view.entity.SelectVisitTimeViewEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/***
 * @description 修改预约看房时间
 */
public class EditVisitActivity extends BaseActivity implements SelectVisitTimeView.OnSelectVisitTimeViewClickListener, View.OnClickListener {

    @BindView(R.id.bt_shadow)
    Button btShadow;//阴影背景
    @BindView(R.id.tv_cur_data)
    TextView tvCurData;//当前日期
    @BindView(R.id.select_visit_time_view)
    SelectVisitTimeView selectVisitTimeView;//选择时间
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;//全选
    @BindView(R.id.lin_select_all)
    LinearLayout linSelectAll;//全选
    @BindView(R.id.bt_change_time)
    Button btChangeTime;//修改时间
    /**
     * Read by getIntentData from the launch URI's query or from the intent extra; sent in both the
     * load request and the update request.
     */
    private String houseId;//id

    //当前星期
    private int curWeek = 7;
    //当前星期的所有看房时间日期   Mon  List
    private Map<Integer, List<SelectVisitTimeViewEntity>> appointmentTimeMap = new HashMap<>();
    /**
     * Tabs in layout order. After setWeekTitle their labels start at today, so tab i shows the day
     * whose key getCurWeek(i) returns.
     */
    @BindViews({R.id.tv_week_1, R.id.tv_week_2, R.id.tv_week_3, R.id.tv_week_4, R.id.tv_week_5, R.id.tv_week_6, R.id.tv_week_7})
    List<TextView> weekViews;
    //开始日期
    private int startWeek = 7;
    /**
     * Index 0 is Sunday and index i (1 to 6) is the day whose map key is i, so getNewWeekList can
     * rotate by the key itself.
     */
    private String[] weekList = new String[]{"Sun", "Mon", "Tue", "Wed", "Thur", "Fri", "Sat"};
    /**
     * Parallel to weekList: weekIndex[i] is the appointmentTimeMap key of weekList[i], with
     * Sunday's key 7 at index 0.
     */
    private Integer[] weekIndex = new Integer[]{7, 1, 2, 3, 4, 5, 6};

    //是否全选
    private boolean isSelectAll;
    /**
     * Sent as "1" when true and "0" when false in the update request.
     */
    private boolean isServiceCallMe; //下次有任何疑问大管家会致电给我

    /**
     * 获取传入的房源id
     */
    private void getIntentData() {
        // A URI query parameter takes precedence: when the activity is opened with a URI that
        // lacks houseId, houseId becomes null and the extra is not consulted.
        Uri data = getIntent().getData();
        if (null != data) {
            data.toString();
            houseId = data.getQueryParameter("houseId");
        } else {
            houseId = getIntent().getStringExtra("houseId");
        }
    }

    private void setOnClick() {
        for (TextView textView : weekViews) {
            textView.setOnClickListener(this);
        }
        linSelectAll.setOnClickListener(this);
        btChangeTime.setOnClickListener(this);
    }


    /**
     * Fetches the house's saved slots and marks them in appointmentTimeMap. The map must already
     * hold its 7 lists, which initSelectVisitTimeView fills before onCreate calls this.
     */
    private void initData() {
        RetrofitHelper.getInstance().getService(AppointmentService.class).getHouseSettingTime(MySelfInfo.get().getToken(), houseId)
                .enqueue(new BaseCallBack<BaseCallModel<List<EditVisitEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<EditVisitEntity>>> response) {
                        response.body().dataSet.toString();
                        // Counts response days that have all 12 slots; exactly 7 such days turn
                        // the select-all state on below.
                        int isAll = 0;
                        for (EditVisitEntity item : response.body().dataSet) {
                            // Days with a null or empty slot list are skipped, so they neither
                            // count toward isAll nor mark anything.
                            if (item.time == null || item.time.size() == 0) {
                                continue;
                            }
                            if (item.time.size() == 12) {
                                isAll++;
                            }
                            // Maps the server's day names to map keys, Mon=1 through Sun=7. Any
                            // other name leaves the map unchanged, though a full list under it has
                            // already been counted in isAll.
                            switch (item.week) {
                                case "Sun":
                                    setDaySelect(item, 7);
                                    break;
                                case "Mon":
                                    setDaySelect(item, 1);
                                    break;
                                case "Tue":
                                    setDaySelect(item, 2);
                                    break;
                                case "Wed":
                                    setDaySelect(item, 3);
                                    break;
                                case "Thur":
                                    setDaySelect(item, 4);
                                    break;
                                case "Fri":
                                    setDaySelect(item, 5);
                                    break;
                                case "Sat":
                                    setDaySelect(item, 6);
                                    break;
                            }

                        }
                        // Only the shown day's entries get isOwenrTime set here; the tab handlers
                        // set it for another day when that day is shown.
                        for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(curWeek)) {
                            item.isOwenrTime = true;
                        }

                        selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                        if (isAll == 7) {
                            imgSelectAll.setImageResource(R.mipmap.icon_selected);
                            isSelectAll = true;
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * The parameter curWeek is the day's map key and shadows the field. Each string in item.time
     * may hold several comma-separated times, and an entry is selected when its time equals one of
     * them exactly. So "9:00" matches, while "09:00" or a time outside 9:00–20:00 selects nothing.
     * Entries are only set here, never cleared.
     */
    private void setDaySelect(EditVisitEntity item, int curWeek) {
        for (String selestTime : item.time) {
            String[] times = selestTime.split(",");
            for (SelectVisitTimeViewEntity selectVisitTimeViewEntity : appointmentTimeMap.get(curWeek)) {
                for (String s : times) {
                    if (s.equals(selectVisitTimeViewEntity.time)) {
                        selectVisitTimeViewEntity.isSelect = true;
                    }
                }
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout goes into relContent before ButterKnife.bind, because the binding looks views
        // up from the window's decor view and every lookup is required.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_edit_visit, relContent, false);
        relContent.addView(contentView);
        ButterKnife.bind(this);
        // Must run before initData, since the response handler reads the map lists this fills.
        initSelectVisitTimeView();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = dateFormat.format(new Date());
        tvCurData.setText(format);

        // houseId has to be read before initData puts it into the request.
        getIntentData();
        setOnClick();
        initData();
        titleBar.setTitleStr(R.string.edit_visit);
    }


    /**
     * Fills each key 1 to 7 with 12 fresh entries timed "9:00" to "20:00" (9 + j for j = 0 to 11),
     * so days never share entry objects.
     */
    private void initSelectVisitTimeView() {
        for (int i = 1; i < 8; i++) {
            List<SelectVisitTimeViewEntity> list = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                SelectVisitTimeViewEntity entity = new SelectVisitTimeViewEntity();
                entity.time = (9 + j) + ":00";
                list.add(entity);
            }
            appointmentTimeMap.put(i, list);
        }
        selectVisitTimeView.setMultiple(true);
        Calendar instance = Calendar.getInstance();
        int week = instance.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 and Saturday as 7; this converts to the map's keys, e.g.
        // Monday 2 → 1 and Sunday 1 → 7.
        curWeek = week == 1 ? 7 : week - 1;
        // startWeek stays fixed as today's key and sets the tab order used by getCurWeek and by
        // the select-all tab index.
        startWeek = curWeek;
        setWeekTitle(curWeek);
        selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
        selectVisitTimeView.setOnSelectVisitTimeViewClickListener(this);
    }

    /**
     * Writes the rotated labels to the tabs in order; if getNewWeekList returns an empty array, no
     * label changes.
     */
    private void setWeekTitle(int current) {
        String[] setWeeks = getNewWeekList(current);
        Iterator<TextView> iterator = weekViews.iterator();
        for (String setWeek : setWeeks) {
            iterator.next().setText(setWeek);
        }
    }

    /**
     * Rotates weekList so it starts at the day with key current. For current = 3 (Wednesday) the
     * result is Wed, Thur, Fri, Sat, Sun, Mon, Tue. For 7 (Sunday) the array is returned as is,
     * since it already starts at Sun.
     */
    private String[] getNewWeekList(int current) {
        try {
            if (current == 7) {
                return weekList;
            }
            List<String> list = new ArrayList<>(Arrays.asList(weekList));
            List<String> list1 = new ArrayList<>(list.subList(current, list.size()));
            list1.addAll(list.subList(0, current));
            return list1.toArray(new String[]{});
        } catch (Exception e) {
            return new String[0];
        }
    }

    @Override
    public void loadDataToView(Object object) {

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }


    /**
     * Called by selectVisitTimeView on a slot click; re-derives the select-all flag and icon from
     * all entries of every day.
     */
    @Override
    public void onSelectVisitTimeViewClick(SelectVisitTimeViewEntity selectVisitTimeViewEntity) {
        checkSelectAll();
    }

    /**
     * Turns a tab position into a map key by rotating weekIndex to start at startWeek. With
     * startWeek = 3 the order is 3,4,5,6,7,1,2, so tab 0 → 3 (Wednesday) and tab 5 → 1 (Monday).
     * With startWeek = 7 the order is 7,1,2,3,4,5,6.
     */
    private int getCurWeek(int week) {
        List<Integer> list = new ArrayList<>(Arrays.asList(weekIndex));
        List<Integer> list1 = list.subList(startWeek, list.size());
        list1.addAll(list.subList(0, startWeek));
        return list1.get(week);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab case clears all tab colours, highlights the tapped tab, switches curWeek to
            // its day and shows that day's list. resetWeekView also sets isSelectAll to false
            // without changing the icon.
            case R.id.tv_week_1:
                resetWeekView();
                weekViews.get(0).setTextColor(getResources().getColor(R.color.colorPrimary));
                curWeek = getCurWeek(0);
                for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(curWeek)) {
                    item.isOwenrTime = true;
                }
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_2:
                resetWeekView();
                weekViews.get(1).setTextColor(getResources().getColor(R.color.colorPrimary));
                curWeek = getCurWeek(1);
                for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(curWeek)) {
                    item.isOwenrTime = true;
                }
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_3:
                resetWeekView();
                weekViews.get(2).setTextColor(getResources().getColor(R.color.colorPrimary));
                curWeek = getCurWeek(2);
                for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(curWeek)) {
                    item.isOwenrTime = true;
                }
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_4:
                resetWeekView();
                weekViews.get(3).setTextColor(getResources().getColor(R.color.colorPrimary));
                curWeek = getCurWeek(3);
                for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(curWeek)) {
                    item.isOwenrTime = true;
                }
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_5:
                resetWeekView();
                weekViews.get(4).setTextColor(getResources().getColor(R.color.colorPrimary));
                curWeek = getCurWeek(4);
                for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(curWeek)) {
                    item.isOwenrTime = true;
                }
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_6:
                resetWeekView();
                weekViews.get(5).setTextColor(getResources().getColor(R.color.colorPrimary));
                curWeek = getCurWeek(5);
                for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(curWeek)) {
                    item.isOwenrTime = true;
                }
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_7:
                resetWeekView();
                weekViews.get(6).setTextColor(getResources().getColor(R.color.colorPrimary));
                curWeek = getCurWeek(6);
                for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(curWeek)) {
                    item.isOwenrTime = true;
                }
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;

            // resetWeekView clears isSelectAll, so in the else branch the flag is false before the
            // flip at the end. The flip then turns it on. Both branches keep curWeek, so the shown
            // day and its highlighted tab stay the same.
            case R.id.lin_select_all:
                if (isSelectAll) {
                    imgSelectAll.setImageResource(R.mipmap.btn_default);
                    for (Integer key : appointmentTimeMap.keySet()) {
                        for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(key)) {
                            item.isSelect = false;
                            item.isOwenrTime = true;
                        }
                    }
                } else {
                    imgSelectAll.setImageResource(R.mipmap.icon_selected);
                    for (Integer key : appointmentTimeMap.keySet()) {
                        for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(key)) {
                            item.isSelect = true;
                            item.isOwenrTime = true;
                        }
                    }
                    int shownWeek = curWeek;
                    resetWeekView();
                    curWeek = shownWeek;
                }
                // Both branches redraw the shown day from the updated entries and re-highlight its
                // tab.
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                // Tab position of curWeek, the inverse of getCurWeek: with startWeek = 3 and
                // curWeek = 1, (1 - 3 + 7) % 7 = 5, the Monday tab.
                weekViews.get((curWeek - startWeek + 7) % 7).setTextColor(getResources().getColor(R.color.colorPrimary));
                isSelectAll = !isSelectAll;
                break;
            case R.id.bt_change_time:

                String id = houseId;
                String appointmentLookTime = disposeAppointmentTimeMap();
                String token = MySelfInfo.get().getToken();

                String isCustomerServiceRelation = isServiceCallMe ? "1" : "0";//下次有任何疑问大管家会致电给我
                Log.e("GG", "id=" + id);
                Log.e("GG", "appointmentLookTime=" + appointmentLookTime);
                Log.e("GG", "isCustomerServiceRelation=" + isCustomerServiceRelation);

                // This is what disposeAppointmentTimeMap yields when no slot on any day is
                // selected and the keys come out in order 1 to 7. In that case a hint dialog is
                // shown and nothing is sent.
                if ("Mon ;Tue ;Wed ;Thur ;Fri ;Sat ;Sun ;".equals(appointmentLookTime)) {
                    PromptDialog promptDialog = new PromptDialog(this, R.style.MyDialog) {
                        @Override
                        public void onClickLeft() {
                            dismiss();
                        }

                        @Override
                        public void onClickRight() {
                            dismiss();
                        }
                    };
                    promptDialog.setLeftBtString(R.string.ok);
                    promptDialog.setRightBtVisible(false);
                    promptDialog.setTitle(R.string.hint);
                    promptDialog.setContentString(R.string.choose_appointment_time);
                    promptDialog.showDialog();
                    return;
                }

                // Passes "0" for appointmentLookSettingHousing from this screen.
                updateHousingLookTime(id, appointmentLookTime, token, isCustomerServiceRelation, "0");


                break;
            default:
                break;
        }
    }

    /**
     * 提交修改时间
     *
     * @param id                            房源id
     * @param appointmentLookTime           预约看房时间
     * @param token                         用户登录令牌
     * @param isCustomerServiceRelation     下次有任何疑问大管家会致电给我 ,1:会,0:不会
     */
    private void updateHousingLookTime(String id, String appointmentLookTime, String token, String isCustomerServiceRelation, String appointmentLookSettingHousing) {

        // Success shows a toast and closes the screen. Failure shows the server message and leaves
        // the screen and its selection in place. Token expiry does nothing.
        RetrofitHelper.getInstance().getService(AppointmentService.class).updateHousingLookTime(id, appointmentLookTime, token, isCustomerServiceRelation, appointmentLookSettingHousing)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        ToastUtils.showToast(R.string.edit_subscribe_success);
                        EditVisitActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * Counts unselected entries over all 7 × 12 = 84, including days the user never opened. A
     * single unselected entry turns isSelectAll and the icon off; otherwise both go on.
     */
    private boolean checkSelectAll() {
        int num = 0;
        for (Integer key : appointmentTimeMap.keySet()) {
            for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(key)) {
                if (!item.isSelect) {
                    num++;
                }
            }
        }
        if (num > 0) {
            isSelectAll = false;
            imgSelectAll.setImageResource(R.mipmap.btn_default);
        } else {
            isSelectAll = true;
            imgSelectAll.setImageResource(R.mipmap.icon_selected);
        }
        return isSelectAll;
    }

    /**
     * 重置星期选项
     */
    private void resetWeekViewData() {
        resetWeekView();
        imgSelectAll.setImageResource(R.mipmap.btn_default);
        for (Integer key : appointmentTimeMap.keySet()) {
            for (SelectVisitTimeViewEntity item : appointmentTimeMap.get(key)) {
                item.isSelect = false;
            }
        }
        selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
        weekViews.get(0).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Resets every tab to the normal text colour. It also sets curWeek to 7 and isSelectAll to
     * false, so callers that keep showing a day must set curWeek again afterwards.
     */
    private void resetWeekView() {
        for (TextView view : weekViews) {
            view.setTextColor(getResources().getColor(R.color.colorTextMain));

        }
        curWeek = 7;
        isSelectAll = false;

    }

    /**
     * 处理预约看房时间
     */
    private String disposeAppointmentTimeMap() {
        StringBuilder builder = new StringBuilder();
        // With isSelectAll set, a fixed string lists all 12 slots for every day in Mon-to-Sun
        // order, the same form the loop builds when everything is selected.
        if (isSelectAll) {
            builder = new StringBuilder("Mon 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;" +
                    "Tue 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;" +
                    "Wed 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;" +
                    "Thur 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;" +
                    "Fri 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;" +
                    "Sat 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;" +
                    "Sun 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;");
        } else {
            // For each key this appends the day name and a space, then the selected times joined
            // by commas, then ';'. With only Monday 9:00 and 10:00 selected the result is "Mon
            // 9:00,10:00;Tue ;Wed ;Thur ;Fri ;Sat ;Sun ;", with days in the map's key iteration
            // order.
            for (Integer key : appointmentTimeMap.keySet()) {
                switch (key) {
                    case 1:
                        builder.append("Mon ");
                        break;
                    case 2:
                        builder.append("Tue ");
                        break;
                    case 3:
                        builder.append("Wed ");
                        break;
                    case 4:
                        builder.append("Thur ");
                        break;
                    case 5:
                        builder.append("Fri ");
                        break;
                    case 6:
                        builder.append("Sat ");
                        break;
                    case 7:
                        builder.append("Sun ");
                        break;
                    default:
                        break;
                }
                for (int i = 0; i < appointmentTimeMap.get(key).size(); i++) {
                    SelectVisitTimeViewEntity view = appointmentTimeMap.get(key).get(i);
                    if (view.isSelect) {
                        builder.append(view.time).append(",");
                    }
                }
                // Drops the comma after the last time. A day with no selections ends in its name
                // and a space, such as "Tue ", and is left as is.
                if (builder.toString().endsWith(",")) {
                    builder.delete(builder.length() - 1, builder.length());
                }
                builder.append(";");
            }
        }


        return builder.toString();

    }


}
