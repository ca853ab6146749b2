/*
 * Four features, each pairing a drawable resource id with a string resource id; Unlimited_Creation
 * and Access_fast_queue use the same drawable.
 */
package com.camera.ai.cute.cooraft.enums;

import com.camera.ai.cute.cooraft.R;

public enum GradeEnums {
    Unlimited_Creation( R.drawable.icon_star_small,R.string.txt_Unlimited_Creation), //无限创意
    Unlock_30_Styles( R.drawable.icon_unclick_small,R.string.Unlock_30_Styles), //解锁30种风格
    Watermark_Removal( R.drawable.icon_watermark_small, R.string.txt_Watermark_Removal), //去除水印
    Access_fast_queue( R.drawable.icon_star_small, R.string.txt_access_fast_queue), //加快排队速度
    ;

    int res;
    int stringId;
    GradeEnums(int res, int stringId) {
        this.res = res;
        this.stringId = stringId;
    }

    public int getRes() {
        return res;
    }

    public int getStringId() {
        return stringId;
    }

    /**
     * Enum constants are single shared instances, so a setter here changes the value for every
     * user of the constant.
     */
    public void setRes(int res) {
        this.res = res;
    }

    public void setStringId(int stringId) {
        this.stringId = stringId;
    }
}
