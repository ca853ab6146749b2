/*
 * Holds one progress report for a task read from JSON: progress, status, step, error, rank, wait
 * seconds and task type, along with the task id, style, origin image and lists of image and video
 * outputs. Fields missing from the JSON keep their defaults, null for strings and lists and 0 for
 * numbers. Unknown fields are skipped.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskProgressResult {
	/**
	 * The output lists stay null until a response carries them. The getters return the stored list
	 * rather than a copy.
	 */
	ArrayList<String> img_output;
	ArrayList<String> vid_output;
	int progress;
	int status;
	String step;
	String error;
	int rank;
	int task_type;
	int wait_seconds;
	String style_name;
	String task_id;
	String style_code;
	String origin_image;

	/**
	 * Prints only progress, task_id, style_code, status, error, style_name and task_type. The
	 * lists, step, rank, wait_seconds and origin_image are left out.
	 */
	@Override
	public String toString() {
		return
				"TaskProgressResult{, progress=" + progress +
						", task_id='" + task_id + '\'' +
						", style_code='" + style_code + '\'' +
						", status=" + status +
						", error='" + error + '\'' +
						", style_name='" + style_name +
						'\'' + ", task_type=" + task_type + '}';
	}

	public String getError() {
		return error;
	}

	public ArrayList<String> getImg_output() {
		return img_output;
	}

	public String getOrigin_image() {
		return origin_image;
	}

	public int getProgress() {
		return progress;
	}

	public int getRank() {
		return rank;
	}

	public int getStatus() {
		return status;
	}

	public String getStep() {
		return step;
	}

	public String getStyle_code() {
		return style_code;
	}

	public String getStyle_name() {
		return style_name;
	}

	public String getTask_id() {
		return task_id;
	}

	public int getTask_type() {
		return task_type;
	}

	public ArrayList<String> getVid_output() {
		return vid_output;
	}

	public int getWait_seconds() {
		return wait_seconds;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setImg_output(ArrayList<String> img_output) {
		this.img_output = img_output;
	}

	public void setOrigin_image(String origin_image) {
		this.origin_image = origin_image;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setStyle_code(String style_code) {
		this.style_code = style_code;
	}

	public void setStyle_name(String style_name) {
		this.style_name = style_name;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}

	public void setVid_output(ArrayList<String> vid_output) {
		this.vid_output = vid_output;
	}

	public void setWait_seconds(int wait_seconds) {
		this.wait_seconds = wait_seconds;
	}
}
