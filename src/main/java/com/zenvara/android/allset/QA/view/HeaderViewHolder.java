/*
 * Holds the header row of QuestionAdapter, whose view is the ImageView the adapter builds for type
 * 0. The constructor's cast depends on that. Click, touch and long-click listeners go to
 * ItemViewHolder.
 */
package com.zenvara.android.allset.QA.view;

import android.view.View;
import android.widget.ImageView;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class HeaderViewHolder extends ItemViewHolder {
  
  final QuestionAdapter adapter;
  
  ImageView imageView;

  public HeaderViewHolder(QuestionAdapter adapter, View itemView,
      OnItemClickListener listener, OnItemTouchListener touchListener,
      OnItemLongClickListener longClickListener) {
    super(itemView, listener, touchListener, longClickListener);
    this.adapter = adapter;
    imageView = (ImageView) itemView;
  }

}
