/*
 * Declares the view, presenter and model roles for the upgrade screen. It has the same store
 * purchase, membership and privileges calls as the settings contract, plus a public proxy query.
 * Requests go from view to presenter to model. Results return through the presenter's response
 * methods to the view's handlers, each with a success flag, a message and, for queries, the parsed
 * data.
 */
package com.camera.ai.cute.cooraft.ui.act.upgrade;

import com.camera.ai.cute.cooraft.bean.PlayStoreParams;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.PublicProxyInfo;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

public interface UpgradeContract {
    public interface Model {
        public void excutePlayStore(PlayStoreParams params);

        public void excutVipInfo();

        public void excutePrivileges();

        public void excutePublicProxy();
    }

    public interface Persenter extends BaseInterface {
        public void requestPlayStore(PlayStoreParams params);

        public void requestVipInfo(String params);

        public void requestPrivileges(String params);

        /**
         * Unlike the other presenter requests, this one has the same name as the model method and
         * takes no argument; it starts the public proxy query.
         */
        public void excutePublicProxy();

        public void responsePlayStore(boolean isSuccess, String msg);

        public void responseResultVipInfo(boolean isSuccess, String error, VipResult result);

        public void responseResultPrivileges(boolean isSuccess, String error, PrivilegesResult result);

        /**
         * Called with a null result whenever isSuccess is false.
         */
        public void responseResultPublicProxy(boolean isSuccess, String error, PublicProxyInfo result);
    }

    public interface View extends BaseInterface {
        public void handlerPlayStore(boolean isSuccess, String msg);

        public void handlerResultVipInfo(boolean isSuccess, String msg, VipResult result);

        public void handlerResultPrivileges(boolean isSuccess, String error, PrivilegesResult result);

        public void handlerResultPublicProxy(boolean isSuccess, String error, PublicProxyInfo result);
    }
}
