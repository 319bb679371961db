/*
 * Shows one task's subtasks in a RecyclerView and returns the task, possibly changed, to the
 * caller on back. onCreate parses all tasks from the tasks extra. With an index extra it builds
 * the views at once; otherwise it loads the list through TaskListRequest and TaskListCallback, and
 * initViews finds the task by the id extra. onActivityResult chains image picking, editing in
 * ImageEditActivity, and uploading. Listener and callback objects get this activity and share its
 * package-private fields.
 */
package com.zenvara.android.allset.TaskDetail;

import android.app.Activity;
import android.content.Intent;
import com.zenvara.android.allset.config.AppConfig;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.SubTask;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.NewsDashboard.dashboard.request.TaskListRequest;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.TaskDetail.request.RequestTask;
import com.zenvara.android.allset.TaskDetail.view.TaskDetailAdapter;
import com.zenvara.android.allset.TaskDetail.view.TaskDetailFooterCallback;
import com.zenvara.android.allset.TaskDetail.view.TaskDetailItemListener;
import com.zenvara.android.allset.common.request.FileUploader;
import com.zenvara.android.allset.common.request.RequestParams;
import com.zenvara.android.allset.login.account.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.letv.commonplayer.core.tools.Handlers;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;

public class TaskDetailActivity extends Activity {

	private TextView titleView;
	private TextView backView;
	private TextView rightNavView;
	private RecyclerView recyclerView;
	
	/**
	 * The task being shown; initViews sets it and onBackPressed sends it back.
	 */
	Task task;
	/**
	 * All tasks, searched by initViews for the shown task and by arePriorTasksDone for its prior
	 * tasks.
	 */
	List<Task> tasks;
	
	/**
	 * Returns the index of the first subtask whose field(s) that contentType selects are empty.
	 * Returns -1 when none matches or the list is empty.
	 */
	final int findFirstEmptyIndex() {
	  int index = -1;
	  // task.my must be non-null; initViews sets an empty list before addSubTaskIfNeeded calls
	  // this.
	  for (SubTask t : task.my) {
      // mixed content types are checked field by field, otherwise the text field decides
      if (!task.contentType.equals("text") && task.contentType.contains("text")) {
        // Only the first failing field counts. For contentType "text,date,image", a subtask with a
        // date but no image stops the loop at the image test. t.text itself is never checked on
        // this path.
        if (task.contentType.contains("date") && StringUtils.isEmpty(t.date)) {
          index = task.my.indexOf(t);
          break;
        } else if (task.contentType.contains("title") && StringUtils.isEmpty(t.title)) {
          index = task.my.indexOf(t);
          break;
        } else if (task.contentType.contains("image") && StringUtils.isEmpty(t.image)) {
          index = task.my.indexOf(t);
          break;
        } else if (task.contentType.contains("score") && StringUtils.isEmpty(t.score)) {
          index = task.my.indexOf(t);
          break;
        }
      } else if (StringUtils.isEmpty(t.text)) {
        index = task.my.indexOf(t);
        break;
      }
    }
	  return index;
	}

	/**
	 * -1 means the task is found by id rather than by position.
	 */
	int taskIndex;

	TaskDetailAdapter adapter;
	
	SubTask subTask;

	RequestTask editor;

	/**
	 * Request codes 1 and 2 tell picker results apart from editor results in onActivityResult.
	 */
	final int pickImageRequest = 1;

	private final int editImageRequest = 2;
	
	TaskDetailFooterCallback footerCallback = new TaskActionsHandler(this);
	
	private TaskDetailItemListener itemListener = new TaskItemClickListener(this);
	
	boolean edited;
	
	/**
	 * Refreshes the adapter's last row and sets task.hasEdited to 1 whatever the argument is. The
	 * adapter must already exist.
	 */
	final void setEdited(boolean edited) {
	  this.edited = edited;
	  adapter.notifyItemChanged(adapter.getItemCount() - 1);
	  task.hasEdited = 1;
	}
 
