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
 * (layout_avatar, layout_title ...) and the files that short layout names stand for where no real name is
 * paired with them in the code. Keys are the files' R.layout ids; local ids start at 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
  };

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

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
  }

  @Override
  public List<DataBinderMapper> collectMappers() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!TAGS[localizedLayoutId - 1].equals(tag)) {
      throw new IllegalArgumentException("The tag for " + TAGS[localizedLayoutId - 1] + " is invalid. Received: " + tag);
    }
    switch (localizedLayoutId) {
      case 1:
        return new app.databinding.ImagePreviewBinding(component, view);
      case 2:
        return new app.databinding.AvatarItemBindingImpl(component, view);
      case 3:
        return new app.databinding.UserItemBinding(component, view);
      case 4:
        return new app.databinding.SettingsItemBindingImpl(component, view);
      case 5:
        return new app.databinding.SimpleImageBindingImpl(component, view);
      case 6:
        return new app.databinding.TitleBindingImpl(component, view);
      case 7:
        return new app.databinding.AvatarItemBinding4(component, view);
      case 8:
        return new app.databinding.ShapedItemBinding(component, view);
      case 9:
        return new app.databinding.ProfileContentBinding(component, view);
      case 10:
        return new app.databinding.SearchContentBinding(component, view);
      case 11:
        return new app.databinding.ShapeImageBinding(component, view);
      case 12:
        return new app.databinding.SearchInputBinding(component, view);
      case 13:
        return new app.databinding.ItemRowBinding(component, view);
      case 14:
        return new app.databinding.FrameTextBindingImpl(component, view);
      case 15:
        return new app.databinding.FrameBindingImpl(component, view);
      case 16:
        return new app.databinding.CardItemBindingImpl(component, view);
      case 17:
        return new app.databinding.TextOnlyBindingImpl(component, view);
      case 18:
        return new app.databinding.LinearTextBinding(component, view);
      case 19:
        return new app.databinding.ShapeTextBinding(component, view);
      case 20:
        return new app.databinding.ImageTextBinding(component, view);
      case 21:
        return new app.databinding.RatingItemBinding(component, view);
      case 22:
        return new app.databinding.FlowBinding(component, view);
      case 23:
        return new app.databinding.AvatarItemBinding(component, view);
      case 24:
        return new app.databinding.WikiCategoryHolderBinding(component, view);
      case 25:
        return new app.databinding.ImageFrameBinding(component, view);
      case 26:
        return new app.databinding.WikiCategoryPairBinding(component, view);
      case 27:
        return new app.databinding.AvatarBinding(component, view);
      case 28:
        return new app.databinding.WikiCategoryGroupBinding(component, view);
      case 29:
        return new app.databinding.ProfileItemBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
}
