/*
 * Wraps image display into ImageViews, mostly through Glide and in a few paths through Universal
 * Image Loader. Each Glide method builds a RequestOptions (error drawable, disk cache of the
 * transformed result, and optionally a crop, rounding, circle or size override) and starts a load
 * bound to the given Context. The setImage helpers resolve or wrap a path first and then hand it
 * to the center-crop load. The Universal Image Loader paths rely on its singleton having been
 * initialised before they run.
 */
package com.welvono.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welvono.R;
import com.welvono.http.RetrofitHelper;

public class ImageLoaderUtil {
    /**
     * A CenterCrop is added only when isCenterCrop is true; otherwise no transformation is set, so
     * Glide scales according to the ImageView's scaleType. RESOURCE disk caching stores the
     * decoded, transformed image rather than the source bytes.
     */
    public static void load(Context context, String imgPath, ImageView iv, boolean isCenterCrop) {
        RequestOptions options;
        if (isCenterCrop) {
            options = new RequestOptions().error(R.drawable.yw_pic_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transforms(new CenterCrop());
        } else {
            options = new RequestOptions().error(R.drawable.yw_pic_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
        Glide.with(context)
                .load(imgPath)
                .apply(options)
                .into(iv);
    }


    /**
     * 加载验证码图片
     */
    public static void loadNoError(Context context, String urlStr, ImageView mErcodeImgView) {
        // The code is appended unencoded as the query value, so code "abc" gives the base plus
        // "/exterior/member/verification?code=abc". The base comes from the system property
        // torsatra.api when it is set. Because the disk cache is keyed by this URL, a repeated
        // code may be served from cache.
        urlStr = System.getProperty("torsatra.api", "https://api.app-server.example") + "/exterior/member/verification?code=" + urlStr;
        GlideUrl glideUrl = new GlideUrl(urlStr);
        // The loading drawable shows until the request finishes, and the failure drawable replaces
        // it if the fetch or decode fails.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.code_failed)
                .placeholder(R.drawable.code_loading)
                .transforms(new CenterCrop());
        Glide.with(context)
                .load(glideUrl)
                .apply(options)
                .into(mErcodeImgView);
    }

    /**
     * 加载图片
     */
    public static void load(Context context, String imgPath, ImageView iv) {
        // Always center-crops; setImageWithCache, setImageNotCache and setImageFromPath all end
        // here.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.yw_pic_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(new CenterCrop());
        Glide.with(context)
                .load(imgPath)
                .apply(options)
                .into(iv);
    }

    /**
     * drawbleId is shown when the load fails, in place of the generic error picture.
     */
    public static void load(Context context, String imgPath, ImageView iv, int drawbleId) {
        RequestOptions options = RequestOptions.circleCropTransform().error(drawbleId).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(new CenterCrop());
        Glide.with(context)
                .load(imgPath)
                .apply(options)
                .into(iv);
    }


    /**
     * CenterCrop runs before RoundedCorners(10), so the 10-pixel corner radius is cut on the
     * already cropped bounds.
     */
    public static void loadRoundedCorners(Context context, String imgPath, ImageView iv) {
        RequestOptions options = RequestOptions.circleCropTransform().error(R.drawable.yw_pic_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(new CenterCrop(), new RoundedCorners(10));
        Glide.with(context)
                .load(imgPath)
                .apply(options)
                .into(iv);
    }

    /**
     * Same options as the String overload, but the source is a resource id rather than a path or
     * URL.
     */
    public static void loadRoundedCorners(Context context, int src, ImageView iv) {
        RequestOptions options = RequestOptions.circleCropTransform().error(R.drawable.yw_pic_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(new CenterCrop(), new RoundedCorners(10));//设置图片的圆角度数
        Glide.with(context)
                .load(src)
                .apply(options)
                .into(iv);
    }


    /**
     * 加载圆形图片
     */
    public static void loadRoundedImg(Context context, String imgPath, ImageView iv) {
        // Failure shows the default avatar mipmap instead of the generic error picture.
        RequestOptions options = RequestOptions.circleCropTransform()
                .error(R.mipmap.morentouxiang)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(imgPath)
                .apply(options)
                .into(iv);
    }


    public static void loadRoundedImg(Context context, String imgPath, ImageView iv, int drawbleId) {
        RequestOptions options = RequestOptions.circleCropTransform().error(drawbleId).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(imgPath)
                .apply(options)
                .into(iv);
    }

    /**
     * override fixes the target size before the crop, so 200 by 100 yields a 200 by 100 bitmap.
     * RoundedCorners(1) rounds the corners by only one pixel.
     */
    public static void loadMatchImg(Context context, String imgPath, ImageView iv, int widht, int height) {
        RequestOptions options = new RequestOptions().error(R.drawable.yw_pic_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(widht, height)
                .transforms(new CenterCrop(), new RoundedCorners(1));
        Glide.with(context)
                .load(imgPath)
                .apply(options)
                .into(iv);
    }

    public static void setImageWithCache(String imgPath, ImageView iv, boolean isRounded) {
        if (isRounded) {
            iv.setPadding(0, 0, 0, 0);
            // Null loading and failure images mean no placeholder or failure drawable is set.
            // RGB_565 uses 2 bytes per pixel with no alpha, half of ARGB_8888.
            // RoundedBitmapDisplayer(10) rounds the corners by 10 pixels.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(null)
                    .showImageOnFail(null)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new RoundedBitmapDisplayer(10))
                    .build();
            // imgPath is passed as given here, without the base URL prefix that the non-rounded
            // branch adds.
            ImageLoader.getInstance().displayImage(imgPath, iv, options);

        } else {
            setImageWithCache(imgPath, iv);
        }
    }

    /**
     * 加载图片，相对路径补全为完整图片地址
     */
    public static void setImageWithCache(String imgPath, ImageView iv) {
        // An empty or null path becomes the bare base image URL, and a path containing "http"
        // anywhere is kept as is. Anything else is appended directly, so "a/b.png" becomes the
        // base plus "a/b.png" with no separator inserted.
        if (TextUtils.isEmpty(imgPath)) {
            imgPath = RetrofitHelper.getBaseImgUrl();
        } else if (!imgPath.contains("http")) {
            imgPath = RetrofitHelper.getBaseImgUrl() + imgPath;
        }
        load(iv.getContext(), imgPath, iv);
    }

    /**
     * 按原路径加载图片
     */
    public static void setImageNotCache(String imgPath, ImageView iv) {
        // Passes the path through unchanged to the center-crop load, which still uses Glide's
        // RESOURCE disk cache.
        load(iv.getContext(), imgPath, iv);
    }

    public static void setImageFromPath(String path, ImageView iv) {
        String url = ImageDownloader.Scheme.FILE.wrap(path);
        load(iv.getContext(), url, iv);
    }

    /**
     * 异步加载图片，返回值恒为 null
     */
    public static Bitmap loadImageFromUriASync(String uri) {
        // loadImage only starts the request and returns at once. The bitmap reaches only
        // onLoadingComplete, whose body is empty, so nothing here receives it.
        ImageLoader.getInstance().loadImage(uri, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                // ... 开始加载时回调
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // ... 加载失败时回调
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // ... 加载完后回调
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                // ... 加载取消回调
            }
        });
        return null;
    }

    /**
     * The resource id goes through Glide with center crop, and the generic error picture shows if
     * decoding fails.
     */
    public static void displayFromDrawable(int resId, ImageView iv) {
        RequestOptions options = new RequestOptions().error(R.drawable.yw_pic_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(new CenterCrop());
        Glide.with(iv.getContext()).load(resId).apply(options).into(iv);
    }


}
