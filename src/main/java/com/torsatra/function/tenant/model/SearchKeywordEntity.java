/*
 * Pairs a keyword with its type label and makes the pair Parcelable, so it can travel in an Intent
 * or Bundle.
 */
package com.torsatra.function.tenant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchKeywordEntity implements Parcelable {

    public String keyWordType;
    public String keyWord;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes keyWordType then keyWord; the Parcel constructor reads the same two strings in the
     * same order, and either may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyWordType);
        dest.writeString(this.keyWord);
    }

    public SearchKeywordEntity(String keyWordType, String keyWord) {
        this.keyWordType = keyWordType;
        this.keyWord = keyWord;
    }

    protected SearchKeywordEntity(Parcel in) {
        this.keyWordType = in.readString();
        this.keyWord = in.readString();
    }

    /**
     * Lets the platform rebuild instances and arrays of this type.
     */
    public static final Parcelable.Creator<SearchKeywordEntity> CREATOR = new Parcelable.Creator<SearchKeywordEntity>() {
        @Override
        public SearchKeywordEntity createFromParcel(Parcel source) {
            return new SearchKeywordEntity(source);
        }

        @Override
        public SearchKeywordEntity[] newArray(int size) {
            return new SearchKeywordEntity[size];
        }
    };
}
