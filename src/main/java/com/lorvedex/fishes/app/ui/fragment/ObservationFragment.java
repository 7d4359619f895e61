/*
 * Lists the user's fish recognition records grouped either by time or by fish species, with a
 * sticky header per group and an empty view that leads to the camera screen. updata refills both
 * grouped lists in place and redraws. The adapter and the header listener hold these same list
 * objects, so refilling them rather than reassigning keeps everything in step. The bys and bytime
 * buttons switch the type field, which decides both which list the adapter shows and how the
 * header callbacks name each group. The camera path first asks for camera and storage permission.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.ui.activity.QrCodeAct;
import com.lorvedex.fishes.app.ui.adapter.AppraisalAdapter;
import com.lorvedex.fishes.app.ui.dialog.ReminderDialog;
import com.lorvedex.fishes.app.ui.layoutmanager.MyFlexboxLayoutManager;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.dateTime.UtilityDateTime;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class ObservationFragment extends UserInfoContentBaseFragment {

    private String tag = "AppraisalFragment";
    @BindView(R.id.bys)
    TextView bys;
    @BindView(R.id.bytime)
    TextView bytime;
    private View view;
    @BindView(R.id.content)
    RecyclerView content;
    //鉴定数据集合
    private List<List<RecognizeFishRecord>> showdatas_times = new ArrayList<>();
    /**
     * Has the same shape as showdatas_times but is grouped by fish: each inner list is one group,
     * and its first record supplies the Latin name used as the header.
     */
    private List<List<RecognizeFishRecord>> showdatas_family = new ArrayList<>();
    private AppraisalAdapter appraisalAdapter;

    /**
     * Draws the sticky group headers. Its cache is cleared whenever the data or the grouping
     * changes, so headers are rebuilt from the current lists.
     */
    private PowerfulStickyDecoration powerfulStickyDecoration;
    //0,按时间，1按鱼      -------------时间->鱼种
    private int type = 0;

    /**
     * Copies the given groups into the existing lists instead of replacing the references, because
     * the adapter and the header listener keep pointing at these list objects. A null argument
     * leaves the matching list empty. If this runs before onCreateView, initView returns early,
     * and onCreateView draws the data later.
     */
    @Override
    public void updata(List<List<RecognizeFishRecord>> showdatas_time, List<List<RecognizeFishRecord>> showdatas_fish) {
        showdatas_times.clear();
        showdatas_family.clear();
        if (showdatas_time != null) {
            showdatas_times.addAll(showdatas_time);
        }
        if (showdatas_fish != null) {
            showdatas_family.addAll(showdatas_fish);
        }
        initView();
    }

    //仅缓存UI
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds the view only on the first call; later calls return the same view
        // with its adapter already attached.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_appraisal_item_fragment, null);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }


    /**
     * The first call with a view sets up the layout manager, adapter, sticky header decoration and
     * empty view. Later calls only clear the header cache and notify the adapter, so new list
     * contents show without a rebuild. It returns at once while no view exists yet.
     */
    private synchronized void initView() {
        Loger.i(tag, "initView view=" + view + " showdatas_family.size()=" + showdatas_family.size() + " showdatas_times.size()=" + showdatas_times.size());
        if (view == null) {
            return;
        }
        if (appraisalAdapter == null) {
            //当分组头和并列一行时，索引和位置是不一样的
            MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(getContext());
            content.setLayoutManager(manager);
            // The adapter starts on the time-grouped list, matching the initial type of 0.
            appraisalAdapter = new AppraisalAdapter(showdatas_times);
            powerfulStickyDecoration = PowerfulStickyDecoration.Builder
                    .init(new PowerGroupListener() {
                        @Override
                        public String getGroupName(int position) {
                            //获取组名，用于判断是否是同一组
                            if (type == 0 && (position >= showdatas_times.size() || showdatas_times.get(position).size() == 0)) {
                                return null;
                            }
                            if (type == 1 && (position >= showdatas_family.size() || showdatas_family.get(position).size() == 0)) {
                                return null;
                            }
                            String name;
                            if (type == 0) {
                                // Time groups are named by the time distance of their first
                                // record's creation time, and species groups by the first record's
                                // Latin name.
                                name = UtilityDateTime.getInstance().getTimeDistance(showdatas_times.get(position).get(0).getCreatetime());
                            } else {
                                name = showdatas_family.get(position).get(0).getLatin();
                            }
                            Loger.i(tag, position + ":name=" + name);
                            return name;
                        }

                        @Override
                        public View getGroupView(int position) {
                            if (type == 0 && (position >= showdatas_times.size() || showdatas_times.get(position).size() == 0)) {
                                return null;
                            }
                            if (type == 1 && (position >= showdatas_family.size() || showdatas_family.get(position).size() == 0)) {
                                return null;
                            }
                            // Inflates a new header view on each call and fills it with the same
                            // name getGroupName computes, so the two callbacks must keep matching
                            // type branches and bounds checks.
                            View groupView = getLayoutInflater().inflate(R.layout.layout_stickdecoration, null, false);
                            TextView groupName = groupView.findViewById(R.id.title);
                            if (type == 0) {
                                groupName.setText(UtilityDateTime.getInstance().getTimeDistance(showdatas_times.get(position).get(0).getCreatetime().longValue()));
                            } else {
                                groupName.setText(showdatas_family.get(position).get(0).getLatin());
                            }
                            Loger.i(tag, position + ": view name=" + groupName.getText().toString());
                            //获取指定组名的view
                            return groupView;
                        }
                    })
                    .setGroupBackground(Color.parseColor("#f5f5f5"))
                    .setGroupHeight(DensityUtils.dip2px(Global.CONTEXT, 30))
                    .build();
            content.setAdapter(appraisalAdapter);
            // The empty layout, shown when the adapter has no groups, has a start button that
            // opens the permission and camera flow.
            View emtpy = getLayoutInflater().inflate(R.layout.layout_userinfo_empty, null);
            TextView start = emtpy.findViewById(R.id.start);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoCameraAct();
                }
            });
            appraisalAdapter.bindToRecyclerView(content);
            appraisalAdapter.setEmptyView(emtpy);
            content.addItemDecoration(powerfulStickyDecoration);
        } else {
            // Clears the header cache before notifying, so the decoration rebuilds headers from
            // the new lists instead of showing old group names.
            if (powerfulStickyDecoration != null) {
                powerfulStickyDecoration.clearCache();
            }
            appraisalAdapter.notifyDataSetChanged();
        }
        Loger.i(tag, "initView");
    }

    /**
     * 跳转拍摄界面
     */
    private void gotoCameraAct() {
        //拍摄
        final ReminderDialog reminderDialog = new ReminderDialog(getActivity());
        // The explanation dialog stays visible while the permission request runs, and it is
        // dismissed in both callbacks.
        reminderDialog.setText("相机和存储权限用于拍摄和从相册中获取需要识别的图片，若没有权限识别功能无法使用");
        reminderDialog.show();
        String[] permissons = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AndPermission.with(Global.CONTEXT)
                .permission(permissons)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        reminderDialog.dismiss();
                        // Checks all three permissions again before QrCodeAct opens; if any is
                        // still missing, a toast tells the user to enable them in system settings.
                        if (AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA)
                                && AndPermission.hasPermission(getActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                && AndPermission.hasPermission(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(getActivity(), QrCodeAct.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_open, 0);
                        } else {
                            ToastHelper.getInstance().ToastMessage("请到系统设置开启相机和存储权限", Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        reminderDialog.dismiss();
                        ToastHelper.getInstance().ToastMessage("请到系统设置开启相机和存储权限", Gravity.CENTER);
                    }
                }).start();
    }

    /**
     * Choosing the grouping that is already active does nothing. Otherwise the handler sets the
     * adapter's type, clears cached headers, scrolls to the top, gives the adapter the matching
     * list, and highlights the chosen button's text while dimming the other.
     */
    @OnClick({R.id.bys, R.id.bytime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bys:
                if (type != 1) {
                    type = 1;
                    // type changes before setNewData, so the header callbacks, which read type,
                    // index the same list the adapter now shows.
                    appraisalAdapter.setType(type);
                    if (powerfulStickyDecoration != null) {
                        powerfulStickyDecoration.clearCache();
                    }
                    content.scrollTo(0, 0);
                    appraisalAdapter.setNewData(showdatas_family);
                    bys.setTextColor(Color.parseColor("#007AFF"));
                    bytime.setTextColor(Color.parseColor("#cccccc"));
                }
                break;
            case R.id.bytime:
                if (type != 0) {
                    type = 0;
                    appraisalAdapter.setType(type);
                    if (powerfulStickyDecoration != null) {
                        powerfulStickyDecoration.clearCache();
                    }
                    content.scrollTo(0, 0);
                    //这里的数据集记得设置
                    appraisalAdapter.setNewData(showdatas_times);
                    bytime.setTextColor(Color.parseColor("#007AFF"));
                    bys.setTextColor(Color.parseColor("#cccccc"));
                }
                break;
        }
    }
}
