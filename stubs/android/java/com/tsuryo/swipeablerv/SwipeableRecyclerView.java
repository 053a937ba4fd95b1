package com.tsuryo.swipeablerv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.tsuryo:swipeable-rv's SwipeableRecyclerView (no registry serves it): a
 * RecyclerView whose rows can be swiped left or right, reported to the listener by position.
 */
public class SwipeableRecyclerView extends RecyclerView {

    private ItemTouchHelper touchHelper;

    public SwipeableRecyclerView(Context context) {
        super(context);
    }

    public SwipeableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(SwipeLeftRightCallback.Listener listener) {
        if (touchHelper != null) touchHelper.attachToRecyclerView(null);
        touchHelper = new ItemTouchHelper(new SwipeLeftRightCallback(listener));
        touchHelper.attachToRecyclerView(this);
    }
}
