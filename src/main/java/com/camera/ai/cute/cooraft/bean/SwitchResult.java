/*
 * Holds the switches array of a JSON response as a list of SwitchInfo; fields not declared here
 * are ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SwitchResult {
	List<SwitchInfo> switches;

	public List<SwitchInfo> getSwitches() {
		return switches;
	}

	public void setSwitches(List<SwitchInfo> switches) {
		this.switches = switches;
	}
}
