/*
 * Shows the result screen of a house valuation: a summary block, three recent-deal cards and three
 * sold-in-reference cards, each card an image with title, type, price and position texts. onCreate
 * inflates the layout into relContent, binds the fields, wires clicks and asks an
 * EvaluateResultPresenter for a house list. Each handled click either opens another activity on
 * top of this one, or posts a SetFragmentPositionEvent carrying a position number on the default
 * EventBus and then finishes, which returns to the screen below.
 */
package com.torsatra.function.evaluate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.SetFragmentPositionEvent;
import com.torsatra.function.evaluate.presenter.EvaluateResultPresenter;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.function.transactionhistory.ui.TransactionHistoryActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class EvaluateResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Bound to the tv_type_condition id, whatever the field name suggests.
     */
    @BindView(R.id.tv_type_condition)
    TextView tvHouseType;

    @BindView(R.id.tv_house_size)
    TextView tvHouseSize;

    @BindView(R.id.tv_floor)
    TextView tvFloor;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;

    @BindView(R.id.tv_price_inf)
    TextView tvPriceInf;

    @BindView(R.id.img_house_1)
    ImageView imgHouse1;

    @BindView(R.id.tv_title_1)
    TextView tvTitle1;

    @BindView(R.id.tv_type_1)
    TextView tvType1;

    @BindView(R.id.tv_price_1)
    TextView tvPrice1;

    @BindView(R.id.tv_position_1)
    TextView tvPosition1;

    @BindView(R.id.lin_recent_deal_1)
    LinearLayout linRecentDeal1;

    @BindView(R.id.img_house_2)
    ImageView imgHouse2;

    @BindView(R.id.tv_title_2)
    TextView tvTitle2;

    @BindView(R.id.tv_type_2)
    TextView tvType2;

    @BindView(R.id.tv_price_2)
    TextView tvPrice2;

    @BindView(R.id.tv_position_2)
    TextView tvPosition2;

    @BindView(R.id.lin_recent_deal_2)
    LinearLayout linRecentDeal2;

    @BindView(R.id.img_house_3)
    ImageView imgHouse3;

    @BindView(R.id.tv_title_3)
    TextView tvTitle3;

    @BindView(R.id.tv_type_3)
    TextView tvType3;

    @BindView(R.id.tv_price_3)
    TextView tvPrice3;

    @BindView(R.id.tv_position_3)
    TextView tvPosition3;

    @BindView(R.id.lin_recent_deal_3)
    LinearLayout linRecentDeal3;

    /**
     * Wired in initOnClick; onClick opens TransactionHistoryActivity from it.
     */
    @BindView(R.id.bt_recent_deal_more)
    Button btRecentDealMore;

    @BindView(R.id.img_house_4)
    ImageView imgHouse4;

    @BindView(R.id.tv_title_4)
    TextView tvTitle4;

    @BindView(R.id.tv_type_4)
    TextView tvType4;

    @BindView(R.id.tv_price_4)
    TextView tvPrice4;

    @BindView(R.id.tv_position_4)
    TextView tvPosition4;

    @BindView(R.id.lin_sold_in_reference_1)
    LinearLayout linSoldInReference1;

    @BindView(R.id.img_house_5)
    ImageView imgHouse5;

    @BindView(R.id.tv_title_5)
    TextView tvTitle5;

    @BindView(R.id.tv_type_5)
    TextView tvType5;

    @BindView(R.id.tv_price_5)
    TextView tvPrice5;

    @BindView(R.id.tv_position_5)
    TextView tvPosition5;

    @BindView(R.id.lin_sold_in_reference_2)
    LinearLayout linSoldInReference2;

    @BindView(R.id.img_house_6)
    ImageView imgHouse6;

    @BindView(R.id.tv_title_6)
    TextView tvTitle6;

    @BindView(R.id.tv_type_6)
    TextView tvType6;

    @BindView(R.id.tv_price_6)
    TextView tvPrice6;

    @BindView(R.id.tv_position_6)
    TextView tvPosition6;

    @BindView(R.id.lin_sold_in_reference_3)
    LinearLayout linSoldInReference3;

    /**
     * Wired in initOnClick; onClick posts position 4 from it and finishes.
     */
    @BindView(R.id.bt_sold_in_reference_more)
    Button btSoldInReferenceMore;

    /**
     * Wired in initOnClick; onClick posts position 2 from it and finishes.
     */
    @BindView(R.id.bt_house_sell)
    Button btHouseSell;

    @Override
    protected IPresenter initPresenter() {
        return new EvaluateResultPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // relContent is passed only for layout params; addView attaches the root, and binding must
        // come after it because the binder searches the window's decor view.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_evaluate_result, relContent, false);
        relContent.addView(rootView);
        ButterKnife.bind(this);

        // Listeners are set after bind, since the button and row fields are null before it.
        initOnClick();

        initData();
    }

    /**
     * The cast relies on initPresenter returning an EvaluateResultPresenter; any other type throws
     * ClassCastException.
     */
    private void initData() {
        ((EvaluateResultPresenter)mPresenter).getHouseList("");
    }

    /**
     * Only the three buttons and the three sold-in-reference rows get this listener; the
     * recent-deal rows have none, so tapping them never calls onClick.
     */
    private void initOnClick() {
        btHouseSell.setOnClickListener(this);
        btRecentDealMore.setOnClickListener(this);
        btSoldInReferenceMore.setOnClickListener(this);

        linSoldInReference1.setOnClickListener(this);
        linSoldInReference2.setOnClickListener(this);
        linSoldInReference3.setOnClickListener(this);
    }

    @Override
    public void loadDataToView(Object data) {
        // Casting to a raw List throws ClassCastException if the presenter passes anything else; a
        // null passes the cast.
        List dataList = (List) data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_house_sell:
                // Posts an event carrying 2 to the default EventBus, then finishes so this
                // activity leaves the back stack and the screen below it returns.
                EventBus.getDefault().post(new SetFragmentPositionEvent(2));
                finish();
                break;
            case R.id.bt_recent_deal_more:
                // The history screen opens on top without finishing this one, so Back returns
                // here.
                startActivity(new Intent(this, TransactionHistoryActivity.class));
                break;
            case R.id.bt_sold_in_reference_more:
                // Same pattern as the sell button, but with position 4.
                EventBus.getDefault().post(new SetFragmentPositionEvent(4));
                finish();
                break;
            case R.id.lin_sold_in_reference_1:
                // All three rows open HouseInfActivity with a bare Intent, so which row was tapped
                // makes no difference to what opens.
                startActivity(new Intent(this, HouseInfActivity.class));
                break;
            case R.id.lin_sold_in_reference_2:
                startActivity(new Intent(this, HouseInfActivity.class));
                break;
            case R.id.lin_sold_in_reference_3:
                startActivity(new Intent(this, HouseInfActivity.class));
                break;

                // Clicks from any other view fall through with no effect.
                default:break;
        }
    }
}
