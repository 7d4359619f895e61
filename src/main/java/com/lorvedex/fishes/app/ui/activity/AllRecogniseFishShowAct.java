/*
 * Shows a user's stored recognition records for one fish species as a horizontal gallery and lets
 * the user save, share or delete the record in view. initData reads the species id and the record
 * id to start on from the intent, loads the records on a worker thread, finds the starting index,
 * and posts to a LiveData whose observer then runs init to build the list. scropos is shared
 * state: it starts as that index, follows the selected gallery item while scrolling, and decides
 * which record the popup's save and delete actions use. Deletion goes through a confirmation
 * dialog and a remote call, and the list and counter change only when that call reports success.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.myinterface.FishDeleteCall;
import com.lorvedex.fishes.app.mylivedata.LiveDataBean;
import com.lorvedex.fishes.app.mylivedata.MessageViewModel;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.FishObserveShowAdapter;
import com.lorvedex.fishes.app.util.BitmapUtil;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.GalleryLayoutManager;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.share.ShareUtil;
import com.lorvedex.fishes.app.util.transformer.ScaleTransformer;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class AllRecogniseFishShowAct extends AppCompatActivity {
    @BindView(R.id.fishList)
    RecyclerView fishList;
    /**
     * Records for the current species, loaded in initData; indexed by scropos throughout and
     * shrunk by deleteSucc.
     */
    private List<RecognizeFishRecord> mdata;
    private FishObserveShowAdapter ada;
    private PopupWindow popupWindow;
    private static final String TAG = "FishesApp FishSpeciesAct";
    private MessageViewModel messageViewModel;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.itemname)
    TextView itemname;
    @BindView(R.id.title_left)
    TextView title_left;

    /**
     * Index into mdata of the record in view; stays 0 when no loaded record matches the id from
     * the intent.
     */
    private int scropos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated fields can be found in
        // it.
        setContentView(R.layout.dialog_fishobserve);
        ButterKnife.bind(this);
        LanguageUtil.getInstance().setConfigLanguage(this,  LanguageUtil.getInstance().getConfigLanguage(), false);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initData();
    }

    private void initData() {
        messageViewModel =  new ViewModelProvider(this).get(MessageViewModel.class);
        // init runs only after the background load posts a value, so the adapter is built once
        // mdata and scropos are set.
        messageViewModel.getLiveData().observe(this, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(LiveDataBean liveDataBean) {
               init();
            }
        });

        // Both extras default to 0 when the intent does not carry them.
        long fishesId  =     getIntent().getLongExtra("fishesId",0);
        long recognizeid = getIntent().getLongExtra("recognizeid",0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a logged-in user the query runs with userNo 0.
                long userNo = 0;
                if (AppCache.getInstance().isLogin()){
                    userNo = AppCache.getInstance().getUserno();
                }
                mdata =  DbRecognizeFishRecordHelper.getInstance().loadAllByUsernoAndSpeciesId(userNo,fishesId);
                if(mdata!=null){
                    // Linear search for the record matching recognizeid; e.g. with record ids 7, 9
                    // and 12 and recognizeid 9, scropos becomes 1.
                    for(int i=0;i<mdata.size();i++){
                        if(mdata.get(i).getRecognizeid() == recognizeid){
                            scropos = i;
                            break;
                        }
                    }
                }
                // postValue hands control back to the observer registered above, which then runs
                // init.
                messageViewModel.getLiveData().postValue(new LiveDataBean());
            }
        }).start();
    }

    @OnClick({R.id.back,R.id.share})
    public void onViewClicked(View view) {
        // back closes the activity; share opens the action popup, which leads to save and delete.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                showEditWindow();
                break;

        }
    }

    /**
     * Only the OK button deletes the record at scropos through RecognizeModule; mdata, the counter
     * and the gallery change only in deleteSucc, and deleteFail leaves everything as it was.
     */
    private void showSureDialog(){
        final NormalDialog dialog = new NormalDialog(this);
        // Buttons are given in cancel, OK order, matching the order of the two listeners passed to
        // setOnBtnClickL below.
        dialog.content(StringUtils.getString(R.string.Alert_Confirmation_Delete)).
                style(1).isTitleShow(false).
                btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK)).
                titleTextColor(Color.parseColor("#0092FF")).
                btnTextColor(Color.parseColor("#0092FF"), Color.parseColor("#0092FF")).btnPressColor(Color.parseColor("#BABABA"));
        dialog.show();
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
                        // The record is captured before the remote call, so deleteSucc removes
                        // that object even if scrolling has moved scropos in the meantime.
                        final RecognizeFishRecord record = mdata.get(scropos);
                        RecognizeModule.getInstance().deleteFishById(record.getRecognizeid(), new FishDeleteCall() {
                            @Override
                            public void deleteSucc() {
                                mdata.remove(record);
                                // With no records left there is nothing to show, so the activity
                                // closes.
                                if(mdata.size()==0){
                                    finish();
                                     return;
                                }
                                  // If the removed record was the last one, scropos is moved back to
                                  // the new last record before the counter is updated. Example: with 5
                                  // records, deleting index 4 leaves scropos 3 and size 4.
                                  if(scropos>=mdata.size()){
                                      scropos = mdata.size()-1;
                                  }
                                  title_left.setText(String.format("%d/%d",scropos+1,mdata.size()));

                                ada.notifyDataSetChanged();
                            }

                            @Override
                            public void deleteFail() {

                            }
                        });
                    }
                });
    }

    private void init() {
        fishList = (RecyclerView) findViewById(R.id.fishList);
        GalleryLayoutManager manager = new GalleryLayoutManager(LinearLayoutManager.HORIZONTAL);

        // The manager is given scropos, the index found in initData, as its position when attached
        // to the list.
        manager.attach(fishList, scropos);
        manager.setItemTransformer(new ScaleTransformer());

        ada = new FishObserveShowAdapter(mdata);
        fishList.setAdapter(ada);
        // Stretches the window to the full screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Every scroll step reads the selected position, stores it in scropos, and refreshes the
        // species name and the counter; e.g. position 2 of 5 records shows 3/5.
        fishList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int curSelectedPosition = ((GalleryLayoutManager)recyclerView.getLayoutManager()).getCurSelectedPosition();
                scropos = curSelectedPosition;
                // The species is looked up by the record's fishesId turned into a string; a null
                // or blank name is replaced by fixed text.
                Fish fish = FishRecognizeDBHelper.getInstance().selecFishBySpecies(mdata.get(curSelectedPosition).getFishesId() + "");
                if (fish.getFishName() != null && fish.getFishName().trim().length() > 0) {
                    itemname.setText(fish.getFishName());
                } else {
                    itemname.setText("未知");
                }
                title_left.setText(String.format("%d/%d",curSelectedPosition+1,mdata.size()));
            }
        });

        ada.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * Downloads the image of the record at scropos and passes the decoded bitmap to
     * BitmapUtil.saveMyBitmap; it runs on a new thread because it opens a network stream, and URL
     * or IO errors are only printed.
     */
    private void saveImg(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path =  mdata.get(scropos).getImg();
                try {
                    URL url = new URL(path);
                    InputStream input = url.openStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                    BitmapUtil.saveMyBitmap(bitmap,AllRecogniseFishShowAct.this);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * The popup is built once and kept in popupWindow, so later share taps reuse it and only call
     * showAtLocation.
     */
    private  void showEditWindow(){
        if (popupWindow == null) {
            View pview = getLayoutInflater().inflate(R.layout.layout_edit_window, null);
            TextView View_details = (TextView) pview.findViewById(R.id.View_details);
            View_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Loger.i(TAG, "View_details");
                }
            });
            TextView Save_to_album = (TextView) pview.findViewById(R.id.Save_to_album);
            Save_to_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record saved is the one at scropos when the worker thread reads it, not
                    // necessarily when this tap happened.
                    saveImg();
                    popupWindow.dismiss();
                }
            });
            TextView delete = (TextView) pview.findViewById(R.id.delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSureDialog();
                    popupWindow.dismiss();
                }
            });
            TextView cancel = (TextView) pview.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            // A tap on the popup's own background, outside the item views, also dismisses it.
            pview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(pview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 需要设置一下此参数，点击外边可消失

            popupWindow.setFocusable(true);
            //设置点击窗口外边窗口消失

            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
        }

        // Shown against the decor view with Gravity.BOTTOM and no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Builds a share picture offscreen: inflates layout_share, fills in the current species name
     * and the record's bitmap, sizes the views from the screen width, draws the view onto a white
     * ARGB_8888 bitmap, writes a half-size PNG to the cache and hands that file to the image store
     * and ShareUtil.gotoShare.
     */
    private void initShareImg() {
        LayoutInflater flater = getLayoutInflater();
        View shareview = flater.inflate(R.layout.layout_share, null);
        ImageView iv = shareview.findViewById(R.id.shareimg);
        TextView name = shareview.findViewById(R.id.name);
        TextView bk = shareview.findViewById(R.id.bk);
        LinearLayout textlayout = shareview.findViewById(R.id.textlayout);
        // e.g. a screen 1080 wide gives bk a width of 216.
        bk.getLayoutParams().width = Global.screenWidth / 5;
        name.setText(itemname.getText().toString());
        Bitmap bm = DisplayImage.getInstance().returnBitmap(mdata.get(scropos).getImg());
        iv.getLayoutParams().height = Global.screenWidth / bm.getWidth() * bm.getHeight();
        iv.setImageBitmap(bm);
        bk.getLayoutParams().height = (Global.screenWidth * 3 / bm.getWidth()) * bm.getHeight() / 5;
        //设置和textview一样的布局高度
        textlayout.getLayoutParams().height = bk.getLayoutParams().height;
        textlayout.getLayoutParams().width = bk.getLayoutParams().width;
        int w = Global.screenWidth;
        int h = Global.screenWidth / bm.getWidth() * bm.getHeight() + DensityUtils.dip2px(Global.CONTEXT, 150);
        // SystemTool.layoutView and the layout call give the detached view a size of w by h before
        // it is drawn onto the canvas.
        SystemTool.layoutView(shareview, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cas = new Canvas(bitmap);
        cas.drawColor(Color.WHITE);
        shareview.layout(0, 0, w, h);
        shareview.draw(cas);
        // Always writes the same cache file, image/image.png, so each share overwrites the
        // previous one; mkdir creates only the one missing folder level.
        File appDir = new File(getCacheDir(), "image");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "image.png";
        File file = new File(appDir, fileName);
        FileOutputStream fos;

        try {
            fos = new FileOutputStream(file);
            Matrix matrix = new Matrix();
            // Halving both axes leaves a quarter of the pixels; e.g. 1080 by 2000 becomes 540 by
            // 1000.
            matrix.setScale(0.5f, 0.5f);
            Bitmap tempBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            tempBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            tempBmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            // If the file cannot be written, nothing is added to the image store or shared.
            return;
        }
        try {
            // A FileNotFoundException from insertImage also skips the share call.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            ShareUtil.gotoShare(this, file.getAbsolutePath(), getWindow().getDecorView());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this activity's resume and pause to MobclickAgent so its analytics session
        // covers the time the page is in front.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
