/*
 * Jackson-bound result holding only a session_key string, which stays null when absent; other keys
 * are ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class InstallationResult {
    String session_key;
    public InstallationResult() {
    }

    public String getSession_key() {
        return this.session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }
}
