/*
 * Links PacksFragment and PacksModel: requestPacksHomepage forwards to the model that getModel
 * builds, and each reply callback forwards to the fragment's View contract.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.packs;

import com.camera.ai.cute.cooraft.bean.PacksHomepageResult;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentPresenter;

public class PacksPresenter extends BaseFragmentPresenter<PacksModel, PacksFragment, PacksContract.Persenter> {


    @Override
    public PacksContract.Persenter getContract() {
        return new PacksContract.Persenter() {
            @Override
            public void requestPacksHomepage() {
                m.getContract().excutePacksHomepage();
            }

            @Override
            public void responseResultPacksHomepage(boolean isSuccess, String msg, PacksHomepageResult result) {
                // Each callback checks getView first, so a reply that arrives while it returns
                // null is dropped rather than delivered.
                PacksFragment view = getView();
                if (view == null) return;
                view.getContract().handlerResultPacksHomepage(isSuccess, msg, result);
            }

            @Override
            public void goLogin() {
                PacksFragment view = getView();
                if (view == null) return;
                view.getContract().goLogin();
            }

            @Override
            public void updateApp(String message) {
                PacksFragment view = getView();
                if (view == null) return;
                view.getContract().updateApp(message);
            }
        };
    }


    @Override
    public PacksModel getModel() {
        return new PacksModel(this);
    }

}
