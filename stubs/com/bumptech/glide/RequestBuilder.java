// Stand-in for Glide's RequestBuilder<T>, working: loads a model (http(s) URL through OkHttp with
// a disk cache, file path, File, Uri, resource id, Bitmap, Drawable or bytes), decodes it sampled
// to the target size, applies the transformations in order and shows the result in an ImageView,
// or hands it back through submit(). The placeholder shows while loading and when loading fails.
// RequestOptions (target size, disk cache strategy, centre-crop, placeholder) apply; a cross-fade
// transition fades the image in over the placeholder.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.FutureTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestBuilder<T> {
    /** The request each ImageView currently waits for; a finished load shows only if still current. */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final RequestManager manager;
    private final boolean asBitmap;
    private Object model;
    private int placeholderId;
    private Drawable placeholderDrawable;
    private final List<BitmapTransformation> transformations = new ArrayList<>();
    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private boolean cacheData = true;
    private int crossFadeDuration;

    RequestBuilder(RequestManager manager, boolean asBitmap) {
        this.manager = manager;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return this;
    }

    public RequestBuilder<T> placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return this;
    }

    /** placeholder(resourceId) under its shortened name. */
    public RequestBuilder<T> U(int resourceId) {
        return placeholder(resourceId);
    }

    /** Takes the options' target size, disk cache strategy, centre-crop and placeholder. */
    public RequestBuilder<T> apply(RequestOptions options) {
        // Override sizes that are not both positive are ignored, so Glide's SIZE_ORIGINAL does
        // nothing here and the view's size is used instead.
        if (options.getOverrideWidth() > 0 && options.getOverrideHeight() > 0) {
            overrideWidth = options.getOverrideWidth();
            overrideHeight = options.getOverrideHeight();
        }
        // This is always taken, even when the options never set a strategy, so a later apply()
        // turns NONE back into caching; Glide's apply() copies only the options that were set.
        cacheData = options.getDiskCacheStrategy().isDataCacheable();
        if (options.isCenterCrop()) transformations.add(new CenterCrop());
        if (options.getPlaceholderId() != 0) placeholder(options.getPlaceholderId());
        return this;
    }

    /** With a cross-fade the loaded image fades in over the placeholder. */
    public RequestBuilder<T> transition(TransitionOptions<?, ? super T> options) {
        crossFadeDuration = options.crossFadeDuration;
        return this;
    }

    @SafeVarargs
    public final RequestBuilder<T> transform(Transformation<Bitmap>... transformations) {
        this.transformations.clear();
        for (Transformation<Bitmap> t : transformations) {
            // Any Transformation<Bitmap> that is not a BitmapTransformation throws here, unlike
            // Glide, which accepts any.
            if (t instanceof BitmapTransformation) this.transformations.add((BitmapTransformation) t);
            else throw new IllegalArgumentException("Unsupported transformation " + t);
        }
        return this;
    }

    /**
     * Unlike Glide's into(), this has no main-thread check. The view's scale type also adds no
     * transformation here, whereas Glide's into(ImageView) picks one, such as centre-crop, from it
     * when none is set.
     */
    public void into(ImageView view) {
        final Object token = new Object();
        CURRENT.put(view, token);
        Drawable placeholder = resolvePlaceholder();
        if (model == null) {
            view.setImageDrawable(placeholder);
            return;
        }
        int w = overrideWidth > 0 ? overrideWidth : targetWidth(view), h = overrideHeight > 0 ? overrideHeight : targetHeight(view);
        Bitmap cached = manager.glide.memoryCache.get(cacheKey(w, h));
        if (cached != null && !cached.isRecycled()) {
            view.setImageDrawable(new BitmapDrawable(view.getResources(), cached));
            return;
        }
        view.setImageDrawable(placeholder);
        // When both dimensions are wrap_content and the view has no laid-out size, loading starts
        // at once at 0x0, which loadBitmap treats as full size. Glide's view target sizes such a
        // view from the screen instead.
        if (w > 0 && h > 0 || !waitsForLayout(view)) {
            start(view, token, w, h);
        } else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    if (CURRENT.get(view) == token) start(view, token, targetWidth(view), targetHeight(view));
                }
            });
        }
    }

    public FutureTarget<T> submit() {
        FutureTask<T> task = new FutureTask<>(() -> {
            // This decodes at full size even after override(); Glide's request would use the
            // override size.
            Bitmap bitmap = loadBitmap(0, 0);
            if (bitmap == null) throw new IOException("Failed to load " + model);
            @SuppressWarnings("unchecked")
            T result = (T) (asBitmap ? bitmap : new BitmapDrawable(manager.context.getResources(), bitmap));
            return result;
        });
        manager.glide.executor.execute(task);
        return new Target<>(task);
    }

    private void start(ImageView view, Object token, int w, int h) {
        final Resources res = view.getResources();
        manager.glide.executor.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = loadBitmap(w, h);
            } catch (Exception e) {
                bitmap = null;
            }
            final Bitmap result = bitmap;
            if (result != null) manager.glide.memoryCache.put(cacheKey(w, h), result);
            manager.glide.mainHandler.post(() -> {
                if (CURRENT.get(view) != token) return;
                if (result == null) return;
                Drawable shown = new BitmapDrawable(res, result);
                Drawable before = view.getDrawable();
                if (crossFadeDuration > 0 && before != null) {
                    TransitionDrawable fade = new TransitionDrawable(new Drawable[]{before, shown});
                    fade.setCrossFadeEnabled(true);
                    view.setImageDrawable(fade);
                    fade.startTransition(crossFadeDuration);
                } else {
                    view.setImageDrawable(shown);
                }
            });
        });
    }

    /** Fetches, decodes and transforms the model; runs off the main thread. */
    private Bitmap loadBitmap(int w, int h) throws IOException {
        Bitmap decoded;
        if (model instanceof Bitmap) {
            decoded = (Bitmap) model;
        } else if (model instanceof Drawable) {
            decoded = drawableToBitmap((Drawable) model, w, h);
        } else if (model instanceof Integer) {
            Context ctx = manager.context;
            decoded = decode(readAll(ctx.getResources().openRawResource((Integer) model)), w, h);
            if (decoded == null) decoded = drawableToBitmap(ctx.getDrawable((Integer) model), w, h);
        } else {
            decoded = decode(fetchBytes(), w, h);
        }
        if (decoded == null) return null;
        Bitmap out = decoded;
        for (BitmapTransformation t : transformations) {
            out = t.apply(out, w > 0 ? w : out.getWidth(), h > 0 ? h : out.getHeight());
        }
        return out;
    }

    private byte[] fetchBytes() throws IOException {
        if (model instanceof byte[]) return (byte[]) model;
        if (model instanceof File) return readAll(new FileInputStream((File) model));
        Uri uri = model instanceof Uri ? (Uri) model : null;
        String text = model.toString();
        if (uri == null) {
            if (text.isEmpty()) throw new IOException("Empty model");
            if (text.startsWith("/")) return readAll(new FileInputStream(text));
            uri = Uri.parse(text);
        }
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) return fetchNetwork(uri.toString());
        if (scheme == null || "file".equals(scheme)) return readAll(new FileInputStream(uri.getPath()));
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            InputStream in = manager.context.getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("Cannot open " + uri);
            return readAll(in);
        }
        throw new IOException("Unsupported model " + model);
    }

    private byte[] fetchNetwork(String url) throws IOException {
        File dir = manager.glide.diskCacheDir;
        File cached = new File(dir, sha256(url) + ".0");
        if (cacheData && cached.isFile()) return readAll(new FileInputStream(cached));
        try (Response response = manager.glide.client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " for " + url);
            byte[] bytes = body.bytes();
            if (!cacheData) return bytes;
            // Files here are never evicted, unlike Glide's disk cache, which holds a bounded size.
            dir.mkdirs();
            File tmp = new File(dir, cached.getName() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(bytes);
            }
            tmp.renameTo(cached);
            return bytes;
        }
    }

    private static Bitmap decode(byte[] bytes, int w, int h) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        if (w > 0 && h > 0) {
            while (bounds.outWidth / (sample * 2) >= w && bounds.outHeight / (sample * 2) >= h) sample *= 2;
        }
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static Bitmap drawableToBitmap(Drawable d, int w, int h) {
        if (d == null) return null;
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) return ((BitmapDrawable) d).getBitmap();
        int bw = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : Math.max(w, 1);
        int bh = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Math.max(h, 1);
        Bitmap b = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, bw, bh);
        d.draw(c);
        return b;
    }

    private Drawable resolvePlaceholder() {
        if (placeholderDrawable != null) return placeholderDrawable;
        if (placeholderId == 0) return null;
        try {
            return manager.context.getDrawable(placeholderId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private String cacheKey(int w, int h) {
        StringBuilder key = new StringBuilder(String.valueOf(model)).append('@').append(w).append('x').append(h);
        for (BitmapTransformation t : transformations) key.append('|').append(t.getClass().getName()).append(t.hashCode());
        return key.toString();
    }

    private static boolean waitsForLayout(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp == null || lp.width != ViewGroup.LayoutParams.WRAP_CONTENT || lp.height != ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private static int targetWidth(View view) {
        int w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return w > 0 ? w : (lp != null && lp.width > 0 ? lp.width : 0);
    }

    private static int targetHeight(View view) {
        int h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return h > 0 ? h : (lp != null && lp.height > 0 ? lp.height : 0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    private static final class Target<R> implements FutureTarget<R> {
        private final FutureTask<R> task;

        Target(FutureTask<R> task) {
            this.task = task;
        }

        @Override public boolean cancel(boolean mayInterruptIfRunning) { return task.cancel(mayInterruptIfRunning); }
        @Override public boolean isCancelled() { return task.isCancelled(); }
        @Override public boolean isDone() { return task.isDone(); }
        @Override public R get() throws java.util.concurrent.ExecutionException, InterruptedException { return task.get(); }
        @Override public R get(long timeout, TimeUnit unit)
                throws java.util.concurrent.ExecutionException, InterruptedException, java.util.concurrent.TimeoutException {
            return task.get(timeout, unit);
        }
    }
}
