/*
 * Loads images into ImageViews with Glide through one shared instance. setImageBaseUrl and
 * setToken store the state that buildUrl reads on every id-based load. buildUrl joins the base URL
 * with an id query and attaches header values, and init must run to create the shared logging
 * listener. The load methods differ only in their source, their RequestOptions and which listener
 * they attach, and two methods clear Glide's disk or memory cache.
 */
package com.torsatra.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载工具类
 */
public final class GlideUtils {
    /**
     * The private constructor and the holder class give one shared instance, which is created the
     * first time getInstance touches GlideUtilsHolder.
     */
    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        return GlideUtilsHolder.glideUtils;
    }

    private String imageBaseUrl;
    private String token;
    private GlideUrl glideUrl;
    /**
     * Created by init. Until init runs it is null, and the loads that attach it pass that null to
     * Glide.
     */
    private RequestListener requestListener;


    public void init() {

        setRequestListener();
    }

    private void setRequestListener() {
        // Both callbacks only log and return false, so Glide still does its normal handling,
        // showing the error drawable on failure and setting the image on success.
        requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                LogUtil.e("GLIDE onException(e:%s \nmodel:%s \ntarget:%s \ne:%s)", e, model, target.toString(), isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                LogUtil.d("onResourceReady(%s, %s, %s, %s, %s)", resource, model, target, dataSource, isFirstResource);
                return false;
            }
        };
    }

    /**
     * 设置图片基地址
     *
     * @param imageBaseUrl imageBaseUrl
     * @return this
     */
    public GlideUtils setImageBaseUrl(String imageBaseUrl) {
        // buildUrl reads this field and the token on each call, so a new value applies to every
        // load started afterwards.
        this.imageBaseUrl = imageBaseUrl;
        return this;
    }

    /**
     * 设置请求头Token
     *
     * @param token //请求头中的token
     * @return this
     */
    public GlideUtils setToken(String token) {
        this.token = token;
        return this;
    }

    public void clearDiskCache(Context context) {
        // Glide requires clearDiskCache to be called off the main thread.
        Glide.get(context).clearDiskCache();
    }

    public void clearMemoryCache(Context context) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory();
    }

    private static class GlideUtilsHolder {
        public static GlideUtils glideUtils = new GlideUtils();
    }

    /***
     * 直接加载图片到ImageView
     *
     * @param imagePath 图片的全路径
     * @param imageView ImageView
     */
    public void loadImageViewFromPath(Context context, String imagePath, ImageView imageView) {
        // The path is loaded as given, with no base URL, headers or logging listener.
        Glide.with(context)
                .load(imagePath)
                .into(imageView);
    }
    /**
     * 加载图片ById
     * @param id id
     */
    public void loadImageById(Context context, String id, ImageView imageView) {
        Glide.with(context)
                .load(buildUrl(id))
                .listener(requestListener)
                .into(imageView);
    }

    /**
     * 创建ImageUrl
     *
     * @param id ImageId
     */
    private GlideUrl buildUrl(String id) {
        // Every id-based load sends these three headers. x-user-token carries the value from
        // setToken, and the x-access-token value is fixed.
        LazyHeaders userAgent = new LazyHeaders.Builder()
                .addHeader("x-user-agent", "Android")
                .addHeader("x-access-token", "getFile")
                .addHeader("x-user-token", token).build();
        // The id is appended to the base URL as it is, so a base of "base/file" with id "42" gives
        // "base/file?id=42", and the id is not URL-encoded.
        GlideUrl glideUrl = new GlideUrl(imageBaseUrl + "?id=" + id,
                userAgent);
        LogUtil.d("image_url -> " + glideUrl.toString());
        return glideUrl;
    }

    /**
     * description: 加载图片时自适应任意比例的ImageView大小
     */
    public void loadImageForCrop(Context context, String id, ImageView imageView) {
        Glide.with(context).load(buildUrl(id)).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    /**
     * description: 设置glide自定义属性
     */
    public void loadImage(Context context, String id, RequestOptions requestOptions, ImageView imageView) {
        // A null options object is replaced with default RequestOptions, so the request runs with
        // no extra settings.
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        Glide.with(context)
                .load(buildUrl(id))
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * An in-memory Drawable is loaded here, so no URL or headers are built and no listener is
     * attached.
     */
    public void loadIamge(Context context, Drawable model, RequestOptions requestOptions, ImageView imageView) {
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        Glide.with(context)
                .load(model)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * description: 跳过内存缓存加载图片
     */
    public void loadImageViewSkipCache(Context context, String id, ImageView imageView) {
        // Only the memory cache is skipped, and the disk cache is still used.
        Glide.with(context)
                .load(buildUrl(id))
                .listener(requestListener)
                .apply(new RequestOptions().skipMemoryCache(true))
                .into(imageView);
    }

    /**
     * description: 用placeHolder进行占位显示
     */
    public void loadImage(Context context, String id, ImageView imageView, @DrawableRes int placeHolderId, @DrawableRes int errorHolderId) {
        // The placeholder shows while the image loads and the error drawable shows if the load
        // fails, and the shared logging listener is also attached.
        Glide.with(context)
                .load(buildUrl(id))
                .listener(requestListener)
                .apply(new RequestOptions()
                        .placeholder(placeHolderId)
                        .error(errorHolderId))
                .into(imageView);
    }

    /**
     * description: 可以监听加载结果
     *
     * @param context
     * @param id
     * @param viewHolder
     * @param requestListener
     */
    public void loadImage(Context context, String id, ImageView viewHolder, RequestListener<Drawable> requestListener) {
        // The caller's listener is attached instead of the shared logging one for this load.
        Glide.with(context).load(buildUrl(id)).listener(requestListener).into(viewHolder);
    }


}
