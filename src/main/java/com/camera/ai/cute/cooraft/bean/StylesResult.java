package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The data of the style list; the styles sit under a nested data key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StylesResult {
	/**
	 * Null when the response has no data key.
	 */
	List<StyleInfo> data;

	public List<StyleInfo> getData() {
		return data;
	}

	public void setData(List<StyleInfo> data) {
		this.data = data;
	}
}
