/*
 * Groups message items into three lists, application, bargain and push, each holding
 * CommonChatBean items. A CommonChatBean is a list row for the BaseRecyclerViewAdapterHelper
 * multi-item adapter, whose getItemType picks the row layout from the attached OrderMsg. It is
 * also a Parcelable that nests a MainHouseBean and an OrderMsg inside its own Parcel stream
 * through writeParcelable and readParcelable. Every Parcelable here writes its fields in one fixed
 * sequence, and its Parcel constructor must read them back in that same sequence.
 */
package com.torsatra.function.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

public class InformMessageEntity {


    //订单红点 == application
    //聊天红点 == bargain
    //通知红点 == push

    public List<CommonChatBean> application;//订单



    public List<CommonChatBean> bargain;//聊天
    public List<CommonChatBean> push;//推送



    /**
     * One message row; a row built with the no-argument constructor starts with groupName and
     * groupId set to "" and mainHouse set to an empty bean, while details starts null and decides
     * the row layout.
     */
    public static class CommonChatBean implements MultiItemEntity, Parcelable {

        public int createBy;
        public String alert;
        public String createTime;
        public String updateBy;
        public String updateTime;
        /**
         * unreadNum and noReadResultNum are separate counters, both carried through the Parcel;
         * this class never updates or combines them.
         */
        public int unreadNum;
        public int id;
        public String userName;
        public int isDel;
        public int msgCode;
        /**
         * The "" default holds only for the no-argument constructor; the Parcel constructor
         * assigns whatever readString returns, which is null if null was written.
         */
        public String groupName ="";
        public int bargainId;
        /**
         * mainHouse starts as an empty MainHouseBean so field reads on a new row do not hit null,
         * but the Parcel constructor replaces it with the result of readParcelable, which is null
         * if mainHouse was null when written.
         */
        public MainHouseBean mainHouse = new MainHouseBean();
        public String groupId ="";
        /**
         * details has no default and stays null unless assigned; getItemType treats null as the
         * plain-text layout.
         */
        public OrderMsg details;

        //已读未读
        public int noReadResultNum;

