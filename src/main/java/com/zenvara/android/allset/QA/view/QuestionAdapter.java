/*
 * Lists questions below one header image. Position 0 is always the header, type 0, and position n
 * shows item n-1, type 1, so the count is the base item count plus one. getItemViewType picks the
 * type, onCreateViewHolder builds the matching holder and view, and onBindViewHolder binds item
 * rows only.
 */
package com.zenvara.android.allset.QA.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvara.android.allset.QA.model.QAModel;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;

public class QuestionAdapter extends BaseRecyclerAdapter {

  private int headerViewType;

  private int itemViewType;

  public QuestionAdapter(Context context) {
    super(context);
    headerViewType = 0;
    itemViewType = 1;
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemViewHolder holder;
    if (viewType == headerViewType) {
      ImageView imageView = new ImageView(context);
      imageView.setImageResource(R.mipmap.qa_head);
      ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ScreenUtils.getScreenWidth() * 630 / 1080);
      imageView.setLayoutParams(p);
      holder =
          new HeaderViewHolder(this, imageView, itemClickListener, touchListener,
              longClickListener);
    } else {
      ViewGroup.LayoutParams p =
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      QAItemView itemView = new QAItemView(context);
      itemView.setLayoutParams(p);
      holder =
          new QAViewHolder(this, itemView, itemClickListener, touchListener,
              longClickListener);
    }
    return holder;
  }

  /**
   * The header needs no binding, since its image is set when the view is created.
   */
  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    // position 0 is the header image, items start at position 1
    if (position != 0) {
      ((QAViewHolder) holder).qaItemView.bind((QAModel) getItems().get(
          position - 1));
    }
  }

  @Override
  public int getItemCount() {
    // With no items this returns 1, so the header still shows on its own.
    return (super.getItemCount()) + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return headerViewType;
    } else {
      return itemViewType;
    }
  }

}
