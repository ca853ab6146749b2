/*
 * Groups a name, a cover image, a video URL, an optional origin image and two int codes, task_type
 * and type. These are set through one of two constructors and can be changed by setters.
 */
package com.camera.ai.cute.cooraft.bean;

public class ShareInfo {
	String cover_image;
	String name;
	String origin_image;
	int task_type;
	int type;
	String video_url;

	/**
	 * Parameters run task_type then type, the reverse of the order of the assignments.
	 * origin_image stays null, so getOrigin_image returns null for objects built here.
	 */
	public ShareInfo(int task_type, int type, String name, String cover_image, String video_url) {
		this.type = type;
		this.task_type = task_type;
		this.name = name;
		this.cover_image = cover_image;
		this.video_url = video_url;
	}

	/**
	 * Adds origin_image, passed fourth between name and cover_image. Both are strings, so swapping
	 * them compiles without complaint.
	 */
	public ShareInfo(int task_type, int type, String name, String originImage, String cover_image, String video_url) {
		this.type = type;
		this.task_type = task_type;
		this.name = name;
		this.origin_image = originImage;
		this.cover_image = cover_image;
		this.video_url = video_url;
	}

	public String getCover_image() {
		return cover_image;
	}

	public String getName() {
		return name;
	}

	public String getOrigin_image() {
		return origin_image;
	}


	public int getTask_type() {
		return task_type;
	}

	public int getType() {
		return type;
	}

	public String getVideo_url() {
		return video_url;
	}



	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}
	public void setName(String name) {
		this.name = name;
	}

	public void setOrigin_image(String origin_image) {
		this.origin_image = origin_image;
	}

	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}
}
