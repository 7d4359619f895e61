/*
 * Feeds a ListView with two sections: family rows from fishList, shown only when isClassify is
 * set, followed by species rows from a copy of childfishList. Family rows show a check on the
 * family whose id equals fid and pass taps to CallBack.callback. Species rows show their family
 * title, a highlight for selectPos and an icon. Depending on type and cameraType, a species tap
 * either goes to CallBack.disback or opens the detail screen. The row total is fixed in the
 * constructor.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.ui.activity.FishDetailAct;
import com.lorvedex.fishes.app.ui.activity.FishImgAct;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends BaseAdapter {
    private List<Fish> fishList;
    private Context context;
    private CallBack callBack;
    /**
     * A private copy of the species list. It is sent whole to the image viewer, so the caller's
     * later edits do not reach it.
     */
    private ArrayList<Fish> childfishList = new ArrayList<>();
    /**
     * Computed only in the constructor; later size changes in fishList are not reflected in
     * getCount.
     */
    private int count = 0;
    private int type;
    /**
     * Index into childfishList, not a ListView position; -1 highlights no row.
     */
    private int selectPos = -1;
    private boolean isClassify;
    private String fid;
    private String TAG = "FishesApp ClassifyAdapter";
    private String mTitle;
    private int cameraType;

    /**
     * fid must be non-null when isClassify is set, because family binding calls
     * fid.equalsIgnoreCase. With isClassify, 3 families and 10 species, count is 13; without
     * isClassify it is 10.
     */
    public ClassifyAdapter(Context context, List<Fish> fishList, List<Fish> childfishList, String fid, int type, int cameraType, boolean isClassify) {
        this.context = context;
        this.fishList = fishList;
        this.type = type;
        this.cameraType = cameraType;
        if (childfishList != null) {
            this.childfishList.addAll(childfishList);
        }
        this.isClassify = isClassify;
        this.fid = fid;
        if (this.fishList != null && isClassify) {
            count += this.fishList.size();
        }
        if (this.childfishList != null) {
            count += this.childfishList.size();
        }
    }

    /**
     * Returns the family count even when isClassify is false and no family rows are shown.
     */
    public int getClassCount() {
        if (fishList == null) {
            return 0;
        }
        return fishList.size();
    }

    public void setSelectPos(int selpos) {
        selectPos = selpos;
    }

    /**
     * callback receives family-row taps. disback receives species taps when type is 2, and null
     * after the host activity is finished when cameraType is 2.
     */
    public interface CallBack {

        public void callback(Fish fish);

        public void disback(Fish fish);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself boxed, not a Fish.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        // convertView is ignored: every call inflates a fresh row and holder, so no state from a
        // recycled row carries over.
        ItemViewHolder holder = new ItemViewHolder();
        if (isClassify && fishList != null && pos < fishList.size()) {
            view = LayoutInflater.from(context).inflate(R.layout.fish_search_childitem, null);
            holder.fishNameTv = view.findViewById(R.id.itemDialogName);
            holder.updownIm = view.findViewById(R.id.updownIm);
            holder.ivFish = view.findViewById(R.id.ivFish);
            holder.fishClassifyTv = view.findViewById(R.id.fishClassifyTv);

            holder.type = pos;
            final Fish fish = fishList.get(pos);
            holder.fishNameTv.setText(fish.getFamilyName());
            holder.fishNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.ivFish.setVisibility(View.VISIBLE);
            if (pos == 0) {
                holder.fishClassifyTv.setVisibility(View.VISIBLE);
            } else {
                holder.fishClassifyTv.setVisibility(View.GONE);
            }
            // The matching family gets the checked icon and its name goes into mTitle, which
            // species rows later show as their section label. mTitle therefore depends on a
            // matching family row having been bound.
            if (fid.equalsIgnoreCase(fish.getFamilyId())) {
                holder.updownIm.setImageResource(R.drawable.checkbox_mall_sel);
                mTitle = fish.getFamilyName();
            } else {
                holder.updownIm.setImageResource(R.drawable.checkbox_mall);
            }
            final int finalPos = pos;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.callback(fishList.get(finalPos));
                    }
                }
            });
            String img = DisPlayImageOption.getInstance().getImageWH(fish.getImg(), 0, 0, false);
            DisplayImage.getInstance().displayNetworkImage(holder.ivFish, img);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.catches_fish_list_item, null);
            holder.fishNameTv = view.findViewById(R.id.fishNameTv);
            holder.ivFish = view.findViewById(R.id.ivFish);
            holder.fishClassifyTv = view.findViewById(R.id.fishSpecies);
            holder.fishLatinNameTv = view.findViewById(R.id.fishLatinNameTv);
            holder.type = pos;
            // Maps the ListView position to a species index: with 3 families, position 5 becomes
            // childfishList index 2. Highlighting, the label and both click handlers then use this
            // index.
            if (isClassify) {
                pos = pos - fishList.size();
            }
            if (selectPos == pos) {
                view.setBackgroundResource(R.color.ic_fish_baike_bg);
            } else {
                view.setBackgroundResource(R.color.white);
            }
            if (pos == 0) {
                holder.fishClassifyTv.setVisibility(View.VISIBLE);
            } else {
                holder.fishClassifyTv.setVisibility(View.GONE);
            }
            holder.fishClassifyTv.setText(mTitle);
            final Fish fish = childfishList.get(pos);
            holder.fishLatinNameTv.setText(fish.getFishEnName());
            // The Latin name is hidden when the app language is set to English.
            if (LanguageUtil.getInstance().isEnSetting()) {
                holder.fishLatinNameTv.setVisibility(View.GONE);
            } else {
                holder.fishLatinNameTv.setVisibility(View.VISIBLE);
            }
            holder.fishNameTv.setText(fish.getFishName());
            holder.fishNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            final int finalPos1 = pos;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When type is 2, the tap is only reported. Otherwise the detail screen opens
                    // with the fish serialized and cameraType in its extras, and the row is marked
                    // selected. With cameraType 2, the context must be an Activity, since it is
                    // cast and finished before disback(null) is called.
                    if (type == 2) {
                        if (callBack != null) {
                            callBack.disback(childfishList.get(finalPos1));
                        }
                    } else {
                        Intent toDetailIntent = new Intent(context, FishDetailAct.class);
                        toDetailIntent.putExtra("fish", (Serializable) childfishList.get(finalPos1));
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", cameraType);
                        toDetailIntent.putExtras(bundle);
                        context.startActivity(toDetailIntent);
                        selectPos = finalPos1;
                        notifyDataSetChanged();
                        if (cameraType == 2) {
                            ((Activity) context).finish();
                            if (callBack != null) {
                                callBack.disback(null);
                            }
                        }
                    }
                }
            });
            // The icon URL is built from the Latin name escaped by StringUtils.toHtml and placed
            // into a fixed path pattern.
            final String newUrl = String.format("https://images.example/fish/icon/%1$s.png", StringUtils.toHtml(fish.getLatin()));
            DisplayImage.getInstance().displayNetworkImage(holder.ivFish, newUrl);
            // Tapping the icon highlights the row and opens the image viewer with the whole
            // species list and this species index.
            holder.ivFish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPos = finalPos1;
                    notifyDataSetChanged();
                    Intent intent = new Intent(context, FishImgAct.class);
                    intent.putExtra("fishLists", childfishList);
                    intent.putExtra("clickPos", finalPos1);
                    context.startActivity(intent);
                }
            });
        }
        return view;
    }

    /**
     * Wraps each path in a LocalMedia marked as not local, keeping input order; an empty array
     * gives an empty list.
     */
    private ArrayList<LocalMedia> imageToImageModel(String[] imagePath) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < imagePath.length; i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imagePath[i]);
            localMedia.setLocal(false);
            list.add(localMedia);
        }
        return list;
    }


    /**
     * Holds view references for a single getView call only; type records the raw ListView
     * position.
     */
    public class ItemViewHolder {
        TextView fishNameTv;
        SimpleDraweeView ivFish;
        TextView fishClassifyTv;
        TextView fishLatinNameTv;
        ImageView updownIm;
        int type;
        LinearLayout rootLin;
    }
}
