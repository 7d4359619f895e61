/*
 * Shows the pictures of one recognized fish species, first as a two-column grid and then, on tap,
 * as a horizontal scaling gallery laid over that grid. The species arrives as JSON under the
 * "parames" extra. The field scropos is the shared cursor: grid taps and gallery scrolls write it,
 * and deleting, saving, sharing and the "n/total" title all read it. The edit button switches grid
 * taps from opening the gallery to asking for deletion. A confirmed delete sends the id at the
 * current index to the server and, on success, removes that index from both the id list and the
 * picture list so the two stay aligned. Long-pressing a gallery picture opens a bottom sheet with
 * save, delete and cancel.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.myinterface.FishDeleteCall;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.FishBigPicAdapter;
import com.lorvedex.fishes.app.ui.adapter.FishBigPicShowAdapter;
import com.lorvedex.fishes.app.ui.adapter.FishItemAdapter;
import com.lorvedex.fishes.app.util.BitmapUtil;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.GalleryLayoutManager;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.decoration.GridItemDecoration;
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

public class RecognizeFishPicShowAct extends AppCompatActivity {

    private static final String TAG = "FishesApp RecognizeFishPicShowAct";
    @BindView(R.id.fishList)
    RecyclerView fishList;
    @BindView(R.id.fishSpecies)
    LinearLayout fishSpecies;
    @BindView(R.id.fishlistlayout)
    LinearLayout fishlistlayout;
    private RecogniseFishModel mdata;
    private FishItemAdapter ada;

    /**
     * Index into mdata's picture and id lists for the picture in focus; it starts at the first
     * picture and must be below the list size whenever it is read.
     */
    private int scropos = 0;
    /**
     * Format for the gallery title, filled with the one-based position and the total, so the first
     * of five pictures reads "1/5".
     */
    private String picshow = "%d/%d";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fishshow)
    RecyclerView fishshow;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.itemname)
    TextView itemname;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.fishname)
    TextView fishname;
    @BindView(R.id.title_left)
    TextView title_left;
    private FishBigPicAdapter fbpa;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language setting is applied before the layout is inflated.
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        setContentView(R.layout.dialog_fishspecies);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this,R.color.white);

        // The gallery overlay starts hidden so the grid shows first.
        fishlistlayout.setVisibility(View.GONE);
        // The extra holds a RecogniseFishModel as JSON; mdata must be set before init, which reads
        // its name at once, and every later step reads the picture and id lists from this one
        // object.
        mdata = JsonParserHelper.getInstance().gsonObj(getIntent().getStringExtra("parames"), RecogniseFishModel.class);
        init();
    }

    private void init() {

        Loger.i(TAG,"RecognizeFishPicShowAct name=" +mdata.getName());

        itemname.setText(mdata.getName());
        fishname.setText(mdata.getName());

        showlistpic();

    }

    private void showlistpic() {
        // Two columns; the decoration is given the adapter's header count, the same span count of
        // 2, and 10dp converted to pixels as spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        fishList.setLayoutManager(layoutManager);
        fbpa = new FishBigPicAdapter(mdata.getData());
        fishList.addItemDecoration(new GridItemDecoration(fbpa.getHeaderLayoutCount(),2, DensityUtils.dip2px(this, 10f),true));
        fbpa.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped index is stored first so that the gallery opens at it, or the delete
                // dialog removes it.
                scropos = position;
                // Type 0 is browse mode and type 1 is edit mode; onViewClicked toggles between
                // them.
                if (fbpa.getType() == 0) {
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    location[0] = location[0] + view.getWidth()/2;
                    location[1] = location[1] + view.getHeight()/2;

                    showbigpic();
                } else {

                    showSureDialog();
                }
            }
        });
        fishList.setAdapter(fbpa);

    }

    private void showSureDialog() {

        // Cancel only closes the dialog; OK closes it and asks the server to delete the picture at
        // scropos.
        final NormalDialog dialog = new NormalDialog(RecognizeFishPicShowAct.this);
        dialog.content(StringUtils.getString(R.string.Alert_Confirmation_Delete))
                .style(1)
                .isTitleShow(false)
                .btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))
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
                        // The index is captured when OK is tapped, so the entry removed on success
                        // matches the id that was sent even if scropos moves while the request is
                        // pending.
                        final int delpos = scropos;
                        RecognizeModule.getInstance().deleteFishById(mdata.getIds().get(delpos), new FishDeleteCall() {
                            @Override
                            public void deleteSucc() {
                                // Ids and pictures are removed at the same index to keep the two
                                // lists parallel; when none are left the activity closes rather
                                // than showing an empty grid.
                                mdata.getIds().remove(delpos);
                                mdata.getData().remove(delpos);
                                if (mdata.getIds().size() == 0) {
                                    finish();
                                    return;
                                }
                                // Deleting the last item leaves scropos equal to the new size, so
                                // it is moved back to the new last picture. Example: removing
                                // index 2 of 3 leaves size 2 and scropos 1.
                                if(scropos >= mdata.getData().size())
                                scropos = mdata.getData().size() - 1;
                                // Rebuilds the title with a one-based position: scropos 1 with 2
                                // pictures left reads "2/2".
                                title_left.setText(String.format("%d/%d",scropos+1,mdata.getData().size()));

                                // The gallery has no adapter until it has been opened once, hence
                                // the check. Both adapters were built from mdata's picture list,
                                // so both are told to refresh.
                                if(fishshow != null && fishshow.getAdapter() != null)
                                fishshow.getAdapter().notifyDataSetChanged();
                                if(fishList != null && fishList.getAdapter() != null)
                                fishList.getAdapter().notifyDataSetChanged();
                            }

                            @Override
                            public void deleteFail() {

                            }


                        });

                    }
                }
        );

    }

    private void showbigpic() {

        // Each time the overlay is shown the gallery is rebuilt at scropos, so it always opens on
        // the tapped picture.
        fishlistlayout.setVisibility(View.VISIBLE);
        initBigPic();
    }

    private void initBigPic() {
        // Each open attaches a new layout manager and adds a scroll listener to the same
        // RecyclerView. Clearing the old fling and scroll listeners first keeps listeners from
        // earlier opens from piling up and firing alongside the new one.
        fishshow.setOnFlingListener(null);
        fishshow.clearOnScrollListeners();
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        layoutManager.setItemTransformer(new ScaleTransformer());
        // The gallery starts at scropos.
        layoutManager.attach(fishshow, scropos);

        FishBigPicShowAdapter fbpsa = new FishBigPicShowAdapter(mdata.getData());
        fishshow.setAdapter(fbpsa);
        layoutManager.setItemTransformer(new ScaleTransformer());
        fishshow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll reads the centred item from the layout manager, makes it the
                // current picture and writes its one-based position into the title.
                final GalleryLayoutManager layoutManager = (GalleryLayoutManager) recyclerView.getLayoutManager();
                int curSelectedPosition = layoutManager.getCurSelectedPosition();
                scropos = curSelectedPosition;
                title_left.setText(String.format(picshow,curSelectedPosition+1,mdata.getData().size()));
            }
        });
        fbpsa.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The long-pressed position is not used; the sheet's actions work on scropos.
                showEditWindow();
                return false;
            }
        });
    }

    private void showEditWindow() {
        // The sheet is built once and kept, and later calls only show it again. Its buttons refer
        // to the popupWindow field, which is set before the sheet can ever be shown.
        if (popupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_edit_window, null);
            view.findViewById(R.id.View_details).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Loger.i(TAG,"View_details");
                }
            });
            view.findViewById(R.id.Save_to_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving starts a background download of the current picture, and the sheet
                    // closes at once without waiting for it.
                    saveImg();
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete goes through the same confirmation dialog as a tap in edit mode.
                    showSureDialog();
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // A tap on the full-screen root outside the buttons closes the sheet.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // Filling the screen with a translucent black background dims the activity behind the
            // sheet.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            //设置弹窗外可点击
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
        }
        // Anchored at the bottom of the decor view with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }

    private void saveImg() {

        // Android does not allow network reads on the main thread, so the download runs on a new
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // scropos is read when the thread runs, so the picture saved is the one current at
                // that moment.
                String urlpath = mdata.getData().get(scropos);
                try {
                    // 创建URL
                    URL url = new URL(urlpath);
                    InputStream inputStream;
                    // 获得连接
                    inputStream = url.openStream();
                    // The whole stream is decoded into a bitmap and handed to BitmapUtil with this
                    // activity. A malformed URL or a read error is only logged, and nothing is
                    // saved.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    BitmapUtil.saveMyBitmap(bitmap,RecognizeFishPicShowAct.this);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.back, R.id.edit, R.id.share})
    public void onViewClicked(View view) {
        // back, edit and share are wired to this method by the ButterKnife binding.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.edit:
                // Flips between browse (0) and edit (1), sets the label to Edit in browse mode and
                // Cancel in edit mode, and redraws the grid so its items reflect the mode.
                fbpa.setType((fbpa.getType() == 0)?1:0);
                edit.setText((fbpa.getType() == 0)?getResources().getString(R.string.General_Edit):getResources().getString(R.string.General_Cancel));
                fbpa.notifyDataSetChanged();
                break;
            case R.id.share:
                // Shares the bitmap of the current picture together with the fish name.
                ShareUtil.gotoShareImg(RecognizeFishPicShowAct.this,mdata.getName(), DisplayImage.getInstance().returnBitmap(mdata.getData().get(scropos)));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the gallery overlay and returns to the grid; only from the grid does
        // it finish the activity.
        if(fishlistlayout.getVisibility() == View.VISIBLE){
            fishlistlayout.setVisibility(View.GONE);
        }else{
            finish();
        }
    }
    private void initShareImg(){
        // Renders the share layout off screen into a bitmap as wide as the screen. The result is
        // halved, written as a PNG, added to the media store and handed to the share flow.
        View v = getLayoutInflater().inflate(R.layout.layout_share, null);
        ImageView img = (ImageView) v.findViewById(R.id.shareimg);
        TextView name = (TextView) v.findViewById(R.id.name);
        TextView bkimg = (TextView) v.findViewById(R.id.bk);
        LinearLayout textLayout = (LinearLayout) v.findViewById(R.id.textlayout);

        bkimg.getLayoutParams().width = Global.screenWidth/5;

        name.setText(mdata.getName());
        Bitmap imgsrc = DisplayImage.getInstance().returnBitmap(this.mdata.getData().get(scropos));
        // Integer arithmetic runs left to right. With a screen width of 1080 and a 540x720
        // picture, the image is 1080/540*720 = 1440 high. The side block is 1080*3/540*720/5 = 864
        // high and 1080/5 = 216 wide, and its text layout takes the same size.
        img.getLayoutParams().height = Global.screenWidth / imgsrc.getWidth() * imgsrc.getHeight();
        img.setImageBitmap(imgsrc);

        bkimg.getLayoutParams().height = Global.screenWidth*3 / imgsrc.getWidth() * imgsrc.getHeight()/5;
        textLayout.getLayoutParams().height = bkimg.getLayoutParams().height;
        textLayout.getLayoutParams().width = bkimg.getLayoutParams().width;

        int width = Global.screenWidth;
        // The canvas is the picture height plus 150dp for the text below it; 1440 in the example
        // above.
        int height = Global.screenWidth / imgsrc.getWidth() * imgsrc.getHeight() + DensityUtils.dip2px(Global.CONTEXT,150);
        SystemTool.layoutView(v,width,height);

        // A white fill first, so transparent parts of the layout are not see-through in the PNG.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawColor(Color.WHITE); //设置canvas画图背景为白色
        v.layout(0, 0, width, height);
        v.draw(canvas);
        // The cache subfolder is created if it is missing. The file name is the same every time,
        // so each share overwrites the previous image.
        File fileCacheItem = new File(getCacheDir(), "image");
        if (!fileCacheItem.exists()) {
            fileCacheItem.mkdir();
        }
        fileCacheItem = new File(fileCacheItem, "image.png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileCacheItem);
            Matrix matrix = new Matrix();
            // Both sides are halved, so a width of 1080 becomes 540.
            matrix.setScale(0.5f, 0.5f);
            final Bitmap temBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            temBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            temBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            // If writing fails, the method returns before the media store insert and the share,
            // since both need the file.
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), fileCacheItem.getAbsolutePath(), "image.png", null);
            ShareUtil.gotoShare(RecognizeFishPicShowAct.this, fileCacheItem.getAbsolutePath(), getWindow().getDecorView());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }
}
