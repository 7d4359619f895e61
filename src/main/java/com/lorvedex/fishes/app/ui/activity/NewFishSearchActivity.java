/*
 * Screen for browsing and searching fish species. On start it turns the stored location into a
 * region code through SyncUtil, whose reply arrives on MHandler, then pages that region's species
 * from the server through FishHttpUtils and matches each Latin name to a local Fish record. Typing
 * text or choosing filters in FishSearchDialog switches to a local database query, and clearing
 * both restores the cached first page of region results. mLists backs the adapter and is refilled
 * in place, while searchType records the active mode and confines load-more paging to region mode.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.bean.AreaFishSpeciesBean;
import com.lorvedex.fishes.app.bean.PublicHasc;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.network.FishHttpUtils;
import com.lorvedex.fishes.app.ui.adapter.NewSearchAdapter;
import com.lorvedex.fishes.app.ui.dialog.FishSearchDialog;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.view.MyToast;
import com.lorvedex.fishes.app.ui.view.pullToRefresh.CatchesRefreshHeader;
import com.lorvedex.fishes.app.util.FishSearchUtil;
import com.lorvedex.fishes.app.util.HascUtil;
import com.lorvedex.fishes.app.util.SpannableStringUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.sync.SyncUtil;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新搜索界面
 *
 */
public class NewFishSearchActivity extends BasicActivity {

  private String tag = getClass().getName();
  private NewSearchAdapter adapter;
  private Handler mHandler = new Handler();
  @BindView(R.id.etSearch)
  EditText etSearch;


  /*开始定位hasc*/
  public SyncUtil syncUtil;
  private LoadingDialog loadingDialog;
  public String hascName;
  public String mHasc;
  public FishHttpUtils mFishHttpUtils;
  /**
   * limit is the page size sent to the server and the end-of-list threshold, and index is the
   * offset that grows by limit on each load-more, so after two load-mores the next request asks
   * for offset 40.
   */
  private int limit = 20, type = 0;
  public int index = 0;
  /**
   * True means the next server reply replaces the list and rebuilds the adapter, and false means
   * it appends a page.
   */
  boolean isRefresh = true;
  private FishSearchUtil fishSearchUtil;
  /**
   * The adapter holds this same list, so every mode clears and refills it rather than replacing
   * it.
   */
  private List<Fish> mLists = new ArrayList<>();

