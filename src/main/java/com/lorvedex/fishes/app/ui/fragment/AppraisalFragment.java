/*
 * Shows a two-column feed of posts fetched through RecognizeModule, one page at a time, into rows,
 * the one list the adapter draws from. load either replaces rows (refresh) or appends to them, and
 * the adapter's load-more callback asks for each later page. A tap on a card stores its index in
 * detailPos and opens the detail screen; the launcher's callback then rewrites that row and
 * redraws only its card. The scroll listener keeps isTop and calls the listener only when it
 * flips, and upData forces the list back to the top state and refreshes.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvedex.fishes.app.bean.PostsBean;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.PostsDetail2Act;
import com.lorvedex.fishes.app.ui.adapter.AppraisalItemAdapter;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the community's identification posts (/v1/identify/post/pagedlist) in two
 * columns, a page at a time. A post opens its detail screen, whose votes come back to its card.
 * The listener hears whenever the list reaches or leaves its top.
 */
public class AppraisalFragment extends Fragment {
    private static final String TAG = "AppraisalFragment";

    /** Told when the list comes to its top (true) or scrolls away from it (false). */
    public interface ListChange {
        void isTop(boolean isTop);
    }

    private ListChange scroListener;
    private RecyclerView content;
    private AppraisalItemAdapter adapter;
    private final List<PostsBean.Row> rows = new ArrayList<>();
    /**
     * Starts true because a new list sits at its top, so the listener is not called for the
     * starting state.
     */
    private boolean isTop = true;
    /**
     * Set only on a refresh; appended pages keep the count the first page gave.
     */
    private int totalCount;
    /** The post whose detail screen is open. */
    private int detailPos = -1;

    /** The detail screen hands back the post's species and votes as it left them. */
    private final ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    // Returning with no result data changes nothing, and the index check covers
                    // rows shrinking while the detail screen was open, for example after a refresh
                    // that brought back fewer posts.
                    if (data == null || detailPos < 0 || detailPos >= rows.size()) {
                        return;
                    }
                    String json = data.getStringExtra("data");
                    if (json != null) {
                        // The parsed list replaces the row's whole identifys list rather than
                        // merging into it.
                        List<PostsBean.Identifys> identifys = new Gson().fromJson(json, new TypeToken<List<PostsBean.Identifys>>() {
                        }.getType());
                        rows.get(detailPos).setIdentifys(identifys);
                        // Adapter positions count header rows, so the row index is shifted: with
                        // one header, row 3 is adapter item 4.
                        adapter.notifyItemChanged(detailPos + adapter.getHeaderLayoutCount());
                    }
                }
            });

    public void setScroListener(ListChange scroListener) {
        this.scroListener = scroListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is built only on the first call; later calls return the same view with its
        // loaded rows and load nothing again.
        if (content == null) {
            content = new RecyclerView(inflater.getContext());
            content.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter = new AppraisalItemAdapter(rows);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Appends the next page after the last post held.
                    load(false);
                }
            }, content);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The callback reads this index later to know which row to update.
                    detailPos = position;
                    Intent intent = new Intent(getActivity(), PostsDetail2Act.class);
                    intent.putExtra("id", rows.get(position).getId());
                    detailLauncher.launch(intent);
                }
            });
            content.setAdapter(adapter);
            content.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Nothing left to scroll upward means the list is at its top.
                    boolean top = !recyclerView.canScrollVertically(-1);
                    if (top != isTop) {
                        isTop = top;
                        if (scroListener != null) {
                            scroListener.isTop(top);
                        }
                    }
                }
            });
            // The first page loads once, when the list is first built.
            load(true);
        }
        return content;
    }

    /** Back to the top, with the first page loaded again. */
    public void upData() {
        if (content == null) {
            return;
        }
        content.scrollToPosition(0);
        // Reported here directly, with the same change-only rule the scroll listener keeps.
        if (!isTop) {
            isTop = true;
            if (scroListener != null) {
                scroListener.isTop(true);
            }
        }
        load(true);
    }

    /**
     * Pages are asked for by the id of the last post held, "0" for the first. Loading ends once
     * every post the server counts is held.
     */
    private void load(final boolean refresh) {
        // A refresh or an empty list asks from the start; otherwise the cursor is the last held
        // post's id, so if that id is "57" the next page comes after it.
        String offset = refresh || rows.isEmpty() ? "0" : rows.get(rows.size() - 1).getId();
        RecognizeModule.getInstance().getPossts(new FishNetworkCall() {
            @Override
            public void onSucc(String json) {
                // A response that arrives after the fragment is detached is dropped.
                if (!isAdded()) {
                    return;
                }
                PostsBean page = new Gson().fromJson(json, PostsBean.class);
                // A body that parses to nothing, or has no data, counts as a failed page, so
                // load-more can be tried again.
                if (page == null || page.getData() == null) {
                    adapter.loadMoreFail();
                    return;
                }
                if (refresh) {
                    // Cleared only once the new page has arrived, so the old posts stay on screen
                    // while a refresh runs.
                    rows.clear();
                    totalCount = page.getData().getTotalCount();
                }
                if (page.getData().getRows() != null) {
                    rows.addAll(page.getData().getRows());
                }
                Loger.i(TAG, "totalCount=" + totalCount + " rows=" + rows.size());
                adapter.notifyDataSetChanged();
                // With 45 counted and 40 held, a page of 5 brings rows to 45 and loading ends; an
                // empty page also ends it, even when the count has not been reached.
                if (rows.size() >= totalCount || page.getData().getRows() == null
                        || page.getData().getRows().isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(String errStr) {
                if (isAdded()) {
                    adapter.loadMoreFail();
                }
            }
        }, Global.PAGE_COUNT, offset);
    }
}
