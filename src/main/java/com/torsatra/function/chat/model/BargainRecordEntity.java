/*
 * Holds one bargain record from the bargain record call and orders records by creation time.
 * compareTo compares createTime with Long.compare, so sorting a list puts the oldest record first.
 * Equal times compare as 0 and keep their relative order under a stable sort such as
 * Collections.sort.
 */
package com.torsatra.function.chat.model;

import androidx.annotation.NonNull;

public class BargainRecordEntity implements Comparable<BargainRecordEntity> {

  public int operateStatus;
  public int languageVersion;
  public int leasePrice;
  public String remark;
  public String updateTime;
  public long createTime;
  public String updateBy;
  /**
   * Starts at -1, so a record that carries no sender value stays distinct from the sender values 0
   * and 1.
   */
  public int sender = -1;
  public int leaseDurationYear;
  public int isAffirmContract;
  public int id;
  public int isDel;
  public String leaseStartDate;
  public int memberId;
  public int ownerId;
  public int houseId;
  public String createBy;

  public int payType;
  public int isOpen;
  public String transferDate;
  public int bargainStatus;
  public String groupId;
  public int isAutomatic;
  public String userName;
  public String groupName;
  public int payNode;
  public int houseType;


  @Override
  public String toString() {
    return "BargainRecordEntity{" +
            "bargainStatus=" + bargainStatus +
            ", houseId=" + houseId +
            ", operateStatus=" + operateStatus +
            ", payNode=" + payNode +
            ", languageVersion=" + languageVersion +
            ", houseType=" + houseType +
            ", groupId='" + groupId + '\'' +
            ", remark='" + remark + '\'' +
            ", updateTime='" + updateTime + '\'' +
            ", ownerId=" + ownerId +
            ", createBy='" + createBy + '\'' +
            ", groupName='" + groupName + '\'' +
            ", isOpen=" + isOpen +
            ", createTime=" + createTime +
            ", updateBy='" + updateBy + '\'' +
            ", sender=" + sender +
            ", leaseDurationYear=" + leaseDurationYear +
            ", isAffirmContract=" + isAffirmContract +
            ", id=" + id +
            ", isDel=" + isDel +
            ", leaseStartDate='" + leaseStartDate + '\'' +
            ", isAutomatic=" + isAutomatic +
            ", memberId=" + memberId +
            ", leasePrice=" + leasePrice +
            ", transferDate='" + transferDate + '\'' +
            ", payType=" + payType +
            '}';
  }

  @Override
  public int compareTo(@NonNull BargainRecordEntity bargainRecordEntity) {
    // Long.compare avoids the overflow that subtracting two large longs and casting to int could
    // cause; e.g. createTime 1000 against 2000 gives a negative result, so the first record sorts
    // earlier.
    return Long.compare(this.createTime, bargainRecordEntity.createTime);
  }
}
