/*
 * Draws a text watermark on a copy of a bitmap on a background thread and saves the result as a
 * JPEG in a temp folder under the app's files directory. addWaterMark sends the work to a shared
 * cached thread pool and posts the result back to the main thread. There the listener, held only
 * weakly, receives either the saved File or the exception. The static initialiser fixes the output
 * directory from MyApplication when the class loads, so the application instance must already
 * exist by then.
 */
package com.torsatra.until;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.torsatra.MyApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加水印的工具类
 *
 */
public class WatermarkUtil {

    //主线程handler
    private static Handler handler = new Handler(Looper.getMainLooper());
    //线程池
    private static ExecutorService sExecutorService = Executors.newCachedThreadPool();
    //文件存储父目录
    private static String fileRootPath;

    /**
     * 初始化文件存储目录
     */
    static {
        // Computed once, when the class loads; it needs MyApplication.getInstance() to be already
        // set.
        fileRootPath = MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/temp";
    }

    /**
     * The holder defers creating the singleton until get() is first called.
     */
    private static class WatermarkUtilHolder {
        private static WatermarkUtil watermarkUtil = new WatermarkUtil();
    }

    public static WatermarkUtil get() {
        return WatermarkUtilHolder.watermarkUtil;
    }

    /**
     * 加水印完成的回调接口
     */
    public interface OnWaterMarkListener {
        void onMarkSuccess(File markfileName);

        void onMarkError(Throwable throwable);
    }

    public void addWaterMark(final Bitmap bitmap, final String text, OnWaterMarkListener onWaterMarkListener) {
        // Held weakly, so if nothing else still references the listener, the result is dropped
        // without any callback.
        final WeakReference<OnWaterMarkListener> waterMarkListenerWeakReference = new WeakReference<>(onWaterMarkListener);
        sExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Works on a mutable copy, so the caller's bitmap is never drawn on; any
                    // failure from here through saving goes to onMarkError.
                    Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), true);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    Canvas canvas = new Canvas(newBitmap);

                    //画笔颜色(当然还有其他属性，看实际需求定)
                    paint.setColor(Color.WHITE);
                    //画笔字体大小
                    paint.setTextSize(18);

                    //水印内容
                    Rect bounds = new Rect();
                    // Text is white, 18 px, with its baseline at pixel (30, 30), so its size in
                    // pixels is the same on images of any resolution.
                    paint.getTextBounds(text, 0, text.length(), bounds);
                    //在 左上角间距 一定距离的位置开始画水印
                    canvas.drawText(text, 30, 30, paint);
                    // Saving runs on the worker thread; only the listener calls are posted to the
                    // main thread.
                    final File file = saveBitmapFile(newBitmap);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            OnWaterMarkListener listener = waterMarkListenerWeakReference.get();
                            if (listener != null) {
                                listener.onMarkSuccess(file);
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            OnWaterMarkListener listener = waterMarkListenerWeakReference.get();
                            if (listener != null) {
                                listener.onMarkError(e);
                            }
                        }
                    });
                }
            }

        });
    }

    private File saveBitmapFile(Bitmap bitmap) throws IOException {
        File rootDir = new File(fileRootPath);
        // If the directory cannot be made, createTempFile throws an IOException, which
        // addWaterMark reports as an error.
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // The name starts with the current epoch milliseconds and ends with ".jpeg"; the file is
        // created atomically with a unique middle part, so saves in the same millisecond differ.
        File file = File.createTempFile(new Date().getTime() + "_", ".jpeg", rootDir);//将要保存图片的路径
        // Try-with-resources closes the stream even when compress fails; quality is 100, and a
        // false return becomes an IOException so the caller gets onMarkError instead of a File.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                throw new IOException("Bitmap compress failed");
            }
            bos.flush();
        }
        return file;
    }
}
