/*
 * Drives a house-valuation input form. onCreate inflates the form into the base activity's
 * relContent container, binds the view fields, attaches this activity to an EvaluatePresenter and
 * asks that presenter for three lists of starting data. A click on the "show more" row toggles the
 * extra-fields panel, and the result button opens EvaluateResultActivity. The contract callbacks
 * have empty bodies, so presenter results leave the form unchanged.
 */
package com.torsatra.function.evaluate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.function.evaluate.contract.EvaluateContract;
import com.torsatra.function.evaluate.presenter.EvaluatePresenter;
import com.welvono.view.SetNumEditTextView;

@Deprecated
public class EvaluateActivity extends BaseActivity implements EvaluateContract.View, View.OnClickListener {

    @BindView(R.id.et_house_position)
    TextView etHousePosition;

    @BindView(R.id.imgbt_position)
    ImageButton imgbtPosition;

    @BindView(R.id.et_house_name)
    EditText etHouseName;

    @BindView(R.id.et_room_num)
    SetNumEditTextView etRoomNum;

    @BindView(R.id.et_area)
    EditText etArea;

    @BindView(R.id.rel_show_more)
    RelativeLayout relShowMore;

    @BindView(R.id.tv_orientation)
    TextView tvOrientation;

    @BindView(R.id.tv_fitment)
    TextView tvFitment;

    @BindView(R.id.et_floor)
    EditText etFloor;

    @BindView(R.id.et_all_floor)
    EditText etAllFloor;

    @BindView(R.id.lin_show_more)
    LinearLayout linShowMore;

    @BindView(R.id.bt_result)
    Button btResult;

    @Override
    protected IPresenter initPresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with relContent as the parent but attachToRoot false gives the root
        // relContent's layout params, and the explicit addView then attaches it exactly once.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_house_evaluate, relContent, false);
        relContent.addView(rootView);
        // Binding must follow addView because the binder searches the window's decor view; if the
        // form were not yet in the hierarchy, each required lookup would throw.
        ButterKnife.bind(this);

        // The view is attached before initData issues any presenter request.
        getPresenter().attachView(this);
        initOnClickListener();
        initData();
    }

    /**
     * The casts assume initPresenter returned an EvaluatePresenter; any other presenter type makes
     * them throw ClassCastException.
     */
    private void initData() {
        ((EvaluatePresenter)mPresenter).getAreaList("");
        ((EvaluatePresenter)mPresenter).getBannerUrl("");
        ((EvaluatePresenter)mPresenter).getCommunityList("");
    }

    private void initOnClickListener() {
        // Listeners are set after binding, since these fields are null until bind has run.
        relShowMore.setOnClickListener(this);
        btResult.setOnClickListener(this);
    }

    @Override
    public void loadDataToView(Object data) {

    }

    @Override
    public void showHouseOrientationPop() {

    }

    @Override
    public void showHouseType() {

    }

    @Override
    public void onClickEvaluate() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_show_more:
                // isShown() is false when the panel or any ancestor is not visible, so in that
                // case the panel is made VISIBLE; otherwise it is collapsed with GONE, which also
                // frees its layout space.
                if (linShowMore.isShown()) {
                    linShowMore.setVisibility(View.GONE);
                } else {
                    linShowMore.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_result:
                // Opens the result screen with a bare Intent, so none of the entered form values
                // is passed along.
                startActivity(new Intent(this, EvaluateResultActivity.class));
                break;
                default:break;
        }
    }
}
