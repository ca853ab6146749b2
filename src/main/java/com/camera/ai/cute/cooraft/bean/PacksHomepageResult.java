/*
 * Holds a homepage response with two lists, banners and pack_styles, each filled from the JSON
 * array of the same name. Other JSON fields are skipped, and an absent array leaves its list null.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PacksHomepageResult {
	List<HomepageBanners> banners;
	List<PackInfo> pack_styles;

	public List<HomepageBanners> getBanners() {
		return banners;
	}

	public List<PackInfo> getPack_styles() {
		return pack_styles;
	}

	public void setBanners(List<HomepageBanners> banners) {
		this.banners = banners;
	}


	public void setPack_styles(List<PackInfo> pack_styles) {
		this.pack_styles = pack_styles;
	}
}
