/*
 * Declares the view, presenter and model roles for reading and writing the gender switch on the
 * pack detail screen. isClick travels from requestSwitches through excutSwitches and back to
 * handlerResultSwitches, so the view knows whether a tap started the fetch. Updates report only
 * success and a message, with no result object.
 */
package com.camera.ai.cute.cooraft.ui.act.packsdetail;

import com.camera.ai.cute.cooraft.bean.SwitchParams;
import com.camera.ai.cute.cooraft.bean.SwitchResult;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

public interface PacksDetailContract {
    interface View extends BaseInterface {
        void handlerResultSwitches(boolean isSuccess, String msg, boolean isClick, SwitchResult result);

        void handlerResultUpdateSwitches(boolean isSuccess, String msg);
    }

    interface Persenter extends BaseInterface {
        void requestSwitches(boolean isClick, SwitchParams params);

        void requestUpdateSwitches(SwitchParams params);

        void responseResultSwitches(boolean isSuccess, String msg, boolean isClick, SwitchResult result);

        void responseResultUpdateSwitches(boolean isSuccess, String msg);

    }

    interface Model {
        void excutSwitches(boolean isClick, SwitchParams params);

        void excutUpdateSwitches(SwitchParams params);

    }
}
