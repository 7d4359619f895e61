/*
 * Runs a report form that collects a text and up to maxCount pictures, then sends them as one
 * report. init reads the type, id and mark extras and builds the picture grid, which holds a
 * trailing placeholder tile that opens the picker. Picker results replace the media list and
 * rebuild the grid. The OK button checks the form, strips the placeholder and uploads each
 * picture; once every upload has returned a URL, addReport posts the form through the dispatcher.
 * The store's reply then either closes the screen with RESULT_OK or shows a toast. LocalMedias,
 * images and failnum are shared between the click handler and the upload callbacks, so the OK
 * handler resets them before each attempt.
 */
package com.lorvedex.fishes.app.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.PublicActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.AddReportStore;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.library.media.MediaChooseLocal;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.network.upload.UpLoadImage;
import com.lorvedex.fishes.app.ui.adapter.ReportImgAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.BitmapUtils;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.callback.MyCallBack;
import com.lorvedex.fishes.app.util.callback.OnRecyclerItemClickListener;
import com.lorvedex.fishes.app.util.decoration.SpacesItemDecoration;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Listens to the report text, to adapter item clicks and to image upload results; each listener
 * role is one of the interfaces below.
 */
public class AddReportNextAct extends BasicActivity implements TextWatcher, AdapterView.OnItemClickListener, UpLoadImage.UploadImageListen {
    private String tag = this.getClass().getName();
    @BindView(R.id.etReportContent)
    EditText etReportContent;
    /**
     * Both values come from the starting intent, reportType from "mark" and rid from "id";
     * validate refuses to submit while either is null or empty.
     */
    private String reportType;
    private String rid;

    /**
     * onActivityResult reads picker results only for this request code.
     */
    private static final int CHOOSE_REQUEST = 188;

    /**
     * Upload progress is ignored; only the per-image and batch result callbacks drive the flow.
     */
    @Override
    public void retUpPress(float progress) {

    }

    @Override
    protected int getContentView() {
        return R.layout.add_report_pic;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first because init uses etReportContent and rcvImg right away.
        ButterKnife.bind(this);
        mContext = this;
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // The store is registered before init runs, so it is already listening by the time any
        // report is sent.
        this.initDependencies();
        init();
    }

