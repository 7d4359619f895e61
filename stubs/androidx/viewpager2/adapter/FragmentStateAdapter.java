// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (androidx.viewpager2, an AAR-only
// library): each page is a fragment made by createFragment; when its holder's container is in the
// window the fragment is added into it, and when the holder is recycled the fragment is removed.
// The container's tag holds its fragment (read by w4.c_2).
package androidx.viewpager2.adapter;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes one fragment per position, keyed by its position as stable id, adds it into the holder's
 * container once attached and removes it on recycle. Unlike the library's adapter, no fragment
 * state is saved or restored, offscreen fragments get no lifecycle cap, and an add skipped after
 * state is saved is not retried when the host resumes.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    private final Lifecycle mLifecycle;
    private final LongSparseArray<Fragment> mFragments = new LongSparseArray<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        mLifecycle = lifecycle;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        if (holder.mBoundItemId != null && holder.mBoundItemId != itemId) removeFragment(holder);
        holder.mBoundItemId = itemId;
        Fragment fragment = mFragments.get(itemId);
        if (fragment == null) {
            fragment = createFragment(position);
            mFragments.put(itemId, fragment);
        }
        if (holder.getContainer().isAttachedToWindow()) placeFragmentInViewHolder(holder);
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        placeFragmentInViewHolder(holder);
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        removeFragment(holder);
        holder.mBoundItemId = null;
    }

    @Override
    public final boolean onFailedToRecycleView(FragmentViewHolder holder) {
        return true;
    }

    private void placeFragmentInViewHolder(FragmentViewHolder holder) {
        if (holder.mBoundItemId == null) return;
        Fragment fragment = mFragments.get(holder.mBoundItemId);
        if (fragment == null) return;
        ViewGroup container = holder.getContainer();
        container.setTag(fragment);
        View view = fragment.getView();
        if (fragment.isAdded()) {
            if (view != null && view.getParent() != container) {
                ViewParent old = view.getParent();
                if (old instanceof ViewGroup) ((ViewGroup) old).removeView(view);
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        if (mFragmentManager.isStateSaved() || mFragmentManager.isDestroyed()) return;
        mFragmentManager.beginTransaction().add(container.getId(), fragment, "f" + holder.mBoundItemId).commitNow();
    }

    private void removeFragment(FragmentViewHolder holder) {
        Long itemId = holder.mBoundItemId;
        if (itemId == null) return;
        holder.getContainer().setTag(null);
        Fragment fragment = mFragments.get(itemId);
        mFragments.remove(itemId);
        if (fragment == null) return;
        View view = fragment.getView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (fragment.isAdded() && !mFragmentManager.isStateSaved() && !mFragmentManager.isDestroyed()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNow();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.");
    }
}
