/*
 * Shows a paged two-column grid of fish taxa for either a label or a parent taxon, depending on
 * the "type" extra. onCreate reads the id and type and calls initdata, which fetches a page of 20
 * starting at the count already loaded. The first response is stored in mdata and initview builds
 * the grid around it; later responses are appended and announced to the adapter. The adapter's
 * load-more callback calls initdata again until the server marks the last page or the activity is
 * destroyed. Tapping a species opens its details, while any other rank opens another FishClassAct
 * for that taxon's children.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.UpLoadRecogniseFish;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.FishItemAdapter;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.decoration.GridItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FishClassAct extends AppCompatActivity {
    /**
     * id is the label or taxon id to list, -1 when the extra is absent; isdis turns true in
     * onDestroy and stops further page requests.
     */
    private int id=-1;
    private int mtype=1;
    private boolean isdis=false;
    private final String TAG = "FishesApp FishClassAct";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.itemname)
    TextView itemname;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.fishList)
    RecyclerView fishList;
    private FishItemAdapter ada;

    private FishItemsBean mdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fishclass);
        ButterKnife.bind(this);
        LanguageUtil.getInstance().setConfigLanguage(this,LanguageUtil.getInstance().getConfigLanguage(),false);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        id = getIntent().getIntExtra("id", -1);
        // The field default of 1 is overwritten here, so a missing extra gives -1 and takes the
        // subordinate-taxon branch in both initview and initdata.
        mtype = getIntent().getIntExtra("type", -1);
        initdata();
    }

    private void initview() {
        // Type 1 hides the details button and titles the screen with the label name from the
        // response; any other type shows the button and uses the "name" extra.
        if(mtype==1){
            details.setVisibility(View.GONE);
            itemname.setText(mdata.getData().getLabelname());
        }else{
            details.setVisibility(View.VISIBLE);
            itemname.setText(getIntent().getStringExtra("name"));
        }
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        fishList.setLayoutManager(manager);
        ada=new FishItemAdapter(mdata.getData().getItems());
        fishList.addItemDecoration(new GridItemDecoration(ada.getHeaderLayoutCount(), 2, DensityUtils.dip2px(this,10), true));
        ada.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose rank is "SPECIES" open FishesDetailsAct with the item id; other
                // ranks open a new FishClassAct with type 0, so that screen lists the taxon's
                // subordinates and shows its details button.
                if(mdata.getData().getItems().get(position).getRank().equals("SPECIES")){
                    Intent intent=new Intent(FishClassAct.this, FishesDetailsAct.class);
                    intent.putExtra("id",mdata.getData().getItems().get(position).getId());
                    startActivity(intent);
                }else{
                    gotoFishClassAct(0,mdata.getData().getItems().get(position).getId(),mdata.getData().getItems().get(position).getTaxonName());
                }
            }
        });
        ada.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page only while the activity is alive and the last response
                // did not set islast to 1; otherwise the adapter is told there is nothing more to
                // load.
                if(!isdis&&mdata.getData().getIslast()!=1){
                    initdata();
                }else{
                    ada.loadMoreEnd();
                }
            }
        },fishList);
        fishList.setAdapter(ada);
    }
    /**
     * The extras written here are read back by the new instance: "type" and "id" in onCreate, and
     * "name" in initview.
     */
    private void gotoFishClassAct(int type,int taxonNuid,String taxonNuidname) {
        Intent intent=new Intent(FishClassAct.this,FishClassAct.class);
        intent.putExtra("type",type);
        intent.putExtra("id",taxonNuid);
        intent.putExtra("name",taxonNuidname);
        startActivity(intent);
    }
    private void initdata() {
        if(mtype==1){
            // The offset is the number of items already in mdata, 0 before the first page; after
            // two pages of 20, the next call asks for 20 from offset 40. The two endpoints take
            // the page size and the offset in opposite argument orders.
            RecognizeModule.getInstance().GetLabelItems(id, 20, mdata!=null?mdata.getData().getItems().size():0, new UpLoadRecogniseFish.RecogniseFishCallBack() {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    try {
                        String responseBody = response.body().string();
                        Loger.i(TAG, "responseBody=" + responseBody);
                        Type type = new TypeToken<FishItemsBean>() {
                        }.getType();
                        FishItemsBean fishItemBean = new Gson().fromJson(responseBody, type);
                        // The first response becomes mdata and builds the grid, so initview runs
                        // once per screen.
                        if(mdata==null){
                            mdata=fishItemBean;
                            if(mdata!=null){
                                initview();
                            }
                        }else{
                            // Later pages are appended to mdata's item list and then announced
                            // from the old end: with 20 items and no header, 20 new items fill
                            // positions 20 to 39.
                            int size=mdata.getData().getItems().size();
                            mdata.getData().getItems().addAll(fishItemBean.getData().getItems());
                            mdata.getData().setIslast(fishItemBean.getData().getIslast());
                            ada.notifyItemRangeInserted(size+ada.getHeaderLayoutCount(), fishItemBean.getData().getItems().size());
                        }
                        // islast from the newest response decides whether the adapter stops paging
                        // or waits for the next load-more request.
                        if(mdata.getData().getIslast()==1) {
                            ada.loadMoreEnd();
                        }
                        else
                            ada.loadMoreComplete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // ada is still null before the first page arrives, so a failed read of the
                        // body shows nothing.
                        if(ada!=null){
                            ada.loadMoreFail();
                        }
                    }

                }

                @Override
                public void onFail(String msg) {
                    if(ada!=null){
                        ada.loadMoreFail();
                    }
                }
            });
        }else{
            RecognizeModule.getInstance().getSubOrdinate(id, mdata!=null?mdata.getData().getItems().size():0, 20, new FishNetworkCall() {
                @Override
                public void onSucc(String responseBody) {
                    Loger.i(TAG, "responseBody=" + responseBody);
                    // The subordinate endpoint hands over the body as a string, which is parsed
                    // through JsonParserHelper rather than a TypeToken.
                    FishItemsBean fishItemBean = (FishItemsBean) JsonParserHelper.getInstance().gsonObj(responseBody,FishItemsBean.class);
                    if(mdata==null){
                        mdata=fishItemBean;
                        if(mdata!=null){
                            initview();
                        }
                    }else{
                        int size=mdata.getData().getItems().size();
                        mdata.getData().getItems().addAll(fishItemBean.getData().getItems());
                        mdata.getData().setIslast(fishItemBean.getData().getIslast());
                        ada.notifyItemRangeInserted(size+ada.getHeaderLayoutCount(), fishItemBean.getData().getItems().size());
                    }
                    if(mdata.getData().getIslast()==1) {
                        ada.loadMoreEnd();
                    }
                    else
                        ada.loadMoreComplete();
                }

                @Override
                public void onFail(String msg) {
                    // A failure of either request only marks the load-more as failed; before the
                    // grid exists, nothing is shown.
                    if(ada!=null){
                        ada.loadMoreFail();
                    }
                }
            });
        }

    }

    @OnClick({R.id.back, R.id.details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.details:
                // The details button opens FishesDetailsAct for this screen's own taxon id.
                gtoFishesDetailsAct();
                break;
        }
    }

    private void gtoFishesDetailsAct() {
        Intent intent=new Intent(FishClassAct.this, FishesDetailsAct.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting isdis makes any later load-more request end paging instead of fetching.
        isdis=true;
    }
}
