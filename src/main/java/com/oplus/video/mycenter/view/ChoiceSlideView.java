/*
 * Wraps list content in a NearSlideView and forwards Checkable calls to that content. The content
 * view must implement Checkable: the cast in setContentView throws otherwise. Before
 * setContentView is called, checkable is null.
 */
package com.oplus.video.mycenter.view;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import com.heytap.nearx.uikit.widget.slideview.NearSlideView;

public class ChoiceSlideView extends NearSlideView implements Checkable {
    /**
     * Only stored by setNeedUpdate.
     */
    private boolean needUpdate = false;

    public void setNeedUpdate(boolean need) {
        needUpdate = need;
    }

    private Checkable checkable = null;

    public ChoiceSlideView(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        checkable = (Checkable) view;
    }

    @Override
    public void setChecked(boolean isChecked) {
        checkable.setChecked(isChecked);
    }

    @Override
    public boolean isChecked() {
        return checkable.isChecked();
    }

    @Override
    public void toggle() {
        checkable.toggle();
    }

    public View getCheckView() {
        return (View)checkable;
    }
}
