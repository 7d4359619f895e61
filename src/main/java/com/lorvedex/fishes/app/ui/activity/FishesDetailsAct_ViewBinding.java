/*
 * Connects a FishesDetailsAct to the views in its layout and later disconnects them. The
 * two-argument constructor looks up each view by resource id in the source tree, casts it to the
 * field's type and stores it on the target. Eleven of those views also get a
 * DebouncingOnClickListener that forwards to the target's single onViewClicked, and those eleven
 * are kept in this object's own fields. unbind must come after construction and may run only once:
 * it nulls every field it set on the target and removes the listeners from the kept views.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class FishesDetailsAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    private FishesDetailsAct target;

    /**
     * Views that were given click listeners, kept only so unbind can remove them; the views for
     * R.id.back and R.id.piclayout have no field on the target, so these are the only references
     * to them here.
     */
    private View view7f090356;
    private View view7f0904de;
    private View view7f09005e;
    private View view7f09005f;
    private View view7f0904af;
    private View view7f090522;
    private View view7f090567;
    private View view7f09020d;
    private View view7f0904aa;
    private View view7f09009b;
    private View view7f0903c2;

    public FishesDetailsAct_ViewBinding(FishesDetailsAct target) {
        // Binds against the activity's window decor view, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public FishesDetailsAct_ViewBinding(final FishesDetailsAct target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted description names the field in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.fishname = Utils.findRequiredViewAsType(source, R.id.fishname, "field 'fishname'", TextView.class);
        target.scientificName = Utils.findRequiredViewAsType(source, R.id.scientificName, "field 'scientificName'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", TextView.class);
        target.habitats = Utils.findRequiredViewAsType(source, R.id.habitats, "field 'habitats'", TextView.class);
        target.taste = Utils.findRequiredViewAsType(source, R.id.taste, "field 'taste'", TextView.class);
        target.toxicity = Utils.findRequiredViewAsType(source, R.id.toxicity, "field 'toxicity'", TextView.class);
        target.englishname = Utils.findRequiredViewAsType(source, R.id.englishname, "field 'englishname'", TextView.class);
        target.canonicalName = Utils.findRequiredViewAsType(source, R.id.canonicalName, "field 'canonicalName'", TextView.class);
        target.canonicalNameEn = Utils.findRequiredViewAsType(source, R.id.canonicalNameEn, "field 'canonicalNameEn'", TextView.class);
        target.threat = Utils.findRequiredViewAsType(source, R.id.threat, "field 'threat'", TextView.class);
        target.threatdes = Utils.findRequiredViewAsType(source, R.id.threatdes, "field 'threatdes'", TextView.class);
        target.bigpic = Utils.findRequiredViewAsType(source, R.id.bigpic, "field 'bigpic'", SimpleDraweeView.class);
        target.smallpic = Utils.findRequiredViewAsType(source, R.id.smallpic, "field 'smallpic'", SimpleDraweeView.class);
        // The view is looked up once and used twice: cast and stored on the target, and given a
        // click listener. Its description names both the field and the handler for error messages.
        view = Utils.findRequiredView(source, R.id.morepic, "field 'morepic' and method 'onViewClicked'");
        target.morepic = Utils.castView(view, R.id.morepic, "field 'morepic'", SimpleDraweeView.class);
        view7f090356 = view;
        // A DebouncingOnClickListener drops clicks that arrive right after one it has just passed
        // on, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven listeners call the same method, so the tapped view p0 is the only
                // thing that tells the sources apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.speek, "field 'speek' and method 'onViewClicked'");
        target.speek = Utils.castView(view, R.id.speek, "field 'speek'", SimpleDraweeView.class);
        view7f0904de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonnames = Utils.findRequiredViewAsType(source, R.id.commonnames, "field 'commonnames'", LinearLayout.class);
        target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
        target.canonicalNameEnlay = Utils.findRequiredViewAsType(source, R.id.canonicalNameEnlay, "field 'canonicalNameEnlay'", LinearLayout.class);
        target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", CoordinatorLayout.class);
        target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", LinearLayout.class);
        target.keywordlay = Utils.findRequiredViewAsType(source, R.id.keywordlay, "field 'keywordlay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.addcommonname, "field 'addcommonname' and method 'onViewClicked'");
        target.addcommonname = Utils.castView(view, R.id.addcommonname, "field 'addcommonname'", FrameLayout.class);
        view7f09005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.itemsline = Utils.findRequiredView(source, R.id.itemsline, "field 'itemsline'");
        view = Utils.findRequiredView(source, R.id.addentries, "field 'addentries' and method 'onViewClicked'");
        target.addentries = Utils.castView(view, R.id.addentries, "field 'addentries'", FrameLayout.class);
        view7f09005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        view7f0904af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tastetitle, "field 'tastetitle' and method 'onViewClicked'");
        target.tastetitle = Utils.castView(view, R.id.tastetitle, "field 'tastetitle'", TextView.class);
        view7f090522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toxicitytitle, "field 'toxicitytitle' and method 'onViewClicked'");
        target.toxicitytitle = Utils.castView(view, R.id.toxicitytitle, "field 'toxicitytitle'", TextView.class);
        view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.habitatstitle, "field 'habitatstitle' and method 'onViewClicked'");
        target.habitatstitle = Utils.castView(view, R.id.habitatstitle, "field 'habitatstitle'", TextView.class);
        view7f09020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setExtinctStatus, "field 'setExtinctStatus' and method 'onViewClicked'");
        target.setExtinctStatus = Utils.castView(view, R.id.setExtinctStatus, "field 'setExtinctStatus'", TextView.class);
        view7f0904aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scroveiw = Utils.findRequiredViewAsType(source, R.id.scroveiw, "field 'scroveiw'", LinearLayout.class);
        target.moretext = Utils.findRequiredViewAsType(source, R.id.moretext, "field 'moretext'", TextView.class);
        target.proleft = Utils.findRequiredViewAsType(source, R.id.proleft, "field 'proleft'", TextView.class);
        target.proright = Utils.findRequiredViewAsType(source, R.id.proright, "field 'proright'", TextView.class);
        // Only the click handler is bound here, with no target field, so this local reference is
        // the one unbind uses.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.piclayout, "method 'onViewClicked'");
        view7f0903c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FishesDetailsAct target = this.target;
        // A second unbind throws instead of failing later on the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips even if a later step in this method throws.
        this.target = null;

        // Drops the target's references to its views so the activity holds no views after
        // unbinding.
        target.name = null;
        target.fishname = null;
        target.scientificName = null;
        target.summary = null;
        target.labels = null;
        target.habitats = null;
        target.taste = null;
        target.toxicity = null;
        target.englishname = null;
        target.canonicalName = null;
        target.canonicalNameEn = null;
        target.threat = null;
        target.threatdes = null;
        target.bigpic = null;
        target.smallpic = null;
        target.morepic = null;
        target.speek = null;
        target.commonnames = null;
        target.items = null;
        target.canonicalNameEnlay = null;
        target.main_content = null;
        target.classify = null;
        target.keywordlay = null;
        target.addcommonname = null;
        target.itemsline = null;
        target.addentries = null;
        target.share = null;
        target.tastetitle = null;
        target.toxicitytitle = null;
        target.habitatstitle = null;
        target.setExtinctStatus = null;
        target.scroveiw = null;
        target.moretext = null;
        target.proleft = null;
        target.proright = null;

        // Each anonymous listener captures the target, so removing it stops the view tree from
        // keeping the activity reachable.
        view7f090356.setOnClickListener(null);
        view7f090356 = null;
        view7f0904de.setOnClickListener(null);
        view7f0904de = null;
        view7f09005e.setOnClickListener(null);
        view7f09005e = null;
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
        view7f0904af.setOnClickListener(null);
        view7f0904af = null;
        view7f090522.setOnClickListener(null);
        view7f090522 = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
        view7f09020d.setOnClickListener(null);
        view7f09020d = null;
        view7f0904aa.setOnClickListener(null);
        view7f0904aa = null;
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f0903c2.setOnClickListener(null);
        view7f0903c2 = null;
    }
}
