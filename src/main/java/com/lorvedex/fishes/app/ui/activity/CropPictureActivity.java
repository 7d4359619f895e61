/*
 * Shows a picked or captured photo in a crop view, sends the confirmed image to
 * CropPictureActPresenter for fish recognition, and shows the results in a dialog. When the user
 * confirms, a result panel slides up from the bottom, and a background thread then moves the
 * picture into the top 30% of the screen. The presenter reports progress through setLoadText and
 * recognizeResult. These wrap the data in a LiveDataBean with code 1, 2 or 3 and post it to
 * MessageViewModel's LiveData; the observer registered in init handles them on the main thread in
 * setLoadTextI and recognizeResultI. The results are kept in fishlist, which the share and speech
 * buttons read.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing_impl.WindowManagerHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.library.media.MediaChooseLocal;
import com.lorvedex.fishes.app.mylivedata.LiveDataBean;
import com.lorvedex.fishes.app.mylivedata.MessageViewModel;
import com.lorvedex.fishes.app.network.upload.UpLoadImage;
import com.lorvedex.fishes.app.ui.adapter.RecognizeImagesAdapter;
import com.lorvedex.fishes.app.ui.fragment.IdentificationDetailsDialog;
import com.lorvedex.fishes.app.ui.presenter.CropPictureActPresenter;
import com.lorvedex.fishes.app.ui.view.ShowAndCropImageView;
import com.lorvedex.fishes.app.util.BitmapUtil;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.share.ShareUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the crop view's event sink (onConfirm, onCancel), the TextToSpeech init listener, and
 * the presenter's UI callback, so a single instance is wired into all three collaborators in init
 * and initTextToSpeech.
 */
