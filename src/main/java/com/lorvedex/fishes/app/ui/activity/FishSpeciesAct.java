/*
 * Shows one label's fish pictures in a two-column grid and loads them from the server page by
 * page. onCreate reads the label ID, an optional JSON first page and whether the user may edit,
 * then initdata starts a worker thread. That thread requests pages of 20 items until the server
 * marks the last page or a request fails. The first page builds the adapter through updata and
 * init on the UI thread; later pages are appended to mdata's item list on the UI thread, followed
 * by a refresh. Tapping an item opens its detail screen, and in edit mode a long press offers to
 * cancel that picture as the label's cover.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemsBean;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.UpLoadRecogniseFish;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.FishItemAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.decoration.GridItemDecoration;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 展示具体每个鱼种的照片
 */


public class FishSpeciesAct extends AppCompatActivity {
    private static final String TAG = "FishesApp FishSpeciesAct";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fishList)
    RecyclerView fishList;
    @BindView(R.id.itemname)
    TextView itemname;
    /**
     * 当前标签ID
     */
    private int id = -1;
    /**
     * Label data. It may start from the "data" extra and grows as pages arrive; it stays null
     * until a first page is known.
     */
    private FishItemsBean mdata;
    /**
     * Created lazily in initdata and shown both during loading and while a cover cancellation is
     * pending.
     */
    private LoadingDialog loaddialog;
    /**
     * Null until init runs on the UI thread; the worker thread checks it to decide whether to
     * build the grid or only refresh it.
     */
    private FishItemAdapter ada;
    /**
     * 是否编辑模式
     */
    private boolean isedit = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the saved app language before inflating, so the layout's strings use it.
        LanguageUtil.getInstance().setConfigLanguage(this,LanguageUtil.getInstance().getConfigLanguage(),false);
        setContentView(R.layout.layout_fish_species);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // The "id" extra must be a numeric string; a missing or non-numeric value makes parseInt
        // throw and onCreate fail.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        // Edit mode needs both the local admin-edit preference and the cached user profile's admin
        // flag equal to 1.
        if(MyPreferences.getAdminEdit()&&AppCache.getInstance().getMyInformation().getData().getIsAdminStories()==1)
            isedit = true;
        String data = getIntent().getStringExtra("data");
        // When a first page is passed in, paging continues after its items instead of starting
        // over.
        if(data!=null){
            mdata = new Gson().fromJson(data,FishItemsBean.class);
        }
        initdata();
    }

    private void initdata() {
        if(loaddialog==null){
            loaddialog = new LoadingDialog(this);
        }
        // The dialog stays up until updata dismisses it on the UI thread.
        loaddialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Example: a passed-in page of 20 items makes the first request use offset 20;
                // without passed data it starts at 0.
                int offset = mdata==null?0:mdata.getData().getItems().size();
                // If the passed-in page already has islast 1, the loop is skipped and only the
                // final updata runs.
                while (mdata==null||mdata.getData().getIslast()!=1){
                    UpLoadRecogniseFish uploader = new UpLoadRecogniseFish();
                    Response<ResponseBody> response = uploader.GetLabelItems_synchronization(id,20,offset);
                    // A missing response, a non-200 status or an empty body ends paging; items
                    // already received stay shown.
                    if(response==null||response.code()!=200||response.body()==null) {
                        break;
                    }
                    String responseBody = null;
                    // After an IOException, responseBody stays null, so the check below stops
                    // paging.
                    try {
                        responseBody = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Loger.i(TAG, "responseBody=" + responseBody);
                    // A null body, or one containing "does not exist", ends paging here. The
                    // final updata call still runs.
                    if(responseBody==null||responseBody.indexOf("does not exist")!=-1){
                        break;
                    }
                    Type type = new TypeToken<FishItemsBean>() {
                    }.getType();
                    final FishItemsBean bean = new Gson().fromJson(responseBody, type);
                    // The first page is assigned on the worker thread because no adapter reads
                    // mdata yet; later pages are merged on the UI thread so the displayed list
                    // changes only there.
                    if(mdata==null)
                        mdata = bean;
                    else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mdata.getData().getItems().addAll(bean.getData().getItems());
                                if(ada!=null){
                                    ada.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    // Advanced by the page's actual size: with 20 passed-in items and a returned
                    // page of 20, the next request uses offset 40.
                    offset += bean.getData().getItems().size();
                    // Shows the grid as soon as the first page exists instead of waiting for every
                    // page; later pages only refresh it.
                    if(ada==null){
                        updata();
                    }
                    if (bean.getData().getIslast() == 1) {
                        break;
                    }
                }
                // Also runs after a break, so the loading dialog is dismissed whether paging
                // finished or stopped early.
                updata();
            }
        }).start();

    }

    /**
     * Posts to the UI thread. It builds the grid on the first call that has data, refreshes it
     * afterwards, and dismisses the loading dialog in every case, including when mdata is still
     * null and nothing is shown.
     */
    private void updata(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(ada==null&&mdata!=null){
                    init();
                }else if(mdata!=null){
                    ada.notifyDataSetChanged();
                }
                loaddialog.dismiss();
            }
        });
    }

    /**
     * Sends a CANCEL cover request for the item at position within this label; the list is not
     * changed, and a toast reports the result.
     */
    private void delCoverPic(int position){
        loaddialog.show();
        RecognizeModule.getInstance().setCoverPic(id, mdata.getData().getItems().get(position).getId(), "CANCEL", new FishNetworkCall() {
            @Override
            public void onSucc(final String succ) {
                loaddialog.dismiss();
                Toast.makeText(FishSpeciesAct.this,"删除封面成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(final String faild) {
                loaddialog.dismiss();
                Toast.makeText(FishSpeciesAct.this,"删除封面失败，错误码",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The first button only closes the dialog; the second starts the cover cancellation for
     * position and then closes it.
     */
    private void showSureDialog(final int position){
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("是否取消封面图片?")//
                .style(1)//
                .isTitleShow(false)
                .btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))//
                .titleTextColor(Color.parseColor("#0092FF"))
                .btnTextColor(Color.parseColor("#0092FF"), Color.parseColor("#0092FF"))//
                .btnPressColor(Color.parseColor("#BABABA"))
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        delCoverPic(position);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Must run on the UI thread once mdata holds data; the adapter gets mdata's item list, which
     * the paging loop later extends before calling notifyDataSetChanged.
     */
    private void init(){
        itemname.setText(mdata.getData().getLabelname());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        fishList.setLayoutManager(gridLayoutManager);
        ada = new FishItemAdapter(mdata.getData().getItems());
        // The decoration receives the adapter's header count, the column count 2 and 3dp of
        // spacing converted to pixels.
        fishList.addItemDecoration(new GridItemDecoration(ada.getHeaderLayoutCount(), 2, DensityUtils.dip2px(this, 3), true));
        ada.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                Loger.i(TAG,"systemtime="+System.currentTimeMillis());
                Intent intent = new Intent(FishSpeciesAct.this, FishesDetailsAct.class);
                // The detail screen receives the tapped item's ID under the "id" extra.
                intent.putExtra("id",mdata.getData().getItems().get(position).getId());
                startActivity(intent);
            }
        });
        // The long press is wired only in edit mode; returning true reports it as handled.
        if(isedit){
            ada.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    showSureDialog(position);
                    return true;
                }
            });
        }
        fishList.setAdapter(ada);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session calls are paired with the activity lifecycle: onResume here and
        // onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so any other view ID does nothing.
        if(view.getId()==R.id.back)
            finish();
    }
}
