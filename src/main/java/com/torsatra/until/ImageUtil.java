package com.torsatra.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;

/**
 * Saves pictures into the phone's gallery.
 */
public class ImageUtil {

    /**
     * Saves a base64 picture (with or without a "data:image/...;base64," prefix). False when it
     * cannot be decoded or saved.
     */
    public static boolean savePicture(Context context, String base64) {
        if (base64 == null) {
            return false;
        }
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap != null && saveBitmapFile(context, bitmap) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Saves the bitmap; returns the saved picture's content Uri as text, null on failure.
     */
    public static String saveBitmapFile(Context context, Bitmap bitmap) {
        String name = "IMG_" + System.currentTimeMillis();
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
    }
}
