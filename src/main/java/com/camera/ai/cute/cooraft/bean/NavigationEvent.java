package com.camera.ai.cute.cooraft.bean;

/**
 * EventBus event selecting a bottom tab of the home screen; action is the tab index.
 */
public class NavigationEvent {
    int action;

    public NavigationEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
