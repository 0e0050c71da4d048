/*
 * Connects the transaction-history screen to its model. The constructor builds the model as an
 * anonymous subclass whose success and failure callbacks hand results to the attached view, and
 * getHouseList only forwards the keyword to that model. Results come back only through those
 * callbacks, so the view has to be attached before any request is made.
 */
package com.torsatra.function.transactionhistory.presenter;

import android.content.Context;

import com.torsatra.base.BasePresenter;
import com.torsatra.function.transactionhistory.contract.TransactionHistoryContract;
import com.torsatra.function.transactionhistory.model.HouseEntity;
import com.torsatra.function.transactionhistory.model.TransactionHistoryModel;
import com.torsatra.function.transactionhistory.ui.TransactionHistoryActivity;

import java.util.List;

public class TransactionHistoryPresenter extends BasePresenter<TransactionHistoryContract.View, TransactionHistoryContract.Model> implements TransactionHistoryContract.Presenter{
    //房屋类型，价格，面积
    public static final String HOUSE_TYPE = "houseType";
    /**
     * Keys that the activity's click handler passes to showConditionsView to choose a filter.
     */
    public static final String PRICE = "price";
    public static final String HOUSE_SIZE = "houseSize";
    private Context context;

    public TransactionHistoryPresenter(Context mContext){
        this.mContext = mContext;
        context = mContext;
        // The callbacks check mView for null because the view may be detached by the time a result
        // arrives. They also cast it to TransactionHistoryActivity, so only that activity can be
        // attached to this presenter.
        mModel = new TransactionHistoryModel(){
            @Override
            public void getHouseListSuccess(List<HouseEntity> list) {
                if (mView != null){
                    ((TransactionHistoryActivity)mView).loadHoseList(list);
                }
            }

            @Override
            public void getHouseListFailed(String msg) {
                // A failure is reported as a null list, so loadHoseList has to accept null.
                if(mView != null){
                    ((TransactionHistoryActivity)mView).loadHoseList(null);
                }
            }
        };
    }


    public void getHouseList(String keyword) {
        mModel.getHouseList(keyword);
    }

    public void showConditionsView(String houseType) {
        switch (houseType){
            case HOUSE_TYPE:
                break;
            case PRICE:
                break;
            case HOUSE_SIZE:
                break;
        }
    }



}
