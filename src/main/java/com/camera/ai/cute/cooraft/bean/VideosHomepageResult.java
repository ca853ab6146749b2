/*
 * Holds a homepage response with three lists, banners, coomoji_styles and montion_styles, each
 * filled from the JSON array of the same name. Unknown fields are ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideosHomepageResult {
	List<HomepageBanners> banners;
	List<CategoriesInfo> coomoji_styles;
	/**
	 * The JSON key must read montion_styles exactly, because matching goes by the accessor names.
	 * Any other spelling is silently ignored rather than failing.
	 */
	List<MotionInfo> montion_styles;

	public List<HomepageBanners> getBanners() {
		return banners;
	}

	public List<CategoriesInfo> getCoomoji_styles() {
		return coomoji_styles;
	}

	public List<MotionInfo> getMontion_styles() {
		return montion_styles;
	}

	public void setBanners(List<HomepageBanners> banners) {
		this.banners = banners;
	}

	public void setCoomoji_styles(List<CategoriesInfo> coomoji_styles) {
		this.coomoji_styles = coomoji_styles;
	}

	public void setMontion_styles(List<MotionInfo> montion_styles) {
		this.montion_styles = montion_styles;
	}
}
