/*
 * createStatementView builds the statement view that StatementDialogImpl also uses. onCreate wires
 * its confirm and exit views to this activity's own StatementListener methods. onAgree stores the
 * preference before handing off to StatementManager, so the flag is already set when
 * StatementManager continues.
 */
package com.oplus.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.heytap.nearx.uikit.widget.statement.NearFullPageStatement;
import com.oplus.video.utils.PrefUtils;
import com.oplus.video.utils.StatementManager;
import com.sys.video.R;

/**
 * The statement page that StatementManager opens in place of a screen while the statement is not
 * agreed to. Agreeing stores "pref_statement_agree" and reopens that screen; leaving closes the page.
 */
public class StatementActivity extends AppCompatActivity implements StatementListener {

    /**
     * Only the texts are set here, including the exit text. Each caller must attach its own click
     * listeners to btn_confirm and txt_exit.
     */
    static NearFullPageStatement createStatementView(Context context) {
        NearFullPageStatement statement = new NearFullPageStatement(context);
        statement.setTitleText(context.getString(R.string.statement_title));
        statement.setAppStatement(context.getString(R.string.full_page_statement_summary));
        statement.setButtonText(context.getString(R.string.statement_agree));
        ((TextView) statement.findViewById(R.id.txt_exit)).setText(R.string.statement_exit);
        return statement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NearFullPageStatement statement = createStatementView(this);
        statement.findViewById(R.id.btn_confirm).setOnClickListener(v -> onAgree());
        statement.findViewById(R.id.txt_exit).setOnClickListener(v -> onDisagree());
        setContentView(statement);
    }

    @Override
    public void onAgree() {
        // Stored before continueAfterStatement runs, so the agreement is saved whatever happens
        // next.
        PrefUtils.INSTANCE.putBoolean("pref_statement_agree", true);
        StatementManager.Companion.continueAfterStatement(this);
    }

    @Override
    public void onDisagree() {
        // Only closes this page. Nothing is stored, so pref_statement_agree stays as it was.
        finish();
    }
}
