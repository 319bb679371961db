/*
 * Shows one profile question at a time: a counter and title, the points, up to three tappable
 * options or a text input, an optional description, and back and next buttons. Each constructor
 * inflates the layout and wires the buttons and options to small listener classes that share this
 * view's package-visible fields. setQuestion rebinds everything, first resetting each widget it
 * uses to a default so nothing from the previous question leaks through. The chosen option lives
 * in selectedOption, which the option listeners set and the navigator reads.
 */
package com.zenvara.android.allset.initialization.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.initialization.ProfileQuestion;
import com.letv.commonplayer.core.tools.StringUtils;

public class ProfileInitializationQuestionView extends RelativeLayout {
    TextView optionOne;
    TextView optionTwo;
    TextView optionThree;
    /**
     * -1 while nothing is picked; 0, 1 or 2 after an option tap or when a question with a stored
     * choice is bound.
     */
    int selectedOption = -1;
    private ProfileQuestion question;
    private TextView questionText;
    private TextView pointsText;
    private EditText answerInput;
    private TextView lastButton;
    private TextView nextButton;
    private TextView descriptionText;
    /**
     * Set by the activity; the back and next listeners call it directly.
     */
    QuestionNavigator navigator;

    public ProfileInitializationQuestionView(Context context) {
        super(context);
        initViews();
    }

    public ProfileInitializationQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProfileInitializationQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.initialization_question_view, this);
        questionText = (TextView)findViewById(R.id.question_tv);
        pointsText = (TextView)findViewById(R.id.question_points_tv);
        optionOne = (TextView) findViewById(R.id.option1);
        optionTwo = (TextView) findViewById(R.id.option2);
        optionThree = (TextView) findViewById(R.id.option3);
        answerInput = (EditText)findViewById(R.id.answer_et);
        lastButton = (TextView)findViewById(R.id.last_question_tv);
        nextButton = (TextView)findViewById(R.id.next_question_tv);
        descriptionText = (TextView)findViewById(R.id.description_tv);
        lastButton.setOnClickListener(new LastQuestionClickListener(this));
        nextButton.setOnClickListener(new NextQuestionClickListener(this));
        optionOne.setOnClickListener(new OptionOneClickListener(this));
        optionTwo.setOnClickListener(new OptionTwoClickListener(this));
        optionThree.setOnClickListener(new OptionThreeClickListener(this));
    }

    private void bindQuestion() {
        if (question != null) {
            resetViews();
            // With id 2 and questionCount 5 this shows "2/5" followed by the title.
            questionText.setText(question.getId() + "/" + question.getQuestionCount() + " " + question.getTitle());
            pointsText.setText(String.valueOf(question.getPoints()));
            // Questions without options hide all three option views and leave only the text input,
            // prefilled with the stored value.
            if (question.getOptions() == null || question.getOptions().size() == 0) {
                optionOne.setVisibility(GONE);
                optionTwo.setVisibility(GONE);
                optionThree.setVisibility(GONE);
                answerInput.setText(question.getValue());
            } else {
                // Option questions need at least two entries, since the second is read with no
                // size check; a two-entry list hides the third option.
                optionOne.setText(question.getOptions().get(0));
                optionTwo.setText(question.getOptions().get(1));
                answerInput.setText(question.getValue());
                if (question.getOptions().size() < 3) {
                    optionThree.setVisibility(GONE);
                } else {
                    optionThree.setText(question.getOptions().get(2));
                }
                // Restores an earlier choice when returning to a question; -1 matches no case, so
                // all options stay unselected after resetViews.
                selectedOption = question.getSelectedOption();
                switch (selectedOption) {
                    case 0:
                        optionOne.setSelected(true);
                        break;
                    case 1:
                        optionTwo.setSelected(true);
                        break;
                    case 2:
                        optionThree.setSelected(true);
                        break;
                }
            }
            // The input is shown only when the hint is non-empty, so option questions, which set
            // no hint, hide it.
            if (question.getHint() == null || question.getHint().length() <= 0) {
                answerInput.setVisibility(GONE);
            } else {
                answerInput.setHint(question.getHint());
            }
            // id == questionCount marks the last question, so the next button gets the finish label.
            // The first question has nothing before it, so its back button is hidden.
            if (question.getId() == question.getQuestionCount()) {
                nextButton.setText("完成");
            } else if (question.getId() == 1 && question.getQuestionCount() > 0) {
                lastButton.setVisibility(GONE);
            }

            // resetViews leaves this view alone, so visibility is set explicitly both ways here.
            if (StringUtils.isEmpty(question.getDescription())) {
                descriptionText.setVisibility(GONE);
            } else {
                descriptionText.setText(question.getDescription());
                descriptionText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Returns each option, button and the input to the default state before a question is bound:
     * visible, not selected or pressed, next labeled 下一步, and no option chosen. Without it, a
     * third option or back button hidden by an earlier question would stay hidden.
     */
    private void resetViews() {
        optionOne.setVisibility(VISIBLE);
        optionOne.setSelected(false);
        optionOne.setPressed(false);

        optionTwo.setVisibility(VISIBLE);
        optionTwo.setSelected(false);
        optionTwo.setPressed(false);

        optionThree.setVisibility(VISIBLE);
        optionThree.setSelected(false);
        optionThree.setPressed(false);

        answerInput.setVisibility(VISIBLE);

        lastButton.setVisibility(VISIBLE);
        lastButton.setSelected(false);
        lastButton.setPressed(false);

        nextButton.setVisibility(VISIBLE);
        nextButton.setSelected(false);
        nextButton.setPressed(false);
        nextButton.setText("下一步");

        selectedOption = -1;
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public void setQuestion(ProfileQuestion question) {
        this.question = question;
        bindQuestion();
    }

    public void setNavigator(QuestionNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Trims surrounding whitespace, so the activity validates and stores the trimmed text.
     */
    public String getAnswer() {
        return answerInput.getText().toString().trim();
    }

    public ProfileQuestion getQuestion() {
        return question;
    }
}
