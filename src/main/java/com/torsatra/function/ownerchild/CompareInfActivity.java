/*
 * Shows a side-by-side comparison of two houses whose ids arrive as intent extras. onCreate binds
 * the views, reads the ids and wires the clicks, then requests both houses' comparison data in one
 * call. On success the first entry fills the left column and the second fills the right. Each row
 * is a ConfigureContrastView. Fixed basic-information rows go into linBaseInf, while one row per
 * housing-type and per configuration dictionary entry goes into linHouseType and linHouseConfig
 * and is also kept in configureContrastViews, housing-type rows first. The unfold link refills
 * those two containers from that list, and the two side buttons open the chosen house's detail
 * page.
 */
package com.torsatra.function.ownerchild;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.function.ownerchild.entity.CompareInfEntity;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.GetDictionariesHelp;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.ConfigureContrastView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/*
 * desc  : 对比界面
 */
public class CompareInfActivity extends BaseActivity implements View.OnClickListener {

    //默认是折叠的状态
    private boolean isUnfold = false;

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call and must
     * not be touched earlier.
     */
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_house_left_name)
    TextView tvTitleLeft;
    @BindView(R.id.bt_left)
    TextView btLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_house_right_name)
    TextView tvTitleRight;
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.lin_base_inf)
    LinearLayout linBaseInf;
    @BindView(R.id.lin_house_type)
    LinearLayout linHouseType;
    @BindView(R.id.lin_house_config)
    LinearLayout linHouseConfig;
    @BindView(R.id.tv_unfold)
    TextView tvUnfold;

    /**
     * Both ids come from intent extras. A missing extra yields -1, which is still sent to the
     * service as the string "-1".
     */
    private int houseIdLeft;
    private int houseIdRight;
    /**
     * Holds every housing-type and configuration row in creation order. The unfold toggle relies
     * on this order, together with housingTypeRowCount, to route each row back to its own
     * container.
     */
    private List<ConfigureContrastView> configureContrastViews=new ArrayList<>();
    /** Number of leading entries in configureContrastViews that belong to linHouseType. */
    private int housingTypeRowCount;

    /**
     * Both stay null until a response with at least two entries arrives; the side buttons check
     * this before opening details.
     */
    private CompareInfEntity entityLeft,entityRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the base activity's relContent container and added
        // explicitly. ButterKnife.bind must come after addView so the ids can be found through the
        // window.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_compare_inf, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.housing_contrast);
        // The ids must be read before intData, which sends them in the request.
        getIntentData();
        initOnClick();
        intData();
    }

    private void intData() {
        // Sends both ids as strings plus the session token. The callback runs later, so the
        // comparison rows appear only once the response arrives.
        RetrofitHelper.getInstance()
                .getService(Service.class)
                .getHouseCompareData(houseIdLeft+"",houseIdRight+"", MySelfInfo.get().getToken())
                .enqueue(new BaseCallBack<BaseCallModel<List<CompareInfEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<CompareInfEntity>>> response) {
                        // A missing list or one with fewer than two entries leaves the page blank.
                        // Otherwise index 0 fills the left side and index 1 the right.
                        if (response.body().dataSet==null||response.body().dataSet.size()<2)
                            return;
                        entityLeft= response.body().dataSet.get(0);
                        entityRight=response.body().dataSet.get(1);
                        // The order matters. initHouseConfigA must fill configureContrastViews
                        // before initHouseConfigB so that housing-type rows take the leading
                        // indices, and initViewSet counts the list only after both have run.
                        initBaseInfData();
                        initHouseConfigA();
                        initHouseConfigB();
                        initViewSet();
                    }

                    // A failure or an expired token leaves the page empty and shows no message.
                    @Override
                    public void onFailure(String e) {

                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    private void initViewSet() {
        // Seven is the collapsed row count used by onClick. With seven or fewer rows there is
        // nothing to hide, so the toggle link is removed.
        if (configureContrastViews.size()<=7){
            tvUnfold.setVisibility(View.GONE);
        }
        ImageLoaderUtil.load(this,entityLeft.houseMainImg,imgLeft);
        ImageLoaderUtil.load(this,entityRight.houseMainImg,imgRight);
        tvTitleLeft.setText(entityLeft.houseName);
        tvTitleRight.setText(entityRight.houseName);
    }

    private void getIntentData() {
        houseIdLeft = getIntent().getIntExtra("leftHouse",-1);
        houseIdRight = getIntent().getIntExtra("rightHouse",-1);
    }

    private void initOnClick() {
        tvUnfold.setOnClickListener(this);
        btLeft.setOnClickListener(this);
        btRight.setOnClickListener(this);
    }

    //a房屋类型
    private void initHouseConfigA(){
        // conditionCheckList holds the left house's ids and housingTypeCheckList holds the right
        // house's ids, both parsed from houseSelfContainedDictcode.
        List<Integer> conditionCheckList = new ArrayList<>();
        List<Integer> housingTypeCheckList = new ArrayList<>();
        if (!TextUtils.isEmpty(entityLeft.houseSelfContainedDictcode)){
            // Splitting "3,,7" gives "3", "" and "7"; the empty piece is skipped, so only 3 and 7
            // are added. A non-numeric piece makes Integer.valueOf throw NumberFormatException.
            String[] strs=entityLeft.houseSelfContainedDictcode.split(",");
            for (String str:strs){
                if (!TextUtils.isEmpty(str))
                    conditionCheckList.add(Integer.valueOf(str));
            }
        }
        if (!TextUtils.isEmpty(entityRight.houseSelfContainedDictcode)){
            String[] strs=entityRight.houseSelfContainedDictcode.split(",");
            for (String str:strs) {
                if (!TextUtils.isEmpty(str))
                    housingTypeCheckList.add(Integer.valueOf(str));
            }
        }
        // One row per housing-type dictionary entry, in dictionary order. A side reads have_m when
        // the ids parsed from its comma-separated code string include the entry id.
        for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean housingType:GetDictionariesHelp.getHousingType()){
            ConfigureContrastView configureContrastView=new ConfigureContrastView(this);
            configureContrastView.setTvCategoryNameStr(housingType.getItemName());
            if (conditionCheckList.contains(housingType.id)){
                configureContrastView.setTvLeftStr(getString(R.string.have_m));
            }else {
                configureContrastView.setTvLeftStr(getString(R.string.null_m));
            }
            if (housingTypeCheckList.contains(housingType.id)){
                configureContrastView.setTvRightStr(getString(R.string.have_m));
            }else {
                configureContrastView.setTvRightStr(getString(R.string.null_m));
            }
            configureContrastViews.add(configureContrastView);
            linHouseType.addView(configureContrastView);
        }
        // The list is empty before this method runs, so the count taken after the loop equals
        // exactly the rows added here.
        housingTypeRowCount=configureContrastViews.size();
    }

    private void initHouseConfigB(){
        // Uses the same scheme as initHouseConfigA but is driven by houseConfigDictcode and the
        // configuration dictionary. diningConfig is the left side and diningTypeCheckList the
        // right.
        List<Integer> diningConfig = new ArrayList<>();
        List<Integer> diningTypeCheckList = new ArrayList<>();
        if (!TextUtils.isEmpty(entityLeft.houseConfigDictcode)) {
            String[] strs = entityLeft.houseConfigDictcode.split(",");
            for (String str : strs)
                if (!TextUtils.isEmpty(str))
                    diningConfig.add(Integer.valueOf(str));
        }
        if (!TextUtils.isEmpty(entityRight.houseConfigDictcode)) {
            String[] strs = entityRight.houseConfigDictcode.split(",");
            for (String str : strs)
                if (!TextUtils.isEmpty(str))
                    diningTypeCheckList.add(Integer.valueOf(str));
        }
        for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean diningType:GetDictionariesHelp.getHouseConfig()){
            ConfigureContrastView configureContrastView=new ConfigureContrastView(this);
            configureContrastView.setTvCategoryNameStr(diningType.getItemName());
             if (diningConfig.contains(diningType.id)){
                configureContrastView.setTvLeftStr(getString(R.string.have_m));
            }else {
                configureContrastView.setTvLeftStr(getString(R.string.null_m));
            }
            if (diningTypeCheckList.contains(diningType.id)){
                configureContrastView.setTvRightStr(getString(R.string.have_m));
            }else {
                configureContrastView.setTvRightStr(getString(R.string.null_m));
            }
            configureContrastViews.add(configureContrastView);
            linHouseConfig.addView(configureContrastView);
        }
    }

    private void initBaseInfData(){
        //价格
        ConfigureContrastView configureContrastView0=new ConfigureContrastView(this);
        configureContrastView0.setTvCategoryNameStr(getString(R.string.price));
        // Concatenating with an empty string turns each value into text, whatever its type.
        configureContrastView0.setTvLeftStr(entityLeft.formatPrice+"");
        configureContrastView0.setTvRightStr(entityRight.formatPrice+"");
        linBaseInf.addView(configureContrastView0);
        //面积
        ConfigureContrastView configureContrastView1=new ConfigureContrastView(this);
        configureContrastView1.setTvCategoryNameStr(getString(R.string.area));
        configureContrastView1.setTvLeftStr(entityLeft.houseAcreage+"");
        configureContrastView1.setTvRightStr(entityRight.houseAcreage+"");
        linBaseInf.addView(configureContrastView1);
        //卧室数
        ConfigureContrastView configureContrastView2=new ConfigureContrastView(this);
        configureContrastView2.setTvCategoryNameStr(getString(R.string.bed_room_num));
        // A bedroom count of 100 is shown as the studio label. Any other count is shown as its
        // number, so 2 becomes "2".
        String left=(entityLeft.bedroomNum==100?getString(R.string.studio):(entityLeft.bedroomNum+""));
        String right=(entityRight.bedroomNum==100?getString(R.string.studio):(entityRight.bedroomNum+""));
        configureContrastView2.setTvLeftStr(left);
        configureContrastView2.setTvRightStr(right);
        linBaseInf.addView(configureContrastView2);
        //家具
        ConfigureContrastView configureContrastView3=new ConfigureContrastView(this);
        configureContrastView3.setTvCategoryNameStr(getString(R.string.furniture));
        // Only the exact code "0" shows null_m. Any other value, including null, shows have_m.
        String leftFurniture="0".equals(entityLeft.houseDecorationDictcode)?getString(R.string.null_m):getString(R.string.have_m);
        String rightFurniture="0".equals(entityRight.houseDecorationDictcode)?getString(R.string.null_m):getString(R.string.have_m);
        configureContrastView3.setTvLeftStr(leftFurniture);
        configureContrastView3.setTvRightStr(rightFurniture);
        linBaseInf.addView(configureContrastView3);
        //房屋类型
        ConfigureContrastView configureContrastView4=new ConfigureContrastView(this);
        configureContrastView4.setTvCategoryNameStr(getString(R.string.housing_types));
        // The stored code string is parsed to an int and looked up in the housing-type dictionary.
        // A null or non-numeric code makes Integer.valueOf throw.
        configureContrastView4.setTvLeftStr(GetDictionariesHelp.getHousingType(Integer.valueOf(entityLeft.housingTypeDictcode)));
        configureContrastView4.setTvRightStr(GetDictionariesHelp.getHousingType(Integer.valueOf(entityRight.housingTypeDictcode)));
        linBaseInf.addView(configureContrastView4);
        //楼层
        ConfigureContrastView configureContrastView5=new ConfigureContrastView(this);
        configureContrastView5.setTvCategoryNameStr(getString(R.string.floor));
        configureContrastView5.setTvLeftStr(entityLeft.houseFloor);
        configureContrastView5.setTvRightStr(entityRight.houseFloor);
        linBaseInf.addView(configureContrastView5);
        //车位
        ConfigureContrastView configureContrastView6=new ConfigureContrastView(this);
        configureContrastView6.setTvCategoryNameStr(getString(R.string.carport));

        // Counts 0 to 3 map to null_m, "1", "2" and "3+". Any other value leaves that side's text
        // as the view set it.
        if (entityLeft.parkingSpace==0){
            configureContrastView6.setTvLeftStr(getString(R.string.null_m));
        }else if (entityLeft.parkingSpace==1){
            configureContrastView6.setTvLeftStr("1");
        }else if (entityLeft.parkingSpace==2){
            configureContrastView6.setTvLeftStr("2");
        }else if (entityLeft.parkingSpace==3){
            configureContrastView6.setTvLeftStr("3+");
        }

        if (entityRight.parkingSpace==0){
            configureContrastView6.setTvRightStr(getString(R.string.null_m));
        }else if (entityRight.parkingSpace==1){
            configureContrastView6.setTvRightStr("1");
        }else if (entityRight.parkingSpace==2){
            configureContrastView6.setTvRightStr("2");
        }else if (entityRight.parkingSpace==3){
            configureContrastView6.setTvRightStr("3+");
        }
        linBaseInf.addView(configureContrastView6);
    }

    @Override
    public void loadDataToView(Object object) {

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_unfold:
                // Collapsing re-adds only the first seven entries of configureContrastViews and
                // lets addCompareRow split them. With four housing-type rows, indices 0 to 3
                // return to linHouseType and indices 4 to 6 go to linHouseConfig.
                if (isUnfold){
                    //展开状态，要变为折叠状态
                    linHouseConfig.removeAllViews();
                    linHouseType.removeAllViews();
                    int i=0;
                    if (configureContrastViews.size()>0){
                        for (i=0;i<7;i++){
                            addCompareRow(i);
                        }
                    }
                    tvUnfold.setText(getString(R.string.unfold_more));
                }else{
                    //折叠状态，要变为展开状态
                    linHouseConfig.removeAllViews();
                    linHouseType.removeAllViews();
                    // Expanding puts every row from both lists back into its own container,
                    // housing-type rows first.
                    for (int j=0;j<configureContrastViews.size();j++){
                        addCompareRow(j);
                    }
                    tvUnfold.setText(getString(R.string.shrink));
                }
                // The flag is flipped after either branch, so the next tap takes the other branch.
                isUnfold=!isUnfold;
                break;
            case R.id.bt_left:
                // The null check is needed because the buttons can be tapped before the response
                // arrives, or after it fails.
                if (entityLeft!=null)
                    startHouseInf(entityLeft.leaseType,entityLeft.id);
                break;
            case R.id.bt_right:
                if (entityRight!=null)
                    startHouseInf(entityRight.leaseType,entityRight.id);
                break;
        }
    }

    private void addCompareRow(int index){
        // Indices below housingTypeRowCount are housing-type rows and everything after is
        // configuration. With housingTypeRowCount 5, index 4 goes to linHouseType and index 5 to
        // linHouseConfig.
        if (index<housingTypeRowCount){
            linHouseType.addView(configureContrastViews.get(index));
        }else{
            linHouseConfig.addView(configureContrastViews.get(index));
        }
    }

    /**
     * 去往房源详情
     * @param houseId
     */
    private void startHouseInf(int type,int houseId){
        // The user id stays empty when no user info is loaded, so the URL then ends in "?userId=".
        String userId = "";
        if (UserConstant.userInfEntity != null) {
            userId =  UserConstant.userInfEntity.id+"";
        }
        //统计
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
        // The detail URL is the base HTML URL plus "/detail/", the house id and the user id query.
        // House 12 with user 34 gives ".../detail/12?userId=34".
        CommonWebViewActivity.start(this,
                Config.newBaseHtmlUrl + "/detail/" + houseId + "?userId="+userId,
                getString(R.string.housing_details),
                false);
    }
}