  @BindView(R.id.lvSearchHistory)
  RecyclerView lvSearchHistory;
  @BindView(R.id.tvCancel)
  TextView tvCancel;
  @BindView(R.id.searchGrp)
  LinearLayout searchGrp;
  @BindView(R.id.container)
  LinearLayout container;
  @BindView(R.id.refreshHeader)
  CatchesRefreshHeader refreshHeader;
  @BindView(R.id.cancelImage)
  ImageView cancelImage;
  @BindView(R.id.cameraImage)
  ImageView cameraImage;
  @BindView(R.id.searchLin)
  FrameLayout searchLin;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.noDataTv)
  TextView noDataTv;
  @BindView(R.id.linTop)
  LinearLayout linTop;
  @BindView(R.id.searchTv)
  TextView searchTv;
  @BindView(R.id.sosLin)
  LinearLayout sosLin;
  @BindView(R.id.tvTip)
  TextView tvTip;


  @Override
  protected int getContentView() {
    return R.layout.act_fish_search;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    dissTopView();
    initAdapter();
    // The dialog stays up until the region lookup fails, the server answers or the request fails.
    loadingDialog = new LoadingDialog(this);
    loadingDialog.show();

    String location = MyPreferences.getMyLocation();
    // SyncUtil reports its result as messages on MyHandler, which then starts the first region
    // request.
    syncUtil = new SyncUtil(this, MyHandler);
    syncUtil.getHascByGeo(location);

    mFishHttpUtils = new FishHttpUtils();
    fishSearchUtil = new FishSearchUtil(this);
    refreshLayout.setOnRefreshListener(onRefreshListener);
    mFishHttpUtils.setCallBack(new FishHttpUtils.CallBack() {
      @Override
      public void onSuss(Object obj) {
        if (loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
        // A refresh reply starts from an empty list with a new adapter, which resets its load-more
        // state, and a paging reply only closes the pending load-more.
        if (isRefresh) {
          mLists.clear();
          initAdapter();
        } else {
          adapter.loadMoreComplete();
        }

        AreaFishSpeciesBean speciesBean = (AreaFishSpeciesBean) obj;
        String area = getString(R.string.public_General_CaptureA);
        tvTip.setText(String.format(area, hascName.trim(), speciesBean.getSpeciesCount() + ""));
        Fish fish = null;
        if (speciesBean.getData() != null) {
          for (AreaFishSpeciesBean.DataBean dataBean : speciesBean.getData()) {
            // Each server entry is matched to a local record by Latin name, so rows appear in
            // server order but show local data.
            fish = FishRecognizeDBHelper.getInstance().queryFishNameByLatin(dataBean.getFishLatin());
            mLists.add(fish);
          }
          // Only the first page of a refresh is cached, so that updateAreaSearch can show region
          // results again without a request.
          if (isRefresh && index == 0) {
            searchLists.clear();
            searchLists.addAll(mLists);
          }
          // A short page marks the end, so 13 items against a limit of 20 stops further load-more
          // calls.
          if (speciesBean.getData().size() < limit) {
            adapter.loadMoreEnd();
          }
        } else {
          adapter.loadMoreEnd();
        }
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onFail(final String data) {
        if (loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
        adapter.loadMoreComplete();
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            String message = StringUtils.getString(R.string.public_SysTip_NoteRequestFail) + "(" + data + ")";
            MyToast.custom(NewFishSearchActivity.this, message, Toast.LENGTH_SHORT, Gravity.CENTER);
          }
        });
        adapter.loadMoreEnd(true);
      }
    });

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Non-empty text moves to text mode, shows a "Search: text" prompt row and clears results
        // until the user confirms. Pull-to-refresh is turned off because it only reloads region
        // data.
        if (!StringUtils.isStringNull(getSearchStr())) {
          cancelImage.setVisibility(View.VISIBLE);
          searchType = 2;
          sosLin.setVisibility(View.VISIBLE);
          SpannableStringBuilder builder = SpannableStringUtils.getBuilder(StringUtils.getString(R.string.Discover_Main_Search) + ":")
                  .setForegroundColor(ContextCompat.getColor(NewFishSearchActivity.this, R.color.c454545))
                  .append(getSearchStr())
                  .setForegroundColor(ContextCompat.getColor(NewFishSearchActivity.this, R.color.blue))
                  .create();
          searchTv.setText(builder);
          //搜索的时候清空之前的搜索结果
          mLists.clear();
          adapter.notifyDataSetChanged();
          tvTip.setVisibility(View.GONE);
          refreshLayout.setEnableRefresh(false);
        } else {
          cancelImage.setVisibility(View.GONE);
          sosLin.setVisibility(View.GONE);
          if (searchMap != null && searchMap.size() > 0) {
            searchType = 1;
            updateQuerySearch(searchMap);
          } else {
            searchType = 0;
            updateAreaSearch();
          }
        }
      }
    });

    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search action runs the query at once instead of waiting for a tap on the
        // prompt row, and returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          if (!StringUtils.isStringNull(getSearchStr())) {
            sosLin.setVisibility(View.GONE);
            updateQuerySearch(searchMap);
          } else {
            cancelImage.setVisibility(View.GONE);
            sosLin.setVisibility(View.GONE);
            if (searchMap != null && searchMap.size() > 0) {
              searchType = 1;
              updateQuerySearch(searchMap);
            } else {
              searchType = 0;
              updateAreaSearch();
            }
          }
          //隐藏键盘
          SystemTool.keyboardClose(NewFishSearchActivity.this);
          return true;
        }
        return false;
      }
    });


  }

  public String getSearchStr() {
    return etSearch.getText().toString().trim();
  }

  /**
   * Each call makes a new layout manager and adapter over mLists and registers load-more again. It
   * is called at start, on every refresh reply and on return to region mode.
   */
  private void initAdapter() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    lvSearchHistory.setLayoutManager(manager);

    adapter = new NewSearchAdapter(mLists, type);
    adapter.setOnLoadMoreListener(requestLoadMoreListener, lvSearchHistory);
    lvSearchHistory.setAdapter(adapter);
  }

  private OnRefreshListener onRefreshListener = new OnRefreshListener() {
    @Override
    public void onRefresh(RefreshLayout layout) {
      // The offset resets so the refresh fetches the first page, and finishRefresh is called right
      // after the request starts, not when the reply arrives.
      index = 0;
      requestAreaData();
      refreshLayout.finishRefresh();
      isRefresh = true;
    }
  };

  private BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
    @Override
    public void onLoadMoreRequested() {
      // Only region mode pages, because the local queries load their full result at once.
      if (searchType == 0) {
        isRefresh = false;
        index += limit;
        requestAreaData();
      }
    }
  };
  //区域搜索结果缓存
  private List<Fish> searchLists = new ArrayList<>();

  Handler MyHandler = new MHandler(this);

  /**
   * Sends the region code, page size, current offset and a fixed "area" type, so index 20 with
   * limit 20 asks for items from offset 20.
   */
  public void requestAreaData() {
    HashMap<String, String> params = new HashMap<>();
    params.put("hasc", mHasc);
    params.put("limit", limit + "");
    params.put("offset", index + "");
    params.put("type", "area");
    mFishHttpUtils.hotWordList(params);
  }


  /**
   * Holds the activity weakly so pending messages do not keep it alive, and messages that arrive
   * after it is collected are dropped.
   */
  private static class MHandler extends Handler {
    private final WeakReference<NewFishSearchActivity> mActivity;

    MHandler(NewFishSearchActivity activity) {
      mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      final NewFishSearchActivity activity = mActivity.get();
      if (activity != null) {
        int what = msg.what;
        String resultStr = "";
        switch (what) {
          // Shows the message string stored under "jsonStr" as a toast after closing the loading
          // dialog.
          case 104:
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
              activity.loadingDialog.dismiss();
            }
            resultStr = msg.getData().getString("jsonStr");
            ToastHelper.getInstance().showToast(resultStr);
            break;
          case 105:
            //订阅区域生物种类统计
            //通过hasc获取中文名
            PublicHasc.DataEntity dataEntity = (PublicHasc.DataEntity) msg.getData().getSerializable("jsonStr");
            // A non-empty region code stores the city name and code and requests the first page,
            // and the return keeps the dialog open until that reply. Any other result closes the
            // dialog with nothing loaded.
            if (dataEntity != null) {
              if (!StringUtils.isStringNull(dataEntity.getHasc())) {
                activity.hascName = HascUtil.hascToCity(dataEntity.getHasc());
                Map<String, String> map = new HashMap<>();
                activity.mHasc = dataEntity.getHasc();
                activity.requestAreaData();
                return;
              }
            }
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
              activity.loadingDialog.dismiss();
            }
            break;
          default:
            break;
        }
      }
    }
  }

  @OnClick({R.id.searchLin, R.id.cameraImage, R.id.tvCancel, R.id.cancelImage,R.id.searchTv,R.id.sosLin})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.searchLin:
      case R.id.cameraImage:
        // The dialog is made once and reused, but its callback is set again on each open.
        if (null == mFishSearchDialog) {
          mFishSearchDialog = new FishSearchDialog(this);
        }
        mFishSearchDialog.setmCallBack(new FishSearchDialog.CallBack() {
          @Override
          public void dialogCallback(Map<String, String> data) {
            //设置filter的内容
            searchMap = data;
            // An empty filter choice falls back to region mode when there is no text, and
            // otherwise runs the text query with no filters. Only the background differs between
            // the two branches, because both set the same icon.
            if (data == null || data.size() == 0) {
              searchType = 0;
              if (TextUtils.isEmpty(getSearchStr())) {
                updateAreaSearch();
              } else {
                searchMap = null;
                updateQuerySearch(searchMap);
              }
              cameraImage.setImageResource(R.drawable.ic_shaixuan_select);
              searchLin.setBackgroundResource(R.drawable.fish_search_shaixuan);
            } else {
              searchType = 1;
              cameraImage.setImageResource(R.drawable.ic_shaixuan_select);
              searchLin.setBackgroundResource(R.drawable.fish_search_shaixuan_select);
              updateQuerySearch(searchMap);
            }

          }
        });
        mFishSearchDialog.showDialog();
        break;
      case R.id.cancelImage:
        // Clearing the text fires afterTextChanged, which brings back the filter or region view.
        etSearch.setText("");
        SystemTool.keyboardClose(this);
        break;
      case R.id.tvCancel:
        this.finish();
        SystemTool.keyboardClose(this);
        break;
      // A tap on the prompt row confirms the typed search and runs it with the current filters.
      case R.id.searchTv:
      case R.id.sosLin:
        //进行有条件的条件搜索
        SystemTool.keyboardClose(this);
        sosLin.setVisibility(View.GONE);
        updateQuerySearch(searchMap);
        break;
    }
  }

  /**
   * Restores the cached first region page without a network call. With index back at 0, the next
   * load-more asks for offset 20, and the new adapter turns paging on again.
   */
  private void updateAreaSearch() {
    index = 0;
    mLists.clear();
    noDataTv.setVisibility(View.GONE);
    tvTip.setVisibility(View.VISIBLE);
    refreshLayout.setEnableRefresh(true);
    if (searchLists != null) {
      mLists.addAll(searchLists);
    }
    initAdapter();
    adapter.notifyDataSetChanged();
  }

  /**
   * Turns the filter map into a condition string through FishSearchUtil, or uses an empty string
   * when there are no filters. It then queries by the condition alone or with the typed keyword,
   * and it replaces the list or shows the no-data text.
   */
  private void updateQuerySearch(Map<String, String> data) {
    String initial = getSearchStr();
    Log.i(tag, "---searchStr:" + initial);
    String queryCondition = "";
    if (data != null && !data.isEmpty()) {
      queryCondition = fishSearchUtil.getQueryStrBuf(data).toString();
    }
    if (TextUtils.isEmpty(initial)) {
      //查询条件
      List<Fish> mFishs = FishRecognizeDBHelper.getInstance().queryFishByCondition(queryCondition);
      if (mFishs != null && mFishs.size() > 0) {
        noDataTv.setVisibility(View.GONE);
        mLists.clear();
        mLists.addAll(mFishs);
      } else {
        mLists.clear();
        noDataTv.setVisibility(View.VISIBLE);
      }
    } else {
      List<Fish> mFishs = FishRecognizeDBHelper.getInstance().queryFishByConditionAndKeyword(queryCondition, initial);
      if (mFishs != null && mFishs.size() > 0) {
        noDataTv.setVisibility(View.GONE);
        mLists.clear();
        mLists.addAll(mFishs);
      } else {
        mLists.clear();
        noDataTv.setVisibility(View.VISIBLE);
      }
    }
    tvTip.setVisibility(View.GONE);
    refreshLayout.setEnableRefresh(false);
    // Local results are complete, so paging ends and refresh stays off.
    adapter.loadMoreEnd();
    adapter.notifyDataSetChanged();
  }

  private FishSearchDialog mFishSearchDialog;
  /**
   * Last filter choice from the dialog, where null or empty means no filter.
   */
  private Map<String, String> searchMap;
  //搜索类型
  private int searchType = 0;


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closes a dialog that is still showing, so it does not outlive the activity.
    if (null != mFishSearchDialog) {
      mFishSearchDialog.dismiss();
      mFishSearchDialog = null;
    }
  }
}
