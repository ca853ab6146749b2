/*
 * Declares the pack style roles: the view takes the styles result, the model runs the request by
 * category id, and the presenter joins them; only View and Persenter extend BaseInterface.
 */
package com.camera.ai.cute.cooraft.ui.act.packstyle;

import com.camera.ai.cute.cooraft.bean.PackStylesResult;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

public interface PackStyleContract {
    interface View extends BaseInterface {
        void handlerResultPacksStyles(boolean success, String msg, PackStylesResult data);


    }
    interface Model{
        void excutePacksStyles(String category_id);
    }

    interface Persenter extends BaseInterface{
        void requestPacksStyles(String category_id);
        void responseResultPacksStyles(boolean success, String msg, PackStylesResult data);
    }
}
