/*
 * Shows one profile question as a dialog with a free-text answer field and a confirm label.
 * showItem sets the name and hides the description when it is empty. The confirm listener hides
 * the keyboard and calls the callback, which can read getAnswer and getItem. setCallback must be
 * called before confirm is tapped.
 */
package com.zenvara.android.allset.profile.items;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.letv.commonplayer.core.tools.StringUtils;

public class TextAnswerDialog extends Dialog {
    EditText answerEdit;
    /**
     * Package-visible so TextConfirmListener can call it. It stays null until setCallback is
     * called.
     */
    TextAnswerCallback callback;

    private ProfileItem item;
    private TextView nameText;
    private TextView descriptionText;
    private TextView confirmText;

    public TextAnswerDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Must come before setContentView, because Android does not allow window features to be
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.profile_text_answer_dialog);
        nameText = (TextView) findViewById(R.id.item_name);
        descriptionText = (TextView) findViewById(R.id.description_tv);
        confirmText = (TextView) findViewById(R.id.confirm_tv);
        answerEdit = (EditText) findViewById(R.id.item_answer_et);
        confirmText.setOnClickListener(new TextConfirmListener(this));
    }

    public String getAnswer() {
        // Leading and trailing whitespace is removed, so an answer of only spaces comes back as an
        // empty string.
        return answerEdit.getText().toString().trim();
    }

    public void showItem(ProfileItem profileItem) {
        // The answer field is not cleared here, so a reused dialog keeps the text typed for the
        // previous item.
        item = profileItem;
        nameText.setText(item.getName());
        if (StringUtils.isEmpty(item.getDescription())) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(item.getDescription());
        }
    }

    public void setCallback(TextAnswerCallback callback) {
        this.callback = callback;
    }

    public ProfileItem getItem() {
        return item;
    }
}
