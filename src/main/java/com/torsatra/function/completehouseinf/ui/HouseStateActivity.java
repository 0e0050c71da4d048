/*
 * Screen where the user sets a house's current state, how its key is handled, whether the platform
 * is authorised, which weekly visit times are open, tenant details and lease photos, and then
 * returns the choices to the calling screen. onCreate reads houseType and houseState from the
 * intent, shows the sections that fit that state, builds a seven-day map of hourly visit slots and
 * sets up the photo list. Clicks in onClick change shared fields (keyInPlatform, accreditPlatform,
 * curWeek, isSelectAll and the selection flags in appointmentTimeMap), and submitData checks them
 * against the current state before packing them into the result intent. Photos come back through
 * onActivityResult: camera results use the file kept in imgFile, which takePhoto or a FileEvent
 * sets beforehand. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.torsatra.function.completehouseinf.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.constant.ConfigParameters;
import com.torsatra.event.FileEvent;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.until.FileUtil;
import com.welvono.view.GetImgWayPop;
import com.welvono.view.SelectVisitTimeView;
import com.welvono.view.entity.SelectVisitTimeViewEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class HouseStateActivity extends BaseActivity implements View.OnClickListener, SelectVisitTimeView.OnSelectVisitTimeViewClickListener {
    @BindView(R.id.lin_house_cur_state)
    LinearLayout linHouseCurState;//房屋状态
    @BindView(R.id.tv_cur_state)
    TextView tvCurState;
    @BindView(R.id.lin_key_state)
    LinearLayout linKeyState;//钥匙状态
    @BindView(R.id.lin_hand_over_key)
    LinearLayout linHandOverKey;
    @BindView(R.id.img_hand_over_key)
    ImageView imgHandOverKey;//交房管钥匙
    @BindView(R.id.lin_no_hand_over_key)
    LinearLayout linNoHandOverKey;
    @BindView(R.id.img_no_hand_over_key)
    ImageView imgNoHandOverKey;//不交钥匙
    @BindView(R.id.lin_open_door)
    LinearLayout linOpenDoor;//开门/看房
    @BindView(R.id.img_open_door)
    ImageView imgOpenDoor;

    @BindView(R.id.select_visit_time_view)
    SelectVisitTimeView selectVisitTimeView;

    @BindView(R.id.lin_select_time)
    LinearLayout linSelectTime;//选择看房时间

    @BindView(R.id.lin_compelete_date)
    LinearLayout linCompeleteDate;
    @BindView(R.id.tv_completion_date)
    TextView tvCompletionDate;

    @BindView(R.id.lin_authorized)
    LinearLayout linAuthorized;//出租时显示
    @BindView(R.id.lin_authorized_platform)
    LinearLayout linAuthorizedPlatform;//已授权平台
    @BindView(R.id.img_authorized_platform)
    ImageView imgAuthorizedPlatform;
    @BindView(R.id.lin_no_authorized_platform)
    LinearLayout linNoAuthorizedPlatform;
    @BindView(R.id.img_no_authorized_platform)
    ImageView imgNoAuthorizedPlatform;
    @BindView(R.id.lin_rentel_inf)
    LinearLayout linRentelInf;


    @BindView(R.id.lin_contract_of_tenancy)
    LinearLayout linContractOfTenancy;//租约部分
    @BindView(R.id.recy_upload_poa)
    RecyclerView recyUploadHouse;
    /**
     * Adapter for the lease photo strip, built in setAdapter over rentList; it must exist before
     * resetViewDate or onActivityResult call notifyDataSetChanged on it.
     */
    private ImgRecyclerViewAdapter adapter;
    /**
     * Lease photos, kept with a placeholder entry that has a null file at the end while fewer than
     * four photos are held; onActivityResult inserts before it and submitData strips it.
     */
    private List<UploadFileEntity> rentList;

    @BindView(R.id.lin_select_all)
    LinearLayout linSelectAll;
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.bt_submit)
    Button btSubmit;//底部按钮

    @BindView(R.id.bt_shadow)
    Button btShadow;//底部按钮阴影


    @BindViews({R.id.tv_week_1, R.id.tv_week_2, R.id.tv_week_3, R.id.tv_week_4, R.id.tv_week_5, R.id.tv_week_6, R.id.tv_week_7,})
    List<TextView> weekViews;

    @BindView(R.id.et_renter_name)
    EditText etRenterName;//租户姓名
    @BindView(R.id.et_renter_phone)
    EditText etRenterPhone;//租户电话

    private int houseType;//房源类型
    private int houseState;//房屋状态
    private int keyInPlatform = 0;//钥匙状态：0为不交钥匙，1为交钥匙，2为开门看房，3为已授权平台
    private int accreditPlatform = 0;//是否授权，-1为未选择，0表示未授权，1表示已授权
    private int roleType;//角色类型
    /**
     * Key into appointmentTimeMap for the day whose slots are shown; resetWeekView sets it back to
     * 7 (Sunday), so a week tab click must set it again afterwards.
     */
    private int curWeek = 7;//记录当前高亮显示的周
    private boolean isSelectAll;//是否全选时间点
    /**
     * Day key 1..7 (Monday..Sunday) to that day's twelve hourly slot entities; the same entity
     * objects are handed to the slot view, so selection flags set there are read here when
     * validating and serialising.
     */
    private Map<Integer, List<SelectVisitTimeViewEntity>> appointmentTimeMap = new HashMap<>();
    /**
     * Set to today's key once in initSelectVisitTimeView and used to rotate both the tab labels
     * and the tab-to-day mapping so the first tab is always today.
     */
    private int startWeek = 7;//每周的第一天，用来设置周一到周日，周二到周一，周三到周二等
    /**
     * Index 0 is Sunday, so for keys 1..6 weekList[key] is that day's label; rotating from index
     * key therefore starts the list at that day.
     */
    private String[] weekList = {"Sun", "Mon", "Tue", "Wed", "Thur", "Fri", "Sat"};
    /**
     * Same layout as weekList but holding day keys, so the same rotation in getCurWeek turns a tab
     * position into a map key.
     */
    private Integer[] weekIndex = {7, 1, 2, 3, 4, 5, 6};
    /**
     * Output file for the camera intent; set in takePhoto or by onTakePhotoEvent and read when a
     * camera request code comes back.
     */
    private File imgFile;
    private boolean isServiceCallMe;

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        File file = null;
        // Camera requests use type * 10 (310 for type 31) and gallery requests use type itself
        // (31), so a code of 100 or more means the photo was written to imgFile rather than
        // returned as a content Uri.
        if (requestCode >= 100) {
            file = imgFile;
            Log.e("GG", "拍照= " + ConfigParameters.CACHE_PATH + "/" + String.valueOf(requestCode) + ".jpg");
        } else if (data != null && data.getData() != null) {
            file = new File(FileUtil.getPath(this, data.getData()));
            Log.e("GG", "图库=" + FileUtil.getPath(this, data.getData()));
        }
        if (file == null) {
            return;
        }
        // GIFs are rejected only by file extension, case-insensitively.
        if (file.getPath().toLowerCase().endsWith(".gif")) {
            ToastUtils.showToast(R.string.no_gif);
            return;
        } else {
            Log.e("GG", "file.path = " + file.getPath() + ",requestCode = " + requestCode);
            // Both the gallery code 31 and the camera code 310 store the image with type 31.
            if (requestCode == 31 || requestCode == 310) {
                //输入=31 图片
                rentList.add(rentList.size() - 1, new UploadFileEntity(31, file));
                // Caps the list at four entries: e.g. with three photos and the placeholder (size
                // 4), a fourth photo makes size 5, so the last entry, the placeholder, is removed
                // and [a, b, c, d] remains.
                if (rentList.size() > 4) {
                    rentList.remove(rentList.size() - 1);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePhotoEvent(FileEvent fileEvent) {
        imgFile = fileEvent.file;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_home_state, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        titleBar.setTitleStr("");
        getIntentData();
        initView();
        initSelectVisitTimeView();
        initOnClick();
        resetWeekViewData();//初始化星期Text和点击Text后高亮显示
        setAdapter();
        EventBus.getDefault().register(this);
    }

    /**
     * Builds seven lists of twelve slot entities and shows today's list first.
     */
    private void initSelectVisitTimeView() {
        for (int i = 1; i < 8; i++) {
            List<SelectVisitTimeViewEntity> entities = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                // j + 9 is added as integers before the string is appended, giving "9:00" for j =
                // 0 through "20:00" for j = 11.
                String time = j + 9 + ":00";
                SelectVisitTimeViewEntity entity = new SelectVisitTimeViewEntity();
                entity.time = time;
                entities.add(entity);
            }
            appointmentTimeMap.put(i, entities);//1到6分别对应周一到周六，7对应周日
        }
        selectVisitTimeView.setMultiple(true);
        //获取当前周，
        Calendar c = Calendar.getInstance();
        // Calendar reports Sunday as 1 through Saturday as 7; the shift below turns that into
        // Monday = 1 .. Sunday = 7, e.g. Wednesday 4 becomes 3 and Sunday 1 becomes 7.
        int weekDay = c.get(Calendar.DAY_OF_WEEK);
        //设置要显示的第一周通过改变数组，来显示星期 Text
        if (weekDay == 1) {
            weekDay = 7;
        } else {
            weekDay -= 1;
        }
        curWeek = weekDay;
        startWeek = weekDay;
        setWeekTitle(weekDay);
        selectVisitTimeView.setViewData(appointmentTimeMap.get(weekDay));
        selectVisitTimeView.setOnSelectVisitTimeViewClickListener(this);
    }

    /**
     * Writes the rotated labels into the seven week tabs in order; the iterator assumes weekViews
     * holds at least as many views as there are labels, seven here.
     */
    private void setWeekTitle(int week) {
        String[] weeks = getNewWeekList(week);
        Iterator<TextView> iterator = weekViews.iterator();
        for (String weekStr : weeks) {
            TextView textView = iterator.next();
            textView.setText(weekStr);
        }
    }

    /**
     * Rotates the labels so indexFocus comes first, e.g. 3 gives Wed, Thur, Fri, Sat, Sun, Mon,
     * Tue; 7 (Sunday) needs no rotation because Sunday is already at index 0.
     */
    private String[] getNewWeekList(int indexFocus) {
        if (indexFocus == 7) {
            return weekList;
        } else {
            List<String> weekStrList = new ArrayList<>(Arrays.asList(weekList));
            List<String> subWeekStrList1 = new ArrayList<>(weekStrList.subList(indexFocus, weekStrList.size()));
            List<String> subWeekStrList2 = new ArrayList<>(weekStrList.subList(0, indexFocus));
            subWeekStrList1.addAll(subWeekStrList2);
            return subWeekStrList1.toArray(new String[0]);
        }
    }

    /**
     * Central click handler; each branch updates the shared state fields and the option icons so
     * that submitData later sees a consistent combination.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_house_cur_state:
                // Cycles the state 0 → 1 → 2 → 0 only when houseType is 0 or 1; any other type
                // leaves houseState unchanged. A missing state of -1 becomes 0 on the first tap.
                if (houseType == 0) {
                    if (houseState == 2) {
                        houseState = 0;
                    } else {
                        houseState++;
                    }
                } else if (1 == houseType) {
                    if (houseState == 2) {
                        houseState = 0;
                    } else {
                        houseState++;
                    }
                }
                // resetViewDate below also sets keyInPlatform to 0 and then rebuilds the visible
                // sections for the new state.
                if (houseState == 2) {//自住的话提前将钥匙设为不交
                    keyInPlatform = 0;
                }
                resetViewDate();
                break;
            case R.id.lin_hand_over_key://交房管钥匙
                // Handing over the key makes every slot available: the picker is hidden and all
                // slots are selected.
                keyInPlatform = 1;
                imgHandOverKey.setImageResource(R.mipmap.icon_selected);
                imgNoHandOverKey.setImageResource(R.mipmap.btn_default);
                imgOpenDoor.setImageResource(R.mipmap.btn_default);
                linSelectTime.setVisibility(View.INVISIBLE);
                btShadow.setVisibility(View.GONE);
                // resetWeekViewData leaves isSelectAll false, so the following performClick always
                // goes to the select-all branch and marks every slot, ending with isSelectAll
                // true.
                resetWeekViewData();
                linSelectAll.performClick();
                break;
            case R.id.lin_no_hand_over_key://选中不交房管钥匙
                keyInPlatform = 0;
                imgHandOverKey.setImageResource(R.mipmap.btn_default);
                imgNoHandOverKey.setImageResource(R.mipmap.icon_selected);
                imgOpenDoor.setImageResource(R.mipmap.btn_default);
                linSelectTime.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_open_door:
                keyInPlatform = 2;
                imgHandOverKey.setImageResource(R.mipmap.btn_default);
                imgNoHandOverKey.setImageResource(R.mipmap.btn_default);
                imgOpenDoor.setImageResource(R.mipmap.icon_selected);
                linSelectTime.setVisibility(View.INVISIBLE);
                btShadow.setVisibility(View.GONE);
                resetWeekViewData();
                linSelectAll.performClick();
                break;
            // Authorising the platform swaps the time picker for the tenant section; submitData
            // then requires tenant name and phone instead of a visit time.
            case R.id.lin_authorized_platform:
                accreditPlatform = 1;
                keyInPlatform = 3;
                imgAuthorizedPlatform.setImageResource(R.mipmap.icon_selected);
                imgNoAuthorizedPlatform.setImageResource(R.mipmap.btn_default);
                linRentelInf.setVisibility(View.VISIBLE);
                linSelectTime.setVisibility(View.GONE);
                linRentelInf.setVisibility(View.VISIBLE);
                resetWeekViewData();
                break;
            // Going back to unauthorised clears both tenant fields, because submitData always
            // reads them into the result whether or not the section is visible.
            case R.id.lin_no_authorized_platform://选中未授权平台
                accreditPlatform = 0;
                keyInPlatform = 0;
                imgAuthorizedPlatform.setImageResource(R.mipmap.btn_default);
                imgNoAuthorizedPlatform.setImageResource(R.mipmap.icon_selected);
                linSelectTime.setVisibility(View.VISIBLE);
                linRentelInf.setVisibility(View.GONE);
                linRentelInf.setVisibility(View.GONE);
                etRenterName.setText("");
                etRenterPhone.setText("");
                break;

            // Each week tab highlights itself and maps its position to a day key through
            // getCurWeek, e.g. with startWeek 3 the first tab gives key 3 and the fifth gives key
            // 7.
            case R.id.tv_week_1:
                resetWeekView();
                weekViews.get(0).setTextColor(getResources().getColor(R.color.color_02A45C));
                curWeek = getCurWeek(0);
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_2:
                resetWeekView();
                weekViews.get(1).setTextColor(getResources().getColor(R.color.color_02A45C));
                curWeek = getCurWeek(1);
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_3:
                resetWeekView();
                weekViews.get(2).setTextColor(getResources().getColor(R.color.color_02A45C));
                curWeek = getCurWeek(2);
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_4:
                resetWeekView();
                weekViews.get(3).setTextColor(getResources().getColor(R.color.color_02A45C));
                curWeek = getCurWeek(3);
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_5:
                resetWeekView();
                weekViews.get(4).setTextColor(getResources().getColor(R.color.color_02A45C));
                curWeek = getCurWeek(4);
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_6:
                resetWeekView();
                weekViews.get(5).setTextColor(getResources().getColor(R.color.color_02A45C));
                curWeek = getCurWeek(5);
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            case R.id.tv_week_7:
                resetWeekView();
                weekViews.get(6).setTextColor(getResources().getColor(R.color.color_02A45C));
                curWeek = getCurWeek(6);
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                break;
            // Toggles every slot of all seven days at once, then redraws the current day's list.
            case R.id.lin_select_all:
                if (isSelectAll) {
                    imgSelectAll.setImageResource(R.mipmap.btn_default);
                    for (Integer weekInt : appointmentTimeMap.keySet()) {
                        for (SelectVisitTimeViewEntity entity : appointmentTimeMap.get(weekInt)) {
                            entity.isSelect = false;
                        }
                    }
                } else {
                    imgSelectAll.setImageResource(R.mipmap.icon_selected);
                    for (Integer weekInte : appointmentTimeMap.keySet()) {
                        for (SelectVisitTimeViewEntity entity : appointmentTimeMap.get(weekInte)) {
                            entity.isSelect = true;
                        }
                    }
                    // resetWeekView clears tab highlighting, sets curWeek to 7 and isSelectAll to
                    // false; the toggle below then flips isSelectAll to true.
                    resetWeekView();
                }
                selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
                isSelectAll = !isSelectAll;
                break;
            case R.id.bt_submit:
                submitData();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Checks required input for the current state and stops with a toast on the first gap.
        // Vacant with no key handover needs a visit time; rented needs a visit time when
        // unauthorised and tenant name and phone when authorised; self-occupied always needs a
        // visit time. Any other state is not checked.
        switch (houseState) {//根据状态判断必填信息是否已经填写
            case 0://空房
                if (keyInPlatform == -1) {//是否交钥匙给平台
                    ToastUtils.showToast(R.string.put_key_in_platform);
                    return;
                } else if (keyInPlatform == 0) {//不交钥匙时，用户需选择看房时间
                    if (!isSelectTime()) {
                        ToastUtils.showToast(R.string.select_appointment_time);
                        return;
                    }
                }
                break;
            case 1://出租
                switch (houseType) {
                    case 0://托管房源
                        if (accreditPlatform == -1) {//是否授权给平台
                            ToastUtils.showToast(R.string.select_authorized_platform);
                            return;
                        } else if (accreditPlatform == 0) {
                            if (!isSelectTime()) {
                                ToastUtils.showToast(R.string.select_appointment_time);
                                return;
                            }
                        } else if (accreditPlatform == 1) {
                            if (etRenterName.getText().toString().trim().isEmpty() || etRenterPhone.getText().toString().trim().isEmpty()) {
                                ToastUtils.showToast(R.string.renter_inf_incomplete);
                                return;
                            }
                        }
                        break;
                    case 1://我的房源
                        if (accreditPlatform == 0) {
                            if (!isSelectTime()) {
                                ToastUtils.showToast(R.string.select_appointment_time);
                                return;
                            }
                        } else if (accreditPlatform == 1) {
                            if (etRenterName.getText().toString().trim().isEmpty() || etRenterPhone.getText().toString().trim().isEmpty()) {
                                ToastUtils.showToast(R.string.renter_inf_incomplete);
                                return;
                            }
                        }
                        break;
                }
                break;
            case 2://自住
                if (!isSelectTime()) {//自住时，用户需选择看房时间
                    ToastUtils.showToast(R.string.select_appointment_time);
                    return;
                }
                break;
            default:
                break;
        }
        // Result extras: houseState, the serialised visit times, tenant name and phone, completion
        // date text, key state, authorisation flag and the lease image paths.
        Intent intentData = new Intent();
        intentData.putExtra("houseState", houseState);//房屋状态：0表示空房 1表示出租 2表示自住
        intentData.putExtra("appointmentTime", disposeAppointmentTimeMap());//特定格式的预约时间
        intentData.putExtra("renterName", etRenterName.getText().toString().trim() == null ? "" : etRenterName.getText().toString().trim());//租户姓名
        intentData.putExtra("renterPhone", etRenterPhone.getText().toString().trim() == null ? "" : etRenterPhone.getText().toString().trim());//租户电话
        intentData.putExtra("completionDate", tvCompletionDate.getText().toString().trim() == null ? "" : tvCompletionDate.getText().toString().trim());//完成租户搬入时间
        intentData.putExtra("haveKey", keyInPlatform);//钥匙状态
        intentData.putExtra("accreditPlatform", accreditPlatform);//是否授权平台
        String imgUrl = "";
        // Drops the trailing placeholder so that every remaining entry has a file.
        if (!rentList.isEmpty() && rentList.get(rentList.size() - 1).file == null) {
            rentList.remove(rentList.size() - 1);//去除添加图片的占位项
        }
        // Joins absolute paths with commas and no trailing comma, e.g. [a, b] gives "a,b"; a list
        // holding only the placeholder gives "".
        for (int i = 0; i < rentList.size(); i++) {
            if (i == rentList.size() - 1) {
                imgUrl += rentList.get(i).file.getAbsolutePath();
            } else {
                imgUrl = imgUrl + rentList.get(i).file.getAbsolutePath() + ",";
            }
        }
        intentData.putExtra("leaseContractImgUrl", imgUrl);//租约的图片
        // Result code 1 carries the data back to the caller before the screen closes.
        setResult(1, intentData);
        finish();
    }


    public void showGetImgWayPop(final int type) {
        // Without both camera and storage permission it only requests them (request code 1) and
        // returns, so the chooser is not shown on that call.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "We need to take a photo or read the photo album, please open the targeting permission.", 1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            return;
        }
        GetImgWayPop getImgWayPop = new GetImgWayPop(this) {
            @Override
            public String takePhoto() {
                Intent takeIntent = new Intent();
                takeIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                File dir = new File(ConfigParameters.CACHE_PATH);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                imgFile = new File(dir, System.currentTimeMillis() + ".jpg");
                // Below API 23 a file Uri is passed to the camera; from 23 on a content Uri from
                // FileProvider is used for the same timestamped file in the cache directory.
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT < 23 ? Uri.fromFile(imgFile) : FileProvider.getUriForFile(HouseStateActivity.this, "com.ucforward", imgFile));
                // type * 10 lets onActivityResult tell a camera result from a gallery result.
                startActivityForResult(takeIntent, type * 10);
                return null;
            }

            @Override
            public String getPhotoFromSD() {
                Intent PhotoFromSD = new Intent(Intent.ACTION_GET_CONTENT);
                PhotoFromSD.setType("image/*");
                PhotoFromSD.putExtra("returnData", true);
                // The gallery request uses type unchanged, which stays under 100 for type 31.
                startActivityForResult(PhotoFromSD, type);
                return null;
            }
        };
        getImgWayPop.showPop(relContent);
    }

    /**
     * Clears every slot selection across all days, resets the select-all icon and sets isOwenrTime
     * true on each entity, then simulates a click on the first week tab so that tab is highlighted
     * and today's (startWeek's) slots are shown.
     */
    private void resetWeekViewData() {
        resetWeekView();//重置星期并重置当前选中星期
        imgSelectAll.setImageResource(R.mipmap.btn_default);//重置为未全选
        for (Integer i : appointmentTimeMap.keySet()) {//被选中的时间点设为false
            List<SelectVisitTimeViewEntity> list = appointmentTimeMap.get(i);
            for (SelectVisitTimeViewEntity entity : list) {
                entity.isSelect = false;
                entity.isOwenrTime = true;
            }
        }
        selectVisitTimeView.setViewData(appointmentTimeMap.get(curWeek));
        // Needs the click listeners from initOnClick to be set already, otherwise the first tab
        // would not be selected.
        weekViews.get(0).performClick();
    }

    private void setAdapter() {
        rentList = new ArrayList<>();
        // Starting placeholder with type -1 and no file, kept last in the list.
        rentList.add(new UploadFileEntity(-1, null));//设置adapter会用到
        LinearLayoutManager managers = new LinearLayoutManager(this);
        managers.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter receives type 31 and relContent, matching the request codes handled in
        // onActivityResult.
        adapter = new ImgRecyclerViewAdapter(this, 31, rentList, relContent);
        recyUploadHouse.setLayoutManager(managers);
        recyUploadHouse.setAdapter(adapter);
    }

    /**
     * 重置星期数组为初始化状态
     */
    private void resetWeekView() {
        // Besides restoring the tab colours it resets curWeek to 7 and isSelectAll to false, so
        // callers that need another day set curWeek afterwards.
        for (TextView view : weekViews) {
            view.setTextColor(getResources().getColor(R.color.colorTextMain));
        }
        curWeek = 7;
        isSelectAll = false;
    }

    /**
     * 获取被点击位置对应的星期索引
     */
    private int getCurWeek(int weekPosition) {
        // Applies the same rotation as getNewWeekList to weekIndex, so position 0 is always
        // startWeek, e.g. startWeek 3 gives [3, 4, 5, 6, 7, 1, 2] and position 4 returns 7.
        List<Integer> weekIndexOld = new ArrayList<>(Arrays.asList(weekIndex));
        List<Integer> subWeekStrList1 = new ArrayList<>(weekIndexOld.subList(startWeek, weekIndexOld.size()));
        List<Integer> subWeekStrList2 = new ArrayList<>(weekIndexOld.subList(0, startWeek));
        subWeekStrList1.addAll(subWeekStrList2);
        return subWeekStrList1.get(weekPosition);
    }

    /**
     * 清空所有数据
     */
    private void resetViewDate() {
        // Returns every choice to its default after the house state changes: no key handover, not
        // authorised, only the photo placeholder left, no slots selected, then sections rebuilt
        // for the new state.
        keyInPlatform = 0;
        accreditPlatform = 0;
        curWeek = 7;
        rentList.clear();
        rentList.add(new UploadFileEntity(-1, null));
        adapter.notifyDataSetChanged();
        isSelectAll = false;
        isServiceCallMe = false;
        // Must follow the rentList reset and come before initView, which then sets icons and
        // visibility to match keyInPlatform 0 and accreditPlatform 0.
        resetWeekViewData();
        initView();
    }

    /**
     * 设置全部控件隐藏
     */
    private void setAllViewGone() {
        // Hides every optional section so initView can show only those that fit the current state.
        linKeyState.setVisibility(View.GONE);
        linSelectTime.setVisibility(View.GONE);
        linCompeleteDate.setVisibility(View.GONE);
        linAuthorized.setVisibility(View.GONE);
        linContractOfTenancy.setVisibility(View.GONE);
        btShadow.setVisibility(View.GONE);
    }

    /**
     * Any slot tap switches back to keeping the key and not authorising, marks those options,
     * hides the tenant section and recomputes the select-all state.
     */
    @Override
    public void onSelectVisitTimeViewClick(SelectVisitTimeViewEntity entity) {
        keyInPlatform = 0;
        accreditPlatform = 0;
        imgNoHandOverKey.setImageResource(R.mipmap.icon_selected);
        imgNoAuthorizedPlatform.setImageResource(R.mipmap.icon_selected);
        linRentelInf.setVisibility(View.GONE);
        checkSelectAll();
    }

    /**
     * Counts unselected entries across all 84 slots (7 days × 12 hours); one unselected slot is
     * enough to clear select-all, and none sets it.
     */
    private boolean checkSelectAll() {
        int index = 0;//未选中的时间点数量
        for (Integer i : appointmentTimeMap.keySet()) {
            List<SelectVisitTimeViewEntity> list = appointmentTimeMap.get(i);
            for (SelectVisitTimeViewEntity entity : list) {
                if (!entity.isSelect) {//统计未选中的时间点
                    index++;
                }
            }
        }
        if (index > 0) {//有时间点未选中
            isSelectAll = false;
            imgSelectAll.setImageResource(R.mipmap.btn_default);
        } else {
            isSelectAll = true;
            imgSelectAll.setImageResource(R.mipmap.icon_selected);
        }
        return isSelectAll;
    }

    private void initOnClick() {
        // Every tab, option row and the submit button share onClick, which tells them apart by
        // view id.
        linHouseCurState.setOnClickListener(this);
        linHandOverKey.setOnClickListener(this);
        linNoHandOverKey.setOnClickListener(this);
        linOpenDoor.setOnClickListener(this);
        linAuthorizedPlatform.setOnClickListener(this);
        linNoAuthorizedPlatform.setOnClickListener(this);
        for (TextView view : weekViews) {
            view.setOnClickListener(this);
        }
        linSelectAll.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    private void getIntentData() {
        // Missing extras default to -1; houseState -1 matches no case in initView and is not
        // checked in submitData.
        houseType = getIntent().getIntExtra("houseType", -1);//房屋类型
        roleType = getIntent().getIntExtra("roleType", -1);
        houseState = getIntent().getIntExtra("houseState", -1);//房屋状态：0表示空房 1表示出租 2表示自住
    }

    private void initView() {
        //全部隐藏再根据状态设置可见性
        setAllViewGone();
        // Icons default to the not-handed-over and not-authorised options, matching the zero
        // values of keyInPlatform and accreditPlatform.
        imgNoAuthorizedPlatform.setImageResource(R.mipmap.icon_selected);
        imgNoHandOverKey.setImageResource(R.mipmap.icon_selected);
        imgHandOverKey.setImageResource(R.mipmap.btn_default);
        imgOpenDoor.setImageResource(R.mipmap.btn_default);
        imgAuthorizedPlatform.setImageResource(R.mipmap.btn_default);
        imgSelectAll.setImageResource(R.mipmap.btn_default);
        // Shows sections by state: vacant shows key options and times, self-occupied shows times,
        // rented shows authorisation and times, and for houseType 1 also the lease contract
        // photos; any other house type shows an error toast.
        switch (houseState) {
            case 0://空房
                tvCurState.setText(getString(R.string.vacant_room));
                linKeyState.setVisibility(View.VISIBLE);
                linSelectTime.setVisibility(View.VISIBLE);
                break;
            case 1://出租
                tvCurState.setText(getString(R.string.rent));
                if (houseType == 0) {
                    linAuthorized.setVisibility(View.VISIBLE);
                    linSelectTime.setVisibility(View.VISIBLE);
                } else if (1 == houseType) {
                    linContractOfTenancy.setVisibility(View.VISIBLE);
                    linAuthorized.setVisibility(View.VISIBLE);
                    linSelectTime.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast("状态异常");
                }
                break;
            case 2://自住
                tvCurState.setText(getString(R.string.self_occupation));
                linSelectTime.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 根据选中的时间点，把时间点信息处理成特定格式的字符串，
     * Mon 10:00,11:00;Tue 10:00,11:00;Wed 10:00,11:00;Thur 10:00,11:00;Fri 10:00,11:00;Sat 10:00,11:00;Sun 10:00,11:00;
     */
    private String disposeAppointmentTimeMap() {
        // Builds "Day h:00,h:00;" groups from the slot map.
        StringBuilder stringBuilder = new StringBuilder();
        // With select-all on, a fixed string listing all twelve hours for Monday through Sunday is
        // returned without reading the map.
        if (isSelectAll) {
            stringBuilder = new StringBuilder("Mon 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;Tue 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;Wed 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;Thur 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00," +
                    "20:00;Fri 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;Sat 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;Sun 9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00;");
        } else {
            // Each day key appends its label even when nothing is selected, so an empty day comes
            // out as "Tue ;".
            for (Integer i : appointmentTimeMap.keySet()) {
                switch (i) {
                    case 1:
                        stringBuilder.append("Mon ");
                        break;
                    case 2:
                        stringBuilder.append("Tue ");
                        break;
                    case 3:
                        stringBuilder.append("Wed ");
                        break;
                    case 4:
                        stringBuilder.append("Thur ");
                        break;
                    case 5:
                        stringBuilder.append("Fri ");
                        break;
                    case 6:
                        stringBuilder.append("Sat ");
                        break;
                    case 7:
                        stringBuilder.append("Sun ");
                        break;
                    default:
                        break;
                }
                // Appends each selected slot's time followed by a comma, e.g. 9:00 and 10:00 give
                // "Mon 9:00,10:00,".
                for (int index = 0; index < appointmentTimeMap.get(i).size(); index++) {
                    SelectVisitTimeViewEntity entity = appointmentTimeMap.get(i).get(index);
                    if (entity.isSelect) {
                        stringBuilder.append(entity.time);
                        stringBuilder.append(",");
                    }
                }
                // The trailing comma is removed only when at least one slot of this day was added,
                // because otherwise the text ends with the day label's space.
                if (stringBuilder.toString().endsWith(",")) {//去掉末尾多余的逗号
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                }
                stringBuilder.append(";");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 判断预约时间是否被选中，返回一个标识值
     *
     * @return 是否选着看房时间
     */
    private boolean isSelectTime() {
        // True as soon as one slot on any day is selected, or at once when select-all is on.
        if (isSelectAll) {
            return true;
        } else {
            for (Integer i : appointmentTimeMap.keySet()) {
                for (SelectVisitTimeViewEntity entity : appointmentTimeMap.get(i)) {
                    if (entity.isSelect) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

}
