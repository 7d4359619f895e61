/*
 * Shows the cached profile of the signed-in user, lets them edit nickname, sign, email, gender and
 * city, and saves the changes through a flux action. onCreate binds the views, registers a local
 * broadcast receiver and the store with the shared Dispatcher, and then calls init, initData and
 * initListener. initData copies cached values into the views and creates a new mUserData that
 * holds only userno. Finish validates the input, writes nickname, sign and email into mUserData
 * and calls updateUser. A gender picker result also calls updateUser straight away, and
 * isUpdateGender tells onEventMainThread which of these paths the store's reply belongs to.
 * onDestroy undoes both registrations.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.PublicActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.EditPersonalStore;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.library.nearlist.AddressEvent;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.ui.activity.eidtuser.MineGenderAct;
import com.lorvedex.fishes.app.ui.activity.eidtuser.MineMobileActivity;
import com.lorvedex.fishes.app.ui.activity.eidtuser.MobileModifyAct;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.HascUtil;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.Utility;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

public class EditPersonalAct extends FragmentActivity {

    /**
     * The cap is in weighted units, not characters. afterTextChanged counts a char as 1 when
     * StringUtils.isEnglishChar accepts it and as 2 otherwise, so 16 allows sixteen such chars or
     * eight other ones.
     */
    private final static int NICKNAME_MAX_LENGTH = 16;
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.etSign)
    EditText etSign;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.layGender)
    LinearLayout layGender;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivGoGender)
    ImageView ivGoGender;
    @BindView(R.id.ivAvator)
    SimpleDraweeView ivAvator;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvUserno)
    TextView tvUserno;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    private String tag = this.getClass().getName();
    private PublicActionsCreator actionsCreator;
    private Dispatcher dispatcher;
    private LoadingDialog loading;
    private EditPersonalStore store;
    /**
     * Labels indexed by gender code in the order 0 unknown, 1 male, 2 female, matching the switch
     * in initData. The array is filled in init.
     */
    private String[] genders;

    /**
     * Current avatar value, set from the cached data or from a CHANGE_AVATAR broadcast and read by
     * setAvatar.
     */
    private String avator;

    /**
     * Starts as a new DataBean holding only userno. update, the gender result and the address
     * event add values to it, and only what is set here reaches ParamApi.updateUser.
     */
    private MyInformation.DataBean mUserData;
    /**
     * Cached profile read in initData. The mobile and gender click handlers read from it, not from
     * mUserData.
     */
    private MyInformation mSpInfo;

    private LocalMedia model = null;

    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();

    /**
     * Set when a gender pick starts a save, so the success event locks the gender row instead of
     * returning the edited fields. It is reset in that handler.
     */
    private boolean isUpdateGender = false;
    /**
     * The part before the @ and each domain label allow only letters, digits, underscore and
     * hyphen, and at least one dot-separated suffix is required. An address with a dot before the
     * @, or with a domain that has no dot, fails.
     */
    private static final String REGEX_EMAIL = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_info);
        // Must follow setContentView so the @BindView ids exist in the inflated layout.
        ButterKnife.bind(this);
        String language = LanguageUtil.getInstance().getConfigLanguage();
        // Re-applies the language returned by getConfigLanguage to this activity.
        LanguageUtil.getInstance().setConfigLanguage(this, language, false);

        StatusBarUtils.setStatusBarColor(this,R.color.white);

        new SlidingLayout(this).bindActivity(this);

        // Loaded before initData, which reads the saved country from MyPreferences to strip the
        // dialing prefix from the mobile number.
        MyPreferences.load(this);
        registerBroadcastReceiver();

        // Order matters. init must create the loading dialog and the genders array before a store
        // event or gender result uses them, and initData needs the views already bound.
        initDependencies();
        init();
        initData();
        initListener();

        tvMobile.setLongClickable(false);
        tvGender.setLongClickable(false);
        tvUserno.setLongClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page analytics: the session is opened here and closed in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计，手动调用
        MobclickAgent.onPause(this);
    }

    /**
     * The store is registered on the shared Dispatcher together with this activity, and onDestroy
     * unregisters the same pair.
     */
    private void initDependencies() {
        dispatcher = Dispatcher.get();
        actionsCreator = new PublicActionsCreator(dispatcher);
        store = new EditPersonalStore();
        dispatcher.register(this, store);
    }

    private void init() {
        loading = new LoadingDialog(this);
        genders = new String[]{StringUtils.getString(R.string.Place_Statistics_Unknown), StringUtils.getString(R.string.MeProfile_Gender_Male),
                StringUtils.getString(R.string.MeProfile_Gender_Female)};
    }

    /**
     * Does nothing when no profile is cached. Otherwise each call, including the one from the
     * add_pushmsg broadcast, replaces mUserData with a new bean holding only userno and refills
     * the views from the cache.
     */
    private void initData() {
        mSpInfo = AppCache.getInstance().getMyInformation();
        if (mSpInfo != null) {
            MyInformation.DataBean data = mSpInfo.getData();
            mUserData = new MyInformation.DataBean();
            if (data != null) {
                mUserData.setUserno(data.getUserno());
                avator = data.getAvatar();
                setAvatar();
                Utility.showVip(ivVip,avator);

                if (!StringUtils.isStringNull(data.getNickname())) {
                    etNickname.setText(data.getNickname());
                    Editable etext = etNickname.getText();
                    etNickname.setSelection(etext.length());
                }

                tvUserno.setText(String.valueOf(data.getUserno() ));

                String hasc = data.getHasc();
                if (!StringUtils.isStringNull(hasc)) {
                    String cityName = HascUtil.hascToCity(hasc);
                    if (!StringUtils.isStringNull(cityName)) {
                        tvCity.setText(cityName);
                    }
                }
                if (!StringUtils.isStringNull(data.getSign())) {
                    etSign.setText(data.getSign());
                }
                // Codes are 0 unknown, 1 male and 2 female. For 1 or 2 the row becomes unclickable
                // and its arrow is hidden. The tvGender click handler separately opens the picker
                // only while the cached gender is 0. Other codes leave the label unset.
                if (data.getGender() >= 0) {
                    int gender = data.getGender();
                    switch (gender) {
                        case 0:
                            tvGender.setText(StringUtils.getString(R.string.Place_Statistics_Unknown));
                            break;
                        case 1:
                            tvGender.setText(StringUtils.getString(R.string.MeProfile_Gender_Male));
                            layGender.setClickable(false);
                            ivGoGender.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            tvGender.setText(StringUtils.getString(R.string.MeProfile_Gender_Female));
                            layGender.setClickable(false);
                            ivGoGender.setVisibility(View.INVISIBLE);
                            break;
                    }

                }
                if (!StringUtils.isStringNull(data.getMobile())) {
                    CountryCode country = MyPreferences.getCountry();
                    String mobile = data.getMobile();
                    // Strips the saved country's IDD from the front of the number before
                    // formatting. With IDD "44" and mobile "44123", "123" is formatted. With no
                    // country, an empty IDD or a non-matching prefix, the whole number is used.
                    String dialogCode = country != null && !StringUtils.isStringNull(country.getIdd()) && mobile.startsWith(country.getIdd()) ? mobile.substring(country.getIdd().length()) : mobile;
                    tvMobile.setText(Utility.getDialogPhoneNumberFormat(dialogCode));
                }
                if (!StringUtils.isStringNull(data.getEmail())) {
                    etEmail.setText(data.getEmail());
                }

            }
        }
    }

    private void setAvatar() {
        if (!StringUtils.isStringNull(avator)) {
            // Converts 90 dp to pixels and requests the image at that square size. An empty avatar
            // falls back to the add-avatar drawable.
            int widthHeight = DensityUtil.dip2px(getApplication(), 90f);
            String url = DisPlayImageOption.getInstance().getImageWH(avator, widthHeight, widthHeight);
            DisplayImage.getInstance().displayAvatarImage(ivAvator, url);
        } else {
            DisplayImage.getInstance().displayResImage(ivAvator , R.drawable.ic_add_avatar);
        }
    }

    private void initListener() {
        etNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Sums the weights char by char until the total first exceeds the cap, and index
            // records the char that crosses it. For example, eight chars weighted 2 total exactly
            // 16 and stay. A ninth makes 18, so index is 8, and that char and everything after it
            // are deleted.
            @Override
            public void afterTextChanged(Editable s) {
                String stringResult = s.toString();
                int size = 0;
                int lenth = stringResult.length();
                int index = -1;
                for (int i = 0; i < lenth; i++) {
                    if (StringUtils.isEnglishChar(stringResult.charAt(i))) {
                        size += 1;
                    } else {
                        size += 2;
                    }
                    if (size > NICKNAME_MAX_LENGTH) {
                        index = i;
                        break;
                    }
                }
                if (size > NICKNAME_MAX_LENGTH) {
                    ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Mine_AccountEdit_NicknameTip));
                    // Changing s here calls this watcher again. The shortened text then totals at
                    // most 16, so the second pass changes nothing.
                    s.delete(index, s.length());
                }
            }
        });
    }

    @OnClick({R.id.rlBack, R.id.rlAvator, R.id.tvFinish, R.id.ivAvator, R.id.tvChangeAvator, R.id.tvMobile, R.id.tvGender, R.id.llCity, R.id.llId})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvFinish:
                update();
                break;
            case R.id.rlBack:
                SystemTool.hideKeyboard(getCurrentFocus());
                finish();
                break;
            case R.id.rlAvator:
                goToAvatarAct(false);
                break;
            case R.id.tvChangeAvator:
                goToAvatarAct(true);
                break;
            case R.id.tvMobile:
                // With a saved mobile, opens MineMobileActivity with the number under key "string"
                // for result code 10016. Without one, opens MobileModifyAct with "int" set to 1
                // and expects no result.
                if (!StringUtils.isStringNull(mSpInfo.getData().getMobile())) {
                    Intent intent = new Intent(EditPersonalAct.this, MineMobileActivity.class);
                    bundle.putString("string", mSpInfo.getData().getMobile());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10016);
                } else {
                    Intent intent = new Intent(EditPersonalAct.this, MobileModifyAct.class);
                    bundle.putInt("int", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tvGender:
                MyInformation.DataBean data = mSpInfo.getData();
                // Only an unknown (0) gender can be changed. The picker's answer comes back to
                // onActivityResult as request 10018.
                if (data != null && data.getGender() == 0) {
                    Intent intent = new Intent(EditPersonalAct.this, MineGenderAct.class);
                    bundle.putInt("string", data.getGender());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10018);
                }
                break;
            case R.id.llCity:
                chooseCity();
                break;
            case R.id.llId:
                goToQrCode();
                break;
        }

    }


    private void update() {
        // Validation stops at the first failure with a toast and sends nothing. It rejects an
        // empty nickname, then a nickname that Utility.isUserNameUsable rejects, then a non-empty
        // email that does not match REGEX_EMAIL. An empty email passes and is saved as empty.
        String nickName = etNickname.getText().toString().trim();
        if (StringUtils.isStringNull(nickName)) {
            ToastHelper.getInstance().showToast(R.string.RegisterLogin_Login_EnterNickname);
            return;
        }
        if(!Utility.isUserNameUsable(nickName)){
            ToastHelper.getInstance().showToast(R.string.public_SysTip_SpecialCharacterTip);
            return;
        }

        String email = etEmail.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && !Pattern.matches(REGEX_EMAIL, email)) {
            ToastHelper.getInstance().showToast(R.string.Mine_AccountEdit_WrongMai);
            return;
        }
        // The dialog stays up until onEventMainThread receives the store's reply.
        loading.show();
        mUserData.setNickname(nickName);
        String sign = etSign.getText().toString().trim();
        mUserData.setSign(sign);
        mUserData.setEmail(email);
        updateUser();
    }

    private void updateUser() {
        // The enum's name is the operation type. The store's reply carries it back, and
        // onEventMainThread maps it with valueOf.
        String operationType = EditPersonalStore.EditPersonalEvent.EDIT_PERSONAL_INFO.name();
        Map<String, String> params = ParamApi.getInstance().updateUser(mUserData);
        actionsCreator.sendMessageMap(operationType, params, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made during onCreate, so neither the broadcast manager nor the
        // dispatcher keeps this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        dispatcher.unregister(this, store);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Loger.i(tag, "onActivityResult");

        // A null intent ends handling for every request code, including a cancelled gender pick.
        if (data == null)
            return;
        switch (requestCode) {
            // Takes the first selected item, replaces its path with its cut path and shows that
            // image in the avatar view. Nothing is sent to the server in this branch.
            case 188:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList!= null && selectList.size() > 0) {
                    model = selectList.get(0);
                    Loger.i(tag, "---media---" + model.toString());
                    model.setPath(selectList.get(0).getCutPath());
                    if (model != null) {
                        DisplayImage.getInstance().displayLocFileImage(ivAvator, model.getCutPath());
                        Loger.i(tag, "---Path---" + model.getPath());
                        Loger.i(tag, "---CutPath---" + model.getCutPath());
                        Loger.i(tag, "---CompressPath---" + model.getCompressPath());
                    }
                }
                break;
            case 10018:
                if (resultCode == RESULT_OK) {
                    // The GENDER extra, 0 when absent, indexes genders directly, so 0, 1 and 2 map
                    // to unknown, male and female. The change is saved at once without the loading
                    // dialog.
                    int index = data.getIntExtra("GENDER", 0);
                    tvGender.setText(genders[index]);
                    tvGender.setTextColor(getResources().getColor(R.color.main_text_sel));
                    mUserData.setGender(index);
                    isUpdateGender = true;
                    updateUser();
                }

                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        // Any store event dismisses the loading dialog before its type is read. valueOf throws for
        // a type that is not an EditPersonalEvent name.
        if (event instanceof EditPersonalStore.MainStoreEvent) {
            EditPersonalStore.MainStoreEvent actionEvent = (EditPersonalStore.MainStoreEvent) event;
            String type = actionEvent.getOperationType();
            Loger.i(tag, "type:" + type);
            loading.dismiss();
            switch (EditPersonalStore.EditPersonalEvent.valueOf(type)) {
                case EDIT_PERSONAL_INFO:
                    AppCache.getInstance().update();
                    ToastHelper.getInstance().showToast(StringUtils.getString(R.string.public_SysTip_NoteModifySucc));
                    // A gender save only locks the gender row. Other saves return the values to
                    // the caller as the extras Nickname, Website, Description and EMAIL, each only
                    // when non-empty and trimmed, without finishing the activity.
                    if (isUpdateGender) {
                        isUpdateGender = false;
                        layGender.setClickable(false);
                        ivGoGender.setVisibility(View.INVISIBLE);
                    } else {
                        String nick = mUserData.getNickname();
                        String apiName = mUserData.getWebsite();
                        String sign = mUserData.getSign();
                        String email = mUserData.getEmail();
                        Intent intent = new Intent();
                        if (!StringUtils.isStringNull(nick)) {
                            intent.putExtra("Nickname", nick.trim());
                        }
                        if (!StringUtils.isStringNull(apiName)) {
                            intent.putExtra("Website", apiName.trim());
                        }
                        if (!StringUtils.isStringNull(sign)) {
                            intent.putExtra("Description", sign.trim());
                        }
                        if (!StringUtils.isStringNull(email)) {
                            intent.putExtra("EMAIL", email.trim());
                        }
                        setResult(RESULT_OK, intent);
                    }
                    break;
                case EDIT_PERSONAL_INFO_FAIL:
                    String errorMessage = (String) actionEvent.getObject();
                    ToastHelper.getInstance().showToast(errorMessage);
                    Loger.e(tag, errorMessage);
                    break;
                default:
                    break;
            }
        } else if (event instanceof AddressEvent) {
            // A chosen region updates the city label and mUserData's hasc. The hasc is sent only
            // with the next save.
            AddressEvent addressEvent = (AddressEvent) event;
            String hasc = addressEvent.getmRegion().getHasc();
            String cityName = HascUtil.hascToCity(hasc);
            tvCity.setText(cityName);
            mUserData.setHasc(hasc);
        }
    }

    /**
     * 更新用户个人信息
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // add_pushmsg reloads every field from the cache, replacing text the user has typed
            // but not saved. CHANGE_AVATAR only swaps the avatar shown, leaving mUserData
            // unchanged.
            final String action = intent.getAction();
            Loger.i(tag, "---mBroadcastReceiver--" + action);

            if ("add_pushmsg".equals(action)) {
                initData();

            } else if ("CHANGE_AVATAR".equals(action)) {
                avator = intent.getStringExtra("Avatar");
                setAvatar();
            }
        }
    };

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent through it inside this app
     * reach the receiver. onCreate calls this before initData.
     */
    public void registerBroadcastReceiver() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("add_pushmsg");
        mIntentFilter.addAction("CHANGE_AVATAR");

        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

    private void  goToAvatarAct(boolean isNewAvatar){
        //    todo
    }
    private void goToQrCode(){
        // todo
    }

    private void chooseCity(){
        // todo
    }

}
