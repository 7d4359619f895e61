/*
 * Thin static wrappers that hand a local image list, a local video file or a remote video URL to a
 * viewer; nothing is kept between calls.
 */
package com.lorvedex.fishes.app.library.media;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.util.Loger;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class MediaPreview {
	static String tag="MediaPreview";
	/**
	 * 预览本地图片
	 * @param localMediaList
	 * @param position
	 */
	public static void previewLocalPicture(Activity activity, List<LocalMedia>  localMediaList, int position){
		PictureSelector.create(activity).externalPicturePreview(position, localMediaList);
	}

	/**
	 * 播放本地视频
	 */
	public static void playLocalVideo(Activity activity, String videoPath){
		PictureSelector.create(activity).externalPictureVideo(videoPath);
	}

	/**
	 * 全屏播放网络视频
	 */
	public static void playUrlVideo(Activity activity, String url, String title){
		Loger.i(tag,"url:"+url+" title:"+title);
		// Opens the player straight in full screen, with the given title; the URL and title are
		// logged first.
		JCVideoPlayerStandard.startFullscreen(activity, JCVideoPlayerStandard.class, url, title);
	}


}
