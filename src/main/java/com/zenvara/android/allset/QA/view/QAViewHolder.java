/*
 * Holds one question row for QuestionAdapter. The constructor casts the item view to QAItemView so
 * onBindViewHolder can call bind on it. It passes the three listeners on to ItemViewHolder.
 */
package com.zenvara.android.allset.QA.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class QAViewHolder extends ItemViewHolder {
  
  final QuestionAdapter adapter;
  
  QAItemView qaItemView;

  public QAViewHolder(QuestionAdapter adapter, View itemView,
      OnItemClickListener listener, OnItemTouchListener touchListener,
      OnItemLongClickListener longClickListener) {
    super(itemView, listener, touchListener, longClickListener);
    this.adapter = adapter;
    this.qaItemView = (QAItemView) itemView;
  }

}
