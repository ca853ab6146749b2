package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The data of user/privileges. An empty instance is also posted as a sticky EventBus signal that
 * the privileges held by AppMain have changed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrivilegesResult {
	/**
	 * Null when the response has no privileges key.
	 */
	List<PrivilegesInfo> privileges;

	public PrivilegesResult() {
	}

	public List<PrivilegesInfo> getPrivileges() {
		return privileges;
	}

	public void setPrivileges(List<PrivilegesInfo> privileges) {
		this.privileges = privileges;
	}
}
