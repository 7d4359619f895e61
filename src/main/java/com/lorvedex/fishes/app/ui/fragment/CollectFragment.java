/*
 * Shows the user's collected fish as a three-column grid and keeps it in step with the record
 * groups passed to updata. A non-empty update is turned into one RecogniseFishModel per group on a
 * new background thread, and the finished list is handed back to the UI thread, copied into datas
 * and shown by initView. The generation counter is shared between updata and each worker, so only
 * the newest worker's result is applied. Tapping a cell opens the species details screen, and the
 * empty view's button asks for camera and storage permissions before opening the camera screen.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.ui.activity.QrCodeAct;
import com.lorvedex.fishes.app.ui.activity.SpeciesDetailsAct;
import com.lorvedex.fishes.app.ui.adapter.CollectItemAdapter;
import com.lorvedex.fishes.app.ui.dialog.ReminderDialog;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends UserInfoContentBaseFragment {

    @BindView(R.id.content)
    RecyclerView content;

    private View view;

    private CollectItemAdapter adapter;
    /**
     * Backing list of the adapter. It is cleared and refilled in place and never reassigned, so
     * the adapter built in initView always sees the current contents.
     */
    private List<RecogniseFishModel> datas = new ArrayList<>();
    /**
     * Bumped once per updata call. After two quick updates, the first worker holds 1 while this
     * holds 2, so only the second worker's models reach datas.
     */
    private int generation;

    @Override
    public void updata(List<List<RecognizeFishRecord>> data, List<List<RecognizeFishRecord>> collect) {
        // The adapter holds this same list, so it is only changed on the UI thread right before the
        // grid is refreshed: here when there is nothing to build, else when the worker's result
        // arrives. A worker started by an earlier update is ignored.
        generation++;
        // A null or empty collect clears the grid at once, which lets the empty view show.
        if (collect != null && collect.size() > 0) {
            initData(collect);
        } else {
            datas.clear();
            // Does nothing until onCreateView has run; the first onCreateView then builds the grid
            // from whatever datas holds.
            initView();
        }
    }

    private void initData(final List<List<RecognizeFishRecord>> collect) {
        final int gen = generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Models go into a private list rather than datas, so the list the adapter reads
                // is never touched from this thread.
                final List<RecogniseFishModel> result = new ArrayList<>();
                for (List<RecognizeFishRecord> fishes : collect) {
                    // Each inner list becomes one cell: ids and imgs gather every record in order,
                    // while img, labelid and name keep the first non-null value seen. For records
                    // A with a null latin and B with latin "X", name becomes "X" but labelid comes
                    // from A, because the string concatenation never yields null.
                    RecogniseFishModel model = new RecogniseFishModel();
                    List<String> imgs = new ArrayList<>();
                    List<Long> ids = new ArrayList<>();
                    model.setData(imgs);
                    model.setIds(ids);
                    for (RecognizeFishRecord item : fishes) {
                        ids.add(Long.valueOf(item.getRecognizeid()));
                        imgs.add(item.getImg());
                        if (model.getImg() == null) {
                            model.setImg(item.getImg());
                        }
                        if (model.getLabelid() == null) {
                            model.setLabelid(item.getFishesId() + "");
                        }
                        if (model.getName() == null) {
                            model.setName(item.getLatin());
                        }
                    }
                    // Groups with a null or blank name, or with either of the two placeholder
                    // names, are left out of the grid.
                    if (model.getName() != null && model.getName().trim().length() != 0 && !model.getName().equals("未鉴定") && !model.getName().equals("未知")) {
                        result.add(model);
                    }
                }
                // If the activity is gone or finishing, the result is dropped and datas stays as
                // it was.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (gen != generation) {
                                return;
                            }
                            datas.clear();
                            datas.addAll(result);
                            initView();
                        }
                    });

                }
            }
        }).start();

    }


    /**
     * The inflated view is cached, so binding and the first initView happen once per fragment
     * instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_collect_item_fragment, null);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    /**
     * The first call after the view exists creates the adapter, grid, click handler and empty
     * view; every later call only refreshes the adapter.
     */
    private synchronized void initView() {
        if (view == null) {
            return;
        }
        if (adapter == null) {
            adapter = new CollectItemAdapter(datas);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    gotoDetailAct(datas.get(position).getLabelid());
                }
            });
            content.setLayoutManager(new GridLayoutManager(getContext(), 3));
            content.setAdapter(adapter);
            View emptyview = getLayoutInflater().inflate(R.layout.layout_userinfo_empty, null);
            ((TextView) emptyview.findViewById(R.id.start)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoCameraAct();
                }
            });
            adapter.bindToRecyclerView(content);
            // The inflated layout with the start button is shown instead of cells while datas is
            // empty.
            adapter.setEmptyView(emptyview);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void gotoCameraAct() {
        String permission[] = new String[]{
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        final ReminderDialog reminderDialog = new ReminderDialog(getActivity());
        reminderDialog.setText("相机和存储权限用于拍摄和从相册中获取需要识别的图片，若没有权限识别功能无法使用");
        reminderDialog.show();
        AndPermission.with(Global.CONTEXT)
                .permission(permission)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        reminderDialog.dismiss();
                        // Even on success, all three permissions are checked again. The camera
                        // screen opens only if every one is held; otherwise the same settings
                        // toast as onFailed appears.
                        boolean ret = (AndPermission.hasPermission(getActivity(), "android.permission.CAMERA") && AndPermission.hasPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) && AndPermission.hasPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
                        if (ret) {
                            Intent intent = new Intent(getActivity(), QrCodeAct.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_open, 0);
                        } else {
                            ToastHelper.getInstance().ToastMessage("请到系统设置开启相机和存储权限", 17);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        reminderDialog.dismiss();
                        ToastHelper.getInstance().ToastMessage("请到系统设置开启相机和存储权限", 17);
                    }
                })
                .start();
    }


    private void gotoDetailAct(String labelid) {
        Intent intent = new Intent(getActivity(), SpeciesDetailsAct.class);
        // The tapped model's label id is passed under the extra key "id".
        intent.putExtra("id", labelid);
        getActivity().startActivity(intent);
    }
}
