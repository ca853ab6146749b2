/*
 * Declares the view, presenter and model roles for deleting a pack task. The presenter both sends
 * the request and receives its response, and taskId and position travel unchanged down to the
 * model.
 */
package com.camera.ai.cute.cooraft.ui.act.packdetail;

import com.camera.ai.cute.cooraft.ui.base.BaseInterface;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

public interface PackDetailContract {
    interface View extends BaseInterface {
        void handlerResultPackDelete(boolean isSuccess, String msg, BaseResult result);
    }

    interface Persenter extends BaseInterface {
        void requestPackDelete(String taskId, int position);

        void responseResultPackDelete(boolean isSuccess, String msg, BaseResult result);
    }

    interface Model {
        void excutePackDelete(String taskId, int position);
    }
}
