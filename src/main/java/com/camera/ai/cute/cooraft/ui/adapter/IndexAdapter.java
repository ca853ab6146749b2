/*
 * Pages a fixed list of prebuilt Views in a ViewPager, adding a page's View to the container when
 * it is created and removing it when it is destroyed. Each View serves as its own page key, so
 * isViewFromObject is an identity comparison.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class IndexAdapter extends PagerAdapter {
    List<View>viewList;

    public IndexAdapter(List<View>list){
        viewList=list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor sets the page count.
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