	/**
	 * Looks up views in the content layout, so it has to run after setContentView, as initViews
	 * does.
	 */
	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.custom_actionbar_title_tv);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"customfonts/titlefont.ttf");
		titleView.setTypeface(custom_font);
		titleView.setText("Dashboard");
		backView = (TextView) findViewById(R.id.leftNavigationTV);
		Typeface iconfont = Typeface.createFromAsset(getAssets(),
				"customfonts/iconfont.ttf");
		backView.setTypeface(iconfont);
		backView.setText(getResources().getString(R.string.back));
		backView.setOnClickListener(new BackClickListener(this));
		rightNavView = (TextView) findViewById(R.id.rightNavigationTV);
		rightNavView.setVisibility(View.GONE);
	}

	final void initViews() {
	  // The id extra is compared with each t_id, and the first match gives both task and
	  // taskIndex.
	  if (taskIndex == -1) {
	    for (Task t : tasks) {
        if (t.t_id.equals(getIntent().getStringExtra("id"))) {
          task = t;
          taskIndex = tasks.indexOf(t);
          break;
        }
      }
	  } else {
      task = tasks.get(taskIndex);
    }
	  if (task.my != null) {
	    // Links each subtask back to its task and records its position as number.
	    for (SubTask t : task.my) {
        t.task = task;
        t.number = task.my.indexOf(t);
      }
    } else {
      // A missing list becomes empty, so the size checks and the adapter below have a list to work
      // on.
      task.my = new ArrayList<SubTask>();
    }
	  
	  // Runs before the adapter exists; any new subtask comes from a runnable posted 100 ms later.
	  addSubTaskIfNeeded();
	  
		setContentView(R.layout.activity_task_detail);
		initTitleBar();
		recyclerView = (RecyclerView) findViewById(R.id.task_detail_rv);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new TaskDetailAdapter(AppContext.getContext(),
				footerCallback, itemListener);
		adapter.setOnItemLongClickListener(new TaskItemLongClickListener(this));
		adapter.setItems(task.my);
		adapter.notifyDataSetChanged();
		recyclerView.setAdapter(adapter);
		adapter.setTask(task);
		// With no item animator, calls such as notifyItemChanged redraw rows without animation.
		recyclerView.setItemAnimator(null);
	}
  
  private TaskListRequest taskLoader;
  
  private void loadTask() {
    taskLoader = new TaskListRequest(
        AppContext.getContext(), new TaskListCallback(this));
    // Sends only the base parameters; TaskListCallback receives the loaded list.
    taskLoader.execute(new RequestParams().combineParams());
  }
  
  /**
   * True when any subtask is in the in-progress audit status; false when task or its list is null.
   */
  private boolean hasPendingAudit() {
    if (task != null && task.my != null) {
      for (SubTask t : task.my) { 
        if (SubTask.AUDIT_STATUS_ING.equals(t.auditStatus)) {
          return true;
        }
      }
    }
    return false;
  }
  
  private void addSubTaskIfNeeded() {
    // A subtask may be added only if none is incomplete and none is under audit, and either a
    // title extra is present or the list is empty. An empty list passes the first test, since
    // findFirstEmptyIndex returns -1.
    if (findFirstEmptyIndex() == -1 && !hasPendingAudit()
        && (!StringUtils.isEmpty(getIntent().getStringExtra("title"))
            || task.my.size() == 0)) {
      // isMulti is parsed as the allowed subtask count, so a non-numeric value throws. With "3"
      // and 2 subtasks, one slot is free and ActivityRunnable is posted.
      int size = Integer.parseInt(task.isMulti)
              - (task.my == null ? 0 : task.my.size());
      if (size > 0) {
        Handlers.getMainHandler().postDelayed(new ActivityRunnable(this), 100);
      }
    }
  }
  
  /**
   * Every id in the AND list that exists in tasks needs a passed subtask; an id not found there
   * does not block. If the OR list is non-null, at least one listed task needs a passed subtask,
   * so an empty OR list returns false. When both lists are null, this returns true.
   */
  final boolean arePriorTasksDone() {
    if (task.andPriorTask != null) {
      for (String id : task.andPriorTask) {
        for (Task t : tasks) {
          if (t.t_id.equals(id)) {
            boolean ok = false;
            if (t.my != null) { 
              for (SubTask st : t.my) {
                if (SubTask.AUDIT_STATUS_PASS.equals(st.auditStatus)) {
                  ok = true;
                  break;
                }
              }
            }
            if (!ok) {
              return false;
            }
          }
        }
      }
    }
    if (task.orPriorTask != null) {
      for (String id : task.orPriorTask) {
        for (Task t : tasks) {
          if (t.t_id.equals(id) && t.my != null) {
            for (SubTask st : t.my) {
              if (SubTask.AUDIT_STATUS_PASS.equals(st.auditStatus)) {
                return true;
              }
            }
          }
        }
      }
      return false;
    }
    return true;
  }

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Picker result: the first selected path opens ImageEditActivity, whose own result comes
		// back with code 2.
		if (requestCode == this.pickImageRequest) {
			if (resultCode == RESULT_OK) {
				List<String> images = data
						.getStringArrayListExtra("select_result");

				// Only the first selected image is used; an empty list throws here.
				String path = images.get(0);
				Intent intent = new Intent(
						TaskDetailActivity.this, ImageEditActivity.class);
				intent.putExtra("file_path", path);
				startActivityForResult(intent, this.editImageRequest);
			}
		} else if (requestCode == this.editImageRequest) {
			// Editor result: the edited file is uploaded to file/create on the static domain with
			// the user's mobile and token. UploadImageTypeRef and UploadImageCallback handle the
			// reply.
			if (resultCode == RESULT_OK) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("mobile", SessionManager.getUserInfo().mobile);
				params.put("token", SessionManager.getToken());
				String filePath = data.getStringExtra("file_path");
				new FileUploader(
						AppConfig.getStaticDomain() + "file/create",
						"file", filePath, params,
						new UploadImageTypeRef(this),
						new UploadImageCallback(this)).sendAsync();
			}
		}
	}

	@Override
	public void onBackPressed() {
	  // Only the last subtask can be dropped, and only when its d_id is empty.
	  if (task != null && task.my.size() > 0 && (StringUtils.isEmpty(task.my.get(task.my.size() - 1).d_id))) {
	    task.my.remove(task.my.size() - 1);
	    task.hasNewTask = false;
	  }
	  // Every back press returns RESULT_OK with the task under "result". The task is null if it
	  // was never set, for example while the list is still loading.
	  Intent intent = new Intent();
	  intent.putExtra("result", task);
	  setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// TaskListTypeRef supplies the List<Task> generic type that the parse needs.
		tasks = JSON.parseObject(getIntent().getStringExtra("tasks"),
		    new TaskListTypeRef(this));
		// A missing index extra gives -1, which sends the activity down the network-loading path.
		taskIndex = getIntent().getIntExtra("index", -1);
		if (taskIndex == -1) {
		  loadTask();
		} else {
		  initViews();
		}
	}

}
