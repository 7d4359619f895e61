/*
 * Shows the cities under one parent region and returns the row the user taps. onCreate finds the
 * parent code in one of two ways: from the "cityHasc" extra, cut back to its parent, or from the
 * "province" extra. It then sends "action_city_query_db" with that code through
 * AreaActionsCreator. A store event with the same name later reaches onEventMainThread, which
 * fills the list from UserAreaStore. The dispatcher registration made in initDependencies is
 * undone in onDestroy. A row tap, the back arrow and the back key all end in myfinish, which
 * returns the chosen region, or null, under the "object" extra.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.AreaActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.UserAreaStore;
import com.lorvedex.fishes.app.db.publicDB.model.Region;
import com.lorvedex.fishes.app.ui.adapter.CityAdapter;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

public class CityListAct extends Activity implements CityAdapter.MyItemClickListener {
	@BindView(R.id.ivBack)
	RelativeLayout back;
	@BindView(R.id.tvTitle)
	TextView title;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;

	private CityAdapter adapter;
	/**
	 * Parent region passed by the caller. It is also handed to the adapter as the selected
	 * province.
	 */
	private Region province;

	private Dispatcher dispatcher;
	private AreaActionsCreator actionsCreator;
	private UserAreaStore store;
	private String tag="CityListAct";
	final int REQUESTCODE=0;
	/**
	 * When true, leaving without a choice also broadcasts "exit_app" (see back).
	 */
	boolean isRegister;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_city_list);
		ButterKnife.bind(this);
		StatusBarUtils.setStatusBarColor(this,R.color.white);
		if (setSlipRightFinish()) {
			//整个页面边缘滑动
			new SlidingLayout(this).bindActivity(this);
		}
		initView();
		// Must run before the query below, because the query uses actionsCreator.
		initDependencies();

		province= (Region) getIntent().getSerializableExtra("province");
		Bundle bundle=getIntent().getExtras();
		isRegister=bundle.getBoolean("isRegister",false);
		String cityHasc="";
		if(!StringUtils.isStringNull(bundle.getString("cityHasc"))) {
			cityHasc = bundle.getString("cityHasc");
			// The value must contain a '.'. For example, "AA.BB.CC" becomes "AA.BB". With no dot,
			// lastIndexOf gives -1 and substring throws.
			cityHasc=cityHasc.substring(0,cityHasc.lastIndexOf("."));//获取父hasc的数据
			Loger.i(tag, "cityHasc:" + cityHasc);
		}else if(province!=null){
			cityHasc=province.getHasc();
		}
		// With no parent code there is nothing to query, so the screen closes at once.
		if (!StringUtils.isStringNull(cityHasc)) {
			actionsCreator.sendMessage("action_city_query_db",cityHasc);
		}else{
			finish();
		}
	}

	private void initView() {

		title.setText(StringUtils.getString(R.string.MeProfile_ProfileHome_RegionTitle));
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
	}
	/**
	 * Builds the adapter on the first store event. Later events only refresh its list and selected
	 * province. The adapter and the click listener are set again each time.
	 */
	private void setAdapter(){
		if(adapter==null){
			adapter = new CityAdapter(CityListAct.this, store.getCityList(),province);
		}else{
			adapter.setValue(store.getCityList());
			adapter.setSelPro(province);
		}
		adapter.notifyDataSetChanged();
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
	}

	protected boolean setSlipRightFinish() {
		return true;
	}


	@OnClick({R.id.ivBack})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivBack:
				back();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		back();
		super.onBackPressed();
	}

	private void back(){
		if(isRegister) {
			Intent intent = new Intent("exit_app");
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		}
		myfinish(null);
	}

	@Override
	public void onItemClick(View view, int position) {
		// Adapter positions are one ahead of the store list, so position 1 selects index 0.
		myfinish((Region) store.getCityList().get(position-1));
	}

	private void myfinish(Region city){
		Intent intent = new Intent();
		intent.putExtra("object", city);
		// RESULT_CANCELED is sent both for a pick and for leaving. Only the "object" extra
		// differs: it is null when leaving.
		CityListAct.this.setResult(RESULT_CANCELED, intent);
		finish();
	}
	private void initDependencies() {

		dispatcher = Dispatcher.get();
		actionsCreator = new AreaActionsCreator(dispatcher);
		store = new UserAreaStore();
		dispatcher.register(this, store);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 友盟统计 activity 的开启数据
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 友盟统计 activity 结束的统计数据
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initDependencies, so this activity stops receiving store
		// events.
		dispatcher.unregister(this, store);
	}

	@Subscribe
	public void onEventMainThread(Object event) {
		Log.i(tag,"------onEventMainThread");

		if (event instanceof UserAreaStore.MainStoreEvent){
			UserAreaStore.MainStoreEvent storeChangeEvent = (UserAreaStore.MainStoreEvent)event;
			String operationType=storeChangeEvent.getOperationType();
			Log.i(tag,"------onEventMainThread:"+operationType);
			// Only the city query result refreshes the list. Other events are only logged.
			if ("action_city_query_db".equals(operationType)) {
				setAdapter();
			}
		}
	}
}
