/*
 * Shows a history screen with a back button and a two-page swipeable pager, each page paired with
 * a tab labelled from string resources. The overridden hooks supply the inflated view, an
 * anonymous presenter with null contract and model, and the tab setup. initView reads binding, so
 * getContentViewResId must have run before it. It fills the title and fragment lists, gives the
 * fragments to the pager adapter, and then attaches a TabLayoutMediator that builds one tab per
 * pager page.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.ActivityTaskHistoryBinding;
import com.camera.ai.cute.cooraft.ui.adapter.MPageStatePagerAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;
import com.camera.ai.cute.cooraft.ui.fragment.history.OtherHistoryFragment;
import com.camera.ai.cute.cooraft.ui.fragment.history.PackHistoryFragment;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class TaskHistoryActivity extends BaseActView implements View.OnClickListener{
    /**
     * Holds null until getContentViewResId inflates the layout; every later hook reads views
     * through it.
     */
    ActivityTaskHistoryBinding binding;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public View getContentViewResId() {
        binding = ActivityTaskHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
    }

    @Override
    public BasePresenter getPresenter() {
        // Both getContract and getModel of this presenter return null, so nothing here supplies a
        // contract or model.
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
    public Object getContract() {
        return null;
    }

    @Override
    public void initView() {
        binding.imgBack.setOnClickListener(this);
        // Clearing first means a repeated initView call rebuilds the two lists instead of doubling
        // their entries and tabs.
        titles.clear();
        fragments.clear();
        titles.add(getString(R.string.tab_packs));
        titles.add(getString(R.string.item_others));
        TabLayout tabLayout = binding.tabLayout;
        fragments.add(PackHistoryFragment.newInstance(1));
        fragments.add(OtherHistoryFragment.newInstance(1));

        // Titles and fragments are indexed together; onConfigureTab looks up titles by pager
        // position, so titles needs at least as many entries as fragments. The mediator makes
        // the tabs, each with its custom view, when it is attached.
        // A color of 0 is fully transparent, which hides the selection indicator.
        tabLayout.setSelectedTabIndicatorColor(0);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The adapter must be set before attach below, because TabLayoutMediator throws when the
        // pager has no adapter.
        MPageStatePagerAdapter adapter = new MPageStatePagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        binding.viewPager.setAdapter(adapter);
        // A transparent ripple removes the press highlight on tabs.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(android.R.color.transparent)));
        new TabLayoutMediator(tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view = LayoutInflater.from(p.getView()).inflate(R.layout.custom_tab, null);
                if (view != null) {
                    tab.setCustomView(view);
                    // Every tab's custom view gets this same background, whether or not it is
                    // selected.
                    view.setBackgroundResource(R.drawable.tabitem_bg_selected);
                }
                tab.setText(titles.get(position));
            }
        }).attach();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setStatusBar() {
        // This replaces all system UI flags with none, clearing any set earlier.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Clicks that Utils rejects are dropped before the id is checked.
        if (Utils.isInvalidClick(view)) return;
        if (view.getId()==R.id.img_back){
            finish();
        }
    }
}
