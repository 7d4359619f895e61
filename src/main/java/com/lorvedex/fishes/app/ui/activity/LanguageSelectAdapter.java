/*
 * Supplies the rows of a language list, recycling each row view through a ViewHolder stored as its
 * tag. Each row shows the bean's display name in black when its isSel is true and in a fixed grey
 * otherwise. A check mark appears only on the row whose key equals the current selection string.
 * upDataSel replaces that string and invalidates the list so every visible row is redrawn.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.SetLanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String tag = this.getClass().getName();
	/**
	 * The constructor replaces this with the caller's list, held by reference, so later changes to
	 * that list show up in getCount and getView.
	 */
	private List<SetLanguageBean> sourceList = new ArrayList<>();
	private Context context;
	private String selLanguage;

	/**
	 * selLanguage must not be null, because getView calls equals on it.
	 */
	public LanguageSelectAdapter(Context context, List<SetLanguageBean> sourceList, String selLanguage) {
		inflater = LayoutInflater.from(context);
		this.sourceList = sourceList;
		this.selLanguage=selLanguage;
	}

	public void upDataSel(String  selLanguage){
		this.selLanguage = selLanguage;
		// Invalidation makes the attached list view rebuild its rows, so the check mark moves to
		// the new selection.
		this.notifyDataSetInvalidated();
	}


	@Override
	public int getCount() {
		return sourceList.size();
	}

	@Override
	public Object getItem(int position) {
		return sourceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with no parent, so the parent's layout params are not applied to the item
			// root.
			convertView = inflater.inflate(R.layout.public_setting_third_item, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.ivCheckMark = (ImageView) convertView.findViewById(R.id.ivCheckMark);
			holder.layThird = (RelativeLayout) convertView.findViewById(R.id.layThird);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final SetLanguageBean data = sourceList.get(position);
		// Colour and check mark are both set on every call because recycled rows keep their
		// previous state. For example, with selLanguage "en" only the bean keyed "en" shows the
		// mark, whatever its isSel value.
		if (data.isSel()) {
			holder.tvName.setTextColor(Color.BLACK);
		} else {
			holder.tvName.setTextColor(0xff8d8d92);
		}
		if (selLanguage.equals(data.getKey())) {
			holder.ivCheckMark.setVisibility(View.VISIBLE);
		} else {
			holder.ivCheckMark.setVisibility(View.GONE);
		}
		holder.tvName.setText(data.getShowName());

		return convertView;
	}


	public class ViewHolder {
		private TextView tvName;
		private ImageView ivCheckMark;
		private RelativeLayout layThird;
	}
}
