/*
 * Shows CountryCode entries with a letter header above only the first row of each letter group,
 * the name in the configured app language, and the dialling code. Section numbers are the
 * character code of a row's first sort letter. getView asks getSectionForPosition for the row's
 * section, then getPositionForSection for the first row with that letter, and shows the header
 * only when the two positions match. The list must already be grouped by sort letter, because
 * groups are found by scanning from the top. updateListView swaps in a whole new list and redraws.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.util.LanguageUtil;

import java.util.List;

/**
 * 国籍进行展示排序
 *
 */
public class CountryAdapter extends BaseAdapter implements SectionIndexer{
    /**
     * Replaced wholesale by updateListView and read directly by every getter, so it must be
     * non-null before the list view asks for its count.
     */
    private List<CountryCode> list = null;
    private Context mContext;

    public CountryAdapter(List<CountryCode> list, Context mContext) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     * @param mSortList
     */
    public void updateListView(List<CountryCode> mSortList) {
        this.list = mSortList;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        final CountryCode mContent = list.get(position);
        // Inflates a row only when no recycled view is offered; recycled rows carry their
        // ViewHolder in the tag, which avoids repeated findViewById calls.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.country_item, null);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tvLetter);
            viewHolder.tvNation = (TextView) view.findViewById(R.id.tvNation);
            viewHolder.tvNationCode= (TextView) view.findViewById(R.id.tvNationCode);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if(position == getPositionForSection(section)){
            // With sort letters A, A, B, rows 0 and 2 show headers "A" and "B", while row 1 maps
            // to section 'A' whose first row is 0, so its header is hidden.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        }else{
            // Hiding is needed on every bind because a recycled row may still show a header from
            // its previous position.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        //显示
        String langu= LanguageUtil.getInstance().getConfigLanguage();
        CountryCode countryCode = (CountryCode) getItem(position);
        // zh_Hans, zh_Hant and ja pick the matching localized name; "en", any other code, or a
        // null language all fall back to English, since equals is called on the literal.
        if("zh_Hans".equals(langu)){
            viewHolder.tvNation.setText(countryCode.getZh_CN());
        }else if("zh_Hant".equals(langu)){
            viewHolder.tvNation.setText(countryCode.getZh_TW());
        }else if("ja".equals(langu)){
            viewHolder.tvNation.setText(countryCode.getJa());
        }else if("en".equals(langu)){
            viewHolder.tvNation.setText(countryCode.getEn());
        }else{
            viewHolder.tvNation.setText(countryCode.getEn());
        }

        // Two spaces and a plus sign precede the code, so an idd of 86 shows as "  +86".
        viewHolder.tvNationCode.setText(" "+" "+"+"+countryCode.getIdd());

        return view;

    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvNation;
        TextView tvNationCode;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first character's code, e.g. "B" gives 66; an empty sort-letters string
        // would throw here.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan returning the first row whose upper-cased first sort letter equals the
        // section code; it runs once per bound row, so binding costs grow with list size.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        // No row starts with that letter, e.g. no countries filed under 'Q'.
        return -1;
    }


    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        // Trims, then takes the first character upper-cased, e.g. " china" gives "C"; digits or
        // non-Latin letters give "#", and a blank string throws on substring.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied, so the list view gets no section titles from this
        // adapter.
        return null;
    }
}
