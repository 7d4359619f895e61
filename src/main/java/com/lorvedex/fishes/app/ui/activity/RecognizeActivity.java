/*
 * Shows a chosen photo, uploads it, sends the returned image URL for fish recognition, then saves
 * the best match as a local record and opens its detail screen. onCreate binds the views, lets
 * init read the path and build the dialog and uploader, and only then starts recogniseFish, which
 * needs all of them. The upload reports through uploadImageListen, whose success branch makes the
 * second network call. The recognition result fills mRecognizeFishRecord, which is stored before
 * the fish is looked up by its Latin label.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.RecognizeBean;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.network.UpLoadRecogniseFish;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.network.upload.UpLoadImage;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.GalleryLayoutManager;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.lorvedex.fishes.app.util.transformer.ScaleTransformer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RecognizeActivity extends BaseAct {
    private static final String TAG = "FishesApp RecognizeActivity";
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    /**
     * Local file path from the "IMG_PATH" extra. It may be null or empty: a placeholder image is
     * then shown, but recogniseFish is still called with it.
     */
    private String imgPath;
    private Context mContext;
    private LoadingDialog mLoadingDialog;
    /**
     * Media object for the current upload. The recognition callback reads its path back so it can
     * store and pass on the local file location.
     */
    private LocalMedia mLocalMedia;
    /**
     * Record built from the latest recognition result. It is replaced on each successful parse.
     */
    private RecognizeFishRecord mRecognizeFishRecord;
    /*照片上传管理*/
    private UpLoadImage upLoadImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recognize);
        // Binding must come before init, which reads ivImage's layout params.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        mContext = this;
        // init must run before recogniseFish, because it sets imgPath, the loading dialog and the
        // uploader that recogniseFish uses.
        init();
        initRecyclerView();
        recogniseFish(imgPath);
    }

    private void init() {
        imgPath = getIntent().getStringExtra("IMG_PATH");
        mLoadingDialog = new LoadingDialog(mContext);
        //照片上传监听
        upLoadImage = new UpLoadImage(uploadImageListen);
        // uploadImageListen is a field initializer, so it already exists when init runs from
        // onCreate.
        ViewGroup.LayoutParams ivParams = ivImage.getLayoutParams();
        if (ivParams == null)
            ivParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The preview takes a third of the screen height. For example, 1920 px gives 640 px, and
        // integer division drops any remainder.
        int height = Global.screenHeight / 3;
        ivParams.height = height;
        ivImage.setLayoutParams(ivParams);
        //设置图片
        if (!StringUtils.isStringNull(imgPath)) {
            // A non-empty path loads the local file; otherwise the login logo is shown as a
            // placeholder.
            DisplayImage.getInstance().displayLocFileImage(ivImage, imgPath);
        } else {
            DisplayImage.getInstance().displayResImage(ivImage, R.drawable.login_logo);
        }
    }

    private void initRecyclerView() {
        List<String> data = new ArrayList<>();
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        // Attaches a gallery-style layout manager to rvImages and scales items through
        // ScaleTransformer.
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(0);
        galleryLayoutManager.attach(rvImages);
        galleryLayoutManager.setItemTransformer(new ScaleTransformer());
    }

    /**
     * 识别
     *
     * @param path
     */
    private void recogniseFish(String path) {
        // The dialog stays up until the upload returns no URL or the recognition call reports
        // success or failure. It is dismissed only in those callbacks.
        mLoadingDialog.showWithMessage(StringUtils.getString(R.string.recognizing_fish));
        Loger.e(TAG, "recogniseFish");
        Loger.e(TAG, "imgPath : " + path);
        //上传服务器
        mLocalMedia = new LocalMedia();
        mLocalMedia.setPath(path);
        mLocalMedia.setVedio(false);
        // The result arrives in the listener set in init; nothing here waits for it.
        upLoadImage.uploadOnePictures(mLocalMedia, "ddd");
    }

    /**
     * 图片上传回调，上传成功后进行识别
     */
    private UpLoadImage.UploadImageListen uploadImageListen = new UpLoadImage.UploadImageListen() {
        @Override
        public void retUpLoadOneImage(LocalMedia media, String imgUrl, boolean b) {
            // The URL is read from the media object rather than the imgUrl argument. An empty
            // value takes the failure branch.
            String url = media.getRetimageUrl();
            Loger.e(TAG, "retUpLoadOneImage : " + url);
            if (!StringUtils.isStringNull(url)) {
                // Second network step: the uploaded URL is sent for recognition. In this branch
                // only its two callbacks close the dialog.
                new UpLoadRecogniseFish().recogniseFishByPath(url, new UpLoadRecogniseFish.RecogniseFishCallBack() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        // Dismissed before parsing, so the dialog closes even when the body cannot
                        // be read.
                        mLoadingDialog.dismiss();
                        try {
                            String str = response.body().string();
                            Loger.i(TAG, "----str:" + str);
                            // The body is parsed as a JSON array of RecognizeBean, and only the
                            // first element is used as the match.
                            Type type = new TypeToken<List<RecognizeBean>>() {
                            }.getType();
                            List<RecognizeBean> list = new Gson().fromJson(str, type);
                            if (list != null && list.size() > 0) {
                                RecognizeBean recognizeBean = list.get(0);
                                String fishLatin = recognizeBean.getLabel();
                                double score = recognizeBean.getScore();
                                Loger.e(TAG, "fishLatin : " + fishLatin);
                                mRecognizeFishRecord = new RecognizeFishRecord();
                                mRecognizeFishRecord.setLatin(fishLatin);
                                mRecognizeFishRecord.setImgLocalPath(mLocalMedia.getPath());
                                mRecognizeFishRecord.setImg(url);
                                // The creation time is stored as milliseconds since the epoch.
                                long l = System.currentTimeMillis();
                                mRecognizeFishRecord.setCreatetime(l);
                                //保存
                                DbRecognizeFishRecordHelper.getInstance().add(mRecognizeFishRecord);
                                //跳转详情页
                                Fish fish = FishRecognizeDBHelper.getInstance().queryFishByLatin(fishLatin);
                                // Opening the detail screen needs a local fish for the label.
                                // Without one, the record stays saved and only a log line is
                                // written.
                                if (fish != null) {
                                    Intent intent = new Intent(mContext, FishDetailAct.class);
                                    intent.putExtra("fish", fish);
                                    intent.putExtra("imgPath", mLocalMedia.getPath());
                                    // The score is scaled to a whole percent by truncation: for
                                    // example, 0.873 becomes 87.3 and then 87.
                                    intent.putExtra("percent", (int) (score * 100));
                                    startActivity(intent);
                                    // Recognition data is posted to the server only for a
                                    // logged-in user.
                                    if (AppCache.getInstance().isLogin()) {
                                        RecognizeModule.getInstance().postFishes();
                                    }
                                } else {
                                    Loger.e(TAG, "fish == null");
                                }
                            } else {
                                Loger.e(TAG, "list == null");
                            }

                        } catch (IOException | RuntimeException e) {
                            // A failure while reading or parsing the body shows the generic
                            // load-failure toast.
                            e.printStackTrace();
                            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.public_SysTip_LoadFailB));
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        Loger.e(TAG, "recogniseFish onFail");
                        mLoadingDialog.dismiss();
                        // A null or empty message falls back to the generic load-failure text.
                        if (TextUtils.isEmpty(msg)) {
                            msg = StringUtils.getString(R.string.public_SysTip_LoadFailB);
                        }
                        ToastHelper.getInstance().showToast(msg);
                    }
                });
            } else {
                // An empty path or no network is reported on the upload thread.
                runOnUiThread(() -> mLoadingDialog.dismiss());
                ToastHelper.getInstance().showToast(StringUtils.getString(R.string.public_SysTip_LoadFailB));
            }
        }

        @Override
        public void retUpPress(float v) {
            // Upload progress is only logged.
            Loger.e(TAG, "retUpPress : " + v);
        }

        @Override
        public void retUpLoadMoreImages(List<LocalMedia> list, String s, int i, int i1) {
            // This screen uploads a single picture, so this callback only logs.
            Loger.e(TAG, "retUpLoadMoreImages");
        }
    };

    @OnClick({R.id.rlBack, R.id.tvName, R.id.ivImage})
    public void onViewClicked(View view) {
        // Only rlBack acts, closing the screen. Taps on tvName and ivImage reach here but do
        // nothing.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvName:
                break;
            case R.id.ivImage:
                break;
        }
    }
}
