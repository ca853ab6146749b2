package com.camera.ai.cute.cooraft.bean;

/**
 * EventBus event posted on every connectivity change.
 */
public class NetStatusMsg {
    boolean connect;

    public NetStatusMsg(boolean connect) {
        this.connect = connect;
    }

    public boolean isConnect() {
        return connect;
    }
}
