/*
 * Lets the user complete a profile with a nickname, an optional new avatar and a city, then opens
 * HomeActivity. init fills the screen from the cached profile and the intent extras. Each nickname
 * edit and each city pick reruns validate, which enables or dims the complete button. Submitting
 * takes one of two paths: it uploads the cropped avatar first (REGISTER_UPLOAD_AVATARS), whose
 * success event then sends COMPLETE_USERINFO, or it sends COMPLETE_USERINFO directly with the
 * current avatar. Results arrive as UserAccountStore events in onEventMainThread, which resets the
 * button and the loading dialog and, on success, updates the cache and finishes.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.AccountAction;
import com.lorvedex.fishes.app.androidFlux.actions.AccountActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.UserAccountStore;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.db.publicDB.helper.DBRegionHelper;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.db.publicDB.model.Region;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnOperItemClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.ActionSheetDialog;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.library.media.MediaChooseLocal;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.Utility;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own TextWatcher on the nickname field; only afterTextChanged does any work.
 */
public class CompleteAct extends Activity implements TextWatcher {

    private Dispatcher dispatcher;
    private AccountActionsCreator accountActionsCreator;
    private UserAccountStore userAccountStore;
    private String tag = getClass().getName();
    @BindView(R.id.ivAvator)
    SimpleDraweeView userHeadSdv;
    @BindView(R.id.nickNameEdt)
    EditText nickNameEdt;
    @BindView(R.id.cityHascTv)
    TextView cityHascTv;
    @BindView(R.id.ivBack)
    TextView back;
    @BindView(R.id.completeBtn)
    TextView completeBtn;
    @BindView(R.id.userMobileTv)
    TextView userMobileTv;
    private LoadingDialog loading;
    /**
     * Avatar picked and cropped in the picture selector. Null means no new picture was chosen, and
     * that decides the submit path in onClick.
     */
    private LocalMedia model = null;
    /**
     * Passed to the picker as the current selection and replaced by the picker's result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * City passed in or chosen in the region picker. It takes priority over the saved profile code
     * in getHascStr, getSelCity and the city label.
     */
    private Region city;
    /**
     * Used only for the label, and only when no city is set.
     */
    private Region province;
    MyInformation myInformation;
    /**
     * True when the screen is reached from registration. On success it makes the screen broadcast
     * "register.or.login".
     */
    boolean isRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.account_nickname_info);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        if (setSlipRightFinish()) {
            new SlidingLayout(this).bindActivity(this);
        }
        this.loading = new LoadingDialog(this);
        initDependencies();
        // init must run before btnCommitEnabled, so that validate sees the city and profile that
        // init loads.
        init();
        btnCommitEnabled();
        // From here on, each edit rechecks the form through afterTextChanged.
        this.nickNameEdt.addTextChangedListener(this);
    }

    private void init() {
        // The back arrow is hidden here; the back key is also consumed in onKeyDown.
        this.back.setVisibility(View.GONE);
        this.myInformation = AppCache.getInstance().getMyInformation();
        // Without a cached profile only the default avatar is shown, and the mobile label is left
        // as laid out.
        if (this.myInformation == null || this.myInformation.getData() == null) {
            DisplayImage.getInstance().displayResImage(this.userHeadSdv, R.drawable.register_default_avatar);
        } else {
            CountryCode countryCode = MyPreferences.getCountry();

            String nationNumber = "";
            if (!StringUtils.isStringNull(this.myInformation.getData().getMobile()) && countryCode != null) {
                // Removes the dialling code when the stored mobile starts with it. For example,
                // idd "44" and mobile "447700900123" leave "7700900123".
                String mobile = this.myInformation.getData().getMobile();
                nationNumber = mobile.startsWith(countryCode.getIdd()) ? mobile.substring(countryCode.getIdd().length()) : mobile;
            }
            if (countryCode != null) {
                // Builds a libphonenumber number from the dialling code and the remaining digits.
                // The label is "+", the code, a space and the national format; for idd "44" it
                // starts with "+44 ".
                Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber()
                        .setCountryCode(StringUtils.toInt(countryCode.getIdd()))
                        .setNationalNumber(StringUtils.toLong(nationNumber));
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                String nationalFormat = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                this.userMobileTv.setText("+" + countryCode.getIdd() + " " + nationalFormat);
            }
            Loger.i(this.tag, "myInformation.getData().getAvatar():" + this.myInformation.getData().getAvatar());

            if (StringUtils.isStringNull(this.myInformation.getData().getAvatar())) {
                DisplayImage.getInstance().displayResImage(this.userHeadSdv, R.drawable.register_default_avatar);
            } else {
                // The stored avatar is turned into the address actually loaded by getImageWH, with
                // width 0, height 0 and false.
                String avatar = DisPlayImageOption.getInstance().getImageWH(this.myInformation.getData().getAvatar(), 0, 0, false);
                DisplayImage.getInstance().displayNetworkImage(this.userHeadSdv, avatar);
            }

        }
        // Despite its name, this ends up holding the city's display name, or failing that the raw
        // code saved in the profile.
        String cityHasc = "";
        try {
            city = (Region) getIntent().getSerializableExtra("city");
            province= (Region) getIntent().getSerializableExtra("province");
            isRegister=getIntent().getBooleanExtra("isRegister",false);
        } catch (Exception e) {
        }
        if (city != null) {
            cityHasc = city.getLocalName();
        }
        if(StringUtils.isStringNull(cityHasc)&&this.myInformation!=null &&
                this.myInformation.getData() != null &&
                !StringUtils.isStringNull(this.myInformation.getData().getHasc())){
            cityHasc=this.myInformation.getData().getHasc();
        }
        this.cityHascTv.setText(cityHasc);
    }
    /**
     * Shows the city name, falling back to the province. With neither set, the label keeps its
     * current text.
     */
    private void setCityText(){
        if(city!=null){
            this.cityHascTv.setText(city.getLocalName());
        }else if(province!=null){
            this.cityHascTv.setText(province.getLocalName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is consumed, so a plain back press does nothing; repeat
        // events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 友盟统计 activity 的开启数据
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计 activity 结束的统计数据
        MobclickAgent.onPause(this);

    }

    protected boolean setSlipRightFinish() {
        return true;
    }

    private void initDependencies() {
        this.dispatcher = Dispatcher.get();
        this.accountActionsCreator = new AccountActionsCreator(this.dispatcher);
        this.userAccountStore = new UserAccountStore();
        this.dispatcher.register(this, this.userAccountStore);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDependencies, so store events stop reaching this
        // activity.
        this.dispatcher.unregister(this, this.userAccountStore);
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof UserAccountStore.MainStoreEvent) {
            UserAccountStore.MainStoreEvent storeEvent = (UserAccountStore.MainStoreEvent) event;
            String operationType = storeEvent.getOperationType();
            Loger.i(this.tag, "operationType：" + operationType);
            // valueOf throws IllegalArgumentException for any operation name that is not an
            // AccountActionEvent constant.
            switch (AccountAction.AccountActionEvent.valueOf(operationType)) {
                case COMPLETE_USERINFO:
                    // Re-enables the button that onClick disabled for the submit.
                    btnCommitEnabled();
                    Loger.i(this.tag, "设置用户信息成功");
                    this.loading.dismiss();
                    AppCache.getInstance().update();
                    PublicRetCode publicRetCode = (PublicRetCode) storeEvent.getObject();
                    // Only a non-null result moves on to the home screen. With null the screen
                    // stays, and the loading dialog has already been dismissed.
                    if (publicRetCode != null) {
                        MyInformation dbInfo = ParamApi.getInstance().getUserInfo();
                        dbInfo.getData().setNickname(this.nickNameEdt.getText().toString());
                        // The updated profile is written to the cache only when the store holds an
                        // avatar.
                        if (!StringUtils.isStringNull(this.userAccountStore.getAvatar())) {
                            Loger.i(this.tag, "userAccountStore.getAvatar():" + this.userAccountStore.getAvatar());
                            dbInfo.getData().setAvatar(this.userAccountStore.getAvatar());
                            AppCache.getInstance().upDataMyInformation(dbInfo);
                        }
                        Intent intent = new Intent();
                        intent.setClass(this, HomeActivity.class);
                        this.startActivity(intent);
                        // This broadcast is sent only on the registration path.
                        if(isRegister) {
                            Intent intentLog = new Intent("register.or.login");
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intentLog);
                        }
                        AppCache.getInstance().update();
                        finish();
                    }
                    break;

                case COMPLETE_USERINFO_FAIL:
                    btnCommitEnabled();
                    Loger.i(this.tag, "设置用户信息失败");
                    this.loading.dismiss();
                    // The failure event carries the message text as its object, which is shown
                    // centred as a long toast.
                    String msg = (String) storeEvent.getObject();
                    Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    break;

                case REGISTER_UPLOAD_AVATARS:
                    Loger.i(this.tag, "上传图片成功");
                    Loger.i(this.tag, "上传成功设置用户信息");
                    // Second step of the avatar path: sends the nickname and region code with the
                    // avatar value the store returns after the upload.
                    String commitUserName = AccountAction.AccountActionEvent.COMPLETE_USERINFO.name();
                    Map<String, String> map = ParamApi.getInstance().completeInfo(this.nickNameEdt.getText().toString(), this.userAccountStore.getAvatar(),getHascStr());
                    this.accountActionsCreator.sendMessageMap(commitUserName, map, null);
                    break;

                case REGISTER_UPLOAD_AVATARS_FAIL:
                    Loger.i(this.tag, "上传图片失败");
                    // An upload failure stops here without sending the profile, and the button is
                    // enabled again.
                    this.loading.dismiss();
                    btnCommitEnabled();
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Preselection handed to the region picker: the chosen city, else the region looked up by the
     * saved profile code, else null.
     */
    private Region getSelCity() {
        if (city != null)
            return city;
        if(myInformation!=null && myInformation.getData()!=null &&
                !StringUtils.isStringNull(myInformation.getData().getHasc())){
            return DBRegionHelper.getInstance().queryRerionByHasc(myInformation.getData().getHasc());
        }
        return null;
    }

    @OnClick({R.id.ivAvator, R.id.completeBtn, R.id.cityGrp,R.id.ivBack})
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.cityGrp:
                // Opens the region picker with request code 1011, which onActivityResult handles.
                it.setClass(this, ProvinceListAct.class);
                it.putExtra("city",getSelCity());
                it.putExtra("isback", true);
                startActivityForResult(it, 1011);
                break;
            case R.id.ivAvator:
                showFunctionBtn();
                break;
            case R.id.completeBtn:
                if (this.validate()) {
                    // Disabled before sending to block a second submit. The result events
                    // re-enable it through btnCommitEnabled.
                    this.completeBtn.setEnabled(false);
                    this.completeBtn.setAlpha(0.5f);
                    if (model != null) {
                        Log.i(tag, "--------photo!=null-------");
                        model.setLocal(true);
                        // Points the upload at the cropped file rather than the original.
                        model.setPath(model.getCutPath());
                        this.loading.show();
                        this.accountActionsCreator.sendMessage(AccountAction.AccountActionEvent.REGISTER_UPLOAD_AVATARS.name(), model);
                    } else {
                        if (this.validate()) {
                            Log.i(tag, "--------photo==null-------");
                            this.loading.show();
                            String picturePath = null;
                            // With no new picture, the existing avatar path (or null) is sent
                            // again together with the nickname and region code.
                            if (this.myInformation != null && this.myInformation.getData() != null && !StringUtils.isStringNull(this.myInformation.getData().getAvatar())) {
                                picturePath = this.myInformation.getData().getAvatar();
                            }
                            String nickname = this.nickNameEdt.getText().toString().trim();
                            String commitUserName = AccountAction.AccountActionEvent.COMPLETE_USERINFO.name();
                            Map<String, String> map = ParamApi.getInstance().completeInfo(nickname, picturePath,getHascStr());
                            this.accountActionsCreator.sendMessageMap(commitUserName, map, null);
                            this.completeBtn.setEnabled(false);
                            this.completeBtn.setAlpha(0.5f);
                        }
                    }

                }
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }


    private void showFunctionBtn() {
        // There is a single item, so position 0 is the only choice and opens the crop picker. The
        // dialog closes after any tap.
        String[] items = {StringUtils.getString(R.string.Moments_MomentsHome_SelectFromAlbum2)};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, items, null);
        dialog.layoutAnimation(null);
        dialog.cancelText(StringUtils.getString(R.string.General_Cancel));
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://0：相册
                        MediaChooseLocal.pictureCrop(CompleteAct.this, false, selectList);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence ch, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Passes a limit of 16 to Utility.setEditLimitMax before the button state is rechecked.
        Utility.setEditLimitMax(nickNameEdt, 16, nickNameEdt);
        btnCommitEnabled();
    }

    /**
     * Enabled at full opacity when validate passes; otherwise disabled at half opacity.
     */
    private void btnCommitEnabled() {
        if (this.validate()) {
            this.completeBtn.setEnabled(true);
            this.completeBtn.setAlpha(1f);
        } else {
            this.completeBtn.setEnabled(false);
            this.completeBtn.setAlpha(0.5f);
        }
    }


    /**
     * Checks in order: an empty nickname, a nickname containing #, @ or a double quote, then a
     * missing region code; the first failure decides. For example, "a@b" fails at the second
     * check. The first two failures also show a toast, and since this runs on every edit and in
     * onCreate, a toast can appear while the user types.
     */
    private boolean validate() {
        boolean valid = true;

        String nickname = this.nickNameEdt.getText().toString().trim();
        String cityCode = getHascStr();
        Loger.i(this.tag, "nickNameEdt:" + nickname);
        Loger.i(this.tag, "getHascStr():" + cityCode);
//        昵称不能包含 #、@、" 等字符
        if (StringUtils.isStringNull(nickname)) {
            valid = false;
            ToastHelper.getInstance().showToast(R.string.RegisterLogin_Login_EnterNickname);
        } else if (nickname.contains("#") || nickname.contains("@") || nickname.contains("\"")) {
            valid = false;
            ToastHelper.getInstance().showToast(R.string.public_SysTip_SpecialCharacterTip);
        } else if (StringUtils.isStringNull(cityCode)) {
            valid = false;
        }

        return valid;
    }

    /**
     * Region code sent with the profile: the chosen city's code, else the saved profile code, else
     * an empty string, which makes validate fail.
     */
    private String getHascStr() {
        if (city != null) {
            return city.getHasc();
        }
        if (this.myInformation != null && this.myInformation.getData() != null &&
                !StringUtils.isStringNull(this.myInformation.getData().getHasc())) {
                return this.myInformation.getData().getHasc();
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Loger.i(tag, "onActivityResult");
        Loger.i(tag, "resultCode == RESULT_OK");
        switch (requestCode) {
            // 188 is the request whose data PictureSelector.obtainMultipleResult reads. Only the
            // first item is kept, and its cropped image is shown as the avatar.
            case 188:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    model = selectList.get(0);
                    Loger.i(tag, "---media---" + model.toString());

                    if (model != null)
                        DisplayImage.getInstance().displayLocFileImage(userHeadSdv, model.getCutPath());
                }
                break;
            case 1011:
                Loger.i(tag, "------://城市选择回调--");
                    // A null intent leaves the current city and label unchanged.
                    if(data!=null) {
                        this.city = (Region) data.getSerializableExtra("city");
                        Loger.i(tag, "------://城市选择回调city--" + city);
                        try {
                            province= (Region) data.getSerializableExtra("province");
                        }catch (Exception e){}

                        // The label and the button are refreshed only when the picker returned a
                        // city or a province.
                        if (this.city != null || province != null) {
                            setCityText();
                            btnCommitEnabled();
                        }
                    }
                    break;

        }
    }

    private Bitmap decodeUriAsBitmap(Uri uri) {
        Loger.i(tag, "decodeUriAsBitmap--" + uri.getPath());
        Bitmap bitmap = null;
        try {
            InputStream in = this.getContentResolver().openInputStream(uri);
            Loger.i(tag, "InputStream " + in);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            Loger.i(tag, "FileNotFoundException");
            e.printStackTrace();
        }
        return bitmap;
    }


}
