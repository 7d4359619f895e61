/*
 * Wraps a map-like child inside a scrolling RecyclerView so the child keeps drag gestures: while a
 * gesture is in progress it tells the RecyclerView and its ancestors not to intercept, and it
 * releases them when the finger lifts.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 地图相关布局
 */
public class MapContainer extends RelativeLayout {

    private RecyclerView recyclerView;

    public MapContainer(Context context) {
        super(context);
    }


    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void  setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches this layout, so those touches do not pass on to its
        // parent.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any action other than ACTION_UP, including each move, sets the disallow flag again; only
        // lifting the finger clears it.
        if(ev.getAction() == MotionEvent.ACTION_UP){
            if(recyclerView!=null)
                recyclerView.requestDisallowInterceptTouchEvent(false);
        }else{
            if(recyclerView!=null)
                recyclerView.requestDisallowInterceptTouchEvent(true);
        }

        // Never intercepts, so children always receive the events.
        return false;
    }
}