    private void init() {
        etReportContent.addTextChangedListener(this);
        upload = new UpLoadImage(this);
        loading = new LoadingDialog(this);
        // Back asks for confirmation only when isClear finds some text or a real picture; an empty
        // form closes at once.
        setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClear()) {
                    try {
                        dialogExit(StringUtils.getString(R.string.public_General_GiveUpEditConfirm));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
            }
        });
        setRight(StringUtils.getString(R.string.public_General_OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate also sets the OK colour, so a refused tap leaves the button grey.
                if (!validate()) {
                    return;
                }
                loading.show();
                // Removing the placeholder makes LocalMedias.size() equal the number of real
                // pictures, which retUpLoadOneImage compares against images.size() to know when
                // every upload is done.
                clearAddlocalMedia();
                // OK stays disabled until the store reports success or failure, or until retries
                // run out, which blocks duplicate submissions.
                ivRight.setEnabled(false);
                // URLs and the retry count from an earlier failed attempt are discarded, so each
                // submit starts with an empty images list and a fresh budget of three retries.
                images.clear();
                failnum = 0;
                if (LocalMedias.size() > 0) {
                    uploadPictures();
                } else {
                    addReport();
                }
            }
        });
        // Without extras, rtype, rid and reportType stay null and validate never lets the form
        // submit.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rtype = bundle.getString("type");
            rid = bundle.getString("id");
            reportType = bundle.getString("mark");
            Loger.i(tag, "rtype:" + rtype);
            Loger.i(tag, "rid:" + rid);
            Loger.i(tag, "reportType:" + reportType);
        }
        addGridView();
    }


    private UpLoadImage upload;

    private LoadingDialog loading;

    /**
     * All uploads start together; results come back one at a time through retUpLoadOneImage, in no
     * fixed order.
     */
    private void uploadPictures() {
        for (LocalMedia bean : LocalMedias) {
            uploadPicture(bean);
        }
    }

    private void uploadPicture(LocalMedia bean) {
        // The same call is reused for retries from retUpLoadOneImage.
        upload.uploadOnePictures(bean, "ddd");
    }


    /**
     * Removes the "add picture" placeholder entries (path "1") from the media list.
     */
    void clearAddlocalMedia() {
        if (LocalMedias == null)
            return;
        // The loop walks a copy because removing from LocalMedias while iterating it directly
        // would throw ConcurrentModificationException.
        List<LocalMedia> _list = new ArrayList();
        _list.addAll(LocalMedias);
        for (LocalMedia bean : _list) {
            if (bean.getPath().equalsIgnoreCase("1")) {
                LocalMedias.remove(bean);
            }
        }
    }

    /**
     * A copy of the media list without the "add picture" placeholder, for screens that must not
     * see it; the grid keeps its placeholder.
     */
    private ArrayList<LocalMedia> pictures() {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (LocalMedia bean : LocalMedias) {
            if (!bean.getPath().equalsIgnoreCase("1")) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * gridViewCount is the number of columns, and showColNum caps how many rows refreshLayout
     * reserves height for; the adapter receives both along with maxCount.
     */
    int gridViewCount = 3;
    int showColNum = 3;
    int spaces;
    private ReportImgAdapter mImgAdapter;
    /**
     * Holds the picked pictures plus, while the grid is shown, one trailing placeholder whose path
     * is "1".
     */
    private ArrayList<LocalMedia> LocalMedias = new ArrayList<>();
    /**
     * Collects the remote URLs returned by uploads, in the order they arrive, and is passed as-is
     * to the report parameters.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Limit on pictures, passed to both the picker and the adapter.
     */
    private int maxCount = 5;
    private Context mContext;

    /**
     * Snapshot of the list at build time, handed to MyCallBack together with the live list.
     */
    private ArrayList<LocalMedia> dragImages = new ArrayList<>();


    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    private ItemTouchHelper itemTouchHelper;


    /**
     * Runs at start and after every picker result, each time building a new adapter and drag
     * callback around the current list.
     */
    private void addGridView() {
        // Clearing first and then appending guarantees exactly one placeholder, and always at the
        // end of the list.
        clearAddlocalMedia();
        spaces = DensityUtils.dip2px(mContext, 8);
        dragImages.clear();
        LocalMedia imgUplod = new LocalMedia();
        imgUplod.setPath("1");
        LocalMedias.add(imgUplod);
        dragImages.addAll(LocalMedias);
        mImgAdapter = new ReportImgAdapter(mContext, LocalMedias);
        mImgAdapter.setMaxRol(maxCount, gridViewCount, showColNum);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, gridViewCount);
        rcvImg.setLayoutManager(mLayoutManager);
        rcvImg.setAdapter(mImgAdapter);
        MyCallBack myCallBack = new MyCallBack(mImgAdapter, dragImages, LocalMedias);
        myCallBack.setOnInfo(getResources().getDimensionPixelSize(R.dimen.dp_100));
        // The old helper is detached so only one ItemTouchHelper handles drags. The decoration and
        // the touch listener are added only on the first build, because adding them again would
        // stack spacing and double-handle taps.
        boolean firstSetup = itemTouchHelper == null;
        if (!firstSetup) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        if (firstSetup) {
        SpacesItemDecoration decoration = new SpacesItemDecoration(spaces);
        rcvImg.addItemDecoration(decoration);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
                                          @Override
                                          public void onItemClick(RecyclerView.ViewHolder vh) {
                                              boolean isSub = false;
                                              if (vh instanceof ReportImgAdapter.MyViewHolder) {
                                                  ReportImgAdapter.MyViewHolder holder = (ReportImgAdapter.MyViewHolder) vh;
                                                  // Type 1 opens the picker. The picker gets a copy
                                                  // without the placeholder so it is not passed as a
                                                  // preselected picture.
                                                  if (holder.getType() == 1) {
                                                      MediaChooseLocal.pictureSelector(AddReportNextAct.this, MediaChooseLocal.MediaType.TYPE_IMAGE, maxCount, pictures(), 1, false, false, false, true);
                                                  } else {
                                                      // The viewer opens only when the holder's stored
                                                      // position still matches its adapter position.
                                                      if (holder.getPos() != holder.getAdapterPosition()) {
                                                          isSub = true;
                                                      }
                                                      if (!isSub) {
                                                          Loger.e(tag, "=========[" + holder.getAdapterPosition() + "]");
                                                          // A tap opens the viewer only while isClick is
                                                          // true; onResume sets it back to true.
                                                          if (isClick) {
                                                              Intent intent = new Intent(mContext, PicListActV3_3.class);
                                                              intent.putExtra("URLS", pictures());
                                                              intent.putExtra("TYPE", PicListActV3_3.EventBackType.Type_AddFish.name());
                                                              // The placeholder is last, so adapter positions of
                                                              // real pictures equal their indexes in the
                                                              // placeholder-free list passed as URLS.
                                                              intent.putExtra("INDEX", holder.getAdapterPosition());
                                                              intent.putExtra("tags", true);
                                                              startActivity(intent);
                                                              isClick = false;
                                                          }
                                                      }
                                                  }

                                              }


                                          }

                                          @Override
                                          public void onItemLongClick(RecyclerView.ViewHolder vh) {
                                              // Only holders that report isMove can start a drag,
                                              // so the placeholder can be kept from being dragged.
                                              if (((ReportImgAdapter.MyViewHolder) vh).isMove()) {
                                                  itemTouchHelper.startDrag(vh);
                                              }
                                          }
                                      }
        );
        }
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean z) {
                // While an item is over the delete area the bar reads "release" in dark red;
                // otherwise it reads "drag" in light red.
                if (z) {
                    deleteTopTv.setBackgroundResource(R.color.holo_red_dark);
                    deleteTopTv.setText(getResources().getString(R.string.public_General_Release));
                    BitmapUtils.drawableTop(deleteTopTv, R.drawable.ic_pic_delete_up);
                } else {
                    deleteTopTv.setText(getResources().getString(R.string.public_General_Drag));
                    deleteTopTv.setBackgroundResource(R.color.holo_red_light);
                    BitmapUtils.drawableTop(deleteTopTv, R.drawable.ic_pic_delete);
                }
            }

            @Override
            public void dragState(boolean z) {
                // While dragging, the grid is raised above contentTop so the dragged tile is not
                // hidden, and the delete bar is shown; afterwards the order and bar are restored.
                if (z) {
                    rcvImg.bringToFront();
                    deleteTopTv.setVisibility(View.VISIBLE);
                } else {
                    contentTop.bringToFront();
                    deleteTopTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void move(int fromPosi) {

            }

            @Override
            public void clearView() {
                // A drag can reorder or delete items, so the heights are recomputed once it ends.
                refreshLayout();
            }
        });
        mImgAdapter.notifyDataSetChanged();
    }

    @BindView(R.id.contentTop)
    LinearLayout contentTop;

    /**
     * Sizes the image grid and the bottom content so that together they fill at least the visible screen.
     */
    private void refreshLayout() {
        // Each tile is square: the screen width minus gutters on both sides and between columns,
        // split into gridViewCount columns.
        int sW = DensityUtils.getScreenW(this);
        int itemW = (sW - spaces * (gridViewCount + 1)) / gridViewCount;
        int maxH = contentTop.getHeight();
        int coHeight = contentTop.getHeight();

        // up keeps contentTop's own height, which becomes the grid's top padding so the tiles
        // start below it.
        int up = coHeight;
        int bot = contentBot.getHeight();


        // contentBot's height is captured on its first measurement and reused afterwards, because
        // this method itself overwrites that height.
        if (botFistHeight == -1) {
            botFistHeight = bot;
        }
        if (botFistHeight != bot) {
            bot = botFistHeight;
        }

        // Rows are rounded up and capped at showColNum; for example, 4 items in 3 columns give 1
        // full row plus remainder 1, so 2 rows.
        int colCount = mImgAdapter.getItemCount() / gridViewCount;
        int cyuys = mImgAdapter.getItemCount() % gridViewCount;
        if (cyuys != 0) {
            colCount = colCount + 1;
        }
        if (colCount > showColNum) {
            colCount = showColNum;
        }
        // Example: screen 1080, spaces 24, contentTop 400 and 2 rows give itemW (1080-96)/3=328
        // and coHeight 400+656+72=1128.
        coHeight = coHeight + itemW * colCount + spaces * (colCount + 1);
        maxH = coHeight + bot;
        int dif = StatusBarUtils.getStatusBarHeight(this) + topView.getHeight();
        // When content plus bottom area is shorter than the screen below the status bar and title,
        // the bottom area grows so the total fills that space.
        if (maxH < DensityUtils.getScreenH(this) - dif) {
            maxH = DensityUtils.getScreenH(this) - dif;
            bot = maxH - coHeight;
        }

        RelativeLayout.LayoutParams rLP = (RelativeLayout.LayoutParams) contentBot.getLayoutParams();
        // contentBot is placed right under the grid, and the grid's bottom padding reserves the
        // same height bot.
        rLP.topMargin = coHeight;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxH);
        rcvImg.setPadding(spaces, up, spaces, bot);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rcvImg.setLayoutParams(lp);
        ((RelativeLayout.LayoutParams) contentBot.getLayoutParams()).height = bot;
    }

    /**
     * -1 means contentBot has not been measured yet.
     */
    int botFistHeight = -1;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sroolView.setVisibility(View.VISIBLE);
        refreshLayout();
    }

    @BindView(R.id.contentBot)
    View contentBot;

    private String reportContent;
    private String rtype;
    private AddReportStore store;

    /**
     * The outcome does not return here; it arrives as an AddReportStore event in
     * onEventMainThread. images is empty when no picture was attached.
     */
    private void addReport() {
        reportContent = etReportContent.getText().toString().trim();
        String event = AddReportStore.Event.AddReport.name();
        Map<String, Object> map = ParamApi.getInstance().addReport(rtype, reportType, images, reportContent, rid);
        actionsCreator.sendMessageObjMap(event, map, null);
    }


    private Dispatcher dispatcher;
    private PublicActionsCreator actionsCreator;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        validate();
    }


    private boolean isClear() {
        // Returns true only when the media list holds no picture besides the placeholder and the
        // trimmed text is blank.
        boolean isDel = pictures().isEmpty();
        String replyTxt = etReportContent.getText().toString().trim();
        isDel = replyTxt.length() > 0 ? false : isDel;
        return isDel;
    }


    @BindView(R.id.sroolView)
    ScrollView sroolView;

    /**
     * Cleared when the picture viewer opens and restored in onResume, so a second tap before
     * returning cannot open another viewer.
     */
    boolean isClick = true;

    @Override
    public void onResume() {
        super.onResume();
        isClick = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Loger.i(tag, "position:" + position);
        if (position == 0 || (LocalMedias.size() > 0 && LocalMedias.size() == position)) {
            MediaChooseLocal.pictureSelector(this, MediaChooseLocal.MediaType.TYPE_IMAGE, maxCount, LocalMedias, true);
        }
    }

    @Subscribe
    public void onEventMainThread(Object obj) {
        // Events other than MainStoreEvent are ignored.
        if (obj instanceof AddReportStore.MainStoreEvent) {
            AddReportStore.MainStoreEvent event = (AddReportStore.MainStoreEvent) obj;
            String type = event.getOperationType();
            Loger.i(tag, "type:" + type);
            // valueOf throws IllegalArgumentException if the type names no Event constant;
            // constants other than the two handled here fall through with no effect.
            switch (AddReportStore.Event.valueOf(type)) {
                case AddReport:
                    Loger.i(tag, "成功");
                    loading.dismiss();
                    ivRight.setEnabled(true);
                    // RESULT_OK tells the calling screen that the report was saved.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
                case AddReport_Fail:
                    Loger.i(tag, "fail");
                    loading.dismiss();
                    ivRight.setEnabled(true);
                    // On failure the event carries the message to show and the form stays open for
                    // another try.
                    String msg = (String) event.getObject();
                    ToastHelper.getInstance().showToast(msg);
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST:
                // A null or empty result leaves the current pictures unchanged. A non-empty result
                // replaces the whole list, which works because the picker was given the current
                // pictures as its preselection.
                if (data != null) {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias != null && localMedias.size() > 0) {
                        for (int i = 0; i < localMedias.size(); i++) {
                            Loger.i(tag, "CHOOSE_REQUEST path:" + localMedias.get(i).getCompressPath());
                        }
                        LocalMedias.clear();
                        LocalMedias.addAll(localMedias);
                        // The list no longer holds a placeholder, and addGridView appends a fresh
                        // one.
                        addGridView();
                        validate();
                    }
                }
                break;
        }
    }

    @Override
    public void retUpLoadMoreImages(List<LocalMedia> resultImages, String name, int success, int fail) {
        // Batch result: only a run with no failures appends the URLs and submits; any failure only
        // logs.
        Loger.i(tag, "key=" + name + " succes=" + success + " fail=" + fail);
        if (fail > 0) {
            Loger.i(tag, "-------有图片上传失败-----------");
        } else {
            for (LocalMedia res : resultImages) {
                images.add(res.getRetimageUrl());
            }
            for (int i = 0; i < images.size(); i++) {
                Loger.i(tag, "imgs:" + images.get(i));
            }
            Loger.i(tag, "-------图片上传完成开始提交评价-----------");
            addReport();
            loading.dismiss();
        }
    }

    private int failnum = 0;

    /**
     * Per-image result: a non-empty URL is stored, and the report is sent as soon as the URL count
     * equals the picture count, so with three pictures the third success triggers addReport.
     */
    @Override
    public void retUpLoadOneImage(LocalMedia localMedia, String key, boolean isFail) {
        String retPicUrl = localMedia.getRetimageUrl();
        Loger.e(tag, "retUpLoadOneImage : " + retPicUrl);
        if (!StringUtils.isStringNull(retPicUrl)) {
            images.add(retPicUrl);
            Loger.i(tag, "imgs:" + retPicUrl);
            if (images.size() == LocalMedias.size()) {
                Loger.i(tag, "-------图片上传完成开始提交评价-----------");
                addReport();
                loading.dismiss();
            }
        } else {
            // retry a failed upload a limited number of times
            if (failnum < 3) {
                failnum += 1;
                uploadPicture(localMedia);
            } else {
                loading.dismiss();
                // Upload results arrive on the upload thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivRight.setEnabled(true);
                    }
                });
            }
        }
    }


    /**
     * Cancel only closes the dialog; confirm closes it and finishes the activity 300 ms later.
     */
    private void dialogExit(String content) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(content)
                .style(1)
                .isTitleShow(false)
                .titleTextColor(Color.parseColor("#0092FF"))
                .btnTextColor(Color.parseColor("#0092FF"), Color.parseColor("#0092FF"))
                .btnPressColor(Color.parseColor("#BABABA"))
                .btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Loger.i(tag, "left");
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Loger.i(tag, "right");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 300);
                    }
                });
    }


    /**
     * Returns whether the form can be sent and colours OK blue or grey to match; a missing rid
     * returns false without changing the colour.
     */
    private boolean validate() {
        if (StringUtils.isStringNull(reportType)) {
            ivRight.setTextColor(ContextCompat.getColor(this, R.color.public_text_gray));
            return false;
        }
        if (StringUtils.isStringNull(rid)) {
            return false;
        }
        Editable replyMsg = etReportContent.getText();
        // TextUtils.isEmpty does not trim, so text of only spaces passes here.
        if (TextUtils.isEmpty(replyMsg)) {
            ivRight.setTextColor(ContextCompat.getColor(this, R.color.public_text_gray));
            return false;
        }
        ivRight.setTextColor(ContextCompat.getColor(this, R.color.blue));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDependencies.
        dispatcher.unregister(this, store);
    }

    private void initDependencies() {
        // Dispatcher.get() is used as a shared instance; this activity and its store are
        // registered with it together and unregistered together in onDestroy.
        dispatcher = Dispatcher.get();
        actionsCreator = new PublicActionsCreator(dispatcher);
        store = new AddReportStore();
        dispatcher.register(this, store);
    }
}
