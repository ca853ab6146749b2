/*
 * Settings screen with a single notifications switch. On open, the stored flag DATA_NOTIFICATION
 * in the APP_CONFIG_DATA preferences sets both the switch and the demo layout's visibility. Each
 * toggle writes the flag back, updates AppMain, and shows or hides the demo layout.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.databinding.ActivityNotificationsSettingBinding;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;
import com.camera.ai.cute.cooraft.utils.SharedPreferencesUtils;

public class NotificationsSettingActivity extends BaseActView {

    ActivityNotificationsSettingBinding binding;

    protected SharedPreferences sp;

    @Override
    public Object getContract() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        // Placeholder presenter with no contract and no model; the screen makes no requests.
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

    @Override
    public View getContentViewResId() {
        binding = ActivityNotificationsSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void initData() {

    }

    

    @Override
    public void initView() {
        sp = SharedPreferencesUtils.get(p.getView(), "APP_CONFIG_DATA", MODE_PRIVATE);
        // A missing key counts as on, so notifications start enabled until the user turns them
        // off.
        boolean isOpen = sp.getBoolean("DATA_NOTIFICATION",true);
        binding.btnSwitch.setChecked(isOpen);
        binding.layoutDemo.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // Attached after setChecked, so restoring the saved state does not write it back or touch
        // AppMain.
        binding.btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setNotification(isChecked);
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setNotification(boolean isOpen){
        // apply() writes asynchronously, while AppMain is updated at once, so the in-memory flag
        // changes before the file does.
        sp.edit().putBoolean("DATA_NOTIFICATION",isOpen).apply();
        AppMain.getInstance().setNotificationOpen(isOpen);
        // Keeps the demo layout's visibility matching the switch, using the same rule as initView.
        binding.layoutDemo.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }



    @Override
    public void setStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
