/*
 * Shows a caller-owned list of UploadFileEntity image slots in a RecyclerView and lets the user
 * fill or delete them. Each row shows the entity's local file if it has one, else its remote URL,
 * else an empty slot. Tapping a row without a file checks camera and storage permissions, then
 * opens a popup to take a photo or pick one from the gallery. The result returns to the host
 * activity's onActivityResult under request codes derived from imgType. A delete removes the entry
 * from the same list the caller passed in and, for the imgType values in the switch, appends an
 * add-slot entry under a size cap.
 */
package com.torsatra.function.completehouseinf.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.ConfigParameters;
import com.torsatra.event.FileEvent;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.view.MyDelImageButton;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.GetImgWayPop;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImgRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Cast to BaseActivity and Activity when picking images, so it must be an activity of that
     * type.
     */
    private Context context;
    /**
     * The caller's own list, not a copy; removals and appended slots here change the caller's data
     * too.
     */
    private List<UploadFileEntity> uploadFileEntities;
    /**
     * Chooses the slot cap on delete and the request codes and event tag used when picking an
     * image.
     */
    private int imgType;
    /**
     * When true, the rows are display-only: clicks and deletes return at once and empty slots are
     * hidden.
     */
    private boolean justShow = false;
    /**
     * Anchor view the image-source popup is shown over.
     */
    private LinearLayout relContent;

    public ImgRecyclerViewAdapter(Context context, int imgType, List<UploadFileEntity> uploadFileEntities, LinearLayout relContent) {
        this.context = context;
        this.uploadFileEntities = uploadFileEntities;
        this.relContent = relContent;
        this.imgType = imgType;
    }

    /**
     * Read by the click handlers when they fire, but row appearance only changes on the next bind,
     * so call notifyDataSetChanged after changing it.
     */
    public void setJustShow(boolean justShow) {
        this.justShow = justShow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_del, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder myHolder = (Holder) holder;
        // Exactly one branch applies: a local file wins over imgUrl, and an entity with neither is
        // an empty slot.
        UploadFileEntity entity = uploadFileEntities.get(position);
        if (entity.file != null) {
            ImageLoaderUtil.load(context,entity.file.getPath(),myHolder.myDelImageButton.getImgImg());
            myHolder.myDelImageButton.setImgFile(entity.file);
        } else if (entity.file==null&&entity.imgUrl != null) {
            ImageLoaderUtil.load(context,entity.imgUrl,myHolder.myDelImageButton.getImgImg());
        } else {
            // An empty slot is hidden in display-only mode and otherwise reset to its blank
            // add-image state.
            if (justShow) {
                myHolder.myDelImageButton.setViewVisible(false);
            } else {
                myHolder.myDelImageButton.resetView();
            }
        }
        if (justShow) {
            myHolder.myDelImageButton.setJustShow(0);
        }
        myHolder.myDelImageButton.setOnClickListener(this);
        // The row position is stored as the tag so onClick can index the list without a holder
        // reference.
        myHolder.myDelImageButton.setTag(position);
        // The listener captures this bind's position. That is valid because each delete ends with
        // notifyDataSetChanged, which rebinds every row with its new position.
        myHolder.myDelImageButton.setImgDelOnClickListen(new MyDelImageButton.ImgDelOnClickListen() {
            @Override
            public void imgDelOnClick() {
                if (justShow) {
                    return;
                }
                uploadFileEntities.remove(position);
                switch (imgType) {
                    case 11:
                    case 15:
                    case 17:
                    case 19:
                    case 23:
                    case 27:
                    case 33:
                    case 34:
                    case 110:
                    case 150:
                    case 170:
                    case 190:
                    case 230:
                    case 270:
                    case 330:
                    case 340:
                        // For the 4-slot types, with images [a,b,c,d] and no add slot, deleting b
                        // leaves [a,c,d]. The size is 3 and the last imgTag is not -1, so
                        // UploadFileEntity(-1, null) is appended. If the list already ends in
                        // imgTag -1, nothing is added.
                        if (uploadFileEntities.size() < 4 && uploadFileEntities.get(uploadFileEntities.size() - 1).imgTag != -1) {//添加补充
                            uploadFileEntities.add(new UploadFileEntity(-1, null));
                        }
                        break;
                    case 13:
                    case 29:
                    case 130:
                    case 290:
                        // Same rule with a cap of 10, so up to ten entries can sit in the list
                        // before no add slot is restored.
                        if (uploadFileEntities.size() < 10 && uploadFileEntities.get(uploadFileEntities.size() - 1).imgTag != -1) {//添加补充
                            uploadFileEntities.add(new UploadFileEntity(-1, null));
                        }
                        break;
                    case 21:
                    case 35:
                    case 210:
                    case 350:
                        if (uploadFileEntities.size() < 4 && uploadFileEntities.get(uploadFileEntities.size() - 1).imgTag != -1) {//添加补充
                            uploadFileEntities.add(new UploadFileEntity(-1, null));
                        }
                        break;
                    case 31:
                        if (uploadFileEntities.size() < 4 && uploadFileEntities.get(uploadFileEntities.size() - 1).imgTag != -1) {//添加补充
                            uploadFileEntities.add(new UploadFileEntity(-1, null));
                        }
                        break;
                    // Any other imgType only removes the entry and never adds a slot back.
                    default:break;
                }
                // A full refresh rather than notifyItemRemoved keeps every row's tag and captured
                // position aligned with the shifted list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return uploadFileEntities.size();
    }

    @Override
    public void onClick(View v) {
        if (justShow) {
            return;
        }
        int tag = (int) v.getTag();
        // Only rows without a local file open the picker; rows holding a picked file do nothing on
        // tap.
        if (uploadFileEntities.get(tag).file == null) {//添加补充
            showGetImgWayPop(imgType, tag);
        }
    }

    private void showGetImgWayPop(final int ViewId, final int position) {
        ((BaseActivity) context).hideKeyboard();
        // Both permissions are needed, for the camera and for writing the photo file. Without them
        // it only asks, under request code 1, and no popup opens, so the user must tap again after
        // granting.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions((BaseActivity) context,
                    "We need to take a photo or read the photo album, please open the targeting permission.",
                    1,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
        } else {
            new GetImgWayPop(context) {
                @Override
                public String takePhoto() {
                    // A camera result returns with request code ViewId*10, for example 110 for
                    // ViewId 11, while a gallery pick uses ViewId itself, so onActivityResult can
                    // tell the two sources apart.
                    Intent intent = new Intent();
                    intent.setAction("android.media.action.IMAGE_CAPTURE");

                    // The cache directory may not exist yet, and the camera cannot write into a
                    // missing folder.
                    File path = new File(ConfigParameters.CACHE_PATH);
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    // With ViewId 11, position 2 and time t, the file is named 110_2_t.jpg, unique
                    // per slot and moment.
                    File file = new File(path, ViewId * 10 + "_" + position + "_" + System.currentTimeMillis() + ".jpg");
                    Uri imgUri;
                    // From API 23 a content URI from FileProvider is used. Its authority string
                    // must match a provider declared in the manifest, or getUriForFile throws.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        imgUri = Uri.fromFile(file);
                    } else {
                        imgUri = FileProvider.getUriForFile(ImgRecyclerViewAdapter.this.context, "com.ucforward", file);
                    }
                    // The target file and type are posted before the camera starts, because the
                    // camera result does not carry the path it wrote to.
                    EventBusUtil.post(new FileEvent(file,ViewId));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);//指定存储路径，这样就可以保存原图了
                    ((Activity) ImgRecyclerViewAdapter.this.context).startActivityForResult(intent, ViewId*10);
                    return null;
                }

                @Override
                public String getPhotoFromSD() {
                    // Opens the system content picker limited to images; the chosen item returns
                    // as the result data under request code ViewId.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.putExtra("returnData", true);
                    ((Activity) ImgRecyclerViewAdapter.this.context).startActivityForResult(intent, ViewId);
                    return null;
                }
            }.showPop(relContent);
        }
    }

    /**
     * Binds its one delete-image button through ButterKnife when created, using the generated
     * ImgRecyclerViewAdapter$Holder_ViewBinding class.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_del_img_view)
        MyDelImageButton myDelImageButton;
        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
