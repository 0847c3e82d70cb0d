/*
 * Plain holder for an image URL, a video URL and a video flag.
 */
package com.elbenex.proandroidapp.api.model;

public class ProjectImagePagerItem {
	public String imageUrl;
	public String originalVideoUrl;
	public boolean isVideo;
}
