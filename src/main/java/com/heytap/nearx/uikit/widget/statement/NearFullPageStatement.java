/*
 * A FrameLayout that inflates a fixed layout into itself and keeps its title, statement and
 * confirm views. The three setters only pass text to those views. The ids must exist in that
 * layout; otherwise findViewById returns null and the setters throw.
 */
package com.heytap.nearx.uikit.widget.statement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heytap.nearx.uikit.R;

/**
 * A full-page statement: a title, the statement text, a confirm button (R.id.btn_confirm) and an
 * exit text (R.id.txt_exit).
 */
public class NearFullPageStatement extends FrameLayout {
    private final TextView titleView;
    private final TextView statementView;
    private final Button confirmButton;

    public NearFullPageStatement(Context context) {
        this(context, null);
    }

    public NearFullPageStatement(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the layout's views to this frame, so the findViewById calls below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.nx_full_page_statement, this, true);
        titleView = findViewById(R.id.txt_statement_title);
        statementView = findViewById(R.id.txt_statement);
        confirmButton = findViewById(R.id.btn_confirm);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setAppStatement(CharSequence statement) {
        statementView.setText(statement);
    }

    public void setButtonText(CharSequence text) {
        confirmButton.setText(text);
    }
}
