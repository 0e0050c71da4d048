/*
 * Network side of the owner screen, left abstract so a subclass supplies the handlers for the
 * landing-data call. getOwnerQuestion posts through ProprietorService and passes the raw Response
 * to getDataSuccess, or the error text to getDataFailure. getMyHouseList fetches one page of the
 * user's houses and reports to a listener passed in with each call. Both calls use enqueue, so
 * results arrive later on callbacks, not as return values.
 */
package com.torsatra.function.proprietor.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.function.ownerchild.entity.MyHousesEntity;
import com.torsatra.function.proprietor.ProprietorService;
import com.torsatra.function.proprietor.contract.ProprietorFragmentContract;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Response;

public abstract class ProprietorModel implements ProprietorFragmentContract.Model {
    protected abstract void getDataFailure(String error);

    @Override
    public void onDestroy() {

    }


    @Override
    public void getOwnerQuestion() {
        // The form field is sent with an empty value; on success the whole Response goes to the
        // subclass, which must unwrap the body itself.
        RetrofitHelper.getInstance().getService(ProprietorService.class).getOwnerQuestion("").enqueue(new BaseCallBack<BaseCallModel<ProprietorEntity>>() {

            @Override
            public void onSuccess(Response<BaseCallModel<ProprietorEntity>> response) {
                getDataSuccess(response);
            }

            @Override
            public void onFailure(String error) {
                getDataFailure(error);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * 获取我的房源
     */
    @Override
    public void getMyHouseList(OnGetMyHouseListListener onGetMyHouseListListener,int page) {
        // The session token is read from MySelfInfo at call time and the page number is sent as
        // text, so page 2 goes out as "2"; the other two arguments are fixed strings.
        RetrofitHelper.getInstance().getService(Service.class)
                .getMyHouse(MySelfInfo.get().getToken(),page+"","10","0")
                .enqueue(new BaseCallBack<BaseCallModel<List<MyHousesEntity>>>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel<List<MyHousesEntity>>> response) {
                        // The listener is called only when dataSet is non-null; a body without
                        // dataSet produces no callback at all.
                        if (response.body().dataSet != null) {
                             onGetMyHouseListListener.onSuccess(response.body().dataSet);
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onTokenOverdue() {
                        // Token expiry is passed straight to the listener so the caller decides
                        // how to react.
                        onGetMyHouseListListener.onTokenOverdue();
                    }
                });
    }

    public interface OnGetMyHouseListListener {
        void onSuccess(List<MyHousesEntity> list);
        void onTokenOverdue();
    }

    protected abstract void getDataSuccess(Response<BaseCallModel<ProprietorEntity>> response);


}
