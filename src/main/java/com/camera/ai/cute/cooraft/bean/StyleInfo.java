/*
 * Describes one style read from JSON, including its code, name, cover image, popularity and flags.
 * It extends BaseFormat, whose formatInt and formatBoolean turn the boxed values the numeric and
 * boolean setters receive into the primitives stored here.
 */
package com.camera.ai.cute.cooraft.bean;

import com.camera.ai.cute.cooraft.ui.base.BaseFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StyleInfo extends BaseFormat {
	String cover_img;
	int id;
	int is_new;
	boolean is_favorite;
	boolean is_for_pro_only;
	/**
	 * popularity and popularity_show are set independently, and this class never derives the
	 * display string from the number.
	 */
	int popularity;
	String popularity_show;
	String style_code;
	String style_name;

	public String getCover_img() {
		return cover_img;
	}

	public int getId() {
		return id;
	}

	public int getIs_new() {
		return is_new;
	}

	public int getPopularity() {
		return popularity;
	}

	public String getPopularity_show() {
		return popularity_show;
	}

	public String getStyle_code() {
		return style_code;
	}

	public String getStyle_name() {
		return style_name;
	}

	public boolean isIs_favorite() {
		return is_favorite;
	}

	public boolean isIs_for_pro_only() {
		return is_for_pro_only;
	}

	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}


	/**
	 * Takes Integer so a null value can reach the setter without failing at unboxing; formatInt
	 * from BaseFormat decides the int that is stored.
	 */
	public void setId(Integer id) {
		this.id = formatInt(id);
	}

	/**
	 * Uses the same pattern for booleans: the Boolean goes through formatBoolean before being kept
	 * as a primitive.
	 */
	public void setIs_favorite(Boolean is_favorite) {
		this.is_favorite = formatBoolean(is_favorite);
	}

	public void setIs_for_pro_only(Boolean is_for_pro_only) {
		this.is_for_pro_only = formatBoolean(is_for_pro_only);
	}

	public void setIs_new(Integer is_new) {
		this.is_new = formatInt(is_new);
	}

	public void setPopularity(Integer popularity) {
		this.popularity = formatInt(popularity);
	}

	public void setPopularity_show(String popularity_show) {
		this.popularity_show = popularity_show;
	}

	public void setStyle_code(String style_code) {
		this.style_code = style_code;
	}

	public void setStyle_name(String style_name) {
		this.style_name = style_name;
	}
}
