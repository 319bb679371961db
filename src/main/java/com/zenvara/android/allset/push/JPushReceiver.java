/*
 * Receives JPush broadcasts, logs each one with its extras, and acts only when a notification is
 * tapped. onReceive first renders the whole extras bundle through formatExtras into one debug
 * line, then branches on the intent action. Registration, custom message, received notification,
 * rich-push callback and connection-change actions are only logged. A tapped notification can
 * launch an activity that carries a task id taken from the notification's extra JSON.
 */
package com.zenvara.android.allset.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.TaskDetail.TaskDetailActivity;
import com.zenvara.android.allset.starting.StartingActivity;
import com.letv.commonplayer.core.tools.StringUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles JPush broadcasts: registration, custom messages, notifications and connection changes.
 */
public class JPushReceiver extends BroadcastReceiver {

  /**
   * Builds one "\nkey:..., value:..." line per bundle key for logging. The notification id is read
   * as an int and the connection flag as a boolean, matching how those extras are typed. The JSON
   * extra is expanded into one line per JSON field, so {"t":"1","d":"42"} gives two lines, both
   * tagged with the extra's key. An empty JSON extra is logged and skipped, and unparseable JSON
   * is logged without stopping the other keys.
   */
  private static String formatExtras(Bundle bundle) {
    StringBuilder sb = new StringBuilder();
    for (String key : bundle.keySet()) {
      if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
        sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
      } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
        sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
      } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
        if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
          Log.i("JPush", "This message has no Extra data");
          continue;
        }

        try {
          JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
          Iterator<String> it = json.keys();

          while (it.hasNext()) {
            String myKey = it.next().toString();
            sb.append("\nkey:" + key + ", value: [" +
                myKey + " - " + json.optString(myKey) + "]");
          }
        } catch (JSONException e) {
          Log.e("JPush", "Get message extra JSON error!");
        }

      } else {
        sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
      }
    }
    return sb.toString();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));

    if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
      String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
      Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);

    } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
      Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

    } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
      Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");

      int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
      Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

    } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
      Log.d("JPush", "[MyReceiver] 用户点击打开了通知");

        Intent i = null;
        // A tap opens a screen only when the extra JSON has "t" equal to "1", as text or number. Its
        // "d" value is forwarded as the "id" extra. Empty or missing extra JSON, or any other "t",
        // leaves the tap without action here.
        if (!StringUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))
                && "1".equals(JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA)).getString("t"))) {
            // The extra JSON is parsed a second time here; if "d" is absent, getString returns
            // null and a null id is forwarded.
            String taskId = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA)).getString("d");
            // The target depends on whether the application reports itself visible:
            // StartingActivity when visible, TaskDetailActivity otherwise, and both get the same
            // id extra.
            if(AllsetApplication.getInstance().isVisible()){
                i = new Intent(context, StartingActivity.class);
            }else{
                i = new Intent(context, TaskDetailActivity.class);
            }
            i.putExtra("id", taskId);
            // NEW_TASK is required because the activity is started from a receiver context rather
            // than from an activity; CLEAR_TOP removes any activities above an existing instance
            // of the target.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }

    } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
      Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

    } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
      // Read from the intent with a false default, so a missing extra is logged as disconnected.
      boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
      Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
    } else {
      Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
    }
  }
}
