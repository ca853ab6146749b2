/*
 * Holds VIP status read from JSON: a cycle string, an int vip_level and expire_at as a long.
 * Unknown fields are ignored.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VipResult {
	String cycle;
	/**
	 * Kept as a raw long, and the class does no time conversion; an absent value reads as 0.
	 */
	long expire_at;
	int vip_level;

	public String getCycle() {
		return cycle;
	}

	public long getExpire_at() {
		return expire_at;
	}

	public int getVip_level() {
		return vip_level;
	}

	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

	public void setExpire_at(long expire_at) {
		this.expire_at = expire_at;
	}

	public void setVip_level(int vip_level) {
		this.vip_level = vip_level;
	}
}
