/*
 * Single-field holder for a file URL set at construction; it has no no-arg constructor.
 */
package com.camera.ai.cute.cooraft.bean;

public class FaceDetectParams {
    String file_url;
    public FaceDetectParams(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_url() {
        return this.file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
