/*
 * Lets the user pick an app language from the list that LanguageSetUtil returns. onCreate chooses
 * the initially selected key from the saved setting, falling back to the current config language,
 * and hands it to LanguageSelectAdapter. Item clicks update the selected field and the adapter's
 * highlight. Nothing is stored until rightText (Apply) is tapped; that broadcasts the change
 * locally, saves the chosen key and a normalised app language, applies the config and closes the
 * screen.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.SetLanguageBean;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.LanguageSetUtil;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SelectLanguageAct extends BaseAct {


    /**
     * Filled in onCreate and indexed directly by list position in the item click listener, so its
     * order must match the adapter's rows.
     */
    List<SetLanguageBean> sourceList;
    @BindView(R.id.ivBack)
    ImageView back;
    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.lvSetting)
    ListView lvSetting;
    @BindView(R.id.rightText)
    TextView rightText;


    LanguageSelectAdapter adapter;
    /**
     * The currently chosen language key. It starts as the saved or config language and changes
     * only through item clicks.
     */
    private String selected;

    private final String TAG = "Fishes " + SelectLanguageAct.class.getSimpleName();
    private String tag = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_select_content);
        ButterKnife.bind(this);
        // setSlipRightFinish returns true here, so a SlidingLayout is always bound to this
        // activity.
        if (setSlipRightFinish()) new SlidingLayout(this).bindActivity(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);

        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.Setting_Language));

        sourceList = LanguageSetUtil.getLanguageList();

        String lg = MyPreferences.getSettingLanguage();
        // When StringUtils reports no saved setting, the language currently configured in
        // LanguageUtil is used instead.
        if (StringUtils.isStringNull(lg)){
            //app内未存储语言
            String str = LanguageUtil.getInstance().getConfigLanguage();
            lg =str;
        }
        //繁体中文时，默认选中 zh_Hant_TW
        if (lg.equals("zh_Hant")){
            lg = "zh_Hant_TW";
        }
        selected = lg;
        adapter = new LanguageSelectAdapter(this,sourceList,selected);
        lvSetting.setAdapter(adapter);
        lvSetting.setOnItemClickListener(onItemClickListener);
        init();
    }

    private void init(){
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getResources().getString(R.string.General_Apply));


    }


    @OnClick({R.id.ivBack, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                this.finish();
                break;
            case R.id.rightText:
                Loger.e(tag, "apply change language");
                //发送语言修改广播
                Intent intent = new Intent("change_the_language");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                //更新语言
                String lg = selected;
                // Both regional traditional-Chinese keys collapse to zh_Hant for the app language,
                // while the setting keeps the exact key. Selecting zh_Hant_HK saves zh_Hant_HK as
                // the setting and zh_Hant as the app language, so the HK row is selected again the
                // next time this screen opens.
                if (lg.equals("zh_Hant_TW") || lg.equals("zh_Hant_HK")){
                    lg = "zh_Hant";
                }
                MyPreferences.setSettingLanguage(selected);
                MyPreferences.setLanguageApp(lg);
                LanguageUtil.getInstance().setConfigLanguage(this,lg,false);

                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected boolean setSlipRightFinish() {
        return true;
    }

    /**
     * 列表item点击事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Loger.i(tag, "---position----" + position);
            SetLanguageBean bean = sourceList.get(position);
            // Only entries whose isSel returns true can become the selection; a click on any other
            // entry leaves selected and the highlight unchanged.
            if (bean.isSel()) {
                selected = bean.getKey();
                adapter.upDataSel(selected);
            }
        }
    };



}
