/*
 * Base for a page that supplies its own View through createView; the lifecycle, title, back and
 * result hooks do nothing or return null or false until a subclass overrides them.
 */
package com.zenvara.android.allset.common;

import android.content.Intent;
import android.view.View;

abstract public class BasePage {

    public void onResume() {

    };

    public void onPause() {

    };

    public void onDestroy() {

    };

    public String getTitle() {
        return null;
    }

    public boolean onBackPressed() {
        return false;
    }

    abstract public View createView();

    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {

    }
}
