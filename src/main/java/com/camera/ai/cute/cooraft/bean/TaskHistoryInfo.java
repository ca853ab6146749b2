/*
 * Stores one task record read from JSON: its ids, style, type, status, progress, rank and wait
 * time, plus lists of image and video URLs. Two more flags, isLoad and selected, start false, and
 * since the class is Serializable they are written along with the rest.
 */
package com.camera.ai.cute.cooraft.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskHistoryInfo implements Serializable {
	int id;
	/**
	 * Both URL lists are ArrayList and stay null until set. The getters return the stored list
	 * itself, so a caller that edits it changes this record.
	 */
	ArrayList<String> img_urls;
	/**
	 * The bean accessors isLoad and setLoad name this property load, not isLoad.
	 */
	boolean isLoad = false;
	String origin_image;
	int progress;
	int rank;
	String style_code;
	String style_name;
	boolean selected;
	int status;
	String task_id;
	int task_type;
	ArrayList<String> video_urls;
	int wait_seconds;
	/**
	 * A no-argument constructor is needed so Jackson can create an instance before filling it
	 * through setters, because the id constructor exists too.
	 */
	public TaskHistoryInfo() {
	}
	/**
	 * Sets only id; the other strings and lists stay null, and the numbers stay 0.
	 */
	public TaskHistoryInfo(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public ArrayList<String> getImg_urls() {
		return img_urls;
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

	public ArrayList<String> getVideo_urls() {
		return video_urls;
	}

	public int getWait_seconds() {
		return wait_seconds;
	}

	public boolean isLoad() {
		return isLoad;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg_urls(ArrayList<String> img_urls) {
		this.img_urls = img_urls;
	}

	public void setLoad(boolean load) {
		isLoad = load;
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

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setStatus(int status) {
		this.status = status;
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

	public void setVideo_urls(ArrayList<String> video_urls) {
		this.video_urls = video_urls;
	}

	public void setWait_seconds(int wait_seconds) {
		this.wait_seconds = wait_seconds;
	}

	/**
	 * Covers every field, selected first and isLoad last, and prints the lists in ArrayList's
	 * format, for example [a, b].
	 */
	@Override
	public String toString() {
		return "TaskHistoryInfo{" +
				"selected=" + selected +
				", origin_image='" + origin_image + '\'' +
				", img_urls=" + img_urls +
				", progress=" + progress +
				", rank=" + rank +
				", style_code='" + style_code + '\'' +
				", video_urls=" + video_urls +
				", id=" + id +
				", task_id='" + task_id + '\'' +
				", task_type=" + task_type +
				", wait_seconds=" + wait_seconds +
				", status=" + status +
				", style_name='" + style_name + '\'' +
				", isLoad=" + isLoad +
				'}';
	}
}
