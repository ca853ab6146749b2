/*
 * Declares only push_token, with no accessors; unknown JSON fields are ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateFieldsResult {
	String push_token;
}
