/*
 * Shows the user's current avatar in a zoomable PhotoView and lets them replace it with a camera
 * shot or a gallery pick. onCreate loads the remote avatar, or a default image, into the view and
 * builds an UploadHelp whose callbacks drive the rest of the flow. onRightClick checks camera and
 * storage permissions, then opens a chooser whose actions start activities with request codes 350
 * or 35. onActivityResult turns the result into a File, previews it, shows a loading dialog and
 * uploads it. On upload success the returned path is saved to the profile through infoUpdate, and
 * leaving the screen after a change reopens MainActivity and posts refresh events.
 */
package com.torsatra.function.ownerchild;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.github.chrisbanes.photoview.PhotoView;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.SetFragmentPositionEvent;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.ConfigParameters;
import com.torsatra.event.LoginEvent;
import com.torsatra.event.ModifyUserInfoEvent;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.completehouseinf.help.UploadHelp;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.http.RetrofitHelper;
import com.welvono.until.FileUtil;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.GetImgWayPop;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class PersonalAvatarActivity extends BaseActivity {


    /**
     * Container that the PhotoView is added into at runtime, since the view is built in code
     * rather than in the layout.
     */
    RelativeLayout personalAvatarImg;
    private UploadHelp uploadHelp;
    /**
     * Relative avatar path: it starts as the "avatar" intent extra, is replaced by the server path
     * after a successful upload, and is sent in ModifyUserInfoEvent when leaving after a change.
     */
    private String avatar = "";
    private String filePath = "";//本地选中图片的路径
    /**
     * Target size for image loading; both values are taken from the display width in onCreate.
     */
    private int width, height;
    private PhotoView photoView;
    /**
     * Camera output file, created in takePhoto and read back in onActivityResult; it is held only
     * in this field.
     */
    private File fileTemp;
    /**
     * Set once a new picture is picked and again on upload success; it decides whether leaving the
     * screen posts refresh events and reopens MainActivity.
     */
    private boolean isChanged = false;//是否被修改过

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores the last picked path, which onSaveInstanceState stores with putSerializable
        // under "filePath".
        if(savedInstanceState != null){
            filePath = (String) savedInstanceState.getSerializable("filePath");
        }
        super.onCreate(savedInstanceState);
        // Inflated into relContent from BaseActivity with attachToRoot false, so the view is added
        // explicitly on the next line.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_personal_avatar,relContent,false);
        relContent.addView(view);
        titleBar.setTitleStr(R.string.personal_avatar);
        // The right title image is the entry point for picking a new avatar; see onRightClick.
        titleBar.setRightImgVisibile(true);

        personalAvatarImg = (RelativeLayout) findViewById(R.id.personal_avatar_img);
        avatar = getIntent().getStringExtra("avatar");//头像地址

        photoView = new PhotoView(this);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setEnabled(true);
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new  DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.widthPixels;
        // A non-empty avatar is appended to the base image URL, for example "a/b.jpg" becomes
        // getBaseImgUrl() + "a/b.jpg"; null or empty falls back to the bundled default image.
        if (avatar != null && !avatar.isEmpty()) {
            ImageLoaderUtil.loadMatchImg(this,RetrofitHelper.getBaseImgUrl()+avatar,photoView,width,height);
        } else {
            int sex = getIntent().getIntExtra("sex",0);
            photoView.setImageResource(R.mipmap.morentouxiang3);
        }
        personalAvatarImg.addView(photoView);

        // Must run before any result arrives, because onActivityResult calls uploadHelp.uploadFile
        // and would throw NullPointerException if uploadHelp were unset.
        initUploadHelp();
    }

    @Override
    protected IPresenter initPresenter() {
        // No presenter; the upload and profile update calls are made directly in this activity.
        return null;
    }

    @Override
    public void loadDataToView(Object data) {

    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // After a change: post a "refreshName" string event, start MainActivity, post a sticky
        // SetFragmentPositionEvent(4) so it is still delivered to subscribers that register later,
        // finish, then broadcast the new avatar path.
        if(isChanged){
            EventBus.getDefault().post("refreshName");
            startActivity(new Intent(this, MainActivity.class));
            EventBus.getDefault().postSticky(new SetFragmentPositionEvent(4));
            finish();
            EventBusUtil.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.TAG.AVATAR,avatar));
            return;
        }
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit sequence as onLeftClick, so system back behaves like the title bar back
        // button.
        if(isChanged){
            EventBus.getDefault().post("refreshName");
            startActivity(new Intent(this, MainActivity.class));
            EventBus.getDefault().postSticky(new SetFragmentPositionEvent(4));
            finish();
            EventBusUtil.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.TAG.AVATAR,avatar));
            return;
        }
        finish();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Both permissions are required together; if either is missing, both are requested with
        // request code 1 and nothing else happens, so the user has to tap again after granting.
        if (!EasyPermissions.hasPermissions(PersonalAvatarActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(PersonalAvatarActivity.this, "We need to take a photo or read the photo album, please open the targeting permission.", 1, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }

        new GetImgWayPop(PersonalAvatarActivity.this){
            @Override
            public String takePhoto() {
                Intent cameraintent = new Intent();
                cameraintent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(ConfigParameters.CACHE_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // A timestamped name gives each capture its own file under the cache directory.
                fileTemp = new File(file, System.currentTimeMillis() +".jpg");
                // Below API 23 a plain file Uri is passed; from API 23 on, a content Uri comes
                // from FileProvider, whose getUriForFile throws IllegalArgumentException if no
                // provider with that authority covers the path.
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Build.VERSION.SDK_INT < 23
                                ?Uri.fromFile(fileTemp)
                                :FileProvider.getUriForFile(PersonalAvatarActivity.this
                                ,"com.ucforward",fileTemp)
                );
                //拍照请求码 350
                PersonalAvatarActivity.this.startActivityForResult(cameraintent, 350);
                return null;
            }
            @Override
            public String getPhotoFromSD() {
                Intent selectIntent = new Intent(Intent.ACTION_GET_CONTENT);
                selectIntent.setType("image/*");
                selectIntent.putExtra("returnData", true);
                //相册请求码 35
                PersonalAvatarActivity.this.startActivityForResult(selectIntent, 35);
                return null;
            }
        }.showPop(relContent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery screen returns here, leaving fileTemp and the shown image
        // untouched.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        File mFile = null;
        //请求码 >= 100 为拍照，使用临时文件
        if (requestCode >= 100) {
            // The photo was written to fileTemp through EXTRA_OUTPUT, so the data Intent is not
            // read for camera results.
            mFile = fileTemp;
        } else if (data != null && data.getData() != null) {
            String fileUrl = FileUtil.getPath(this, data.getData());
            if(fileUrl!=null){
                mFile = new File(fileUrl);
            }else {
                ToastUtils.showToast("Failed to get the picture");
            }
        }
        if(mFile==null){
            return;
        }
        // Only the two codes started in onRightClick are handled; any other code stops here even
        // if a file was resolved.
        if (requestCode == 35 || requestCode == 350) {
            filePath = mFile.getPath();
            ImageLoaderUtil.loadMatchImg(this,mFile.getPath(),photoView,width,height);

            showLoadingDialog();
            // Marked as changed as soon as an image is picked, independent of whether the upload
            // later succeeds.
            isChanged = true;
            // Uploads with file type 1 and the session token; the outcome arrives in
            // uploadFileSuccess or uploadFileFailure, which close the loading dialog.
            uploadHelp.uploadFile(this,new UploadFileEntity(1, mFile),MySelfInfo.get().getToken());
        }
    }

    public void initUploadHelp() {
        // Logs only whether a token exists, not its value.
        Log.e("GG", "token set = " + (MySelfInfo.get().getToken() != null));

        uploadHelp = new UploadHelp() {
            @Override
            public void uploadFileSuccess(int fileType, String path) {
                isChanged = true;
                avatar = path;
                // Every argument is null except the sixth, the new path, and the fourteenth, the
                // token.
                com.torsatra.base.net.RetrofitHelper.getInstance().getService(Service.class)
                        .infoUpdate(null,null,null,
                                null,null,path,
                                null,null,null,
                                null,null,null,
                                null,MySelfInfo.get().getToken(),null)
                        .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {

                        ToastUtils.showToast(getString(R.string.upload_success));
                        hideLoadingDialog();
                        // Posts a LoginEvent only after the profile update succeeds.
                        EventBus.getDefault().post(new LoginEvent());

                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideLoadingDialog();
                        ToastUtils.showToast(getString(R.string.picture_upload_failed));
                    }

                    @Override
                    public void onTokenOverdue() {
                        hideLoadingDialog();
                        ToastUtils.showToast(getString(R.string.picture_upload_failed));
                    }
                });




            }

            @Override
            public void uploadFileFailure(String err) {
                // The error text from UploadHelp is shown as is.
                hideLoadingDialog();
                ToastUtils.showToast(err);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the last picked path under "filePath"; onCreate reads it back.
        outState.putSerializable("filePath",filePath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
