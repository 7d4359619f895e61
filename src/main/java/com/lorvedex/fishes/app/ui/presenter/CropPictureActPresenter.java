/*
 * Runs fish recognition for a chosen picture and can post that picture afterwards. recogniseFish
 * works out which image to use. A local file is uploaded through UpLoadImage, whose listener
 * passes the returned URL to recongniseFish_only, while an http URL goes straight to recognition.
 * The response text is parsed in initData on a computation thread into up to three candidate
 * records, and a result code reaches UpdateUI on the main thread. createPossts posts the last
 * uploaded URL, or else the local path, under a title chosen from titleTexts. Three fields hold
 * shared state: recogniseFishing blocks overlapping recognitions, picurl caches the uploaded URL
 * and hadcreate blocks repeated posts.
 */
package com.lorvedex.fishes.app.ui.presenter;

import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.RecognizeBean;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.UpLoadRecogniseFish;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.network.upload.UpLoadImage;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CropPictureActPresenter {


    /**
     * View callback that receives every loading text and result code, including those sent from
     * network callbacks.
     */
    private UpdateUI updateUI;

    /**
     * Created in init and handed to UpLoadImage; its retUpLoadOneImage continues the recognition
     * chain after an upload.
     */
    private UpLoadImage.UploadImageListen uploadImageListen;
    /**
     * Reused holder for the local image; recogniseFish sets its path, and both recogniseFish and
     * createPossts fall back to that path when no other image is known.
     */
    private LocalMedia mLocalMedia;
    private UpLoadImage upLoadImage;

    /**
     * Read once in init; a value above zero selects the chat upload path and tags stored records
     * with this user number.
     */
    private long userno = 0l;

    private String TAG = "CropPictureActPresenter";

    /**
     * URL returned by the last successful upload; a later recogniseFish(null, ...) reuses it
     * instead of uploading again, and createPossts posts it.
     */
    private String picurl;

    //0成功:有结果,大于1写
    //1非大于1写
    //2失败
    public static final int SUCC = 0;
    public static final int NOSUCC = 1;
    public static final int FAIL = 2;

    /**
     * createPossts sends these codes through the same recognizeResult callback as the recognition
     * codes, always with a null list.
     */
    public static final int POSTSSUCC = 3;
    public static final int POSTSFAIL = 4;


    /**
     * Set by upRecognizeRecord to the fish id of the last record it stored.
     */
    private long recordfishid = 0l;

    /**
     * createPossts indexes this array with the current millisecond time modulo its length of 5, so
     * a time of 1000000000003 ms selects index 3.
     */
    private String[] titleTexts = {"很想知道他的名字，在线等高手！", "马上要下锅了，求鉴定！", "第一次见到这种物种，谁能帮忙介绍一下！", "看着很有食欲，就是不知是何物！", "这个好吃吗？"};


    /**
     * Path or URL most recently accepted by recogniseFish, returned by getLocPic.
     */
    private String locpic = null;

    private boolean hadcreate = false;//防止重复创建的变量

    /**
     * Set when recogniseFish starts. It is cleared on upload failure, when the recognition request
     * succeeds or fails, or when no image path can be found.
     */
    private boolean recogniseFishing = false;//防止多次调用接口

    /**
     * init runs here, so the upload listener and uploader exist before any recogniseFish call.
     */
    public CropPictureActPresenter(UpdateUI updateUI) {
        this.updateUI = updateUI;
        init();
    }

    public String getLocPic() {
        return locpic;
    }


    private void init() {
        mLocalMedia = new LocalMedia();
        mLocalMedia.setVedio(false);


        // Read only at construction, so a later login or logout does not change this presenter's
        // user number.
        userno = AppCache.getInstance().getUserno();
        uploadImageListen = new UpLoadImage.UploadImageListen() {
            @Override
            public void retUpLoadMoreImages(List<LocalMedia> path, String type, int from, int currentPicNum) {
                Loger.e(TAG, "retUpLoadMoreImages");
            }

            @Override
            public void retUpLoadOneImage(LocalMedia path, String retUrl, boolean isFrom) {
                // The URL comes from the LocalMedia's getRetimageUrl rather than from the retUrl
                // argument.
                String ret = path.getRetimageUrl();
                Loger.e(TAG, "retUpLoadOneImage : " + ret);

                // A null or empty returned URL counts as an upload failure; the flag is reset so
                // the user can retry.
                if (!StringUtils.isStringNull(ret)) {//请求鱼的识别

                    picurl = ret;

                    //调用接口
                    recongniseFish_only(ret);


                } else {
                    recogniseFishing = false;
                    updateUI.setLoadText(StringUtils.getString(R.string.Report_ReportDetails_PhotoUploadFailNote), true);
                }

            }


            @Override
            public void retUpPress(float f) {
                Loger.e(TAG, "retUpPress : " + f);
            }
        };
        upLoadImage = new UpLoadImage(uploadImageListen);
    }


    /**
     * With a null imgPath the method uses the cached upload URL first, then the holder's local
     * path, and gives up if both are missing. The synchronized flag check makes a call made during
     * a running recognition return silently, with no UI callback.
     */
    public synchronized void recogniseFish(String imgPath, boolean loadnet) {

        if (recogniseFishing) return;
        recogniseFishing = true;

        //调用请求鱼的识别接口
        //没有图片路径进来。直接获取图片上传
        if (imgPath == null) {
            if (picurl != null) {
                imgPath = picurl;
                loadnet = true;
            } else {
                imgPath = mLocalMedia.getPath();
                loadnet = false;
                if (imgPath == null) {
                    recogniseFishing = false;
                    return;
                }
            }

        }

        // Recorded before the network/local branch, so getLocPic also reports URLs that skip the
        // upload.
        locpic = imgPath;

        boolean isNetImg = imgPath != null && imgPath.toLowerCase().indexOf("http") >= 0;

        if (isNetImg) {
            // A network image is recognised directly; picurl keeps whatever value it already had.
            recongniseFish_only(imgPath);
            return;
        }


        Loger.e(TAG, "recogniseFish");
        Loger.e(TAG, "imgPath : " + imgPath);
        mLocalMedia.setPath(imgPath);
        //上传图片
        if (userno > 0) {
            upLoadImage.uploadChatPictures(mLocalMedia, "ddd", userno + "", true);
        } else {
            upLoadImage.uploadOnePictures(mLocalMedia, "ddd");
        }


    }

    //识别图
    private void recongniseFish_only(String imgurl) {

        // Shows the in-progress text first; both callbacks clear recogniseFishing so a new
        // recognition can start.
        Loger.i(TAG, "recongniseFish_only url=" + imgurl);

        updateUI.setLoadText(StringUtils.getString(R.string.Recognize_Photo_Recognizing), false);

        new UpLoadRecogniseFish().recogniseFishByPath(imgurl, new UpLoadRecogniseFish.RecogniseFishCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // Cleared before parsing, so another recognition may begin while initData is still
                // processing this response.
                recogniseFishing = false;
                try {
                    //强转还是返回string吧。如果返回数据不正确，就可以判断了。
                    String str = response.body().string();
                    //发到其他界面。
                    initData(str, imgurl);

                } catch (IOException e) {
                    // Failing to read the body shows the failure text and a toast, the same
                    // handling as an unrecognisable result.
                    e.printStackTrace();
                    updateUI.setLoadText(StringUtils.getString(R.string.Recognize_Failed), true);
                    ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Recognize_Failed));
                }

            }

            @Override
            public void onFail(String des) {
                recogniseFishing = false;
                Loger.e(TAG, "recogniseFish onFail");
                // An empty failure description is replaced by the generic load-failure string
                // before it is shown.
                if (TextUtils.isEmpty(des)) {
                    des = StringUtils.getString(R.string.public_SysTip_LoadFailB);
                }
                updateUI.setLoadText(des, true);
                ToastHelper.getInstance().showToast(des);
            }
        });

    }


    /**
     * recognizeResult receives SUCC or NOSUCC with candidate records, or POSTSSUCC or POSTSFAIL
     * with null. setLoadText gets true for failure messages and false for the in-progress text.
     */
    public interface UpdateUI {
        void recognizeResult(ArrayList<RecognizeFishRecord> list, int sign);

        void setLoadText(String text, boolean isUnicerView);
    }


    //创建一个新的帖子
    public synchronized void createPossts() {
        Loger.i(TAG, "createPossts");
        if (hadcreate) {
            updateUI.recognizeResult(null, POSTSFAIL);
            return;

        }
        Loger.i(TAG, "createPossts2");
        // Set before the request and reset in onFail or when nothing is sent. After a successful post, every further
        // call reports POSTSFAIL.
        hadcreate = true;
        // Picks a title from the current time in milliseconds; see the example on titleTexts.
        int position = (int) (System.currentTimeMillis() % titleTexts.length);
        String title = titleTexts[position];
        // The local variable shadows the field; when no upload URL exists the local path is posted
        // instead. If both are null the flag is cleared and nothing is sent or reported.
        String picurl = this.picurl;
        if (picurl == null) {
            picurl = mLocalMedia.getPath();
            if (picurl == null) {
                hadcreate = false;
                return;
            }
        }
        if (picurl == null) {
            return;
        }

        // Success notifies the view and then syncs recognition records. Failure shows a centred
        // toast, reports POSTSFAIL and clears hadcreate so posting can be tried again.
        RecognizeModule.getInstance().createPossts(new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                updateUI.recognizeResult(null, CropPictureActPresenter.POSTSSUCC);
                RecognizeModule.getInstance().syncRecognizeRecord();
            }

            @Override
            public void onFail(String result) {
                ToastHelper.getInstance().ToastMessage("发帖失败，请重试！", Gravity.CENTER);
                updateUI.recognizeResult(null, CropPictureActPresenter.POSTSFAIL);
                hadcreate = false;
            }
        }, picurl, title);

    }


    /**
     * Parses on a computation thread and reports on the main thread. fishlist is filled inside
     * subscribe before onNext, so accept reads the finished list.
     */
    private void initData(final String content, final String url) {


        //显示到其他地方去
        final ArrayList<RecognizeFishRecord> fishlist = new ArrayList<>();

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                Loger.i(TAG, "----str:" + content);
                List<RecognizeBean> list = null;
                try {

                    // A TypeToken is needed for Gson to build a generic list. Malformed JSON
                    // leaves list null, which ends in FAIL.
                    Type type = new TypeToken<List<RecognizeBean>>() {
                    }.getType();
                    list = new Gson().fromJson(content, type);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                fishlist.clear();
                if (list != null && list.size() > 0) {

                    // Only the top three results are considered; a shorter list stops early.
                    for (int i = 0; i < 3; i++) {
                        if (i >= list.size()) break;
                        RecognizeBean recognizeBean = list.get(i);


                        String fishLatin = recognizeBean.getLabel();//种属
                        // The label is both the species key for the local fish database and,
                        // through Long.parseLong, the record's fish id.
                        Fish dbFish = FishRecognizeDBHelper.getInstance().selecFishBySpecies(fishLatin);


                        double score = recognizeBean.getScore();
                        //存储到鱼识别对象

                        if (i == 0 && score < 0.001) {
                            recognizeBean.setScore(0.001);
                            score = 0.001;
                        }
                        RecognizeFishRecord recognizeFishRecord = new RecognizeFishRecord();

                        // A candidate record is added only when the label has an entry in the
                        // local fish database.
                        if (dbFish != null && score >= 0.001) {//置信度足够时
                            recognizeFishRecord.setFishesId(Long.parseLong(fishLatin));
                            recognizeFishRecord.setImgLocalPath(dbFish.getImg());
                            recognizeFishRecord.setImg(url);
                            recognizeFishRecord.setCreatetime(System.currentTimeMillis());
                            recognizeFishRecord.setUpdateTime(0);
                            recognizeFishRecord.setRate(score + "");
                            recognizeFishRecord.setPhotosize("1,2");
                            recognizeFishRecord.setLatin(dbFish.getFishName());
                            if (userno > 0) {
                                recognizeFishRecord.setUserno(userno);
                            }


                            fishlist.add(recognizeFishRecord);
                        }

                        Loger.e(TAG, "fishLatin : " + fishLatin + ":score=" + score);

                        // The top score times 100 is compared with 101, so this branch needs a raw
                        // score of at least 1.01. A score of 0.95 gives 95 and falls through. When
                        // taken, the record is stored and SUCC is emitted without the placeholder
                        // below.
                        if (i == 0) {
                            score = recognizeBean.getScore() * 100;
                            if (score >= 101) {

                                upRecognizeRecord(recognizeFishRecord);
                                emitter.onNext(SUCC);
                                return;
                            }
                        }

                    }


                    // Placeholder carrying only the image URL, appended after the candidates; the
                    // view gets it together with NOSUCC.
                    RecognizeFishRecord local = new RecognizeFishRecord();
                    local.setImgLocalPath(url);

                    fishlist.add(local);
                    emitter.onNext(CropPictureActPresenter.NOSUCC);
                } else {//失败
                    // A null or empty parse result is reported as FAIL.
                    Loger.e(TAG, "list == null");
                    emitter.onNext(CropPictureActPresenter.FAIL);
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // FAIL only shows the failure text; SUCC and NOSUCC pass the list to the view.
                if (integer == FAIL) {//识别不了
                    updateUI.setLoadText(StringUtils.getString(R.string.Recognize_Failed), true);
                } else {

                    updateUI.recognizeResult(fishlist, integer);
                }

            }
        });


    }


    //储存到数据库内。
    public void upRecognizeRecord(RecognizeFishRecord recognizeFishRecord) {
        DbRecognizeFishRecordHelper.getInstance().add(recognizeFishRecord);
        recordfishid = recognizeFishRecord.getFishesId();
        if (AppCache.getInstance().isLogin()) {
            RecognizeModule.getInstance().syncRecognizeRecord();
        }
    }
}
