/*
 * Connects the auto-answer screen to its model. Each public method starts a model request tagged
 * with a fixed request code: 1 to fetch, 2 to delete, 3 to update and 4 to add. The anonymous
 * model subclass built in the constructor sends each reply back by that code. A fetch result gets
 * a non-null list before it reaches the view. Delete, update and add replies make the view reload
 * through initData, and update and add also show a toast and close the view. mView and mContext
 * come from BasePresenter.
 */
package com.torsatra.function.houseinf.presenter;

import android.app.Activity;
import android.content.Context;

import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.houseinf.contract.AutoAnswerContract;
import com.torsatra.function.houseinf.model.AutoAnswerEntity;
import com.torsatra.function.houseinf.model.AutoAnswerModel;
import com.torsatra.until.ToastUtils;

import java.util.ArrayList;

public class AutoAnswerPresenter extends BasePresenter<AutoAnswerContract.View, AutoAnswerContract.Model> implements AutoAnswerContract.Presenter {

    public AutoAnswerPresenter(Context mContext) {
        this.mContext = mContext;
        // The model is subclassed inline so its callbacks can reach mView; the codes passed by the
        // methods below must match the cases in this switch.
        mModel = new AutoAnswerModel() {
            @Override
            public void requestSuccess(int requestCode, Object data) {
                switch (requestCode) {
                    case 1:
                        AutoAnswerEntity entity = (AutoAnswerEntity) data;
                        // Replacing a null list with an empty one lets the view call addAll on it
                        // without a null check.
                        if (entity.autoAnswerList == null) {
                            entity.autoAnswerList = new ArrayList<>();
                        }
                        if (mView != null) {
                            mView.loadDataToView(data);
                        }
                        break;
                    case 2:         //删除
                        if (mView != null) {
                            mView.initData();
                        }
                        break;
                    case 3:         //更新设置
                        ToastUtils.showToast(R.string.edit_success);
                        if (mView != null) {
                            // The cast needs the attached view to be an Activity; it reloads and
                            // then finishes the screen.
                            mView.initData();
                            ((Activity) mView).finish();
                        }
                        break;
                    case 4:         //添加租期设置
                        ToastUtils.showToast(R.string.edit_success);
                        if (mView != null) {
                            // Same handling as an update: toast, reload, then close the Activity
                            // view.
                            mView.initData();
                            ((Activity) mView).finish();
                        }
                        break;
                }
            }

            // Failures show the returned message for every request code.
            @Override
            public void requestFailed(int requestCode, String result) {
                ToastUtils.showToast(result);
            }
        };
    }


    //获取自动问答数据
    public void getAutoAnswerData(String houseId) {
        // The token comes from the MySelfInfo singleton; code 1 sends the reply to the
        // list-loading case.
        mModel.getAutoAnswerData(1, MySelfInfo.get().getToken(), houseId);
    }

    //添加setOnceTo
    public void addAutoAnswer(String houseId, String beginRentDate, String payNode, String rentTime, String payType,
                              String price, String toPrice, String unit, String toContent, String fromContent) {
        // Code 4 sends the reply to the add case, which closes the screen.
        mModel.addAutoAnswerData(4, houseId, beginRentDate, payNode, rentTime, payType, price, toPrice, unit, toContent, fromContent);
    }

    //更新setOnceTo
    public void upDataAutoAnswer(String setOnceId, String houseId, String beginRentDate, String payNode, String rentTime, String payType,
                                 String price, String toPrice, String unit, String toContent, String fromContent) {
        // Code 3 sends the reply to the update case.
        mModel.upAutoAnswerData(3, houseId, setOnceId, beginRentDate, payNode, rentTime, payType, price, toPrice, unit, toContent, fromContent);
    }

    public void delDataAutoAnswer(String setOnceId, String houseId) {
        // Code 2 only reloads the list on success, with no toast and no finish.
        mModel.delAutoAnswerData(2, setOnceId, houseId);
    }

}
