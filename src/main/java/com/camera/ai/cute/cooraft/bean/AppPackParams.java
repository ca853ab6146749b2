/*
 * Mutable holder for a detect_id, an int style_code, a face_gender and a file URL. It has only the
 * implicit no-arg constructor, so callers fill it through the setters. PackCreationParams carries
 * the same four values but takes them all in its constructor.
 */
package com.camera.ai.cute.cooraft.bean;

public class AppPackParams {
    String detect_id;
    /**
     * style_code is an int here, while the style beans such as CategoriesInfo and CommonStyles
     * keep style_code as a String.
     */
    int style_code;
    int face_gender;
    String file_url;
    public String getDetect_id() {
        return detect_id;
    }

    public int getFace_gender() {
        return face_gender;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getStyle_code() {
        return style_code;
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
