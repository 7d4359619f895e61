/*
 * Builds the fixed, ordered label lists that menus, tabs, filters and pop-ups show, from string
 * resources and a few literal strings. Each public method makes a new list on every call, adds its
 * entries in a set order, and returns it. Most methods pass the list through listToArray to get a
 * String[]; the two map-menu methods return the ArrayList itself, and getToolName returns a
 * key-to-label HashMap. Nothing is cached or shared between calls. Because an entry's position
 * comes only from the order of its add call, inserting or removing a line shifts every later index
 * in that result.
 */
package com.lorvedex.fishes.app.util;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.share.Share;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表/数组工具类
 */
public class ArrayUtil {

	/**
	 * 地图地标模式列表
	 */
	public static List<String> getMapMenu() {

		// A fresh ArrayList is built on each call and returned as is, not converted. The caller
		// gets a mutable list of four labels and can change it without affecting later calls.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.SpotHome_Search_Favorite));
		mTitles.add(getString(R.string.SpotHome_Search_Port));
		mTitles.add(getString(R.string.Catch_MyCatchAnalysis_FishingPlace));
		mTitles.add(getString(R.string.SpotHome_Search_Store));

		return mTitles;
	}

	/**
	 * 地图商户过滤列表
	 */
	public static List<String> getMapShopMenu() {

		// Index 0 is an empty string rather than a resource label. The seven shop categories that
		// follow are the same resources, in the same order, as indices 1 to 7 of getMerType. Index
		// i here and index i there therefore name the same category, while index 0 differs.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add("");
		mTitles.add(getString(R.string.SpotHome_Search_FishingShop));
		mTitles.add(getString(R.string.SpotHome_Search_Park));
		mTitles.add(getString(R.string.SpotHome_Search_Boatman));
		mTitles.add(getString(R.string.SpotHome_Search_Association));
		mTitles.add(getString(R.string.SpotHome_Search_Enterprise));
		mTitles.add(getString(R.string.SpotHome_Search_Club));
		mTitles.add(getString(R.string.SpotHome_Search_BrandMerc));

		return mTitles;
	}

	/**
	 * 鱼类外形分类
	 */
	public static String[] getFishShapeDetail() {
		// Builds 61 labels in two runs: 35 before the blank line and 26 after it. A few come from
		// keys with a different prefix but sit in the same sequence. Index n always names the same
		// shape only while this order is kept.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_BianyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShanhuyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_QuediaoShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_DiaoShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_JitunShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ChouduShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_HeimaoShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_LongjianShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_LuofeiShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_HujiaodiaoShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_CiweiShape));
		mTitles.add(getString(R.string.Android_New_ChangShenShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_WuweidongShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShenShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_QingShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_NiuweiyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_YaoyuShape));
		mTitles.add(getString(R.string.Android_New_YaoShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_DatoudingShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_BimuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ManliShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_DaiyuShape));
		mTitles.add(getString(R.string.Android_New_JiuGunShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ZhenyuShape));
		mTitles.add(getString(R.string.Android_New_LaoShuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_HeiyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_SuoyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_GouyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_QueshanShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_MajiaoShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_MabaShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ZiyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_YinyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_GuitoudaoShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_HetunShape));

		mTitles.add(getString(R.string.Encyclopedia_Filter_NianShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShigougongShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_LuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShishouyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_SheziShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_LiuxianyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_GusheyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShaShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShibanShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_FeitiShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_FeiyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_LiShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_QiyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TianzhudiaoShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_FanchetunShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_XiahuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_XueyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_GuiyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_DayanShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_XitiaoShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_HailianShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_LiyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_FangtouShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_QingyiyingzuiShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_XiangbiyuShape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_HuayiShape));
		// listToArray copies the list element by element into an array of the same length, so
		// array index i matches the i-th add call above.
		return listToArray(mTitles);
	}

