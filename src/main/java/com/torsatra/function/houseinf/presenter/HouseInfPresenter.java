/*
 * Presenter for the house detail screen. It sends model requests tagged 1 to load details, 2 to
 * set the favorite and 3 to update the rent rate, and the anonymous model's callbacks handle each
 * reply by its code. Both callbacks return at once when no view is attached. The favorite reply
 * does not carry the new state; it reads isFavorite, which addCollection stores, and writes it
 * into the activity's entity and icon. Case 4 only shows a toast, and no method here sends code 4.
 */
package com.torsatra.function.houseinf.presenter;

import android.content.Context;

import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.houseinf.contract.HouseInfContract;
import com.torsatra.function.houseinf.model.HouseInfModel;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.until.ToastUtils;

public class HouseInfPresenter extends BasePresenter<HouseInfContract.View, HouseInfContract.Model> implements HouseInfContract.Presenter {
    /**
     * Holds the favorite value last passed to addCollection until the code 2 reply applies it to
     * the view.
     */
    private String isFavorite;

    public HouseInfPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new HouseInfModel() {
            @Override
            public void requestSuccess(int requestCode, Object data) {
                if (mView == null) return;
                switch (requestCode) {
                    case 1:     //获取数据
                        if (mView != null) {
                            mView.loadDataToView(data);
                        }
                        break;
                    case 2:     //添加或者取消收藏
                        // The reply casts the view to HouseInfActivity. A value of "0" picks
                        // icon_collect2 and any other number picks icon_collect; Integer.parseInt
                        // throws on text that is not a number.
                        if (mView != null) {
                            ((HouseInfActivity) mView).entity.houses.isFavorite = isFavorite;
                            ((HouseInfActivity) mView).imgbtCollect.setImageResource(Integer.parseInt(isFavorite) == 0 ? R.mipmap.icon_collect2 : R.mipmap.icon_collect);
                        }
                        break;
                    // After a rate change the activity reloads its details, then the toast
                    // appears.
                    case 3:     //修改答应租金
                        ((HouseInfActivity) mView).initData();
                        ToastUtils.showToast(R.string.edit_subscribe_success);
                        break;
                    case 4:     //修改订阅
                        ToastUtils.showToast(R.string.edit_subscribe_success);
                        break;
                }
            }

            @Override
            public void requestFailed(int requestCode, String Message) {
                if (mView == null) return;
                // On any failure the loading indicator is hidden before the server message is
                // shown.
                mView.hideLoading();
                ToastUtils.showToast(Message);
            }
        };
    }

    public void getHouseInfData(String houseId, String type) {
        mModel.getHouseInf(1, houseId, type, MySelfInfo.get().getToken());
    }

    public void addCollection(String houseId, String userId, String value) {
        mModel.addCollect(2, houseId, userId, MySelfInfo.get().getToken(), value);
        // Kept so that the code 2 success case can copy the requested value into the entity and
        // the icon.
        this.isFavorite = value;
    }

    public void updateHousingRent(String leaseId, String rate) {
        // Code 3 makes a successful reply reload the details through the activity's initData.
        mModel.updateHousingRent(3, MySelfInfo.get().getToken(), leaseId, rate);

    }
}
