/*
 * Jackson-bound homepage payload that groups the other beans: a banner list, one middle banner,
 * and lists of common, coomoji, motion and pack styles. Jackson builds each list element through
 * that element type's own setters. As a result, CategoriesInfo and MotionInfo entries pass their
 * numeric fields through BaseFormat, while the others store them directly. The class extends
 * BaseFormat, although none of its own setters call formatInt or formatBoolean.
 */
package com.camera.ai.cute.cooraft.bean;

import com.camera.ai.cute.cooraft.ui.base.BaseFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class HomepageResult extends BaseFormat {
    List<HomepageBanners> banners;
    List<CommonStyles> common_styles;
    /**
     * Typed as CategoriesInfo, the same class whose pages CategoriesResult holds.
     */
    List<CategoriesInfo> coomoji_styles;
    /**
     * A single object rather than a list, so it is null when the key is missing.
     */
    HomepageBanners middle_banner;
    List<MotionInfo> motion_styles;
    List<PackStyles> pack_styles;

    public HomepageResult() {
    }

    public List<HomepageBanners> getBanners() {
        return this.banners;
    }

    public List<CommonStyles> getCommon_styles() {
        return this.common_styles;
    }

    public List<CategoriesInfo> getCoomoji_styles() {
        return this.coomoji_styles;
    }

    public HomepageBanners getMiddle_banner() {
        return this.middle_banner;
    }

    public List<MotionInfo> getMotion_styles() {
        return this.motion_styles;
    }

    public List<PackStyles> getPack_styles() {
        return this.pack_styles;
    }

    public void setBanners(List<HomepageBanners> banners) {
        this.banners = banners;
    }

    public void setCommon_styles(List<CommonStyles> common_styles) {
        this.common_styles = common_styles;
    }

    public void setCoomoji_styles(List<CategoriesInfo> coomoji_styles) {
        this.coomoji_styles = coomoji_styles;
    }

    public void setMiddle_banner(HomepageBanners middle_banner) {
        this.middle_banner = middle_banner;
    }

    public void setMotion_styles(List<MotionInfo> motion_styles) {
        this.motion_styles = motion_styles;
    }

    public void setPack_styles(List<PackStyles> pack_styles) {
        this.pack_styles = pack_styles;
    }
}
