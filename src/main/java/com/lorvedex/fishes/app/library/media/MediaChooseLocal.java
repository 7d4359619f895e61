/*
 * Builds and launches the PictureSelector gallery for choosing or cropping local media, and every
 * chain ends in forResult so the picked items come back through the calling Activity's
 * onActivityResult. The public pictureSelector overloads only replace a null selection list with
 * an empty one and fill in fixed defaults. They then hand off to one of several private builders,
 * which differ in the options they let through: compress, preview flags, record seconds, long
 * video or a video count. The pictureCrop overloads funnel into a single builder that forces one
 * image with cropping and compression on.
 */
package com.lorvedex.fishes.app.library.media;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and no fields exist, so calls share no state; each call builds a fresh
 * PictureSelector configuration.
 */
public class MediaChooseLocal {
	/**
	 * Simplest entry: no camera button (isCamera false), setShowSelectPic true, callType -1 and
	 * setShowNoGpsPic false, routed to the eight-argument builder with image and video preview on
	 * and compression off. Reassigning selectMedia only changes the local reference, so a caller
	 * that passes null keeps its null and never sees the list the picker was given.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, false, maxSelectNum, selectMedia, true, -1, false);
	}

	/**
	 * Same defaults as the first overload, but routed to the builder that takes a compress flag,
	 * so compression is the caller's choice.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, boolean compress) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, false, maxSelectNum, selectMedia, true, -1, false, compress);
	}

	/**
	 * Here the camera button is forced on (isCamera true) and the caller sets callType;
	 * setShowSelectPic stays true.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, int callType) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, true, maxSelectNum, selectMedia, true, callType, false);
	}

	/**
	 * Like the callType overload above, but the caller also decides whether the camera button
	 * shows.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, int callType, boolean isCamera) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, true, callType, false);
	}

	/**
	 * Adds showNoGpsPic, forwarded to setShowNoGpsPic; the other flags match the overload above.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, int callType, boolean isCamera, boolean showNoGpsPic) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, true, callType, showNoGpsPic);
	}

	/**
	 * Routes to the builder where image and video preview are chosen by the caller instead of both
	 * being true; compression stays off.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, int callType, boolean isCamera, boolean previewImage, boolean previewVideo) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, true, callType, false, previewImage, previewVideo);
	}

	/**
	 * Routes to the eleven-argument builder; the trailing compress argument lands in that
	 * builder's parameter named showCamera1, which is what feeds compress().
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, int callType, boolean isCamera, boolean previewImage, boolean previewVideo, boolean compress) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, true, callType, false, previewImage, previewVideo, compress);
	}

	/**
	 * Single-image pick: the media type is fixed to TYPE_IMAGE and maxSelectNum to 1, so single
	 * selection mode, and setShowSelectPic is false. The leading boolean is showNoGpsPic, not a
	 * camera flag.
	 */
	public static void pictureSelector(Activity a, boolean showNoGpsPic, List<LocalMedia> selectMedia, int callType, boolean isCamera) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, MediaChooseLocal.MediaType.TYPE_IMAGE, isCamera, 1, selectMedia, false, callType, showNoGpsPic);
	}

	/**
	 * Same parameter types as the isCamera overload above but in a different order, (boolean
	 * showCamera, int callType) here versus (int callType, boolean isCamera) there, so swapping
	 * the two arguments silently selects the other overload. Here the camera button is forced on
	 * and showCamera only feeds setShowSelectPic.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, boolean showCamera, int callType) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, true, maxSelectNum, selectMedia, showCamera, callType, false);
	}

	/**
	 * The caller chooses both setShowSelectPic (showCamera) and the camera button (isCamera).
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, boolean showCamera, int callType, boolean isCamera) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, showCamera, callType, false);
	}

	/**
	 * As above plus a compress flag, routed to the builder that takes compress.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, boolean showCamera, int callType, boolean isCamera, boolean compress) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, showCamera, callType, false, compress);
	}

	/**
	 * Adds a separate video cap through the builder that calls maxVedioNum; setShowSelectPic is
	 * fixed to true.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, int maxVideoNum, List<LocalMedia> selectMedia, boolean isCamera, int callType) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, maxVideoNum, selectMedia, true, callType);
	}

	/**
	 * Same as above, with setShowSelectPic under the caller's control.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, int maxVideoNum, List<LocalMedia> selectMedia, boolean isCamera, boolean showCamera, int callType) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, maxVideoNum, selectMedia, showCamera, callType);
	}

	/**
	 * The int before callType becomes the recordVideoSecond value; this path forces the camera
	 * button on and never calls setShowSelectPic.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, int showSecond, int callType) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, true, maxSelectNum, selectMedia, showSecond, callType);
	}

	/**
	 * value2 plays the same role as showSecond above and goes to recordVideoSecond, while the
	 * camera button is up to the caller.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, int value2, int callType, boolean isCamera) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, value2, callType);
	}

	/**
	 * Adds isLongVideo, which ends up in setLongVideo through a builder that supplies
	 * long_video_time 0.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, int value2, int callType, boolean isCamera, boolean isLongVideo) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, value2, callType, isLongVideo);
	}

	/**
	 * Forwards long_video_time, along with isLongVideo, to the final video builder.
	 */
	public static void pictureSelector(Activity a, MediaChooseLocal.MediaType mediaType, int maxSelectNum, List<LocalMedia> selectMedia, int value2, int callType, boolean isCamera, boolean isLongVideo, int long_video_time) {
		if(selectMedia==null){
			selectMedia=new ArrayList<>();
		}
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, value2, callType, isLongVideo, long_video_time);
	}

	/**
	 * Defaults to a 1:1 crop with no camera button and showCrop false. Only this overload swaps a
	 * null list for an empty one; the other crop overloads forward the list as given.
	 */
	public static void pictureCrop(Activity activity, boolean isCircle, List<LocalMedia> list) {
		if(list==null){
			list=new ArrayList<>();
		}
		pictureCrop(activity, isCircle, list, 1, 1);
	}

	/**
	 * Fixes the request code at 188, the same code every pictureSelector builder uses, and turns
	 * showNoGpsPic off.
	 */
	public static void pictureCrop(Activity activity, boolean isCircle, List<LocalMedia> list, int gridX, int gridY, boolean isCamera, boolean showCrop) {
		pictureCrop(activity, isCircle, list, gridX, gridY, isCamera, showCrop, 188, false);
	}

	/**
	 * As above, but with showNoGpsPic chosen by the caller.
	 */
	public static void pictureCrop(Activity activity, boolean isCircle, List<LocalMedia> list, int gridX, int gridY, boolean isCamera, boolean showCrop, boolean showNoGpsPic) {
		pictureCrop(activity, isCircle, list, gridX, gridY, isCamera, showCrop, 188, showNoGpsPic);
	}

	/**
	 * Always one image (minimum one), with cropping and compression on and gifs hidden.
	 * withAspectRatio takes gridX:gridY, so 16, 9 gives 16:9. isCircle true dims the area outside
	 * a circle and hides the rectangular frame and grid; false shows both. The callType is derived
	 * rather than passed: showNoGpsPic true gives 1, false gives 0. request_code is the value the
	 * result arrives with in onActivityResult.
	 */
	public static void pictureCrop(Activity activity, boolean isCircle, List<LocalMedia> list, int gridX, int gridY, boolean isCamera, boolean showCrop, int request_code, boolean showNoGpsPic) {
		PictureSelector.create(activity)
				.openGallery(MediaChooseLocal.MediaType.TYPE_IMAGE.ordinal())
				.theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
				.maxSelectNum(1)// 最大图片选择数量
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(3)// 每行显示个数
				.selectionMode(1)// 单选
				.previewImage(true)// 是否可预览图片
				.previewVideo(false)// 是否可预览视频
				.enablePreviewAudio(false) // 是否可播放音频
				.compressGrade(3)// luban压缩档次，默认3档
				.isCamera(isCamera)// 是否显示拍照按钮
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.enableCrop(true)// 是否裁剪
				.compress(true)// 是否压缩
				.compressMode(1)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
				.glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.withAspectRatio(gridX, gridY)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
				.isGif(false)// 是否显示gif图片
				.isRat(showCrop)// 裁剪是否显示上下边框
				.freeStyleCropEnabled(true)// 裁剪框是否可拖拽
				.circleDimmedLayer(isCircle)// 是否圆形裁剪
				.showCropFrame(!isCircle)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
				.showCropGrid(!isCircle)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
				.openClickSound(true)// 是否开启点击声音
				.selectionMedia(list)// 是否传入已选图片
				.rotateEnabled(false)
				.setShowNoGpsPic(showNoGpsPic)
				.setLongVideo(false)
				.setmCallType(showNoGpsPic?1:0)
				.forResult(request_code);//结果回调onActivityResult code
	}

	/**
	 * Crop with the given ratio, no camera button and showCrop false.
	 */
	public static void pictureCrop(Activity activity, boolean isCircle, List<LocalMedia> list, int gridX, int gridY) {
		pictureCrop(activity, isCircle, list, gridX, gridY, false, false);
	}

	/**
	 * Crop with the camera button chosen by the caller; showCrop stays false.
	 */
	public static void pictureCrop(Activity activity, boolean isCircle, List<LocalMedia> list, int gridX, int gridY, boolean isCamera) {
		pictureCrop(activity, isCircle, list, gridX, gridY, isCamera, false);
	}

	/**
	 * Most configurable builder: the preview flags come from the caller and the last boolean,
	 * named showCamera1, sets compress(). selectionMode is 2 when maxSelectNum exceeds 1 and 1
	 * otherwise, so 9 gives 2 while 1 or 0 gives 1. Audio preview and gif display are on, cropping
	 * is off, and the request code is 188.
	 */
	private static void pictureSelector(Activity a, MediaType mediaType, boolean isCamera,
	                                    int maxSelectNum, List<LocalMedia> selectMedia, boolean showCamera, int callType, boolean showNoGpsPic, boolean previewImage, boolean previewVideo, boolean showCamera1) {
		PictureSelector.create(a)
				.openGallery(mediaType.ordinal())
				.theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles }
				.maxSelectNum(maxSelectNum)// 最大图片选择数量
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(3)// 每行显示个数
				.selectionMode(maxSelectNum > 1 ? 2 : 1)// 多选 or 单选
				.previewImage(previewImage)// 是否可预览图片
				.previewVideo(previewVideo)// 是否可预览视频
				.enablePreviewAudio(true) // 是否可播放音频
				.compressGrade(3)// luban压缩档次，默认3档
				.isCamera(isCamera)// 是否显示拍照按钮
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.enableCrop(false)// 是否裁剪
				.compress(showCamera1)// 是否压缩
				.compressMode(1)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
				.glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.isGif(true)// 是否显示gif图片
				.openClickSound(true)// 是否开启点击声音
				.selectionMedia(selectMedia)// 是否传入已选图片
				.setmCallType(callType)
				.setShowSelectPic(showCamera)
				.setShowNoGpsPic(showNoGpsPic)
				.setLongVideo(false)
				.forResult(188);//结果回调onActivityResult code
	}

	/**
	 * Same as the eleven-argument builder, with compression fixed off.
	 */
	private static void pictureSelector(Activity a, MediaType mediaType, boolean isCamera,
	                                    int maxSelectNum, List<LocalMedia> selectMedia, boolean showCamera, int callType, boolean showNoGpsPic, boolean previewImage, boolean previewVideo) {
		PictureSelector.create(a)
				.openGallery(mediaType.ordinal())
				.theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles }
				.maxSelectNum(maxSelectNum)// 最大图片选择数量
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(3)// 每行显示个数
				.selectionMode(maxSelectNum > 1 ? 2 : 1)// 多选 or 单选
				.previewImage(previewImage)// 是否可预览图片
				.previewVideo(previewVideo)// 是否可预览视频
				.enablePreviewAudio(true) // 是否可播放音频
				.compressGrade(3)// luban压缩档次，默认3档
				.isCamera(isCamera)// 是否显示拍照按钮
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.enableCrop(false)// 是否裁剪
				.compress(false)// 是否压缩
				.compressMode(1)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
				.glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.isGif(true)// 是否显示gif图片
				.openClickSound(true)// 是否开启点击声音
				.selectionMedia(selectMedia)// 是否传入已选图片
				.setmCallType(callType)
				.setShowSelectPic(showCamera)
				.setShowNoGpsPic(showNoGpsPic)
				.setLongVideo(false)
				.forResult(188);//结果回调onActivityResult code
	}

	/**
	 * Base builder that most public overloads reach: image and video preview on, compression,
	 * cropping and long video off, and camera button, setShowSelectPic and setShowNoGpsPic taken
	 * from the arguments.
	 */
	private static void pictureSelector(Activity a, MediaType mediaType, boolean isCamera,
	                                    int maxSelectNum, List<LocalMedia> selectMedia, boolean showCamera, int callType, boolean showNoGpsPic) {
		PictureSelector.create(a)
				.openGallery(mediaType.ordinal())
				.theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles }
				.maxSelectNum(maxSelectNum)// 最大图片选择数量
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(3)// 每行显示个数
				.selectionMode(maxSelectNum > 1 ? 2 : 1)// 多选 or 单选
				.previewImage(true)// 是否可预览图片
				.previewVideo(true)// 是否可预览视频
				.enablePreviewAudio(true) // 是否可播放音频
				.compressGrade(3)// luban压缩档次，默认3档
				.isCamera(isCamera)// 是否显示拍照按钮
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.enableCrop(false)// 是否裁剪
				.compress(false)// 是否压缩
				.compressMode(1)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
				.glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.isGif(true)// 是否显示gif图片
				.openClickSound(true)// 是否开启点击声音
				.selectionMedia(selectMedia)// 是否传入已选图片
				.setmCallType(callType)
				.setShowSelectPic(showCamera)
				.setShowNoGpsPic(showNoGpsPic)
				.setLongVideo(false)
				.forResult(188);//结果回调onActivityResult code
	}

	/**
	 * The base builder, with compression chosen by the caller.
	 */
	private static void pictureSelector(Activity a, MediaType mediaType, boolean isCamera,
	                                    int maxSelectNum, List<LocalMedia> selectMedia, boolean showCamera, int callType, boolean showNoGpsPic, boolean compress) {
		PictureSelector.create(a)
				.openGallery(mediaType.ordinal())
				.theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles }
				.maxSelectNum(maxSelectNum)// 最大图片选择数量
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(3)// 每行显示个数
				.selectionMode(maxSelectNum > 1 ? 2 : 1)// 多选 or 单选
				.previewImage(true)// 是否可预览图片
				.previewVideo(true)// 是否可预览视频
				.enablePreviewAudio(true) // 是否可播放音频
				.compressGrade(3)// luban压缩档次，默认3档
				.isCamera(isCamera)// 是否显示拍照按钮
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.enableCrop(false)// 是否裁剪
				.compress(compress)// 是否压缩
				.compressMode(1)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
				.glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.isGif(true)// 是否显示gif图片
				.openClickSound(true)// 是否开启点击声音
				.selectionMedia(selectMedia)// 是否传入已选图片
				.setmCallType(callType)
				.setShowSelectPic(showCamera)
				.setShowNoGpsPic(showNoGpsPic)
				.setLongVideo(false)
				.forResult(188);//结果回调onActivityResult code
	}

	/**
	 * Video-recording variant: showSecond goes to recordVideoSecond, setShowNoGpsPic is forced
	 * false and setShowSelectPic is not set.
	 */
	private static void pictureSelector(Activity a, MediaType mediaType, boolean isCamera,
	                                    int maxSelectNum, List<LocalMedia> selectMedia, int showSecond, int callType) {
		PictureSelector.create(a)
				.openGallery(mediaType.ordinal())
				.theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles }
				.maxSelectNum(maxSelectNum)// 最大图片选择数量
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(3)// 每行显示个数
				.selectionMode(maxSelectNum > 1 ? 2 : 1)// 多选 or 单选
				.previewImage(true)// 是否可预览图片
				.previewVideo(true)// 是否可预览视频
				.enablePreviewAudio(true) // 是否可播放音频
				.compressGrade(3)// luban压缩档次，默认3档
				.isCamera(isCamera)// 是否显示拍照按钮
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.enableCrop(false)// 是否裁剪
				.compress(false)// 是否压缩
				.compressMode(1)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
				.glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.isGif(true)// 是否显示gif图片
				.openClickSound(true)// 是否开启点击声音
				.selectionMedia(selectMedia)// 是否传入已选图片
				.recordVideoSecond(showSecond)// 录制视频秒数 默认60s
				.setmCallType(callType)
				.setShowNoGpsPic(false)
				.setLongVideo(false)
				.forResult(188);//结果回调onActivityResult code
	}

	/**
	 * Supplies long_video_time 0 and delegates to the builder below.
	 */
	private static void pictureSelector(Activity a, MediaType mediaType, boolean isCamera,
	                                    int maxSelectNum, List<LocalMedia> selectMedia, int showSecond, int callType, boolean isLongVideo) {
		pictureSelector(a, mediaType, isCamera, maxSelectNum, selectMedia, showSecond, callType, isLongVideo, 0);

	}

	/**
	 * Like the recordVideoSecond builder, but setLongVideo follows isLongVideo instead of being
	 * false.
	 */
	private static void pictureSelector(Activity a, MediaType mediaType, boolean isCamera,
	                                    int maxSelectNum, List<LocalMedia> selectMedia, int showSecond, int callType, boolean isLongVideo, int long_video_time) {
		PictureSelector.create(a)
				.openGallery(mediaType.ordinal())
				.theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles }
				.maxSelectNum(maxSelectNum)// 最大图片选择数量
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(3)// 每行显示个数
				.selectionMode(maxSelectNum > 1 ? 2 : 1)// 多选 or 单选
				.previewImage(true)// 是否可预览图片
				.previewVideo(true)// 是否可预览视频
				.enablePreviewAudio(true) // 是否可播放音频
				.compressGrade(3)// luban压缩档次，默认3档
				.isCamera(isCamera)// 是否显示拍照按钮
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.enableCrop(false)// 是否裁剪
				.compress(false)// 是否压缩
				.compressMode(1)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
				.glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.isGif(true)// 是否显示gif图片
				.openClickSound(true)// 是否开启点击声音
				.selectionMedia(selectMedia)// 是否传入已选图片
				.recordVideoSecond(showSecond)// 录制视频秒数 默认60s
				.setmCallType(callType)
				.setShowNoGpsPic(false)
				.setLongVideo(isLongVideo)
				.forResult(188);//结果回调onActivityResult code
	}

	/**
	 * Images and videos get separate caps, maxSelectNum and maxVideoNum (the latter via
	 * maxVedioNum). selectionMode is still derived from maxSelectNum alone: maxSelectNum 1 with
	 * maxVideoNum 3 passes 1.
	 */
	private static void pictureSelector(Activity a, MediaType mediaType, boolean isCamera,
	                                    int maxSelectNum, int maxVideoNum, List<LocalMedia> selectMedia, boolean showCamera, int callType) {
		PictureSelector.create(a)
				.openGallery(mediaType.ordinal())
				.theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles }
				.maxSelectNum(maxSelectNum)// 最大图片选择数量
				.maxVedioNum(maxVideoNum)
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(3)// 每行显示个数
				.selectionMode(maxSelectNum > 1 ? 2 : 1)// 多选 or 单选
				.previewImage(true)// 是否可预览图片
				.previewVideo(true)// 是否可预览视频
				.enablePreviewAudio(true) // 是否可播放音频
				.compressGrade(3)// luban压缩档次，默认3档
				.isCamera(isCamera)// 是否显示拍照按钮
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.enableCrop(false)// 是否裁剪
				.compress(false)// 是否压缩
				.compressMode(1)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
				.glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.isGif(true)// 是否显示gif图片
				.openClickSound(true)// 是否开启点击声音
				.selectionMedia(selectMedia)// 是否传入已选图片
				.setmCallType(callType)
				.setShowSelectPic(showCamera)
				.setShowNoGpsPic(false)
				.setLongVideo(false)
				.forResult(188);//结果回调onActivityResult code
	}

	/**
	 * Every builder passes ordinal() to openGallery, so declaration order is the value sent:
	 * TYPE_ALL 0, TYPE_IMAGE 1, TYPE_VIDEO 2, TYPE_AUDIO 3. Reordering or inserting constants
	 * changes what the gallery is asked to open.
	 */
	public enum MediaType {
		TYPE_ALL,//全部
		TYPE_IMAGE,//图片
		TYPE_VIDEO,//视频
		TYPE_AUDIO //音频
	}
}
