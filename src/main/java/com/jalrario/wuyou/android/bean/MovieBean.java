/*
 * Serializable holder for one video entry, with title, thumbnail address bimg, publish time and
 * page url, all strings with plain getters and setters; being Serializable lets it be put into an
 * Intent or Bundle.
 */
package com.jalrario.wuyou.android.bean;

import java.io.Serializable;

/** 视频：标题、缩略图地址、发布时间、网页 */
public class MovieBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String bimg;
	private String public_time;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBimg() {
		return bimg;
	}

	public void setBimg(String bimg) {
		this.bimg = bimg;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
