package com.cydenex.utility;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Keeps a name field within the 32 bytes the gateway stores: what is typed beyond them is cut and
 * a toast says so. The dialogs themselves refuse names of 24 bytes and more.
 */
public class EditTextLimitWatcher implements TextWatcher {
    private static final int MAX_BYTES = 32;
    private final Context context;
    private final EditText editText;

    public EditTextLimitWatcher(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().getBytes().length <= MAX_BYTES) {
            return;
        }
        int end = s.length();
        while (end > 0 && s.subSequence(0, end).toString().getBytes().length > MAX_BYTES) {
            end--;
        }
        s.delete(end, s.length());
        editText.setSelection(end);
        Toast.makeText(context, "Max " + MAX_BYTES + " bytes", Toast.LENGTH_SHORT).show();
    }
}
