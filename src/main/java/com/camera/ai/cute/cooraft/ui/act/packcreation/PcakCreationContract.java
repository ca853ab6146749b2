/*
 * Declares the three roles of the pack creation screen. The model runs the request, the presenter
 * relays it and its outcome, and the view handles the result, whose last argument is the task id.
 */
package com.camera.ai.cute.cooraft.ui.act.packcreation;

import com.camera.ai.cute.cooraft.bean.PackCreationParams;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

public interface PcakCreationContract {

    interface Model {

        void excuteTaskPack(PackCreationParams packCreationParams);

    }

    interface View extends BaseInterface {

        void handlerResultTaskPack(boolean isSuccess, String msg, String result);

    }

    interface Persenter extends BaseInterface {

        void requestTaskPack(PackCreationParams packCreationParams);

        void responseResultTaskPack(boolean isSuccess, String msg, String result);

    }

}
