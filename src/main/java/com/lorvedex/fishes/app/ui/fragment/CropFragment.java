/*
 * Lets the user crop one image and passes the result on for recognition. onCreate reads the path
 * stored under "IMG_PATH", and onActivityCreated configures the DrawCropImageView and loads that
 * file with a new timestamped destination in the cache directory. Confirm crops and saves a JPEG,
 * starts RecognizeActivity with the saved file's path and finishes the host activity. Repick opens
 * the Boxing single-image picker under request code 100; a picked file that exists replaces
 * imgPath and reloads the view. Back just finishes the activity.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.activity.RecognizeActivity;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.DrawCropImageView;
import com.yalantis.ucrop.view.TransformImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class CropFragment extends Fragment {
    private final static String TAG = "CropFragment";
    private Context mContext;
    private Activity mActivity;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.mDrawCropImageView)
    DrawCropImageView mDrawCropImageView;
    @BindView(R.id.tvRepick)
    TextView tvRepick;
    @BindView(R.id.ivConfirm)
    ImageView ivConfirm;

    private String imgPath;
    /**
     * True until the first load completes. That load fades the view in; every later load only
     * resets the target aspect ratio.
     */
    private boolean isInit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            imgPath = bundle.getString("IMG_PATH");
        }
        mContext = getActivity();
        // Both fields hold the same host activity, captured once here.
        mActivity = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so mDrawCropImageView is already set.
        initUCropView();
    }

    private void initUCropView() {

        mDrawCropImageView.setTransformImageListener(mImageListener);
        mDrawCropImageView.setMaxBitmapSize(0);
        mDrawCropImageView.setMaxScaleMultiplier(10);
        // The animation that wraps the image back inside the crop bounds lasts 500 ms.
        mDrawCropImageView.setImageToWrapCropBoundsAnimDuration(500);
        mDrawCropImageView.setTargetAspectRatio(0);
        // 加载图片
        updateImage();
    }

    private void updateImage() {

        // Any error from loading is printed and swallowed, which leaves the view as it was.
        try {
            mDrawCropImageView.setImageUri(getUri(), getDestUri());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * imgPath is appended as a single segment of a file-scheme Uri. It is null when the arguments
     * carried no "IMG_PATH".
     */
    private Uri getUri() {
        Loger.e(TAG, "imgPath : " + imgPath);
        Uri uri = new Uri.Builder()
                .scheme("file")
                .appendPath(imgPath)
                .build();
        Loger.e(TAG, "uri : " + uri);
        return uri;
    }

    /**
     * Returns null after a toast when the cache directory is empty. Otherwise it returns a file
     * inside that directory named by the current time in milliseconds, so each load gets its own
     * output name.
     */
    private Uri getDestUri() {
        String cachePath = BoxingFileHelper.getCacheDir(mContext);
        if (TextUtils.isEmpty(cachePath)) {
            Toast.makeText(mContext, R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return null;
        }
        Loger.e(TAG, "cachePath : " + cachePath);
        Uri uri = new Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        Loger.e(TAG, "destUri : " + uri);
        return uri;
    }

    @OnClick({R.id.rlBack, R.id.tvRepick, R.id.ivConfirm})
    public void onViewClicked(View view) {
        // The three bound ids are routed here; any other id is ignored.
        switch (view.getId()) {
            case R.id.rlBack:
                mActivity.finish();
                break;
            case R.id.tvRepick:
                selectImage();
                break;
            case R.id.ivConfirm:
                cropAndSaveImage();
                break;

        }
    }

    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
            if (isInit) {
                // Fades the view to full opacity over 300 ms.
                mDrawCropImageView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
                isInit = false;
            } else {
                mDrawCropImageView.setTargetAspectRatio(0);
            }
        }

        @Override
        public void onLoadFailure(Exception e) {

        }
    };

    private void cropAndSaveImage() {
        // Saves a full-quality JPEG. On success, the cropped file's path goes to RecognizeActivity
        // and the host activity finishes; on failure nothing happens and the crop screen stays
        // open.
        mDrawCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                gotoRecognizeAct(resultUri.getPath());
                mActivity.finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
            }
        });
    }

    private void gotoRecognizeAct(String result) {
        Intent intent = new Intent(mContext, RecognizeActivity.class);
        intent.putExtra("IMG_PATH", result);
        startActivity(intent);
    }

    private void selectImage() {
        final String cachePath = BoxingFileHelper.getCacheDir(mContext);

        // Without a cache directory, a toast is shown and the picker is not opened.
        if (TextUtils.isEmpty(cachePath)) {
            Toast.makeText(mContext, R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }

        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withMediaPlaceHolderRes(R.drawable.picture_no);

        // Request code 100 is the one onActivityResult checks. Starting from the fragment delivers
        // the result to this fragment.
        Boxing.of(singleImgConfig).withIntent(mContext, BoxingActivity.class).start(this, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker returns nothing, leaves the current image in place.
        if (data == null) {
            return;
        }
        Loger.e(TAG, "requestCode : " + requestCode);
        if (requestCode == 100) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // Only the first picked item is used, and only when its path is not rejected by
            // StringUtils.isStringNull.
            if (medias != null && medias.size() > 0 && !StringUtils.isStringNull(medias.get(0).getPath())) {
                String path = medias.get(0).getPath();
                Loger.e(TAG, "path : " + path);
                File file = new File(path);
                // A path that does not exist on disk is ignored; otherwise it becomes imgPath and
                // updateImage reloads with a fresh destination.
                if (file.exists()) {
                    imgPath = path;
                    updateImage();
                }
            }
        }
    }
}
