/*
 * Holds current_usage and max_usage as longs read from JSON. The class itself never compares the
 * two, and a missing field reads as 0.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UsageConstraint {
	long current_usage;
	long max_usage;

	public long getCurrent_usage() {
		return current_usage;
	}

	public long getMax_usage() {
		return max_usage;
	}

	public void setCurrent_usage(long current_usage) {
		this.current_usage = current_usage;
	}

	public void setMax_usage(long max_usage) {
		this.max_usage = max_usage;
	}
}
