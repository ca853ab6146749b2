/*
 * Passes the category request from PackStyleActivity to PackStyleModel and sends each model
 * callback straight back to the activity's contract, unchanged.
 */
package com.camera.ai.cute.cooraft.ui.act.packstyle;

import com.camera.ai.cute.cooraft.bean.PackStylesResult;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

public class PackStylePresenter extends BasePresenter<PackStyleModel, PackStyleActivity, PackStyleContract.Persenter> {

    @Override
    public PackStyleModel getModel() {
        // Each call creates a new model bound to this presenter.
        return new PackStyleModel(this);
    }

    @Override
    public PackStyleContract.Persenter getContract() {
        return new PackStyleContract.Persenter() {

            @Override
            public void requestPacksStyles(String category_id) {
              // Returns at once; the styles reach the view later through
              // responseResultPacksStyles.
              m.getContract().excutePacksStyles(category_id);
            }

            @Override
            public void responseResultPacksStyles(boolean success, String msg, PackStylesResult data) {
               getView().getContract().handlerResultPacksStyles(success,msg,data);
            }

            @Override
            public void updateApp(String msg) {
                getView().getContract().updateApp(msg);
            }

            @Override
            public void goLogin() {
                getView().getContract().goLogin();
            }
        };
    }


}
