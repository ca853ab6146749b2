/*
 * Holds the file_path string from a JSON response and ignores any other fields.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadFileResult {
	String file_path;

	public String getFile_path() {
		return file_path;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}
}
