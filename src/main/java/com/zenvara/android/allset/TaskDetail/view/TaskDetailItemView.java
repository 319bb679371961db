/*
 * One sub-task card in the task detail list, with rows for title, picture, date, score and
 * description. initViews inflates the layout, looks up every child, and gives each row a click
 * listener that calls the TaskDetailItemListener set through setListener, passing this view. bind
 * fills the rows from a SubTask and shows or hides each row by whether the parent task's
 * contentType mentions that row. dispatchTouchEvent and onTouchEvent share the touchHandled flag
 * so the card's own touch handling also runs for gestures a child consumed.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.SubTask;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class TaskDetailItemView extends RelativeLayout {
    /**
     * The row click listeners read this field. It must be set before any row is tapped, or the tap
     * throws NullPointerException.
     */
    TaskDetailItemListener listener;
    private TextView dateText;
    private ImageView dateIcon;
    private RelativeLayout dateContainer;
    private View dateScoreSeparator;
    private View pictureDateSeparator;
    private ImageView pictureView;
    private RelativeLayout pictureContainer;
    private RelativeLayout titleContainer;
    private TextView titleLabel;
    private TextView titleText;
    private ImageView titleIcon;
    private View titlePictureSeparator;
    private TextView descriptionText;
    private ImageView descriptionIcon;
    private RelativeLayout descriptionContainer;
    private View scoreDescriptionSeparator;
    private TextView scoreText;
    private ImageView scoreIcon;
    private TextView scoreHintText;
    private RelativeLayout scoreContainer;
    private SubTask subTask;
    private RelativeLayout topSeparator;
    /**
     * Set by onTouchEvent and cleared after each dispatch. It tells dispatchTouchEvent whether the
     * normal path already ran this view's onTouchEvent.
     */
    private boolean touchHandled;

    public TaskDetailItemView(Context context) {
        super(context);
        initViews();
    }

    public TaskDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaskDetailItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.task_detail_item_view, this);
        this.topSeparator = (RelativeLayout) findViewById(R.id.top_serparator);
        this.titleLabel = (TextView) findViewById(R.id.set_title_tv);
        this.titleText = (TextView) findViewById(R.id.title_tv);
        this.titleIcon = (ImageView) findViewById(R.id.title_iv);
        this.pictureView = (ImageView) findViewById(R.id.task_iv);
        this.dateIcon = (ImageView) findViewById(R.id.date_iv);
        this.scoreIcon = (ImageView) findViewById(R.id.score_iv);
        this.descriptionIcon = (ImageView) findViewById(R.id.description_iv);
        this.dateText = (TextView) findViewById(R.id.date_tv);
        this.scoreText = (TextView) findViewById(R.id.score_tv);
        this.scoreHintText = (TextView) findViewById(R.id.score_hint_tv);
        this.descriptionText = (TextView) findViewById(R.id.description_tv);
        this.titleContainer = (RelativeLayout) findViewById(R.id.set_title_container);
        // Each row container gets its own listener, so a tap reports which row was tapped along
        // with this view.
        this.titleContainer.setOnClickListener(new ItemTitleClickListener(this));
        this.pictureContainer = (RelativeLayout) findViewById(R.id.select_picture_container);
        this.pictureContainer.setOnClickListener(new ItemPictureClickListener(this));
        this.dateContainer = (RelativeLayout) findViewById(R.id.set_date_container);
        this.dateContainer.setOnClickListener(new ItemDateClickListener(this));
        this.scoreContainer = (RelativeLayout) findViewById(R.id.set_score_container);
        this.scoreContainer.setOnClickListener(new ItemScoreClickListener(this));
        this.descriptionContainer = (RelativeLayout) findViewById(R.id.set_description_container);
        this.descriptionContainer.setOnClickListener(new ItemDescriptionClickListener(this));
        this.titlePictureSeparator = findViewById(R.id.title_picture_seperator);
        this.pictureDateSeparator = findViewById(R.id.picture_date_seperator);
        this.dateScoreSeparator = findViewById(R.id.date_score_seperator);
        this.scoreDescriptionSeparator = findViewById(R.id.score_description_seperator);
    }

    public SubTask getSubTask() {
        return this.subTask;
    }

    public void bind(SubTask subTask) {
        this.subTask = subTask;
        // The first sub-task, number 0, gets a 7 dp top gap and every later one 31 dp, both
        // converted to pixels.
        if (subTask.number == 0) {
            this.topSeparator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(7.0f)));
        } else {
            this.topSeparator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(31.0f)));
        }
        // Sub-tasks of the school-selection task label the title row as the intended school; all
        // others label it as the major name. A null t_id throws NullPointerException.
        if (this.subTask.task.t_id.equals(Task.T_ID_SELECT_SCHOOL)) {
            this.titleLabel.setText("意向学校");
        } else {
            this.titleLabel.setText("专业名称");
        }
        // An empty title shows the prompt icon instead of the text. The text is still set below,
        // so a reused view keeps no old title.
        if (StringUtils.isEmpty(subTask.title)) {
            this.titleText.setVisibility(View.GONE);
            this.titleIcon.setVisibility(View.VISIBLE);
        } else {
            this.titleText.setVisibility(View.VISIBLE);
            this.titleIcon.setVisibility(View.GONE);
        }
        this.titleText.setText(subTask.title);
        // With no image, the placeholder is centred without scaling; a loaded image is cropped to
        // fill the view.
        if (StringUtils.isEmpty(subTask.image)) {
            this.pictureView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_picture));
            this.pictureView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            ImageCacheManager.getInstance().displayImage(subTask.image, this.pictureView);
            this.pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Date text is only set when there is a date. When there is none, the old text stays but
        // is hidden behind the icon.
        if (StringUtils.isEmpty(subTask.date)) {
            this.dateText.setVisibility(View.GONE);
            this.dateIcon.setVisibility(View.VISIBLE);
        } else {
            this.dateText.setText(subTask.date);
            this.dateText.setVisibility(View.VISIBLE);
            this.dateIcon.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(subTask.text)) {
            this.descriptionText.setVisibility(View.GONE);
            this.descriptionIcon.setVisibility(View.VISIBLE);
        } else {
            this.descriptionText.setText(subTask.text);
            this.descriptionText.setVisibility(View.VISIBLE);
            this.descriptionIcon.setVisibility(View.GONE);
        }
        // contentType is searched by substring. For example, "title,image" shows the title and
        // picture rows and hides the date, score and description rows. Each row's separator is
        // toggled along with it.
        if (this.subTask.task.contentType.contains("title")) {
            this.titleContainer.setVisibility(View.VISIBLE);
            this.titlePictureSeparator.setVisibility(View.VISIBLE);
        } else {
            this.titleContainer.setVisibility(View.GONE);
            this.titlePictureSeparator.setVisibility(View.GONE);
        }
        if (this.subTask.task.contentType.contains("date")) {
            this.dateContainer.setVisibility(View.VISIBLE);
            this.dateScoreSeparator.setVisibility(View.VISIBLE);
        } else {
            this.dateContainer.setVisibility(View.GONE);
            this.dateScoreSeparator.setVisibility(View.GONE);
        }
        if (this.subTask.task.contentType.contains("image")) {
            this.pictureContainer.setVisibility(View.VISIBLE);
            this.pictureDateSeparator.setVisibility(View.VISIBLE);
        } else {
            this.pictureContainer.setVisibility(View.GONE);
            this.pictureDateSeparator.setVisibility(View.GONE);
        }
        if (this.subTask.task.contentType.contains("score")) {
            this.scoreContainer.setVisibility(View.VISIBLE);
            this.scoreDescriptionSeparator.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(subTask.score)) {
                this.scoreText.setVisibility(View.GONE);
                this.scoreHintText.setVisibility(View.GONE);
                this.scoreIcon.setVisibility(View.VISIBLE);
            } else {
                // The score is drawn at 29 dp followed by "/" and the total at 15 dp, so the two
                // parts need separate spans.
                SpannableString scorePart = new SpannableString(subTask.score);
                scorePart.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(29.0f)), 0, subTask.score.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                SpannableString totalPart = new SpannableString("/" + subTask.task.totalScore);
                // The span length is the total's length plus one, to cover the leading slash.
                totalPart.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(15.0f)), 0, subTask.task.totalScore.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                CharSequence scoreWithTotal = TextUtils.concat(scorePart, totalPart);
                // Points after audit are base plus ratio times the score, cut toward zero by the
                // int cast. For example, base 10, ratio 1 and score "85.6" give 95.6, shown as 95.
                // parseFloat throws NumberFormatException on a non-numeric score.
                this.scoreHintText.setText("审核后您将获得" + ((int) (subTask.task.base + (subTask.task.ratio * Float.parseFloat(subTask.score)))) + "积分");
                this.scoreText.setText(scoreWithTotal);
                this.scoreText.setVisibility(View.VISIBLE);
                this.scoreIcon.setVisibility(View.GONE);
                this.scoreHintText.setVisibility(View.VISIBLE);
            }
        } else {
            this.scoreContainer.setVisibility(View.GONE);
            this.scoreDescriptionSeparator.setVisibility(View.GONE);
        }
        // The description row has no separator of its own to toggle.
        if (this.subTask.task.contentType.contains("text")) {
            this.descriptionContainer.setVisibility(View.VISIBLE);
        } else {
            this.descriptionContainer.setVisibility(View.GONE);
        }
    }

    public void setListener(TaskDetailItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The normal dispatch runs first. If it reports the event handled but this view's
        // onTouchEvent did not run, because a child row took the event, the card's own
        // onTouchEvent runs as well.
        boolean result = super.dispatchTouchEvent(event);
        if (result && !this.touchHandled) {
            onTouchEvent(event);
        }
        // Cleared on every event, so each dispatch starts without a flag left over from the one
        // before.
        this.touchHandled = false;
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Records that the normal dispatch reached this view, so dispatchTouchEvent does not call
        // it a second time.
        this.touchHandled = true;
        return super.onTouchEvent(event);
    }
}
