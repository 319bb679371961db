/*
 * Shows one profile question as a dialog with up to three tappable choices and a confirm label.
 * showItem fills in the name, the optional description and the options, and clears any earlier
 * choice. The three option listeners write selectedIndex and each view's selected state. The
 * confirm listener calls the callback, which can read getSelectedIndex and getItem. setCallback
 * must be called before confirm is tapped.
 */
package com.zenvara.android.allset.profile.items;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.letv.commonplayer.core.tools.StringUtils;

public class OptionAnswerDialog extends Dialog {
    TextView option1Text;
    TextView option2Text;
    TextView option3Text;
    /**
     * -1 means no choice yet. The values 0 to 2 match option1Text to option3Text and the same
     * positions in the item's option list.
     */
    int selectedIndex = -1;

    private ProfileItem item;
    private TextView nameText;
    private TextView descriptionText;
    private TextView confirmText;

    /**
     * Package-visible so OptionConfirmListener can call it. It stays null until setCallback is
     * called.
     */
    OptionAnswerCallback callback;

    public OptionAnswerDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Must come before setContentView, because Android does not allow window features to be
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.profile_option_answer_dialog);
        nameText = (TextView) findViewById(R.id.item_name);
        descriptionText = (TextView) findViewById(R.id.description_tv);
        confirmText = (TextView) findViewById(R.id.confirm_tv);
        option1Text = (TextView) findViewById(R.id.option1);
        option2Text = (TextView) findViewById(R.id.option2);
        option3Text = (TextView) findViewById(R.id.option3);
        option1Text.setOnClickListener(new FirstOptionListener(this));
        option2Text.setOnClickListener(new SecondOptionListener(this));
        option3Text.setOnClickListener(new ThirdOptionListener(this));
        confirmText.setOnClickListener(new OptionConfirmListener(this));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void showItem(ProfileItem profileItem) {
        item = profileItem;
        // A reused dialog starts with no choice, so confirm never reports the previous item's.
        selectedIndex = -1;
        option1Text.setSelected(false);
        option2Text.setSelected(false);
        option3Text.setSelected(false);
        nameText.setText(item.getName());
        if (StringUtils.isEmpty(item.getDescription())) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(item.getDescription());
        }
        // A null or empty option list hides all three choices, so a confirm then reports -1.
        if (item.getOptions() == null || item.getOptions().size()==0) {
            option1Text.setVisibility(View.GONE);
            option2Text.setVisibility(View.GONE);
            option3Text.setVisibility(View.GONE);
        } else {
            option1Text.setVisibility(View.VISIBLE);
            option2Text.setVisibility(View.VISIBLE);
            // A non-empty list must have at least two entries, because get(1) is read
            // unconditionally.
            option1Text.setText(item.getOptions().get(0));
            option2Text.setText(item.getOptions().get(1));
            // With exactly two options the third view is hidden. Entries after the third are never
            // shown.
            if (item.getOptions().size() < 3) {
                option3Text.setVisibility(View.GONE);
            } else {
                option3Text.setVisibility(View.VISIBLE);
                option3Text.setText(item.getOptions().get(2));
            }
        }

    }

    public void setCallback(OptionAnswerCallback callback) {
        this.callback = callback;
    }

    public ProfileItem getItem() {
        return item;
    }
}
