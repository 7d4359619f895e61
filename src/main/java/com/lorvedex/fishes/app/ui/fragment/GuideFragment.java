/*
 * Shows a three-page intro pager. The first onCreateView inflates the layout, binds the ViewPager
 * through ButterKnife, then builds three pages from one item layout and attaches an adapter that
 * serves them from the shared datas list. Later calls return the cached root view without
 * rebuilding it. Only the third page shows its confirm view, and a click on it calls the CallBack
 * from setCallBack if one is set at that moment.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends Fragment {
    @BindView(R.id.content)
    ViewPager content;
    private View view;
    /**
     * Pages in display order; the adapter reads them by position index, so the list must be filled
     * before setAdapter runs.
     */
    private List<View> datas = new ArrayList<View>();
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added, looked up again by position in
            // datas.
            container.removeView(datas.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(datas.get(position));
            return datas.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so a page matches only by
            // identity.
            return view == o;
        }
    };
    private CallBack callBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in a field, so binding and page setup happen only on the first call and
        // later calls reuse the same views.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_guide_fragment, null);
            // Binding must come before init, which calls setAdapter on the bound content pager;
            // otherwise content would still be null.
            ButterKnife.bind(this, view);
            init(inflater);
        }
        return view;
    }


    /**
     * Can be called before or after the view exists, because the click handler reads callBack only
     * when it fires.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void init(LayoutInflater inflater) {
        // Clearing first keeps the list at exactly three pages even if init runs again.
        datas.clear();
        View one = inflater.inflate(R.layout.llayout_guide_item, null);
        ImageView pic = one.findViewById(R.id.pic);
        pic.setImageResource(R.drawable.guide_one);
        TextView contentTop = one.findViewById(R.id.contentTop);
        contentTop.setText("点我，海鲜河鲜都认识");
        TextView contentBot = one.findViewById(R.id.contentBot);
        contentBot.setText("支持500+常见水产识别");
        datas.add(one);
        View two = inflater.inflate(R.layout.llayout_guide_item, null);
        ImageView pic2 = two.findViewById(R.id.pic);
        pic2.setImageResource(R.drawable.guide_two);
        TextView contentTop2 = two.findViewById(R.id.contentTop);
        contentTop2.setText("问我，海量数据全get");
        TextView contentBot2 = two.findViewById(R.id.contentBot);
        contentBot2.setText("未知水产，一键轻松求鉴定");
        datas.add(two);
        View third = inflater.inflate(R.layout.llayout_guide_item, null);
        ImageView pic3 = third.findViewById(R.id.pic);
        pic3.setImageResource(R.drawable.guide_three);
        TextView contentTop3 = third.findViewById(R.id.contentTop);
        contentTop3.setText("查我，营养分析更全面");
        TextView contentBot3 = third.findViewById(R.id.contentBot);
        contentBot3.setText("热量、成份、功效一目了然");
        TextView sure = third.findViewById(R.id.sure);
        // Only the last page makes sure visible, so only that page offers the confirm action.
        sure.setVisibility(View.VISIBLE);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing when no callback has been set.
                if (callBack != null) {
                    callBack.callBack();
                }
            }
        });
        datas.add(third);
        // The adapter is attached after all three pages are added, so getCount returns 3 from the
        // first layout.
        content.setAdapter(pagerAdapter);
    }


    /**
     * Implemented by the host to react when the user confirms on the last intro page.
     */
    public interface CallBack {
        void callBack();
    }
}
