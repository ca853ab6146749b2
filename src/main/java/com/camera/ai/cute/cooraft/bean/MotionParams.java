/*
 * Serializable request holder with a file URL, a motion_style_id and a detect_id, plus an optional
 * style_code and nativeUrl. The three-argument constructor leaves style_code and nativeUrl null,
 * and the five-argument one sets all five. It matches CoomojiParams field for field, with
 * motion_style_id in place of coomoji_style_id.
 */
package com.camera.ai.cute.cooraft.bean;

import java.io.Serializable;

public class MotionParams implements Serializable {
    String detect_id;
    String file_url;
    String motion_style_id;
    String nativeUrl;
    String style_code;
    /**
     * Argument order is file URL, style id, detect id.
     */
    public MotionParams(String file_url, String motion_style_id, String detect_id) {
        this.file_url = file_url;
        this.motion_style_id = motion_style_id;
        this.detect_id = detect_id;
    }

    @Override
    public String toString() {
        // Prints only file_url, motion_style_id and detect_id.
        return "MotionParams{file_url='" + this.file_url + '\'' + ", motion_style_id='" + this.motion_style_id + '\'' + ", detect_id='" + this.detect_id + '\'' + '}';
    }

    /**
     * style_code is third and detect_id fourth. Both are Strings, so swapped arguments still
     * compile.
     */
    public MotionParams(String file_url, String motion_style_id, String style_code, String detect_id, String nativeUrl) {
        this.file_url = file_url;
        this.motion_style_id = motion_style_id;
        this.detect_id = detect_id;
        this.style_code = style_code;
        this.nativeUrl = nativeUrl;
    }

    public String getDetect_id() {
        return this.detect_id;
    }

    public String getFile_url() {
        return this.file_url;
    }

    public String getMotion_style_id() {
        return this.motion_style_id;
    }

    public String getNativeUrl() {
        return this.nativeUrl;
    }

    public String getStyle_code() {
        return this.style_code;
    }

    public void setDetect_id(String detect_id) {
        this.detect_id = detect_id;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setMotion_style_id(String motion_style_id) {
        this.motion_style_id = motion_style_id;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public void setStyle_code(String style_code) {
        this.style_code = style_code;
    }
}
