/*
 * Connects FishDetailHoler's view fields to views found under a source view and wires its two
 * click targets. The constructor looks up each field by id through Butter Knife's Utils, which
 * rejects a missing view or a wrong type. It attaches debouncing listeners on ivPic and llShowMore
 * that forward to onViewClicked. unbind reverses this: it clears the target reference, nulls every
 * field and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.lorvedex.fishes.app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class FishDetailHoler_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the marker that bindings are
   * still live.
   */
  private FishDetailHoler target;

  /**
   * Keeps the ivPic view itself, so unbind can still detach its listener after target.ivPic has
   * been nulled.
   */
  private View view7f09026f;

  /**
   * Same role as above for the llShowMore view.
   */
  private View view7f0902ed;

  public FishDetailHoler_ViewBinding(final FishDetailHoler target, View source) {
    this.target = target;

    View view;
    target.tvFishName = Utils.findRequiredViewAsType(source, R.id.tvFishName, "field 'tvFishName'", TextView.class);
    target.tvFishType = Utils.findRequiredViewAsType(source, R.id.tvFishType, "field 'tvFishType'", TextView.class);
    target.tvspecies = Utils.findRequiredViewAsType(source, R.id.tvspecies, "field 'tvspecies'", TextView.class);
    // A view with a click handler is fetched untyped first and cast afterwards, so the same View
    // object can be saved and given the listener.
    view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", SimpleDraweeView.class);
    view7f09026f = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables after the
    // current one; the holder then applies its own ClickUtil check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFishName = Utils.findRequiredViewAsType(source, R.id.rlFishName, "field 'rlFishName'", LinearLayout.class);
    target.tvFamilyTitle = Utils.findRequiredViewAsType(source, R.id.tvFamilyTitle, "field 'tvFamilyTitle'", TextView.class);
    target.tvLatinTitle = Utils.findRequiredViewAsType(source, R.id.tvLatinTitle, "field 'tvLatinTitle'", TextView.class);
    target.tvLatin = Utils.findRequiredViewAsType(source, R.id.tvLatin, "field 'tvLatin'", TextView.class);
    target.tvChengYuTiChangTitle = Utils.findRequiredViewAsType(source, R.id.tvChengYuTiChangTitle, "field 'tvChengYuTiChangTitle'", TextView.class);
    target.tvChengYuTiChang = Utils.findRequiredViewAsType(source, R.id.tvChengYuTiChang, "field 'tvChengYuTiChang'", TextView.class);
    target.tvChuangShangXingTitle = Utils.findRequiredViewAsType(source, R.id.tvChuangShangXingTitle, "field 'tvChuangShangXingTitle'", TextView.class);
    target.tvChuangShangXing = Utils.findRequiredViewAsType(source, R.id.tvChuangShangXing, "field 'tvChuangShangXing'", TextView.class);
    target.tvIucnTitle = Utils.findRequiredViewAsType(source, R.id.tvIucnTitle, "field 'tvIucnTitle'", TextView.class);
    target.tvIucn = Utils.findRequiredViewAsType(source, R.id.tvIucn, "field 'tvIucn'", TextView.class);
    target.tvShiXingTitle = Utils.findRequiredViewAsType(source, R.id.tvShiXingTitle, "field 'tvShiXingTitle'", TextView.class);
    target.tvShiXing = Utils.findRequiredViewAsType(source, R.id.tvShiXing, "field 'tvShiXing'", TextView.class);
    target.tvSuMingTitle = Utils.findRequiredViewAsType(source, R.id.tvSuMingTitle, "field 'tvSuMingTitle'", TextView.class);
    target.tvSuMing = Utils.findRequiredViewAsType(source, R.id.tvSuMing, "field 'tvSuMing'", TextView.class);
    target.tvAddName = Utils.findRequiredViewAsType(source, R.id.tvAddName, "field 'tvAddName'", TextView.class);
    target.tvFenBuTitle = Utils.findRequiredViewAsType(source, R.id.tvFenBuTitle, "field 'tvFenBuTitle'", TextView.class);
    target.tvFenBu = Utils.findRequiredViewAsType(source, R.id.tvFenBu, "field 'tvFenBu'", TextView.class);
    target.tvQiXiShengTaiTitle = Utils.findRequiredViewAsType(source, R.id.tvQiXiShengTaiTitle, "field 'tvQiXiShengTaiTitle'", TextView.class);
    target.tvQiXiShengTai = Utils.findRequiredViewAsType(source, R.id.tvQiXiShengTai, "field 'tvQiXiShengTai'", TextView.class);
    target.tvShiYongTitle = Utils.findRequiredViewAsType(source, R.id.tvShiYongTitle, "field 'tvShiYongTitle'", TextView.class);
    target.tvShiYong = Utils.findRequiredViewAsType(source, R.id.tvShiYong, "field 'tvShiYong'", TextView.class);
    target.tvXingTaiTeZhengTitle = Utils.findRequiredViewAsType(source, R.id.tvXingTaiTeZhengTitle, "field 'tvXingTaiTeZhengTitle'", TextView.class);
    target.tvXingTaiTeZheng = Utils.findRequiredViewAsType(source, R.id.tvXingTaiTeZheng, "field 'tvXingTaiTeZheng'", TextView.class);
    target.tvQiTaTitle = Utils.findRequiredViewAsType(source, R.id.tvQiTaTitle, "field 'tvQiTaTitle'", TextView.class);
    target.tvQiTa = Utils.findRequiredViewAsType(source, R.id.tvQiTa, "field 'tvQiTa'", TextView.class);
    target.moreLin = Utils.findRequiredViewAsType(source, R.id.moreLin, "field 'moreLin'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    // Same fetch, cast, save and listener pattern as ivPic, also forwarding to the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.llShowMore, "field 'llShowMore' and method 'onViewClicked'");
    target.llShowMore = Utils.castView(view, R.id.llShowMore, "field 'llShowMore'", LinearLayout.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FishDetailHoler target = this.target;
    // Guards against unbinding twice, since the reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the guard instead of touching a
    // released holder.
    this.target = null;

    target.tvFishName = null;
    target.tvFishType = null;
    target.tvspecies = null;
    target.ivPic = null;
    target.rlFishName = null;
    target.tvFamilyTitle = null;
    target.tvLatinTitle = null;
    target.tvLatin = null;
    target.tvChengYuTiChangTitle = null;
    target.tvChengYuTiChang = null;
    target.tvChuangShangXingTitle = null;
    target.tvChuangShangXing = null;
    target.tvIucnTitle = null;
    target.tvIucn = null;
    target.tvShiXingTitle = null;
    target.tvShiXing = null;
    target.tvSuMingTitle = null;
    target.tvSuMing = null;
    target.tvAddName = null;
    target.tvFenBuTitle = null;
    target.tvFenBu = null;
    target.tvQiXiShengTaiTitle = null;
    target.tvQiXiShengTai = null;
    target.tvShiYongTitle = null;
    target.tvShiYong = null;
    target.tvXingTaiTeZhengTitle = null;
    target.tvXingTaiTeZheng = null;
    target.tvQiTaTitle = null;
    target.tvQiTa = null;
    target.moreLin = null;
    target.tvMore = null;
    target.ivMore = null;
    target.llShowMore = null;

    // Listeners are removed through the saved views because the matching target fields were
    // already nulled above; the saved views are then dropped.
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
  }
}
