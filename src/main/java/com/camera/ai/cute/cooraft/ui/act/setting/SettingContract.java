/*
 * Declares the three roles of the settings screen. The view asks the presenter for a store
 * purchase record, membership info or privileges, and the presenter hands each request to the
 * model. The model's results return through the presenter's response methods to the view's handler
 * methods. Each result carries a success flag and a message, plus the parsed data for the two
 * queries.
 */
package com.camera.ai.cute.cooraft.ui.act.setting;

import com.camera.ai.cute.cooraft.bean.PlayStoreParams;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

public interface SettingContract {
    public interface Model {
        public void excutePlayStore(PlayStoreParams params);
        public void excutVipInfo();
        public void excutePrivileges();
    }

    public interface Persenter extends BaseInterface {
        public void requestPlayStore(PlayStoreParams params);
        public void requestVipInfo(String params);
        public void requestPrivileges(String params);
        /**
         * Called back with an empty message on success, and with a server or network error message
         * otherwise.
         */
        public void responsePlayStore(boolean isSuccess, String msg);
        public void responseResultVipInfo(boolean isSuccess, String error, VipResult result);
        public void responseResultPrivileges(boolean isSuccess, String error, PrivilegesResult result);
    }

    public interface View extends BaseInterface {
        public void handlerPlayStore(boolean isSuccess, String msg);
        public void handlerResultVipInfo(boolean isSuccess, String msg, VipResult result);
        public void handlerResultPrivileges(boolean isSuccess, String error, PrivilegesResult result);
    }
}
