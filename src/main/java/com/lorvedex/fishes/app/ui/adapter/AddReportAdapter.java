/*
 * Shows an array of strings as a single-choice list: each row shows one string, and only the row
 * whose position equals anchor shows a check mark. Row clicks pass from the ViewHolder to the
 * Event listener with the row's layout position. Each holder captures the listener when it is
 * created, so the listener should be set before rows are built.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

public class AddReportAdapter extends RecyclerView.Adapter {
    private String tag = getClass().getName();
    private Event mItemClickListener;
    private int anchor = -1;
    private String[] sourceArray;

    public AddReportAdapter(String[] sourceArray) {
        this.sourceArray = sourceArray;
        // A null array throws here, so the array must be non-null.
        Loger.i(tag, "sourceArray:" + sourceArray.length);
    }

    public void setOnItemClickListener(AddReportAdapter.Event itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setAnchor(int anchor) {
        // Does not notify the adapter, so the check mark moves only when rows are rebound, e.g.
        // after notifyDataSetChanged.
        this.anchor = anchor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = View.inflate(Global.CONTEXT, R.layout.chat_complain_item, null);
        return new ViewHolder(v, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Loger.i(tag, "position:" + position);
        Loger.i(tag, "sourceArray:" + (sourceArray.length - 1));
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvName.setText(sourceArray[position]);
        }

        if (holder instanceof ViewHolder) {
            // Visibility is set in both branches because holders are reused, so a recycled row
            // never keeps an old check mark.
            if (anchor == position) {
                ((ViewHolder) holder).ivCheckMark.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).ivCheckMark.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public int getItemCount() {
        return sourceArray.length > 0 ? sourceArray.length : 0;
    }



    public interface Event {
        void onItemClick(View view, int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AddReportAdapter.Event mListener;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivCheckMark)
        ImageView ivCheckMark;

        public ViewHolder(View itemView, AddReportAdapter.Event listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Uses the layout position, so the index matches the row the user sees even while
                // adapter updates are pending.
                mListener.onItemClick(v, getLayoutPosition());
            }
        }

    }

}
