/*
 * Holds one switch entry from a JSON response as an id and an integer state; unknown keys are
 * ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SwitchInfo {
	/**
	 * Like state, reads 0 when the key is absent.
	 */
	int switch_id;
	/**
	 * Reads 0 when the key is absent.
	 */
	int state;

	public int getSwitch_id() {
		return switch_id;
	}

	public int getState() {
		return state;
	}

	public void setSwitch_id(int switch_id) {
		this.switch_id = switch_id;
	}

	public void setState(int state) {
		this.state = state;
	}
}
