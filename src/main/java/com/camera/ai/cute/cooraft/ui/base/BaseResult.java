package com.camera.ai.cute.cooraft.ui.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The envelope of every backend response, filled by Gson: code 200 means success, msg is the
 * server's message and data the typed payload. Used raw where the payload is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResult<T> {
    int code;
    String msg;
    /**
     * Null when the response has no data key.
     */
    T data;

    public BaseResult() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
