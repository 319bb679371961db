/*
 * View holder that wires its item view to adapter-level listeners and reports events with the
 * holder's current position.
 */
package com.zenvara.android.allset.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

    private final OnItemLongClickListener longClickListener;

    public ItemViewHolder(final View itemView, final OnItemClickListener itemClickListener, final OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView);
        this.longClickListener = longClickListener;
        // Long-click handling is always installed; onLongClick returns false when no listener is
        // set, so the press is not consumed.
        itemView.setLongClickable(true);
        itemView.setOnLongClickListener(this);
        // The touch listener is attached only together with a click listener; with no click
        // listener, touch events are not forwarded.
        if (itemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(itemView, getPosition());
                }
            });
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (touchListener != null)
                        touchListener.onItemTouch(v, event);
                    // Returns false so the click and long-click handlers still receive the touch.
                    return false;
                }
            });
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return longClickListener == null ? false : longClickListener.onItemLongClick(v, getPosition());
    }
}
