/*
 * Holds a before-and-after pair: two int image values, each with a name. All four are set by the
 * constructor and can be changed through setters, and unknown JSON fields are ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)

public class PacksDemoInfo {
	int originImg;
	int resultImg;
	String originName;
	String resultName;

	/**
	 * Arguments go in field order: origin image, result image, origin name, result name. Nothing
	 * is checked, so null names are kept as given.
	 */
	public PacksDemoInfo(int originImg, int resultImg, String originName, String resultName) {
		this.originImg = originImg;
		this.resultImg = resultImg;
		this.originName = originName;
		this.resultName = resultName;
	}

	public int getOriginImg() {
		return originImg;
	}

	public String getOriginName() {
		return originName;
	}

	public int getResultImg() {
		return resultImg;
	}

	public String getResultName() {
		return resultName;
	}

	public void setOriginImg(int originImg) {
		this.originImg = originImg;
	}

	public void setOriginName(String originName) {
		this.originName = originName;
	}

	public void setResultImg(int resultImg) {
		this.resultImg = resultImg;
	}

	public void setResultName(String resultName) {
		this.resultName = resultName;
	}
}
