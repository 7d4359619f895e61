/*
 * Turns a layout resource id and its inflated root view, or root views, into the matching
 * ViewDataBinding object for this module's layouts. A static SparseIntArray first maps each
 * R.layout id to a dense local number from 1 to 124. getDataBinder then splits that number into
 * blocks of fifty and hands off to one of three switch methods. getDataBinders handles the five
 * layouts whose root can be several views. Before a binding is built, the root's tag must be
 * non-null and must equal the exact string expected for that layout, or an exception is thrown.
 * Unknown layout ids give null, and collectMappers returns five further mappers from other
 * packages.
 */
package com.lorvedex.fishes.app;

import app.databinding.DetailScreenBinding2;
import app.databinding.DetailContentBinding;
import app.databinding.ToolbarContentBinding;
import app.databinding.PhotoPreviewBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.ComposeLayoutBindingImpl;
import com.lorvedex.fishes.app.databinding.ActivityEmptyBindingImpl;
import app.databinding.HomePagerBindingImpl;
import app.databinding.MainBottomBarBindingImpl;
import app.databinding.IdentifyBinding;
import app.databinding.SearchBinding;
import com.lorvedex.fishes.app.databinding.ActivityIdentifySelectionBindingImpl;
import com.lorvedex.fishes.app.databinding.ActivityImageGalleryBindingImpl;
import com.lorvedex.fishes.app.databinding.ActivityImageViewpagerBindingImpl;
import app.databinding.LoginActivityBinding;
import app.databinding.RegisterActivityBinding;
import app.databinding.LoginFormBinding;
import app.databinding.DetailScreenBinding;
import app.databinding.ToolbarPagerBinding;
import app.databinding.CollapsibleDetailBinding;
import com.lorvedex.fishes.app.databinding.ActivityNotifiesBindingImpl;
import com.lorvedex.fishes.app.databinding.ActivityNotifyBindingImpl;
import app.databinding.CollapsibleToolbarBindingImpl;
import app.databinding.CropBindingImpl;
import app.databinding.DetailBinding2;
import app.databinding.MainBinding;
import com.lorvedex.fishes.app.databinding.ActivitySearchBindingImpl;
import app.databinding.SettingsContentBinding;
import app.databinding.ImageLayerBinding;
import com.lorvedex.fishes.app.databinding.ActivitySpeciesCategoryBindingImpl;
import app.databinding.MediaDetailBinding;
import app.databinding.DetailContentBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.ProfileHeaderWithToolbarBinding;
import app.databinding.SearchBarBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.ProfileEditBinding;
import com.lorvedex.fishes.app.databinding.DialogCommentLongClickBindingImpl;
import com.lorvedex.fishes.app.databinding.DialogCommentsBindingImpl;
import com.lorvedex.fishes.app.databinding.DialogConfirmBindingImpl;
import app.databinding.MenuDetailsBinding;
import app.databinding.CardInfoBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardBgBinding;
import app.databinding.CardDetailBinding;
import app.databinding.RatingItemBinding2;
import com.lorvedex.fishes.app.databinding.DialogToxicStateBindingImpl;
import com.lorvedex.fishes.app.databinding.DialogUpgradeBindingImpl;
import com.lorvedex.fishes.app.databinding.DialogUserMoreBindingImpl;
import app.databinding.RecyclerCardBindingImpl;
import app.databinding.CommentInputBinding;
import app.databinding.ChatScreenBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.AppBarContentBinding;
import app.databinding.RefreshListBinding;
import app.databinding.TabPagerBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.CollapsibleAppBarBindingImpl;
import app.databinding.TextImageBindingImpl;
import app.databinding.CardListItemBindingImpl;
import app.databinding.TabsBindingImpl;
import app.databinding.StubFrameBinding;
import app.databinding.GalleryHomeBinding;
import com.lorvedex.fishes.app.databinding.FragmentWikiBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutAliLoginBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutCardBgMergeBindingImpl;
import app.databinding.DetailHeaderBinding;
import com.lorvedex.fishes.app.databinding.LayoutCommentBottom2BindingImpl;
import app.databinding.CommentBarBinding;
import app.databinding.ImageRowBinding2;
import app.databinding.IconLabelBinding;
import com.lorvedex.fishes.app.databinding.LayoutEmptyBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutGuideItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutHomeMenuGalleryItemBindingImpl;
import app.databinding.TextPairBindingImpl;
import app.databinding.CommentBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutIdentifyImageItemBindingImpl;
import app.databinding.ShapeItemBinding;
import com.lorvedex.fishes.app.databinding.LayoutIdentifySelectionSpeciesItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutIdentifySupportItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutImageGalleryItemBindingImpl;
import app.databinding.ImageBinding;
import app.databinding.LoginScreenBinding;
import app.databinding.ImageOnlyBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMenuCardItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMenuCommentItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMenuDetailSubTitleBindingImpl;
import app.databinding.TextImageItemBinding;
import com.lorvedex.fishes.app.databinding.LayoutMenuMaterialItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMenuProductionStepImageBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMenuProductionStepImageGridBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMenuRelativeFoodItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMenuRelativeFoodWrapperBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMenuRelativeSpeciesItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMenuYourLikeItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMineCategorySpeciesItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutMineSpeciesItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutNotifyCommentItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutNotifyIdentifyItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutNotifyLikeItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutNotifySystemItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutNotifyTypesItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutRecogniseItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutRecogniseLastItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutRelativeGodItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutReportTextImageBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutReportTypeItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutSearchEditBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutSearchEmptyBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutSearchHistoryTitleBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutSearchItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutSearchSpaceBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutSearchTitleBindingImpl;
import app.databinding.ContainerBinding;
import com.lorvedex.fishes.app.databinding.LayoutWikiCategoryItem2BindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutWikiCategoryItem3BindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutWikiCategoryItemBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutWikiCategoryItemInnerBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutWikiCategoryTitleBindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutWikiHomeType0BindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutWikiHomeType11BindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutWikiHomeType12BindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutWikiHomeType13BindingImpl;
import com.lorvedex.fishes.app.databinding.LayoutWikiHomeType2BindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A DataBinderMapper for this package's layouts. It holds no instance state: all lookups go
 * through the static table and the constant local numbers, so one instance can serve any number of
 * calls and threads once class initialization has filled the table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 upward with no gaps and no repeats, and the block arithmetic in
   * getDataBinder relies on that. Numbers 1 to 50 form block 0, which bindActivitiesAndDialogs
   * serves, and this value is the low end of that block: (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGER = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTUNREGISTER = 3;

  private static final int LAYOUT_ACTIVITYCAPTURE = 4;

  private static final int LAYOUT_ACTIVITYCATEGORYCOLLECTIONDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;

  /**
   * Value 7 is routed by (7 - 1) / 50 = 0, so its case sits in bindActivitiesAndDialogs. The
   * binding built for it is one of the few in that method whose constructor is called without a
   * cast on the component.
   */
  private static final int LAYOUT_ACTIVITYEMPTY = 7;

  private static final int LAYOUT_ACTIVITYGUIDE = 8;

  private static final int LAYOUT_ACTIVITYHOME = 9;

  private static final int LAYOUT_ACTIVITYIDENTIFYDETAILS = 10;

  private static final int LAYOUT_ACTIVITYIDENTIFYDISPATCH = 11;

  private static final int LAYOUT_ACTIVITYIDENTIFYSELECTION = 12;

  private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 13;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWPAGER = 14;

  private static final int LAYOUT_ACTIVITYLOGINBINDTHIRD = 15;

  private static final int LAYOUT_ACTIVITYLOGINOTHER = 16;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 17;

  private static final int LAYOUT_ACTIVITYMENUDETAILS = 18;

  private static final int LAYOUT_ACTIVITYMENUSVIDEO = 19;

  private static final int LAYOUT_ACTIVITYMINE = 20;

  private static final int LAYOUT_ACTIVITYNOTIFIES = 21;

  private static final int LAYOUT_ACTIVITYNOTIFY = 22;

  /**
   * Value 23 also falls in block 0, since (23 - 1) / 50 = 0. Any renumbering here must keep it
   * between 1 and 50, or getDataBinder would send it to a switch that has no case for it.
   */
  private static final int LAYOUT_ACTIVITYOTHERS = 23;

  private static final int LAYOUT_ACTIVITYRECOGNISE = 24;

  private static final int LAYOUT_ACTIVITYRECOGNISESHARE = 25;

  private static final int LAYOUT_ACTIVITYREPORT = 26;

  private static final int LAYOUT_ACTIVITYSEARCH = 27;

  private static final int LAYOUT_ACTIVITYSETTINGS = 28;

  private static final int LAYOUT_ACTIVITYSHAREURI = 29;

  private static final int LAYOUT_ACTIVITYSPECIESCATEGORY = 30;

  private static final int LAYOUT_ACTIVITYSPECIESCATEGORYCHANGEPICTURE = 31;

  private static final int LAYOUT_ACTIVITYSPECIESDETAILS = 32;

  private static final int LAYOUT_ACTIVITYSPLASH = 33;

  private static final int LAYOUT_ACTIVITYUSERINFOEDIT = 34;

  private static final int LAYOUT_ACTIVITYUSERNAMEEDIT = 35;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 36;

  /**
   * Dialog layouts begin at 37 and share block 0 with the activity layouts. The block split
   * follows only the number, not the kind of screen, so dialogs and activities are handled by the
   * same method.
   */
  private static final int LAYOUT_DIALOGCOMMENTINPUT = 37;

  private static final int LAYOUT_DIALOGCOMMENTLONGCLICK = 38;

  private static final int LAYOUT_DIALOGCOMMENTS = 39;

  private static final int LAYOUT_DIALOGCONFIRM = 40;

  private static final int LAYOUT_DIALOGMENUDETAILS = 41;

  private static final int LAYOUT_DIALOGPICKPICTURE = 42;

  private static final int LAYOUT_DIALOGPRIVACYTIPS = 43;

  private static final int LAYOUT_DIALOGREFERENCEPRICE = 44;

  private static final int LAYOUT_DIALOGREPORT = 45;

  private static final int LAYOUT_DIALOGSCORERATING = 46;

  private static final int LAYOUT_DIALOGTOXICSTATE = 47;

  private static final int LAYOUT_DIALOGUPGRADE = 48;

  private static final int LAYOUT_DIALOGUSERMORE = 49;

  /**
   * Value 50 is the last one in block 0, because (50 - 1) / 50 = 49 / 50 = 0. If a new layout were
   * numbered before this one and the rest shifted up by one, this layout would become 51. It would
   * then be sent to bindFragmentsAndLayouts, which has no case for it, and getDataBinder would
   * return null.
   */
  private static final int LAYOUT_DIALOGWIKILIST = 50;

  /**
   * Value 51 opens block 1: (51 - 1) / 50 = 1. Numbers 51 to 100 are handled by
   * bindFragmentsAndLayouts.
   */
  private static final int LAYOUT_FRAGMENTCATEGORYCOLLECTION = 51;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 52;

  private static final int LAYOUT_FRAGMENTCOMMENTFIRSTLEVEL = 53;

  private static final int LAYOUT_FRAGMENTCOMMENTSECONDLEVEL = 54;

  private static final int LAYOUT_FRAGMENTIDENTIFY = 55;

  private static final int LAYOUT_FRAGMENTMENU = 56;

  private static final int LAYOUT_FRAGMENTMENUVIDEO = 57;

  private static final int LAYOUT_FRAGMENTMINE = 58;

  private static final int LAYOUT_FRAGMENTRECOGNISEFAILURE = 59;

  private static final int LAYOUT_FRAGMENTRECOGNISENOTSPECIES = 60;

  private static final int LAYOUT_FRAGMENTRECOGNISERESULT = 61;

  private static final int LAYOUT_FRAGMENTTABMENU = 62;

  private static final int LAYOUT_FRAGMENTTABMENUVIEWSTUB = 63;

  private static final int LAYOUT_FRAGMENTWIKI = 64;

  private static final int LAYOUT_LAYOUTALILOGIN = 65;

  /**
   * Value 66 is the first of five merge layouts. These are handled twice: getDataBinders takes
   * their several root views as an array, and bindFragmentsAndLayouts wraps a single root in a
   * one-element array.
   */
  private static final int LAYOUT_LAYOUTCARDBGMERGE = 66;

  private static final int LAYOUT_LAYOUTCHILDRENMENUCOMMENTITEM = 67;

  private static final int LAYOUT_LAYOUTCOMMENTBOTTOM = 68;

  private static final int LAYOUT_LAYOUTCOMMENTBOTTOM2 = 69;

  /**
   * Value 70, the second merge layout. It is matched both in getDataBinders and in
   * bindFragmentsAndLayouts, and both paths pass a View array to the same constructor.
   */
  private static final int LAYOUT_LAYOUTCOMMENTBOTTOMBUTTONS = 70;

  private static final int LAYOUT_LAYOUTCONTENTDELETE = 71;

  private static final int LAYOUT_LAYOUTEMPTY = 72;

  private static final int LAYOUT_LAYOUTGUIDEITEM = 73;

  private static final int LAYOUT_LAYOUTHOMEMENUGALLERYITEM = 74;

  /**
   * Value 75, the third merge layout, with the same two entry points as 66 and 70.
   */
  private static final int LAYOUT_LAYOUTHOMETOPMERGE = 75;

  private static final int LAYOUT_LAYOUTIDENTIFYBOTTOM = 76;

  private static final int LAYOUT_LAYOUTIDENTIFYIMAGEITEM = 77;

  private static final int LAYOUT_LAYOUTIDENTIFYITEM = 78;

  private static final int LAYOUT_LAYOUTIDENTIFYSELECTIONSPECIESITEM = 79;

  private static final int LAYOUT_LAYOUTIDENTIFYSUPPORTITEM = 80;

  private static final int LAYOUT_LAYOUTIMAGEGALLERYITEM = 81;

  private static final int LAYOUT_LAYOUTLOGINBOTTOM = 82;

  /**
   * Value 83, the fourth merge layout. Like the others, it is in block 1, because (83 - 1) / 50 =
   * 1.
   */
  private static final int LAYOUT_LAYOUTLOGINTHIRD = 83;

  private static final int LAYOUT_LAYOUTLOGINTOP = 84;

  private static final int LAYOUT_LAYOUTMENUCARDITEM = 85;

  private static final int LAYOUT_LAYOUTMENUCOMMENTITEM = 86;

  private static final int LAYOUT_LAYOUTMENUDETAILSUBTITLE = 87;

  /**
   * Value 88, the last of the five merge layouts. All five lie between 51 and 100, so the
   * single-view path for each of them always goes through bindFragmentsAndLayouts.
   */
  private static final int LAYOUT_LAYOUTMENUDETAILSMERGE = 88;

  private static final int LAYOUT_LAYOUTMENUMATERIALITEM = 89;

  private static final int LAYOUT_LAYOUTMENUPRODUCTIONSTEPIMAGE = 90;

  private static final int LAYOUT_LAYOUTMENUPRODUCTIONSTEPIMAGEGRID = 91;

  private static final int LAYOUT_LAYOUTMENURELATIVEFOODITEM = 92;

  private static final int LAYOUT_LAYOUTMENURELATIVEFOODWRAPPER = 93;

  private static final int LAYOUT_LAYOUTMENURELATIVESPECIESITEM = 94;

  private static final int LAYOUT_LAYOUTMENUYOURLIKEITEM = 95;

  private static final int LAYOUT_LAYOUTMINECATEGORYSPECIESITEM = 96;

  private static final int LAYOUT_LAYOUTMINESPECIESITEM = 97;

  private static final int LAYOUT_LAYOUTNOTIFYCOMMENTITEM = 98;

  private static final int LAYOUT_LAYOUTNOTIFYIDENTIFYITEM = 99;

  /**
   * Value 100 is the top of block 1, because (100 - 1) / 50 = 99 / 50 = 1. Without the minus one
   * in getDataBinder, 100 / 50 would give 2 and this layout would be sent to the wrong method.
   */
  private static final int LAYOUT_LAYOUTNOTIFYLIKEITEM = 100;

  /**
   * Value 101 opens block 2: (101 - 1) / 50 = 2. Numbers from 101 upward go to
   * bindRemainingLayouts.
   */
  private static final int LAYOUT_LAYOUTNOTIFYSYSTEMITEM = 101;

  private static final int LAYOUT_LAYOUTNOTIFYTYPESITEM = 102;

  private static final int LAYOUT_LAYOUTRECOGNISEITEM = 103;

  private static final int LAYOUT_LAYOUTRECOGNISELASTITEM = 104;

  private static final int LAYOUT_LAYOUTRELATIVEGODITEM = 105;

  private static final int LAYOUT_LAYOUTREPORTTEXTIMAGE = 106;

  private static final int LAYOUT_LAYOUTREPORTTYPEITEM = 107;

  private static final int LAYOUT_LAYOUTSEARCHEDIT = 108;

  private static final int LAYOUT_LAYOUTSEARCHEMPTY = 109;

  private static final int LAYOUT_LAYOUTSEARCHHISTORYTITLE = 110;

  private static final int LAYOUT_LAYOUTSEARCHITEM = 111;

  private static final int LAYOUT_LAYOUTSEARCHSPACE = 112;

  private static final int LAYOUT_LAYOUTSEARCHTITLE = 113;

  /**
   * Value 114 routes to bindRemainingLayouts, where its binding is built with an explicit cast on
   * the component, like several others.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 114;

  private static final int LAYOUT_LAYOUTWIKICATEGORYITEM = 115;

  private static final int LAYOUT_LAYOUTWIKICATEGORYITEM2 = 116;

  private static final int LAYOUT_LAYOUTWIKICATEGORYITEM3 = 117;

  private static final int LAYOUT_LAYOUTWIKICATEGORYITEMINNER = 118;

  private static final int LAYOUT_LAYOUTWIKICATEGORYTITLE = 119;

  private static final int LAYOUT_LAYOUTWIKIHOMETYPE0 = 120;

  private static final int LAYOUT_LAYOUTWIKIHOMETYPE11 = 121;

  private static final int LAYOUT_LAYOUTWIKIHOMETYPE12 = 122;

  private static final int LAYOUT_LAYOUTWIKIHOMETYPE13 = 123;

  /**
   * Value 124 is the highest local number, and it matches the capacity given to the lookup table
   * below. Block 2 can grow to 150, since (150 - 1) / 50 = 2. A 151st layout would give (151 - 1)
   * / 50 = 3, which has no case in getDataBinder and so would return null.
   */
  private static final int LAYOUT_LAYOUTWIKIHOMETYPE2 = 124;

  /**
   * Maps R.layout ids (keys) to local numbers (values). Its initial capacity of 124 equals the
   * number of puts in the static block, so filling it does not force the arrays to grow.
   * SparseIntArray.get returns 0 for a missing key, and because no local number is 0, a 0 result
   * means the layout does not belong to this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(124);

  static {
    // Runs once during class initialization, so the table is full before any static or instance
    // method can read it. Each R.layout id is used as a key only once. A repeated key would
    // silently replace the earlier value, because SparseIntArray.put overwrites.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manager, LAYOUT_ACTIVITYACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_unregister, LAYOUT_ACTIVITYACCOUNTUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_collection_detail, LAYOUT_ACTIVITYCATEGORYCOLLECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    // This pairs the empty-activity layout with 7. The constant's value, not the order of these
    // puts, decides the routing, so reordering these lines changes nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify_details, LAYOUT_ACTIVITYIDENTIFYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify_dispatch, LAYOUT_ACTIVITYIDENTIFYDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify_selection, LAYOUT_ACTIVITYIDENTIFYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewpager, LAYOUT_ACTIVITYIMAGEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_bind_third, LAYOUT_ACTIVITYLOGINBINDTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_other, LAYOUT_ACTIVITYLOGINOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_details, LAYOUT_ACTIVITYMENUDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menus_video, LAYOUT_ACTIVITYMENUSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifies, LAYOUT_ACTIVITYNOTIFIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_others, LAYOUT_ACTIVITYOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recognise, LAYOUT_ACTIVITYRECOGNISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recognise_share, LAYOUT_ACTIVITYRECOGNISESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_uri, LAYOUT_ACTIVITYSHAREURI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_species_category, LAYOUT_ACTIVITYSPECIESCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_species_category_change_picture, LAYOUT_ACTIVITYSPECIESCATEGORYCHANGEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_species_details, LAYOUT_ACTIVITYSPECIESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_edit, LAYOUT_ACTIVITYUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_name_edit, LAYOUT_ACTIVITYUSERNAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_input, LAYOUT_DIALOGCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_long_click, LAYOUT_DIALOGCOMMENTLONGCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comments, LAYOUT_DIALOGCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_details, LAYOUT_DIALOGMENUDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pick_picture, LAYOUT_DIALOGPICKPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_tips, LAYOUT_DIALOGPRIVACYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reference_price, LAYOUT_DIALOGREFERENCEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score_rating, LAYOUT_DIALOGSCORERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toxic_state, LAYOUT_DIALOGTOXICSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade, LAYOUT_DIALOGUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_more, LAYOUT_DIALOGUSERMORE);
    // Last entry of block 0, value 50. The dispatch arithmetic puts it in
    // bindActivitiesAndDialogs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wiki_list, LAYOUT_DIALOGWIKILIST);
    // First entry of block 1, value 51. From here to 100 the cases are in bindFragmentsAndLayouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_collection, LAYOUT_FRAGMENTCATEGORYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_first_level, LAYOUT_FRAGMENTCOMMENTFIRSTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_second_level, LAYOUT_FRAGMENTCOMMENTSECONDLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identify, LAYOUT_FRAGMENTIDENTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_video, LAYOUT_FRAGMENTMENUVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recognise_failure, LAYOUT_FRAGMENTRECOGNISEFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recognise_not_species, LAYOUT_FRAGMENTRECOGNISENOTSPECIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recognise_result, LAYOUT_FRAGMENTRECOGNISERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_menu, LAYOUT_FRAGMENTTABMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_menu_view_stub, LAYOUT_FRAGMENTTABMENUVIEWSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wiki, LAYOUT_FRAGMENTWIKI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ali_login, LAYOUT_LAYOUTALILOGIN);
    // Entry for merge layout 66. With a single view it goes through getDataBinder, and with an
    // array it goes through getDataBinders, and both look up this same entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_bg_merge, LAYOUT_LAYOUTCARDBGMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_children_menu_comment_item, LAYOUT_LAYOUTCHILDRENMENUCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_bottom, LAYOUT_LAYOUTCOMMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_bottom_2, LAYOUT_LAYOUTCOMMENTBOTTOM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_bottom_buttons, LAYOUT_LAYOUTCOMMENTBOTTOMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_delete, LAYOUT_LAYOUTCONTENTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_item, LAYOUT_LAYOUTGUIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_menu_gallery_item, LAYOUT_LAYOUTHOMEMENUGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_top_merge, LAYOUT_LAYOUTHOMETOPMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_identify_bottom, LAYOUT_LAYOUTIDENTIFYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_identify_image_item, LAYOUT_LAYOUTIDENTIFYIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_identify_item, LAYOUT_LAYOUTIDENTIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_identify_selection_species_item, LAYOUT_LAYOUTIDENTIFYSELECTIONSPECIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_identify_support_item, LAYOUT_LAYOUTIDENTIFYSUPPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_gallery_item, LAYOUT_LAYOUTIMAGEGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_bottom, LAYOUT_LAYOUTLOGINBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_third, LAYOUT_LAYOUTLOGINTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_top, LAYOUT_LAYOUTLOGINTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_card_item, LAYOUT_LAYOUTMENUCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_comment_item, LAYOUT_LAYOUTMENUCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_detail_sub_title, LAYOUT_LAYOUTMENUDETAILSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_details_merge, LAYOUT_LAYOUTMENUDETAILSMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_material_item, LAYOUT_LAYOUTMENUMATERIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_production_step_image, LAYOUT_LAYOUTMENUPRODUCTIONSTEPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_production_step_image_grid, LAYOUT_LAYOUTMENUPRODUCTIONSTEPIMAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_relative_food_item, LAYOUT_LAYOUTMENURELATIVEFOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_relative_food_wrapper, LAYOUT_LAYOUTMENURELATIVEFOODWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_relative_species_item, LAYOUT_LAYOUTMENURELATIVESPECIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_your_like_item, LAYOUT_LAYOUTMENUYOURLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_category_species_item, LAYOUT_LAYOUTMINECATEGORYSPECIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_species_item, LAYOUT_LAYOUTMINESPECIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notify_comment_item, LAYOUT_LAYOUTNOTIFYCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notify_identify_item, LAYOUT_LAYOUTNOTIFYIDENTIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notify_like_item, LAYOUT_LAYOUTNOTIFYLIKEITEM);
    // First entry of block 2, value 101, dispatched to bindRemainingLayouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notify_system_item, LAYOUT_LAYOUTNOTIFYSYSTEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notify_types_item, LAYOUT_LAYOUTNOTIFYTYPESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recognise_item, LAYOUT_LAYOUTRECOGNISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recognise_last_item, LAYOUT_LAYOUTRECOGNISELASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_relative_god_item, LAYOUT_LAYOUTRELATIVEGODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_text_image, LAYOUT_LAYOUTREPORTTEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_type_item, LAYOUT_LAYOUTREPORTTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_edit, LAYOUT_LAYOUTSEARCHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_empty, LAYOUT_LAYOUTSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_history_title, LAYOUT_LAYOUTSEARCHHISTORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_item, LAYOUT_LAYOUTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_space, LAYOUT_LAYOUTSEARCHSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_title, LAYOUT_LAYOUTSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_category_item, LAYOUT_LAYOUTWIKICATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_category_item_2, LAYOUT_LAYOUTWIKICATEGORYITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_category_item_3, LAYOUT_LAYOUTWIKICATEGORYITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_category_item_inner, LAYOUT_LAYOUTWIKICATEGORYITEMINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_category_title, LAYOUT_LAYOUTWIKICATEGORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_home_type_0, LAYOUT_LAYOUTWIKIHOMETYPE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_home_type_1_1, LAYOUT_LAYOUTWIKIHOMETYPE11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_home_type_1_2, LAYOUT_LAYOUTWIKIHOMETYPE12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_home_type_1_3, LAYOUT_LAYOUTWIKIHOMETYPE13);
    // Final entry, value 124. Adding a 125th layout needs a new constant, a new put here and a new
    // case in bindRemainingLayouts. The table capacity would then fall one short, which only costs
    // one regrowth.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wiki_home_type_2, LAYOUT_LAYOUTWIKIHOMETYPE2);
  }

  /**
   * Builds a fresh list on every call, so callers can change the returned list without affecting
   * later calls. The order of the entries is the order of the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectMappers() {
    // A capacity of 5 matches the five add calls, so the list never resizes while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the base-adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining four entries are created with a no-argument constructor, the same way as the
    // first.
    result.add(new com.callezo.captcha.DataBinderMapperImpl());
    result.add(new com.lorvedex.fishes.base.DataBinderMapperImpl());
    result.add(new com.ixnenor.common.DataBinderMapperImpl());
    result.add(new com.ixnenor.picker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gets its result in three steps. It maps layoutId to a local number through the lookup table,
   * checks that the root view carries a tag, and then calls the block method chosen by integer
   * division. For example, R.layout.activity_splash maps to 33, and (33 - 1) / 50 = 0 selects
   * bindActivitiesAndDialogs. There the tag "layout/activity_splash_0" builds the binding, while
   * any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0, the SparseIntArray default. That lets the
    // next line use a single comparison to reject layouts this mapper does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All local numbers are 1 or more, so this test is true only for layouts that were registered
    // in the static block.
    if(localizedLayoutId > 0) {
      // The view's tag is read once and passed down, so the block methods compare it without
      // calling getTag again.
      final Object tag = view.getTag();
      // The tag check happens before dispatch. A view inflated from a known layout but carrying no
      // tag fails here with a RuntimeException, not later with an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 first makes each block run from 50k + 1 to 50k + 50. For 50: 49 / 50 = 0.
      // For 51: 50 / 50 = 1. For 100: 99 / 50 = 1. For 101: 100 / 50 = 2. For 124: 123 / 50 = 2.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Block 0 covers local numbers 1 to 50, the activity and dialog layouts.
          return bindActivitiesAndDialogs(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers 51 to 100. The single-view path for all five merge layouts passes
          // through here.
          return bindFragmentsAndLayouts(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers 101 to 124. Numbers up to 150 would still arrive here, but only 124
          // have cases.
          return bindRemainingLayouts(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in the table. With the current numbering, a known id
    // always lands in case 0, 1 or 2. Each block method returns the binding or throws, because
    // every number in its range has a case that does one or the other.
    return null;
  }

  /**
   * Serves layouts whose inflation can yield several root views, and builds one binding over all
   * of them. Only the five merge layouts have cases. Any other layout, known or not, gives null.
   */
  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come before the table lookup. This guarantees that views[0] below
    // exists, and an empty array gives null rather than an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in getDataBinder, so both entry points agree on each layout's
    // local number.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read and checked. The tags of the other views in the
      // array are not examined here.
      final Object tag = views[0].getTag();
      // As in the single-view path, a missing tag fails with a RuntimeException before any case is
      // chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the local number, with no block arithmetic, because there are only
      // five cases. A known non-merge layout such as activity_about (1) matches none of them and
      // falls through to the null at the end.
      switch(localizedLayoutId) {
        // Local number 66. The whole views array goes to the constructor, so every root view is
        // included in the binding, not only the first.
        case  LAYOUT_LAYOUTCARDBGMERGE: {
          // The tag of views[0] must match this string exactly. The same string is checked when a
          // single view reaches this layout through bindFragmentsAndLayouts.
          if("layout/layout_card_bg_merge_0".equals(tag)) {
            return new LayoutCardBgMergeBindingImpl(component, views);
          }
          // The message names the layout and includes the tag received, turned into a string by
          // concatenation, which helps find the inflated view whose tag is wrong.
          throw new IllegalArgumentException("The tag for layout_card_bg_merge is invalid. Received: " + tag);
        }
        // Local number 70. Same pattern as 66: the tag of the first view is checked, then the full
        // array is handed over.
        case  LAYOUT_LAYOUTCOMMENTBOTTOMBUTTONS: {
          if("layout/layout_comment_bottom_buttons_0".equals(tag)) {
            return new ImageRowBinding2((DataBindingComponent) component, views);
          }
          throw new IllegalArgumentException("The tag for layout_comment_bottom_buttons is invalid. Received: " + tag);
        }
        // Local number 75. The array constructor used here is the same one that
        // bindFragmentsAndLayouts calls with a one-element array.
        case  LAYOUT_LAYOUTHOMETOPMERGE: {
          if("layout/layout_home_top_merge_0".equals(tag)) {
            return new TextPairBindingImpl((DataBindingComponent) component, views);
          }
          throw new IllegalArgumentException("The tag for layout_home_top_merge is invalid. Received: " + tag);
        }
        // Local number 83. A tag belonging to any other layout, even another merge layout, fails
        // the equals test and throws.
        case  LAYOUT_LAYOUTLOGINTHIRD: {
          if("layout/layout_login_third_0".equals(tag)) {
            return new LoginScreenBinding((DataBindingComponent) component, views);
          }
          throw new IllegalArgumentException("The tag for layout_login_third is invalid. Received: " + tag);
        }
        // Local number 88, the last merge case. Removing a case here would make getDataBinders
        // return null for that layout, even though the single-view path would still build it.
        case  LAYOUT_LAYOUTMENUDETAILSMERGE: {
          if("layout/layout_menu_details_merge_0".equals(tag)) {
            return new TextImageItemBinding((DataBindingComponent) component, views);
          }
          throw new IllegalArgumentException("The tag for layout_menu_details_merge is invalid. Received: " + tag);
        }
      }
    }
    // Returned for ids that are not in the table and for known layouts that are not among the five
    // merge cases.
    return null;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case compares the tag with one exact string
   * and either returns a new binding or throws IllegalArgumentException, so a known number never
   * returns null here. A number outside 1 to 50, passed by a direct caller, matches no case and
   * gives null.
   */
  public final ViewDataBinding bindActivitiesAndDialogs(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 1: (1 - 1) / 50 = 0 sends it here. The literal is the receiver of equals, so
      // a tag that is not a String simply fails the comparison and leads to the throw. No cast is
      // attempted.
      case  LAYOUT_ACTIVITYABOUT: {
        if("layout/activity_about_0".equals(tag)) {
          return new DetailScreenBinding2(component, view);
        }
        // The tag is concatenated into the message, so its toString value shows which layout's tag
        // the view actually carried.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // Local number 2. Like most cases here, the binding receives the component and the single
      // root view.
      case  LAYOUT_ACTIVITYACCOUNTMANAGER: {
        if("layout/activity_account_manager_0".equals(tag)) {
          return new DetailContentBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTUNREGISTER: {
        if("layout/activity_account_unregister_0".equals(tag)) {
          return new ToolbarContentBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_unregister is invalid. Received: " + tag);
      }
      // Local number 4, routed by (4 - 1) / 50 = 0. The check is an exact string match, so a tag
      // with a different suffix number also fails.
      case  LAYOUT_ACTIVITYCAPTURE: {
        if("layout/activity_capture_0".equals(tag)) {
          return new PhotoPreviewBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYCOLLECTIONDETAIL: {
        if("layout/activity_category_collection_detail_0".equals(tag)) {
          return new ProfileFragmentBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_collection_detail is invalid. Received: " + tag);
      }
      // Local number 6. The cast on component has no effect, because the parameter is already
      // declared as DataBindingComponent.
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if("layout/activity_contact_us_0".equals(tag)) {
          return new ComposeLayoutBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      // Local number 7, the activity_empty layout from the lookup table.
      case  LAYOUT_ACTIVITYEMPTY: {
        if("layout/activity_empty_0".equals(tag)) {
          return new ActivityEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if("layout/activity_guide_0".equals(tag)) {
          return new HomePagerBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      // Local number 9. A view inflated from activity_home but tagged for another layout reaches
      // this case and throws, because the routing uses the layout id while the check uses the tag.
      case  LAYOUT_ACTIVITYHOME: {
        if("layout/activity_home_0".equals(tag)) {
          return new MainBottomBarBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTIFYDETAILS: {
        if("layout/activity_identify_details_0".equals(tag)) {
          return new IdentifyBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identify_details is invalid. Received: " + tag);
      }
      // Local number 11, still in block 0, since (11 - 1) / 50 = 1 / 5 rounded down = 0.
      case  LAYOUT_ACTIVITYIDENTIFYDISPATCH: {
        if("layout/activity_identify_dispatch_0".equals(tag)) {
          return new SearchBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identify_dispatch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTIFYSELECTION: {
        if("layout/activity_identify_selection_0".equals(tag)) {
          return new ActivityIdentifySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identify_selection is invalid. Received: " + tag);
      }
      // Local number 13, with its tag check in the same position as for 12 and 14.
      case  LAYOUT_ACTIVITYIMAGEGALLERY: {
        if("layout/activity_image_gallery_0".equals(tag)) {
          return new ActivityImageGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWPAGER: {
        if("layout/activity_image_viewpager_0".equals(tag)) {
          return new ActivityImageViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_viewpager is invalid. Received: " + tag);
      }
      // Local number 15. Here the constructor receives component without a cast, which changes
      // nothing at runtime.
      case  LAYOUT_ACTIVITYLOGINBINDTHIRD: {
        if("layout/activity_login_bind_third_0".equals(tag)) {
          return new LoginActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_bind_third is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINOTHER: {
        if("layout/activity_login_other_0".equals(tag)) {
          return new RegisterActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_other is invalid. Received: " + tag);
      }
      // Local number 17. Changing the expected string here without changing the tag stored in the
      // inflated view would make every inflation of this layout throw.
      case  LAYOUT_ACTIVITYLOGINPHONE: {
        if("layout/activity_login_phone_0".equals(tag)) {
          return new LoginFormBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENUDETAILS: {
        if("layout/activity_menu_details_0".equals(tag)) {
          return new DetailScreenBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_details is invalid. Received: " + tag);
      }
      // Local number 19, routed by (19 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYMENUSVIDEO: {
        if("layout/activity_menus_video_0".equals(tag)) {
          return new ToolbarPagerBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menus_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if("layout/activity_mine_0".equals(tag)) {
          return new CollapsibleDetailBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      // Local numbers 21 and 22 sit next to each other with different tags. A view from one layout
      // passed with the other's layout id fails at the equals test.
      case  LAYOUT_ACTIVITYNOTIFIES: {
        if("layout/activity_notifies_0".equals(tag)) {
          return new ActivityNotifiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifies is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFY: {
        if("layout/activity_notify_0".equals(tag)) {
          return new ActivityNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERS: {
        if("layout/activity_others_0".equals(tag)) {
          return new CollapsibleToolbarBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_others is invalid. Received: " + tag);
      }
      // Local number 24: (24 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYRECOGNISE: {
        if("layout/activity_recognise_0".equals(tag)) {
          return new CropBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recognise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOGNISESHARE: {
        if("layout/activity_recognise_share_0".equals(tag)) {
          return new DetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recognise_share is invalid. Received: " + tag);
      }
      // Local number 26. A null tag never reaches this point, because getDataBinder throws first.
      // A direct caller passing null would fail the equals test and get IllegalArgumentException
      // instead.
      case  LAYOUT_ACTIVITYREPORT: {
        if("layout/activity_report_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Local number 28, handled like the other single-view cases: exact tag, new binding, or
      // throw.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if("layout/activity_settings_0".equals(tag)) {
          return new SettingsContentBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREURI: {
        if("layout/activity_share_uri_0".equals(tag)) {
          return new ImageLayerBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_uri is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIESCATEGORY: {
        if("layout/activity_species_category_0".equals(tag)) {
          return new ActivitySpeciesCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_species_category is invalid. Received: " + tag);
      }
      // Local number 31. The expected tag is the layout's resource name with a layout/ prefix and
      // a _0 suffix, the same pattern every case in this method follows.
      case  LAYOUT_ACTIVITYSPECIESCATEGORYCHANGEPICTURE: {
        if("layout/activity_species_category_change_picture_0".equals(tag)) {
          return new MediaDetailBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_species_category_change_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIESDETAILS: {
        if("layout/activity_species_details_0".equals(tag)) {
          return new DetailContentBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_species_details is invalid. Received: " + tag);
      }
      // Local number 33, the worked example in getDataBinder: R.layout.activity_splash maps to 33,
      // (33 - 1) / 50 = 0, and this case matches.
      case  LAYOUT_ACTIVITYSPLASH: {
        if("layout/activity_splash_0".equals(tag)) {
          return new ImageTextBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFOEDIT: {
        if("layout/activity_user_info_edit_0".equals(tag)) {
          return new ProfileHeaderWithToolbarBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERNAMEEDIT: {
        if("layout/activity_user_name_edit_0".equals(tag)) {
          return new SearchBarBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_name_edit is invalid. Received: " + tag);
      }
      // Local number 36, the last activity layout. Dialog layouts follow from 37.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if("layout/activity_webview_0".equals(tag)) {
          return new WebViewBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Local number 37, the first dialog layout.
      case  LAYOUT_DIALOGCOMMENTINPUT: {
        if("layout/dialog_comment_input_0".equals(tag)) {
          return new ProfileEditBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTLONGCLICK: {
        if("layout/dialog_comment_long_click_0".equals(tag)) {
          return new DialogCommentLongClickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_long_click is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTS: {
        if("layout/dialog_comments_0".equals(tag)) {
          return new DialogCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRM: {
        if("layout/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      // Local number 41, built without a cast on the component.
      case  LAYOUT_DIALOGMENUDETAILS: {
        if("layout/dialog_menu_details_0".equals(tag)) {
          return new MenuDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICKPICTURE: {
        if("layout/dialog_pick_picture_0".equals(tag)) {
          return new CardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pick_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYTIPS: {
        if("layout/dialog_privacy_tips_0".equals(tag)) {
          return new CardItemBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREFERENCEPRICE: {
        if("layout/dialog_reference_price_0".equals(tag)) {
          return new CardBgBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reference_price is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORT: {
        if("layout/dialog_report_0".equals(tag)) {
          return new CardDetailBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      // Local number 46: (46 - 1) / 50 = 0.
      case  LAYOUT_DIALOGSCORERATING: {
        if("layout/dialog_score_rating_0".equals(tag)) {
          return new RatingItemBinding2((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_score_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOXICSTATE: {
        if("layout/dialog_toxic_state_0".equals(tag)) {
          return new DialogToxicStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toxic_state is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPGRADE: {
        if("layout/dialog_upgrade_0".equals(tag)) {
          return new DialogUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
      }
      // Local number 49. The next case, 50, closes this block.
      case  LAYOUT_DIALOGUSERMORE: {
        if("layout/dialog_user_more_0".equals(tag)) {
          return new DialogUserMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_more is invalid. Received: " + tag);
      }
      // Local number 50, the top of block 0: (50 - 1) / 50 = 0.
      case  LAYOUT_DIALOGWIKILIST: {
        if("layout/dialog_wiki_list_0".equals(tag)) {
          return new RecyclerCardBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wiki_list is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is outside 1 to 50. getDataBinder never passes such a
    // value here, because its block arithmetic only sends 1 to 50.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 100, fragment layouts followed by shared sub-layouts.
   * The cases work as in bindActivitiesAndDialogs, except that the five merge layouts wrap the
   * single root view in an array. A number outside this range gives null.
   */
  public final ViewDataBinding bindFragmentsAndLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 51: (51 - 1) / 50 = 1 brings it here.
      case  LAYOUT_FRAGMENTCATEGORYCOLLECTION: {
        if("layout/fragment_category_collection_0".equals(tag)) {
          return new CommentInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTION: {
        if("layout/fragment_collection_0".equals(tag)) {
          return new ChatScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTFIRSTLEVEL: {
        if("layout/fragment_comment_first_level_0".equals(tag)) {
          return new PhotoItemBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_first_level is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTSECONDLEVEL: {
        if("layout/fragment_comment_second_level_0".equals(tag)) {
          return new AppBarContentBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_second_level is invalid. Received: " + tag);
      }
      // Local number 55, routed by (55 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTIDENTIFY: {
        if("layout/fragment_identify_0".equals(tag)) {
          return new RefreshListBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENU: {
        if("layout/fragment_menu_0".equals(tag)) {
          return new TabPagerBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUVIDEO: {
        if("layout/fragment_menu_video_0".equals(tag)) {
          return new PlayerScreenBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if("layout/fragment_mine_0".equals(tag)) {
          return new CollapsibleAppBarBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // Local number 59. The number order is alphabetical by layout name, so 59, 60 and 61 sit
      // together.
      case  LAYOUT_FRAGMENTRECOGNISEFAILURE: {
        if("layout/fragment_recognise_failure_0".equals(tag)) {
          return new TextImageBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recognise_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOGNISENOTSPECIES: {
        if("layout/fragment_recognise_not_species_0".equals(tag)) {
          return new CardListItemBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recognise_not_species is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOGNISERESULT: {
        if("layout/fragment_recognise_result_0".equals(tag)) {
          return new TabsBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recognise_result is invalid. Received: " + tag);
      }
      // Local numbers 62 and 63 are separate layouts with separate tags, even though one name
      // extends the other. Each must carry its own exact tag.
      case  LAYOUT_FRAGMENTTABMENU: {
        if("layout/fragment_tab_menu_0".equals(tag)) {
          return new StubFrameBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABMENUVIEWSTUB: {
        if("layout/fragment_tab_menu_view_stub_0".equals(tag)) {
          return new GalleryHomeBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_menu_view_stub is invalid. Received: " + tag);
      }
      // Local number 64, the last fragment layout. Shared layouts start at 65.
      case  LAYOUT_FRAGMENTWIKI: {
        if("layout/fragment_wiki_0".equals(tag)) {
          return new FragmentWikiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wiki is invalid. Received: " + tag);
      }
      // Local number 65: (65 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTALILOGIN: {
        if("layout/layout_ali_login_0".equals(tag)) {
          return new LayoutAliLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ali_login is invalid. Received: " + tag);
      }
      // Local number 66, a merge layout reached with one view. The one-element array lets the same
      // array constructor serve both this path and getDataBinders.
      case  LAYOUT_LAYOUTCARDBGMERGE: {
        if("layout/layout_card_bg_merge_0".equals(tag)) {
          // The array is created fresh for each call and holds only the given root view.
          return new LayoutCardBgMergeBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_card_bg_merge is invalid. Received: " + tag);
      }
      // Local number 67, a plain single-view case between two merge-related ones.
      case  LAYOUT_LAYOUTCHILDRENMENUCOMMENTITEM: {
        if("layout/layout_children_menu_comment_item_0".equals(tag)) {
          return new DetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_children_menu_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTBOTTOM: {
        if("layout/layout_comment_bottom_0".equals(tag)) {
          return new CommentBarBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTBOTTOM2: {
        if("layout/layout_comment_bottom_2_0".equals(tag)) {
          return new LayoutCommentBottom2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_bottom_2 is invalid. Received: " + tag);
      }
      // Local number 70, a merge layout. It uses the same tag string as the matching case in
      // getDataBinders, so a view that passes one check passes the other.
      case  LAYOUT_LAYOUTCOMMENTBOTTOMBUTTONS: {
        if("layout/layout_comment_bottom_buttons_0".equals(tag)) {
          // Wraps the single view just as case 66 does, so the binding sees an array of length 1.
          return new ImageRowBinding2((DataBindingComponent) component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_comment_bottom_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTDELETE: {
        if("layout/layout_content_delete_0".equals(tag)) {
          return new IconLabelBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_delete is invalid. Received: " + tag);
      }
      // Local number 72: (72 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTEMPTY: {
        if("layout/layout_empty_0".equals(tag)) {
          return new LayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEITEM: {
        if("layout/layout_guide_item_0".equals(tag)) {
          return new LayoutGuideItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEMENUGALLERYITEM: {
        if("layout/layout_home_menu_gallery_item_0".equals(tag)) {
          return new LayoutHomeMenuGalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_menu_gallery_item is invalid. Received: " + tag);
      }
      // Local number 75, a merge layout handled by wrapping, like 66 and 70.
      case  LAYOUT_LAYOUTHOMETOPMERGE: {
        if("layout/layout_home_top_merge_0".equals(tag)) {
          // The same TextPairBindingImpl constructor that getDataBinders calls with the full views
          // array.
          return new TextPairBindingImpl((DataBindingComponent) component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_home_top_merge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDENTIFYBOTTOM: {
        if("layout/layout_identify_bottom_0".equals(tag)) {
          return new CommentBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for layout_identify_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDENTIFYIMAGEITEM: {
        if("layout/layout_identify_image_item_0".equals(tag)) {
          return new LayoutIdentifyImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_identify_image_item is invalid. Received: " + tag);
      }
      // Local number 78, built without a cast on the component.
      case  LAYOUT_LAYOUTIDENTIFYITEM: {
        if("layout/layout_identify_item_0".equals(tag)) {
          return new ShapeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_identify_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDENTIFYSELECTIONSPECIESITEM: {
        if("layout/layout_identify_selection_species_item_0".equals(tag)) {
          return new LayoutIdentifySelectionSpeciesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_identify_selection_species_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDENTIFYSUPPORTITEM: {
        if("layout/layout_identify_support_item_0".equals(tag)) {
          return new LayoutIdentifySupportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_identify_support_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGEGALLERYITEM: {
        if("layout/layout_image_gallery_item_0".equals(tag)) {
          return new LayoutImageGalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINBOTTOM: {
        if("layout/layout_login_bottom_0".equals(tag)) {
          return new ImageBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_bottom is invalid. Received: " + tag);
      }
      // Local number 83, a merge layout. A single root is wrapped, and several roots are handled
      // in getDataBinders.
      case  LAYOUT_LAYOUTLOGINTHIRD: {
        if("layout/layout_login_third_0".equals(tag)) {
          // The one-element array keeps a single constructor signature for this binding on both
          // entry points.
          return new LoginScreenBinding((DataBindingComponent) component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_login_third is invalid. Received: " + tag);
      }
      // Local number 84, a plain single-view case.
      case  LAYOUT_LAYOUTLOGINTOP: {
        if("layout/layout_login_top_0".equals(tag)) {
          return new ImageOnlyBindingImpl((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUCARDITEM: {
        if("layout/layout_menu_card_item_0".equals(tag)) {
          return new LayoutMenuCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUCOMMENTITEM: {
        if("layout/layout_menu_comment_item_0".equals(tag)) {
          return new LayoutMenuCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUDETAILSUBTITLE: {
        if("layout/layout_menu_detail_sub_title_0".equals(tag)) {
          return new LayoutMenuDetailSubTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_detail_sub_title is invalid. Received: " + tag);
      }
      // Local number 88, the last merge layout in this method.
      case  LAYOUT_LAYOUTMENUDETAILSMERGE: {
        if("layout/layout_menu_details_merge_0".equals(tag)) {
          // Wrapped in a new one-element array, matching case 88 in getDataBinders.
          return new TextImageItemBinding((DataBindingComponent) component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_menu_details_merge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUMATERIALITEM: {
        if("layout/layout_menu_material_item_0".equals(tag)) {
          return new LayoutMenuMaterialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_material_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUPRODUCTIONSTEPIMAGE: {
        if("layout/layout_menu_production_step_image_0".equals(tag)) {
          return new LayoutMenuProductionStepImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_production_step_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUPRODUCTIONSTEPIMAGEGRID: {
        if("layout/layout_menu_production_step_image_grid_0".equals(tag)) {
          return new LayoutMenuProductionStepImageGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_production_step_image_grid is invalid. Received: " + tag);
      }
      // Local numbers 92 and 93 are separate layouts with separate tags, and each needs its own
      // case.
      case  LAYOUT_LAYOUTMENURELATIVEFOODITEM: {
        if("layout/layout_menu_relative_food_item_0".equals(tag)) {
          return new LayoutMenuRelativeFoodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_relative_food_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENURELATIVEFOODWRAPPER: {
        if("layout/layout_menu_relative_food_wrapper_0".equals(tag)) {
          return new LayoutMenuRelativeFoodWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_relative_food_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENURELATIVESPECIESITEM: {
        if("layout/layout_menu_relative_species_item_0".equals(tag)) {
          return new LayoutMenuRelativeSpeciesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_relative_species_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUYOURLIKEITEM: {
        if("layout/layout_menu_your_like_item_0".equals(tag)) {
          return new LayoutMenuYourLikeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_your_like_item is invalid. Received: " + tag);
      }
      // Local number 96: (96 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTMINECATEGORYSPECIESITEM: {
        if("layout/layout_mine_category_species_item_0".equals(tag)) {
          return new LayoutMineCategorySpeciesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_category_species_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINESPECIESITEM: {
        if("layout/layout_mine_species_item_0".equals(tag)) {
          return new LayoutMineSpeciesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_species_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFYCOMMENTITEM: {
        if("layout/layout_notify_comment_item_0".equals(tag)) {
          return new LayoutNotifyCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFYIDENTIFYITEM: {
        if("layout/layout_notify_identify_item_0".equals(tag)) {
          return new LayoutNotifyIdentifyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_identify_item is invalid. Received: " + tag);
      }
      // Local number 100, the top of block 1: (100 - 1) / 50 = 1. Local number 101 starts the next
      // method.
      case  LAYOUT_LAYOUTNOTIFYLIKEITEM: {
        if("layout/layout_notify_like_item_0".equals(tag)) {
          return new LayoutNotifyLikeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_like_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100, which getDataBinder never sends here.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 to 124. It follows the same tag-check-then-construct
   * pattern, with no merge layouts in this range. A number outside 101 to 124 gives null.
   */
  public final ViewDataBinding bindRemainingLayouts(DataBindingComponent component, View view,
       int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 101: (101 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTNOTIFYSYSTEMITEM: {
        if("layout/layout_notify_system_item_0".equals(tag)) {
          return new LayoutNotifySystemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_system_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFYTYPESITEM: {
        if("layout/layout_notify_types_item_0".equals(tag)) {
          return new LayoutNotifyTypesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_types_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOGNISEITEM: {
        if("layout/layout_recognise_item_0".equals(tag)) {
          return new LayoutRecogniseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recognise_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOGNISELASTITEM: {
        if("layout/layout_recognise_last_item_0".equals(tag)) {
          return new LayoutRecogniseLastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recognise_last_item is invalid. Received: " + tag);
      }
      // Local number 105, a single-view case. A wrong tag throws with the layout name in the
      // message.
      case  LAYOUT_LAYOUTRELATIVEGODITEM: {
        if("layout/layout_relative_god_item_0".equals(tag)) {
          return new LayoutRelativeGodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_relative_god_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTTEXTIMAGE: {
        if("layout/layout_report_text_image_0".equals(tag)) {
          return new LayoutReportTextImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_text_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTTYPEITEM: {
        if("layout/layout_report_type_item_0".equals(tag)) {
          return new LayoutReportTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_type_item is invalid. Received: " + tag);
      }
      // Local number 108: (108 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTSEARCHEDIT: {
        if("layout/layout_search_edit_0".equals(tag)) {
          return new LayoutSearchEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHEMPTY: {
        if("layout/layout_search_empty_0".equals(tag)) {
          return new LayoutSearchEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHHISTORYTITLE: {
        if("layout/layout_search_history_title_0".equals(tag)) {
          return new LayoutSearchHistoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_history_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHITEM: {
        if("layout/layout_search_item_0".equals(tag)) {
          return new LayoutSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_item is invalid. Received: " + tag);
      }
      // Local number 112. Like every case in this method, it returns a binding or throws, and
      // never returns null.
      case  LAYOUT_LAYOUTSEARCHSPACE: {
        if("layout/layout_search_space_0".equals(tag)) {
          return new LayoutSearchSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_space is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHTITLE: {
        if("layout/layout_search_title_0".equals(tag)) {
          return new LayoutSearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_title is invalid. Received: " + tag);
      }
      // Local number 114. The only binding in this method built with an explicit cast on the
      // component, which has no runtime effect.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if("layout/layout_toolbar_0".equals(tag)) {
          return new ContainerBinding((DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIKICATEGORYITEM: {
        if("layout/layout_wiki_category_item_0".equals(tag)) {
          return new LayoutWikiCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_category_item is invalid. Received: " + tag);
      }
      // Local numbers 116 and 117 differ only in the digit before the _0 suffix. A view tagged for
      // one of them fails the other's equals test and throws.
      case  LAYOUT_LAYOUTWIKICATEGORYITEM2: {
        if("layout/layout_wiki_category_item_2_0".equals(tag)) {
          return new LayoutWikiCategoryItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_category_item_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIKICATEGORYITEM3: {
        if("layout/layout_wiki_category_item_3_0".equals(tag)) {
          return new LayoutWikiCategoryItem3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_category_item_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIKICATEGORYITEMINNER: {
        if("layout/layout_wiki_category_item_inner_0".equals(tag)) {
          return new LayoutWikiCategoryItemInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_category_item_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIKICATEGORYTITLE: {
        if("layout/layout_wiki_category_title_0".equals(tag)) {
          return new LayoutWikiCategoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_category_title is invalid. Received: " + tag);
      }
      // Local number 120. Its expected tag ends in _0_0: the layout name's own _0 followed by the
      // suffix that every tag in this file carries.
      case  LAYOUT_LAYOUTWIKIHOMETYPE0: {
        if("layout/layout_wiki_home_type_0_0".equals(tag)) {
          return new LayoutWikiHomeType0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_home_type_0 is invalid. Received: " + tag);
      }
      // Local numbers 121 to 123 have tags of the form layout/<name>_0. A tag for the wrong
      // sub-type throws, even though all three share this method.
      case  LAYOUT_LAYOUTWIKIHOMETYPE11: {
        if("layout/layout_wiki_home_type_1_1_0".equals(tag)) {
          return new LayoutWikiHomeType11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_home_type_1_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIKIHOMETYPE12: {
        if("layout/layout_wiki_home_type_1_2_0".equals(tag)) {
          return new LayoutWikiHomeType12BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_home_type_1_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIKIHOMETYPE13: {
        if("layout/layout_wiki_home_type_1_3_0".equals(tag)) {
          return new LayoutWikiHomeType13BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_home_type_1_3 is invalid. Received: " + tag);
      }
      // Local number 124, the highest local number: (124 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTWIKIHOMETYPE2: {
        if("layout/layout_wiki_home_type_2_0".equals(tag)) {
          return new LayoutWikiHomeType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wiki_home_type_2 is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 124. If a layout numbered 125 to 150 were added
    // without a case here, getDataBinder would return null for it through this line.
    return null;
  }
}
