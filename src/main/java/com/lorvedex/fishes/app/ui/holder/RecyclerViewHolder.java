package com.lorvedex.fishes.app.ui.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;

/**
 * A holder that finds its item's views by id (once each) and fills them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public RecyclerViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** Shows a picture by its path: a web address is loaded from the network, else a local file. */
    public RecyclerViewHolder setImageLoc(int viewId, String path) {
        SimpleDraweeView view = getView(viewId);
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            DisplayImage.getInstance().displayNetworkImage(view, path);
        } else {
            DisplayImage.getInstance().displayLocFileImage(view, path);
        }
        return this;
    }
}