public class CropPictureActivity extends BaseAct implements ShowAndCropImageView.ImageShowEvent, TextToSpeech.OnInitListener, CropPictureActPresenter.UpdateUI {
    private String TAG = "FishesApp " + CropPictureActivity.class.getSimpleName();
    @BindView(R.id.test)
    ShowAndCropImageView test;
    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.cancle)
    ImageView cancle;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.ok)
    ImageView ok;
    @BindView(R.id.fishname)
    TextView fishname;
    @BindView(R.id.fishnamepy)
    TextView fishnamepy;
    @BindView(R.id.reselect)
    TextView reselect;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.share)
    FrameLayout share;
    @BindView(R.id.upimage)
    ImageView upimage;
    @BindView(R.id.loadtext)
    TextView loadtext;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.collected_images)
    ImageView collected_images;
    @BindView(R.id.smallpic)
    SimpleDraweeView smallpic;
    @BindView(R.id.speek)
    SimpleDraweeView speek;
    private TextToSpeech mTextToSpeech;
    //动画的结束
    private final int STOPANIMATION = 0;
    //动画持续过程中修改提示文字
    private final int SETLOADTEXT = 1;
    //动画持续过程中修改提示错误的文本，并且提示用户重试。
    private final int SETLOADTEXTRETRY = 2;
    /**
     * The value 3 matches case 3 of the LiveData observer in init. Codes 1 (hint) and 2 (error)
     * are written as literals in setLoadText.
     */
    private final int RECOGNIZERESULT = 3;
    //收藏的图片的位置
    private int collected_images_loction[];
    /**
     * This and the collected_images location are read once, on the first combinationAnimation
     * call, and reused by later calls.
     */
    private int smallpicloction[];
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.showfish)
    LinearLayout showfish;
    @BindView(R.id.picviewlayout)
    FrameLayout picviewlayout;
    private Animation animBottomIn;//识别结果面板从底部滑入
    private Animation animBottomOut;//图片向上移动的位移动画
    /**
     * Holds the latest recognition results. recognizeResultI clears and refills it. The share
     * button indexes it with Choicenum and the speak button indexes it with scronum.
     */
    private ArrayList<RecognizeFishRecord> fishlist = new ArrayList<>();
    @BindView(R.id.showuplayout)
    LinearLayout showuplayout;
    long userno = 0;
    private RecognizeImagesAdapter mAdapter;
    /**
     * Carries the image list and id list that are serialized to JSON for RecognizeFishPicShowAct.
     * init creates the two lists once, and gotoRecognizeFishPicShowAct clears and refills them.
     */
    private RecogniseFishModel data;
    /**
     * Starts as the IMG_PATH intent extra and is replaced by the picker result in
     * onActivityResult. It is also the source bitmap for sharing.
     */
    private String localimgpatch = null;
    /**
     * Set only after an upload returns a non-empty URL. The retry button checks it to decide
     * whether to resend this URL or restart recognition with null.
     */
    private String picurl = null;
    private long recordfishid = 0;
    private boolean fromcamera = false;//从拍摄进入识别，还是从相册选择短照片识别
    private final int succnum = 95;


    public static final int CROP_OK = 0;

    private CropPictureActPresenter cropPictureActPresenter;
    private UpLoadImage.UploadImageListen uploadImageListen;

    private MessageViewModel messageViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mytest);
        // Views must be bound before init runs, because init reads many of the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void initTextToSpeech() {
        speek = (SimpleDraweeView) findViewById(R.id.speek);
        // onInit arrives asynchronously after construction, so the speak button is visible until
        // the language check may hide it.
        mTextToSpeech = new TextToSpeech(this, this); // 参数Context,TextToSpeech.OnInitListener
        DisplayImage.getInstance().displayResImage(speek, R.drawable.speek);
        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // TextToSpeech calls the progress callbacks off the main thread, so each drawable
                // swap is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The speaking drawable is shown for the whole utterance. onDone and
                        // onError both restore the idle drawable.
                        DisplayImage.getInstance().displayResImage(speek, R.drawable.speeking);
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayImage.getInstance().displayResImage(speek, R.drawable.speek);
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayImage.getInstance().displayResImage(speek, R.drawable.speek);
                    }
                });
            }
        });
    }

    private void init() {
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // The observer is tied to this activity's lifecycle, so posted beans are delivered on the
        // main thread only while the activity is active. postValue also keeps only the newest bean
        // if several are posted before delivery.
        messageViewModel.getLiveData().observe(this, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(LiveDataBean liveDataBean) {
                Loger.i(TAG, "code =" + liveDataBean.getCode());
                switch (liveDataBean.getCode()) {
                    case 1://是提示消息
                        setLoadTextI((String) liveDataBean.getObject(), false);
                        break;
                    case 2://提示错误消息
                        Loger.i(TAG, "code =2 text=" + (String) liveDataBean.getObject());
                        setLoadTextI((String) liveDataBean.getObject(), true);
                        break;
                    case 3://得到识别结果，识别结果有可能为空
                        // Case 3 carries the list posted by recognizeResult, and it may be null or
                        // empty.
                        recognizeResultI((ArrayList<RecognizeFishRecord>) liveDataBean.getObject());
                        break;
                }
            }
        });
        cropPictureActPresenter = new CropPictureActPresenter(CropPictureActivity.this);
        initTextToSpeech();
        userno = AppCache.getInstance().getUserno();
        // Defaults to false, which means the picture came from the album picker.
        fromcamera = getIntent().getBooleanExtra("fromcamera", false);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        localimgpatch = getIntent().getStringExtra("IMG_PATH");
        // The image is loaded before the event sink is set, so onConfirm and onCancel can only
        // arrive afterwards.
        test.setImage(localimgpatch);
        test.setEvent(this);
        rvImages = (RecyclerView) findViewById(R.id.rvImages);
        animBottomIn = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in_50);
        // This 1400 ms also feeds the timing formula in onConfirm. The camera path below overrides
        // it to 1800.
        animBottomIn.setDuration(1400);
        windowheight = getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams layoutParams = showfish.getLayoutParams();
        // The panel takes 70% of the screen height. For example, a 2000 px screen gives a 1400 px
        // panel, and that height is the divisor in onConfirm's delay formula.
        layoutParams.height = (int) (windowheight * 0.7);
        showfish.setLayoutParams(layoutParams);
        inituploadlistener();
        data = new RecogniseFishModel();
        ArrayList<String> list = new ArrayList<String>();
        ArrayList<Long> ids = new ArrayList<>();
        data.setData(list);
        data.setIds(ids);
        // A photo from the camera skips manual confirmation: the panel slides in immediately and
        // distinguish starts the save.
        if (fromcamera) {
            animBottomIn.setDuration(1800);
            showfish.setVisibility(View.VISIBLE);
            showfish.startAnimation(animBottomIn);
            distinguish();
            reselect.setText(getResources().getString(R.string.Recognize_Photo_Retake));
        }
    }

    /**
     * The label text doubles as state, because onViewClicked compares it to the General_Share
     * string to choose between sharing and retaking or repicking.
     */
    private void setShareText(boolean isShare) {
        if (isShare) {
            shareimg.setVisibility(View.VISIBLE);
            sharetext.setText(StringUtils.getString(R.string.General_Share));
        } else {
            if (fromcamera) {
                sharetext.setText(StringUtils.getString(R.string.Recognize_Photo_Retake));
            } else {
                sharetext.setText(StringUtils.getString(R.string.Recognize_Photo_Repick));
            }
            shareimg.setVisibility(View.GONE);
        }
    }

    private void inituploadlistener() {
        uploadImageListen = new UpLoadImage.UploadImageListen() {
            @Override
            public void retUpLoadMoreImages(List<LocalMedia> imgeArray, String path, int position, int status) {
                Loger.e(TAG, "retUpLoadMoreImages");
            }

            @Override
            public void retUpLoadOneImage(LocalMedia localMedia, String path, boolean isGoOn) {
                String imageurl = localMedia.getRetimageUrl();
                Loger.e(TAG, "retUpLoadOneImage : " + imageurl);
                // A non-empty URL is remembered for retry and sent to recognition with the flag
                // true. The local-path call in onConfirm passes false.
                if (!StringUtils.isStringNull(imageurl)) {
                    picurl = imageurl;
                    cropPictureActPresenter.recogniseFish(imageurl, true);
                } else {
                    loadtext.setText(getResources().getString(R.string.Report_ReportDetails_PhotoUploadFailNote));
                    retry.setVisibility(View.VISIBLE);
                    // The cast requires upimage's background to be an AnimationDrawable. The same
                    // holds everywhere the spinner is started or stopped.
                    AnimationDrawable animationDrawable = (AnimationDrawable) upimage.getBackground();
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
            }

            @Override
            public void retUpPress(float percentages) {
                Loger.e(TAG, "retUpPress : " + percentages);
            }
        };
    }

    private void gotoFishMulPicAct(String name,String namepy){
        Intent intent = new Intent(CropPictureActivity.this, FishMulPicAct.class);
        // Throws NumberFormatException unless name holds an integer. The value is sent as "id",
        // namepy as "name", and the type is fixed at 1.
        intent.putExtra("id",Integer.parseInt(name));
        intent.putExtra("name",namepy);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    /**
     * 动画。给用户一个比较流畅的感觉。
     *
     * @param time 剩余的时间
     */
    private void setPictureAnimation(long time) {

        // TranslateAnimation gets at least 1 ms, because the remainder passed in from onConfirm
        // can be zero or negative.
        if (time <= 0) time = 1;
        int location[] = new int[2];
        test.getLocationOnScreen(location);
        double bitmapheight = test.getBitmapHeight();
        int X = 0;
        int Y = 0;
        // Both branches move the picture so it is centred in the band from the status bar down to
        // 30% of the window. For example, with a window of 2000, a bitmap of 800, a top of 500 and
        // a status bar of 60: Y = -(500-60) + (600-800)/2 = -540, and the centre lands at 360 = 60
        // + 300.
        if (bitmapheight > (windowheight * 0.3)) {
            Y = -(location[1] - WindowManagerHelper.getStatusBarHeight(this)) + (int) ((windowheight * 0.3 - bitmapheight) / 2);
        } else {
            //图片的高低小于 给定的最大高低，则挪动相应的位置使图片垂直居中
            int one = (int) (windowheight * 0.3 - bitmapheight) / 2;
            // Here the bitmap is shorter than the band. For example, with a bitmap of 400, one =
            // 100, and Y = -(500-60-100) = -340, so the top lands 100 px below the status bar.
            Y = -(location[1] - WindowManagerHelper.getStatusBarHeight(this) - one);
        }

        animBottomOut = new TranslateAnimation(0, X,
                0, Y);
        animBottomOut.setDuration(time);
        // fillAfter keeps the picture at its translated position once the animation ends.
        animBottomOut.setFillAfter(true);
        // Called from the worker thread started in onConfirm, so the animation start is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                test.startAnimation(animBottomOut);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Loger.e(TAG, "resultCode : " + resultCode);
        // A null result for request 100 returns early. Only request 188 is handled below.
        if (data == null && requestCode == 100) {
            return;
        }
        if (requestCode == 188) {
            List<LocalMedia> imagelist = PictureSelector.obtainMultipleResult(data);
            if (imagelist != null && imagelist.size() > 0) {
                if (animBottomOut != null) {
                    // The pending upward move is cancelled before a new picture is loaded into the
                    // crop view.
                    animBottomOut.cancel();
                }
                localimgpatch = imagelist.get(0).getPath();
                test.setImage(localimgpatch);
            }

        }
    }

    @Override
    public void onConfirm(String path) {
        // Recognition starts with the local path and flag false. The UI changes that follow are
        // posted to the UI thread.
        cropPictureActPresenter.recogniseFish(path, false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tips.setVisibility(View.GONE);
                showfish.setVisibility(View.VISIBLE);
                // On the camera path the panel is already animated in init, so it is not replayed
                // here.
                if (!fromcamera)
                    showfish.startAnimation(animBottomIn);
                AnimationDrawable animationDrawable = (AnimationDrawable) upimage.getBackground();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }
        });


        int location[] = new int[2];
        test.getLocationOnScreen(location);
        //按图片下方剩余的高度计算动画时间
        long time = (long) (1400 * (Global.screenHeight - test.getBitmapHeight() - location[1]) / showfish.getLayoutParams().height);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits that long plus 100 ms on a worker thread, then gives the picture the
                    // rest of about 1300 ms to rise. In the example that is 400 ms.
                    Thread.sleep(100 + time);
                    setPictureAnimation((long) (1300 - time));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onCancel() {
        // Cancelling the crop closes the activity without returning a result.
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause must stay paired so the analytics agent can time the page session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        // The crop view and the speech engine are released before super.onDestroy. Nulling the
        // engine keeps later code from reaching a shut-down instance.
        test.destory();
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.camera, R.id.cancle, R.id.edit, R.id.share, R.id.ok, R.id.reselect, R.id.speek, R.id.retry, 2131296637})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera:
                gotoCameraAct();
                break;
            case R.id.cancle:
                onBackPressed();
                break;
            case R.id.edit:
                // Puts the crop view back into editing mode and relabels the button as Reset.
                edit.setText(getResources().getString(R.string.Recognize_Reset));
                test.setStatus(true);
                break;
            case R.id.share:
                // Sharing needs a non-empty fishlist, because Choicenum indexes it. In the retake
                // or repick mode the activity finishes after launching the next screen.
                if (sharetext.getText().toString().equals(getResources().getString(R.string.General_Share))) {
                    ShareUtil.gotoShareImg(this,
                            fishlist.get(Choicenum).getLatin(),
                            BitmapUtil.createImg(localimgpatch));
                } else {
                    if (fromcamera) {
                        gotoCameraAct();
                    } else {
                        gotoPicAct();
                    }
                    finish();
                }
                break;
            case R.id.ok:
                distinguish();
                break;
            case R.id.speek:
                // The bound check stops an empty or short result list from indexing out of range.
                // QUEUE_FLUSH cuts off any earlier speech, and the utterance id is what triggers
                // the progress callbacks above.
                if (scronum < fishlist.size()) {
                    mTextToSpeech.speak(fishlist.get(scronum).getLatin(), TextToSpeech.QUEUE_FLUSH, null, "speek");
                }
                break;
            case R.id.reselect:
                // Unlike the share button's retake path, reselect launches the next screen without
                // finishing this one.
                if (fromcamera) {
                    gotoCameraAct();
                } else {
                    gotoPicAct();
                }
                break;
            case R.id.retry: {
                AnimationDrawable animationDrawable = (AnimationDrawable) upimage.getBackground();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                retry.setVisibility(View.GONE);
                loadtext.setText(getResources().getString(R.string.Recognize_Photo_Uploading));
                // Retry restarts recognition with null and flag false when no upload URL exists
                // yet. Otherwise it resends the stored URL with flag true.
                if (picurl == null) {
                    cropPictureActPresenter.recogniseFish(null, false);
                } else {
                    cropPictureActPresenter.recogniseFish(picurl, true);
                }
            }
            break;
        }
    }

    private void gotoPicAct() {
        // Opens the picker for a single image with nothing preselected.
        MediaChooseLocal.pictureSelector(CropPictureActivity.this, MediaChooseLocal.MediaType.TYPE_IMAGE, 1, new ArrayList<LocalMedia>());
    }

    private void gotoRecognizeFishPicShowAct() {
        // Every loaded record appends its image and id. The img and labelid fields end up holding
        // the last record's values, and with no records they keep their earlier values.
        List<RecognizeFishRecord> list = DbRecognizeFishRecordHelper.getInstance().loadFishRecord(userno, recordfishid);
        data.getIds().clear();
        data.getData().clear();
        for (RecognizeFishRecord r : list) {
            data.getData().add(r.getImg());
            data.getIds().add(r.getRecognizeid());
            data.setImg(r.getImg());
            data.setLabelid(r.getFishesId() + "");
        }

        Gson gson = new Gson();
        String json = gson.toJson(data);
        Intent intent = new Intent(this, RecognizeFishPicShowAct.class);
        intent.putExtra("parames", json);
        startActivity(intent);
    }

    private void gotoCameraAct() {
        Intent intent = new Intent(this, QrCodeAct.class);
        startActivity(intent);
        // Passing 0 as the exit animation means only the new screen animates in.
        overridePendingTransition(R.anim.activity_open, 0);
    }

    /**
     * 发送识别请求
     */
    private void distinguish() {
        camera.setVisibility(View.GONE);
        // INVISIBLE keeps the cancel button's space in the layout, while GONE collapses the camera
        // button.
        cancle.setVisibility(View.INVISIBLE);

        test.saveImage();
    }

    @Override
    public void onInit(int status) {
        // Only a failed language check hides the speak button. If status is not SUCCESS, the
        // button stays visible.
        if (status == TextToSpeech.SUCCESS) {
            int result = mTextToSpeech.setLanguage(LanguageUtil.getInstance().getLocaleConfigLanguage());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                speek.setVisibility(View.GONE);
                speekinit = false;
            }
        }
    }

    private boolean speekinit = true;

    private void stopAnimation() {
        // These early returns let the method run after views are unbound or when no background is
        // set.
        if (upimage == null) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) upimage.getBackground();
        if (animationDrawable == null) {
            return;
        }
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }


    /**
     * 组合动画
     */
    private void combinationAnimation() {
        if (collected_images_loction == null) {
            collected_images_loction = new int[2];
            // getLocationInWindow gives real coordinates only after layout, and the cached values
            // are never refreshed.
            collected_images.getLocationInWindow(collected_images_loction);
        }
        if (smallpicloction == null) {
            smallpicloction = new int[2];
            smallpic.getLocationInWindow(smallpicloction);
        }

        float fromX = 0;
        float fromY = 0;
        // The deltas carry smallpic onto the collection icon. For example, with the icon at
        // (900,100) and smallpic at (400,1200), the deltas are toX 500 and toY -1100.
        float toX = collected_images_loction[0] - smallpicloction[0];
        float toY = collected_images_loction[1] - smallpicloction[1];
        ObjectAnimator translationX = ObjectAnimator.ofFloat(smallpic, "translationX", fromX, toX);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(smallpic, "translationY", fromY, toY);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(smallpic, "scaleX", 1f, 0.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(smallpic, "scaleY", 1f, 0.1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(translationY).with(scaleX).with(scaleY);
        // The picture moves and shrinks to 10% together over 1 s, speeding up as it goes.
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The transforms are reset before hiding the view, so a later run starts from its
                // laid-out position at full size.
                smallpic.setTranslationX(0);
                smallpic.setTranslationY(0);
                smallpic.setScaleX(1);
                smallpic.setScaleY(1);
                smallpic.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    private int windowheight = 0;

    /**
     * Runs on the main thread through the observer. An error stops the spinner and shows retry,
     * and a normal hint hides retry.
     */
    private void setLoadTextI(String text, boolean isNetError) {
        loadtext.setText(text);
        if (isNetError) {
            stopAnimation();
            retry.setVisibility(View.VISIBLE);
        } else {
            retry.setVisibility(View.GONE);
        }
        Loger.i(TAG, "setLoadTextI =" + isNetError + " text=" + text);
    }


    @Override
    public void setLoadText(final String text, boolean isNetError) {
        // Returns when views are not bound. postValue is thread-safe, so the presenter may call
        // this from any thread.
        if (loadtext == null) {
            return;
        }
        Loger.i(TAG, "setLoadText =" + isNetError + " text=" + text);
        LiveDataBean liveDataBean = new LiveDataBean();
        liveDataBean.setObject(text);
        if (isNetError) {
            liveDataBean.setCode(2);
        } else {
            liveDataBean.setCode(1);
        }
        messageViewModel.getLiveData().postValue(liveDataBean);
    }


    @BindView(R.id.sharetext)
    TextView sharetext;
    @BindView(R.id.shareimg)
    ImageView shareimg;


    private void recognizeResultI(final ArrayList<RecognizeFishRecord> data) {
        stopAnimation();
        // Switches the share button to retake or repick mode and copies the results into fishlist.
        // A null list leaves fishlist empty, and the dialog still receives the raw list.
        setShareText(false);
        fishlist.clear();
        if (data != null) {
            fishlist.addAll(data);
        }
        showuplayout.setVisibility(View.GONE);
        IdentificationDetailsDialog identificationDetailsDialog = new IdentificationDetailsDialog();
        identificationDetailsDialog.setData(cropPictureActPresenter.getLocPic(), data);
        identificationDetailsDialog.setSelectListener(selectResult);
        identificationDetailsDialog.show(getSupportFragmentManager(), "");
    }

    private IdentificationDetailsDialog.SelectResult selectResult = new IdentificationDetailsDialog.SelectResult() {
        @Override
        public void result(RecognizeFishRecord recognizeFishRecord) {
            // A null selection closes the screen. A chosen record is handed to the presenter to be
            // saved.
            if (recognizeFishRecord == null) {
                CropPictureActivity.this.finish();
            } else {
                cropPictureActPresenter.upRecognizeRecord(recognizeFishRecord);
            }
        }

        @Override
        public void finish() {
            CropPictureActivity.this.finish();
        }

        @Override
        public void createPosts() {
            // The presenter is asked to create the post before this activity finishes.
            cropPictureActPresenter.createPossts();
            CropPictureActivity.this.finish();
        }
    };

    /**
     * Index into fishlist used when sharing. It starts at 0.
     */
    private int Choicenum = 0;

    /**
     * 展示识别出的鱼的结果
     */
    @Override
    public void recognizeResult(final ArrayList<RecognizeFishRecord> data, int succnum) {
        // data must be non-null here because size() is called on it. The list is then delivered to
        // recognizeResultI on the main thread.
        Loger.i(TAG, "recognizeResult data。size=" + data.size());
        LiveDataBean liveDataBean = new LiveDataBean();
        liveDataBean.setCode(RECOGNIZERESULT);
        liveDataBean.setObject(data);
        messageViewModel.getLiveData().postValue(liveDataBean);
    }

    /**
     * Index into fishlist of the result the speak button reads aloud. It starts at 0.
     */
    private int scronum = 0;

}
