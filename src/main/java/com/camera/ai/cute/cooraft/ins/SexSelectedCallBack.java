/*
 * Reports the chosen sex option to the listener by integer position.
 */
package com.camera.ai.cute.cooraft.ins;

public interface SexSelectedCallBack {
    void onSexSelected(int position);
}
