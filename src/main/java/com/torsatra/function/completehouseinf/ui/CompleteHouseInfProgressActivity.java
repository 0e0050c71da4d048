/*
 * Shows the progress of a listing application as a vertical step view of all progress nodes, the
 * dated steps already reached, and a summary card of the house. Data flows from the intent extras
 * into two chained requests. The node list request must finish first, because its codes and labels
 * turn the detail request's log entries into labelled times. Both requests fill the same two
 * string lists that initView handed to the progress view, then pass them to it again.
 */
package com.torsatra.function.completehouseinf.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.completehouseinf.Service;
import com.torsatra.function.completehouseinf.model.HouseProgressNodeEntity;
import com.torsatra.function.completehouseinf.model.ProgressEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.ProgressVerticalView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 补充房源信息成功后进度条展示Activity
 *
 */
public class CompleteHouseInfProgressActivity extends BaseActivity {

    /**
     * These views are set when ButterKnife.bind runs in onCreate and are null before that call.
     */
    @BindView(R.id.progress_view)
    ProgressVerticalView progressView;
    @BindView(R.id.img_house)
    ImageView imgHouse;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_bedroom_num)
    TextView tvBedroomNum;
    @BindView(R.id.tv_batnrooms_num)
    TextView tvBathroomNum;
    @BindView(R.id.tv_area_number)
    TextView tvAreaNum;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    /**
     * House id sent to the detail request, or -1 when the extra is absent.
     */
    private int id;
    //0出售 其他租赁
    private int houseType;
    /**
     * Step labels, one per node in the server's order, in Chinese or English as chosen when the
     * response arrives; the same instance is given to progressView in initView.
     */
    private List<String> tagNames;
    /**
     * Reached steps, each as the label, three spaces and the time; filled only after both requests
     * succeed.
     */
    private List<String> progressTimes;
    /**
     * Application id sent with the house id to the detail request, or -1 when absent.
     */
    private int applyid;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against the base layout's content container without attaching, then added by
        // hand on the next line.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_compelete_house_progress, relContent, false);
        relContent.addView(view);
        // Binding must follow addView, since the lookup searches the window's decor view and the
        // new views are only found once attached.
        ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(R.string.check_progress_detail);
        // initView must run before initData so the lists exist when the callbacks add to them, and
        // getIntentData must run before initData because the requests read the ids.
        initView();
        getIntentData();
        initData();
    }

    @Override
    public void loadDataToView(Object obj) {

    }

    /**
     * 获取Intent传递过来的参数
     */
    private void getIntentData() {
        id = getIntent().getIntExtra("houseId", -1);
        houseType = getIntent().getIntExtra("houseType", -1);
        applyid = getIntent().getIntExtra("applyId", -1);
    }

    /**
     * 获取所有节点信息
     */
    private void initData() {
        //获取节点
        getAllNode();
    }

    private void initView() {
        tagNames = new ArrayList<>();
        progressTimes = new ArrayList<>();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
        // Sizes the progress view to the full display in pixels instead of letting the layout size
        // it.
        layoutParams.height = windowManager.getDefaultDisplay().getHeight();
        layoutParams.width = windowManager.getDefaultDisplay().getWidth();
        progressView.setLayoutParams(layoutParams);
        // The empty lists are handed over now; the callbacks fill these same instances and set
        // them again.
        progressView.setTagNames(tagNames);
        progressView.setProgressTimes(progressTimes);
    }

    /**
     * 获取节点信息
     */
    private void getAllNode() {
        // houseType 0 sends "10"; any other value, including the -1 default, sends "11".
        RetrofitHelper.getInstance().getService(Service.class).findProgressList(
                houseType == 0 ? "10" : "11",
                MySelfInfo.get().getToken())
                .enqueue(new BaseCallBack<BaseCallModel<List<HouseProgressNodeEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<HouseProgressNodeEntity>>> response) {
                        List<HouseProgressNodeEntity> list = response.body().dataSet;
                        for (HouseProgressNodeEntity progressNodeEntity :
                                list) {
                            // The language is checked for each node, taking zhCn when it is
                            // Chinese and enUs otherwise.
                            if (UserConstant.isZhLanguage()) {
                                tagNames.add(progressNodeEntity.zhCn);
                            } else {
                                tagNames.add(progressNodeEntity.enUs);
                            }
                        }
                        progressView.setTagNames(tagNames);
                        // The detail request starts only here, once the labels exist, and it
                        // reuses this node list to label the log entries.
                        getCurNode(list);
                    }

                    // A failed node request shows its message, an expired one shows nothing, and the
                    // detail request is never made.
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
     * 获取当前进度及房源信息
     *
     */
    private void getCurNode(List<HouseProgressNodeEntity> nodeList) {
        // The ids are sent as strings, so a missing extra becomes "-1".
        RetrofitHelper.getInstance().getService(Service.class).getHousingStatusDetail(
                id + "", MySelfInfo.get().getToken(), applyid + ""
        ).enqueue(new BaseCallBack<BaseCallModel<ProgressEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<ProgressEntity>> response) {
                ProgressEntity data = response.body().dataSet;
                // For each log entry, the first node with an equal code supplies the label, and
                // entries with an empty code or no matching node add nothing. Example: an entry
                // with code C and time T that matches a node whose enUs is L adds "L   T" in a
                // non-Chinese locale.
                for (ProgressEntity.LogDataBean entity :
                        data.logData) {
                    for (HouseProgressNodeEntity nodeEntity :
                            nodeList) {
                        if (!TextUtils.isEmpty(entity.progressCode) && entity.progressCode.equals(nodeEntity.code)) {
                            if (UserConstant.isZhLanguage()) {
                                progressTimes.add(nodeEntity.zhCn + "   " + entity.createTime);
                            } else {
                                progressTimes.add(nodeEntity.enUs + "   " + entity.createTime);
                            }
                            break;
                        }
                    }
                }
                progressView.setProgressTimes(progressTimes);
                ImageLoaderUtil.loadRoundedCorners(CompleteHouseInfProgressActivity.this, data.houses.houseMainImg,
                        imgHouse);
                imgCollection.setSelected(data.houses.isFavorite == 1);
                tvTitle.setText(data.houses.subCommunity + "," + data.houses.community + "," + data.houses.city);
                // Example: formatPrice "50,000" with leaseType 0 gives "AED 50,000 " followed by
                // the year string; any other leaseType gives "AED 50,000 " with only the trailing
                // space.
                tvPrice.setText("AED " + data.houses.formatPrice + (data.houses.leaseType == 0 ? " " + getString(R.string.year) : " "));
                // A bedroom count of 100 shows the studio string instead of the number.
                if (data.houses.bedroomNum == 100){
                    tvBedroomNum.setText(getString(R.string.studio));
                } else {
                    tvBedroomNum.setText(String.valueOf(data.houses.bedroomNum));
                }
                tvBathroomNum.setText(data.houses.bathroomNum + "");
                tvAreaNum.setText(data.houses.getFormatHouseAcreage() + " SqFt");
                String type = "";
                // The type label stays empty unless the house has a type code and the shared
                // dictionary is loaded. The loop does not break, so the last item whose id matches
                // the code wins. The language here comes from curLanguageCode being "0", not from
                // isZhLanguage.
                if (!TextUtils.isEmpty(data.houses.housingTypeDictcode) && UserConstant.houseDisposalEntity != null
                        && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
                    for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                        if (data.houses.housingTypeDictcode.equals(String.valueOf(bean.id))) {
                            type = "0".equals(UserConstant.curLanguageCode) ? bean.itemValue : bean.itemValueEn;
                        }
                    }
                }
                tvType.setText(type);
                // The favourite icon is always hidden on this screen, whatever selected state was
                // set above.
                imgCollection.setVisibility(View.GONE);
                // The bedroom count is shown only for the listed housing type codes and is hidden
                // for every other code, including a null one.
                if ("20060".equals(data.houses.housingTypeDictcode)
                        || "20065".equals(data.houses.housingTypeDictcode)
                        || "20070".equals(data.houses.housingTypeDictcode)
                        || "20071".equals(data.houses.housingTypeDictcode)
                        || "20072".equals(data.houses.housingTypeDictcode)
                        || "20073".equals(data.houses.housingTypeDictcode)
                        || "20053".equals(data.houses.housingTypeDictcode)
                        || "20054".equals(data.houses.housingTypeDictcode)
                        || "20055".equals(data.houses.housingTypeDictcode)
                        || "20056".equals(data.houses.housingTypeDictcode)
                        || "20057".equals(data.houses.housingTypeDictcode)) {
                    tvBedroomNum.setVisibility(View.VISIBLE);
                } else {
                    tvBedroomNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // As with the node request, a failed detail request shows its message.
                ToastUtils.showToast(msg);
            }

            // On an expired token the card and the step times stay unfilled.
            @Override
            public void onTokenOverdue() {

            }
        });
    }


    /**
     * No presenter is used; both requests are made directly from this activity.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }
}
