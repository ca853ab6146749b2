/*
 * Passes the clicked HomepageBanners entry to the listener that handles it.
 */
package com.camera.ai.cute.cooraft.ins;

import com.camera.ai.cute.cooraft.bean.HomepageBanners;

public interface OnBannerClickListener {
    void  onBannerClick(HomepageBanners homepageBanners);
}
