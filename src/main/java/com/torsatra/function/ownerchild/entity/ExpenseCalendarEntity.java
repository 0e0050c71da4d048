/*
 * Holds one expense-calendar order entry and makes it Parcelable so it can be handed between
 * Android components. writeToParcel and the protected Parcel constructor handle the fifteen fields
 * in one shared order, ending with payStatus. The two lists must match entry for entry, or values
 * land in the wrong fields. Amounts come in mixed types: orderAmount and formatPrice are strings,
 * while paymentAmount is a double.
 */
package com.torsatra.function.ownerchild.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消费记录
 */
public class ExpenseCalendarEntity implements Parcelable {


    /**
     * orderType
     */
    public int orderType;
    /**
     * houseName
     */
    public String houseName;
    /**
     * houseId
     */
    public int houseId;
    /**
     * orderId
     */
    public int orderId;
    /**
     * createTime
     */
    public String createTime;
    /**
     * orderAmount
     */
    public String orderAmount;
    /**
     * formatPrice
     */
    public String formatPrice;
    /**
     * payTime
     */
    public String payTime;
    /**
     * houseCode
     */
    public String houseCode;
    /**
     * orderStatus
     */
    public int orderStatus;
    /**
     * paymentAmount
     */
    public double paymentAmount;
    /**
     * payWay
     */
    public int payWay;
    /**
     * orderCode
     */
    public String orderCode;
    /**
     * remark
     */
    public String remark;
    /**
     * payStatus
     */
    public int payStatus;

    /**
     * All fields start at Java defaults; the caller assigns them directly.
     */
    public ExpenseCalendarEntity() {

    }


    /**
     * No file descriptors are written, so the contents mask is zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * There are no boolean or list fields here, so every value uses a direct typed write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderType);
        dest.writeString(this.houseName);
        dest.writeInt(this.houseId);
        dest.writeInt(this.orderId);
        dest.writeString(this.createTime);
        dest.writeString(this.orderAmount);
        dest.writeString(this.formatPrice);
        dest.writeString(this.payTime);
        dest.writeString(this.houseCode);
        dest.writeInt(this.orderStatus);
        // paymentAmount is the only double, so its write and its read must both use the double
        // calls to keep the byte layout aligned.
        dest.writeDouble(this.paymentAmount);
        dest.writeInt(this.payWay);
        dest.writeString(this.orderCode);
        dest.writeString(this.remark);
        dest.writeInt(this.payStatus);
    }

    protected ExpenseCalendarEntity(Parcel in) {
        this.orderType = in.readInt();
        this.houseName = in.readString();
        this.houseId = in.readInt();
        this.orderId = in.readInt();
        this.createTime = in.readString();
        this.orderAmount = in.readString();
        this.formatPrice = in.readString();
        this.payTime = in.readString();
        this.houseCode = in.readString();
        this.orderStatus = in.readInt();
        this.paymentAmount = in.readDouble();
        this.payWay = in.readInt();
        this.orderCode = in.readString();
        this.remark = in.readString();
        this.payStatus = in.readInt();
    }

    /**
     * Static factory that the Parcel machinery finds by this name to rebuild entries and arrays.
     */
    public static final Creator<ExpenseCalendarEntity> CREATOR = new Creator<ExpenseCalendarEntity>() {
        @Override
        public ExpenseCalendarEntity createFromParcel(Parcel source) {
            return new ExpenseCalendarEntity(source);
        }

        @Override
        public ExpenseCalendarEntity[] newArray(int size) {
            return new ExpenseCalendarEntity[size];
        }
    };
}
