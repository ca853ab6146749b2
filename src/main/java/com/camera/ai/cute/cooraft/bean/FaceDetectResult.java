/*
 * Jackson-bound result carrying a detect_id, a list of face entries (each itself a list of floats)
 * and a list of integer gender_list values. Keys with no matching property are ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class FaceDetectResult {
    String detect_id;
    /**
     * Jackson fills this from a JSON array of numeric arrays. Nothing here checks its length
     * against gender_list.
     */
    List<List<Float>> face_list;
    List<Integer> gender_list;

    public FaceDetectResult() {
    }

    public String getDetect_id() {
        return this.detect_id;
    }

    public List<List<Float>> getFace_list() {
        return this.face_list;
    }

    public List<Integer> getGender_list() {
        return this.gender_list;
    }

    public void setDetect_id(String detect_id) {
        this.detect_id = detect_id;
    }

    public void setFace_list(List<List<Float>> face_list) {
        this.face_list = face_list;
    }

    public void setGender_list(List<Integer> gender_list) {
        this.gender_list = gender_list;
    }
}
