package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.R;

/**
 * Binding of fragment_list: a frame with the list that the list fragments (search keys and results,
 * the identify tab of MineFragment) fill. Its Impl is FragmentListBindingImpl.
 */
public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView recyclerview;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_list, parent, attachToParent);
    }
}
