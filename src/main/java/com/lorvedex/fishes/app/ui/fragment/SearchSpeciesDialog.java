/*
 * A full-screen dialog that searches species by name, pages the results into a list, and either
 * opens a details screen for a tapped row or hands a chosen row back through a listener. Each edit
 * of the box, or a tap on search, sends a fresh query from offset 0 behind a loading dialog.
 * Scrolling to the end fetches the next page, offset by the number of items already held. Replies
 * are applied only while the box still holds the text they were sent for, so a slow answer to
 * older text cannot overwrite newer results. The adapter and querySpecies share resultdata's item
 * list, which is cleared and appended in place.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishesSearchModel;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.SpeciesDetailsAct;
import com.lorvedex.fishes.app.ui.adapter.FishSearchResultAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSpeciesDialog extends DialogFragment {
    @BindView(R.id.fishList)
    RecyclerView fishList;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.itemname)
    EditText itemname;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.searchclose)
    ImageView searchclose;
    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.nospecies)
    TextView nospecies;
    /**
     * Shown before each fresh query and dismissed by the callbacks; load-more pages run without
     * it.
     */
    private LoadingDialog dialog;
    /**
     * Its item list is handed to the adapter in initRecyclerView, so the list must only be mutated
     * in place and never replaced, or the adapter would keep showing a stale list.
     */
    private FishesSearchModel resultdata;
    private FishSearchResultAdapter ada;
    /**
     * Sent unchanged as the "type" parameter of every query.
     */
    private int type = 3;
    private TextView emptytext;
    private SelectResult result;//选中物种后，调用该回调返回结果给父类
    private String TAG = getClass().getName();
    /**
     * Copied into the adapter once, in initRecyclerView, so it must be set before the view is
     * created. It is also read on each non-empty reply to pick the nospecies text.
     */
    private boolean hasSure = false;//是否展示确定按钮

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fish_search, null);
        // Binding must precede init(), which uses the bound views at once.
        ButterKnife.bind(this, view);
        // The dialog and resultdata must exist before init(), because initRecyclerView wraps
        // resultdata's list and querySpecies reads it.
        dialog = new LoadingDialog(getContext());
        resultdata = new FishesSearchModel();
        init();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.SearchMyDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // -1 is MATCH_PARENT for both width and height.
        getDialog().getWindow().setLayout(-1, -1);//显示全屏
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//内容延伸到状态栏下，状态栏使用深色图标

        // Because the layout extends under the status bar, the title is pushed down by the bar's
        // height. The cast assumes title sits directly in a LinearLayout.
        int statusHeight = StatusBarUtils.getStatusBarHeight(Global.CONTEXT);//获取状态栏高度
        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) title.getLayoutParams();
        ps.topMargin = statusHeight;
        title.setLayoutParams(ps);
    }

    public boolean isHasSure() {
        return hasSure;
    }

    public void setHasSure(boolean hasSure) {
        this.hasSure = hasSure;
    }

    public void setResultListener(SelectResult listener) {
        result = listener;
    }

    //设置列表
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        fishList.setLayoutManager(manager);
        ada = new FishSearchResultAdapter(resultdata.getData().getItems());
        ada.setHasSure(hasSure);

        ada.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list directly, so it matches the adapter's rows
                // only while both use the same list.
                gotoDetailAct(resultdata.getData().getItems().get(position).getId());
            }
        });

        ada.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Loger.i(TAG, "setOnItemChildClickListener");
                // The listener is optional. The dialog closes after a child click whether or not
                // one is set.
                if (result != null)
                    result.result(resultdata.getData().getItems().get(position));
                dismiss();
            }
        });

        fishList.setAdapter(ada);
        // The empty view's text starts as a prompt, and querySpecies later rewrites it when a
        // search finds nothing.
        ada.setEmptyView(R.layout.layout_empty_view, fishList);
        View emptyview = ada.getEmptyView();
        emptytext = emptyview.findViewById(R.id.emptytext);
        emptytext.setText("请输入您要查找的物种名！(俗名也可以搜索哦)");

        ada.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // islast comes from the last reply. A value of 1 ends paging; any other value
                // requests the next page for the current text, without the loading dialog.
                if (resultdata.getData().getIslast() == 1) {
                    ada.loadMoreEnd();
                } else
                    querySpecies(itemname.getText().toString(), false);
            }
        }, fishList);
    }

    /**
     * showdialog also marks a fresh search: true sends offset 0 and clears the list on reply,
     * while false appends a page. For example, with 100 items held, a load-more sends offset 100
     * and limit 100.
     */
    private void querySpecies(final String name, final boolean showdialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("condition", name);
        map.put("type", type);
        map.put("offset", showdialog ? 0 : resultdata.getData().getItems().size());
        map.put("limit", 100);

        RecognizeModule.getInstance().querySpecies(map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stale-reply check. If "ca" was sent and the user then typed "cat", the "ca"
                // reply fails the equals test and falls to the else branch untouched.
                if (dialog != null && itemname.getText().length() > 0 && itemname.getText().toString().equals(name)) {
                    dialog.dismiss();
                    //重新查询时先清空内容
                    if (showdialog)
                        resultdata.getData().getItems().clear();
                    try {
                        if (response.code() == 200) {
                            // Reading the body as a string consumes it, so it is read once here.
                            String res = response.body().string();
                            Loger.i("zheng", "res=" + res);
                            FishesSearchModel searchModel = JsonParserHelper.getInstance()
                                    .gsonObj(res, FishesSearchModel.class);
                            //查询成功
                            if (searchModel.getData().getItems() != null)
                                resultdata.getData().getItems().addAll(searchModel.getData().getItems());
                            // Stored so the load-more listener knows whether another page exists.
                            resultdata.getData().setIslast(searchModel.getData().getIslast());

                            // An empty page, even during load-more, shows the not-found notice.
                            if (searchModel.getData().getItems() == null || searchModel.getData().getItems().size() == 0) {
                                emptytext.setText("搜索不到您输入的物种，请确认输入名称是否正确！");
                                nospecies.setVisibility(View.VISIBLE);
                                nospecies.setText(R.string.General_search_nospecies);
                            } else {
                                if(!hasSure)
                                    nospecies.setVisibility(View.GONE);
                                else {
                                    nospecies.setVisibility(View.VISIBLE);
                                    nospecies.setText(R.string.General_search_select_species);
                                }
                            }
                        } else {
                            emptytext.setText("搜索不到您输入的物种，请确认输入名称是否正确！");
                            nospecies.setVisibility(View.VISIBLE);
                            nospecies.setText(R.string.General_search_nospecies);
                            Loger.i(TAG, "fail code=" + response.code());
                        }
                        // The adapter is given the query text and refreshed on both the success
                        // and the error-code path.
                        ada.setRedText(name);
                        ada.notifyDataSetChanged();
                        // A 200 reply also frees a load-more left pending by older text; a failed
                        // page is marked failed (tap to retry) rather than re-requested at once.
                        if (response.code() == 200)
                            ada.loadMoreComplete();
                        else if (!showdialog)
                            ada.loadMoreFail();
                    } catch (IOException e) {
                        e.printStackTrace();
                        emptytext.setText("搜索不到您输入的物种，请确认输入名称是否正确！");
                        nospecies.setVisibility(View.VISIBLE);
                        nospecies.setText(R.string.General_search_nospecies);
                        ada.setRedText(name);
                        ada.notifyDataSetChanged();
                        if (!showdialog)
                            ada.loadMoreFail();
                    }
                } else {
                    // An emptied box starts no new query, so the loading dialog is dismissed here.
                    if (dialog != null && itemname.getText().length() == 0)
                        dialog.dismiss();
                    // An ignored reply still has its body closed, so the connection is released.
                    if (response.body() != null)
                        response.body().close();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(TAG, "fail message=" + t.getMessage());
                // A failure always dismisses the loading dialog and, for a page request, marks
                // load-more failed, even when the text has changed since.
                if (dialog != null)
                    dialog.dismiss();
                if (!showdialog)
                    ada.loadMoreFail();
                // Like onResponse, failures for text the box no longer holds leave the list alone.
                if (!itemname.getText().toString().equals(name))
                    return;
                if (showdialog)
                    resultdata.getData().getItems().clear();
                emptytext.setText("搜索不到您输入的物种，请确认输入名称是否正确！");
                nospecies.setVisibility(View.VISIBLE);
                ada.setRedText(name);
                ada.notifyDataSetChanged();
            }
        });
    }

    /**
     * Focuses the box and raises the soft keyboard, then builds the list before attaching the
     * watcher, which queries through the adapter.
     */
    private void init() {
        itemname.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        initRecyclerView();
        itemname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box only hides the clear button. It sends no query and leaves the
                // current list in place.
                if (s.length() == 0) {
                    searchclose.setVisibility(View.GONE);
                } else {
                    searchclose.setVisibility(View.VISIBLE);
                    //显示加载框
                    dialog.show();
                    //联网查询
                    querySpecies(itemname.getText().toString(), true);
                }
            }
        });
    }

    private void gotoDetailAct(int id) {
        Intent intent = new Intent(getContext(), SpeciesDetailsAct.class);
        // The species id travels under the "id" extra.
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @OnClick({R.id.back, R.id.search, R.id.searchclose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关闭
            case R.id.back:
                dismiss();
                break;
            //搜索
            case R.id.search:
                // Rejects text that is empty or only whitespace before any query is sent.
                if (itemname.getText().length() == 0 || itemname.getText().toString().trim().length() == 0)
                    ToastHelper.getInstance().ToastMessage("物种名不能为空！", 17);
                else {
                    //显示加载框
                    dialog.show();
                    //联网查询
                    querySpecies(itemname.getText().toString(), true);
                }
                break;
            //清空搜索框
            case R.id.searchclose:
                // Clearing the text fires afterTextChanged, which hides this button and sends no
                // query.
                itemname.setText("");
                break;
        }
    }

    /**
     * Implemented by the caller to receive the item whose child view was clicked, just before the
     * dialog closes.
     */
    public interface SelectResult {
        void result(FishesSearchModel.ResultItem item);
    }
}
