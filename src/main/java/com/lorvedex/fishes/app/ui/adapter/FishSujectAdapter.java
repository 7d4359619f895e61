/*
 * Backs an expandable list in which each group is a Fish entry showing its order name. The group's
 * children are the Fish entries from getChildren, each shown with family name, English name, image
 * and count. Group and child ids are their positions. setValue swaps in a new list and refreshes
 * the view. One holder class serves both row kinds, and each row fills only the fields its own
 * layout has.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;

import java.util.ArrayList;
import java.util.List;

public class FishSujectAdapter extends BaseExpandableListAdapter {
	private String tag = "FishSujectAdapter";
	private Context context;
	private List<Fish> fishList = new ArrayList<>();
	int w,h;
    private String type;
	public FishSujectAdapter(Context context, List<Fish> fishList) {
		this.context = context;
		this.fishList = fishList;
	}
	public void setType(String type) {
        this.type = type;
    }
	/**
	 * Replaces the list reference rather than its contents, then notifies so that visible groups
	 * and children rebind with the new data.
	 */
	public void setValue(List<Fish> suject) {
		this.fishList = suject;
		notifyDataSetChanged();
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return fishList.get(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with null children reports 0, so it expands to nothing instead of failing.
		if (fishList.get(groupPosition).getChildren()!=null) {
			return fishList.get(groupPosition).getChildren().size();
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return fishList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return fishList.size();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ItemViewHolder mItemViewHolder = null;

		// Header views are inflated once and reused through the holder in the view's tag; only the
		// header text changes per bind.
		if (convertView == null) {
			mItemViewHolder = new ItemViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.catches_fish_list_item_header, null);
			mItemViewHolder.tvHeader = (TextView) convertView.findViewById(R.id.tvHeader);
			convertView.setTag(mItemViewHolder);
		} else {
			mItemViewHolder = (ItemViewHolder) convertView.getTag();
		}
		Fish fish=fishList.get(groupPosition);
		mItemViewHolder.tvHeader.setText(fish.getOrderName());
		return convertView;
	}
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ItemViewHolder mItemViewHolder = null;
		if (convertView == null) {
			mItemViewHolder = new ItemViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.catches_fish_list_item, null);
			mItemViewHolder.fishNameTv = (TextView) convertView.findViewById(R.id.fishNameTv);
			mItemViewHolder.ivFish = (SimpleDraweeView) convertView.findViewById(R.id.ivFish);
			mItemViewHolder.fishLatinNameTv = (TextView) convertView.findViewById(R.id.fishLatinNameTv);
			mItemViewHolder.countTv = (TextView) convertView.findViewById(R.id.countTv);
			convertView.setTag(mItemViewHolder);
		} else {
			mItemViewHolder = (ItemViewHolder) convertView.getTag();
		}

		// The cast to Fish relies on each group's children holding Fish objects.
		Fish suject = (Fish) fishList.get(groupPosition).getChildren().get(childPosition);
		mItemViewHolder.fishNameTv.setText(suject.getFamilyName());
		mItemViewHolder.fishLatinNameTv.setText(suject.getFishEnName());
        // The English-name line is hidden when the app language is English and shown otherwise.
        // Both branches set visibility because child views are recycled.
        if (LanguageUtil.getInstance().isEnSetting()) {
            mItemViewHolder.fishLatinNameTv.setVisibility(View.GONE);
        }else{
            mItemViewHolder.fishLatinNameTv.setVisibility(View.VISIBLE);
        }
		// Bold is reapplied on every bind and does not depend on the item.
		mItemViewHolder.fishNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		// What gets loaded is the URL returned by DisPlayImageOption, not the raw image path; both
		// values are logged at info level.
		String imageUrl = DisPlayImageOption.getInstance().getImageWH(suject.getImg(), w, h, false);

		Loger.i(tag, "suject.getImg():" + suject.getImg());
		Loger.i(tag, "imageUrl:" + imageUrl);

		DisplayImage.getInstance().displayNetworkImage(mItemViewHolder.ivFish,imageUrl);
		// Appending "" hands the count to setText as text rather than as a resource id.
		mItemViewHolder.countTv.setText(suject.getFishCount() + "");

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Shared by group and child rows: a header view fills only tvHeader, and a child view fills
	 * the other four. A holder taken from one layout therefore cannot serve the other.
	 */
	public class ItemViewHolder {
		TextView tvHeader;
		TextView fishNameTv;
		TextView fishLatinNameTv;
		TextView countTv;
		SimpleDraweeView ivFish;

	}
}
