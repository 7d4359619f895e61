// Stand-in for androidx.recyclerview.widget.ConcatAdapter (androidx.recyclerview, an AAR-only
// library): shows the items of several adapters one after the other, each with its own view types,
// and passes their notify calls on at the right offsets.
package androidx.recyclerview.widget;

import android.util.Pair;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConcatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> mAdapters = new ArrayList<>();
    private final ArrayList<Forwarder> mForwarders = new ArrayList<>();
    // global view type = index in this list of {adapter, local type}
    private final ArrayList<Object[]> mTypes = new ArrayList<>();
    private final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<>();

    @SafeVarargs
    public ConcatAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder>... adapters) {
        this(Arrays.asList(adapters));
    }

    public ConcatAdapter(List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters) {
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> a : adapters) addAdapter(a);
    }

    public boolean addAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        return addAdapter(mAdapters.size(), adapter);
    }

    public boolean addAdapter(int index, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        if (index < 0 || index > mAdapters.size()) {
            throw new IndexOutOfBoundsException("Index must be between 0 and " + mAdapters.size() + ". Given:" + index);
        }
        if (mAdapters.contains(adapter)) return false;
        mAdapters.add(index, adapter);
        Forwarder f = new Forwarder(adapter);
        mForwarders.add(index, f);
        adapter.registerAdapterDataObserver(f);
        for (RecyclerView rv : mRecyclerViews) adapter.onAttachedToRecyclerView(rv);
        if (adapter.getItemCount() > 0) notifyItemRangeInserted(offsetOf(adapter), adapter.getItemCount());
        return true;
    }

    public boolean removeAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        int index = mAdapters.indexOf(adapter);
        if (index < 0) return false;
        int offset = offsetOf(adapter);
        int count = adapter.getItemCount();
        mAdapters.remove(index);
        adapter.unregisterAdapterDataObserver(mForwarders.remove(index));
        for (RecyclerView rv : mRecyclerViews) adapter.onDetachedFromRecyclerView(rv);
        if (count > 0) notifyItemRangeRemoved(offset, count);
        return true;
    }

    public List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> getAdapters() {
        return Collections.unmodifiableList(new ArrayList<>(mAdapters));
    }

    private int offsetOf(RecyclerView.Adapter adapter) {
        int offset = 0;
        for (RecyclerView.Adapter a : mAdapters) {
            if (a == adapter) return offset;
            offset += a.getItemCount();
        }
        return -1;
    }

    /** {adapter, local position} for a position of this adapter. */
    private Object[] locate(int position) {
        int local = position;
        for (RecyclerView.Adapter a : mAdapters) {
            int count = a.getItemCount();
            if (local < count) return new Object[]{a, local};
            local -= count;
        }
        throw new IllegalArgumentException("Cannot find wrapper for " + position);
    }

    public Pair<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>, Integer> getWrappedAdapterAndPosition(int globalPosition) {
        Object[] at = locate(globalPosition);
        return new Pair<>((RecyclerView.Adapter<? extends RecyclerView.ViewHolder>) at[0], (Integer) at[1]);
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (RecyclerView.Adapter a : mAdapters) total += a.getItemCount();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        Object[] at = locate(position);
        RecyclerView.Adapter a = (RecyclerView.Adapter) at[0];
        int local = a.getItemViewType((Integer) at[1]);
        for (int i = 0; i < mTypes.size(); i++) {
            Object[] t = mTypes.get(i);
            if (t[0] == a && (Integer) t[1] == local) return i;
        }
        // Entries are only ever appended, so a removed adapter keeps its global types here,
        // whereas androidx's ConcatAdapter drops an adapter's view types when that adapter is
        // removed.
        mTypes.add(new Object[]{a, local});
        return mTypes.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] t = mTypes.get(viewType);
        RecyclerView.ViewHolder holder = ((RecyclerView.Adapter) t[0]).onCreateViewHolder(parent, (Integer) t[1]);
        holder.mBindingAdapter = (RecyclerView.Adapter) t[0];
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Object[] at = locate(position);
        holder.mPayloads = payloads.isEmpty() ? null : new ArrayList<>(payloads);
        ((RecyclerView.Adapter) at[0]).bindInternal(holder, (Integer) at[1], !payloads.isEmpty());
    }

    @Override
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             RecyclerView.ViewHolder viewHolder, int localPosition) {
        if (adapter == this) return localPosition;
        Object[] at;
        try {
            at = locate(localPosition);
        } catch (IllegalArgumentException e) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.Adapter a = (RecyclerView.Adapter) at[0];
        return a.findRelativeAdapterPositionIn(adapter, viewHolder, (Integer) at[1]);
    }

    @Override
    void dispatchViewAttached(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter a = holder.mBindingAdapter;
        if (a != null && a != this) a.dispatchViewAttached(holder);
    }

    @Override
    void dispatchViewDetached(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter a = holder.mBindingAdapter;
        if (a != null && a != this) a.dispatchViewDetached(holder);
    }

    @Override
    void dispatchViewRecycled(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter a = holder.mBindingAdapter;
        if (a != null && a != this) a.dispatchViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerViews.contains(recyclerView)) return;
        mRecyclerViews.add(recyclerView);
        for (RecyclerView.Adapter a : mAdapters) a.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerViews.remove(recyclerView);
        for (RecyclerView.Adapter a : mAdapters) a.onDetachedFromRecyclerView(recyclerView);
    }

    private final class Forwarder extends RecyclerView.AdapterDataObserver {
        final RecyclerView.Adapter adapter;

        Forwarder(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = offsetOf(adapter);
            for (int i = 0; i < itemCount; i++) notifyItemMoved(offset + fromPosition + i, offset + toPosition + i);
        }
    }
}
