/*
 * Holds a task_id with an int rank and wait_seconds read from JSON. Fields it doesn't declare are
 * ignored, and missing numbers read as 0.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskResult {
	int rank;
	String task_id;
	int wait_seconds;

	public int getRank() {
		return rank;
	}

	public String getTask_id() {
		return task_id;
	}

	public int getWait_seconds() {
		return wait_seconds;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	public void setWait_seconds(int wait_seconds) {
		this.wait_seconds = wait_seconds;
	}
}
