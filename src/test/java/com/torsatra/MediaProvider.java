package com.torsatra;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's media provider (MediaStore's "media" authority) as far as the app uses it: MediaStore.Images.Media.insertImage
 * inserts a row, writes the picture to the row's Uri (openOutputStream) and then clears IS_PENDING. Each picture is
 * kept as the file ID.jpg in {@link #DIR}; its content Uri is the insert's Uri with that ID.
 */
public final class MediaProvider extends ContentProvider {

    /** Where the pictures are kept: under the build directory (the tests' java.io.tmpdir). */
    public static final File DIR = new File(System.getProperty("java.io.tmpdir"), "media");

    private long lastId;

    @Override
    public boolean onCreate() {
        return DIR.mkdirs() || DIR.isDirectory();
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        try {
            while (!new File(DIR, ++lastId + ".jpg").createNewFile()) {
                // kept from an earlier run or another test JVM: the next ID
            }
        } catch (IOException e) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(uri, lastId);
        // The row's stream goes straight to its file: a ParcelFileDescriptor from openFile cannot be closed under
        // Robolectric on JDK 17 (its interceptor needs java.io opened to reflection).
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(file(row));
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return file(uri).exists() ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    private static File file(Uri uri) {
        return new File(DIR, ContentUris.parseId(uri) + ".jpg");
    }
}
