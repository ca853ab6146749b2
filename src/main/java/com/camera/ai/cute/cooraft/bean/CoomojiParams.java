/*
 * Serializable request holder naming a source file URL, a coomoji_style_id and a detect_id, with
 * an optional style_code and nativeUrl. The three-argument constructor leaves style_code and
 * nativeUrl null, while the five-argument one sets all five. The setters can change any field
 * after construction.
 */
package com.camera.ai.cute.cooraft.bean;

import java.io.Serializable;

public class CoomojiParams implements Serializable {
    String coomoji_style_id;
    String detect_id;
    String file_url;
    String nativeUrl;
    String style_code;
    /**
     * Arguments come in the order file URL, style id, detect id, which differs from the field
     * declaration order.
     */
    public CoomojiParams(String file_url, String coomoji_style_id, String detect_id) {
        this.file_url = file_url;
        this.coomoji_style_id = coomoji_style_id;
        this.detect_id = detect_id;
    }

    @Override
    public String toString() {
        // Only the three values the short constructor requires appear; style_code and nativeUrl
        // are not printed.
        return "CoomojiParams{file_url='" + this.file_url + '\'' + ", coomoji_style_id='" + this.coomoji_style_id + '\'' + ", detect_id='" + this.detect_id + '\'' + '}';
    }

    /**
     * style_code comes third and detect_id fourth. Both are Strings, so passing them the other way
     * round still compiles.
     */
    public CoomojiParams(String file_url, String coomoji_style_id, String style_code, String detect_id, String nativeUrl) {
        this.file_url = file_url;
        this.coomoji_style_id = coomoji_style_id;
        this.detect_id = detect_id;
        this.style_code = style_code;
        this.nativeUrl = nativeUrl;
    }

    public String getCoomoji_style_id() {
        return this.coomoji_style_id;
    }

    public String getDetect_id() {
        return this.detect_id;
    }

    public String getFile_url() {
        return this.file_url;
    }

    public String getNativeUrl() {
        return this.nativeUrl;
    }

    public String getStyle_code() {
        return this.style_code;
    }

    public void setCoomoji_style_id(String coomoji_style_id) {
        this.coomoji_style_id = coomoji_style_id;
    }

    public void setDetect_id(String detect_id) {
        this.detect_id = detect_id;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public void setStyle_code(String style_code) {
        this.style_code = style_code;
    }
}
