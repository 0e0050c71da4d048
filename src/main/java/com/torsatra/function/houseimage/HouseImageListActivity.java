/*
 * Shows a house's photos as a swipeable pager above a horizontal thumbnail strip, and keeps the
 * two on the same image. Both adapters hold the same imageSelectEntities list. That list is empty
 * when the adapters are built and is filled later by the asynchronous image request, after which
 * both adapters are notified. A swipe, a thumbnail tap or an index returned from the image grid
 * moves the pager and flags one entity as selected for the strip. The appointment and bargaining
 * buttons first need a non-empty login token; otherwise a dialog offers the login screen.
 */
package com.torsatra.function.houseimage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.appointment.ui.AppointmentActivity;
import com.torsatra.function.chat.ui.BargainChatRoomActivity;
import com.torsatra.function.houseimage.adapter.HouseImageListViewPageAdapter;
import com.torsatra.function.houseimage.adapter.ImageViewRecyclerViewAdapter;
import com.torsatra.function.houseimage.entity.GetImgsEntity;
import com.torsatra.function.houseimage.entity.ImageSelectEntity;
import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.MyViewPage;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HouseImageListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Pager adapter over imageSelectEntities; it shows new items only after notifyDataSetChanged.
     */
    private HouseImageListViewPageAdapter adapter;
    @BindView(R.id.view_pager)
    MyViewPage viewPager;
    /**
     * One list shared by the pager adapter and the strip adapter, so entries added in onSuccess
     * appear in both. Replacing this reference after onCreate would cut it off from them.
     */
    private ArrayList<ImageSelectEntity> imageSelectEntities;
    @BindView(R.id.rec_imgs)
    RecyclerView recImgs;
    private ImageViewRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Read from the "houseInf" extra; onCreate uses its id for the request, so the extra must be
     * present.
     */
    private HouseDetailedInfEntity.HousesBean housesBean;

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a chosen index from the image grid, offset by RESULT_FIRST_USER.
        // RESULT_OK and RESULT_CANCELED are ignored, and an empty list is skipped.
        if (1 == requestCode && resultCode >= RESULT_FIRST_USER && imageSelectEntities.size() > 0) {
            // Removes the grid's offset: RESULT_FIRST_USER is 1, so a result code of 5 selects
            // position 4.
            int position = resultCode - RESULT_FIRST_USER;
            recImgs.smoothScrollToPosition(position);
            viewPager.setCurrentItem(position);
            // Same order as onPageSelected: call resetData on the strip adapter, flag the chosen
            // entity, then redraw.
            recyclerViewAdapter.resetData();
            imageSelectEntities.get(position).isSelect = true;
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.activity_house_img_list_viewpage, relContent, false);
        relContent.addView(contentView);
        ButterKnife.bind(this);
        getIntentData();
        initTitle();
        // Created before the adapters below so they all wrap this one instance. initData only
        // queues the request, so the list is still empty when the adapters are built.
        imageSelectEntities = new ArrayList<>();
        //获取房源图片列表
        initData(housesBean.id + "");
        adapter = new HouseImageListViewPageAdapter(imageSelectEntities);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        // A thumbnail tap only moves the pager. The strip's highlight is then updated in
        // onPageSelected, which ViewPager calls only when the page actually changes, so tapping
        // the thumbnail of the current page changes nothing.
        recyclerViewAdapter = new ImageViewRecyclerViewAdapter(this, imageSelectEntities) {
            @Override
            public void onItemOnClick(int position) {
                viewPager.setCurrentItem(position);
            }
        };
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HouseImageListActivity.this);
        recImgs.setLayoutManager(linearLayoutManager);
        // The horizontal layout makes the RecyclerView a single-row thumbnail strip under the
        // pager.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recImgs.setAdapter(recyclerViewAdapter);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        housesBean = intent.getParcelableExtra("houseInf");
    }

    /**
     * Posts the house id and the current token, then copies the numbered image fields of the first
     * returned entity into the shared list.
     */
    private void initData(String houseId) {
        RetrofitHelper.getInstance().getService(Service.class)
                .getImgList(houseId, MySelfInfo.get().getToken())
                .enqueue(new BaseCallBack<BaseCallModel<List<GetImgsEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<GetImgsEntity>>> response) {
                        // Only the first element of dataSet is read; each of its thirty houseImg
                        // fields holds at most one image URL.
                        GetImgsEntity getImgsEntity = response.body().dataSet.get(0);
                        Log.e("GG","getImgsEntity.toString() = "+getImgsEntity.toString());
                        // Field order sets list order, and null or empty slots are skipped, so the
                        // indices have no gaps. If houseImg2 is empty, houseImg3 becomes index 1,
                        // and pager pages, strip items and grid results all use these indices.
                        creatImageSelectEntity(getImgsEntity.houseImg1);
                        creatImageSelectEntity(getImgsEntity.houseImg2);
                        creatImageSelectEntity(getImgsEntity.houseImg3);
                        creatImageSelectEntity(getImgsEntity.houseImg4);
                        creatImageSelectEntity(getImgsEntity.houseImg5);
                        creatImageSelectEntity(getImgsEntity.houseImg6);
                        creatImageSelectEntity(getImgsEntity.houseImg7);
                        creatImageSelectEntity(getImgsEntity.houseImg8);
                        creatImageSelectEntity(getImgsEntity.houseImg9);
                        creatImageSelectEntity(getImgsEntity.houseImg10);
                        creatImageSelectEntity(getImgsEntity.houseImg11);
                        creatImageSelectEntity(getImgsEntity.houseImg12);
                        creatImageSelectEntity(getImgsEntity.houseImg13);
                        creatImageSelectEntity(getImgsEntity.houseImg14);
                        creatImageSelectEntity(getImgsEntity.houseImg15);
                        creatImageSelectEntity(getImgsEntity.houseImg16);
                        creatImageSelectEntity(getImgsEntity.houseImg17);
                        creatImageSelectEntity(getImgsEntity.houseImg18);
                        creatImageSelectEntity(getImgsEntity.houseImg19);
                        creatImageSelectEntity(getImgsEntity.houseImg20);
                        creatImageSelectEntity(getImgsEntity.houseImg21);
                        creatImageSelectEntity(getImgsEntity.houseImg22);
                        creatImageSelectEntity(getImgsEntity.houseImg23);
                        creatImageSelectEntity(getImgsEntity.houseImg24);
                        creatImageSelectEntity(getImgsEntity.houseImg25);
                        creatImageSelectEntity(getImgsEntity.houseImg26);
                        creatImageSelectEntity(getImgsEntity.houseImg27);
                        creatImageSelectEntity(getImgsEntity.houseImg28);
                        creatImageSelectEntity(getImgsEntity.houseImg29);
                        creatImageSelectEntity(getImgsEntity.houseImg30);
                        // Flags the first image so the strip highlights the item the pager shows
                        // on its first page, 0. An empty result leaves nothing flagged.
                        if (imageSelectEntities.size() > 0) {
                            imageSelectEntities.get(0).isSelect = true;
                        }
                        // Both adapters wrap the same list, but each needs its own notification to
                        // redraw.
                        adapter.notifyDataSetChanged();
                        recyclerViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the list stays empty and a toast shows the message.
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }


    private void initTitle() {
        titleBar.setTitleStr(R.string.housing_appearance);
        titleBar.setCommonTitleBarOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the strip in step with a swipe: scroll the thumbnail into view, reset, flag page
        // i, then redraw.
        recImgs.smoothScrollToPosition(i);
        recyclerViewAdapter.resetData();
        imageSelectEntities.get(i).isSelect = true;
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
    }

    @Override
    public void loadDataToView(Object o) {

    }

    /**
     * Adds an entity only for a non-null, non-empty URL; null and "" both leave the list
     * unchanged.
     */
    private void creatImageSelectEntity(String url) {
        if (url != null && !url.isEmpty()) {
            ImageSelectEntity entity = new ImageSelectEntity(url);
            imageSelectEntities.add(entity);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_appointment_visit:
                // An empty token counts as not logged in. Confirming the dialog opens
                // LoginActivity, and the return stops the appointment from starting either way.
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "",
                            "", "", "", new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onClickSure() {
                                    startActivity(new Intent(HouseImageListActivity.this, LoginActivity.class));
                                }

                                @Override
                                public void onClickDismiss() {

                                }
                            });
                    return;
                }
                // The appointment screen gets the house id, haveKey and leaseType from housesBean.
                AppointmentActivity.start(this, housesBean.id, housesBean.haveKey, housesBean.leaseType);
                break;
            case R.id.bt_bargaining:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "",
                            "", "", "", new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onClickSure() {
                                    startActivity(new Intent(HouseImageListActivity.this, LoginActivity.class));
                                }

                                @Override
                                public void onClickDismiss() {

                                }
                            });
                    return;
                }
                // Without house data the bargaining chat cannot open, so a waiting toast is shown
                // instead.
                if (null == housesBean) {
                    ToastUtils.showToast(R.string.loading_waiting);
                    return;
                }
                // Passes the whole house object on under the same "houseInf" key this activity
                // reads in getIntentData.
                Intent intent = new Intent(this, BargainChatRoomActivity.class);
                intent.putExtra("houseInf", housesBean);
                startActivity(intent);
                break;
        }
    }
}
