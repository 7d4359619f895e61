/*
 * Shows one post's detail screen. It loads the post by id, taken from the intent extra or from the
 * launch URI's query, and pages in its comments. Users can comment, delete comments, name or
 * confirm a species, report or delete the post, and share it. Detail callbacks post a code to a
 * MessageViewModel LiveData, whose observer fills the screen through initPosts or shows the empty
 * layout. Comments build up in postsComentBean, whose row list the comment adapter was built on,
 * so reloads clear and refill that list in place. Actions that need an account call login with a
 * type code, and its callback resumes that action.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.MaterialDialog;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.mylivedata.LiveDataBean;
import com.lorvedex.fishes.app.mylivedata.MessageViewModel;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.report.AddReportAct;
import com.lorvedex.fishes.app.ui.adapter.IdentifySpeciesAdapter;
import com.lorvedex.fishes.app.ui.adapter.PostsComentAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.fragment.InputDialogFragment;
import com.lorvedex.fishes.app.ui.fragment.SearchSpeciesDialog;
import com.lorvedex.fishes.app.user.Login;
import com.lorvedex.fishes.app.user.LoginCallBack;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.dateTime.UtilityDateTime;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.share.ShareUtil;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class PostsDetail2Act extends BaseAct {

    private String TAG=getClass().getName();

    /**
     * Codes posted through the LiveData; the observer in initMessageViewModel switches on them to
     * fill the screen or show the empty layout.
     */
    private final int GETDETAILSUCC=0;
    private final int GETDETAILFAIL=1;

    /**
     * True once the logged-in user appears among the users of any identification; the action
     * button is then greyed and its taps return early.
     */
    private boolean isvote=false;

    /**
     * Post id sent with every post request, comment request and share link; onCreate replaces it
     * with the intent extra, and init falls back to the launch URI when that is empty.
     */
    private String id="";
    private MessageViewModel messageViewModel;
    private SearchSpeciesDialog dialog;
    private IdentifySpeciesAdapter adapter;
    /**
     * Backs IdentifySpeciesAdapter; it is cleared and refilled in place, so the adapter sees the
     * changes after notifyDataSetChanged.
     */
    private List<PostsDetailBean.Identifys> identifyspecies=new ArrayList<>();

    /**
     * Last successfully parsed detail; a failed reload leaves it unchanged.
     */
    private PostsDetailBean data;
    private LoadingDialog loadingDialog;
    private InputDialogFragment dialogFragment;

    private PostsComentAdapter postsComentAdapter;
    /**
     * Accumulated comment pages plus the server's total count; its row list is the same list
     * postsComentAdapter was built on.
     */
    private PostsComentBean postsComentBean;

    private View decorView;
    private boolean relayout=false;
    /**
     * Height last recorded by isRelayout.
     */
    private int curheight=0,rooth=0;

    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.posts)
    RecyclerView posts;
    @BindView(R.id.emptylay)
    FrameLayout emptylay;
    @BindView(R.id.commentlay)
    LinearLayout commentlay;
    @BindView(R.id.pic)
    SimpleDraweeView pic;
    @BindView(R.id.bigpic)
    SimpleDraweeView bigpic;
    @BindView(R.id.bigpic_lay)
    FrameLayout bigpic_lay;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.comclick)
    TextView comclick;

    /**
     * Post actions popup, built on the first call to showEditWindow() and reused afterwards.
     */
    private PopupWindow popupWindow;
    /**
     * True only when the viewer owns the post and at least one species is listed; the action
     * button then enters selection mode instead of opening the search dialog.
     */
    private boolean ismy=false;
    /**
     * Per-species summary (identifier count, whether the viewer is one), rebuilt by initPosts and
     * returned as JSON from finish.
     */
    private List<PostsBean.Identifys> identifys=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while BaseAct's onCreate
        // runs.
        noTitle=true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_posts_detai_new);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this,R.color.white);
        // May be null or empty here; init then falls back to the launch URI.
        id=getIntent().getStringExtra("id");
        // Created before init, because the comment adapter is constructed on this bean's row list.
        postsComentBean=new PostsComentBean();
        loadingDialog=new LoadingDialog(this);
        // init must run before getDetail: it creates messageViewModel, which the detail callbacks
        // post to, and postsComentAdapter, which the comment callbacks use.
        init();
        getDetail(false);
    }

    /**
     * Registers a one-shot global layout listener: on the first layout pass it calls
     * setPostsHeight and then unregisters itself, so later layout passes do not call it again.
     */
    private void initSearchView(){
        decorView=getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setPostsHeight();
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Reports whether cr differs from the stored height and stores it; e.g. stored 0 and cr 1200
     * returns true and stores 1200, and a second call with 1200 returns false.
     */
    private synchronized boolean isRelayout(int cr){
        if(curheight!=cr){
            curheight=cr;
            return true;
        }
        return false;
    }

    /**
     * Shows the loading dialog and requests the detail; the observer dismisses the dialog when
     * either code arrives. The comment request is fired at the same time, not after the detail
     * returns.
     */
    private void getDetail(boolean loadmore){
        loadingDialog.show();
        RecognizeModule.getInstance().getPosstsDetail(new FishNetworkCall() {
            @Override
            public void onSucc(String data) {
                LiveDataBean liveDataBean=new LiveDataBean();
                if(data!=null){
                    PostsDetailBean tmp= new Gson().fromJson(data,PostsDetailBean.class);
                    // A response without data or without a title counts as failure, so a partial
                    // body never replaces the previous detail.
                    if(tmp!=null && tmp.getData()!=null && tmp.getData().getTitle()!=null){
                        Loger.i(TAG,"tmp.getData().getTitle()="+tmp.getData().getTitle());
                        PostsDetail2Act.this.data=tmp;
                        liveDataBean.setCode(GETDETAILSUCC);
                    }else{
                        liveDataBean.setCode(GETDETAILFAIL);
                    }

                }else{
                    liveDataBean.setCode(GETDETAILFAIL);
                }
                // LiveData.setValue must be called on the main thread.
                messageViewModel.getLiveData().setValue(liveDataBean);
            }

            @Override
            public void onFail(String data) {
                LiveDataBean liveDataBean=new LiveDataBean();
                liveDataBean.setCode(GETDETAILFAIL);
                messageViewModel.getLiveData().setValue(liveDataBean);
            }
        },id);
        // Passing loadmore through means getDetail(false) also restarts comments from the first
        // page.
        getRatitng(loadmore);
    }

    /**
     * Fetches one page of comments. The cursor is "0" for the first page and, when loading more,
     * the id of the last row already held; a first-page request also re-enables load-more on the
     * adapter.
     */
    private void getRatitng(boolean loadmore){
        String lastid="0";
        if(loadmore && postsComentBean!=null){
            // Requires at least one loaded row when loadmore is true, since it reads the last
            // element of the row list.
            lastid=postsComentBean.getData().getRows().get(postsComentBean.getData().getRows().size()-1).getId();
        }else{
            if(postsComentAdapter!=null){
                postsComentAdapter.setEnableLoadMore(true);
            }
        }
        RecognizeModule.getInstance().getPosstsRating(new FishNetworkCall() {
            @Override
            public void onSucc(String data) {
                if(data!=null){
                    PostsComentBean tmp=new Gson().fromJson(data,PostsComentBean.class);
                    // A fresh load clears the rows before appending, even when the response brings
                    // no rows, so the list can end up empty.
                    if(!loadmore){
                        postsComentBean.getData().getRows().clear();
                    }
                    if(tmp!=null && tmp.getData()!=null && tmp.getData().getRows()!=null && tmp.getData().getRows().size()>0){
                        if(!loadmore){
                            // The total count is taken only from the first page; later pages only
                            // append rows.
                            postsComentBean.getData().setTotalCount(tmp.getData().getTotalCount());
                        }
                        postsComentBean.getData().getRows().addAll(tmp.getData().getRows());
                    }
                    Loger.i(TAG,"totalcount="+postsComentBean.getData().getTotalCount()+" num="+postsComentBean.getData().getRows().size());
                    // Paging ends when the held rows reach the total; e.g. total 25 with 20 held
                    // calls loadMoreComplete, and after a page of 5 the counts match and
                    // loadMoreEnd stops further requests.
                    if(postsComentBean.getData().getTotalCount()==postsComentBean.getData().getRows().size()){
                        postsComentAdapter.loadMoreEnd();
                    }else{
                        postsComentAdapter.loadMoreComplete();
                    }
                    updateComent();
                }
            }

            @Override
            public void onFail(String data) {
                // Marks the load-more footer as failed instead of ending paging.
                postsComentAdapter.loadMoreFail();
            }
        },id,lastid);
    }

    /**
     * Builds the header label, adding the total in parentheses only when rows are held, e.g. total
     * 12 gives the label followed by " (12)", then refreshes the comment list.
     */
    private void updateComent(){
        String commentstr= StringUtils.getString(R.string.Home_StoryReview_Comment);
        if(postsComentBean.getData().getRows().size()>0) {
            commentstr += " (" + postsComentBean.getData().getTotalCount() + ")";
        }
        comment.setText(commentstr);
        postsComentAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the comment text; on success it closes the input dialog and reloads comments from the
     * first page, so the new comment and the updated total appear. On failure only the loading
     * dialog is closed.
     */
    private void commentPost(String content){
        loadingDialog.show();
        RecognizeModule.getInstance().commentPost(new FishNetworkCall() {
            @Override
            public void onSucc(String data) {
                dialogFragment.dismiss();
                loadingDialog.dismiss();
                getRatitng(false);
            }

            @Override
            public void onFail(String data) {
                loadingDialog.dismiss();
            }
        },id,content);
    }

    /**
     * Submits a taxon id as the viewer's identification. Success reloads the whole detail and
     * comments so counts and button state refresh, and failure toasts the server's message.
     */
    private void setPostsSpecies(String species){
        RecognizeModule.getInstance().setPostsSpecies(new FishNetworkCall() {
            @Override
            public void onSucc(String data) {
                getDetail(false);
            }

            @Override
            public void onFail(String data) {
                ToastHelper.getInstance().ToastMessage(data,Gravity.CENTER);
            }
        },id,species);
    }

    /**
     * Deletes comment cid. On success it removes the row at pos from the adapter's list, which is
     * the same list as postsComentBean's rows, and lowers the total by one locally instead of
     * reloading.
     */
    private void delPostsRating(String cid,int pos){
        RecognizeModule.getInstance().delPosstsRating(new FishNetworkCall() {
            @Override
            public void onSucc(String data) {
                ToastHelper.getInstance().ToastMessage("删除成功",Gravity.CENTER);
                postsComentAdapter.getData().remove(pos);
                postsComentBean.getData().setTotalCount(postsComentBean.getData().getTotalCount()-1);
                updateComent();
            }

            @Override
            public void onFail(String data) {
                ToastHelper.getInstance().ToastMessage("删除失败，请稍后再试:"+data,Gravity.CENTER);
            }
        },cid);
    }

    /**
     * The popup and its label are fixed on the first call; later calls only show it again.
     */
    private void showEditWindow(){
        if(popupWindow==null) {
            View popView = getLayoutInflater().inflate(R.layout.layout_posts_edit, null);

            TextView text=popView.findViewById(R.id.text);
            // The owner or an admin gets the delete label, others get the report label; the click
            // handler below branches on this same label text, so the two strings must stay
            // identical.
            if(data.getData().getUserInfo().getUserno().equals(""+ AppCache.getInstance().getUserno())
                    || AppCache.getInstance().getMyInformationData().getAdmin()==1){
                text.setText("删除帖子");
            }else{
                text.setText("举报帖子");
            }

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Loger.i(TAG, "View_details");
                    // The delete path leaves the popup open while the confirmation dialog is
                    // shown.
                    if(text.getText().toString().equals("删除帖子")){
                        showDeleteStoriesDialog();
                    }else{
                        popupWindow.dismiss();
                        // Reporting requires login; login(2) opens the report screen once login
                        // succeeds.
                        if(!AppCache.getInstance().isLogin()) {
                            ToastHelper.getInstance().ToastMessage("登录后才能举报 ，请登录",Gravity.CENTER);
                            login(2);
                            return;
                        }
                        Intent intent=new Intent(PostsDetail2Act.this, AddReportAct.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("id",id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }
            });

            TextView cancel=popView.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // Taps on the dimmed area outside the inner buttons land on popView and close the
            // popup.
            popView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // ARGB colour with alpha 0x66, a translucent black behind the sheet.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
        }
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }

    /**
     * The ViewModel is scoped to this activity, and the observer is tied to its lifecycle; each
     * posted code first dismisses the loading dialog.
     */
    private void initMessageViewModel(){
        messageViewModel= new ViewModelProvider(this).get(MessageViewModel.class);

        messageViewModel.getLiveData().observe(this, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(@Nullable LiveDataBean message) {
                loadingDialog.dismiss();
                Loger.i(TAG,"action="+message.getCode());
                switch (message.getCode()){
                    case GETDETAILSUCC:
                        initPosts();
                        break;
                    case GETDETAILFAIL:
                        // The empty layout is clickable and routes to onBackPressed in
                        // onViewClicked.
                        emptylay.setVisibility(View.VISIBLE);
                        emptytext.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Resolves the post id, then wires the species search dialog, the comment input, the species
     * list and the paged comment list.
     */
    private void init(){
        // Without an extra, the id comes from the launch URI's "id" query parameter, e.g.
        // "...?id=42" gives "42"; the other URI parts are only logged.
        if(StringUtils.isStringNull(id)){
            Uri uri=getIntent().getData();
            Loger.e(TAG,"uri="+uri);
            String scheme=uri.getScheme();
            String host=uri.getHost();
            int port=uri.getPort();
            String path=uri.getPath();
            String key1=uri.getQueryParameter("id");
            String query=uri.getQuery();
            Loger.e(TAG,"scheme="+scheme+",host="+host+",port="+port+",path="+path+",query="+query+",key1="+key1);
            id=key1;
        }
        initMessageViewModel();

        dialog=new SearchSpeciesDialog();
        dialog.setHasSure(true);
        // The search result's id is turned into a string and submitted as the viewer's
        // identification.
        dialog.setResultListener(new SearchSpeciesDialog.SelectResult() {
            @Override
            public void result(FishesSearchModel.ResultItem re) {
                String taxonId=re.getId()+"";
                Loger.i(TAG,"setResultListener="+taxonId);
                setPostsSpecies(taxonId);
            }
        });

        dialogFragment=new InputDialogFragment();
        dialogFragment.setFragmentManager(getSupportFragmentManager());
        // The send button submits whatever text the input dialog currently holds.
        dialogFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentPost(dialogFragment.contentData());
            }
        });

        decorView=getWindow().getDecorView();

        adapter=new IdentifySpeciesAdapter(identifyspecies);
        // Tapping a species name submits it as the viewer's identification; tapping its picture
        // opens that species' detail screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.name:
                        setPostsSpecies(identifyspecies.get(position).getTaxonId());
                        break;
                    case R.id.pic:
                        gotoDetailAct(identifyspecies.get(position).getTaxonId());
                        break;
                }
            }
        });
        content.setAdapter(adapter);
        content.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        initSearchView();

        postsComentAdapter=new PostsComentAdapter(postsComentBean.getData().getRows());
        // The comment menu opens only for the comment's author or an admin; returning false does
        // not consume the long press.
        postsComentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PostsComentBean.Row tmp= (PostsComentBean.Row) postsComentAdapter.getData().get(position);
                Loger.i(TAG,"posito="+position+" data="+tmp.getContent());
                if(tmp.getUserInfo().getUserno().equals(""+AppCache.getInstance().getUserno())
                        || AppCache.getInstance().getMyInformationData().getAdmin()==1){
                    showEditWindow(position);
                }
                return false;
            }
        });
        posts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));

        posts.setAdapter(postsComentAdapter);
        postsComentAdapter.setEnableLoadMore(true);
        // Each load-more request asks for the page after the last row held.
        postsComentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRatitng(true);
            }
        },posts);
    }

    /**
     * Fills the screen from data: the identification summary, author, date, images and species
     * list, then the action button's label, colour and mode.
     */
    private void initPosts(){
        emptylay.setVisibility(View.GONE);
        identifys.clear();
        if(data!=null && data.getData()!=null) {
            if(data.getData().getIdentifys()!=null && data.getData().getIdentifys().size()>0){
                for (PostsDetailBean.Identifys tmp:data.getData().getIdentifys()) {
                    PostsBean.Identifys identify=new PostsBean.Identifys();
                    // Identifier count is the size of the users list, or 0 when that list is null.
                    identify.setNum(tmp.getUsers()==null?0:tmp.getUsers().size());
                    identify.setTaxonId(tmp.getTaxonId());
                    identify.setTaxonName(tmp.getTaxonName());
                    identify.setIdentify(tmp.getUsers()==null?false:isMyIdentify(tmp.getUsers()));
                    identifys.add(identify);
                }
            }

            // Multiplied by 1000L so the product is computed as long and cannot overflow int.
            date.setText(UtilityDateTime.getInstance().timestampToDateTime2(data.getData().getCreated()*1000L));
            username.setText(data.getData().getUserInfo().getNickname());
            DisplayImage.getInstance().displayNetworkImage(bigpic,data.getData().getCover(),Global.screenWidth);
            if(!StringUtils.isStringNull(data.getData().getUserInfo().getAvatar())) {
                DisplayImage.getInstance().displayNetworkImage(avatar, data.getData().getUserInfo().getAvatar());
            }else {
                DisplayImage.getInstance().displayResImage(avatar, R.drawable.tourist_avatar);
            }
            // The cover is requested at screen width with a 4:3 height; e.g. width 1080 gives
            // height 1440.
            DisplayImage.getInstance().displayNetworkImage(pic,data.getData().getCover(),Global.screenWidth,Global.screenWidth*4/3,2);
            identifyspecies.clear();
            if(data.getData().getIdentifys()!=null && data.getData().getIdentifys().size()>0){
                identifyspecies.addAll(data.getData().getIdentifys());
            }
            adapter.notifyDataSetChanged();
            // Label is reset on every refresh, replacing the confirm label set in selection mode.
            action.setText("我来鉴定");
            isvote=isMyIdentifys(data.getData().getIdentifys());
            if(isvote){
                action.setTextColor(Color.parseColor("#a3a3a3"));
                action.setBackgroundResource(R.drawable.public_button_bg_grey);
            }else{
                action.setTextColor(Color.WHITE);
                action.setBackgroundResource(R.drawable.public_button_bg_9440db);
            }
            // The owner confirms one of the species already named; with none, confirm() has
            // nothing to pick, so the owner identifies through the search dialog as anyone else.
            ismy=(""+AppCache.getInstance().getUserno()).equals(data.getData().getUserInfo().getUserno()) && !identifyspecies.isEmpty();
        }
    }

    /**
     * Returns true when the viewer is among the users of any identification, stopping at the first
     * match; a null list gives false.
     */
    private boolean isMyIdentifys(List<PostsDetailBean.Identifys> iden){
        if(iden==null){
            return false;
        }
        boolean ismy=false;
        for (PostsDetailBean.Identifys tmp:iden) {
            ismy=isMyIdentify(tmp.getUsers());
            if(ismy){
                break;
            }
        }

        return ismy;
    }

    /**
     * False when logged out or when users is null; otherwise compares the viewer's user number as
     * a string with each entry, skipping entries whose number is null.
     */
    private boolean isMyIdentify(List<PostsBean.UserInfo> users){
        if(!AppCache.getInstance().isLogin() || users==null){
            return false;
        }
        boolean ismy=false;
        String myid=""+AppCache.getInstance().getUserno();
        for (PostsBean.UserInfo tmp:users) {
            if(tmp.getUserno()!=null && myid.equals(tmp.getUserno())){
                ismy=true;
                break;
            }
        }
        return ismy;
    }


    /**
     * Confirms the species at the adapter's selected position. On success the list shrinks to that
     * species, selection mode is turned off, and the local record for this post is updated with
     * its taxon id; the post id and taxon id must both parse as ints.
     */
    private void confirm(){
        // Reached only after selection mode was entered, which needs ismy and so a non-empty
        // species list.
        PostsDetailBean.Identifys tmpData=identifyspecies.get(adapter.getSelectpos());
        String speciesId=tmpData.getId();
        RecognizeModule.getInstance().confirmSpecies(new FishNetworkCall() {
            @Override
            public void onSucc(String data) {
                identifyspecies.clear();
                identifyspecies.add(tmpData);
                adapter.upStatus(false);
                adapter.notifyDataSetChanged();

                DbRecognizeFishRecordHelper.getInstance().upDateByPostsId(Integer.parseInt(id),Integer.parseInt(tmpData.getTaxonId()));
            }

            @Override
            public void onFail(String data) {

            }
        },id,speciesId);

    }

    private synchronized void setPostsHeight(){
    }

    /**
     * Opens the species detail screen with the taxon id as its "id" extra.
     */
    private  void gotoDetailAct(String taxonId){
        Intent intent=new Intent(this,SpeciesDetailsAct.class);
        intent.putExtra("id",taxonId);
        startActivity(intent);
    }

    /**
     * Builds a fresh comment menu on every call: the comment text shown greyed, a delete entry and
     * a cancel entry.
     */
    private void showEditWindow(int position){
        PostsComentBean.Row data= (PostsComentBean.Row) postsComentAdapter.getData().get(position);

        View view = getLayoutInflater().inflate(R.layout.layout_edit_window,null); // view作为popupWindow的容器
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView View_details=view.findViewById(R.id.View_details);
        View_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loger.i(TAG, "View_details");
            }
        });
        TextView Save_to_album=view.findViewById(R.id.Save_to_album);
        // This row only displays the comment's text; tapping it just closes the menu.
        Save_to_album.setText(data.getContent());
        Save_to_album.setTextColor(Color.GRAY);

        Save_to_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView cancel=view.findViewById(R.id.delete);
        cancel.setText("删除评论");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the menu opened, which must still match the row
                // when deletion succeeds.
                delPostsRating(data.getId(),position);
                popupWindow.dismiss();
            }
        });
        TextView cancel2=view.findViewById(R.id.cancel);
        cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(),Gravity.BOTTOM,0,0);
    }

    /**
     * Back first closes the enlarged image and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(bigpic_lay.getVisibility()==View.VISIBLE){
            bigpic_lay.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Every finish, including the one after a post deletion, returns the identification summary as
     * JSON with result code 0.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(identifys));
        setResult(0, intent);
        super.finish();
    }

    @OnClick({R.id.back, R.id.back_big, R.id.comclick, R.id.more, R.id.pic, R.id.share, R.id.action,R.id.emptylay,R.id.bigpic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.back_big:
            case R.id.emptylay:
                onBackPressed();
                break;
            // Login is required, and a viewer who has already voted is ignored. An owner's first
            // tap enters selection mode and relabels the button, and the next tap confirms; anyone
            // else gets the search dialog.
            case R.id.action:
                if(!AppCache.getInstance().isLogin()) {
                    ToastHelper.getInstance().ToastMessage("登录后才能鉴定，请先登录",Gravity.CENTER);
                    login(1);
                    return;
                }
                if(isvote){
                    return;
                }
                if(!adapter.getStatus()){
                    if(ismy) {
                        adapter.upStatus(true);
                        action.setText(StringUtils.getString(R.string.Home_Story_Sure));
                    }else {
                        dialog.show(getSupportFragmentManager(), "dialog");
                    }
                }else{
                    confirm();
                }
                break;
            // Commenting requires login; login(0) opens the input dialog afterwards with the same
            // TYPE 0 bundle.
            case R.id.comclick:
                if(!AppCache.getInstance().isLogin()) {
                    ToastHelper.getInstance().ToastMessage("登录后才能发表评论，请先登录", Gravity.CENTER);
                    login(0);
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putInt("TYPE",0);
                dialogFragment.showDialog(bundle);
                break;
            case R.id.more:
                showEditWindow();
                break;
            // The cover opens the enlarged image layer; tapping the enlarged image or pressing
            // back hides it again.
            case R.id.pic:
                bigpic_lay.setVisibility(View.VISIBLE);
                break;
            case R.id.bigpic:
                bigpic_lay.setVisibility(View.GONE);
                break;
            case R.id.share:
                gotoShare();
                break;
        }
    }

    /**
     * Builds the share link from the post id and passes the loaded detail along.
     */
    private void gotoShare(){
        String url="https://app.example/h5/post/"+id;
        ShareUtil.gotoShare2(this,getWindow().getDecorView(),data,url,1,false);
    }

    /**
     * Confirmation dialog; the first button only closes it, and the second closes it and deletes
     * the post.
     */
    private void showDeleteStoriesDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.title(StringUtils.getString(R.string.picture_prompt))
                .content(StringUtils.getString(R.string.Home_Homepage_PostDeleteConfirm))
                .btnText(StringUtils.getString(R.string.picture_cancel), StringUtils.getString(R.string.public_General_OK))
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                deleteItem();
            }
        });
    }

    /**
     * After a successful login, type picks what resumes: 0 opens the comment input, 1 repeats the
     * action button logic, 2 opens the report screen; the loading dialog follows the login's
     * progress.
     */
    private void login(final int type){
        Login login =new Login();
        login.setLoginCallBack(new LoginCallBack() {
            @Override
            public void succ() {
                switch (type){
                    case 0:
                        Bundle bundle=new Bundle();
                        bundle.putInt("TYPE",0);
                        dialogFragment.showDialog(bundle);
                        break;
                    case 1:
                        // Mirrors the R.id.action branch in onViewClicked, so changes there must
                        // be copied here.
                        if(isvote){
                            return;
                        }
                        if(!adapter.getStatus()){
                            if(ismy) {
                                adapter.upStatus(true);
                                action.setText(StringUtils.getString(R.string.Home_Story_Sure));
                            }else {
                                dialog.show(getSupportFragmentManager(), "dialog");
                            }
                        }else{
                            confirm();
                        }
                        break;
                    case 2:
                        Intent intent=new Intent(PostsDetail2Act.this, AddReportAct.class);
                        Bundle bundle2=new Bundle();
                        bundle2.putString("id",id);
                        intent.putExtras(bundle2);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void fail(String errorMessage, String code) {
                // These two error values get a fixed string resource; any other failure toasts the
                // code argument.
                if(errorMessage.equals("600007") || errorMessage.equals("600009")){
                    ToastHelper.getInstance().ToastMessage(getString(R.string.other_text_236),Gravity.CENTER);
                }else{
                    ToastHelper.getInstance().ToastMessage(code,Gravity.CENTER);
                }
            }

            @Override
            public void showLoginDialog() {
                loadingDialog.show();
            }

            @Override
            public void disLoginDialog() {
                loadingDialog.dismiss();
            }
        });
        login.initosslogin();
    }

    /**
     * Deletes the post; on success it sends a local "STORIES_DELETE" broadcast for other screens,
     * then finishes unless already finishing, which returns the summary through finish.
     */
    private void deleteItem(){
        RecognizeModule.getInstance().deletePosts(id,new FishNetworkCall() {
            @Override
            public void onSucc(String data) {
                LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(new Intent("STORIES_DELETE"));
                if (PostsDetail2Act.this != null && !PostsDetail2Act.this.isFinishing()) {
                    PostsDetail2Act.this.finish();
                }
            }

            @Override
            public void onFail(String data) {
                ToastHelper.getInstance().ToastMessage("删除失败，请稍后再试",Gravity.CENTER);
            }
        });
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

}
