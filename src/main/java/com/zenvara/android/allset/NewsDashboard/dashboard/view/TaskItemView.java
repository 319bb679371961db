/*
 * Row view for one Task. It inflates task_item_view and looks up its child views once in
 * initViews, and bindTask fills them from the task each time the row is bound. The image loads
 * through ImageCacheManager, and a label shows whether isNeed is "1". The points area switches on
 * isComplete between two states. The completed state shows a check icon and completed text, and
 * the open state shows the points value, hint, done text and separator. Both branches set every
 * one of these visibilities and the background, so a reused row keeps nothing from its previous
 * task.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class TaskItemView extends RelativeLayout {

    private Task task;

    private ImageView imageView;
    private TextView typeLabel;
    private TextView nameText;
    private TextView descriptionText;
    private TextView pointsText;
    private TextView completedIconText;
    private TextView completedText;
    private View pointsSeparator;
    private TextView pointsHintText;
    private TextView doneText;

    private RelativeLayout pointsContainer;


    public TaskItemView(Context context) {
        super(context);
        initViews();
    }

    public TaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        ScreenUtils.inflateLayout(getContext(), R.layout.task_item_view, this);

        imageView = (ImageView) this.findViewById(R.id.image_view);
        typeLabel = (TextView) this.findViewById(R.id.type_label);
        nameText = (TextView) this.findViewById(R.id.task_name_tv);
        descriptionText = (TextView) this.findViewById(R.id.task_description_tv);
        pointsText = (TextView) this.findViewById(R.id.points_tv);

        completedIconText = (TextView) this.findViewById(R.id.completed_icon_tv);
        // The check icon is text drawn in an icon font loaded from assets; if that asset is
        // missing, createFromAsset throws during construction.
        completedIconText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "customfonts/iconfont.ttf"));
        completedIconText.setText(getContext().getResources().getString(R.string.check_icon));
        completedText = (TextView) this.findViewById(R.id.completed_tv);
        pointsHintText = (TextView) this.findViewById(R.id.points_hint_tv);
        doneText = (TextView) this.findViewById(R.id.done_tv);


        pointsSeparator = this.findViewById(R.id.points_seperator);


        pointsContainer = (RelativeLayout) findViewById(R.id.points_container);
    }

    public void bindTask(Task task){
        this.task = task;
        // Image loading is handed to ImageCacheManager with the task's image URL and this row's
        // ImageView.
        ImageCacheManager.getInstance().displayImage(task.imageUrl, imageView);
        // isNeed must not be null because equals is called on it directly. "1" shows "必" in black,
        // and any other value shows "选" in white.
        typeLabel.setText(task.isNeed.equals("1") ? "必" : "选");
        typeLabel.setTextColor(task.isNeed.equals("1") ? Color.BLACK : Color.WHITE);
        nameText.setText(task.name);
        descriptionText.setText(task.description);
        pointsText.setText(task.point);

        // Written as "1".equals, so a null isComplete counts as not complete.
        if ("1".equals(this.task.isComplete)) {
            pointsText.setVisibility(View.GONE);

            completedIconText.setVisibility(View.VISIBLE);
            completedText.setVisibility(View.VISIBLE);
            pointsHintText.setVisibility(View.GONE);
            doneText.setVisibility(View.GONE);
            pointsSeparator.setVisibility(View.GONE);
            // The completed state uses points_bg, while the open state below uses points_bg_black.
            pointsContainer.setBackgroundResource(R.mipmap.points_bg);

        } else {
            pointsText.setVisibility(View.VISIBLE);
            completedIconText.setVisibility(View.GONE);
            pointsHintText.setVisibility(View.VISIBLE);
            doneText.setVisibility(View.VISIBLE);
            pointsSeparator.setVisibility(View.VISIBLE);
            completedText.setVisibility(View.GONE);
            pointsContainer.setBackgroundResource(R.mipmap.points_bg_black);
        }

    }
}
