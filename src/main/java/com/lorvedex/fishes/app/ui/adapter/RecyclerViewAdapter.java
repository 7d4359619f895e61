package com.lorvedex.fishes.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.ui.decoration.StickyHeadEntity;
import com.lorvedex.fishes.app.ui.holder.RecyclerViewHolder;

import java.util.List;

/**
 * A list adapter over sticky-grouped rows: each row's view type is its entity's item type, its
 * layout comes from getItemLayoutId, and bindData fills it with the row's data.
 *
 * @param <T> the row data
 * @param <E> the row entity holding it
 */
public abstract class RecyclerViewAdapter<T, E extends StickyHeadEntity<T>> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final List<E> mData;

    public RecyclerViewAdapter(List<E> data) {
        this.mData = data;
    }

    /** The layout of a view type. */
    public abstract int getItemLayoutId(int viewType);

    /**
     * Fills a row.
     *
     * @param position the row's position in the list
     * @param viewType the row's view type
     */
    public abstract void bindData(RecyclerViewHolder holder, int position, int viewType, T data);

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, getItemViewType(position), mData.get(position).getData());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
