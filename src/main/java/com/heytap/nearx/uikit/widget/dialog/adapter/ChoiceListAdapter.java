/*
 * Backs a choice list with parallel arrays indexed by position: item texts, optional summaries,
 * check states and optional disabled flags. getView reuses or inflates a row, writes the item and
 * its summary into the text view, and sets the check mark on that view or on the row, whichever is
 * Checkable. It then disables rows whose disabledStates entry is true.
 */
package com.heytap.nearx.uikit.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * List adapter of choice dialogs: one row per item, inflated from layoutResId, whose text view
 * (android.R.id.text1) shows the item and whose check state follows checkedStates. Rows whose
 * enabled flag is set are drawn disabled (the flags mark the rows that cannot be chosen).
 */
public class ChoiceListAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    private final CharSequence[] items;
    private final CharSequence[] summaries;
    private final boolean[] checkedStates;
    private final boolean[] disabledStates;

    public ChoiceListAdapter(Context context, int layoutResId, CharSequence[] items,
                             CharSequence[] summaries, boolean[] checkedStates,
                             boolean[] disabledStates, boolean multiChoice) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        this.summaries = summaries;
        // A null check array becomes all unchecked, one entry per item, so items must be non-null
        // here because its length sizes the array.
        this.checkedStates = checkedStates != null ? checkedStates : new boolean[items.length];
        // May be null, meaning every row is enabled; otherwise it must be at least as long as
        // items.
        this.disabledStates = disabledStates;
    }

    /**
     * The live check states: changes show after notifyDataSetChanged.
     */
    public boolean[] getCheckedStates() {
        return checkedStates;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // A true entry in disabledStates disables that row.
        return disabledStates == null || !disabledStates[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutResId, parent, false);
        TextView text = row.findViewById(android.R.id.text1);
        if (text != null) {
            CharSequence item = items[position];
            // Summaries are optional per row: a shorter array or a null entry leaves the plain
            // item text.
            if (summaries != null && position < summaries.length && summaries[position] != null) {
                // Concatenation builds a plain String, so spans in the item or summary do not
                // carry over.
                item = item + "\n" + summaries[position];
            }
            text.setText(item);
        }
        // The check mark goes to the text view when it is Checkable, such as a CheckedTextView,
        // and otherwise to the row if the row is.
        View checkView = text instanceof Checkable ? text : row;
        if (checkView instanceof Checkable) {
            ((Checkable) checkView).setChecked(checkedStates[position]);
        }
        // The row's enabled look follows isEnabled, which ListView also uses to decide whether the
        // row can be clicked.
        row.setEnabled(isEnabled(position));
        return row;
    }
}
