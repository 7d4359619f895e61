/*
 * Shows one tab's fish list as a pinned-header expandable list and opens a detail dialog when a
 * fish is tapped. newInstance stores the tab bean and its index in the arguments. init runs from
 * onActivityCreated, after ButterKnife has bound baikeRel, and builds the list and adapter inside
 * baikeRel. It then fills the list from the list already held, from a direct FishSearchUtil query
 * for index 0, or from the same query in MyTask for other tabs. setListVale pushes mLists to the
 * adapter, expands the groups and makes the container visible.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishCounts;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.ui.adapter.FishSujectAdapter;
import com.lorvedex.fishes.app.ui.dialog.FishDialog;
import com.lorvedex.fishes.app.ui.view.PinnedHeaderExpandableListView;
import com.lorvedex.fishes.app.util.ClickUtil;
import com.lorvedex.fishes.app.util.FishSearchUtil;
import com.lorvedex.fishes.app.util.Loger;

import java.util.ArrayList;
import java.util.Objects;

public class FishTypeFrag extends Fragment {
    @BindView(R.id.baikeRel)
    RelativeLayout baikeRel;
    private FishSujectAdapter lvFishAdapter;
    private PinnedHeaderExpandableListView lvSubjectFish;
    private ArrayList<Fish> mLists=new ArrayList<>();
    private static final String KEY = "key";
    private static final String INDEX="INDEX";
    private FishDialog mFishDialog;
    /**
     * Tab index from the arguments. Only index 0 queries on the calling thread.
     */
    private int pos;
    private String type;
    /**
     * Never changed here, so every dialog receives 0.
     */
    private int mCameraType=0;
    private FishCounts.DataBean.HeadTabsBean headTabsBean;
    public FishTypeFrag() {
    }

    public static FishTypeFrag newInstance(FishCounts.DataBean.HeadTabsBean headTabsBean, int pos) {
        FishTypeFrag f = new FishTypeFrag();
        Bundle args = new Bundle();
        args.putSerializable(KEY, headTabsBean);
        args.putInt(INDEX,pos);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_fishtype, container, false);
        ButterKnife.bind(this, v);
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }
    public void init() {
        Bundle args = getArguments();
        if (args != null) {
            headTabsBean= (FishCounts.DataBean.HeadTabsBean) args.getSerializable(KEY);
            // replace strips every "tab_" occurrence, not only a prefix: for example "tab_a_tab_b"
            // becomes "a_b". The result is written back into the bean, so the adapter, the query
            // and the dialog all see the same value.
            type=headTabsBean.getType();
            type=type.replace("tab_","");
            headTabsBean.setType(type);
            pos=args.getInt(INDEX);
        }
        // The list view is built in code and added to baikeRel. baikeRel stays GONE until
        // setListVale makes it visible, so nothing shows while data loads.
        lvSubjectFish = new PinnedHeaderExpandableListView(getActivity());
        lvSubjectFish.setVerticalScrollBarEnabled(false);
        Loger.i("","-----------科目----:"+mLists.size());
        lvFishAdapter=new FishSujectAdapter(getActivity(), mLists);
        lvFishAdapter.setType(type);
        lvSubjectFish.setDividerHeight(0);//隐藏ListView的分割线
        lvSubjectFish.setAdapter(lvFishAdapter);
        // A null indicator removes the default expand arrow from group rows.
        lvSubjectFish.setGroupIndicator(null);
        lvSubjectFish.setOnChildClickListener(subjectOnChildClickListener);
        baikeRel.addView(lvSubjectFish);
        baikeRel.setVisibility(View.GONE);
        // mLists is non-empty only if an earlier init or MyTask already filled it on this
        // instance. In that case the result is reused without a new query.
        if(mLists!=null&&mLists.size()>0){
            setListVale();
        }else if(pos==0){
            FishSearchUtil fishSearchUtil=new FishSearchUtil(getActivity());
            mLists=fishSearchUtil.initFish(type);
            setListVale();
        }else {
            new MyTask().execute();
        }
    }

    ExpandableListView.OnChildClickListener subjectOnChildClickListener = new  ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent,
                                    View v, int groupPosition, int childPosition, long id) {
            // The dialog opens only when ClickUtil.isFastClick returns true for this view id.
            // Returning true in every case marks the click as handled.
            if(ClickUtil.isFastClick(v.getId())){
                Fish item = (Fish) lvFishAdapter.getChild(groupPosition, childPosition);
                mFishDialog=FishDialog.newInstance(getActivity(),item,mCameraType,0,true,headTabsBean);
                mFishDialog.showDialog();
            }
            return true;
        }
    };
    /**
     * Returning true from onGroupClick consumes group taps, so the list never collapses the groups
     * that setListVale expanded.
     */
    private void setPinnedHeaderList(PinnedHeaderExpandableListView baikeList) {
        baikeList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
    }
    /**
     * Called after mLists is set, including from MyTask's onPostExecute. Each step is guarded by a
     * null check on its target.
     */
    void setListVale() {
        
        if(lvFishAdapter!=null){
            lvFishAdapter.setValue(mLists);
        }
        if (lvSubjectFish != null) {
            // Expands group indices 0 through mLists.size()-1: three entries expand groups 0, 1
            // and 2. The group-click listener is attached again on every call.
            for (int i = 0; i < mLists.size(); i++) {
                lvSubjectFish.expandGroup(i);
            }
            setPinnedHeaderList(lvSubjectFish);
        }
        if(baikeRel!=null){
            baikeRel.setVisibility(View.VISIBLE);
        }
    }
    /**
     * doInBackground runs the query off the main thread, and onPostExecute applies the result on
     * the main thread. A null result keeps the previous mLists, but the list is still shown.
     */
    public class MyTask extends AsyncTask<Objects,Objects,ArrayList<Fish>>
    {

        @Override
        protected ArrayList<Fish> doInBackground(Objects... objects) {
            FishSearchUtil fishSearchUtil=new FishSearchUtil(getActivity());
            return fishSearchUtil.initFish(type);
        }

        @Override
        protected void onPostExecute(ArrayList<Fish> Fishes) {
            if(Fishes!=null){
                mLists=Fishes;
            }
            setListVale();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the open dialog with the view and drops the reference.
        if (mFishDialog != null) {
            mFishDialog.dismiss();
            mFishDialog = null;
        }
    }
    /**
     * Forwards the id to the dialog opened by the most recent child click. mFishDialog is null
     * before any click and after onDestroyView.
     */
    public void onNotifyDataSetChanged(int id){
        mFishDialog.notifyDataSetChanged(id);
    }
}
