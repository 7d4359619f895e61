/*
 * Shows a list of fish search results, runs new searches, loads further pages, and opens a details
 * screen for a tapped entry. onCreate reads the "data" JSON and "name" extras into resultdata and
 * name, then init sets up the text box and initRecyclerView builds the adapter over resultdata's
 * item list. querySpecies is started by the keyboard action, the search button and load-more. It
 * sends condition, type, offset and limit, then merges the response into that same list in place,
 * so the adapter shows the change after notifyDataSetChanged. name records the query whose results
 * are on screen, and paging uses it.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishesSearchModel;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.FishSearchResultAdapter;
import com.lorvedex.fishes.app.ui.dialog.FishesSearchDialog;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FishesSearchResultAct extends BaseAct {

    private final String TAG = getClass().getName();
    @BindView(R.id.fishList)
    RecyclerView fishList;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.itemname)
    EditText itemname;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.searchclose)
    ImageView searchclose;//清空文字按钮
    /**
     * Built over the same list object that resultdata holds, so it reflects in-place changes to
     * that list.
     */
    private FishSearchResultAdapter ada;
    /**
     * Its item list is cleared and refilled in place and is never swapped for a new list after
     * init, because the adapter keeps a reference to it.
     */
    private FishesSearchModel resultdata;
    private LoadingDialog dialog;
    /**
     * The query behind the listed results. It changes only when a fresh search gets an answer or
     * when a search dialog result replaces the list, not while the user types.
     */
    private String name;
    /**
     * Sent with every query; it starts at 1 and changes only in the search dialog callback.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fish_search);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        name = intent.getStringExtra("name");
        dialog = new LoadingDialog(this);
        resultdata = new FishesSearchModel();
        if (data != null) {
            // Replaces the empty model before init runs. Later code calls
            // resultdata.getData().getItems() directly, so the parsed JSON must contain a data
            // object with an item list.
            resultdata = JsonParserHelper.getInstance().gsonObj(data, FishesSearchModel.class);
        }
        init();

    }

    private void initRecyclerView(){
        final LinearLayoutManager layoutManager = new LinearLayoutManager(FishesSearchResultAct.this, RecyclerView.VERTICAL, false);
        fishList.setLayoutManager(layoutManager);
        // Passes the list reference itself; the click and paging code read positions and sizes
        // from this same list.
        ada = new FishSearchResultAdapter(resultdata.getData().getItems());
        ada.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long l = System.currentTimeMillis();
                Loger.i(TAG, "systemtime=" + l);
                Intent intent = new Intent(FishesSearchResultAct.this, FishesDetailsAct.class);
                // The position refers to resultdata's list, which is also the adapter's list, so
                // it points at the tapped row.
                intent.putExtra("id", resultdata.getData().getItems().get(position).getId());
                startActivity(intent);
            }
        });
        fishList.setAdapter(ada);
        // Shown by the adapter whenever the shared list is empty, for example after a fresh search
        // that failed.
        ada.setEmptyView(R.layout.layout_empty_view, fishList);
        ada.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // islast comes from the most recent response; a value of 1 ends paging instead of
                // sending another request.
                if (resultdata.getData().getIslast()==1){
                    ada.loadMoreEnd();
                    return;
                }
                // Appends the next page for the query that filled the list, not the box's
                // current text.
                querySpecies(name, false);
            }
        }, fishList);
        // The adapter receives the current query here at start, and again with each condition that
        // querySpecies answers.
        ada.setRedText(name);
    }

    private void init() {
        itemname.setFocusable(true);
        itemname.setFocusableInTouchMode(true);
        itemname.requestFocus();
        // Keeps the keyboard open when the screen appears, so the prefilled query can be edited at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        itemname.setText(name);
        search.setVisibility(View.VISIBLE);
        initRecyclerView();
        // Reacts to every editor action, whatever its id, with a fresh search of the box's text
        // after hiding the keyboard.
        itemname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(FishesSearchResultAct.this.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(itemname.getWindowToken(), 0);
                //搜索功能
                dialog.show();
                querySpecies(itemname.getText().toString(), true);
                return true;
            }
        });
        itemname.addTextChangedListener(new TextWatcher() {
            //输入前的内容
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            //输入的内容变化的时候回调
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            //输入后的内容
            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is added after setText(name), so the clear button's first state
                // comes from the layout and only later edits change it.
                if (s.length() == 0) {

                    searchclose.setVisibility(View.GONE);
                } else {
                    searchclose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs a search for condition. If clear is true it starts from the first result and replaces
     * the list; if false it fetches the next page and appends to the list.
     */
    private void querySpecies(final String condition, final boolean clear) {
        Map<String, Object> map = new HashMap<>();
        map.put("condition", condition);
        map.put("type", type);
        if (clear){
            map.put("offset", 0);
        }else {
            // The offset is the count already held, so the page starts after them; with 100 items
            // shown, it sends offset 100 and limit 100.
            map.put("offset", resultdata.getData().getItems().size());
        }
        map.put("limit", 100);
        RecognizeModule.getInstance().querySpecies(map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (clear) {
                    // The old results are removed only when a response arrives, so they stay
                    // visible while the request runs. name takes the new condition even if the
                    // response turns out to be an error.
                    resultdata.getData().getItems().clear();
                    name = condition;
                }
                // dismiss runs for paging requests too, although only fresh searches call
                // dialog.show().
                if (dialog != null) dialog.dismiss();
                try {
                    // Only status 200 is parsed; any other code, including other 2xx codes, takes
                    // the failure branch.
                    if (response.code() == 200) {
                        // The body can be read only once, and reading it can throw the IOException
                        // handled below.
                        String res = response.body().string();
                        Loger.i("zheng", "res=" + res);
                        FishesSearchModel bean = JsonParserHelper.getInstance().gsonObj(res, FishesSearchModel.class);
                        // A response with a null item list adds nothing, but its islast value
                        // still replaces the stored one.
                        if (bean.getData().getItems() != null) {
                            resultdata.getData().getItems().addAll(bean.getData().getItems());
                        }
                        resultdata.getData().setIslast(bean.getData().getIslast());
                        // Only a paging request started a load-more cycle, so only that case is
                        // marked complete.
                        if (!clear) ada.loadMoreComplete();
                        // A 200 response with no items still shows the query-failed toast.
                        if(bean.getData().getItems()==null || bean.getData().getItems().size() == 0){
                            ToastHelper.getInstance().ToastMessage(getResources().getString(R.string.Species_query_fail), Gravity.CENTER);
                        }
                    }else {
                        if (!clear) ada.loadMoreFail();
                        ToastHelper.getInstance().ToastMessage(getResources().getString(R.string.Species_query_fail), Gravity.CENTER);
                        Loger.i(TAG, "fail code=" + response.code());
                    }
                    // Runs after both the 200 and non-200 branches, so the list is redrawn with
                    // the new condition either way.
                    ada.setRedText(condition);
                    ada.notifyDataSetChanged();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (!clear) ada.loadMoreFail();
                    ToastHelper.getInstance().ToastMessage(getResources().getString(R.string.Species_query_fail), Gravity.CENTER);
                    ada.setRedText(condition);
                    ada.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null) dialog.dismiss();
                // After a network failure, a fresh search empties the list and adopts the new
                // condition, so the empty view appears. A failed page keeps the list as it is and
                // reports loadMoreFail.
                if (clear) resultdata.getData().getItems().clear();
                if (clear) name = condition; else ada.loadMoreFail();
                Loger.i(TAG, "fail message=" + t.getMessage());
                ToastHelper.getInstance().showToast(getResources().getString(R.string.Species_query_fail));
                ada.setRedText(condition);
                ada.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the search dialog, whose callback receives the raw result JSON, the condition and the
     * type to use for later queries.
     */
    private void showSearchDialog() {
        new FishesSearchDialog(this, new FishesSearchDialog.SerachCallBack() {
            @Override
            public void onSucc(String str, String condition, int type) {
                FishesSearchResultAct.this.type = type;
                FishesSearchModel result = (FishesSearchModel) JsonParserHelper.getInstance().gsonObj(str, FishesSearchModel.class);
                // With exactly one match, this screen opens its details and finishes. The id is
                // converted to an int by way of its string form.
                if (result.getData().getItems().size() == 1) {
                    Intent intent = new Intent(FishesSearchResultAct.this, FishesDetailsAct.class);
                    intent.putExtra("id", Integer.parseInt(result.getData().getItems().get(0).getId() + ""));
                    startActivity(intent);
                    FishesSearchResultAct.this.finish();
                } else if (result.getData().getItems().size() > 1) {
                    // The list is cut to its first 100 items, the same page size querySpecies
                    // requests.
                    if (result.getData().getItems().size() > 100) {
                        result.getData().setItems(result.getData().getItems().subList(0, 100));
                    }
                    itemname.setText(condition);
                    name = condition;
                    // The list is refilled in place for the adapter. islast is left from the
                    // previous response, so the next load-more decision still uses that value.
                    resultdata.getData().getItems().clear();
                    resultdata.getData().getItems().addAll(result.getData().getItems());
                    ada.notifyDataSetChanged();
                } else {
                    ToastHelper.getInstance().showToast(getResources().getString(R.string.Species_query_fail));
                }
            }

            @Override
            public void onFail(String msg) {
                ToastHelper.getInstance().showToast(getResources().getString(R.string.Species_query_fail));
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //        友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * One handler serves all three buttons. The search button runs the same fresh search as the
     * keyboard action but does not hide the keyboard.
     */
    @OnClick({R.id.back, R.id.search, R.id.searchclose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                dialog.show();
                querySpecies(itemname.getText().toString(), true);
                break;
            case R.id.searchclose:
                // Emptying the box fires afterTextChanged, which hides this button again.
                itemname.setText("");
                break;
        }
    }

}