	/**
	 * 鱼类特征分类
	 */
	public static String[] getFishType() {

		// Thirteen category headings. Several have their own option lists in this class, such as
		// water, IUCN, scale, teeth, spine, shape, tail and stripe. This method only returns the
		// headings and does not link them to those lists.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Homepage_Family));
		mTitles.add(getString(R.string.Encyclopedia_Filter_Water));
		mTitles.add(getString(R.string.Encyclopedia_Filter_Edible));
		mTitles.add(getString(R.string.Encyclopedia_Filter_Risk));
		mTitles.add(getString(R.string.Encyclopedia_Filter_CompType));
		mTitles.add(getString(R.string.Encyclopedia_Filter_IUCNTitle));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ScaleTitle));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TeethTitle));
		mTitles.add(getString(R.string.Encyclopedia_Filter_SpineTitle));
		mTitles.add(getString(R.string.Encyclopedia_Filter_Shape));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TailTitle));
		mTitles.add(getString(R.string.Encyclopedia_Filter_StripeTitle));
		mTitles.add(getString(R.string.Encyclopedia_Filter_FinTitle));

		return listToArray(mTitles);
	}

	/**
	 * Three entries. The Freshwater resource used here at index 1 is also index 1 of
	 * getHurborType, where index 0 is the "All" label instead.
	 */
	public static String[] getFishWater() {
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_Saltwater));
		mTitles.add(getString(R.string.Encyclopedia_Filter_Freshwater));
		mTitles.add(getString(R.string.Encyclopedia_Filter_Estuary));

		return listToArray(mTitles);
	}

	/**
	 * Three entries, in the order non-game, game, then competition, as the resource keys read.
	 */
	public static String[] getSportsType() {

		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_NonGameFish));
		mTitles.add(getString(R.string.Encyclopedia_Filter_GameFish));
		mTitles.add(getString(R.string.Encyclopedia_Filter_CompeFish));

		return listToArray(mTitles);
	}

	/**
	 * Four edibility levels from most severe to safe, as the keys read. The final Safe resource is
	 * the same one that ends getFishDanger.
	 */
	public static String[] getFoodDanger() {
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_EdibleFatal));
		mTitles.add(getString(R.string.Encyclopedia_Filter_EdibleDanger));
		mTitles.add(getString(R.string.Encyclopedia_Filter_EdibleAlert));
		mTitles.add(getString(R.string.Encyclopedia_Filter_Safe));
		return listToArray(mTitles);
	}

	/**
	 * Seven entries in groups: three fatal kinds at indices 0 to 2, one common spur at 3, two
	 * shape-related entries at 4 and 5, and Safe at index 6.
	 */
	public static String[] getFishDanger() {
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_TraumaFatalSpur));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TraumaFatalShock));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TraumaFatalAttack));

		mTitles.add(getString(R.string.Encyclopedia_Filter_TraumaCommonSpur));

		mTitles.add(getString(R.string.Encyclopedia_Filter_TraumaShapeBody));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShapeTeeth));

		mTitles.add(getString(R.string.Encyclopedia_Filter_Safe));

		return listToArray(mTitles);
	}

	/**
	 * Six IUCN entries. getIUCN below adds three more, so the same resource can have different
	 * indices. IUCNthreatened is index 1 here but index 2 there, because getIUCN puts ExtinctWild
	 * at index 1.
	 */
	public static String[] getFishIucn() {

		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Taxon_Iucn_Extinct));
		mTitles.add(getString(R.string.Encyclopedia_Filter_IUCNthreatened));
		mTitles.add(getString(R.string.Encyclopedia_Filter_IUCNendangered));
		mTitles.add(getString(R.string.Encyclopedia_Filter_IUCNvulnerable));
		mTitles.add(getString(R.string.Encyclopedia_Filter_IUCNnearThreatened));
		mTitles.add(getString(R.string.Taxon_Iucn_LeastConcern));

		return listToArray(mTitles);
	}

	/**
	 * Four body shapes followed by the shared Other label at index 4. The same Other resource also
	 * ends getFishTail and getComplain.
	 */
	public static String[] getFishShape() {

		List<String> mTitles = new ArrayList<String>();
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShapeCompressed));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShapeSpindle));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShapeDepressed));
		mTitles.add(getString(R.string.Encyclopedia_Filter_ShapeElongated));
		mTitles.add(getString(R.string.Catch_MyCatchAnalysis_Other));
		return listToArray(mTitles);
	}

	/**
	 * Seven tail forms, then Other at index 7. A new tail form added before that line moves Other
	 * to index 8.
	 */
	public static String[] getFishTail() {

		List<String> mTitles = new ArrayList<String>();
		mTitles.add(getString(R.string.Encyclopedia_Filter_TailBifurcated));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TailArc));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TailTruncated));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TailDoubleTruncated));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TailPointed));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TailConcaved));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TailSkew));
		mTitles.add(getString(R.string.Catch_MyCatchAnalysis_Other));

		return listToArray(mTitles);
	}

	/**
	 * Three stripe options. The last one, NoBand, describes the absence of stripes, not a third
	 * kind of stripe.
	 */
	public static String[] getFishStripe() {

		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_StripeTransverse));
		mTitles.add(getString(R.string.Encyclopedia_Filter_StripeVertical));
		mTitles.add(getString(R.string.Encyclopedia_Filter_StripeNoBand));

		return listToArray(mTitles);
	}

	/**
	 * Two entries. Index 0 is the scaleless option and index 1 the scaled one, so the index reads
	 * like a has-scales flag.
	 */
	public static String[] getFishScaly() {

		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_Scaleless));
		mTitles.add(getString(R.string.Encyclopedia_Filter_Scale));

		return listToArray(mTitles);
	}

	/**
	 * Two entries: blunt teeth at index 0 and trauma-causing teeth at index 1.
	 */
	public static String[] getFishTooth() {

		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_BluntTeeth));
		mTitles.add(getString(R.string.Encyclopedia_Filter_TraumaTeeth));

		return listToArray(mTitles);
	}

	/**
	 * Index 0 is a resource label standing for zero, as its trailing comment marks. Indices 1 to 3
	 * are the literal digits, so each index equals the count it shows: index 2 gives "2". These
	 * literals are not looked up through getString.
	 */
	public static String[] getFishDorsalFin() {

		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_FinNone)); // 0
		mTitles.add("1");
		mTitles.add("2");
		mTitles.add("3");

		return listToArray(mTitles);
	}

	/**
	 * Two entries. Index 0 uses the same FinNone resource as getFishDorsalFin, and index 1 is the
	 * "have" label, giving a none-versus-present choice.
	 */
	public static String[] getFishSpine() {
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Encyclopedia_Filter_FinNone));
		mTitles.add(getString(R.string.Android_New_Have));

		return listToArray(mTitles);
	}

	/**
	 * Nine IUCN entries, built from the six in getFishIucn with ExtinctWild inserted at index 1
	 * and DataDeficient and NotEvaluate appended. LeastConcern is at index 5 in getFishIucn but
	 * index 6 here.
	 */
	public static String[] getIUCN() {

		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Taxon_Iucn_Extinct));
		mTitles.add(getString(R.string.Android_New_ExtinctWild));
		mTitles.add(getString(R.string.Encyclopedia_Filter_IUCNthreatened));
		mTitles.add(getString(R.string.Encyclopedia_Filter_IUCNendangered));
		mTitles.add(getString(R.string.Encyclopedia_Filter_IUCNvulnerable));
		mTitles.add(getString(R.string.Encyclopedia_Filter_IUCNnearThreatened));
		mTitles.add(getString(R.string.Taxon_Iucn_LeastConcern));
		mTitles.add(getString(R.string.Android_New_DataDeficient));
		mTitles.add(getString(R.string.Android_New_NotEvaluate));

		return listToArray(mTitles);
	}

	/**
	 * 发现主页列表
	 */
	public static String[] getFoundMenu() {

		// Ten entries. Some resources are shared with other lists, such as FishingPlace from
		// getMapMenu and Rank, Scan and Activity from elsewhere in this class.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.public_Courses_Icon));
		mTitles.add(getString(R.string.NewCatchRecord_InfoFilling_Encyc));
		mTitles.add(getString(R.string.TopicsHome_Post_CameraIcon));
		mTitles.add(getString(R.string.Catch_MyCatchAnalysis_FishingPlace));
		mTitles.add(getString(R.string.public_Me_Merchant));
		mTitles.add(getString(R.string.public_Discover_BoatIcon));
		mTitles.add(getString(R.string.public_General_Rank));
		mTitles.add(getString(R.string.public_General_Scan));
		mTitles.add(getString(R.string.public_Discover_MallIcon));
		mTitles.add(getString(R.string.public_General_Activity));

		return listToArray(mTitles);
	}

	/**
	 * 记录列表
	 */
	public static String[] getMyRecord() {
		// Four tabs with "All" at index 0, followed by three status labels.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.public_General_All));
		mTitles.add(getString(R.string.Android_New_Pending));
		mTitles.add(getString(R.string.Android_New_Certifying));
		mTitles.add(getString(R.string.public_Certify_ToAuthorize));

		return listToArray(mTitles);
	}

	/**
	 * 我的关注
	 */
	public static String[] getMySubscribe() {
		// Two tabs: users at index 0 and merchants at index 1.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.public_Me_User));
		mTitles.add(getString(R.string.public_Me_Merchant));

		return listToArray(mTitles);
	}

	/**
	 * 我的订单
	 */
	public static String[] getMyOrder() {

		// Five order tabs. Index 0 is "All", and indices 1 to 4 follow the order from to-pay
		// through return or exchange.
		List<String> mTitles = new ArrayList<String>();
		mTitles.add(getString(R.string.public_General_All));
		mTitles.add(getString(R.string.MyOrder_All_ToPayStatus));
		mTitles.add(getString(R.string.MyOrder_OrderDetails_ToReceive));
		mTitles.add(getString(R.string.MyOrder_Comment_ToComment));
		mTitles.add(getString(R.string.MyOrder_OrderDetails_ReturnChange));

		return listToArray(mTitles);
	}

	/**
	 * 我的收藏(关注)
	 */
	public static String[] getMyFollowed() {
		// Same first entry as getMySubscribe. Index 1 uses the Store resource instead of the
		// Merchant one, so the two arrays differ only at that position.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.public_Me_User));
		mTitles.add(getString(R.string.public_Merchant_Store));

		return listToArray(mTitles);
	}

	public static String[] getComplain() {
		// Nine report reasons, each from its own resource, with the shared Other label last at
		// index 8.
		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.MessagesHome_Report_Porno));
		mSomePop.add(getString(R.string.MessagesHome_Report_Ad));
		mSomePop.add(getString(R.string.MessagesHome_Report_Political));
		mSomePop.add(getString(R.string.MessagesHome_Report_Rumor));
		mSomePop.add(getString(R.string.MessagesHome_Report_Cheat));
		mSomePop.add(getString(R.string.MessagesHome_Report_Illegal));
		mSomePop.add(getString(R.string.MessagesHome_Report_Copy));
		mSomePop.add(getString(R.string.MessagesHome_Report_NotMatch));//notMatch
		mSomePop.add(getString(R.string.Catch_MyCatchAnalysis_Other));
		return listToArray(mSomePop);
	}

	/**
	 * 主页下拉分类
	 */
	public static String[] getMainContent() {

		// Six dropdown entries. The uneven indentation of the FollowB line has no effect on the
		// order.
		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.TopicsHome_Selected_selected));
		 mSomePop.add(getString(R.string.public_General_FollowB));
		mSomePop.add(getString(R.string.TopicsHome_Nearby_Subtitle));
		mSomePop.add(getString(R.string.MeProfile_ProfileHome_RegionTitle));
		mSomePop.add(getString(R.string.public_Topics_VideoTitle));
		mSomePop.add(getString(R.string.TopicsHome_Global_Subtitle));

		return listToArray(mSomePop);
	}

	/**
	 * 始终返回空数组
	 */
	public static String[] getShipType() {
		// No entries are added, so listToArray creates a zero-length array and its loop never
		// runs. Every call returns a new empty array, never null.
		List<String> mSomePop = new ArrayList<String>();

		return listToArray(mSomePop);
	}

	/**
	 * 渔船排序列表
	 */
	public static String[] getShipTime() {
		// Five sort options with the general sort at index 0. Distance is last at index 4 here but
		// first at index 0 in getShipInfoSort, so indices do not carry over between the two.
		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.Boat_Homepage_SortGeneral));
		mSomePop.add(getString(R.string.public_Weather_Time));
		mSomePop.add(getString(R.string.Mall_ItemList_Sale));
		mSomePop.add(getString(R.string.Boat_Homepage_SortScore));
		mSomePop.add(getString(R.string.Boat_Homepage_SortDistance));

		return listToArray(mSomePop);
	}

	/**
	 * 渔船详情列表
	 */
	public static String[] getShipInfoSort() {
		// Three sort keys: distance, speed, then length.
		List<String> mSomePop = new ArrayList<String>();
		mSomePop.add(getString(R.string.Boat_Homepage_SortDistance));
		mSomePop.add(getString(R.string.Boat_BoatTitle_FilterSpeed));
		mSomePop.add(getString(R.string.public_General_Length));

		return listToArray(mSomePop);
	}

	/**
	 * Three entries with "All" at index 0. Freshwater comes from an Encyclopedia key and Saltwater
	 * from a TopCharts key. getFieldFilter instead uses TopCharts keys for both.
	 */
	public static String[] getHurborType() {

		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.public_General_All));
		mSomePop.add(getString(R.string.Encyclopedia_Filter_Freshwater));
		mSomePop.add(getString(R.string.public_TopCharts_Saltwater));

		return listToArray(mSomePop);
	}

	/**
	 * Two sort options: distance at index 0 and area at index 1.
	 */
	public static String[] getHurborSort() {

		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.Boat_Homepage_SortDistance));
		mSomePop.add(getString(R.string.Boat_BoatTitle_FilterArea));

		return listToArray(mSomePop);
	}

	/**
	 * 商户分类
	 */
	public static String[] getMerType() {
		// Eight entries. The "All" label at index 0 sits where getMapShopMenu has an empty string,
		// and the seven shop categories match there index for index.
		List<String> mSomePop = new ArrayList<>();
		mSomePop.add(getString(R.string.public_General_All));
		mSomePop.add(getString(R.string.SpotHome_Search_FishingShop));
		mSomePop.add(getString(R.string.SpotHome_Search_Park));
		mSomePop.add(getString(R.string.SpotHome_Search_Boatman));
		mSomePop.add(getString(R.string.SpotHome_Search_Association));
		mSomePop.add(getString(R.string.SpotHome_Search_Enterprise));
		mSomePop.add(getString(R.string.SpotHome_Search_Club));
		mSomePop.add(getString(R.string.SpotHome_Search_BrandMerc));

		return listToArray(mSomePop);
	}

	/**
	 * 商户过滤
	 */
	public static String[] getMerSort() {
		// Four merchant sort options with the default sort label at index 0.
		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.Place_PlaceList_Sort));
		mSomePop.add(getString(R.string.Place_PlaceList_NearBy));
		mSomePop.add(getString(R.string.Merchant_Home_HighScore));
		mSomePop.add(getString(R.string.Merchant_Home_Popular));

		return listToArray(mSomePop);
	}

	/**
	 * Index 0 is the nearby label, and indices 1 to 5 are literal distances not looked up through
	 * getString. They appear as written in every locale. Index 3 gives "50km".
	 */
	public static String[] getMerDistance() {

		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.TopicsHome_Nearby_Subtitle));
		mSomePop.add("10km");
		mSomePop.add("20km");
		mSomePop.add("50km");
		mSomePop.add("100km");
		mSomePop.add("500km");

		return listToArray(mSomePop);
	}

	/**
	 * 钓场排序过滤器
	 */
	public static String[] getFieldSort() {
		// Five field sort options. The blank lines between them do not change the order: nearby 0,
		// popular 1, area 2, species 3, most catch 4.
		List<String> mSomePop = new ArrayList<>();

		mSomePop.add(getString(R.string.Place_PlaceList_NearBy));
		mSomePop.add(getString(R.string.Place_PlaceList_Popular));

		mSomePop.add(getString(R.string.Place_PlaceList_AreaSize));

		mSomePop.add(getString(R.string.Place_PlaceList_FishSpecies));

		mSomePop.add(getString(R.string.Place_PlaceList_MostCatch));

		return listToArray(mSomePop);
	}

	/**
	 * 钓场类型过滤器
	 */
	public static String[] getFieldFilter() {
		// Three entries: "All", freshwater, saltwater, both water types from TopCharts keys.
		List<String> mSomePop = new ArrayList<>();

		mSomePop.add(getString(R.string.public_General_All));
		mSomePop.add(getString(R.string.public_TopCharts_Freshwater));
		mSomePop.add(getString(R.string.public_TopCharts_Saltwater));

		return listToArray(mSomePop);
	}

	/**
	 * 出海时间
	 */
	public static String[] getDepartureTime() {
		// Four departure windows. The no-limit label at index 0 uses the same resource that opens
		// getDaysTrip and getNumberPassengers, so index 0 means "no filter" in all three.
		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.Boat_Homepage_FilterNolimit));
		mSomePop.add(getString(R.string.Boat_Homepage_FilterThisWeek));
		mSomePop.add(getString(R.string.Boat_Homepage_FilterThisMonth));
		mSomePop.add(getString(R.string.Boat_Sailing_FilterNextMonth));

		return listToArray(mSomePop);
	}

	/**
	 * 航行天数
	 */
	public static String[] getDaysTrip() {
		// Five trip-length buckets after no-limit: one day, two to three, four to five, over five.
		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.Boat_Homepage_FilterNolimit));
		mSomePop.add(getString(R.string.Boat_Homepage_FilterOneDay));
		mSomePop.add(getString(R.string.Boat_Homepage_FilterTwoThreeDay));
		mSomePop.add(getString(R.string.Boat_Homepage_FilterFourFiveDay));
		mSomePop.add(getString(R.string.Boat_Homepage_FilterOverFiveDay));

		return listToArray(mSomePop);
	}

	/**
	 * 乘客人数
	 */
	public static String[] getNumberPassengers() {
		// Four entries: no-limit, then one-to-five, five-to-ten and over-ten people.
		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.Boat_Homepage_FilterNolimit));
		mSomePop.add(getString(R.string.Boat_Homepage_FilterOneFivePeople));
		mSomePop.add(getString(R.string.Boat_Homepage_FilterFiveTenPeople));
		mSomePop.add(getString(R.string.Boat_Homepage_FilterOverTenPeople));

		return listToArray(mSomePop);
	}

	/**
	 * Four tabs with the home label at index 0. That home resource is also index 0 of
	 * getPersonalHome.
	 */
	public static String[] getMerchantHome() {
		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.MessagesHome_FriendProfile_Home));
		mSomePop.add(getString(R.string.Merchant_Details_DetailTitle));
		mSomePop.add(getString(R.string.MessagesHome_SystemNotice_FriendMoment));
		mSomePop.add(getString(R.string.public_General_Activity));

		return listToArray(mSomePop);

	}

	/**
	 * Three tabs: home, topics, then the catch tag label.
	 */
	public static String[] getPersonalHome() {

		List<String> mSomePop = new ArrayList<String>();

		mSomePop.add(getString(R.string.MessagesHome_FriendProfile_Home));
		mSomePop.add(getString(R.string.MessagesHome_FriendProfile_Topics));
		mSomePop.add(getString(R.string.public_General_TagCatch));

		return listToArray(mSomePop);
	}

	/**
	 * 排行榜上端
	 */
	public static String[] getRankMain() {

		// Four ranking tabs: skill, popularity, saltwater, freshwater.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.public_TopCharts_Skill));
		mTitles.add(getString(R.string.public_TopCharts_Popularity));
		mTitles.add(getString(R.string.public_TopCharts_Saltwater));
		mTitles.add(getString(R.string.public_TopCharts_Freshwater));

		return listToArray(mTitles);
	}

	/**
	 * Two tabs: the user's questions at index 0 and their answers at index 1.
	 */
	public static String[] getAskMain() {

		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.QA_Question_MyQues));
		mTitles.add(getString(R.string.QA_Question_MyAnswerTitle));

		return listToArray(mTitles);
	}

	/**
	 * 渔获
	 */
	public static String[] getMyCatches() {

		// Two entries: the user's catches and the missing-fish list.
		List<String> mTitles = new ArrayList<String>();

		mTitles.add(getString(R.string.Catch_Homepage_MyCatch));
		mTitles.add(getString(R.string.Catch_Homepage_MissingFish));

		return listToArray(mTitles);
	}

	/**
	 * Seven temperature labels ordered along a scale from coldest to hottest, as the trailing
	 * comments show. A higher index means a warmer label.
	 */
	public static String[] getTemperatureArray() {
		List<String> mSomePop = new ArrayList<>();

		mSomePop.add(getString(R.string.public_Weather_SeverCold));// 冷得要死
		mSomePop.add(getString(R.string.public_Weather_Cold));// 寒冷
		mSomePop.add(getString(R.string.public_Weather_Cool));// 凉快
		mSomePop.add(getString(R.string.public_Weather_Warm));// 暖和
		mSomePop.add(getString(R.string.public_Weather_Muggy));// 闷热
		mSomePop.add(getString(R.string.public_Weather_Hot));// 炎热
		mSomePop.add(getString(R.string.public_Weather_Scorch));// 酷热

		return listToArray(mSomePop);
	}

	/**
	 * Four sky conditions, each from its own resource. Index 0 is sunny and index 3 snowy.
	 */
	public static String[] getWeatherArray() {
		List<String> mSomePop = new ArrayList<>();

		mSomePop.add(getString(R.string.public_Weather_Sunny));// 晴天
		mSomePop.add(getString(R.string.public_Weather_Overcast));// 阴天
		mSomePop.add(getString(R.string.public_Weather_Rainy));// 雨天
		mSomePop.add(getString(R.string.public_Weather_Snowy));// 雪天

		return listToArray(mSomePop);
	}

	/**
	 * Four pop-up actions in the order shown by the trailing comments: drafts, favorites, review
	 * list, rules.
	 */
	public static String[] getMinePopMenu() {
		List<String> mSomePop = new ArrayList<>();
		mSomePop.add(getString(R.string.NewCatchRecord_InfoFilling_TempSaveA));// 草稿箱
		mSomePop.add(getString(R.string.Catch_MyFavorite_FavoriteTitle));// 我的收藏
		mSomePop.add(getString(R.string.Catch_Homepage_ReviewList));// 回顾列表
		mSomePop.add(getString(R.string.Catch_Rule_RuleinBar));// 玩法

		return listToArray(mSomePop);
	}

	/**
	 * Four pop-up actions: share, error report, favorite, user page.
	 */
	public static String[] getFishPopMenu() {
		List<String> mSomePop = new ArrayList<>();
		mSomePop.add(getString(R.string.General_Share));// 分享
		mSomePop.add(getString(R.string.Encyclopedia_FishDetails_Error));// 记录纠错
		mSomePop.add(getString(R.string.public_General_Favorite));// 收藏
		mSomePop.add(getString(R.string.Catch_SingleCatchDetails_Nickname));// 用户页

		return listToArray(mSomePop);
	}

	/**
	 * Two pop-up actions: share at index 0 and submit record at index 1.
	 */
	public static String[] getAskPopMenu() {
		List<String> mSomePop = new ArrayList<>();
		mSomePop.add(getString(R.string.General_Share));// 分享
		mSomePop.add(getString(R.string.QA_QuestionDetails_SubmitRecord));// 提交记录

		return listToArray(mSomePop);
	}

	/**
	 * Two tab labels: basic info at index 0 and details at index 1.
	 */
	public static String[] getShipInfoArray() {
		List<String> mSomePop = new ArrayList<>();
		mSomePop.add(getString(R.string.Boat_BoatTitle_BasicInfoTitle));
		mSomePop.add(getString(R.string.Boat_BoatTitle_DetailsTitle));

		return listToArray(mSomePop);
	}

	/**
	 * Three sort options for the activity list: latest, distance, popular.
	 */
	public static String[] getGoFishingMid() {
		List<String> mSomePop = new ArrayList<>();
		mSomePop.add(getString(R.string.ActivityHome_ActivityList_FilterLatest));
		mSomePop.add(getString(R.string.ActivityHome_ActivityList_FilterDistance));
		mSomePop.add(getString(R.string.ActivityHome_ActivityList_Popular));
		return listToArray(mSomePop);
	}

	/**
	 * Three price filters with "All" at index 0, then charged and free.
	 */
	public static String[] getGoFishingRight() {
		List<String> mSomePop = new ArrayList<>();
		mSomePop.add(getString(R.string.public_General_All));
		mSomePop.add(getString(R.string.ActivityHome_ActivityList_FilterCharge));
		mSomePop.add(getString(R.string.ActivityHome_ActivityList_FilterFree));
		return listToArray(mSomePop);
	}

	/**
	 * Eleven expression labels in a fixed order given by the trailing comments. Index 8 is the
	 * laugh-cry face.
	 */
	public static String[] getBigFace() {
		List<String> mSomePop = new ArrayList<>();
		mSomePop.add(getString(R.string.public_FaceExpression_Attracted));// 流口水
		mSomePop.add(getString(R.string.public_FaceExpression_Tongue));// 吐舌头
		mSomePop.add(getString(R.string.public_FaceExpression_Sad));// 伤心
		mSomePop.add(getString(R.string.public_FaceExpression_Blood));// 流血
		mSomePop.add(getString(R.string.public_FaceExpression_Appear));// 出现
		mSomePop.add(getString(R.string.public_FaceExpression_Sweat));// 流汗
		mSomePop.add(getString(R.string.public_FaceExpression_Hi));// 打招呼
		mSomePop.add(getString(R.string.public_FaceExpression_Sleep));// 睡着
		mSomePop.add(getString(R.string.public_FaceExpression_LaughCry));// 笑哭
		mSomePop.add(getString(R.string.public_FaceExpression_Angry));// 生气
		mSomePop.add(getString(R.string.public_FaceExpression_Dizzy));// 头晕

		return listToArray(mSomePop);
	}

	/**
	 * Four display labels from resources. Their order matches goShareImage entry by entry, so
	 * index i here and index i there name the same share target. The array comes only from the
	 * four add calls below.
	 */
	public static String[] goShare(Share shareMenu) {
		List<String> mSomePop = new ArrayList<>();

		mSomePop.add(getString(R.string.ThirdParty_WeChat));// 微信好友
		mSomePop.add(getString(R.string.ThirdParty_WeChatCircle));// 微信朋友圈
		mSomePop.add(getString(R.string.ThirdParty_QQFriend));// QQ好友
		mSomePop.add(getString(R.string.ThirdParty_Weibo));// 微博
		return listToArray(mSomePop);
	}

	/**
	 * Nine display labels. Positions match goShareEnImage one to one. The order of the later
	 * targets differs from goShare, so an index from one list does not name the same target in the
	 * other.
	 */
	public static String[] goShareEn(Share shareMenu) {
		List<String> mSomePop = new ArrayList<>();

		mSomePop.add(getString(R.string.ThirdParty_Facebook));// Facebook
		mSomePop.add(getString(R.string.ThirdParty_Instagram));// Instagram
		mSomePop.add(getString(R.string.MeProfile_ProfileHome_twitter));//twitter

		mSomePop.add(getString(R.string.ThirdParty_WeChat));// 微信好友
		mSomePop.add(getString(R.string.ThirdParty_WeChatCircle));// 微信朋友圈
		mSomePop.add(getString(R.string.ThirdParty_Weibo));// Weibo
		mSomePop.add(getString(R.string.ThirdParty_QQFriend));// QQFriend
		mSomePop.add(getString(R.string.ThirdParty_QQZone));// QQZone
		mSomePop.add(getString(R.string.ThirdParty_Line));// Line

		return listToArray(mSomePop);
	}

	/**
	 * Literal identifier strings rather than getString lookups, so they stay the same in every
	 * locale. Each position lines up with the label at the same index in goShare.
	 */
	public static String[] goShareImage(Share shareMenu) {
		List<String> mSomePop = new ArrayList<>();

		mSomePop.add("Wechat");// 微信好友
		mSomePop.add("WechatMoments");// 微信朋友圈
		mSomePop.add("QQ");// QQ好友
		mSomePop.add("SinaWeibo");// 微博
		return listToArray(mSomePop);
	}

	/**
	 * Nine literal identifiers, aligned index for index with goShareEn. Index 5 here and index 5
	 * there both name the same target.
	 */
	public static String[] goShareEnImage(Share shareMenu) {
		List<String> mSomePop = new ArrayList<>();

		mSomePop.add("Facebook");// Facebook
		mSomePop.add("Instagram");// Instagram
		mSomePop.add("Twitter");//twitter

		mSomePop.add("Wechat");// 微信好友
		mSomePop.add("WechatMoments");// 微信朋友圈
		mSomePop.add("SinaWeibo");// Weibo
		mSomePop.add("QQ");// QQFriend
		mSomePop.add("QZone");// QQZone
		mSomePop.add("Line");// Line

		return listToArray(mSomePop);
	}
	public static Map<String, String> getToolName() {
		// Keys are fixed literal identifiers and values are localized labels. HashMap does not
		// keep insertion order, so iterating it gives no defined sequence. A repeated key in a put
		// would silently replace the earlier label. Each call returns a new mutable map.
		Map<String, String> mMap = new HashMap<>();
		mMap.put("haircatches", getString(R.string.public_General_SENDA));
		mMap.put("shooting", getString(R.string.Moments_MomentsHome_Sight));
		mMap.put("article", getString(R.string.Home_Story_PostLongArticle));
		mMap.put("pics", getString(R.string.public_General_SENDB));
		mMap.put("fishbaike", getString(R.string.public_Discover_EncyclopediaIcon));
		mMap.put("amount_of_fish", getString(R.string.Welcome_Guide_CameraToMeasure));
		mMap.put("fishmap", getString(R.string.public_General_CatchesMap));
		mMap.put("weather", getString(R.string.Weather_Details_CatchesWeather));
		mMap.put("find", getString(R.string.public_General_search));
		mMap.put("boat", getString(R.string.public_General_CallShip));
		mMap.put("flicking", getString(R.string.public_General_Scan));
		mMap.put("ranking", getString(R.string.public_General_Rank));
		mMap.put("long_video", getString(R.string.public_General_Video));
		mMap.put("mall", getString(R.string.public_General_CatchesMall));
		mMap.put("diao_diao_le", getString(R.string.Lottery_Homepage_Lottery));
		mMap.put("used", getString(R.string.public_General_RESELL));
		mMap.put("questions", getString(R.string.Questions_Homepage_QUESTION));

		return mMap;
	}

	/*
	 * List 转数组
	 */
	private static String[] listToArray(List<String> list) {
		// The array is sized from list.size() before copying, so its length always equals the
		// number of added entries, including zero. A null list would throw NullPointerException
		// here.
		String[] strings = new String[list.size()];
		// Copies by index with get(i). Each caller passes an ArrayList, so each get is
		// constant-time and the order of the add calls is kept exactly.
		for (int i = 0; i < list.size(); i++) {
			strings[i] = list.get(i);
		}
		return strings;
	}

	private static String getString(int resId) {
		// Every label lookup in this class goes through this one method, which passes the resource
		// id to StringUtils.getString and returns its result unchanged.
		return StringUtils.getString(resId);
	}
}
