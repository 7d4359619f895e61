/*
 * Runs the feedback screen: the user picks a category, types a message, attaches pictures (a cap
 * of five goes to the adapter and the picker), and submits. Submit disables the button and shows a
 * loading dialog. If pictures are attached, they are uploaded first through upLoadImage, whose
 * listener collects the returned URLs into imgs and calls send once every picture has one. send
 * builds a FeedBack, turns it into a parameter map and posts it. Success shows a one-button dialog
 * that closes the screen; any failure hides the loading dialog and re-enables the button. The
 * category travels to FeedbackTypeActivity as a zero-based position and is kept here one-based in
 * contentType.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FeedBack;
import com.lorvedex.fishes.app.bean.FeedBackModel;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.MaterialDialog;
import com.lorvedex.fishes.app.library.media.MediaChooseLocal;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.upload.UpLoadImage;
import com.lorvedex.fishes.app.ui.adapter.AddPhotoAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.view.ScrollGridView;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackAct extends BaseAct implements AdapterView.OnItemClickListener, UpLoadImage.UploadImageListen, TextWatcher, AddPhotoAdapter.PhotoAdapterEvent{

    private String tag = getClass().getName();

    private LoadingDialog loading;

    private AddPhotoAdapter adapter;
    /**
     * Picture cap handed to the adapter; onItemClick passes its own literal 5 to the picker.
     */
    private int maxCount = 5;
    /**
     * One-based category sent as the title parameter; the default 1 matches the Crash label that
     * init shows, which is index 0 in the category list.
     */
    private int contentType = 1; //类型


    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTypeSelected)
    TextView tvTypeSelected;
    @BindView(R.id.layFeedbackType)
    LinearLayout layFeedbackType;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.imageGv)
    ScrollGridView imageGv;
    @BindView(R.id.imageGvLay)
    LinearLayout imageGvLay;
    @BindView(R.id.limit)
    TextView limit;

    /**
     * Used only for the counter text and its colour in onTextChanged and init.
     */
    private int MAX = 255; //输入最大字符
    private List<LocalMedia> imageList = new ArrayList<>();
    /**
     * URLs of uploaded pictures, reallocated to imageList's size at each upload run; send attaches
     * them only when StringUtils.isArrayStringNull reports them present.
     */
    private String[] imgs;
    /**
     * Count of pictures whose upload returned a URL in the current run; it is also the next write
     * index into imgs.
     */
    private int succnum = 0;

    /**
     * upLoadImage reports to uploadImageListen and is the one upImages uses; upload reports to the
     * activity itself.
     */
    private UpLoadImage upLoadImage;
    private UpLoadImage upload;
    private UpLoadImage.UploadImageListen uploadImageListen;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        // Binding must come before init, because init immediately touches rightText, tvTitle and
        // the other bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        // Submit starts disabled and is turned on once text or pictures exist, through
        // afterTextChanged, del or a picker result.
        clearEnable();
        upload = new UpLoadImage(this);
        loading = new LoadingDialog(this);
        tvTitle.setText(StringUtils.getString(R.string.Setting_Feedback));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(StringUtils.getString(R.string.General_Submit));
        setAdapter();
        imageGv.setOnItemClickListener(this);

        etContent.addTextChangedListener(this);

        tvTypeSelected.setText(StringUtils.getString(R.string.Feedback_Type_Crash));
        // The counter starts at the full allowance, e.g. "255/255".
        limit.setText(MAX+"/"+MAX);


        // The listener must exist before upLoadImage is built, because the constructor receives
        // the field's current value; swapping these two lines would pass it null.
        inituploadlistener();
        upLoadImage = new UpLoadImage(uploadImageListen);

    }

    /**
     * Resets imgs and succnum for this submission, then starts one upload per picture. Users with
     * a positive user number go through uploadChatPictures with that number, others through
     * uploadOnePictures. Results come back in uploadImageListen.
     */
    private void upImages(){
        long userNo = AppCache.getInstance().getUserno();
        imgs = new String[imageList.size()];
        succnum = 0;
        for (LocalMedia ma : imageList){
            if(userNo > 0){
                upLoadImage.uploadChatPictures(ma, "ddd", userNo + "", true);
            }else{
                upLoadImage.uploadOnePictures(ma, "ddd");
            }
        }
    }

    @OnClick({R.id.backRel, R.id.layFeedbackType, R.id.rightText})
    public void onClick(View v) {
        List<String> tyList = new ArrayList<String>();
        switch (v.getId()) {
            case R.id.backRel:
                finish();
                break;
            case R.id.layFeedbackType:
                Intent intent = new Intent(FeedBackAct.this, FeedbackTypeActivity.class);
                Bundle b = new Bundle();
                tyList.add(StringUtils.getString(R.string.Feedback_Type_Crash));
                tyList.add(StringUtils.getString(R.string.Feedback_Type_Experience));
                tyList.add(StringUtils.getString(R.string.Feedback_Type_Suggest));
                tyList.add(StringUtils.getString(R.string.Mine_Settings_FeedbackOthers));
                // The order of these four labels fixes the category indexes: positions 0 to 3
                // become contentType 1 to 4.
                b.putStringArrayList("data", (ArrayList<String>) tyList);
                b.putString("title" , StringUtils.getString(R.string.Setting_Feedback));
                // Sends the current zero-based selection so the chooser can mark it.
                b.putInt("position", contentType-1);
                intent.putExtras(b);
                startActivityForResult(intent, 8014);
                break;
            case R.id.rightText:
                // The button is disabled before the upload or send starts, so further taps are
                // ignored until a failure path calls reEnable.
                if(validate()){
                    loading.show();
                    clearEnable();    //标记不可提交留言
                    if(imageList.size() > 0){
                        upImages();
                    }else{
                        String content = etContent.getText().toString().trim();
                        send(content);
                    }
                }

                break;
        }
    }

    private void inituploadlistener(){
        uploadImageListen = new UpLoadImage.UploadImageListen() {

            @Override
            public void retUpLoadMoreImages(List<LocalMedia> medialist, String key, int succes, int fail) {
                Loger.e(tag, "retUpLoadMoreImages");
            }

            @Override
            public void retUpPress(float percent) {
                Loger.e(tag, "retUpPress : " + percent);
            }

            // Each finished upload with a URL is stored at succnum and the counter advances; once
            // it equals the picture count, the feedback is sent. For example, with three pictures
            // the third URL makes succnum 3 and triggers send. An empty URL hides the loading
            // dialog and re-enables submit without sending.
            @Override
            public void retUpLoadOneImage(LocalMedia media, String key, boolean status) {
                String imageurl = media.getRetimageUrl();
                Loger.e(tag, "retUpLoadOneImage : " + imageurl);
                if(!StringUtils.isStringNull(imageurl)){
                    imgs[succnum] = imageurl;
                    Loger.i(tag, "imgs:"+imgs[succnum]);
                    succnum++;
                    if(succnum == imageList.size()){
                        Loger.i(tag, "-------图片上传完成开始提交评价-----------");
                        String content = etContent.getText().toString().trim();
                        send(content);
                    }

                }else{
                    loading.dismiss();
                    reEnable();
                }
            }
        };
    }


    /**
     * Creates the adapter on the first call only; later calls push the list through setValue,
     * because onActivityResult replaces imageList with a new list object.
     */
    private void setAdapter(){
        if (adapter == null) {
            adapter = new AddPhotoAdapter(this, imageList);
            imageGv.setAdapter(adapter);
            adapter.setMaxCount(maxCount);
            adapter.setEvent(this);
        } else {
            adapter.setValue(imageList);
        }

    }


    //发送意见反馈
    private void send(String content){
        FeedBack feedBack = new FeedBack();
        feedBack.setCreatetime(System.currentTimeMillis());
        feedBack.setContent(content);
        feedBack.setType(contentType);
        if( !StringUtils.isArrayStringNull(imgs)) {
            feedBack.setImages(imgs);
        }
        feedbackRequest(feedbackParam(feedBack));
    }

    /**
     * Builds the request map: des holds the content when it is non-empty, picts holds a bracketed
     * list of quoted URLs, and title holds the numeric category. For images {a, b}, ims becomes
     * "a","b" and picts becomes ["a","b"]; only the last element skips the trailing comma.
     */
    public Map<String, Object> feedbackParam(FeedBack feedBack) {
        Map<String, Object> paramsMap = new HashMap<>();


        if (!StringUtils.isStringNull(feedBack.getContent()))
            paramsMap.put("des", feedBack.getContent());

        String ims = "";
        if (!StringUtils.isArrayStringNull(feedBack.getImages())) {
            for (int i=0; i<feedBack.getImages().length; i++) {
                if (i == feedBack.getImages().length-1){
                    ims += "\"" + feedBack.getImages()[i] +"\"";
                } else {
                    ims += "\"" + feedBack.getImages()[i]+"\",";
                }
            }
            paramsMap.put("picts", "[" + ims + "]");
        }

        // title is always present and carries the category number, not its label.
        paramsMap.put("title", feedBack.getType());

        return paramsMap;
    }

    private void feedbackRequest(Map<String, Object> mapParam){
        Loger.i(tag, "action feedbackParam");
        HttpUtil.getInstance().apiNews().feedback(mapParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> mCall, Response<ResponseBody> response) {
                Loger.i(tag, "feedbackParam.code():" + response.code());
                try {
                    // The body can be null, for example on error responses; it is read once into a
                    // string because a ResponseBody can be consumed only once.
                    String res = response.body() != null ? response.body().string() : null;
                    if(!StringUtils.isStringNull(res)){
                        Loger.i(tag, "feedbackParam.code()" + res);
                        // Success needs both a non-empty body and HTTP 200. Only then does the
                        // dialog show, and the return skips the cleanup below, so the loading
                        // dialog stays until finish leads to onDestroy dismissing it.
                        if(response.code() == 200) {
                            FeedBackModel feedBackModel = (FeedBackModel) JsonParserHelper.getInstance().gsonObj(res, FeedBackModel.class);
                            materialDialogOneBtn();
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached for an empty body, a status other than 200, or an IOException while
                // reading the body.
                loading.dismiss();
                reEnable();
            }

            @Override
            public void onFailure(Call<ResponseBody> mCall, Throwable t) {
                Loger.i(tag, "fail:" + ErrorUtil.getErrorStr(t));
                loading.dismiss();
                reEnable();
            }
        });
    }

    /**
     * Valid whenever at least one picture is attached; otherwise the trimmed text must be
     * non-empty. For example, "   " with no pictures gives false, and empty text with one picture
     * gives true.
     */
    private boolean validate(){
        boolean result = !StringUtils.isStringNull(etContent.getText().toString().trim());
        if(imageList == null || imageList.size() <= 0){
            return result;
        }
        return true;
    }

    /**
     * Both the dialog's button and the back key dismiss it and finish the activity, and touches
     * outside are ignored, so the user must acknowledge the submission.
     */
    private void materialDialogOneBtn(){
        final MaterialDialog dialog = new MaterialDialog(FeedBackAct.this);
        dialog .title(StringUtils.getString(R.string.General_Notice))
                .btnNum(1)
                .content(StringUtils.getString(R.string.Mine_Settings_FeedbackSubmitNotice))
                .btnText(StringUtils.getString(R.string.public_General_OK))
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dialog.dismiss();
                    finish();
                    return true;
                }
                return false;
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Loger.i(tag, "---requestCode:"+requestCode +"----resultCode:"+resultCode);
        // Results without an Intent are ignored entirely, for both request codes.
        if(data == null){
            return;
        }
        Bundle bundle = data.getExtras();
        switch (requestCode) {
            // A non-empty LocalMedia list under "extra_result_media" replaces imageList and
            // enables submit; an empty or missing list leaves the current selection untouched.
            case 188: {
                ArrayList<LocalMedia> picList = (ArrayList<LocalMedia>) data.getSerializableExtra("extra_result_media");
                if (picList != null && picList.size() > 0) {
                    reEnable();
                    for (int i =0 ; i<picList.size(); i++){
                        Loger.i(tag, "path:"+picList.get(i).getPath());
                    }
                    imageList = picList;
                    setAdapter();
                }
            } break;
            // The result from FeedbackTypeActivity carries the label under "string" and a
            // zero-based position, which becomes one-based here: position 1 gives contentType 2.
            case 8014: {
                if(resultCode == RESULT_OK){
                    String typeStr = bundle.getString("string");
                    contentType = bundle.getInt("position");
                    contentType += 1;
                    Loger.i(tag, "---contentType----"+contentType);

                    tvTypeSelected.setText(typeStr);
                }
            }break;
        }
    }


    /**
     * Called by the adapter after a picture is removed; it recomputes the submit state with the
     * same rule as afterTextChanged.
     */
    @Override
    public void del(int pos) {
        if(etContent.getText().toString().trim().length() == 0
                &&(imageList == null || imageList.size()==0)) {
            clearEnable();
        }else{
            reEnable();
        }
    }

    @Override
    public void retUpLoadOneImage(LocalMedia medialist, String key,
                                  boolean status) {

    }

    /**
     * Batch-result callback for the upload object that reports to this activity. Any failure stops
     * here without sending; otherwise imgs is rebuilt in list order and the feedback is sent.
     */
    @Override
    public void retUpLoadMoreImages(List<LocalMedia> medialist, String key,
                                    int succes, int fail) {
        Loger.i(tag, "key="+key+" succes="+succes +" fail="+fail);
        if(fail > 0){
            Loger.i(tag, "-------有图片上传失败-----------");
            return;
        }
        imgs = new String[medialist.size()];
        for (int i=0; i<medialist.size(); i++) {
            imgs[i] = medialist.get(i).getRetimageUrl();
            Loger.i(tag, "imgs:"+imgs[i]);
        }
        Loger.i(tag, "-------图片上传完成开始提交评价-----------");
        String content = etContent.getText().toString().trim();
        send(content);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Loger.i(tag, "position:"+pos);

        // Only a tap on the cell whose position equals the picture count, the one just after the
        // last picture, opens the picker; with two pictures that is position 2.
        if(imageList != null && imageList.size() == pos){
            //选择多张图片
            MediaChooseLocal.pictureSelector(this, MediaChooseLocal.MediaType.TYPE_IMAGE,
                    5, imageList, false, 3, false, true);
        }


    }


    @Override
    public void retUpPress(float percent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Remaining equals MAX minus the current length; 10 characters shows "245/255". The
        // counter is grey while positive and red at zero or below.
        int num = MAX - s.toString().length();
        limit.setText(String.valueOf(num)+"/"+MAX);
        if(num > 0){
            limit.setTextColor(0xffcfcfcf);
        }else{
            limit.setTextColor(0xffff0000);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Uses the untrimmed length, so whitespace-only text enables the button even though
        // validate will then reject it when no pictures are attached.
        if(s.length() == 0
                &&(imageList == null || imageList.size()==0)) {
            clearEnable();
        }else{
            reEnable();
        }

    }

    /**
     * Disabled submit is shown half-transparent.
     */
    private void clearEnable(){
        rightText.setAlpha(0.5f);
        rightText.setEnabled(false);
    }

    private void reEnable(){
        rightText.setAlpha(1.0f);
        rightText.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before destruction so its window does not outlive the
        // activity.
        if(loading != null)loading.dismiss();
        super.onDestroy();
    }
}
