/*
 * A mutable holder that groups a task type, an original video URL, a list of bitmaps, a size
 * string, a proportion string and a share flag; the constructor sets all six, and each field has a
 * plain getter and setter.
 */
package com.camera.ai.cute.cooraft.params;

import android.graphics.Bitmap;

import java.util.List;

public class DownInfo {
    String originVideoUrl;
    String proportion;
    List<Bitmap> bitmaps;
    String size;
    int task_type;
    boolean isShare;

    /**
     * The argument order differs from the field order, with task_type first and isShare last. The
     * bitmap list is kept by reference, so later changes the caller makes to it show through
     * getBitmaps.
     */
    public DownInfo(int task_type, String originVideoUrl, List<Bitmap> bitmaps, String size, String proportion,boolean isShare) {
        this.task_type = task_type;
        this.size = size;
        this.originVideoUrl = originVideoUrl;
        this.isShare = isShare;
        this.bitmaps = bitmaps;
        this.proportion = proportion;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public String getOriginVideoUrl() {
        return originVideoUrl;
    }


    public String getProportion() {
        return proportion;
    }

    public String getSize() {
        return size;
    }

    public int getTask_type() {
        return task_type;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void setOriginVideoUrl(String originVideoUrl) {
        this.originVideoUrl = originVideoUrl;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    /**
     * The setter is named setShare while the field is isShare, matching the isShare() getter.
     */
    public void setShare(boolean share) {
        isShare = share;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }
}
