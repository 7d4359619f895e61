/*
 * Shows the user's linked mobile number and leads to the screen for changing it. init reads the
 * raw number from the "string" extra, removes the stored country's dialling prefix, formats the
 * rest and shows it after a label. onClick finishes on back. rightText returns the raw number
 * unchanged with RESULT_OK. btnCommit passes the number to MobileModifyAct and closes this screen.
 */
package com.lorvedex.fishes.app.ui.activity.eidtuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.Utility;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.umeng.analytics.MobclickAgent;

public class MineMobileActivity extends Activity {
    @BindView(R.id.ivBack)
    ImageView back;
    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    /**
     * The raw number as received, possibly still starting with the prefix; this value is the one
     * returned or forwarded, not the shortened display form.
     */
    private String selected;
    private String tag = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_personal_mobile);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        if (setSlipRightFinish()) {
            SlidingLayout rootView = new SlidingLayout(this);
            rootView.bindActivity(this);
        }
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void init() {
        title.setText(StringUtils.getString(R.string.MeProfile_Mobile_LinkTitle));
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            selected = bundle.getString("string");
        }
        if (!StringUtils.isStringNull(selected) && !StringUtils.isStringNull(selected)) {
            CountryCode cc = MyPreferences.getCountry();
            // Removes the stored country's IDD when the number starts with it.
            // For example, "8612345" with IDD "86" becomes "12345".
            String idd = cc.getIdd();
            String phoneAlias = selected.startsWith(idd) ? selected.substring(idd.length()) : selected;
            String aliasFormat = Utility.getDialogPhoneNumberFormat(phoneAlias);
            // The label is joined to a full-width colon and a "%1$s" slot that String.format fills
            // with the formatted number.
            String string = StringUtils.getString(R.string.MeProfile_Mobile_PhoneNum) + "：%1$s";
            tvMobileNo.setText(String.format(string, aliasFormat));
        }
    }

    /**
     * rightText has no bound field; it is wired only to this click handler.
     */
    @OnClick({R.id.ivBack, R.id.btnCommit, R.id.rightText})
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rightText:
                // The result carries the same number back unchanged.
                bundle.putString("string", selected);
                intent.putExtras(bundle);
                MineMobileActivity.this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btnCommit:
                Loger.i(tag, "selected:" + selected);
                intent.setClass(this, MobileModifyAct.class);
                bundle.putString("string", selected);
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen finishes after starting MobileModifyAct, so pressing back there does
                // not return here.
                finish();
                break;
        }
    }


    protected boolean setSlipRightFinish() {
        return true;
    }

}
