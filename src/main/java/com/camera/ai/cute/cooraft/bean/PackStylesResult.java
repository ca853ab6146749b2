/*
 * Holds a JSON response's style_infos array as a list of PackStyles. Fields not declared here are
 * ignored, and an absent array leaves the list null.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PackStylesResult {
	List<PackStyles> style_infos;

	public List<PackStyles> getStyle_infos() {
		return style_infos;
	}

	public void setStyle_infos(List<PackStyles> style_infos) {
		this.style_infos = style_infos;
	}
}
