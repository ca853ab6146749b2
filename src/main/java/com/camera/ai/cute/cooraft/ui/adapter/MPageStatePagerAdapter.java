/*
 * Adds nothing to MyFragmentPagerAdapter; the constructor passes the fragment manager, lifecycle
 * and fragment list straight through.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.camera.ai.cute.cooraft.ui.weight.MyFragmentPagerAdapter;

import java.util.List;

/** The name TaskHistoryActivity uses for the fixed-list ViewPager2 adapter, MyFragmentPagerAdapter. */
public class MPageStatePagerAdapter extends MyFragmentPagerAdapter {
    public MPageStatePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle, fragmentList);
    }
}
