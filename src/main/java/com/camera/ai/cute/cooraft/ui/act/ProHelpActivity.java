/*
 * Shows a static help screen: a back button that finishes the activity and a vertical list filled
 * by HelpAdapter. It reads no intent data and has no contract, so getContract returns null.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.camera.ai.cute.cooraft.databinding.ActivityProHelpBinding;
import com.camera.ai.cute.cooraft.ui.adapter.HelpAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

public class ProHelpActivity extends BaseActView {

    ActivityProHelpBinding binding;
    HelpAdapter adapter;

    @Override
    public View getContentViewResId() {
        binding = ActivityProHelpBinding.inflate(getLayoutInflater());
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
        binding.imgBack.setOnClickListener(view -> finish());

        adapter = new HelpAdapter(p.getView());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(p.getView()));

    }

    @Override
    public void setStatusBar() {
        // Passing 0 clears every system UI visibility flag, so the status bar uses its default
        // look.
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    @Override
    public Object getContract() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        // Builds a presenter whose contract and model both return null.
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
