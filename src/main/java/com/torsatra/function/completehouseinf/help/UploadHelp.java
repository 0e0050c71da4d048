/*
 * Compresses one image with Luban and, once compression finishes, uploads it as a multipart form
 * through the shared upload Retrofit client, then reports the result to the subclass. The subclass
 * supplies uploadFileSuccess and uploadFileFailure, and each upload response or network failure
 * leads to exactly one of them, run from Retrofit's callback. The whole chain is asynchronous:
 * uploadFile returns as soon as compression is launched.
 */
package com.torsatra.function.completehouseinf.help;

import android.content.Context;
import android.util.Log;

import com.torsatra.R;
import com.torsatra.function.completehouseinf.Service;
import com.welvono.http.BaseUploadCallModel;
import com.welvono.http.UploadRetrofitHelper;
import com.welvono.until.ToastUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class UploadHelp {

    public abstract void uploadFileSuccess(int imgTag, String fileId);

    public abstract void uploadFileFailure(String failure);

    /**
     * Requires entity.file to be non-null, since its name is read for the log before anything
     * else. The imgTag is carried through unchanged so the success callback can tell which slot
     * the returned fid belongs to.
     */
    public void uploadFile(final Context context, final UploadFileEntity entity, final String token) {

        Log.e("GG", "文件：" + entity.file.getName() + "============开始上传请求");
        //压缩图片
        Luban.with(context)
                .load(entity.file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 开始压缩的时候调用
                    }

                    // Builds the form only after compression, so the compressed file is the one
                    // that gets sent; the token goes as a plain form field next to the file part
                    // named submitFile.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件


                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("token", token);

                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("submitFile", file.getName(), requestBody);

                        // Only the parts are passed on, because Service.uploadFile takes a list of
                        // parts and Retrofit assembles the multipart body from them.
                        List<MultipartBody.Part> parts = builder.build().parts();

                        Call<BaseUploadCallModel<String>> call = UploadRetrofitHelper.getInstance().uploadImage(Service.class).uploadFile(parts
                        );
                        //上传图片
                        call.enqueue(new Callback<BaseUploadCallModel<String>>() {

                            @Override
                            public void onResponse(Call<BaseUploadCallModel<String>> call, Response<BaseUploadCallModel<String>> response) {

                                // Retrofit gives a null body for non-success HTTP codes, so this
                                // check sends both error statuses and replies without a fid to the
                                // failure callback, each time with an empty message.
                                if (response.body() == null || response.body().fid == null) {
                                    Log.e("GG", "文件：" + entity.file.getName() + "============上传失败~");
                                    uploadFileFailure("");
                                } else {
                                    Log.e("GG", "文件：" + entity.file.getName() + "============上传成功~");
                                    uploadFileSuccess(entity.imgTag, response.body().fid);
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseUploadCallModel<String>> call, Throwable t) {
                                Log.e("GG", "上传失败");
                                uploadFileFailure("");
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtils.showToast(context.getString(R.string.image_compression_failed_please_try_again));
                    }
                }).launch();

        // Runs right after launch, before compression or upload has finished, so it marks the end
        // of scheduling, not the end of the upload.
        Log.e("GG", "文件：" + entity.file.getName() + "============结束上传请求");

    }
}
