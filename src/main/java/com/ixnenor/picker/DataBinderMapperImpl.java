/*
 * Finds the binding class for views inflated from file_picker, header_item or
 * layout_file_picker_album_item. getDataBinder maps the R.layout id to a local id 1 to 3, checks
 * the view's tag against the TAGS entry at that id minus one, and builds the matching binding;
 * other layout ids give null. No sub-mappers are listed, and the multi-view form always gives
 * null.
 */
package com.ixnenor.picker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of this module's layouts (file_picker, header_item, layout_file_picker_album_item). Keys are the files' R.layout ids; local ids start at 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Order matters: entry i belongs to local id i + 1 in the lookup below, so adding a layout means
   * appending here and registering the next id.
   */
  private static final String[] TAGS = {
      "layout/file_picker_0",
      "layout/header_item_0",
      "layout/layout_file_picker_album_item_0",
  };

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_picker, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_item, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_picker_album_item, 3);
  }

  @Override
  public List<DataBinderMapper> collectMappers() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout not registered here, which the check below turns
    // into null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For a header_item view the local id is 2, so its tag must equal TAGS[1],
    // layout/header_item_0.
    if (!TAGS[localizedLayoutId - 1].equals(tag)) {
      throw new IllegalArgumentException("The tag for " + TAGS[localizedLayoutId - 1] + " is invalid. Received: " + tag);
    }
    switch (localizedLayoutId) {
      case 1:
        return new com.lorvedex.fishes.app.databinding.FilePickerBindingImpl(component, view);
      case 2:
        return new com.lorvedex.fishes.app.databinding.HeaderItemBindingImpl(component, view);
      case 3:
        return new com.lorvedex.fishes.app.databinding.LayoutFilePickerAlbumItemBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
}
