/*
 * Names a switch by its int id, with an optional Integer state.
 */
package com.camera.ai.cute.cooraft.bean;

public class SwitchParams{
	/**
	 * Boxed so it can stay null; the one-argument constructor leaves it null rather than 0.
	 */
	Integer state;
	int switch_id;

	public SwitchParams(int switch_id) {
		this.switch_id = switch_id;
	}

	public SwitchParams(int switch_id, Integer state) {
		this.switch_id = switch_id;
		this.state = state;
	}

	public Integer getState() {
		return state;
	}

	public int getSwitch_id() {
		return switch_id;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setSwitch_id(int switch_id) {
		this.switch_id = switch_id;
	}
}
