/*
 * Turns a layout's R.layout id into the binding object for an inflated view, in two steps. First,
 * INTERNAL_LAYOUT_ID_LOOKUP maps the resource id to a local id from 1 to 41. That local id then
 * picks the expected root tag in TAGS (at local id minus 1) and the binding class in
 * getDataBinder's switch. The three tables are kept in step by position, so a new layout needs its
 * tag appended, its id put with the next number, and a matching case. The mapper chains no other
 * mappers and builds bindings only for views with a single root.
 */
package com.lorvedex.fishes.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the layouts that the app mapper does not list: the real names used only by binding classes
 * (layout_avatar, layout_title ...), the files that short layout names stand for where no real name is
 * paired with them in the code, and the layouts that screens name but no mapper lists (fragment_list,
 * dialog_unregister, activity_mask ...). Keys are the files' R.layout ids; local ids start at 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Expected root tag for each layout, ordered by local id: entry n − 1 belongs to local id n. For
   * example, local id 30 reads index 29, "layout/fragment_list_0".
   */
  private static final String[] TAGS = {
      "layout/layout_avatar_0",
      "layout/layout_avatar_item_0",
      "layout/layout_name_row_0",
      "layout/layout_settings_item_0",
      "layout/layout_simple_image_0",
      "layout/layout_title_0",
      "layout/short_a0_upper_0",
      "layout/short_a1_0",
      "layout/short_b0_upper_0",
      "layout/short_b1_0",
      "layout/short_c0_upper_0",
      "layout/short_d1_0",
      "layout/short_e1_0",
      "layout/short_f1_0",
      "layout/short_g_0",
      "layout/short_g0_upper_0",
      "layout/short_g1_0",
      "layout/short_k0_upper_0",
      "layout/short_l1_0",
      "layout/short_o1_0",
      "layout/short_p0_upper_0",
      "layout/short_p1_0",
      "layout/short_q0_upper_0",
      "layout/short_q1_0",
      "layout/short_r0_upper_0",
      "layout/short_r1_0",
      "layout/short_s0_upper_0",
      "layout/short_s1_0",
      "layout/short_z0_upper_0",
      "layout/fragment_list_0",
      "layout/dialog_unregister_0",
      "layout/popup_layout_0",
      "layout/short_b_0",
      "layout/item_identify_species_0",
      "layout/video_item_0",
      "layout/info_item_0",
      "layout/layout_ali_login_content_0",
      "layout/activity_mask_0",
      "layout/activity_wx_entry_0",
      "layout/short_t0_upper_0",
      "layout/short_t1_0",
  };

  /**
   * 41 is only the starting capacity; SparseIntArray grows if more entries are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_avatar, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_avatar_item, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_name_row, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_item, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_image, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_a0_upper, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_a1, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_b0_upper, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_b1, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_c0_upper, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_d1, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_e1, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_f1, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_g, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_g0_upper, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_g1, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_k0_upper, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_l1, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_o1, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_p0_upper, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_p1, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_q0_upper, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_q1, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_r0_upper, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_r1, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_s0_upper, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_s1, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_z0_upper, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unregister, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_layout, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_b, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identify_species, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_item, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_item, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ali_login_content, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mask, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_entry, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_t0_upper, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_t1, 41);
  }

  /**
   * No further mappers are chained from this one, so the list it returns is empty.
   */
  @Override
  public List<DataBinderMapper> collectMappers() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any layout this mapper does
    // not list gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A null result means this mapper makes no binding for the layout, instead of throwing for it.
    if (localizedLayoutId <= 0) {
      return null;
    }
    // The root's tag names the layout file the view was inflated from; a view without a tag cannot
    // be matched to a binding and is rejected.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Checks that the view really came from the mapped layout. For R.layout.activity_mask the
    // lookup gives 38, so the tag must be exactly "layout/activity_mask_0"; any other tag throws,
    // with both values in the message.
    if (!TAGS[localizedLayoutId - 1].equals(tag)) {
      throw new IllegalArgumentException("The tag for " + TAGS[localizedLayoutId - 1] + " is invalid. Received: " + tag);
    }
    // Example: R.layout.short_t1 maps to 41, TAGS[40] is "layout/short_t1_0", and case 41 builds a
    // TextItemBindingImpl over the view.
    switch (localizedLayoutId) {
      case 1:
        return new app.databinding.ImagePreviewBinding(component, view);
      case 2:
        return new app.databinding.AvatarItemBindingImpl((DataBindingComponent) component, view);
      case 3:
        return new app.databinding.UserItemBinding(component, view);
      case 4:
        return new app.databinding.SettingsItemBindingImpl((DataBindingComponent) component, view);
      case 5:
        return new app.databinding.SimpleImageBindingImpl((DataBindingComponent) component, view);
      case 6:
        return new app.databinding.TitleBindingImpl((DataBindingComponent) component, view);
      case 7:
        return new app.databinding.AvatarItemBinding4((DataBindingComponent) component, view);
      case 8:
        return new app.databinding.ShapedItemBinding((DataBindingComponent) component, view);
      case 9:
        return new app.databinding.ProfileContentBinding((DataBindingComponent) component, view);
      case 10:
        return new app.databinding.SearchContentBinding((DataBindingComponent) component, view);
      case 11:
        return new app.databinding.ShapeImageBinding((DataBindingComponent) component, view);
      case 12:
        return new app.databinding.SearchInputBinding((DataBindingComponent) component, view);
      case 13:
        return new app.databinding.ItemRowBinding((DataBindingComponent) component, view);
      case 14:
        return new app.databinding.FrameTextBindingImpl((DataBindingComponent) component, view);
      case 15:
        return new app.databinding.FrameBindingImpl((DataBindingComponent) component, view);
      case 16:
        return new app.databinding.CardItemBindingImpl((DataBindingComponent) component, view);
      case 17:
        return new app.databinding.TextOnlyBindingImpl((DataBindingComponent) component, view);
      case 18:
        return new app.databinding.LinearTextBinding((DataBindingComponent) component, view);
      case 19:
        return new app.databinding.ShapeTextBinding((DataBindingComponent) component, view);
      case 20:
        return new app.databinding.ImageTextBinding(component, view);
      case 21:
        return new app.databinding.RatingItemBinding(component, view);
      case 22:
        return new app.databinding.FlowBinding(component, view);
      case 23:
        return new app.databinding.AvatarItemBinding((DataBindingComponent) component, view);
      case 24:
        return new app.databinding.WikiCategoryHolderBinding((DataBindingComponent) component, view);
      case 25:
        return new app.databinding.ImageFrameBinding((DataBindingComponent) component, view);
      case 26:
        return new app.databinding.WikiCategoryPairBinding((DataBindingComponent) component, view);
      case 27:
        return new app.databinding.AvatarBinding((DataBindingComponent) component, view);
      case 28:
        return new app.databinding.WikiCategoryGroupBinding((DataBindingComponent) component, view);
      case 29:
        return new app.databinding.ProfileItemBinding(component, view);
      // Local ids 1 to 29 use binding classes from the app.databinding package; ids 30 to 41 use
      // classes from com.lorvedex.fishes.app.databinding.
      case 30:
        return new com.lorvedex.fishes.app.databinding.FragmentListBindingImpl(component, view);
      case 31:
        return new com.lorvedex.fishes.app.databinding.DialogUnregisterBindingImpl(component, view);
      case 32:
        return new com.lorvedex.fishes.app.databinding.PopupLayoutBindingImpl(component, view);
      case 33:
        return new com.lorvedex.fishes.app.databinding.LoadingBindingImpl(component, view);
      case 34:
        return new com.lorvedex.fishes.app.databinding.ItemIdentifySpeciesBindingImpl(component, view);
      case 35:
        return new com.lorvedex.fishes.app.databinding.VideoItemBindingImpl(component, view);
      case 36:
        return new com.lorvedex.fishes.app.databinding.InfoItemBindingImpl(component, view);
      case 37:
        return new com.lorvedex.fishes.app.databinding.AliLoginContentBindingImpl(component, view);
      // Local ids 38 and 39 build the same class, so activity_mask and activity_wx_entry are both
      // bound through ActivityEmptyBindingImpl.
      case 38:
        return new com.lorvedex.fishes.app.databinding.ActivityEmptyBindingImpl(component, view);
      case 39:
        return new com.lorvedex.fishes.app.databinding.ActivityEmptyBindingImpl(component, view);
      case 40:
        return new com.lorvedex.fishes.app.databinding.CoverTextItemBindingImpl(component, view);
      case 41:
        return new com.lorvedex.fishes.app.databinding.TextItemBindingImpl(component, view);
    }
    // Reached only for a local id without a case. Every id put in the static block, 1 to 41, has
    // one, so a newly added id needs its case too.
    return null;
  }

  /**
   * Layouts bound from several root views get no binding from this mapper; it always answers null.
   */
  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
}
