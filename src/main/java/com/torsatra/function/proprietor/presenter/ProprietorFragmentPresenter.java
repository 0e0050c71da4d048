/*
 * Presenter for the owner screen that loads owner question data and offers dialogs leading to the
 * house-information screens. getProprietorPGInf asks the model for data; the model is an anonymous
 * subclass whose success callback caches the returned entity in proprietorEntity and pushes its
 * count and contents to the view. replaceQuestionData later re-sends that cached entity without a
 * new request. showSellRentDialog opens a three-choice dialog; its middle choice opens a second
 * dialog for the role, and the other choices start activities directly, passing the phone number
 * and area code as extras.
 */
package com.torsatra.function.proprietor.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfBySelfActivity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfByServiceActivity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfByVisitActivity;
import com.torsatra.function.proprietor.contract.ProprietorFragmentContract;
import com.torsatra.function.proprietor.model.ProprietorEntity;
import com.torsatra.function.proprietor.model.ProprietorModel;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallModel;
import com.welvono.view.SelectListDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ProprietorFragmentPresenter extends BasePresenter<ProprietorFragmentContract.View, ProprietorFragmentContract.Model>
        implements ProprietorFragmentContract.Presenter  {
    /**
     * Kept so that calling showSellRentDialog again while this dialog is showing returns early
     * instead of stacking a second copy.
     */
    private SelectListDialog selectListDialog;
    /**
     * Last entity from a successful response. It stays null until one arrives, and
     * replaceQuestionData passes it to the view either way.
     */
    private ProprietorEntity proprietorEntity;
    public List<String> data ;

    public ProprietorFragmentPresenter(Context mContext) {
        this.mContext = mContext;
        data= new ArrayList<>();

        // Overriding the callbacks inline lets them reach this presenter's mView and
        // proprietorEntity directly.
        mModel = new ProprietorModel() {
            @Override
            protected void getDataSuccess(Response<BaseCallModel<ProprietorEntity>> response) {
                // With no attached view the response is dropped entirely, so the entity is not
                // cached either.
                if (mView != null) {
                    // A body without dataSet leaves both the cached entity and the view unchanged.
                    if (response.body().dataSet == null) {
                        return;
                    }
                    proprietorEntity=response.body().dataSet;

                    // The count is set before the full refresh, and the refresh is sent with false
                    // as its error flag.
                    mView.setCount(proprietorEntity.count);
                    mView.refreshViewData(false,proprietorEntity);
                    Log.e("GG","proprietorEntity="+proprietorEntity.toString());
                }
            }

            @Override
            protected void getDataFailure(String errorMsg) {
                // A failure only shows a toast; the view is not refreshed and the cached entity
                // keeps its previous value.
                ToastUtils.showToast(errorMsg);
            }
        };
    }
    public void getProprietorPGInf(){
        mModel.getOwnerQuestion();
    }

    /**
     * Passes the caller's listener and position to the model unchanged.
     */
    public void getMyHouseList(ProprietorModel.OnGetMyHouseListListener onGetMyHouseListListener,int position){
        mModel.getMyHouseList(onGetMyHouseListListener,position);
    }
    public void showSellRentDialog(String phoneNum,String areaCode){
        if(selectListDialog!=null && selectListDialog.isShowing()){
            return;
        }
        // Insertion order fixes the click positions: 0 is the service option, 1 the self option
        // and 2 the salesman option.
        List<String> list=new ArrayList<String>();
        list.add(mContext.getString(R.string.service_to_upload));
        list.add(mContext.getString(R.string.improvement_personal_information_self));
        list.add(mContext.getString(R.string.salesman_get_house));
        selectListDialog=new SelectListDialog(mContext,list,R.style.MyDialog) {
            @Override
            public void onItemClick(int position) {
                switch (position){
                    case 0:
                        Intent intent=new Intent(mContext, CompleteHouseInfByServiceActivity.class);
                        intent.putExtra("phone",phoneNum);
                        intent.putExtra("areaCode",areaCode);

                        mContext.startActivity(intent);
                        break;
                    case 1:
                        // Position 1 opens a second dialog instead of an activity. That dialog is
                        // not stored in selectListDialog, so the guard above does not cover it.
                        showRoleDialog(phoneNum,areaCode);
                        break;
                    case  2:
                        Intent intent1=new Intent(mContext, CompleteHouseInfByVisitActivity.class);
                        intent1.putExtra("phone",phoneNum);
                        intent1.putExtra("areaCode",areaCode);

                        mContext.startActivity(intent1);
                        break;
                }
            }
        };
        selectListDialog.setTitle(R.string.hint);
        selectListDialog.showDialog();
    }
    /**
     * Both roles open the same self-complete activity and differ only in the TYPE_ROLE extra; for
     * example, position 1 sends TYPE_ROLE_POA.
     */
    private void showRoleDialog(String phoneNum,String areaCode){
        List<String> list=new ArrayList<String>();
        list.add(mContext.getString(R.string.i_woner));
        list.add(mContext.getString(R.string.i_poa));
        SelectListDialog dialog=new SelectListDialog(mContext,list,R.style.MyDialog) {
            @Override
            public void onItemClick(int position) {
                // The intent is built before the switch so the phone and areaCode extras are
                // shared. A position other than 0 or 1 starts nothing.
                Intent intent=new Intent(mContext,CompleteHouseInfBySelfActivity.class);
                intent.putExtra("phone",phoneNum);
                intent.putExtra("areaCode",areaCode);

                switch (position){
                    case 0:
                        intent.putExtra(CompleteHouseInfBySelfActivity.TYPE_ROLE,CompleteHouseInfBySelfActivity.TYPE_ROLE_PRO);
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra(CompleteHouseInfBySelfActivity.TYPE_ROLE,CompleteHouseInfBySelfActivity.TYPE_ROLE_POA);
                        mContext.startActivity(intent);
                        break;
                }
            }
        };
        dialog.setTitle(R.string.hint);
        dialog.showDialog();
    }

    @Override
    public void replaceQuestionData(boolean isError) {
        if(mView!=null){
            mView.refreshViewData(isError,proprietorEntity);
        }
    }
}
