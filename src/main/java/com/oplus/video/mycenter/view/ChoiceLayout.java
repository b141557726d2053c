/*
 * Makes a whole list row checkable by forwarding each Checkable call to a CheckBox child. The
 * child is looked up by a fixed id once inflation finishes, so the layout must contain it, and the
 * three check methods work only after that.
 */
package com.oplus.video.mycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.sys.video.R;

public class ChoiceLayout extends RelativeLayout implements Checkable {

    private CheckBox checkBox;

    public ChoiceLayout(Context context) {
        super(context);
    }

    public ChoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChoiceLayout(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // checkBox stays null until inflation completes. If the layout has no view with this id it
        // also stays null, and setChecked, isChecked and toggle then fail.
        checkBox = (CheckBox)findViewById(getCheckBoxInitId());
    }
    private int getCheckBoxInitId() {
        return R.id.oplus_listview_scrollchoice_checkbox;
    }

    @Override
    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    @Override
    public boolean isChecked() {

        return checkBox.isChecked();
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }
}
