/*
 * Sortable record whose order key is mPinyin when present and mName otherwise; compareTo compares
 * those keys ignoring case, so the pinyin should be filled before sorting.
 */
package com.welvono.Activity.help;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class BaseSortEntity implements Comparable<BaseSortEntity> {

    public String mName;
    public String mPinyin;// 拼音:略

    /**
     * Derives mPinyin from mName, so mName must be set first.
     */
    public void setPinYin(String name){
        mPinyin = PinYinUtil.toPinyin(mName);
    }


    @Override
    public int compareTo(@NonNull BaseSortEntity o) {
        // 从小到大排序
        String oName = o.mName;
        String oPinyin = o.mPinyin;
        if(TextUtils.isEmpty(this.mPinyin)){
            return this.mName.compareToIgnoreCase(TextUtils.isEmpty(oPinyin) ? oName : oPinyin);
        }else {
            return this.mPinyin.compareToIgnoreCase(TextUtils.isEmpty(oPinyin) ? oName : oPinyin);
        }

    }


}
