/*
 * Shows a paged grid of photos for one label id, opens any of them in a swipeable full-size pager,
 * and gives admins filters and editing of each photo's show, train and delete flags. Pages of 20
 * from RecognizeModule are parsed into FishMorePicBean and appended to the one item list held in
 * mdata. Both the grid adapter and the pager adapter are built over that list, so each append or
 * flag change is followed by notifying the visible list. The field type selects the mode. Flag
 * edits are posted to the server first and copied onto local items by upItem only on success.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishMorePicBean;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.FishBigPicAndAuthorShowAdapter;
import com.lorvedex.fishes.app.ui.adapter.FishMulPicAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.GalleryLayoutManager;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.decoration.GridItemDecoration;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.lorvedex.fishes.app.util.transformer.ScaleTransformer;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FishMulPicAct extends AppCompatActivity {

    /**
     * Log tag built from the runtime class name, used by every Loger call here.
     */
    private final String TAG = "FishesApp " + this.getClass().getSimpleName();
    /**
     * Photo flag codes come in pairs: each odd value means the flag is set and the even value just
     * below means it is cleared, so i & 1 yields the 1 or 0 sent to the server (DEL 5 gives 1,
     * DEL_NO 4 gives 0). The same numbers double as filter codes in getdata, and DISPLAY_NO,
     * DISPLAY and TRAIN also serve as screen modes in type.
     */
    public static final int DISPLAY = 1;
    public static final int DISPLAY_NO = 0;
    public static final int TRAIN = 3;
    public static final int TRAIN_NO = 2;
    public static final int DEL = 5;
    public static final int DEL_NO = 4;

    /**
     * Filter code for every photo; it only selects a query in getdata, and getType returns an
     * empty string for it.
     */
    public static final int ALL = 8;
    /**
     * Label id from the Intent, -1 when absent; it is sent with every page request, cover change
     * and status update.
     */
    private int id = -1;
    /**
     * Null until the first page arrives. After that, its item list is the single store that both
     * adapters display and that every later page is appended to, and its islast value decides
     * whether more pages are requested.
     */
    private FishMorePicBean mdata;
    private FishMulPicAdapter adapter;
    /**
     * Set in onDestroy so initdata stops starting requests once the screen is gone.
     */
    private boolean isdis = false;
    /**
     * Format for the pager position label, filled with the one-based position and the loaded
     * count, e.g. 5/20.
     */
    private String picshow = "%d/%d";
    private String name = "";
    private GridLayoutManager layoutManager;
    /**
     * Index of the photo the last click, long press or pager scroll landed on, -1 until one
     * happens; upPhoto, setCoverPic and the pager toggle buttons act on it.
     */
    private int scropos = -1;
    /**
     * True while the full-size pager is open; page callbacks use it to decide which adapter to
     * notify.
     */
    private boolean showbig = false;

    /**
     * True in multi-select edit mode, where a grid tap toggles a check mark instead of opening the
     * pager.
     */
    private boolean isedit = false;

    /**
     * Screen mode: 0 or 1 from the Intent for plain viewing, TRAIN for admin browsing with
     * filters, and 4 for admin edit. Checks of type >= TRAIN gate the admin features.
     */
    private int type = DISPLAY_NO;

    /**
     * Column setting cycled by tapping the title; onViewClicked shows the sequence.
     */
    private int linenum = 1;

    @BindView(R.id.fishList)
    RecyclerView fishList;
    @BindView(R.id.id)
    TextView itemid;
    @BindView(R.id.itemname)
    TextView itemname;
    @BindView(R.id.itemname_pic)
    TextView itemname_pic;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.bigpicshow)
    RecyclerView bigpicshow;
    @BindView(R.id.showbigpic)
    LinearLayout showbigpic;
    @BindView(R.id.picindex)
    TextView picindex;
    @BindView(R.id.adminedit)
    LinearLayout adminedit;
    @BindView(R.id.display_no)
    TextView display_no;
    @BindView(R.id.display)
    TextView display;
    @BindView(R.id.train_no)
    TextView train_no;
    @BindView(R.id.train)
    TextView train;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.recover)
    TextView recover;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.adminedit_big)
    LinearLayout adminedit_big;
    @BindView(R.id.train_big)
    TextView train_big;
    @BindView(R.id.display_big)
    TextView display_big;
    @BindView(R.id.del_big)
    TextView del_big;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.calsel)
    TextView calsel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fishitem);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // The extras are read before the admin check because the admin branch overwrites type.
        id = getIntent().getIntExtra("id", -1);
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", DISPLAY_NO);
        // Preferences must be loaded before getAdminEdit is read below.
        MyPreferences.load(this);
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        // Admin tools appear only when the admin-edit preference is on and the cached user record
        // marks admin with 1. The branch switches to TRAIN mode, shows the edit button, the
        // numeric id and the filter bar, and preselects the DEL_NO filter so the first load lists
        // photos not deleted, with its button in red.
        if (MyPreferences.getAdminEdit() && AppCache.getInstance().getMyInformation().getData().getIsAdminStories() == 1) {
            sure.setVisibility(View.VISIBLE);
            sure.setText(getResources().getString(R.string.Home_LocationList_Edit));
            itemid.setVisibility(View.VISIBLE);
            itemid.setText(id + "");
            type = TRAIN;
            adminedit.setVisibility(View.VISIBLE);
            curtype = DEL_NO;
            recover.setTextColor(Color.RED);
            // Passing false gives the filter-style labels, since edit mode starts off.
            initEditText(isedit);
        }
        // Starts the first page load; initview runs only once that page arrives.
        initdata();
    }

    @Override
    public void onBackPressed() {
        // With the pager hidden, back leaves the screen; otherwise it only closes the pager and
        // returns to the grid.
        if (showbigpic.getVisibility() == View.GONE) {
            this.finish();
        } else {
            // Redraws the grid so flag changes made in the pager show up there.
            adapter.notifyDataSetChanged();
            showbigpic.setVisibility(View.GONE);
            adminedit_big.setVisibility(View.GONE);
            // The filter bar was hidden when the pager opened, so admins get it back here.
            if (type >= TRAIN) {
                adminedit.setVisibility(View.VISIBLE);
            }
            showbig = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics library can time this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initdata() {
        // The dialog is created lazily here. setCoverPic, upPhoto and upPhotoAll show it without a
        // null check, so they rely on initdata having run first.
        if (loaddialog == null) loaddialog = new LoadingDialog(this);
        // The spinner shows only for the first page; later pages use the adapters' load-more
        // footer.
        if (mdata == null) loaddialog.show();
        // Nothing is fetched once the last page is in, or after onDestroy. Mode DISPLAY uses the
        // label query; every other mode reuses the filter stored in curtype, which defaults to
        // DISPLAY, so a non-admin opened with type 0 gets photos whose SHOW flag is set.
        if (mdata == null || mdata.getData().getIslast() != 1) {
            if (!isdis) {
                if (type == 1) {
                    initLabelContainPicData();
                } else {
                    getdata(curtype);
                }
            }
        }
    }

    /**
     * Shared spinner, created by initdata on first use.
     */
    private LoadingDialog loaddialog;

    /**
     * Runs once, after the first page. It creates the grid adapter over mdata's item list and
     * wires taps, long presses, the per-cell flag icons and load-more.
     */
    private void initview() {
        itemname.setText(name);
        itemname_pic.setText(name);
        // The grid starts at two columns while linenum is still 1; setLineNum(2) and the
        // decoration's linenum + 1 match that starting width.
        layoutManager = new GridLayoutManager(this, 2);
        fishList.setOnFlingListener(null);
        fishList.setLayoutManager(layoutManager);
        adapter = new FishMulPicAdapter(mdata.getData().getItems());
        adapter.setLineNum(2);
        adapter.setType(type);
        // A long press opens the photo action window, but only in admin modes.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (type < TRAIN) return false;
                scropos = position;
                showEditWindow();
                return true;
            }
        });

        // The three flag icons on a cell set scropos to that cell and then reuse the pager's
        // toggle buttons, so cells and pager share one toggle path through upPhoto.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                scropos = position;
                switch (view.getId()) {
                    case R.id.ishow:
                        //显示/不显示
                        Loger.i(TAG, "ishow");
                        onViewClicked(display_big);
                        break;
                    case R.id.istrain:
                        onViewClicked(train_big);
                        //训练/不训练
                        Loger.i(TAG, "istrain");
                        break;
                    case R.id.isdel:
                        //删除/恢复
                        Loger.i(TAG, "isdel");
                        onViewClicked(del_big);
                        break;

                }
            }
        });
        fishList.addItemDecoration(new GridItemDecoration(adapter.getHeaderLayoutCount(), linenum + 1, DensityUtils.dip2px(this, 2), true));
        fishList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                scropos = position;
                // Outside edit mode, a tap opens the pager at that photo. In edit mode, it flips
                // the item's check mark, which upPhotoAll later reads.
                if (!isedit) {
                    dispalyBigPic();
                } else {
                    mdata.getData().getItems().get(position).setIscheck(!mdata.getData().getItems().get(position).isIscheck());
                    FishMulPicAct.this.adapter.notifyItemChanged(position);
                }
            }
        });
        // Reaching the end of the grid asks initdata for the next page, unless the last one is
        // already loaded, in which case the footer is switched to its end state.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mdata.getData().getIslast() == 1) {
                    adapter.loadMoreEnd();
                } else {
                    initdata();
                }
            }

        }, fishList);
    }

    private void dispalyBigPic() {
        // Does nothing when the pager is already open. For admins, it swaps the grid's filter bar
        // for the pager's toggle bar before building the pager at scropos.
        if (showbigpic.getVisibility() == View.GONE) {
            if (type >= TRAIN) {
                adminedit_big.setVisibility(View.VISIBLE);
                adminedit.setVisibility(View.GONE);
            }
            initBigPic();
            showbigpic.setVisibility(View.VISIBLE);
            showbig = true;
        }
    }

    /**
     * Null until the pager is first opened and replaced on each rebuild, so page callbacks check
     * it for null.
     */
    private FishBigPicAndAuthorShowAdapter bigPicAdapter;

    /**
     * Rebuilt after every page that arrives while the pager is open. It first clears the fling and
     * scroll listeners left by the previous build so they do not stack.
     */
    private void initBigPic() {
        bigpicshow.setOnFlingListener(null);
        bigpicshow.clearOnScrollListeners();
        // A fresh gallery manager is attached each time so the pager opens at scropos, whether
        // that is the tapped photo or the one chosen after a page load.
        GalleryLayoutManager mGalleryLayoutManager = new GalleryLayoutManager(0);
        mGalleryLayoutManager.setItemTransformer(new ScaleTransformer());
        mGalleryLayoutManager.attach(bigpicshow, scropos);
        // A new adapter over the same item list as the grid, so flag changes and appended pages
        // reach both.
        bigPicAdapter = new FishBigPicAndAuthorShowAdapter(mdata.getData().getItems());
        bigPicAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (type < TRAIN) return false;
                scropos = position;
                showEditWindow();
                return true;
            }
        });
        bigpicshow.setAdapter(bigPicAdapter);
        bigpicshow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll reports the centred item, and it becomes scropos so the toggle
                // buttons and action window target the photo in view. For index 4 of 20 loaded,
                // the label reads 5/20.
                int curposition = ((GalleryLayoutManager) recyclerView.getLayoutManager()).getCurSelectedPosition();
                scropos = curposition;
                picindex.setText(String.format(picshow, scropos + 1, mdata.getData().getItems().size()));
                // For admins, the current photo's id and flags are refreshed on every scroll.
                if (type >= TRAIN) {
                    updateStatus_big(curposition);
                }
            }
        });
        // Load-more is wired only while pages remain. Its callback still checks islast, because
        // the last page may arrive after wiring.
        if (mdata.getData().getIslast() != 1) {
            bigPicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (mdata.getData().getIslast() == 1) {
                        bigPicAdapter.loadMoreEnd();
                        bigPicAdapter.setEnableLoadMore(false);
                    } else {
                        initdata();
                    }
                }

            }, bigpicshow);
        }
    }

    /**
     * Flags are strings, so only the exact text "true" counts as set; null or anything else shows
     * 0. The title switches from the label name to the photo id. Deleted and trained photos are
     * marked in red, while the show button stays white and reports its state only in its text.
     */
    private void updateStatus_big(int curposition) {
        itemname_pic.setText(mdata.getData().getItems().get(curposition).getPhotoId() + "");
        if ((mdata.getData().getItems().get(curposition).getIsDeleted() != null && mdata.getData().getItems().get(curposition).getIsDeleted().equals("true"))) {
            del_big.setTextColor(Color.RED);
            del_big.setText("删除：1");
        } else {
            del_big.setTextColor(Color.WHITE);
            del_big.setText("删除：0");
        }
        if ((mdata.getData().getItems().get(curposition).getIsTrain() != null && mdata.getData().getItems().get(curposition).getIsTrain().equals("true"))) {
            train_big.setTextColor(Color.RED);
            train_big.setText("训练：1");
        } else {
            train_big.setTextColor(Color.WHITE);
            train_big.setText("训练：0");
        }
        if ((mdata.getData().getItems().get(curposition).getIsShow() != null && mdata.getData().getItems().get(curposition).getIsShow().equals("true"))) {
            display_big.setTextColor(Color.WHITE);
            display_big.setText("显示：1");
        } else {
            display_big.setTextColor(Color.WHITE);
            display_big.setText("显示：0");
        }
    }

    private void gtoFishesDetailsAct() {
    }

    /**
     * Opens another instance of this screen for the given mode, label id and name, using the same
     * extras onCreate reads.
     */
    private void gotoFishClassAct(int type, int id, String name) {
        Intent mIntent = new Intent(this, FishMulPicAct.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("id", id);
        mIntent.putExtra("name", name);
        startActivity(mIntent);
    }

    /**
     * One entry of the data list in a status update request: the photo id, and 1 to set or 0 to
     * clear the flag named by the request's type.
     */
    public static class UpdatePhotoData {


        public UpdatePhotoData(int id, int val) {
            this.photo_id = id;
            this.value = val;
        }

        public int photo_id;
        public int value;
    }

    /**
     * Asks the user to confirm deletion. Only the second button sends upPhoto(DEL), for the photo
     * at scropos at that moment, and both buttons close the dialog.
     */
    private void showSureDialog() {
        final NormalDialog dialog = new NormalDialog(FishMulPicAct.this);
        dialog.content("是否删除图片?")//
                .style(1)
                .isTitleShow(false)
                .btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))//
                .titleTextColor(Color.parseColor("#0092FF"))
                .btnTextColor(Color.parseColor("#0092FF"), Color.parseColor("#0092FF"))//
                .btnPressColor(Color.parseColor("#BABABA"));
        dialog.show();
        // 设置点击事件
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
                        upPhoto(DEL);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Built on the first long press and kept for later ones.
     */
    private PopupWindow popupWindow;

    /**
     * The full-screen popup is inflated and wired once, then reused. Delete goes through the
     * confirmation dialog, set-cover calls setCoverPic, and cancel or a tap on the dimmed backdrop
     * just closes it.
     */
    private void showEditWindow() {
        if (popupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_edit_pic_window, null);
            view.findViewById(R.id.delpic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSureDialog();
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.setmainpic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCoverPic();
                    popupWindow.dismiss();
                }
            });

            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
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
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable so the back key reaches the popup; the translucent background drawable
            // dims the screen behind the panel.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
        }
        // Anchored to the decor view at the bottom; with match-parent width and height, it covers
        // the whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the label id, the photo at scropos and the action SET. The outcome is only shown as a
     * toast, with the returned text on failure, and no local data changes.
     */
    private void setCoverPic() {
        loaddialog.show();
        RecognizeModule.getInstance().setCoverPic(id, mdata.getData().getItems().get(scropos).getPhotoId(), "SET", new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                loaddialog.dismiss();
                Toast.makeText(FishMulPicAct.this, "设置封面成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String result) {
                loaddialog.dismiss();
                Toast.makeText(FishMulPicAct.this, "设置封面失败，错误码=" + result, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 获取同种类的图片 初始化adapter
     */
    private void initLabelContainPicData() {

        // Requests 20 photos starting at the number already loaded (0 for the first page), so each
        // call fetches the next page of the label.
        RecognizeModule.getInstance().getLabelContainPic(id + "", mdata == null ? 0 : mdata.getData().getItems().size(), 20, new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                if (null != result) {
                    Loger.i(TAG, "initLabelContainPicData=" + result);
                    result.replaceAll("false", "\"false\"");
                    result.replaceAll("true", "\"true\"");
                    // An unparsable reply closes the screen with a no-more-pictures toast, on any
                    // page.
                    FishMorePicBean mmdata = JsonParserHelper.getInstance().gsonObj(result, FishMorePicBean.class);
                    if (mmdata == null) {
                        ToastHelper.getInstance().ToastMessage("没有更多图片", Gravity.CENTER);
                        FishMulPicAct.this.finish();
                        return;
                    }
                    // The first page becomes mdata and builds the grid; the spinner was only shown
                    // for this case.
                    if (mdata == null) {
                        loaddialog.dismiss();
                        mdata = mmdata;
                        initview();
                    } else {
                        // Later pages are appended and their islast is copied, since it drives
                        // whether more pages are requested.
                        int oldsize = mdata.getData().getItems().size();
                        mdata.getData().getItems().addAll(mmdata.getData().getItems());
                        mdata.getData().setIslast(mmdata.getData().getIslast());
                        if (!showbig) {
                            // Header views come first in the adapter, so the inserted range starts
                            // at oldsize plus the header count.
                            adapter.notifyItemRangeInserted(oldsize + adapter.getHeaderLayoutCount(), mmdata.getData().getItems().size());
                        } else {
                            // In the pager, if the user was on the last old photo and new ones
                            // came in, the pager moves to the first new photo. For example,
                            // oldsize 20, scropos 19 and 20 new items give scropos 20. The pager
                            // is then rebuilt at that position.
                            if (mdata.getData().getItems().size() > scropos + 1) {
                                if (oldsize == scropos + 1) {
                                    scropos = scropos + 1;
                                }
                            }
                            initBigPic();
                        }
                    }
                    // The footer of whichever list is visible is told either that the page is done
                    // or that nothing remains. Pager load-more is turned off once the last page is
                    // in.
                    if (mdata.getData().getIslast() == 1) {
                        if (!showbig) {
                            adapter.loadMoreEnd();
                        } else if (bigPicAdapter != null) {
                            bigPicAdapter.loadMoreEnd();
                        }
                        if (bigPicAdapter != null) bigPicAdapter.setEnableLoadMore(false);
                    } else {
                        if (!showbig) {
                            adapter.loadMoreComplete();
                        } else if (bigPicAdapter != null) {
                            bigPicAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFail(String result) {
                onPageFail();
            }
        });
    }

    /**
     * Filtered page load: infotype names the flag (SHOW, TRAIN, DELETE or ALL), and haveflag says
     * whether photos with it set or cleared are wanted. Offset and page size work as in
     * initLabelContainPicData.
     */
    private void initMulPicData(String infotype, boolean haveflag) {
        RecognizeModule.getInstance().getMulPic(id, mdata == null ? 0 : mdata.getData().getItems().size(), 20, infotype, haveflag, new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                if (null != result) {
                    result.replaceAll("null", "false");
                    FishMorePicBean mmdata = JsonParserHelper.getInstance().gsonObj(result, FishMorePicBean.class);
                    // An unparsable reply is handled like a failed request, so the footer offers a
                    // retry instead of the screen closing.
                    if (mmdata == null) {
                        onPageFail();
                        return;
                    }
                    if (mdata == null) {
                        loaddialog.dismiss();
                        mdata = mmdata;
                        initview();
                    } else {
                        int oldsize = mdata.getData().getItems().size();
                        mdata.getData().getItems().addAll(mmdata.getData().getItems());
                        mdata.getData().setIslast(mmdata.getData().getIslast());
                        // After a filter switch, the list was cleared but mdata kept, so the first
                        // page of the new filter arrives here with oldsize 0 and redraws the whole
                        // grid.
                        if (oldsize == 0) {
                            adapter.notifyDataSetChanged();
                        } else if (!showbig) {
                            adapter.notifyItemRangeInserted(oldsize + adapter.getHeaderLayoutCount(), mmdata.getData().getItems().size());
                        } else {
                            // Unlike the label loader, the pager moves on one photo whenever there
                            // is a photo after scropos, wherever the user was.
                            if (mdata.getData().getItems().size() > scropos + 1)
                                scropos = scropos + 1;
                            initBigPic();
                        }
                    }
                    if (mdata.getData().getIslast() == 1) {
                        if (!showbig) {
                            adapter.loadMoreEnd();
                        } else if (bigPicAdapter != null) {
                            bigPicAdapter.loadMoreEnd();
                        }
                        if (bigPicAdapter != null) bigPicAdapter.setEnableLoadMore(false);
                    } else {
                        if (!showbig) {
                            adapter.loadMoreComplete();
                        } else if (bigPicAdapter != null) {
                            bigPicAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFail(String result) {
                onPageFail();
            }
        });
    }

    /**
     * Shared failure path: it hides the spinner and puts the visible list's footer into its failed
     * state. Before the first page, both adapters are null and only the spinner closes.
     */
    private void onPageFail() {
        loaddialog.dismiss();
        if (showbig && bigPicAdapter != null) {
            bigPicAdapter.loadMoreFail();
        } else if (adapter != null) {
            adapter.loadMoreFail();
        }
    }


    /**
     * Unfiltered page load with the same offset and page size of 20. Parsing, appending and footer
     * handling follow the other loaders, but on the grid it notifies only the item at the old end
     * rather than the inserted range, and its failure callback is empty.
     */
    private void initMulPicData() {
        RecognizeModule.getInstance().getMulPic(id, mdata == null ? 0 : mdata.getData().getItems().size(), 20, new FishNetworkCall() {
            @Override
            public void onSucc(String result) {
                if (null != result) {
                    result.replaceAll("null", "false");
                    FishMorePicBean mmdata = JsonParserHelper.getInstance().gsonObj(result, FishMorePicBean.class);
                    if (mdata == null) {
                        loaddialog.dismiss();
                        mdata = mmdata;
                        initview();
                    } else {
                        int oldsize = mdata.getData().getItems().size();
                        mdata.getData().getItems().addAll(mmdata.getData().getItems());
                        mdata.getData().setIslast(mmdata.getData().getIslast());
                        if (!showbig) {
                            adapter.notifyItemChanged(oldsize);
                        } else {
                            if (mdata.getData().getItems().size() > scropos + 1)
                                scropos = scropos + 1;
                            initBigPic();
                        }
                    }
                    if (mdata.getData().getIslast() == 1) {
                        if (!showbig) {
                            adapter.loadMoreEnd();
                        } else if (bigPicAdapter != null) {
                            bigPicAdapter.loadMoreEnd();
                        }
                        if (bigPicAdapter != null) bigPicAdapter.setEnableLoadMore(false);
                    } else {
                        if (!showbig) {
                            adapter.loadMoreComplete();
                        } else if (bigPicAdapter != null) {
                            bigPicAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFail(String result) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes initdata start no further requests.
        isdis = true;
    }

    /**
     * Sets the check mark on every loaded item; callers redraw the grid afterwards.
     */
    private void setALlSelectStatus(boolean status) {
        for (FishMorePicBean.PicItem item : mdata.getData().getItems()) {
            item.setIscheck(status);
        }
    }

    @OnClick({R.id.back, R.id.sure, R.id.cancel, R.id.train_no,
            R.id.train, R.id.display_no, R.id.display,
            R.id.del, R.id.recover, R.id.display_big,
            R.id.train_big, R.id.del_big, R.id.calsel, R.id.itemname, R.id.id, R.id.all, R.id.back_big})
    public void onViewClicked(View view) {
        // Bound by ButterKnife to the listed views, and also called directly by the grid cells'
        // flag icons with the pager buttons as arguments.
        switch (view.getId()) {
            // Switching to the ALL filter empties the list first, so the request starts at offset
            // 0 and its reply takes the oldsize 0 path.
            case R.id.all:
                mdata.getData().getItems().clear();
                getdata(ALL);
                break;
            case R.id.id:
            case R.id.itemname:
                if (type < TRAIN) return;
                // Admin only. The column count cycles 1, 3, 2, 1: with linenum 1, (1 + 1) % 3 + 1
                // is 3; with 3, (3 + 1) % 3 + 1 is 2; with 2, (2 + 1) % 3 + 1 is 1.
                linenum = (linenum + 1) % 3 + 1;
                adapter.setLineNum(linenum);
                adapter.notifyDataSetChanged();
                layoutManager.setSpanCount(linenum);
                break;
            case R.id.sure:
                //切换编辑模式
                isedit = !isedit;
                // Entering edit mode clears the red filter highlight and sets type to 4. The
                // filter buttons then apply their flag to checked photos instead of filtering, and
                // the select-all button replaces back.
                if (isedit) {
                    resetalltextview();
                    sure.setText(getResources().getString(R.string.General_Cancel));
                    type = 4;
                    calsel.setVisibility(View.VISIBLE);
                    back.setVisibility(View.GONE);
                } else {
                    // Leaving edit mode drops all check marks, returns to TRAIN browsing and lets
                    // initdata keep loading the current filter if pages remain.
                    sure.setText(getResources().getString(R.string.Home_LocationList_Edit));
                    calsel.setVisibility(View.GONE);
                    back.setVisibility(View.VISIBLE);
                    calsel.setText("全选");
                    setALlSelectStatus(false);
                    type = TRAIN;
                    initdata();
                }
                // The button labels follow the new state, the adapter receives the new mode and
                // every cell is redrawn.
                initEditText(isedit);
                adapter.setType(type);
                adapter.notifyDataSetChanged();
                break;
            case R.id.back:
            case R.id.back_big:
                onBackPressed();
                break;
            // Each filter button has two roles chosen by type. In TRAIN browsing, it clears the
            // list and loads that filter from the start. In edit mode, it sets or clears its flag
            // on every checked photo through upPhotoAll.
            case R.id.display_no:
                //没显示
                if (type == TRAIN) {
                    mdata.getData().getItems().clear();
                    getdata(DISPLAY_NO);
                } else upPhotoAll(DISPLAY_NO);
                break;
            case R.id.calsel:
                // The button's own label holds the select-all state, so its text must stay in step
                // with the strings set here, in upPhotoAll and when edit mode ends.
                if (calsel.getText().toString().equals("全选")) {
                    //全选
                    calsel.setText("取消全选");
                    setALlSelectStatus(true);
                } else {
                    calsel.setText("全选");
                    setALlSelectStatus(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.train_no:
                //没训练
                if (type == TRAIN) {
                    mdata.getData().getItems().clear();
                    getdata(TRAIN_NO);
                } else upPhotoAll(TRAIN_NO);
                break;
            case R.id.display:
                //显示
                if (type == TRAIN) {
                    mdata.getData().getItems().clear();
                    getdata(DISPLAY);
                } else upPhotoAll(DISPLAY);
                break;
            case R.id.train://训练
                if (type == TRAIN) {
                    mdata.getData().getItems().clear();
                    getdata(TRAIN);
                } else upPhotoAll(TRAIN);
                break;
            case R.id.del://已删
                if (type == TRAIN) {
                    mdata.getData().getItems().clear();
                    getdata(DEL);
                } else upPhotoAll(DEL);
                break;
            case R.id.recover://未删
                if (type == TRAIN) {
                    mdata.getData().getItems().clear();
                    getdata(DEL_NO);
                } else upPhotoAll(DEL_NO);
                break;
            // The pager toggles send the opposite of the photo's current flag at scropos. A train
            // flag of "true" sends TRAIN_NO; anything else, null included, sends TRAIN. The local
            // item changes only once the server accepts, in upItem.
            case R.id.train_big:
                //训练/不训练
                if ((mdata.getData().getItems().get(scropos).getIsTrain() != null && mdata.getData().getItems().get(scropos).getIsTrain().equals("true"))) {
                    upPhoto(TRAIN_NO);
                } else {
                    upPhoto(TRAIN);
                }
                break;
            case R.id.del_big:
                //删除/恢复
                if (mdata.getData().getItems().get(scropos).getIsDeleted() != null && mdata.getData().getItems().get(scropos).getIsDeleted().equals("true")) {
                    upPhoto(DEL_NO);
                } else {
                    upPhoto(DEL);
                }
                break;
            case R.id.display_big:
                //显示/不显示
                if ((mdata.getData().getItems().get(scropos).getIsShow() != null && mdata.getData().getItems().get(scropos).getIsShow().equals("true"))) {
                    upPhoto(DISPLAY_NO);
                } else {
                    upPhoto(DISPLAY);
                }
                break;
        }
    }

    /**
     * The parameter carries the edit state. In edit mode, the buttons read as actions and ALL is
     * hidden; otherwise they read as filter names and ALL is shown.
     */
    private void initEditText(boolean isadmin) {
        if (isadmin) {
            display_no.setText("不显示");
            train_no.setText("不训练");
            del.setText("删除");
            recover.setText("恢复");
            all.setVisibility(View.GONE);
        } else {
            display_no.setText("没显示");
            train_no.setText("没训练");
            del.setText("已删");
            recover.setText("未删");
            all.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last filter passed to getdata, which initdata reuses for further pages. It defaults to
     * DISPLAY and is set to DEL_NO for admins in onCreate.
     */
    private int curtype = DISPLAY;

    /**
     * Whitens every filter button so getdata can mark just one in red.
     */
    private void resetalltextview() {
        display_no.setTextColor(Color.WHITE);
        display.setTextColor(Color.WHITE);
        train_no.setTextColor(Color.WHITE);
        train.setTextColor(Color.WHITE);
        del.setTextColor(Color.WHITE);
        recover.setTextColor(Color.WHITE);
        all.setTextColor(Color.WHITE);
    }

    /**
     * The parameter shadows the field type and is a filter code, not the screen mode. It records
     * the filter, highlights its button and maps the code to a query: even codes ask for the flag
     * cleared, odd codes for the flag set, and ALL for every photo.
     */
    private void getdata(int type) {
        curtype = type;
        resetalltextview();
        switch (type) {
            case DISPLAY_NO:
                display_no.setTextColor(Color.RED);
                initMulPicData("SHOW", false);
                break;
            case DISPLAY:
                display.setTextColor(Color.RED);
                initMulPicData("SHOW", true);
                break;
            case TRAIN_NO:
                train_no.setTextColor(Color.RED);
                initMulPicData("TRAIN", false);
                break;
            case TRAIN:
                train.setTextColor(Color.RED);
                initMulPicData("TRAIN", true);
                break;
            case DEL_NO:
                recover.setTextColor(Color.RED);
                initMulPicData("DELETE", false);
                break;
            case DEL:
                del.setTextColor(Color.RED);
                initMulPicData("DELETE", true);
                break;
            case ALL:
                all.setTextColor(Color.RED);
                initMulPicData("ALL", true);
                break;
        }
    }

    /**
     * Copies an accepted update onto the local item; pass the item, or null to look it up at pos.
     * It writes the same "true" and "false" strings updateStatus_big reads, then refreshes the
     * pager status row for pos and redraws that position in both adapters.
     */
    private void upItem(int i, FishMorePicBean.PicItem item, int pos) {
        if (item == null) item = mdata.getData().getItems().get(pos);
        switch (i) {
            case DISPLAY:
                item.setIsShow("true");
                break;
            case DISPLAY_NO:
                item.setIsShow("false");
                break;
            case DEL_NO:
                item.setIsDeleted("false");
                break;
            case TRAIN_NO:
                item.setIsTrain("false");
                break;
            case TRAIN:
                item.setIsTrain("true");
                break;
            case DEL:
                item.setIsDeleted("true");
                break;
        }
        updateStatus_big(pos);
        adapter.notifyItemChanged(pos);
        if (bigPicAdapter != null) bigPicAdapter.notifyItemChanged(pos);
    }

    /**
     * 全部提交
     */
    private void upPhotoAll(int i) {
        // Collects every checked photo with value i & 1 (for i = DEL, each gets 1), together with
        // the label id and the flag name from getType.
        loaddialog.show();
        List<Integer> pos = new ArrayList<>();
        ArrayList<UpdatePhotoData> updatePhotoDataArrayList = new ArrayList<>();
        FishMorePicBean.PicItem item;
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("type", getType(i));
        for (int j = 0; j < mdata.getData().getItems().size(); j++) {
            item = mdata.getData().getItems().get(j);
            if (item.isIscheck()) {
                updatePhotoDataArrayList.add(new UpdatePhotoData(item.getPhotoId(), i & 1));
                // The data key exists only once at least one photo is checked, which is what the
                // test before the request relies on.
                data.put("data", updatePhotoDataArrayList);
                // Indices are kept so the reply can update the same positions.
                pos.add(j);
            }
        }
        // Edit mode ends and check marks are cleared right away, before the reply, returning to
        // TRAIN browsing.
        sure.setText(getResources().getString(R.string.Home_LocationList_Edit));
        isedit = false;
        calsel.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        calsel.setText("全选");
        initEditText(isedit);
        for (FishMorePicBean.PicItem item1 : mdata.getData().getItems()) item1.setIscheck(false);
        type = TRAIN;
        adapter.setType(type);
        adapter.notifyDataSetChanged();
        if (data.get("data") != null) {
            RecognizeModule.getInstance().updatePhotoStatus(data, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    loaddialog.dismiss();
                    // Only HTTP 200 applies the change locally, with one upItem per recorded
                    // position; any other code is shown in a toast.
                    if (response.code() == 200) {
                        try {
                            // The body is read once, only to log it.
                            Loger.e(TAG, "response=" + response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        for (int position : pos) upItem(i, null, position);
                    } else {
                        Toast.makeText(FishMulPicAct.this, "修改失败，错误码=" + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loaddialog.dismiss();
                    Toast.makeText(FishMulPicAct.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // nothing selected, nothing to submit
            loaddialog.dismiss();
        }

    }

    /**
     * 单个提交
     */
    private void upPhoto(int i) {
        // Sends one photo's flag change. The item and its index are captured now, so scrolling the
        // pager while the request is pending does not redirect the update.
        loaddialog.show();
        FishMorePicBean.PicItem item = mdata.getData().getItems().get(scropos);
        int pos = scropos;
        UpdatePhotoData[] updatePhotoDatas = new UpdatePhotoData[1];
        updatePhotoDatas[0] = new UpdatePhotoData(item.getPhotoId(), i & 1);
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("type", getType(i));
        data.put("data", updatePhotoDatas);
        RecognizeModule.getInstance().updatePhotoStatus(data, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaddialog.dismiss();
                // A non-200 reply only closes the spinner; the local flags stay as they were.
                if (response.code() == 200) {
                    upItem(i, item, pos);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaddialog.dismiss();
                Toast.makeText(FishMulPicAct.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Maps a flag code pair to the request's type name: 0 or 1 give show, 2 or 3 give train, 4 or
     * 5 give delete, and any other code, ALL included, gives an empty string.
     */
    private String getType(int i) {
        switch (i) {
            case DISPLAY:
            case DISPLAY_NO:
                return "show";
            case DEL_NO:
            case DEL:
                return "delete";
            case TRAIN:
            case TRAIN_NO:
                return "train";
        }
        return "";
    }
}