        /**
         * Returns view type 0 only when details is present and its orderId is non-zero, otherwise
         * 1. With details null the result is 1, with orderId 0 it is 1, and with orderId 5821 it
         * is 0. Because the long orderId is compared with 0, any non-zero value, negatives
         * included, selects type 0.
         */
        @Override
        public int getItemType() {
            if (details == null) {
                return 1;//只是文本框
            } else  {
                if (details.orderId != 0) {
                    return 0;//长消息
                }else {
                    return 1;
                }
            }
        }


        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the primitive fields directly and the two nested beans with writeParcelable,
         * which records the bean's class name before its fields, or a null marker when the
         * reference is null. flags is passed on so the nested writes get the same flags as this
         * one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.createBy);
            dest.writeString(this.alert);
            dest.writeString(this.createTime);
            dest.writeString(this.updateBy);
            dest.writeString(this.updateTime);
            dest.writeInt(this.unreadNum);
            dest.writeInt(this.id);
            dest.writeString(this.userName);
            dest.writeInt(this.isDel);
            dest.writeInt(this.msgCode);
            dest.writeString(this.groupName);
            dest.writeInt(this.bargainId);
            // mainHouse sits between bargainId and groupId in the stream, so readParcelable must
            // read its whole nested block at this same point.
            dest.writeParcelable(this.mainHouse, flags);
            dest.writeString(this.groupId);
            dest.writeParcelable(this.details, flags);
            dest.writeInt(this.noReadResultNum);
        }

        public CommonChatBean() {
        }

        /**
         * Reads fields in the order writeToParcel wrote them. Each readParcelable call passes the
         * class loader of the type it expects, so the class name recorded by writeParcelable can
         * be resolved to that type.
         */
        protected CommonChatBean(Parcel in) {
            this.createBy = in.readInt();
            this.alert = in.readString();
            this.createTime = in.readString();
            this.updateBy = in.readString();
            this.updateTime = in.readString();
            this.unreadNum = in.readInt();
            this.id = in.readInt();
            this.userName = in.readString();
            this.isDel = in.readInt();
            this.msgCode = in.readInt();
            this.groupName = in.readString();
            this.bargainId = in.readInt();
            this.mainHouse = in.readParcelable(MainHouseBean.class.getClassLoader());
            this.groupId = in.readString();
            // details comes back null when null was written, so getItemType on a rebuilt row gives
            // the same result as on the original.
            this.details = in.readParcelable(OrderMsg.class.getClassLoader());
            this.noReadResultNum = in.readInt();

        }

        /**
         * Looked up by name when a CommonChatBean is unparceled; createFromParcel hands off to the
         * protected constructor and newArray only allocates an array of nulls.
         */
        public static final Parcelable.Creator<CommonChatBean> CREATOR = new Parcelable.Creator<CommonChatBean>() {
            @Override
            public CommonChatBean createFromParcel(Parcel source) {
                return new CommonChatBean(source);
            }

            @Override
            public CommonChatBean[] newArray(int size) {
                return new CommonChatBean[size];
            }
        };

        /**
         * House record nested in a chat row; unlike AppointmentMsgEntity.HouseInfoEntity,
         * houseAcreage here is a String, minHouseRent an int and houseRent a BigDecimal, and the
         * first block of String fields defaults to "" rather than null.
         */
        public static class MainHouseBean implements Parcelable {
            public String masterDevelpoerName = "";
            public String instagram = "";
            public String housingTypeDictcode = "";
            public String twitter = "";
            public String property = "";
            public String longitude = "";
            public String beginRentDate = "";
            public String community = "";
            public String subCommunity = "";
            public String roomName = "";
            public String houseConfigDictcode = "";
            public String houseSelfContainedDictcode = "";
            public String houseMainImg = "";
            public String buildingName = "";
            public String phoneNumber = "";
            public String expireTime = "";
            public String titleDeedNumber = "";
            public String houseCode = "";
            public String expectBargainHouseDate = "";
            public String plotNumber = "";
            public String rentCustomerName = "";
            public String city = "";
            public String latitude = "";
            public String houseDecorationDictcode = "";
            public String remark = "";
            public String villageName = "";
            public String houseName = "";
            public String typeOfArea = "";
            public String houseSituation = "";
            public String email = "";
            public String address = "";
            public String appointmentLookTime = "";
            public String facebook = "";
            public String houseUnitNo = "";
            public String updateTime = "";
            public String createTime = "";
            public String bid = "";
            public String contacts = "";
            public String propertyNumber = "";
            /**
             * From applyType down there is no initializer, so ints start at 0 while
             * rentCustomerPhone, houseAcreage, housingStatus, houseFloor, formatPrice and
             * houseRent start null.
             */
            public int applyType;
            public int houseStatus;
            public String rentCustomerPhone;
            public int applyId;
            public int shareCount;
            public int negotiatedCount;
            public int versionNo;
            public int id;
            public String houseAcreage;
            public int memberId;
            public int languageVersion;
            public int lookHouseCount;
            public int beReportedCount;
            public int parkingSpace;
            public int isPromissoryBuild;
            public String housingStatus;
            public int bathroomNum;
            public int payNode;
            public int negotiatedSuccessCount;
            /**
             * minHouseRent is an int here, so it cannot hold a fractional value; it moves with
             * writeInt/readInt.
             */
            public int minHouseRent;
            public int advanceReservationDay;
            public int isLock;
            public int leaseType;
            public int applicantType;
            public int updateBy;
            public int bedroomNum;
            /**
             * houseRent is a BigDecimal, which keeps exact decimal digits and scale, so 4500.50
             * stays 4500.50 rather than becoming the nearest binary double.
             */
            public BigDecimal houseRent;
            public int browseCount;
            public int collectCount;
            public int haveKey;
            public int isHouseLoan;
            public String houseFloor;
            public int isCheck;
            public int createBy;
            public int isCustomerServiceRelation;
            public int isDel;
            public String formatPrice;



            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Same rule as the other writers: the order of these calls is the format, and the
             * Parcel constructor below must read the same types in the same positions.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.applyType);
                dest.writeString(this.masterDevelpoerName);
                dest.writeInt(this.houseStatus);
                dest.writeString(this.instagram);
                dest.writeString(this.rentCustomerPhone);
                dest.writeInt(this.applyId);
                dest.writeInt(this.shareCount);
                dest.writeString(this.housingTypeDictcode);
                dest.writeString(this.twitter);
                dest.writeInt(this.negotiatedCount);
                dest.writeString(this.property);
                dest.writeInt(this.versionNo);
                dest.writeInt(this.id);
                dest.writeString(this.houseAcreage);
                dest.writeInt(this.memberId);
                dest.writeString(this.longitude);
                dest.writeInt(this.languageVersion);
                dest.writeString(this.beginRentDate);
                dest.writeInt(this.lookHouseCount);
                dest.writeInt(this.beReportedCount);
                dest.writeString(this.community);
                dest.writeString(this.subCommunity);
                dest.writeString(this.roomName);
                dest.writeInt(this.parkingSpace);
                dest.writeString(this.houseConfigDictcode);
                dest.writeString(this.houseSelfContainedDictcode);
                dest.writeString(this.houseMainImg);
                dest.writeString(this.buildingName);
                dest.writeString(this.phoneNumber);
                dest.writeString(this.expireTime);
                dest.writeString(this.titleDeedNumber);
                dest.writeInt(this.isPromissoryBuild);
                dest.writeString(this.houseCode);
                dest.writeString(this.expectBargainHouseDate);
                dest.writeString(this.plotNumber);
                dest.writeString(this.rentCustomerName);
                dest.writeString(this.housingStatus);
                dest.writeInt(this.bathroomNum);
                dest.writeInt(this.payNode);
                dest.writeString(this.city);
                dest.writeInt(this.negotiatedSuccessCount);
                dest.writeString(this.latitude);
                dest.writeString(this.houseDecorationDictcode);
                dest.writeInt(this.minHouseRent);
                dest.writeInt(this.advanceReservationDay);
                dest.writeString(this.remark);
                dest.writeString(this.villageName);
                dest.writeInt(this.isLock);
                dest.writeString(this.houseName);
                dest.writeInt(this.leaseType);
                dest.writeInt(this.applicantType);
                dest.writeInt(this.updateBy);
                dest.writeString(this.typeOfArea);
                dest.writeInt(this.bedroomNum);
                dest.writeString(this.houseSituation);
                dest.writeString(this.email);
                dest.writeString(this.address);
                // BigDecimal has no primitive Parcel call, so it goes through writeSerializable
                // and Java serialization; a null houseRent is recorded as null.
                dest.writeSerializable(this.houseRent);
                dest.writeString(this.appointmentLookTime);
                dest.writeInt(this.browseCount);
                dest.writeString(this.facebook);
                dest.writeInt(this.collectCount);
                dest.writeString(this.houseUnitNo);
                dest.writeString(this.updateTime);
                dest.writeInt(this.haveKey);
                dest.writeInt(this.isHouseLoan);
                dest.writeString(this.houseFloor);
                dest.writeInt(this.isCheck);
                dest.writeInt(this.createBy);
                dest.writeString(this.createTime);
                dest.writeInt(this.isCustomerServiceRelation);
                dest.writeString(this.bid);
                dest.writeInt(this.isDel);
                dest.writeString(this.contacts);
                dest.writeString(this.propertyNumber);
                // formatPrice is written last, after propertyNumber, and the constructor reads it
                // last too, so both ends must stay aligned.
                dest.writeString(this.formatPrice);
            }

            public MainHouseBean() {
            }

            /**
             * Reads fields back in write order; every "" default is overwritten here, so a rebuilt
             * bean can hold null where a fresh one held "".
             */
            protected MainHouseBean(Parcel in) {
                this.applyType = in.readInt();
                this.masterDevelpoerName = in.readString();
                this.houseStatus = in.readInt();
                this.instagram = in.readString();
                this.rentCustomerPhone = in.readString();
                this.applyId = in.readInt();
                this.shareCount = in.readInt();
                this.housingTypeDictcode = in.readString();
                this.twitter = in.readString();
                this.negotiatedCount = in.readInt();
                this.property = in.readString();
                this.versionNo = in.readInt();
                this.id = in.readInt();
                this.houseAcreage = in.readString();
                this.memberId = in.readInt();
                this.longitude = in.readString();
                this.languageVersion = in.readInt();
                this.beginRentDate = in.readString();
                this.lookHouseCount = in.readInt();
                this.beReportedCount = in.readInt();
                this.community = in.readString();
                this.subCommunity = in.readString();
                this.roomName = in.readString();
                this.parkingSpace = in.readInt();
                this.houseConfigDictcode = in.readString();
                this.houseSelfContainedDictcode = in.readString();
                this.houseMainImg = in.readString();
                this.buildingName = in.readString();
                this.phoneNumber = in.readString();
                this.expireTime = in.readString();
                this.titleDeedNumber = in.readString();
                this.isPromissoryBuild = in.readInt();
                this.houseCode = in.readString();
                this.expectBargainHouseDate = in.readString();
                this.plotNumber = in.readString();
                this.rentCustomerName = in.readString();
                this.housingStatus = in.readString();
                this.bathroomNum = in.readInt();
                this.payNode = in.readInt();
                this.city = in.readString();
                this.negotiatedSuccessCount = in.readInt();
                this.latitude = in.readString();
                this.houseDecorationDictcode = in.readString();
                this.minHouseRent = in.readInt();
                this.advanceReservationDay = in.readInt();
                this.remark = in.readString();
                this.villageName = in.readString();
                this.isLock = in.readInt();
                this.houseName = in.readString();
                this.leaseType = in.readInt();
                this.applicantType = in.readInt();
                this.updateBy = in.readInt();
                this.typeOfArea = in.readString();
                this.bedroomNum = in.readInt();
                this.houseSituation = in.readString();
                this.email = in.readString();
                this.address = in.readString();
                // The cast matches writeSerializable(houseRent); readSerializable returns null
                // when null was written, and casting null leaves it null.
                this.houseRent = (BigDecimal) in.readSerializable();
                this.appointmentLookTime = in.readString();
                this.browseCount = in.readInt();
                this.facebook = in.readString();
                this.collectCount = in.readInt();
                this.houseUnitNo = in.readString();
                this.updateTime = in.readString();
                this.haveKey = in.readInt();
                this.isHouseLoan = in.readInt();
                this.houseFloor = in.readString();
                this.isCheck = in.readInt();
                this.createBy = in.readInt();
                this.createTime = in.readString();
                this.isCustomerServiceRelation = in.readInt();
                this.bid = in.readString();
                this.isDel = in.readInt();
                this.contacts = in.readString();
                this.propertyNumber = in.readString();
                this.formatPrice = in.readString();
            }

            /**
             * readParcelable in CommonChatBean finds this CREATOR through the class name that
             * writeParcelable recorded, then calls createFromParcel to rebuild mainHouse.
             */
            public static final Creator<MainHouseBean> CREATOR = new Creator<MainHouseBean>() {
                @Override
                public MainHouseBean createFromParcel(Parcel source) {
                    return new MainHouseBean(source);
                }

                @Override
                public MainHouseBean[] newArray(int size) {
                    return new MainHouseBean[size];
                }
            };
        }
    }

    /**
     * Order details attached to a chat row; its orderId drives CommonChatBean.getItemType, and it
     * travels inside that row's Parcel through writeParcelable.
     */
    public static class OrderMsg implements Parcelable {

        public int isSystem;
        public int leaseType;
        public String meetingTime;
        public String meetingPlace;
        /**
         * orderId is a long and moves with writeLong/readLong, so values beyond the int range
         * survive the round trip.
         */
        public long orderId;
        public String mobile;
        public String name;
        public int haveKey;
        public String sysMsg;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nine fields in a fixed order that the Parcel constructor must mirror.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isSystem);
            dest.writeInt(this.leaseType);
            dest.writeString(this.meetingTime);
            dest.writeString(this.meetingPlace);
            dest.writeLong(this.orderId);
            dest.writeString(this.mobile);
            dest.writeString(this.name);
            dest.writeInt(this.haveKey);
            dest.writeString(this.sysMsg);
        }

        /**
         * Leaves orderId at 0, so a row carrying a freshly built OrderMsg still gets view type 1
         * until orderId is set.
         */
        public OrderMsg() {
        }

        /**
         * Reads in the same order as writeToParcel; the readLong for orderId must stay fifth,
         * matching writeLong.
         */
        protected OrderMsg(Parcel in) {
            this.isSystem = in.readInt();
            this.leaseType = in.readInt();
            this.meetingTime = in.readString();
            this.meetingPlace = in.readString();
            this.orderId = in.readLong();
            this.mobile = in.readString();
            this.name = in.readString();
            this.haveKey = in.readInt();
            this.sysMsg = in.readString();
        }

        /**
         * readParcelable in CommonChatBean uses this CREATOR to rebuild details; newArray only
         * allocates an array of nulls.
         */
        public static final Creator<OrderMsg> CREATOR = new Creator<OrderMsg>() {
            @Override
            public OrderMsg createFromParcel(Parcel source) {
                return new OrderMsg(source);
            }

            @Override
            public OrderMsg[] newArray(int size) {
                return new OrderMsg[size];
            }
        };
    }


}
