/*
 * Describes one privilege read from JSON: an id, a name, a description, an availability flag and a
 * nested ConstraintsInfo. Fields the class doesn't declare are ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrivilegesInfo {
	ConstraintsInfo constraints;
	String description;
	/**
	 * An int rather than a boolean, and the class gives no meaning to its values. An absent field
	 * reads as 0, and a nonzero value is stored unchanged.
	 */
	int is_available;
	String name;
	int privilege_id;

	public ConstraintsInfo getConstraints() {
		return constraints;
	}

	public String getDescription() {
		return description;
	}

	public int getIs_available() {
		return is_available;
	}

	public String getName() {
		return name;
	}

	public int getPrivilege_id() {
		return privilege_id;
	}

	public void setConstraints(ConstraintsInfo constraints) {
		this.constraints = constraints;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIs_available(int is_available) {
		this.is_available = is_available;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrivilege_id(int privilege_id) {
		this.privilege_id = privilege_id;
	}
}
