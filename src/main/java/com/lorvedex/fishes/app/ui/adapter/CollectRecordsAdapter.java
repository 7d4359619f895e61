/*
 * Backs a RecyclerView of recognition records. Each bound row resolves its fishesId to a species
 * name through the fish database and shows the record's own image in a square card sized for three
 * columns. Row taps report the bound position through the optional CallBack.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class CollectRecordsAdapter extends RecyclerView.Adapter {
    private List<RecognizeFishRecord> list;
    private int height = 0;

    //构造方法
    public CollectRecordsAdapter(List<RecognizeFishRecord> datas) {
        // Card side for three columns after 10dp of spacing: at 1080px and density 3, (1080 - 30)
        // / 3 = 350px.
        this.height = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 10)) / 3;
        this.list = datas;
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private CallBack back;

    public interface CallBack {
        public void onClick(int pos);
    }

    public void setOnItemClickLister(CallBack back) {
        this.back = back;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stock_data, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        Holder holder = (Holder) vh;
        // Concatenating with an empty string turns the numeric id into the string key the lookup
        // takes. The returned Fish is used without a null check.
        Fish fish = FishRecognizeDBHelper.getInstance().selecFishBySpecies("" + list.get(position).getFishesId());
        holder.mTextView.setText(fish.getFishName());
        // Width and height both get the same value, keeping the card square.
        holder.imagecard.getLayoutParams().height = height;
        holder.imagecard.getLayoutParams().width = height;
        DisplayImage.getInstance().displayNetworkImage(holder.imageview, list.get(position).getImg());
        // The listener is replaced on every bind and captures the bound position. If items move
        // without a rebind, the reported index can differ from the item's current place in the
        // list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (back != null) {
                    back.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return list != null ? list.size() : 0;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    static class Holder extends RecyclerView.ViewHolder {
        TextView mTextView;
        SimpleDraweeView imageview;
        CardView imagecard;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public Holder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.finshname);
            imageview = (SimpleDraweeView) view.findViewById(R.id.fishimage);
            imagecard = (CardView) view.findViewById(R.id.imagecard);
        }
    }
}
