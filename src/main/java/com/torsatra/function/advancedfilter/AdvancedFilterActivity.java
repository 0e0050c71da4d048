/*
 * Builds an advanced filter screen by inflating its layout into the inherited relContent
 * container, binding views, and filling seven ConditionFluisView option groups with labels. The
 * order matters. onCreate attaches the layout first, then binds the fields, then initView reads
 * those fields. Click handling goes through the activity's onClick, where only the reset button
 * has a branch. Item selections inside the groups start no work here, because every item listener
 * body is empty.
 */
package com.torsatra.function.advancedfilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.welvono.view.ConditionFluisView;

/**
 * 高级筛选界面
 */
@Deprecated
public class AdvancedFilterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.condition_area)
    ConditionFluisView conditionArea;
    @BindView(R.id.condition_house_type)
    ConditionFluisView conditionHouseType;
    @BindView(R.id.condition_housing_characteristics)
    ConditionFluisView conditionHousingCharacteristics;
    @BindView(R.id.condition_fitment)
    ConditionFluisView conditionFitment;
    @BindView(R.id.condition_housing_types)
    ConditionFluisView conditionHousingTypes;
    @BindView(R.id.condition_floor)
    ConditionFluisView conditionFloor;
    @BindView(R.id.condition_lift)
    ConditionFluisView conditionLift;
    @BindView(R.id.et_low)
    EditText etLow;
    @BindView(R.id.et_high)
    EditText etHigh;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.bt_add_subscriber)
    Button btAddSubscriber;

    private String priceCondition;
    private String characteristicsCondition;
    private String fitmentCondition;
    private String classCondition;
    private String typeCondition;
    private String floorCondition;
    private String liftCondition;
    private String areaCondition;

    /**
     * relContent is not declared here, so it comes from BaseActivity, and super.onCreate runs
     * before it is used.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //布局显示区域
        View view = LayoutInflater.from(this).inflate(R.layout.activity_advanced_filter, relContent, false);
        // The inflate call passes relContent only for layout parameters, with attachToRoot false;
        // this addView is what attaches the layout, and only once.
        relContent.addView(view);

        // Binding searches the window's decor view, so it must follow addView; if it ran earlier,
        // every required lookup would fail and throw.
        ButterKnife.bind(this);

        // initView dereferences the bound condition fields, so it must run after ButterKnife.bind
        // or it hits null references.
        initView();

        initOnClickListener();
    }

    private void initOnClickListener() {
        btReset.setOnClickListener(this);
        btAddSubscriber.setOnClickListener(this);
    }


    private void initView() {

        // Area labels are literal text rather than string resources, so they do not change with
        // the app language; there are six options.
        String[] strLow = new String[]{"≤40 sq·ft", "40-60 sq·ft",
                "≤60-80 sq·ft", "80-100 sq·ft", "≤100-120 sq·ft", "≥120 sq·ft"
        };
        String[] strClass = new String[]{getString(R.string.room_1), getString(R.string.room_2),
                getString(R.string.room_3), getString(R.string.room_4), getString(R.string.room_5),
                getString(R.string.room_6)};
        String[] strTwo = new String[]{getString(R.string.close_the_subway), getString(R.string.recent_business_circle)
                , getString(R.string.refined_decoration), getString(R.string.newest), getString(R.string.brand_apartment),
                getString(R.string.veranda)};
        String[] strThree = new String[]{getString(R.string.workblank), getString(R.string.easy_decoration),
                getString(R.string.medium_decorate), getString(R.string.refined_decoration),
                getString(R.string.luxury_decoration),
                getString(R.string.other)};
        String[] strFour = new String[]{getString(R.string.common_residence), getString(R.string.apartment)
                , getString(R.string.villa), getString(R.string.bungalow),
                getString(R.string.hotel_apartment), getString(R.string.other)};
        String[] strFive = new String[]{getString(R.string.low_floor), getString(R.string.middle_floor)
                , getString(R.string.high_floor)};
        String[] strSix = new String[]{getString(R.string.have_lift), getString(R.string.no_lift)};

        //面积
        conditionArea.setListDataEntityList(strLow);
        // Each group gets a listener whose body does nothing, so tapping an option here triggers
        // no action in this activity.
        conditionArea.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });

        //房型
        conditionHouseType.setListDataEntityList(strClass);
        conditionHouseType.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });

        //房产特点
        conditionHousingCharacteristics.setListDataEntityList(strTwo);
        conditionHousingCharacteristics.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });
        //装修情况

        conditionFitment.setListDataEntityList(strThree);
        conditionFitment.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });
        //房产类型
        conditionHousingTypes.setListDataEntityList(strFour);
        conditionHousingTypes.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });
        //楼层
        conditionFloor.setListDataEntityList(strFive);
        conditionFloor.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });
        //电梯
        conditionLift.setListDataEntityList(strSix);
        conditionLift.setOnItemClickListener(new ConditionFluisView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }
        });


    }


    @Nullable
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    /**
     * No data is loaded into this screen, so the callback has an empty body.
     */
    @Override
    public void loadDataToView(Object object) {

    }

    /**
     * Both buttons share this handler and are told apart by view id. Only bt_reset has a case, so
     * a tap on bt_add_subscriber matches nothing and does nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_reset:
                // Reset clears all seven option groups, but it leaves the etLow and etHigh text
                // fields as they are.
                conditionArea.resetView();
                conditionHouseType.resetView();
                conditionHousingCharacteristics.resetView();
                conditionFitment.resetView();
                conditionHousingTypes.resetView();
                conditionFloor.resetView();
                conditionLift.resetView();


                break;
        }
    }
}
