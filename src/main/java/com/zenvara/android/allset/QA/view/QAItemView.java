/*
 * Shows one QAModel as a question text and an answer text. Every constructor inflates qa_item_view
 * into this view. bind stores the model and copies its two strings into the text views, and can
 * run again when a recycled row shows another item.
 */
package com.zenvara.android.allset.QA.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.QA.model.QAModel;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class QAItemView extends RelativeLayout {

  private TextView questionView;
  private TextView answerView;
  
  private QAModel model;
  
  public QAItemView(Context context) {
    super(context);
    initView();
  }

  public QAItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public QAItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    // The two lookups below search the inflated children, so inflation has to come first.
    ScreenUtils.inflateLayout(getContext(), R.layout.qa_item_view, this);
    questionView = (TextView) findViewById(R.id.question_tv);
    answerView = (TextView) findViewById(R.id.answer_tv);
  }

  /**
   * A null model throws at the first setText.
   */
  public void bind(QAModel qaModel) {
    this.model = qaModel;
    questionView.setText(model.question);
    answerView.setText(model.answer);
  }
  
}
