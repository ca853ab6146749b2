/*
 * Carries a style code, a file URL, a detect id and an optional native URL for a style request. It
 * implements Serializable, so instances can be written with Java serialization.
 */
package com.camera.ai.cute.cooraft.bean;

import java.io.Serializable;

public class StyleParams implements Serializable {
	String detect_id;
	String file_url;
	String nativeUrl;
	String style_code;

	/**
	 * Leaves nativeUrl null; use the four-argument constructor to set it.
	 */
	public StyleParams(String style_code, String file_url, String detect_id) {
		this.style_code = style_code;
		this.file_url = file_url;
		this.detect_id = detect_id;
	}

	/**
	 * Lists style_code, file_url and detect_id but not nativeUrl, so two objects that differ only
	 * in nativeUrl print the same.
	 */
	@Override
	public String toString() {
		return "StyleParams{" +
				"style_code='" + style_code + '\'' +
				", file_url='" + file_url + '\'' +
				", detect_id='" + detect_id + '\'' +
				'}';
	}

	public StyleParams(String style_code, String file_url, String detect_id, String nativeUrl) {
		this.style_code = style_code;
		this.file_url = file_url;
		this.detect_id = detect_id;
		this.nativeUrl = nativeUrl;
	}

	public String getDetect_id() {
		return detect_id;
	}

	public String getFile_url() {
		return file_url;
	}

	public String getNativeUrl() {
		return nativeUrl;
	}

	public String getStyle_code() {
		return style_code;
	}

	public void setDetect_id(String detect_id) {
		this.detect_id = detect_id;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public void setNativeUrl(String nativeUrl) {
		this.nativeUrl = nativeUrl;
	}

	public void setStyle_code(String style_code) {
		this.style_code = style_code;
	}
}
