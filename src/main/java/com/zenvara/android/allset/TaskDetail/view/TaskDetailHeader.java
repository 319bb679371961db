/*
 * Header row showing a task's detail image, its required-or-optional mark, points, name and
 * description. initViews inflates the layout into this view and looks up the children once.
 * bindTask, which the adapter calls for position 0, fills them from the given Task and keeps a
 * reference to it.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class TaskDetailHeader extends RelativeLayout {
    private ImageView image;
    private TextView nameText;
    private TextView pointsText;
    private TextView typeText;
    private Task task;
    private TextView descriptionText;

    public TaskDetailHeader(Context context) {
        super(context);
        initViews();
    }

    public TaskDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaskDetailHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.task_detail_header, this);
        this.image = (ImageView) findViewById(R.id.task_image_view);
        this.typeText = (TextView) findViewById(R.id.task_type_tv);
        this.pointsText = (TextView) findViewById(R.id.points_tv);
        this.nameText = (TextView) findViewById(R.id.task_name_tv);
        this.descriptionText = (TextView) findViewById(R.id.task_detail_description_tv);
    }

    public void bindTask(Task task) {
        this.task = task;
        // The detail URL is handed to the shared image cache, which puts the image into the view.
        ImageCacheManager.getInstance().displayImage(task.detailUrl, this.image);
        // An isNeed of "1" shows the required mark and any other value the optional mark. A null
        // isNeed throws NullPointerException.
        this.typeText.setText(task.isNeed.equals("1") ? "必" : "选");
        // The point value sits between fixed words about earning points, so a point of 20 shows 20
        // in that sentence.
        this.pointsText.setText("可获" + task.point + "积分");
        this.nameText.setText(task.name);
        this.descriptionText.setText(task.detailDescription);
    }
}
