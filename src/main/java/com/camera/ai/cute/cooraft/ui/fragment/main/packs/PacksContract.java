/*
 * Declares the packs homepage roles: the model runs the request, the presenter starts it and
 * relays the reply, and the view receives a success flag, message and data.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.packs;

import com.camera.ai.cute.cooraft.bean.PacksHomepageResult;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

public interface PacksContract {

    interface Model{
        void excutePacksHomepage();
    }

    interface View extends BaseInterface {
        void handlerResultPacksHomepage(boolean isSuccess, String msg, PacksHomepageResult result);
    }

    interface Persenter extends BaseInterface {

        void requestPacksHomepage();

        void responseResultPacksHomepage(boolean isSuccess, String msg, PacksHomepageResult result);
    }
}
