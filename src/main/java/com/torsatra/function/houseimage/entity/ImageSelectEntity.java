/*
 * Pairs an image url with a selection flag and lets the pair travel in a Parcel. writeToParcel
 * writes the url and then the flag, and the Parcel constructor reads them back in that same order.
 */
package com.torsatra.function.houseimage.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageSelectEntity implements Parcelable {
    public String url;
    public boolean isSelect;

    /**
     * The flag starts out false here.
     */
    public ImageSelectEntity(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // Writes the flag as 1 for true and 0 for false; reading treats any non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected ImageSelectEntity(Parcel in) {
        this.url = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ImageSelectEntity> CREATOR = new Parcelable.Creator<ImageSelectEntity>() {
        @Override
        public ImageSelectEntity createFromParcel(Parcel source) {
            return new ImageSelectEntity(source);
        }

        @Override
        public ImageSelectEntity[] newArray(int size) {
            return new ImageSelectEntity[size];
        }
    };
}
