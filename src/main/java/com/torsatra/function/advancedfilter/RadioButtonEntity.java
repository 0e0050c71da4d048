/*
 * One checkable filter option that can be passed in a Parcel, adding a second title, a checked
 * flag and a clickable flag to ConditionEntity. Only id, title, type, secondTitle and isChecked
 * are written.
 */
package com.torsatra.function.advancedfilter;

import android.os.Parcel;
import android.os.Parcelable;

public class RadioButtonEntity extends ConditionEntity implements Parcelable {

    public String secondTitle;
    public boolean isChecked = false;
    /**
     * Defaults to true; it is not parcelled, so a restored copy is always clickable again.
     */
    public boolean isClickable = true;// 默认可以点击

    public RadioButtonEntity() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Any change to one order must
     * change the other, or values shift into the wrong fields.
     */
    protected RadioButtonEntity(Parcel in) {
        id = in.readLong();
        title = in.readString();
        type = in.readInt();
        secondTitle = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<RadioButtonEntity> CREATOR = new Creator<RadioButtonEntity>() {
        @Override
        public RadioButtonEntity createFromParcel(Parcel in) {
            return new RadioButtonEntity(in);
        }

        @Override
        public RadioButtonEntity[] newArray(int size) {
            return new RadioButtonEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeInt(type);
        parcel.writeString(secondTitle);
        // A boolean is stored as one byte, 1 or 0, and read back as a nonzero test.
        parcel.writeByte((byte) (isChecked ? 1 : 0));

    }

    /**
     * Prints id, titles and the checked flag only; type, value, value2 and isClickable are left
     * out.
     */
    @Override
    public String toString() {
        return "RadioButtonEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", secondTitle='" + secondTitle + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
