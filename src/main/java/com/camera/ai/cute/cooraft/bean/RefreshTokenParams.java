package com.camera.ai.cute.cooraft.bean;

/**
 * Body of client/refresh_token; the key is the device's Android ID.
 */
public class RefreshTokenParams {
    String refresh_token;

    public RefreshTokenParams(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
