/*
 * Shows the provinces of the user's country and turns a pick into a region choice. On creation it
 * reads the options from the intent extras, then loads provinces from the region database for a
 * country code. It takes that code from the stored preference, then the SIM, then the network.
 * Picking a province either opens CityListAct for a city and waits for its result, or treats the
 * province as final. A final choice goes to the caller as a result when isShowBack is set, and
 * otherwise goes on to CompleteAct. isRegister changes what happens when the user backs out.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.lorvedex.fishes.app.db.publicDB.helper.DBRegionHelper;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.db.publicDB.model.Region;
import com.lorvedex.fishes.app.ui.adapter.ProvinceAdapter;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProvinceListAct extends Activity implements
		ProvinceAdapter.MyItemClickListener {
	/**
	 * The log tag is the runtime class name, so a subclass logs under its own name.
	 */
	private String tag=getClass().getName();//TAG
	@BindView(R.id.tvTitle)
    TextView title;//标题
	@BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;//省份列表
	private ProvinceAdapter adapter;//省份列表适配器
	@BindView(R.id.ivBack)
    RelativeLayout back;//返回

	/**
	 * isRegister is passed on to the next screens. When it is set, leaving this screen sends the
	 * "exit_app" local broadcast.
	 */
	boolean isRegister;//是否注册
	/**
	 * isShowBack controls two things: whether the back control is shown, and whether a final
	 * choice is returned to the caller instead of opening CompleteAct.
	 */
	boolean isShowBack;//是否显示返回
    Region selProvince;//选择的省份
    private Region selCity;//选择的城市

    private String selectedArea;//选择的地区名称
    final int REQUESTCODE=0x00;//请求码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_province_list);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
		 // The base class always returns true. A subclass can override setSlipRightFinish to turn
		 // off the swipe gesture that closes the screen.
		 if(setSlipRightFinish()){
		  new SlidingLayout(this).bindActivity(this);//侧滑退出
		 }
		 initView();
		 // The views must be bound and set up before this runs, because setAdapter attaches the
		 // adapter to mRecyclerView.
		 getProvinceList();
	}

	private void initView() {
		Loger.i(tag, "initView:");
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			// Each extra is read in its own try, so a bad value leaves only that option at its
			// default. With no extras bundle at all, selCity and selectedArea stay null and both
			// flags stay false.
			try {
				selCity=(Region) bundle.getSerializable("city");
			} catch (Exception e) {}

			try {
				selectedArea=bundle.getString("string", "");
			} catch (Exception e) {}

			try {
				isRegister=bundle.getBoolean("isRegister", false);
			} catch (Exception e) {}

			try {
				isShowBack=bundle.getBoolean("isback", false);
			Loger.i(tag, "selectedArea:"+selectedArea);
			} catch (Exception e) {}
		}
		if(!isShowBack)
		back.setVisibility(View.GONE);
		title.setText(StringUtils.getString(R.string.MeProfile_ProfileHome_RegionTitle));
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
	}

	/**
	 * Returning true keeps the slide-to-exit behavior.
	 */
	protected boolean setSlipRightFinish() {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking needs this call paired with MobclickAgent.onPause.
		MobclickAgent. onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	List<Region> provinceList=new ArrayList<Region>();//省份列表
	private void getProvinceList() {
		// The code falls back in order: stored preference, then SIM country, then network country.
		// The first one that is not null wins.
		CountryCode countryCode=MyPreferences.getCountry();//首选国家
		if(countryCode==null){
			countryCode=SystemTool.getSimCountryIso();//SIM卡国家
		}
		if(countryCode==null){
			countryCode=SystemTool.getNetworkCountryIso();//网络国家
		}
		if(countryCode!=null){
			provinceList=DBRegionHelper.getInstance().LoadProvince(countryCode.getCode());//获取国家下的省份数据
			Loger.i(tag, "-----provinceList:"+provinceList.size());
			setAdapter();
		}else{
			Loger.i(tag, "-----countryCode=null");
		}
	}

	private void setAdapter(){
		// The adapter is built once with the current city and area. Later calls only replace its
		// data and its selected region.
		if(adapter==null){
			adapter = new ProvinceAdapter(this, provinceList, selCity, selectedArea);//初始化省份适配器
		}else{
            adapter.setValue(provinceList);//省份数据
			adapter.setSelPro(selCity);
		}
		adapter.notifyDataSetChanged();
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
	}
    //点击事件
	@OnClick(R.id.ivBack)
	public void onClick(View v){
		if(v.getId()==R.id.ivBack){
			back();//返回
		}
	}
	//返回键
	@Override
	public void onBackPressed() {
		// back() already calls finish(), and super.onBackPressed() then runs its own default
		// handling as well.
		back();
		super.onBackPressed();
	}
    //返回
	private void back() {
		if(isRegister){
			// The local broadcast reaches only receivers registered inside this app.
			Intent intent = new Intent("exit_app");//退出app
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		}
		finish();
	}

	@Override
	public void onItemClick(View view, int position) {
		// Positions are offset by one, so tapping position 3 reads provinceList index 2.
		selProvince=provinceList.get(position-1);
		adapter.setSelPro(selProvince);
		// The adapter is set again so the list redraws with the new selection.
		mRecyclerView.setAdapter(adapter);
		// A getLast value of 0 sends the user to CityListAct for a further pick. Any other value
		// treats the province itself as the chosen region.
		if(selProvince.getLast()==0){
			Intent intent=new Intent(this,CityListAct.class);
			intent.putExtra("province", selProvince);
			intent.putExtra("isRegister", isRegister);
			startActivityForResult(intent,REQUESTCODE);
		}else{
			Loger.i(tag, "selProvince:"+selProvince.toString());
			if(isShowBack){
				Intent intent=new Intent();
				intent.putExtra("city", selProvince);
				setResult(REQUESTCODE, intent);
				finish();
			}else{
			Intent intent=new Intent(this,CompleteAct.class);
			intent.putExtra("city", selProvince);
			intent.putExtra("isRegister", isRegister);
			startActivity(intent);
			finish();
			}
		}

	}
    //返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The code checks only the request code and that data is present, not resultCode. If the
		// "object" extra is missing, selCity becomes null and nothing else happens.
		if(requestCode==REQUESTCODE&&data!=null){
			selCity=(Region) data.getSerializableExtra("object");
			if(selCity!=null){
				if(isShowBack){
					Intent intent=new Intent();
					intent.putExtra("city", selCity);
					intent.putExtra("province", selProvince);
					setResult(REQUESTCODE, intent);
					finish();
				}else{
				Intent intent=new Intent(this,CompleteAct.class);
				intent.putExtra("city", selCity);
				intent.putExtra("province", selProvince);
				intent.putExtra("isRegister", isRegister);
					startActivity(intent);
					finish();
				}
			}
		}
	}

}
