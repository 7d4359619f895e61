/*
 * Finds the binding class for a view inflated from graphic_captcha. getDataBinder turns the
 * R.layout id into a local id, checks the view's tag against TAGS, then builds
 * GraphicCaptchaBindingImpl; any other layout id gives null. The mapper lists no sub-mappers and
 * binds no multi-view layouts.
 */
package com.callezo.captcha;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of this module's layouts (graphic_captcha). Keys are the files' R.layout ids; local ids start at 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String[] TAGS = {
      "layout/graphic_captcha_0",
  };

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.graphic_captcha, 1);
  }

  @Override
  public List<DataBinderMapper> collectMappers() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown key, so the check below returns null for every
    // layout outside this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // TAGS is indexed by local id minus one, so local id 1 must carry the tag
    // layout/graphic_captcha_0; a view tagged otherwise throws.
    if (!TAGS[localizedLayoutId - 1].equals(tag)) {
      throw new IllegalArgumentException("The tag for " + TAGS[localizedLayoutId - 1] + " is invalid. Received: " + tag);
    }
    switch (localizedLayoutId) {
      case 1:
        return new com.lorvedex.fishes.app.databinding.GraphicCaptchaBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
}
