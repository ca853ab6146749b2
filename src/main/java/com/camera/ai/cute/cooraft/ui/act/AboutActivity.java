/*
 * Builds the about screen through the BaseActView hooks: it inflates the layout, wires the back
 * arrow to finish, and fills the name and version text views. It reads no extras and loads no
 * data.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;
import com.camera.ai.cute.cooraft.utils.Utils;

/**
 * About screen showing the app name and its version name. Raw BaseActView with no contract or
 * model.
 */
public class AboutActivity extends BaseActView {

    @Override
    public View getContentViewResId() {
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // parent here.
        return getLayoutInflater().inflate(R.layout.activity_about, null);
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void initView() {
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(view -> finish());
        TextView tvAppName = findViewById(R.id.tv_appName);
        tvAppName.setText(getString(R.string.app_name));
        TextView tvAppVersion = findViewById(R.id.tv_app_version);
        // "Version " plus the version name, e.g. "Version 1.0".
        tvAppVersion.setText(Utils.getAppVersion(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void setStatusBar() {
        // SYSTEM_UI_FLAG_VISIBLE clears the decor view's system UI flags, so the status bar shows
        // normally over this screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public Object getContract() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        // An empty presenter whose getModel returns null; BasePresenter's constructor stores that
        // null, and its onDestroy skips a null model.
        return new BasePresenter() {
            @Override
            public Object getContract() {
                return null;
            }

            @Override
            public BaseModel getModel() {
                return null;
            }
        };
    }
}
