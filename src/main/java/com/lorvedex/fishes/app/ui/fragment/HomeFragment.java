/*
 * Shows the current user's fish recognition records on a home screen, in one RecyclerView that
 * switches between two modes. Mode 0 is a three-column grid with one cell per fish id
 * (CollectedAdapter). Mode 1 is a three-column list of every record under sticky time headers
 * (CollectRecordsAdapter). initData runs on each onResume and on a sync-end broadcast: it reloads
 * records from the local database for the cached user number (0 for a guest), refills both backing
 * lists in place and notifies whichever adapter is showing. replaceShow swaps the layout manager,
 * decorations and adapter, and slides an underline between the two tab labels. Clicks open other
 * screens, which get records as Gson JSON in the "parames" extra.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.google.gson.Gson;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.ui.activity.AccountInfoAct;
import com.lorvedex.fishes.app.ui.activity.AllRecogniseFishShowAct;
import com.lorvedex.fishes.app.ui.activity.CropAndDistinguishPictureActivity;
import com.lorvedex.fishes.app.ui.activity.HomeActivity;
import com.lorvedex.fishes.app.ui.activity.LoginActV3;
import com.lorvedex.fishes.app.ui.activity.QrCodeAct;
import com.lorvedex.fishes.app.ui.activity.RecognizeActivity;
import com.lorvedex.fishes.app.ui.activity.RecognizeFishPicShowAct;
import com.lorvedex.fishes.app.ui.activity.SettingsAct;
import com.lorvedex.fishes.app.ui.activity.ShowAllPictureAct;
import com.lorvedex.fishes.app.ui.adapter.CollectRecordsAdapter;
import com.lorvedex.fishes.app.ui.adapter.CollectedAdapter;
import com.lorvedex.fishes.app.ui.adapter.NearbyAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.dateTime.UtilityDateTime;
import com.lorvedex.fishes.app.util.decoration.GridItemDecoration;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment {
    private static final String TAG = "FishesApp HomeFragment";

    @BindView(R.id.rvHome)
    RecyclerView rvHome;
    @BindView(R.id.emptyview)
    LinearLayout emptyview;
    @BindView(R.id.vTitleBarDivider)
    View vTitleBarDivider;
    @BindView(R.id.settings)
    ImageView settings;
    @BindView(R.id.label)
    LinearLayout label;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.observe)
    TextView observenum_view;
    @BindView(R.id.collection_tag)
    TextView collection_tag;
    @BindView(R.id.observenum)
    TextView observenum;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.userimg)
    SimpleDraweeView userimg;
    @BindView(R.id.selectline)
    TextView selectline;
    @BindView(R.id.login)
    TextView login;


    private Context mContext;
    private LoadingDialog dialog;

    private boolean isInit = true;

    /**
     * This list is shared by reference with CollectRecordsAdapter and the sticky group listener,
     * so it is cleared and refilled in place and never reassigned.
     */
    private List<RecognizeFishRecord> list = new ArrayList<>();  // 标识列表
    /**
     * Holds one entry per distinct fish id, in the order each id is first seen; CollectedAdapter
     * is built over this same list.
     */
    private List<RecogniseFishModel> item = new ArrayList<>();
    /**
     * Maps a fish id string to its entry in item, so initData can append to an existing group
     * instead of creating a duplicate.
     */
    private ArrayMap<String, RecogniseFishModel> listitem = new ArrayMap<>();
    private CollectedAdapter mCollectedAdapter;
    private CollectRecordsAdapter mAdapter;
    private android.app.Activity mActivity;

    private int lineheght = 0 ;
    private int scrollheight = 0 ;
    private int minheight = 0 ;
    private int showtype =  0 ; // 0 采集列表 ； 1 观察记录
    /**
     * These are the screen x positions of the two tab labels. They are measured in replaceShow
     * only while observeX is still 0, then reused for every later switch.
     */
    private int tagX = 0,observeX = 0;

    /**
     * The broadcast actions handled by mBroadcastReceiver: the start action shows the loading
     * dialog, and the end action dismisses it and reloads.
     */
    public final static String SYNCFISHESEND = "SYNCFISHESEND";
    public final static String SYNCFISHESTART = "SYNCFISHESTART";

    private StickyDecoration decoration;
    private NearbyAdapter mNearbyAdapter;
    private GridItemDecoration griddecoration;
    private RecyclerView.OnScrollListener scrollListener;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Loger.i(TAG,"----action---" + action);
            if (SYNCFISHESEND.equals(action)) {
                Loger.e(TAG, "SYNCFISHESEND");
                // initData runs only inside this check, so a sync-end broadcast reloads the screen
                // only once the dialog exists.
                if (dialog != null) {
                    dialog.dismiss();
                    initData();
                }
            } else if (SYNCFISHESTART.equals(action)) {
                Loger.e(TAG, "SYNCFISHESTART");
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds every @BindView field to this inflated view, so those fields are
        // usable only after onCreateView returns.
        View view = inflater.inflate(R.layout.layout_home_fragment, null);
        ButterKnife.bind(this, view);
        return view;

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // mContext and mActivity are set here, so every helper that uses them must run after this
        // point.
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // The host is HomeActivity_bak, the only activity that adds this fragment.
        mActivity = getActivity();
        // A 10 ms duration makes the underline jump to the collected tab almost at once on first
        // display.
        replaceShow(showtype, 10);
        // The dialog is created before the receiver is registered, so a broadcast arriving right
        // away finds a dialog to show or dismiss.
        dialog = new LoadingDialog(mContext);
        registerBroadcastReceiver();

    }

    private void gotoLogin(){
        Intent intent = new Intent(mContext, LoginActV3.class);
        mContext.startActivity(intent);
    }

    private void gtotoSetUserInfo(){
        Intent intent = new Intent();
        intent.setClass(mContext, AccountInfoAct.class);
        startActivity(intent);
    }

    /**
     * Builds a new CollectedAdapter over the shared item list on each call and detaches the sticky
     * decoration used by mode 1. The grid decoration and scroll listener are created once; each is
     * removed and then added, so it stays attached exactly once however often the mode switches.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvHome.setLayoutManager(layoutManager);
        mCollectedAdapter = new CollectedAdapter(item);
        if(decoration != null){
            rvHome.removeItemDecoration(decoration);
        }
        if(griddecoration == null){
            // The header count is read from the first adapter only, because this decoration is
            // built a single time.
            griddecoration = new GridItemDecoration(mCollectedAdapter.getHeaderLayoutCount(),3, DensityUtils.dip2px(mContext, 2), true);
        }
        rvHome.removeItemDecoration(griddecoration);
        rvHome.addItemDecoration(griddecoration);
        if(scrollListener == null){
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Loger.i(TAG,lineheght+":"+scrollheight);
                }
            };
        }
        rvHome.removeOnScrollListener(scrollListener);
        rvHome.addOnScrollListener(scrollListener);
        rvHome.setAdapter(mCollectedAdapter);
        mCollectedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as a direct index into item, so it matches the adapter rows one
                // to one.
                gotoRecognizeFishPicShowAct(item.get(position));
            }
        });
    }

    /**
     * Sends the whole record list as JSON, plus the tapped index, so the target screen can page
     * through every record starting at pos.
     */
    private void gotoRAllRecogniseFishShowAct(List<RecognizeFishRecord> data,int pos){
        String parame = new Gson().toJson(data);
        Intent intent = new Intent(mContext, AllRecogniseFishShowAct.class);
        intent.putExtra("parames",parame);
        intent.putExtra("pos",pos);
        mContext.startActivity(intent);
    }

    private void gotoRecognizeFishPicShowAct(RecogniseFishModel info){
        String parame = new Gson().toJson(info);
        Intent intent = new Intent(mContext, RecognizeFishPicShowAct.class);
        intent.putExtra("parames",parame);
        mContext.startActivity(intent);
    }

    /**
     * The receiver is registered on the activity context and unregistered in onDestroyView; each
     * registration must be paired with that call.
     */
    public void registerBroadcastReceiver() {
        IntentFilter mfilter = new IntentFilter();
        mfilter.addAction(SYNCFISHESEND);
        mfilter.addAction(SYNCFISHESTART);
        mContext.registerReceiver(mBroadcastReceiver, mfilter);
    }

    private void titletra(int from ,int to,long duration){
        transAnimator(selectline,from,to,duration);
    }

    /**
     * The from and to values are screen x positions, applied as translationX offsets from the
     * view's laid-out place.
     */
    private void transAnimator(View view,int from,int to,long duration){
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        transAnimator.setDuration(duration);
        Loger.e(TAG,from + "+" + to);
        transAnimator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Only the six ids named in the annotation are routed to this method. The two tab cases
     * rebuild the list only when the other mode is active, so tapping the current tab does
     * nothing.
     */
    @OnClick({R.id.settings, R.id.start, R.id.observe, R.id.collection_tag, R.id.login,R.id.userimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settings:  // 设置
                showSettings();
                break;
            case R.id.llAlbum:  // 相册
                selectImage();
                break;
            case R.id.rlCamera:  // 相机
                gotoCameraAct();
                break;
            case R.id.tvLocation:  // 位置
                gotoSelectLocation();
                break;
            case R.id.start:
                gotoCameraAct();
                break;
            case R.id.observe: // 观察记录
                if(showtype == 0){
                    replaceShow(1);
                }
                break;
            case R.id.collection_tag: // 最近采集
                if(showtype == 1){
                    replaceShow(0);
                }
                break;
            case R.id.login: // 登录
                gotoLogin();
                break;
            case R.id.userimg: // 用户信息
                gtotoSetUserInfo();
                break;
        }
    }

    private void showSettings() {
        Intent intent = new Intent(mContext, SettingsAct.class);
        mContext.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    private void replaceShow(int type){
        replaceShow(type,100);
    }

    /**
     * Sets the mode, rebuilds the list for it, recolours the tabs and animates the underline from
     * the other tab to the chosen one. For example, with tagX 40 and observeX 300, switching to
     * type 1 animates translationX from 40 to 300 over the given duration.
     */
    private void replaceShow(int type,long duration){
        // showtype is stored first, so a later initData notifies the adapter that this call
        // attaches.
        showtype = type ;
        int tX = 0;
        int oX = 0;
        if(type == 0){
            initRecyclerView();
            collection_tag.setTextColor(Color.BLACK);
            observenum_view.setTextColor(Color.GRAY);
            if(observeX == 0){
                int location[] = new int[2];
                observenum_view.getLocationOnScreen(location);
                observeX = location[0];
                collection_tag.getLocationOnScreen(location);
                tagX = location[0];
            }
            tX = observeX;
            oX = tagX;
        }else {
            initmyview();
            observenum_view.setTextColor(Color.BLACK);
            collection_tag.setTextColor(Color.GRAY);
            if(observeX == 0){
                int location[] = new int[2];
                collection_tag.getLocationOnScreen(location);
                tagX = location[0];
                observenum_view.getLocationOnScreen(location);
                observeX = location[0];
            }
            tX = tagX;
            oX = observeX;
        }
        titletra(tX,oX,duration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes records added on other screens, such as a recognition
        // flow, appear on return.
        getMinAndMaxHeight();
        initData();
        Loger.i(TAG,"onResume");
    }

    private void initData() {
        // A user number above 0 means a signed-in user; any other value falls back to the records
        // saved under user 0, shown with a guest label.
        long userno = AppCache.getInstance().getUserno();
        list.clear(); // 清空标识列表
        List<RecognizeFishRecord> records ;
        if(userno > 0){
            records = DbRecognizeFishRecordHelper.getInstance().loadAllByUserno(userno);
            username.setText(AppCache.getInstance().getMyInformationData().getNickname());
            userimg.setVisibility(View.VISIBLE);
            String urlUser = AppCache.getInstance().getMyInformation().getData().getAvatar();
            if(urlUser != null ){
                if(urlUser.indexOf("https") == -1) {
                    urlUser = urlUser.replace("http","https");
                }
                userimg.setImageURI(urlUser);
            } else {
                userimg.setImageResource(R.drawable.default_avatar);
            }
            login.setVisibility(View.GONE);
        } else {
            records = DbRecognizeFishRecordHelper.getInstance().loadAllByUserno(0);
            username.setText(mContext.getResources().getString(R.string.Mine_Tourist_Text));
            login.setVisibility(View.VISIBLE);
            userimg.setVisibility(View.GONE);
        }
        list.addAll(records); // 重置标识列表
        if(list == null || list.size() == 0){
            emptyview.setVisibility(View.VISIBLE);
        } else {
            emptyview.setVisibility(View.GONE);
        }
        Loger.i(TAG,userno+"user img="+AppCache.getInstance().getMyInformation().getData().getAvatar());
        listitem.clear();
        item.clear();
        // Groups records by fish id. For ids 7, 3, 7 in that order, item gets two entries: id 7
        // with two images and two recognition ids, whose cover is the first record's image, then
        // id 3 with one of each.
        for (RecognizeFishRecord record : list) {
            RecogniseFishModel info = listitem.get(record.getFishesId()+"");
            if(info == null){
                info = new RecogniseFishModel();
                List<String> datas = new ArrayList<>();
                List<Long> ids = new ArrayList<>();
                info.setData(datas);
                info.setIds(ids);
                datas.add(record.getImg());
                ids.add(record.getRecognizeid());
                info.setImg(record.getImg());
                info.setLabelid(record.getFishesId()+"");
                listitem.put(record.getFishesId()+"",info);
                item.add(info);
                Loger.i(TAG,"name="+info.getName());
            } else {
                info.getData().add(record.getImg());
                info.getIds().add(record.getRecognizeid());
            }
        }
        // Only the adapter for the visible mode is notified. The other mode sees the new data when
        // replaceShow attaches its adapter again.
        if(showtype == 0 && mCollectedAdapter != null){
            mCollectedAdapter.notifyDataSetChanged();
        }else if(showtype == 1 && mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
        // The format gets the total record count and the distinct fish count. A guest with no
        // records sees a placeholder instead.
        String string = getResources().getString(R.string.Mine_Watch_Statistics);
        if(list.size() == 0 && userno <= 0){
            observenum.setText(mContext.getResources().getString(R.string.Mine_Watch_Placeholder));
        } else {
            observenum.setText(String.format(string, list.size(), item.size()));
        }
    }

    private void getMinAndMaxHeight(){
        if(minheight == 0){
            int location[] = new int[2];
            label.getLocationOnScreen(location);
        }
    }

    /**
     * Returns with a toast when Boxing has no cache directory. Otherwise it opens a single-image
     * picker in ShowAllPictureAct with request code 100, and onActivityResult handles the result.
     */
    private void selectImage(){
        String path = BoxingFileHelper.getCacheDir(mContext);
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(mContext, R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withMediaPlaceHolderRes(R.drawable.picture_no);
        Boxing.of(singleImgConfig).withIntent(mContext, ShowAllPictureAct.class).start(this, 100);
    }

    /**
     * This overload opens RecognizeActivity. The String overload further down opens the crop
     * screen with a picture path.
     */
    private void gotoRecognizeAct() {
        Intent intent = new Intent(mContext, RecognizeActivity.class);
        startActivity(intent);
    }

    /**
     * 识别
     */
    private void gotoCameraAct() {
        String[] permission = new String[]{
                Manifest.permission.CAMERA
        };
        AndPermission.with(Global.CONTEXT)
                .permission(permission)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {

                        // Camera permission is checked again inside the success callback, and
                        // QrCodeAct opens only when it is actually granted; otherwise the same
                        // toast as onFailed is shown.
                        boolean status = AndPermission.hasPermission(mActivity, Manifest.permission.CAMERA);// 是否有相机权限
                        if (status) {
                            Intent intent = new Intent(mContext, QrCodeAct.class);
                            startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.activity_open, 0);
                        } else {
                            ToastHelper.getInstance().ToastMessage("请到系统设置开启相机权限", Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        ToastHelper.getInstance().ToastMessage("请到系统设置开启相机权限", Gravity.CENTER);
                    }
                })
                .start();
    }

    private void gotoSelectLocation() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker returns nothing, ends handling before any request code
        // is read.
        if (null == data) {
            return;
        }
        Loger.e(TAG, "requestCode : " + requestCode);
        switch (requestCode){
            case 100: {
                ArrayList<BaseMedia> medias = Boxing.getResult(data);
                // Only the first picked item is used. It is passed on only when its path is
                // non-empty and the file exists on disk.
                if (medias != null && medias.size() > 0) {
                    if (StringUtils.isStringNull(medias.get(0).getPath())) {
                        return;
                    }

                    String path = medias.get(0).getPath();
                    Loger.e(TAG, "path : " + path);
                    File file = new File(path);
                    if (file.exists()) {
                            gotoRecognizeAct(path);
                    }
                }
                break;
            }
        }
    }


    /**
     * Caches the name text, image and card views looked up once by id from an item layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView mTextView;
        SimpleDraweeView imageview;
        CardView imagecard;
        public Holder(View view){
            super(view);
            mTextView = (TextView) view.findViewById(R.id.finshname);
            imageview = (SimpleDraweeView) view.findViewById(R.id.fishimage);
            imagecard = (CardView)view.findViewById(R.id.imagecard);
        }

    }

    /**
     * Sets up mode 1. The sticky decoration and CollectRecordsAdapter are each built once and then
     * reused. Because the adapter holds the shared list, initData can refill it and call
     * notifyDataSetChanged without building a new adapter.
     */
    private void initmyview(){
        if(decoration == null){
            decoration = StickyDecoration.Builder
                    .init(new GroupListener() {
                        @Override
                        public String getGroupName(int position) {
                            // 按识别时间分组
                            if (list.size() > position && position > -1) {
                                // Each header label comes from the record's creation time, passed
                                // through getTimeDistance.
                                String time = UtilityDateTime.getInstance().getTimeDistance(list.get(position).getCreatetime());
                                return time;
                            }
                            return null;
                        }
                    })
                    .setGroupBackground(Color.parseColor("#f5f5f5"))  //背景色
                    .setGroupHeight(DensityUtil.dip2px(mActivity, 35))  //悬浮栏高度
                    .setGroupTextColor(Color.BLACK)//字体颜色
                    .setGroupTextSize(DensityUtil.sp2px(mActivity, 15))  //字体大小
                    .setTextSideMargin(DensityUtil.dip2px(mActivity, 10))//靠边线距离
                    .build();
        }
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mActivity,3);
        // resetSpan is given the new grid manager before it is attached, so the decoration is set
        // up for the manager the list will use.
        decoration.resetSpan(rvHome, (GridLayoutManager) layoutManager);
        rvHome.setLayoutManager(layoutManager);
        if(griddecoration != null){
            rvHome.removeItemDecoration(griddecoration);
        }
        // Removing before adding keeps a single sticky decoration attached after repeated switches
        // to this mode.
        rvHome.removeItemDecoration(decoration);
        rvHome.addItemDecoration(decoration);
        if(mAdapter == null ){
            mAdapter = new CollectRecordsAdapter(list);
            mAdapter.setOnItemClickLister(new CollectRecordsAdapter.CallBack() {
                @Override
                public void onClick(int pos) {
                    gotoRAllRecogniseFishShowAct(list,pos);
                    Loger.i(TAG,"onclick="+pos);

                }
            });
        }
        rvHome.setAdapter(mAdapter);
    }

    private void gotoRecognizeAct(String picPath) {
        Intent intent = new Intent(mContext, CropAndDistinguishPictureActivity.class);
        // The crop screen reads the picture path from the "IMG_PATH" extra.
        intent.putExtra("IMG_PATH",picPath);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
    }
}
