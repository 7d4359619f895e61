/*
 * Shows the user's messages in a paged list with pull-to-refresh, and opens the post behind a
 * tapped message. onCreate binds the views, and init wires up the adapter, the refresh and
 * load-more callbacks, and an observer on MessageViewModel's LiveData; only then is the first page
 * fetched. getMessageList asks RecognizeModule for 20 rows after a cursor, then updates the shared
 * data list and totalCount and posts to the LiveData. The observer reacts by ending the spinner,
 * settling the load-more state and redrawing the list. Tapping an unread message marks it read
 * locally at once and reports the read to the server, which is only logged.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.MessageBean;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.mylivedata.LiveDataBean;
import com.lorvedex.fishes.app.mylivedata.MessageViewModel;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.MessageItemAdapter;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageAct extends BaseAct {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.message)
    RecyclerView message;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    private final String TAG = this.getClass().getName();
    private MessageViewModel messageViewModel;
    /**
     * The count from the most recent successful page; the observer compares it with data.size()
     * for equality, not with greater-or-equal.
     */
    private int totalCount = 0;//超过这个数则查询全部完成
    /**
     * Rows loaded so far, in the order the server returned them; the id of the last row is the
     * cursor for the next page.
     */
    private List<MessageBean.Row> data = new ArrayList<>();
    private MessageItemAdapter messageItemAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_message);
        StatusBarUtils.setStatusBarColor(MessageAct.this, R.color.white);
        // Binding has to follow setContentView. init has to come before the first fetch, because
        // that fetch's response posts to messageViewModel, which init creates.
        ButterKnife.bind(this);
        init();
        getMessageList(true);
    }

    private void init() {
        messageItemAdapter = new MessageItemAdapter(data);
        message.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        message.setAdapter(messageItemAdapter);
        // When data is empty, the adapter shows the posts-empty layout inside the list.
        messageItemAdapter.setEmptyView(R.layout.layout_posts_empty, message);

        //上拉加载更多
        messageItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false means append, so the request continues from the id of the last loaded row
                // instead of starting over.
                getMessageList(false);
            }
        }, message);


        messageItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a message of type 3 does nothing; every other type goes through
                // messageClick, which may also mark it read.
                if (messageItemAdapter.getData().get(position).getType() != 3) {
                    messageClick(messageItemAdapter.getData().get(position));
                }

            }
        });

        //刷新
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessageList(true);
            }
        });

        // Because the provider is given this activity, the view model is scoped to it.
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        messageViewModel.getLiveData().observe(this, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(LiveDataBean liveDataBean) {
                // Example: with totalCount 45 and pages of 20, data grows to 20, 40 and then 45,
                // and only at 45 does loadMoreEnd stop further requests. A refresh that returns a
                // total of 0 leaves the list empty, so 0 == 0 ends load-more at once.
                if (data.size() == totalCount) {
                    //加载完全部了
                    messageItemAdapter.loadMoreEnd();
                } else {
                    messageItemAdapter.loadMoreComplete();//加载完本次请求数据
                }
                // Runs on both paths, so it ends the spinner after a refresh and is harmless after
                // a load-more.
                swiper.setRefreshing(false);
                messageItemAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Marks the row read if needed, then opens its target post, or shows a toast when the row has
     * no target.
     */
    private void messageClick(final MessageBean.Row row) {
        //判断信息是否已读，点击消息已读不可回
        if (!row.isRead()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("postid", row.getId());
            Loger.i(TAG, "map=" + new Gson().toJson(map));
            // The flag and the redraw happen before the request, so the row shows as read whatever
            // the server replies; onFailure does nothing and nothing is rolled back.
            row.setRead(true);
            messageItemAdapter.notifyDataSetChanged();
            RecognizeModule.getInstance().setMessageRead(map, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response == null) return;
                    Loger.i(TAG, "code=" + response.code());
                    try {
                        // The reply body is read only to log it; no field or view depends on it.
                        String s = response.body() != null ? response.body().string() : null;
                        Loger.i(TAG, "string=" + s);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }


        // A message whose target info is missing opens nothing; a centred toast says the comment
        // was deleted.
        if (row.getTargetInfo() == null) {
            ToastHelper.getInstance().ToastMessage("评论已被删除", Gravity.CENTER);
            return;
        }
        Intent intent = new Intent(MessageAct.this, PostsDetail2Act.class);
        // The id is turned into a String by concatenation, so PostsDetail2Act receives a string
        // extra under "id".
        intent.putExtra("id", "" + row.getTargetInfo().getId());
        startActivity(intent);
    }

    /**
     * isfirst true fetches from the start and replaces the list; false fetches the page after the
     * last loaded row and appends it.
     */
    private void getMessageList(final boolean isfirst) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Each page asks for 20 rows; "m" is 0 for the first page, otherwise the id of the last
        // row in data.
        map.put("l", 20);
        map.put("uid", AppCache.getInstance().getUserno());
        if (isfirst) {
            map.put("m", 0);
        } else {
            map.put("m", data.get(data.size() - 1).getId());
        }

        RecognizeModule.getInstance().getMessageList(map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response == null) return;
                Loger.i(TAG, "code=" + response.code());
                // Non-200 responses and failures leave data unchanged and end the refresh
                // spinner, or mark the load-more failed.
                if (response.code() == 200) {
                    try {
                        String s = response.body().string();
                        MessageBean messageBean = new Gson().fromJson(s, MessageBean.class);
                        if (messageBean == null) return;
                        if (messageBean.getData() == null) return;
                        // A zero total still clears a refreshed list and signals the observer,
                        // which ends the spinner and load-more.
                        LiveDataBean liveDataBean = new LiveDataBean();
                        liveDataBean.setCode(0);
                        // Overwritten on every page, so the latest total from the server drives
                        // when loading ends.
                        totalCount = messageBean.getData().getTotalCount();
                        if (isfirst) {
                            // Only a refresh clears the list, so later pages append behind the
                            // rows already there.
                            data.clear();
                        }
                        if (totalCount != 0) {
                            data.addAll(messageBean.getData().getRows());
                        }
                        // The posted value carries only code 0; the observer reads data and
                        // totalCount from the activity itself.
                        messageViewModel.getLiveData().setValue(liveDataBean);
                        Loger.i(TAG, "s=" + s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    loadFailed(isfirst);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadFailed(isfirst);
            }
        });
    }

    /** Ends the refresh spinner of a failed first page, or marks a failed load-more. */
    private void loadFailed(boolean isfirst) {
        if (isfirst) {
            swiper.setRefreshing(false);
        } else {
            messageItemAdapter.loadMoreFail();
        }
    }

    /**
     * Both buttons only dismiss the dialog, so confirming does nothing to the messages.
     */
    private void showSureDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(getResources().getString(R.string.empty_app_message))
                .style(1)
                .isTitleShow(false)
                .btnText(StringUtils.getString(R.string.General_Cancel),
                        StringUtils.getString(R.string.public_General_OK))
                .titleTextColor(Color.parseColor("#0092FF"))
                .btnTextColor(Color.parseColor("#0092FF"), Color.parseColor("#0092FF"))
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
                        dialog.dismiss();
                    }
                });

    }


    /**
     * back closes the screen, and empty opens the confirmation dialog.
     */
    @OnClick({R.id.back, R.id.empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.empty:
                showSureDialog();
                break;
        }
    }
}
