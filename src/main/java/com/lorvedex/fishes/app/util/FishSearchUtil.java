/*
 * Turns search-screen choices into SQL condition fragments and builds the data behind the fish
 * search menu. checkSelQuery maps filter numbers 1 to 12 to ordered clause lists; getSelQueryMap
 * collects filters 1 to 10 and getAllQueryMap collects 1 to 12. The list overload of
 * getQueryStrBuf appends, for each drop-down, the clause at its checked position from the list
 * keyed one above its index, so drop-down order must follow filter numbering. initFish builds a
 * tree of fish kinds and their fish from FishRecognizeDBHelper, and initMenuData packs it with
 * option lists and images into a FishSearchModel.
 */
package com.lorvedex.fishes.app.util;

import android.content.Context;
import android.util.Log;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishSearchModel;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.ui.adapter.DropDownAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FishSearchUtil {
	String tag = "FishSearchUtil";
	/**
	 * Used only by initMenuData, for array resources and drawables.
	 */
	Context context;
	public FishSearchUtil(Context context){
		this.context = context;
	}
	
	/**
	 * Returns an empty buffer if either argument is null. Drop-down index i reads key i + 1. A
	 * negative checked position, or a missing or empty list, adds nothing, and any other position
	 * must lie inside the list. Example: drop-down 0 checked at 0 and drop-down 1 checked at 3
	 * give " and b.water= '1' and b.food_risks ='0'".
	 */
	public StringBuffer getQueryStrBuf(List<DropDownAdapter> adaptersList, Map<Integer, List<String>> dropDownMapInfo) {
		StringBuffer queryStrBuf = new StringBuffer();

		/**
		 * 遍历下拉框，拼接查询条件
		 */
		if (adaptersList != null && dropDownMapInfo != null) {
			for (int i = 0; i < adaptersList.size(); i++) {
				int selPos = adaptersList.get(i).getCheckItemPosition();
				Log.i(tag,"---selPos:"+selPos);
				if (selPos >= 0) {
					List<String> selItemList = dropDownMapInfo.get(i + 1);
					if (selItemList != null && selItemList.size() > 0) {
						queryStrBuf.append(selItemList.get(selPos));
					}
				}
			}
		}

		return queryStrBuf;
	}

	/**
	 * 获取标签栏的查询条件
	 * @param selQueryMapInfo
	 * @return
	 */
	public StringBuffer getQueryStrBuf(Map<String, String> selQueryMapInfo) {
		// Appends each value in the map's iteration order with no separator, relying on every
		// fragment starting with " and". The map must be non-null, and an empty one yields an
		// empty buffer.
		StringBuffer queryStrBuf = new StringBuffer();
		for (String key : selQueryMapInfo.keySet()) {
			String itemQueryStr = selQueryMapInfo.get(key);
			queryStrBuf.append(itemQueryStr);
		}
		return queryStrBuf;
	}

	/**
	 * 获取选中的查询条件
	 * @return
	 */
	public Map<Integer, List<String>> getSelQueryMap() {
		Map<Integer, List<String>> selQueryMapInfo = new HashMap<Integer, List<String>>();

		// Stops below 11, so the stripe and dorsal_Fin lists are left out here, unlike in
		// getAllQueryMap.
		for (int i = 1; i < 11; i++) {
			checkSelQuery(i, selQueryMapInfo);
		}

		Log.i(tag,"----map:"+selQueryMapInfo.size());
		return selQueryMapInfo;
	}

	/**
	 * 获取全部的查询条件
	 * @return
	 */
	public Map<Integer, List<String>> getAllQueryMap() {

		Map<Integer, List<String>> allQueryMapInfo = new HashMap<Integer, List<String>>();

		int maxSize = 12;
		// 12 is the highest case in checkSelQuery; a larger bound would add nothing, since other
		// numbers fall to the default branch.
		for (int i = 1; i <= maxSize; i++) {
			checkSelQuery(i, allQueryMapInfo);
		}

		return allQueryMapInfo;
	}

	/**
	 * Puts a new clause list for filter i into the map, replacing any list under that key; other
	 * numbers change nothing. Each clause begins with " and " so it can be appended after an
	 * existing WHERE on alias b. List position is what a drop-down position selects, so reordering
	 * entries changes what each choice means.
	 */
	private void checkSelQuery(int i, Map<Integer, List<String>> allQueryMapInfo) {
		switch (i) {
		case 1:
			List<String> water = new ArrayList<String>();
			water.add(" and b.water= '1'"); // 淡水GAMEFISH
			water.add(" and b.water= '4'"); // 海底
			// Parentheses keep the OR inside this filter when it is ANDed with the others.
			water.add(" and (b.water= '2' or b.water= '3' or b.water= '7')");
			// 半鹹淡水//海水淡水入水//海水
			allQueryMapInfo.put(i, water);
			break;

		case 2:
			List<String> food_risks = new ArrayList<String>();
			food_risks.add(" and b.food_risks ='1'"); // 微
			food_risks.add(" and b.food_risks ='2'"); // 有
			food_risks.add(" and b.food_risks ='3'"); // 多
			food_risks.add(" and b.food_risks ='0'"); // 禁止
			allQueryMapInfo.put(i, food_risks);
			break;
		case 3:
			List<String> trauma_risks = new ArrayList<String>();
			trauma_risks.add(" and b.trauma_risks ='4'"); // 微
			trauma_risks.add(" and b.trauma_risks ='5'"); // 低
			trauma_risks.add(" and b.trauma_risks ='6'"); // 有
			trauma_risks.add(" and b.trauma_risks ='7'"); // 中
			trauma_risks.add(" and b.trauma_risks ='8'"); // 較多
			trauma_risks.add(" and b.trauma_risks ='9'"); // 多
			trauma_risks.add(" and b.trauma_risks ='0'");
			allQueryMapInfo.put(i, trauma_risks);
			break;
		case 4:
			List<String> sportType = new ArrayList<String>();
			sportType.add(" and b.GAME_FISH='0' ");
			sportType.add(" and ( b.GAME_FISH='1' or b.GAME_FISH='2' ) ");
			sportType.add(" and b.GAME_FISH='2' ");
			allQueryMapInfo.put(i, sportType);
			break;
		case 5:
			List<String> fishIucn = new ArrayList<String>();
			// iucn is compared as a number, unquoted, and this first option covers every value up
			// to 2.
			fishIucn.add(" and b.iucn<=2 "); // 濒危
			fishIucn.add(" and b.iucn=3 "); // 稀有
			fishIucn.add(" and b.iucn=4 "); // 受威脅
			fishIucn.add(" and b.iucn=5 "); // 依存
			fishIucn.add(" and b.iucn=6 "); // 正常
			fishIucn.add(" and b.iucn=7 "); // 濫捕
			allQueryMapInfo.put(i, fishIucn);
			break;
		case 6:
			List<String> fishScaly = new ArrayList<String>();
			fishScaly.add(" and b.scaly='0'"); // 否
			fishScaly.add(" and b.scaly='1'"); // 是
			allQueryMapInfo.put(i, fishScaly);
			break;
		case 7:
			List<String> fishTooth = new ArrayList<String>();
			fishTooth.add(" and b.tooth='0'"); // 无
			fishTooth.add(" and b.tooth='1'"); // 有
			allQueryMapInfo.put(i, fishTooth);
			break;
		case 8:
			List<String> fishSpine = new ArrayList<String>();
			fishSpine.add(" and b.spine='0'"); // 否
			fishSpine.add(" and b.spine='1'"); // 是
			allQueryMapInfo.put(i, fishSpine);
			break;
		case 9:
			List<String> shape = new ArrayList<String>();
			shape.add(" and b.shape='Spindle'"); // 纺锤型
			shape.add(" and b.shape='Compressed'"); // 侧扁形
			shape.add(" and b.shape='depressed'"); // 平扁型
			shape.add(" and b.shape='Elongated'"); // 细长型
			shape.add(" and b.shape='Other'");
			allQueryMapInfo.put(i, shape);
			break;
		case 10:
			List<String> tail = new ArrayList<String>();
			tail.add(" and b.tail='Bifurcated'"); // 正尾
			tail.add(" and b.tail='Arc'"); // 弧尾
			tail.add(" and b.tail='Truncated'"); // 截尾
			tail.add(" and b.tail='Double_truncated'"); // 双截尾
			tail.add(" and b.tail='Pointed'"); // 尖长尾
			tail.add(" and b.tail='Indent_Biconcaved'"); // 凹入形尾
			tail.add(" and b.tail='Shark'"); // 鲨鱼尾
			tail.add(" and b.tail='Other'");
			allQueryMapInfo.put(i, tail);
			break;
		case 11:
			List<String> stripe = new ArrayList<String>();
			stripe.add(" and b.stripe='Transverse'"); // 横纹
			stripe.add(" and b.stripe='Vertical'");// 竖纹
			stripe.add(" and b.stripe='no_band'");// 无纹
			allQueryMapInfo.put(i, stripe);
			break;
		case 12:
			List<String> dorsal_Fin = new ArrayList<String>();
			dorsal_Fin.add(" and b.dorsal_Fin='0'"); // 一个背鳍
			dorsal_Fin.add(" and b.dorsal_Fin='1'");// 一个背鳍棘
			dorsal_Fin.add(" and b.dorsal_Fin='2'");// 一个背鳍,两个棘
			dorsal_Fin.add(" and b.dorsal_Fin='3'");// 二背鳍
			allQueryMapInfo.put(i, dorsal_Fin);
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * Sorts the kinds by getSort, then gives each kind the sorted fish whose orderId equals its
	 * oid, ignoring case; kinds with no such fish are dropped. Example: kinds A (sort 2) and B
	 * (sort 1), with two fish under A only, give [A] with those two as children. The full list is
	 * scanned once per kind.
	 */
	public ArrayList<Fish> initFish(String flg) {
		ArrayList<Fish> fish = FishRecognizeDBHelper.getInstance().queryFishKindData(
				flg);
		ArrayList<Fish> fishall = FishRecognizeDBHelper.getInstance()
				.queryFishAllData(null,flg);
		Comparator<Fish> comp = new Comparator<Fish>() {

			@Override
			public int compare(Fish lhs, Fish rhs) {
				// Ascending by getSort. Ties return 0, and the stable Collections.sort keeps tied
				// items in query order.
				return lhs.getSort() > rhs.getSort() ? 1 : (lhs.getSort() < rhs.getSort() ? -1 : 0);
			}
		};
		ArrayList<Fish> templist = null;
		List<Fish> list = null;
		Collections.sort(fish, comp);
		templist = new ArrayList<Fish>();
		for (int i = 0; i < fish.size(); i++) {
			Fish s = fish.get(i);
			list = queryChildList(s.getOid(), fishall);
			if (null != list && list.size() > 0) {
				Collections.sort(list, comp);
				s.setChildren(list);
				templist.add(s);
			}
		}
		return templist;
	}

	/**
	 * Returns a new, possibly empty list, never null. Each fish's orderId must be non-null, and a
	 * null pos matches nothing.
	 */
	private List<Fish> queryChildList(String pos, List<Fish> all) {
		List<Fish> result = new ArrayList<Fish>();
		for (Fish s : all) {
			if (s.getOrderId().equalsIgnoreCase(pos)) {
				result.add(s);
			}
		}
		return result;
	}
	
	public FishSearchModel initMenuData(){
		FishSearchModel searchModel = new FishSearchModel();
		searchModel.setFishList(initFish("0"));
		searchModel.setFishSearchMenu(ArrayUtil.getFishType());
		searchModel.setFishWater(ArrayUtil.getFishWater());
		searchModel.setFishsportsType(ArrayUtil.getSportsType());
		searchModel.setFishDanger(ArrayUtil.getFishDanger());
		searchModel.setFishIucn(ArrayUtil.getFishIucn());
		searchModel.setFishShape(ArrayUtil.getFishShape());
		searchModel.setFishTail(ArrayUtil.getFishTail());
		searchModel.setFishStripe(ArrayUtil.getFishStripe());
		searchModel.setFishScaly(ArrayUtil.getFishScaly());
		searchModel.setFishTooth(ArrayUtil.getFishTooth());
		searchModel.setFishDorsalFin(ArrayUtil.getFishDorsalFin());
		searchModel.setFishSpine(ArrayUtil.getFishSpine());
		
		// Rows hold one or two drawable ids, so read a row's length before taking its second
		// image.
		int fishTailImage[][]={{R.drawable.fish_index_tail_1_1,R.drawable.fish_index_tail_1_2},
				{R.drawable.fish_index_tail_2_1,R.drawable.fish_index_tail_2_2},{R.drawable.fish_index_tail_3_1},
				{R.drawable.fish_index_tail_4_1},{R.drawable.fish_index_tail_5_1},
				{R.drawable.fish_index_tail_6_1,R.drawable.fish_index_tail_6_2},
				{R.drawable.fish_index_tail_6_1}};
		searchModel.setFishTailImage(fishTailImage);
		
		// These four image sets come from string-array resources resolved through Utility, whereas
		// the tail images above are listed inline.
		searchModel.setFishStripeImage(Utility.getDrawable(context,
				Utility.getArrayStr(context, R.array.fishStripeImage)));
		searchModel.setFishShapeImage(Utility.getDrawable(context, 
				Utility.getArrayStr(context, R.array.fishShapeImage)));
		searchModel.setFishDorsalFinImage(Utility.getDrawable(context, 
				Utility.getArrayStr(context, R.array.fishDorsalFinImage)));
		searchModel.setFishSpineImage(Utility.getDrawable(context, 
				Utility.getArrayStr(context, R.array.fishSpineImage)));
		
		return searchModel;
	}

	
}
