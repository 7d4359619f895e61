/*
 * Runs the profile-completion screen: the user picks an avatar from the album or camera, types a
 * nickname and an optional invite code, chooses a city, and submits through the flux dispatcher.
 * On submit, finishClick either sends an avatar-upload action or sends the complete-info action
 * directly. Store events come back to onEventMainThread, which chains a finished upload into the
 * complete-info call and, once that succeeds, refreshes the cache and opens the home screen. The
 * fields model, selectList and outfile carry the chosen image between the permission launchers,
 * onActivityResult and onResume, while city and province carry the region into getHascStr.
 * initDependencies registers with the dispatcher before any event can arrive, and onDestroy
 * unregisters.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.AccountAction;
import com.lorvedex.fishes.app.androidFlux.actions.AccountActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.UserAccountStore;
import com.lorvedex.fishes.app.androidFlux.stores.UserAreaStore;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.db.publicDB.helper.DBRegionHelper;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.db.publicDB.model.Region;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.ActionSheetDialog;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.library.media.MediaChooseLocal;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.dialog.ReminderDialog;
import com.lorvedex.fishes.app.util.HascUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.Utility;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class AccountInfoAct extends BaseAct {
    private static final String TAG = "AccountInfoAct";
    /**
     * The chosen avatar. When non-null, finishClick takes the upload path instead of submitting
     * the profile directly.
     */
    private LocalMedia model = null;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Path where the camera screen is asked to write its photo. initimg reads it once and then
     * resets it to null.
     */
    private String outfile = null;
    /**
     * Request code whose result, when RESULT_OK, fills the invite-code field.
     */
    private final static int GET_USER_OR_SHOP_ID = 101;
    @BindView(R.id.ivAvatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.etInviteCode)
    EditText etInviteCode;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    private Dispatcher dispatcher;
    private AccountActionsCreator accountActionsCreator;
    private LoadingDialog loading;
    /**
     * Region picked so far. city takes priority over province for both the displayed text and the
     * submitted code.
     */
    private Region city, province;
    private MyInformation myInformation;
    private UserAccountStore userAccountStore;
    private ReminderDialog reminderDialog;
    /**
     * Callback for the camera permission prompt. It first dismisses the rationale dialog, and on a
     * grant it starts the camera screen exactly as gotoCameraAct does when permission is already
     * held.
     */
    private final ActivityResultLauncher<String> mLauncher1 = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (reminderDialog != null && reminderDialog.isShowing()) {
                    reminderDialog.dismiss();
                }
                if (isGranted) {
                    Intent it = new Intent(this, QrCodeAct.class);
                    it.putExtra("from",1);
                    // The file name comes from the current time in milliseconds, so each capture
                    // gets a new path in the cache directory.
                    outfile = getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
                    it.putExtra("outfile",outfile);
                    startActivityForResult(it,188);
                } else {
                    ToastHelper.getInstance().ToastMessage("请到系统设置开启相机和存储权限", Gravity.CENTER);
                }
            });
    private final ActivityResultLauncher<String[]> mLaunchers2 = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                if (reminderDialog != null && reminderDialog.isShowing()) {
                    reminderDialog.dismiss();
                }
                // Only the first two entries of getImagesVideoPermission decide the outcome; the
                // third, camera, is requested but not looked at here.
                Boolean statues = result.get(getImagesVideoPermission()[0]);
                Boolean statues2 = result.get(getImagesVideoPermission()[1]);
                // A permission missing from the result map gives null and counts as denied, the
                // same as false.
                if (statues != null && statues2 != null && statues.equals(true) && statues2.equals(true)) {
                    MediaChooseLocal.pictureCrop(this, false, selectList);
                } else {
                    ToastHelper.getInstance().ToastMessage("请到系统设置开启存储权限", Gravity.CENTER);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_account_info_v2);
        // Views must be bound before init, which reads and writes etNickname, ivAvatar and tvCity.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this,R.color.white);
        loading = new LoadingDialog(this);
        initDependencies();
        init();
        tvFinish.setEnabled(true);
        tvFinish.setAlpha(1f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from another screen, onResume runs after onActivityResult. A photo the
        // camera screen wrote to outfile is therefore picked up here even when that result came
        // back with no data.
        initimg();
        MobclickAgent.onResume(this);
    }

    private void initimg() {
        // The file must exist, so a cancelled capture leaves outfile set and the avatar unchanged.
        if (outfile != null && new File(outfile).exists()) {
            selectList.clear();
            model = new LocalMedia();
            model.setPath(outfile);
            // Path, cut path and compress path all point to the same file, so the
            // setPath(getCompressPath()) in finishClick uploads this file unchanged.
            model.setCutPath(outfile);
            model.setCompressPath(outfile);
            outfile = null;
            selectList.add(model);
            DisplayImage.getInstance().displayLocFileImage(ivAvatar,model.getCutPath());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void init() {
        // Prefills avatar and nickname from the cached profile. With no cached data, the
        // add-avatar placeholder is shown instead.
        myInformation = AppCache.getInstance().getMyInformation();
        if (myInformation != null && myInformation.getData() != null) {
            String avatar = myInformation.getData().getAvatar();
            Loger.i(TAG, "avatar : " + avatar);
            if (StringUtils.isStringNull(avatar)) {
                DisplayImage.getInstance().displayResImage(ivAvatar, R.drawable.ic_add_avatar);
            } else {
                Loger.i(TAG, "avatar : " + DisPlayImageOption.getInstance().getImageWH(avatar, 0, 0, false));
                DisplayImage.getInstance().displayNetworkImage(ivAvatar, avatar);
            }
            if (!StringUtils.isStringNull(myInformation.getData().getNickname())) {
                etNickname.setText(myInformation.getData().getNickname());
                // Places the cursor after the prefilled nickname.
                etNickname.setSelection(myInformation.getData().getNickname().length());
            }
        } else {
            DisplayImage.getInstance().displayResImage(ivAvatar, R.drawable.ic_add_avatar);
        }
        Loger.i(TAG, "----第三方注册==null--");
        // A cast failure on either extra is caught, so city or province stays null and the
        // fallbacks below take over.
        try {
            city = (Region) getIntent().getSerializableExtra("city");
            province = (Region) getIntent().getSerializableExtra("province");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String cityName = "";
        if (city != null) {
            cityName = city.getLocalName();
        }
        // City text is resolved in this order: a city passed in the intent, then the cached
        // profile's hasc turned into a name by HascUtil, then the stored nearby location. When the
        // intent supplied a city, getLocHasc still runs and replaces city and province whenever
        // the stored nearby code resolves in the region database.
        if (StringUtils.isStringNull(cityName)) {
            if (myInformation != null && myInformation.getData() != null) {
                String hasc = myInformation.getData().getHasc();
                if (!StringUtils.isStringNull(hasc)) {
                    String nearcityName = HascUtil.hascToCity(hasc);
                    tvCity.setText(nearcityName);
                } else {
                    getLocHasc();
                }
            } else {
                getLocHasc();
            }
        } else {
            setCityText();
            getLocHasc();
        }
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and applies a 16 limit to the nickname through Utility.
                Utility.setEditLimitMax(etNickname, 16, etNickname);
            }
        });
    }

    /**
     * Looks up the whole stored code as the city and its first two dot-separated segments as the
     * province. For example, "A.B.C" queries "A.B.C" for the city and "A.B" for the province. A
     * single-segment code leaves province untouched, and an empty preference changes nothing,
     * including the label.
     */
    private void getLocHasc() {
        String nearHasc = MyPreferences.getNearHasc();
        if (!StringUtils.isStringNull(nearHasc)) {
            Region city = DBRegionHelper.getInstance().queryRerionByHasc(nearHasc);
            if (city != null) {
                this.city = city;
                Loger.i(TAG, "----注册---city:" + this.city.toString());
            }
            String[] arr = nearHasc.split("\\.");
            Loger.i(TAG, "----arraylength:" + arr.length);
            if (arr.length > 1) {
                String hasc = arr[0] + "." + arr[1];
                Region provincet = DBRegionHelper.getInstance().queryRerionByHasc(hasc);
                if (provincet != null) {
                    this.province = provincet;
                    Loger.i(TAG, "----注册---province:" + this.province.toString());
                }
            }
            setCityText();
        }
    }

    @OnClick({2131297483, 2131296856, 2131297655, 2131297006, 2131297369, 2131297682})
    public void onViewClicked(View view) {
        // skip goes straight to the home screen without sending anything. Both the add-avatar text
        // and the avatar image open the same chooser.
        switch (view.getId()) {
            case R.id.skip:
                toNext();
                break;
            case R.id.tvFinish:
                finishClick();
                break;
            case R.id.llState:
                selectRegion();
                break;
            case R.id.tvAddAvatar:
            case R.id.ivAvatar:
                showFunctionBtn();
                break;
        }
    }

    private void showFunctionBtn() {
        // Item order matters: position 0 is the album and any other position is the camera.
        final String[] stringItems = {StringUtils.getString(R.string.Moments_MomentsHome_SelectFromAlbum2), StringUtils.getString(R.string.User_Avatar_TakePhoto)};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.layoutAnimation(null);

        dialog.cancelText(StringUtils.getString(R.string.General_Cancel));
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (position == 0) {
                gotoPhotoAct();
            } else {
                gotoCameraAct();
            }
            dialog.dismiss();
        });
    }

    private void selectRegion() {
        // When neither a region nor any country code is known, AreaActivity is opened without a
        // result. Its choice returns as the action_sel_countrycode event, which then opens the
        // province list.
        if (getSelCity() == null && getCountryCode() == null) {
            Intent intent = new Intent();
            intent.setClass(this, AreaActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ProvinceListAct.class);
            intent.putExtra("city", getSelCity());
            intent.putExtra("isback", true);
            // The result comes back to onActivityResult under 1011.
            startActivityForResult(intent, 1011);
        }
    }

    private CountryCode getCountryCode() {
        // Falls back from the saved country to the SIM country and then to the network country. It
        // returns null only when all three are null.
        CountryCode countryCode = MyPreferences.getCountry();
        if (countryCode == null)
            countryCode = SystemTool.getSimCountryIso();
        if (countryCode == null)
            countryCode = SystemTool.getNetworkCountryIso();
        return countryCode;
    }

    /**
     * Returns the picked city, or else the region for the cached profile's hasc. The lookup result
     * is not stored into the city field.
     */
    private Region getSelCity() {
        if (city != null)
            return city;
        if (myInformation != null && myInformation.getData() != null &&
                !StringUtils.isStringNull(myInformation.getData().getHasc())) {
            Region city = DBRegionHelper.getInstance().queryRerionByHasc(myInformation.getData().getHasc());
            return city;
        }
        return null;
    }

    private void finishClick() {
        String nickName = etNickname.getText().toString().trim();
        // The nickname check runs before either path, so an unusable name stops both the upload
        // and the direct submit.
        if (!Utility.isUserNameUsableNull(nickName)) {
            ToastHelper.getInstance().showToast(R.string.public_SysTip_SpecialCharacterTip);
            return;
        }

        // With a new photo, only the upload is sent here. The profile is completed from the
        // REGISTER_UPLOAD_AVATARS event, and that call also carries the invite code.
        if (model != null) {
            Log.i(TAG, "--------photo!=null-------");
            loading.show();
            // Marks the media as local and points its path at the compressed file before the
            // upload action is sent.
            model.setLocal(true);
            model.setPath(model.getCompressPath());
            accountActionsCreator.sendMessage(AccountAction.AccountActionEvent.REGISTER_UPLOAD_AVATARS.name(), model);
        } else {

            // validate only logs and returns true, so the photo-less path always submits.
            if (validate()) {
                Log.i(TAG, "--------photo==null-------");
                loading.show();
                // Stays null when the cached profile has no avatar, so completeInfo receives null
                // rather than an empty string.
                String headimg = null;
                if (myInformation != null && myInformation.getData() != null) {
                    if (!StringUtils.isStringNull(myInformation.getData().getAvatar())) {
                        headimg = myInformation.getData().getAvatar();
                    }
                }
                // The invite-code field is sent as the fourth completeInfo argument.
                String userId = etInviteCode.getText().toString().trim();

                String action = AccountAction.AccountActionEvent.COMPLETE_USERINFO.name();
                Map<String, String> params = ParamApi.getInstance().completeInfo(
                        nickName,
                        headimg,
                        getHascStr(),
                        userId
                );

                accountActionsCreator.sendMessageMap(action, params, null);
            }
        }
    }

    /**
     * Logs the nickname and region code that will be sent.
     */
    private boolean validate() {
        Loger.i(TAG, "nickNameEdt:" + etNickname.getText().toString().trim());
        Loger.i(TAG, "getHascStr():" + getHascStr());
        return true;
    }

    /**
     * 获取城市兼容编码
     */
    private String getHascStr() {
        // Falls back to the cached profile's code, and when neither is present the empty string is
        // sent as the region.
        if (city != null) {
            return city.getHasc();
        }
        if (myInformation != null && myInformation.getData() != null &&
                !StringUtils.isStringNull(myInformation.getData().getHasc())) {
            return myInformation.getData().getHasc();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Loger.i(TAG, "onActivityResult");
        // A result without data is dropped entirely. For the camera, initimg in onResume covers
        // that case instead.
        if (data == null) {
            return;
        } else {
            switch (requestCode) {
                case GET_USER_OR_SHOP_ID:
                    if (resultCode == RESULT_OK) {
                        String userOrShopNo = data.getStringExtra("USER_OR_SHOP_NO");
                        if(!TextUtils.isEmpty(userOrShopNo)){
                            etInviteCode.setText(userOrShopNo);
                        }
                    }
                    break;
                case 1011:
                    // city is overwritten even when the extra is absent. province is read inside
                    // try, so a bad cast leaves its previous value.
                    city = (Region) data.getSerializableExtra("city");
                    try {
                        province = (Region) data.getSerializableExtra("province");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only refreshes the label when the result carried a region.
                    if (city != null || province != null) {
                        setCityText();
                    }
                    break;
                case 188:
                    // Replaces selectList with the picker's result. The first item becomes the
                    // avatar, and its cropped path is what gets shown.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        model = selectList.get(0);
                        Loger.i(TAG, "---media---" + model.toString());
                        if (model != null) {
                            DisplayImage.getInstance().displayLocFileImage(ivAvatar, model.getCutPath());
                        }
                    }
                    break;
            }

        }
    }

    private void setCityText() {
        // The city name wins over the province name. When both are null, the label is left as it
        // was.
        if (city != null)
            tvCity.setText(city.getLocalName());
        else if (province != null)
            tvCity.setText(province.getLocalName());
    }

    private void initDependencies() {
        dispatcher = Dispatcher.get();
        accountActionsCreator = new AccountActionsCreator(dispatcher);
        userAccountStore = new UserAccountStore();
        // Registers this screen and the account store with the dispatcher, so store events reach
        // onEventMainThread. onDestroy reverses this.
        dispatcher.register(this, userAccountStore);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back press, so the default back handling does not run for it. The
        // screen is meant to be left through skip or finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispatcher.unregister(this, userAccountStore);
    }

    public void toNext() {
        // Refreshes the cache before finishing, so this screen is removed from the back stack once
        // the home screen is open.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        AppCache.getInstance().update();
        finish();
    }

    @Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof UserAreaStore.MainStoreEvent) {
            String operationType = ((UserAreaStore.MainStoreEvent) object).getOperationType();
            // A country was chosen in AreaActivity. It is saved so getCountryCode finds it next
            // time, then the province list opens as in selectRegion.
            if ("action_sel_countrycode".equals(operationType)) {
                CountryCode countryCode = UserAreaStore.getCountryCode();

                MyPreferences.setCountry(countryCode);

                Intent intent = new Intent(this, ProvinceListAct.class);
                intent.putExtra("city", getSelCity());
                intent.putExtra("isback", true);
                startActivityForResult(intent, 1011);
            }
        } else if (object instanceof UserAccountStore.MainStoreEvent) {
            UserAccountStore.MainStoreEvent accountEvent = (UserAccountStore.MainStoreEvent) object;
            String operationType = accountEvent.getOperationType();
            Loger.i(TAG, "operationType：" + operationType);
            // valueOf requires the operation type to be an exact AccountActionEvent name.
            switch (AccountAction.AccountActionEvent.valueOf(operationType)) {
                case REGISTER_UPLOAD_AVATARS:
                    // The spinner stays up after the upload, and the account store now holds the
                    // uploaded avatar URL that is sent with the profile.
                    Loger.i(TAG, "上传图片成功");
                    if (!validate()) {
                        //设置昵称
                        ToastHelper.getInstance().showToast(R.string.RegisterLogin_Login_EnterNickname);
                    }
                    Loger.i(TAG, "上传成功设置用户信息");
                    String action = AccountAction.AccountActionEvent.COMPLETE_USERINFO.name();
                    Map<String, String> params = ParamApi.getInstance().completeInfo(
                            etNickname.getText().toString(),
                            userAccountStore.getAvatar(),
                            getHascStr(),
                            etInviteCode.getText().toString().trim()
                    );
                    accountActionsCreator.sendMessageMap(action, params, null);
                    break;
                case REGISTER_UPLOAD_AVATARS_FAIL:
                    Loger.i(TAG, "上传图片失败");
                    // On upload failure the spinner is dismissed and a toast shown, and the
                    // profile is still submitted with an empty avatar. The following completion is
                    // therefore sent without a spinner.
                    runOnUiThread(() -> {
                        loading.dismiss();
                        ToastHelper.getInstance().showToast(StringUtils.getString(R.string.MeProfile_ProfilePhoto_AvatarFailed));
                        Loger.i(TAG, "上传成功设置用户信息");
                        String action1 = AccountAction.AccountActionEvent.COMPLETE_USERINFO.name();
                        Map<String, String> params1 = ParamApi.getInstance().completeInfo(
                                etNickname.getText().toString(),
                                "",
                                getHascStr(),
                                etInviteCode.getText().toString().trim()
                        );
                        accountActionsCreator.sendMessageMap(action1, params1, null);
                    });

                    break;
                case COMPLETE_USERINFO:
                    Loger.i(TAG, "设置用户信息成功");
                    loading.dismiss();
                    // The cache is refreshed whether or not a return code came back. The fetched
                    // user info gets the typed nickname and is written back to the cache only when
                    // the store holds an uploaded avatar.
                    AppCache.getInstance().update();

                    PublicRetCode retCode = (PublicRetCode) accountEvent.getObject();
                    if (retCode != null) {

                        MyInformation informationObj = ParamApi.getInstance().getUserInfo();
                        informationObj.getData().setNickname(etNickname.getText().toString());
                        if (!StringUtils.isStringNull(userAccountStore.getAvatar())) {
                            Loger.i(TAG, "userAccountStore.getAvatar():" + userAccountStore.getAvatar());
                            informationObj.getData().setAvatar(userAccountStore.getAvatar());
                            AppCache.getInstance().upDataMyInformation(informationObj);
                        }
                        toNext();
                    } else {
                        // With no return code the screen still moves on to the home screen.
                        toNext();
                    }
                    break;
                case COMPLETE_USERINFO_FAIL:
                    Loger.i(TAG, "设置用户信息失败");
                    // On failure only the spinner is removed, so the user stays here and can press
                    // finish again.
                    loading.dismiss();
                    break;
                default:
                    break;
            }

        }
    }

    private void gotoCameraAct() {
        // Only the camera permission is checked. The rationale dialog stays open during the system
        // prompt, and mLauncher1 dismisses it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            Intent it = new Intent(this, QrCodeAct.class);
            it.putExtra("from",1);
            outfile = getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
            it.putExtra("outfile",outfile);
            startActivityForResult(it,188);
        }else{
            reminderDialog = new ReminderDialog(this);
            reminderDialog.setText("相机权限用于拍摄获取需要上传的头像，若没有权限无法上传新的头像");
            reminderDialog.show();
            mLauncher1.launch(Manifest.permission.CAMERA);
        }
    }

    private String[] getImagesVideoPermission(){
        String[] mPermissionList;
        // Android 13所需获取的访问权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // The third entry, camera, is requested alongside storage but is not checked by
            // gotoPhotoAct or mLaunchers2.
            mPermissionList = new String[] {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA};
        } else {
            mPermissionList = new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
        }
        return mPermissionList;
    }

    private void gotoPhotoAct() {
        // Both of the first two permissions must already be granted to open the picker directly.
        // Otherwise the rationale dialog is shown and all three permissions are requested through
        // mLaunchers2.
        if (ContextCompat.checkSelfPermission(this, getImagesVideoPermission()[0]) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, getImagesVideoPermission()[1]) == PackageManager.PERMISSION_GRANTED){
            MediaChooseLocal.pictureCrop(this, false, selectList);
        }else{
            reminderDialog = new ReminderDialog(this);
            reminderDialog.setText("存储权限用于从相册中获取需要上传的头像，若没有权限无法上传新的头像");
            reminderDialog.show();
            mLaunchers2.launch(getImagesVideoPermission());
        }
    }

}
