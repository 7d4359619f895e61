/*
 * Shows a search dialog with a text field and three tabs that choose the search type sent with the
 * species query. Tapping a tab calls setType, which stores the type, greys all three tabs, darkens
 * the chosen one and moves the underline to the left, centre or right. The sure button calls
 * submissionEdit, which queries only when the text is non-empty, and then dismisses the dialog at
 * once while the request runs. The request shows a LoadingDialog and passes the raw response body,
 * the keyword and the type to SerachCallBack, or a failure message.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FishesSearchDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Search type, starting at 1 to match the common_name tab.
     */
    private int type = 1;
    private  EditText commonName1;
    private TextView common_name;
    private TextView latin;
    private TextView canonical_name;
    private TextView line;
    private ImageView back;
    private TextView sure;
    private SerachCallBack callback;
    public FishesSearchDialog(@NonNull Context context,SerachCallBack callback) {
        super(context, R.style.RightDialogStyle);
        setContentView(R.layout.fishes_search_layout);
         commonName1 = (EditText) findViewById(R.id.commonName1);
         common_name = (TextView) findViewById(R.id.common_name);
         latin = (TextView) findViewById(R.id.latin);
         canonical_name = (TextView) findViewById(R.id.canonical_name);
         line = (TextView) findViewById(R.id.line);
         this.context = context;
         back = (ImageView) findViewById(R.id.back);
         sure = (TextView) findViewById(R.id.sure);
         back.setOnClickListener(this);
         sure.setOnClickListener(this);
         common_name.setOnClickListener(this);
         latin.setOnClickListener(this);
         canonical_name.setOnClickListener(this);
         this.callback = callback;
         StatusBarUtils.setStatusBarColor(this,R.color.white);
         // Width is the screen width less 30 px; the height wraps the content.
         getWindow().setLayout(Global.screenWidth - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
         // When the app language is English, each tab and the underline get a fixed width of 100
         // dp.
         if(MyPreferences.getSettingLanguage().equals("en")){
             common_name.getLayoutParams().width = DensityUtils.dip2px(Global.CONTEXT,100);
             latin.getLayoutParams().width = DensityUtils.dip2px(Global.CONTEXT,100);
             canonical_name.getLayoutParams().width = DensityUtils.dip2px(Global.CONTEXT,100);
             line.getLayoutParams().width = DensityUtils.dip2px(Global.CONTEXT,100);
         }
        setCanceledOnTouchOutside(true);
    }
    private void submissionEdit(){
        if(commonName1.getText().length() > 0){
            querySpecies(commonName1.getText().toString());
        }
    }
    private void querySpecies(String value){
        // The loading dialog is dismissed on both the response path and the failure path.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        Map<String,Object> params = new HashMap<>();
        params.put("condition", value);
        params.put("type", type);//搜索条件：0 代表学名，1：如字面意思，2：物种中文名
        // Asks for at most 100 results from offset 0; no paging is done here.
        params.put("limit", 100);
        params.put("offset",0);
        RecognizeModule.getInstance().querySpecies(params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.dismiss();
                try {
                    // Only HTTP 200 counts; any other code calls onFail with null. If reading the
                    // body throws IOException, onFail gets its message.
                    if(response.code() == 200){
                        if(callback != null)  callback.onSucc(response.body().string(),value,type);
                    }else {
                        if(callback != null)  callback.onFail(null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if(callback != null)  callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                if(callback != null)  callback.onFail(t.getMessage());
            }
        });
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
    /**
     * Order matters: all three tabs turn grey first, then the matching case darkens one. A type
     * outside 0 to 2 leaves every tab grey and the underline gravity unchanged.
     */
    private void setType(int type){
        this.type = type;
        canonical_name.setTextColor(Color.GRAY);
        latin.setTextColor(Color.GRAY);
        common_name.setTextColor(Color.GRAY);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line.getLayoutParams();
        switch (type){
            case 0:
                latin.setTextColor(Color.BLACK);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                break;
            case 1:
                common_name.setTextColor(Color.BLACK);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 2:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                canonical_name.setTextColor(Color.BLACK);
                break;
        }
        line.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                this.dismiss();
                break;
            case R.id.common_name:
                setType(1);
                break;
            case R.id.latin:
                setType(0);
                break;
            case R.id.canonical_name:
                setType(2);
                break;
            // The dialog closes right after the query starts, so results reach the caller only
            // through the callback.
            case R.id.sure:
                submissionEdit();
                this.dismiss();
                break;
        }
    }
    /**
     * onSucc receives the body text with the keyword and type that were searched; onFail receives
     * null for a non-200 code, or the exception message.
     */
    public interface SerachCallBack{
           void onSucc(String resurt,String keyword,int type);
           void onFail(String msg);
    }
}
