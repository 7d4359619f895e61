/*
 * Shows one post in full: its cover picture, the species identifications users proposed for it,
 * and its comment list with paging. Users can comment, delete their own comments, propose or
 * confirm a species, and share the post. The detail request reports its outcome through a
 * MessageViewModel LiveData code, and the observer then fills the views. The comment requests
 * write into one shared PostsComentBean row list, which the comment adapter displays directly.
 * When the activity finishes, it returns a JSON summary of the identifications to the caller.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishesSearchModel;
import com.lorvedex.fishes.app.bean.PostsBean;
import com.lorvedex.fishes.app.bean.PostsComentBean;
import com.lorvedex.fishes.app.bean.PostsDetailBean;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.mylivedata.LiveDataBean;
import com.lorvedex.fishes.app.mylivedata.MessageViewModel;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.IdentifySpeciesAdapter;
import com.lorvedex.fishes.app.ui.adapter.PostsComentAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.fragment.InputDialogFragment;
import com.lorvedex.fishes.app.ui.fragment.SearchSpeciesDialog;
import com.lorvedex.fishes.app.ui.view.MyNestedScrollView;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.share.ShareUtil;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties the detail request, the comment paging and the identification actions to one post, whose id
 * comes from the launching intent.
 */
public class PostsDetailAct extends BaseAct {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.pic)
    SimpleDraweeView pic;
    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.coment)
    EditText coment;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.commentlay)
    FrameLayout commentlay;
    @BindView(R.id.posts)
    RecyclerView posts;
    @BindView(R.id.scrollview)
    MyNestedScrollView scrollview;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.actionlay)
    LinearLayout actionlay;
    @BindView(R.id.action2)
    TextView action2;
    @BindView(R.id.emptylay)
    FrameLayout emptylay;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.bigpic)
    SimpleDraweeView bigpic;
    @BindView(R.id.search)
    ImageView search;
    /**
     * Log tag holding the full class name of the runtime class.
     */
    private String TAG = getClass().getName();

    /**
     * Carries the result code of getDetail from the network callback to the observer registered in
     * initMessageViewModel, so init must run before the first getDetail.
     */
    private MessageViewModel messageViewModel;
    /**
     * Result codes posted on the LiveData and switched on by the observer.
     */
    private final int GETDETAILSUCC = 0;
    private final int GETDETAILFAIL = 1;
    /**
     * Last successfully parsed detail; a failed or title-less response leaves the previous value
     * in place.
     */
    private PostsDetailBean data;
    private SearchSpeciesDialog dialog;
    /**
     * True when the logged-in user appears among the users of any identification; while true, the
     * action button does nothing.
     */
    private boolean isvote = false;
    private String id = "";
    private LoadingDialog loadingDialog;
    private PostsComentBean postsComentBean;
    private PostsComentAdapter postsComentAdapter;
    private InputDialogFragment dialogFragment;
    private View decorView;
    /**
     * Backing list of the identification adapter, cleared and refilled in place so the adapter
     * keeps seeing the same list.
     */
    private List<PostsDetailBean.Identifys> identifyspecies = new ArrayList<>();
    private IdentifySpeciesAdapter adapter;
    /**
     * Makes setPostsHeight apply its height only once.
     */
    private boolean relayout = false;
    /**
     * Last height recorded by isRelayout.
     */
    private int curheight = 0;
    private int rooth = 0;
    /**
     * Selects the branch of the action button that switches the list into selection mode; every
     * initPosts resets it to false.
     */
    private boolean ismy = false;
    /**
     * Summary per identification (user count, whether mine) that finish serialises into the result
     * intent.
     */
    private List<PostsBean.Identifys> identifys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so any use the base class makes of it there already sees
        // true.
        noTitle = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_posts_detail);
        ButterKnife.bind(this);
        // The back and more buttons sit in a FrameLayout over the cover, so their top margin is
        // pushed below the status bar.
        int y = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) back.getLayoutParams();
        params.topMargin = y;
        params = (FrameLayout.LayoutParams) more.getLayoutParams();
        params.topMargin = y;
        // Post id sent with every request of this screen; it stays null if the launcher did not
        // pass the extra.
        id = getIntent().getStringExtra("id");
        // Must exist before init, because the comment adapter is built over this bean's row list
        // and getRatitng appends into that same list.
        postsComentBean = new PostsComentBean();
        loadingDialog = new LoadingDialog(this);
        // init registers the observer and builds the adapters that the callbacks of getDetail rely
        // on.
        init();
        getDetail(false);
    }

    /**
     * Runs setPostsHeight once, after the first global layout pass, then removes the listener so
     * later layouts do not trigger it again.
     */
    private void initSearchView() {
        decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setPostsHeight();
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Records the height and reports whether it changed. For example, calling it with 1200 and
     * then with 1200 again returns true and then false.
     */
    private synchronized boolean isRelayout(int height) {
        if (curheight != height) {
            curheight = height;
            return true;
        }
        return false;
    }

    /**
     * Shows the loading dialog, which the LiveData observer dismisses on both outcomes. The
     * comment request then starts at once, without waiting for the detail.
     */
    private void getDetail(final boolean loadmore) {
        loadingDialog.show();
        RecognizeModule.getInstance().getPosstsDetail(new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                // LiveData.setValue is only allowed on the main thread, so this callback has to be
                // delivered there.
                LiveDataBean liveDataBean = new LiveDataBean();
                if (result != null) {
                    Gson gson = new Gson();
                    PostsDetailBean tmp = gson.fromJson(result, PostsDetailBean.class);
                    Loger.i(TAG, "tmp.getData().getTitle()=" + (tmp.getData() != null ? tmp.getData().getTitle() : null));
                    // A response counts as success only when both its data and its title are
                    // non-null; anything else posts the failure code.
                    if (tmp.getData() != null && tmp.getData().getTitle() != null) {
                        data = tmp;
                        liveDataBean.setCode(GETDETAILSUCC);
                    } else {
                        liveDataBean.setCode(GETDETAILFAIL);
                    }
                } else {
                    liveDataBean.setCode(GETDETAILFAIL);
                }
                messageViewModel.getLiveData().setValue(liveDataBean);
            }

            @Override
            public void onFail(String msg) {
                LiveDataBean liveDataBean = new LiveDataBean();
                liveDataBean.setCode(GETDETAILFAIL);
                messageViewModel.getLiveData().setValue(liveDataBean);
            }
        }, id);
        // The detail and the first comment page load in parallel.
        getRatitng(loadmore);
    }

    /**
     * Pages by cursor: the first page is requested as "0", and load-more sends the id of the last
     * loaded row. For example, with a last row id of "57" the request asks for the rows after
     * "57". Load-more assumes at least one row is already loaded.
     */
    private void getRatitng(final boolean loadmore) {
        String page = "0";
        if (loadmore && postsComentBean != null) {
            page = postsComentBean.getData().getRows().get(postsComentBean.getData().getRows().size() - 1).getId();
        } else {
            // A fresh first page re-enables load-more on the adapter.
            if (postsComentAdapter != null)
                postsComentAdapter.setEnableLoadMore(true);
        }
        RecognizeModule.getInstance().getPosstsRating(new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                if (result != null) {
                    Gson gson = new Gson();
                    PostsComentBean tmp = gson.fromJson(result, PostsComentBean.class);
                    // The old rows are cleared only once the new first page has arrived, so the
                    // list is not empty while the request is pending.
                    if (!loadmore)
                        postsComentBean.getData().getRows().clear();
                    if (tmp != null && tmp.getData() != null && tmp.getData().getRows() != null && tmp.getData().getRows().size() > 0) {
                        // The total count is taken only from a first-page response; load-more
                        // pages just append rows.
                        if (!loadmore)
                            postsComentBean.getData().setTotalCount(tmp.getData().getTotalCount());
                        postsComentBean.getData().getRows().addAll(tmp.getData().getRows());
                    }
                    Loger.i(TAG, "totalcount=" + postsComentBean.getData().getTotalCount() + " num=" + postsComentBean.getData().getRows().size());
                    // Loading ends once the loaded rows reach the total. For example, with a total
                    // of 25, pages of 20 and then 5 give 25 rows, so loadMoreEnd is called; after
                    // only the 20 rows, loadMoreComplete keeps paging open.
                    if (postsComentBean.getData().getTotalCount() == postsComentBean.getData().getRows().size()) {
                        postsComentAdapter.loadMoreEnd();
                    } else {
                        postsComentAdapter.loadMoreComplete();
                    }
                    updateComent();
                }
            }

            @Override
            public void onFail(String msg) {
                // Puts the adapter's load-more footer into its failed state.
                postsComentAdapter.loadMoreFail();
            }
        }, id, page);
    }

    /**
     * Builds the comment header and redraws the list. The total is appended only while at least
     * one row is loaded, e.g. the label followed by " 12" when 12 comments exist.
     */
    private void updateComent() {
        String com = StringUtils.getString(R.string.Home_StoryReview_Comment);
        if (postsComentBean.getData().getRows().size() > 0) {
            com += " " + postsComentBean.getData().getTotalCount();
        }
        comment.setText(com);
        postsComentAdapter.notifyDataSetChanged();
    }


    /**
     * Used by both the inline send button and the input dialog. On success it dismisses the
     * dialog, clears the inline field, hides the keyboard and reloads the first comment page.
     */
    private void commentPost(String comment) {
        RecognizeModule.getInstance().commentPost(new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                dialogFragment.dismiss();
                coment.setText("");
                SystemTool.hideKeyboard(coment);
                getRatitng(false);
            }

            @Override
            public void onFail(String msg) {

            }
        }, id, comment);
    }

    /**
     * Proposes a species for the post. On success the whole detail is reloaded, which rebuilds the
     * identifications and isvote.
     */
    private void setPostsSpecies(String speciesId) {
        RecognizeModule.getInstance().setPostsSpecies(new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                getDetail(false);
            }

            @Override
            public void onFail(String msg) {
                ToastHelper.getInstance().ToastMessage(msg, Gravity.CENTER);
            }
        }, id, speciesId);
    }

    /**
     * Deletes the comment with the given id and updates the screen locally instead of refetching.
     * pos must still index the same row that was long-pressed.
     */
    private void delPostsRating(String id, final int pos) {
        RecognizeModule.getInstance().delPosstsRating(new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                ToastHelper.getInstance().ToastMessage("删除成功", Gravity.CENTER);
                // The adapter's data is the same row list as postsComentBean, so one removal
                // updates both. For example, a total of 12 becomes 11 on the next line.
                postsComentAdapter.getData().remove(pos);
                postsComentBean.getData().setTotalCount(postsComentBean.getData().getTotalCount() - 1);
                updateComent();
            }

            @Override
            public void onFail(String msg) {
                ToastHelper.getInstance().ToastMessage("删除失败，请稍后再试:" + msg, Gravity.CENTER);
            }
        }, id);
    }

    /**
     * Observer bound to the activity lifecycle. Every code dismisses the loading dialog first.
     */
    private void initMessageViewModel() {
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        messageViewModel.getLiveData().observe(this, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(LiveDataBean liveDataBean) {
                loadingDialog.dismiss();
                Loger.i(TAG, "action=" + liveDataBean.getCode());
                switch (liveDataBean.getCode()) {
                    case GETDETAILSUCC:
                        initPosts();
                        break;
                    case GETDETAILFAIL:
                        // Shows the empty layer; tapping it leaves the screen through
                        // onBackPressed.
                        emptylay.setVisibility(View.VISIBLE);
                        emptytext.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void init() {
        initMessageViewModel();
        registerBroadcastReceiver();
        dialog = new SearchSpeciesDialog();
        dialog.setHasSure(true);
        // A species picked in the search dialog is proposed for this post, with its numeric id
        // turned into a string.
        dialog.setResultListener(new SearchSpeciesDialog.SelectResult() {
            @Override
            public void result(FishesSearchModel.ResultItem item) {
                String id = item.getId() + "";
                Loger.i(TAG, "setResultListener=" + id);
                setPostsSpecies(id);
            }
        });
        dialogFragment = new InputDialogFragment();
        dialogFragment.setFragmentManager(getSupportFragmentManager());
        // The input dialog's send button posts whatever text the dialog holds.
        dialogFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPost(dialogFragment.contentData());
            }
        });
        decorView = getWindow().getDecorView();
        // The send button is clickable and shown in the highlight color only while the field holds
        // at least one character; otherwise it is unclickable and grey.
        coment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    send.setClickable(true);
                    send.setTextColor(Color.parseColor("#9969d7"));
                } else {
                    send.setClickable(false);
                    send.setTextColor(Color.parseColor("#cccccc"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping an identification's picture opens that species' detail page, and tapping its
        // name proposes that taxon for the post.
        adapter = new IdentifySpeciesAdapter(identifyspecies);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic:
                        gotoDetailAct(identifyspecies.get(position).getTaxonId());
                        break;
                    case R.id.name:
                        setPostsSpecies(identifyspecies.get(position).getTaxonId());
                        break;
                }
            }
        });
        content.setAdapter(adapter);
        content.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL);
        content.addItemDecoration(mDividerItemDecoration);
        initSearchView();
        // Built over postsComentBean's row list, so rows appended in getRatitng appear after
        // notifyDataSetChanged.
        postsComentAdapter = new PostsComentAdapter(postsComentBean.getData().getRows());
        postsComentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PostsComentBean.Row data = postsComentAdapter.getData().get(position);
                Loger.i(TAG, "posito=" + position + " data=" + data.getContent());
                // The edit menu opens only for the comment's author (userno compared as a string)
                // or for an admin (getAdmin() == 1). Returning false does not consume the long
                // press.
                if (data.getUserInfo().getUserno().equals(AppCache.getInstance().getUserno() + "")
                        || AppCache.getInstance().getMyInformationData().getAdmin() == 1) {
                    showEditWindow(position);
                }
                return false;
            }
        });
        // The same divider instance decorates both lists.
        posts.addItemDecoration(mDividerItemDecoration);
        posts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        posts.setAdapter(postsComentAdapter);
        postsComentAdapter.setEnableLoadMore(true);
        // Called as the comment list nears its end, to fetch the next page after the last row id.
        postsComentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRatitng(true);
            }
        }, posts);
    }


    /**
     * Listens on the local broadcast bus; onDestroy unregisters the receiver.
     */
    public void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("STORIES_DELETE");
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * When the post is deleted elsewhere the screen closes, and the overridden finish still sets
     * the result intent.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Loger.i(TAG, "----action---" + action);
            switch (action) {
                case "STORIES_DELETE"://文章删除
                    if (PostsDetailAct.this != null && !PostsDetailAct.this.isFinishing()) {
                        PostsDetailAct.this.finish();
                    }
                    break;
            }
        }
    };

    /**
     * Rebuilds everything that depends on the detail: the summary list, the cover, the
     * identification list and the state of the action button.
     */
    private void initPosts() {
        emptylay.setVisibility(View.GONE);
        // Cleared before the null check, so a missing detail leaves an empty summary for finish.
        identifys.clear();
        if (data == null)
            return;
        if (data.getData().getIdentifys() != null && data.getData().getIdentifys().size() > 0) {
            for (PostsDetailBean.Identifys identifys1 : data.getData().getIdentifys()) {
                PostsBean.Identifys identifys = new PostsBean.Identifys();
                // The count is the number of users behind the identification, or 0 when the users
                // list is null.
                identifys.setNum(identifys1.getUsers() == null ? 0 : identifys1.getUsers().size());
                identifys.setTaxonId(identifys1.getTaxonId());
                identifys.setTaxonName(identifys1.getTaxonName());
                identifys.setIdentify(identifys1.getUsers() == null ? false : isMyIdentify(identifys1.getUsers()));
                this.identifys.add(identifys);
            }
        }
        // The cover is requested at screen width with a 4:3 height, e.g. 1080 wide gives 1440
        // high.
        DisplayImage.getInstance().displayNetworkImage(pic, data.getData().getCover(), Global.screenWidth, Global.screenWidth * 4 / 3, 2);
        identifyspecies.clear();
        if (data.getData().getIdentifys() != null && data.getData().getIdentifys().size() > 0)
            identifyspecies.addAll(data.getData().getIdentifys());
        adapter.notifyDataSetChanged();
        search.setVisibility(View.VISIBLE);
        action.setText("我来鉴定");
        // Once the user has identified, the action button and search icon turn grey; otherwise
        // they use the highlight color.
        isvote = isMyIdentifys(data.getData().getIdentifys());
        if (isvote) {
            action.setTextColor(Color.GRAY);
            search.setImageResource(R.drawable.identify_search_grey);
        } else {
            action.setTextColor(Color.parseColor("#9969d7"));
            search.setImageResource(R.drawable.identify_search);
        }
        ismy = false;
    }

    /**
     * True as soon as any identification includes the current user; null input gives false.
     */
    private boolean isMyIdentifys(List<PostsDetailBean.Identifys> datas) {
        if (datas == null)
            return false;
        boolean isvote = false;
        for (PostsDetailBean.Identifys identify : datas) {
            if (isMyIdentify(identify.getUsers())) {
                isvote = true;
                break;
            }
        }
        return isvote;
    }

    /**
     * False unless logged in. The numeric userno is compared in string form against each non-null
     * user entry, e.g. 1024 matches "1024".
     */
    private boolean isMyIdentify(List<PostsBean.UserInfo> users) {
        boolean isvote = false;
        if (AppCache.getInstance().isLogin() && users != null) {
            String userno = AppCache.getInstance().getUserno() + "";
            for (PostsBean.UserInfo userInfo : users) {
                if (userInfo.getUserno() != null && userno.equals(userInfo.getUserno())) {
                    isvote = true;
                    break;
                }
            }
        }
        return isvote;
    }

    /**
     * Confirms the identification selected in the adapter. On success the list collapses to that
     * single entry, selection mode ends and the local record is updated. Both the post id and the
     * taxon id must be numeric strings, or parseInt throws.
     */
    private void confirm() {
        PostsDetailBean.Identifys tmp = identifyspecies.get(adapter.getSelectpos());
        String taxonId = tmp.getId();
        RecognizeModule.getInstance().confirmSpecies(new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                actionlay.setVisibility(View.GONE);
                identifyspecies.clear();
                identifyspecies.add(tmp);
                adapter.upStatus(false);
                adapter.notifyDataSetChanged();
                DbRecognizeFishRecordHelper.getInstance().upDateByPostsId(Integer.parseInt(id), Integer.parseInt(tmp.getTaxonId()));
            }

            @Override
            public void onFail(String msg) {

            }
        }, id, taxonId);
    }

    /**
     * Sizes the comment list to fill the screen below the cover, e.g. a screen height of 2340
     * minus a 1440 cover gives 900. A cover under 20 px is taken as not yet laid out.
     */
    private synchronized void setPostsHeight() {
        if (relayout || pic.getHeight() < 20) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) posts.getLayoutParams();
        layoutParams.height = Global.screenHeight - pic.getHeight();
        posts.setLayoutParams(layoutParams);
        relayout = true;
    }

    /**
     * Opens the species detail page for the taxon id.
     */
    private void gotoDetailAct(String taxonId) {
        Intent intent = new Intent(this, SpeciesDetailsAct.class);
        intent.putExtra("id", taxonId);
        startActivity(intent);
    }

    /**
     * Every exit returns RESULT_CANCELED with the summary JSON under "data", so the caller reads
     * the extra regardless of the result code.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("data", new Gson().toJson(identifys));//数据是使用Intent返回
        setResult(RESULT_CANCELED, data);//设置返回数据
        super.finish();
    }

    /**
     * The action button acts by state: selection mode confirms the pick, ismy enters selection
     * mode, and otherwise the species search dialog opens.
     */
    @OnClick({R.id.back, R.id.send, R.id.more, R.id.action, R.id.emptylay, R.id.pic, R.id.bigpic, R.id.action2, R.id.comclick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.action:
                if (isvote) {

                } else if (adapter.getStatus()) {
                    confirm();
                } else if (ismy) {
                    adapter.upStatus(true);
                    action.setText(StringUtils.getString(R.string.Home_Story_Sure));
                    action2.setVisibility(View.VISIBLE);
                } else {
                    dialog.show(getSupportFragmentManager(), "dialog");
                }

                break;
            // Leaves selection mode and hides the cancel button.
            case R.id.action2:
                adapter.upStatus(false);
                action.setText("确认物种");
                action2.setVisibility(View.GONE);
                break;
            case R.id.bigpic:
                bigpic.setVisibility(View.GONE);
                break;
            case R.id.send:
                commentPost(coment.getText().toString());
                break;
            case R.id.emptylay:
                onBackPressed();
                break;
            case R.id.more:
                gotoShare();
                break;
            // Commenting through the dialog requires a login; args TYPE 0 is passed to the input
            // dialog.
            case R.id.comclick:
                if (!AppCache.getInstance().isLogin()) {
                    ToastHelper.getInstance().ToastMessage("登录后才能发表评论，请先登录", Gravity.CENTER);
                    return;
                }
                Bundle args = new Bundle();
                args.putInt("TYPE", 0);
                dialogFragment.showDialog(args);
                break;
            // Shows the cover full-screen; it needs the detail to be loaded.
            case R.id.pic:
                bigpic.setVisibility(View.VISIBLE);
                DisplayImage.getInstance().displayNetworkImage(bigpic, data.getData().getCover());
                break;
        }
    }

    /**
     * Back first closes the full-screen cover, and only then leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (bigpic.getVisibility() == View.VISIBLE) {
            bigpic.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The share link is built from the post id, and the loaded detail is passed along.
     */
    private void gotoShare() {
        String url = "https://app.example/h5/post/" + id;
        ShareUtil.gotoSharePosts(this, id, url, getWindow().getDecorView(), data, true);
    }

    /**
     * Opens a full-screen popup for one comment: the middle entry shows its text in grey and
     * closes the popup, and delete removes it. The row and position are captured when the popup
     * opens.
     */
    private void showEditWindow(final int pos) {
        final PostsComentBean.Row data = postsComentAdapter.getData().get(pos);
        View contentView = getLayoutInflater().inflate(R.layout.layout_edit_window,
                null);
        // Match-parent size, so taps on the dimmed area reach contentView and close the popup.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView viewDetails = (TextView) contentView.findViewById(R.id.View_details);
        viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loger.i(TAG, "View_details");
            }
        });
        TextView edit = (TextView) contentView.findViewById(R.id.Save_to_album);
        edit.setText(data.getContent());
        edit.setTextColor(Color.GRAY);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        TextView delete = (TextView) contentView.findViewById(R.id.delete);
        delete.setText("删除评论");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delPostsRating(data.getId(), pos);
                popupWindow.dismiss();
            }
        });
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Focusable together with a background drawable lets the popup take back presses and
        // outside touches; the semi-transparent black dims the screen behind it.
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // 设置好参数之后再show
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Unregisters the receiver registered in init before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }
}
