/*
 * Deletes the picker's cache files, but only once write-storage permission is granted; the
 * permission is requested first through RxPermissions.
 */
package com.lorvedex.fishes.app.library.media;

import android.Manifest;
import android.app.Activity;

import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lorvedex.fishes.app.util.Loger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MediaUtil {
	public static String tag="MediaUtil";
	/**
	 * 清除选择多媒体时产生的缓存文件
	 */
	public static void deleteCacheDirFile(final Activity activity){
		RxPermissions permissions = new RxPermissions(activity);
		// Deletion happens only in onNext when granted is true, and a denial just logs. onError
		// and onComplete do nothing, so the caller gets no signal of whether files were removed.
		permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
			@Override public void onSubscribe(Disposable d) {
			}

			@Override public void onNext(Boolean granted) {
				if (granted) { // 在android 6.0之前会默认返回true

					PictureFileUtils.deleteCacheDirFile(activity);
				} else {
					Loger.i(tag,"-------读取内存卡权限被拒绝----");
				}
			}

			@Override public void onError(Throwable e) {
			}

			@Override public void onComplete() {
			}
		});
	}
}
