/*
 * Serializable holder of a file URL, an int style_code, a detect_id and an int face_gender. The
 * single constructor requires all four, and the setters can change them afterwards. It has the
 * same four fields as AppPackParams.
 */
package com.camera.ai.cute.cooraft.bean;

import java.io.Serializable;

public class PackCreationParams implements Serializable {
    String detect_id;
    int face_gender;
    String file_url;
    int style_code;
    /**
     * Parameters run file URL, style_code, detect_id, face_gender. style_code and face_gender are
     * both int, so swapping them still compiles.
     */
    public PackCreationParams(String file_url, int style_code, String detect_id, int face_gender) {
        this.file_url = file_url;
        this.style_code = style_code;
        this.detect_id = detect_id;
        this.face_gender = face_gender;
    }

    public String getDetect_id() {
        return this.detect_id;
    }

    public int getFace_gender() {
        return this.face_gender;
    }

    public String getFile_url() {
        return this.file_url;
    }

    public int getStyle_code() {
        return this.style_code;
    }

    public void setDetect_id(String detect_id) {
        this.detect_id = detect_id;
    }

    public void setFace_gender(int face_gender) {
        this.face_gender = face_gender;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setStyle_code(int style_code) {
        this.style_code = style_code;
    }
}
