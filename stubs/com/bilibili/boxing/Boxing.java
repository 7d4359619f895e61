// Stand-in for Boxing (com.bilibili.boxing): of(config).withIntent(context, picker) builds the
// intent of a picker activity (boxing_impl.ui.BoxingActivity or a subclass) carrying the config;
// start opens it for a result to the activity, or to the fragment's onActivityResult (through the
// activity's result registry); getResult reads the picked medias from the picker's result intent.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Boxing {
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";
    public static final String EXTRA_CONFIG = "com.bilibili.boxing.Boxing.config";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
        this.intent = new Intent();
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public static Boxing of() {
        return new Boxing(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG));
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        return withIntent(context, cls, null);
    }

    public Boxing withIntent(Context context, Class<?> cls, ArrayList<? extends BaseMedia> selectedMedias) {
        intent = new Intent(context, cls).putExtra(EXTRA_CONFIG, config);
        if (selectedMedias != null && !selectedMedias.isEmpty()) {
            intent.putExtra(EXTRA_SELECTED_MEDIA, new ArrayList<BaseMedia>(selectedMedias));
        }
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike Boxing, whose start(Fragment) calls fragment.startActivityForResult, this stub
     * registers a launcher in the host activity's result registry, unregisters it on the first
     * result and passes that result to fragment.onActivityResult itself, so the fragment must be
     * attached to a ComponentActivity.
     */
    public void start(Fragment fragment, int requestCode) {
        Activity activity = fragment.getActivity();
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalStateException("Boxing: fragment is not attached to a ComponentActivity");
        }
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "Boxing#" + NEXT_KEY.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    fragment.onActivityResult(requestCode, result.getResultCode(), result.getData());
                });
        launcher[0].launch(intent);
    }

    /** The picked medias, or null when the intent holds none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<BaseMedia> getResult(Intent data) {
        if (data == null) return null;
        // Boxing reads this extra as a Parcelable list; this stub accepts any Serializable List.
        Serializable result = data.getSerializableExtra(EXTRA_RESULT);
        return result instanceof List ? new ArrayList<>((List<BaseMedia>) result) : null;
    }
}
