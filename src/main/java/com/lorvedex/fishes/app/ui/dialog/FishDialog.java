/*
 * Shows a sheet anchored to the top right that lists fish related to a given fish, by classify id
 * and by family. Callers use the static newInstance, which stores the fish, type, camera type,
 * classify flag and tab bean in static fields and then builds the dialog. The constructor's init
 * reads those fields, so they must be set first, and mFish must be non-null. ClassifyAdapter calls
 * back either to reload the list for another fish's family or to hand a chosen fish to the
 * registered CallBack and close. The current instance is kept in the static mShipDialog so that
 * dissMissDialog can close it.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishCounts;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.ui.adapter.ClassifyAdapter;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FishDialog extends Dialog {

    private Context mContext;
    /**
     * Static and shared by every instance; set by newInstance and showDialog, cleared by
     * dissMissDialog.
     */
    private static FishDialog mShipDialog;
    @BindView(R.id.fishList)
    ListView fishList;
    private ClassifyAdapter mClassifyAdapter;
    private static Fish mFish;
    private static int mType;
    private static int mCameraType;
    private static boolean isClassify;
    private static FishCounts.DataBean.HeadTabsBean mHeadTabsBean;
    /**
     * Tab type used in both database queries; stays "0" when no tab bean was given.
     */
    private String mFishType = "0";

    public FishDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        init();
    }

    public FishDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    /**
     * Unlike the other constructors, this one skips init, so no layout, list or dismiss listener
     * is set up.
     */
    protected FishDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    CallBack mCallBack;

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
    public static FishDialog newInstance(Context context, Fish fish, int type,
                                         int cameraType,
                                         boolean classify,
                                         FishCounts.DataBean.HeadTabsBean
                                                    headTabsBean) {
        mFish = fish;
        mType = type;
        isClassify = classify;
        mCameraType = cameraType;
        mHeadTabsBean = headTabsBean;
        // The static fields are assigned before construction because the constructor's init reads
        // them.
        mShipDialog = new FishDialog(context);
        return mShipDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {

        if (null != mHeadTabsBean) {
            mFishType = mHeadTabsBean.getType();
        }
        setContentView(R.layout.dialog_fish);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        addAdapter(mFish);
        // Dismissing by any route, including a touch outside, runs dissMissDialog, which clears
        // the static mShipDialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dissMissDialog();
            }
        });
    }

    /**
     * Null-checks and then clears the static reference, so calls after the first do nothing.
     */
    public void dissMissDialog() {
        if (null != mShipDialog) {
            if (mShipDialog.isShowing()) {
                mShipDialog.dismiss();
            }
            mShipDialog = null;
        }

    }

    /**
     * Anchors the sheet top-right at 4/5 of the screen width and full height, e.g. 1080 px gives
     * 864 px. It shows this instance and stores it in mShipDialog so dissMissDialog can close it.
     * Exceptions are printed and swallowed.
     */
    public void showDialog() {
        try {
            Window window = getWindow();
            window.setGravity(Gravity.RIGHT | Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = 5;
            lp.width = DensityUtils.getScreenW(mContext) * 4 / 5;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            mShipDialog = this;
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The species list is queried only when the classify id is non-empty. A null result, or one
     * with a single fish or none, is replaced by an empty list. The family list is always queried
     * by family id with mFishType.
     */
    private void addAdapter(Fish fish) {

        List<Fish> speciesList = new ArrayList<>();
        List<Fish> familyList;
        if (!TextUtils.isEmpty(fish.getClassify_id())) {
            speciesList = FishRecognizeDBHelper.getInstance().queryFishAllData(fish.getClassify_id(),
                                                                      mFishType);
        }
        familyList = FishRecognizeDBHelper.getInstance().queryFishByFamilyId(fish.getFamilyId(),
                                                                    mFishType);

        if (null == speciesList || speciesList.size() <= 1) {
            speciesList = new ArrayList<>();
        }

        fishList.setDividerHeight(0);
        mClassifyAdapter = new ClassifyAdapter(
                mContext,
                speciesList,
                familyList,
                fish.getFamilyId(),
                mType, mCameraType,
                isClassify);
        // The title comes from the static mFish rather than the fish argument, so it keeps the
        // first family name even after a callback reloads the list for another fish.
        if (mFish != null) {
            mClassifyAdapter.setTitle(mFish.getFamilyName());
        } else {
            mClassifyAdapter.setTitle(StringUtils.getString(R.string.Catch_MyCatchAnalysis_Species));
        }

        mClassifyAdapter.setCallBack(new ClassifyAdapter.CallBack() {
            @Override
            public void callback(Fish families) {
                // Reloading builds a new adapter for the chosen fish and replaces the current one.
                addAdapter(families);
            }

            @Override
            public void disback(Fish fish) {
                // The caller's CallBack is skipped when none is registered or the fish is null,
                // but the dialog still closes.
                if (mCallBack != null && fish != null) {
                    mCallBack.callBack(fish);
                }
                dissMissDialog();
            }
        });

        fishList.setAdapter(mClassifyAdapter);
    }

    public interface CallBack {
        void callBack(Fish fish);
    }

    /**
     * The scroll target is pos shifted by the adapter's class count, e.g. pos 2 with 3 class rows
     * scrolls to 5.
     */
    public void notifyDataSetChanged(int pos) {
        mClassifyAdapter.setSelectPos(pos);
        mClassifyAdapter.notifyDataSetChanged();
        int poss = pos + mClassifyAdapter.getClassCount();
        fishList.smoothScrollToPosition(poss);
    }

}
