package com.torrirel.io.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Caps the field at 12 chars and shows the first 8 as '*'. Calls after rewriting the field must
 * not re-enter, hence the listener removal below.
 */
public class CustomTextWatcher implements TextWatcher {
    private static final int MAX_LENGTH = 12;
    private static final int VISIBLE_START_CHARACTERS = 8;

    private EditText editText;
    private String originalText;

    public CustomTextWatcher(EditText editText) {
        this.editText = editText;
        // Snapshot of the text when the watcher is attached. It is then kept in step with each
        // edit in onTextChanged.
        this.originalText = editText.getText().toString();
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field shows masked text; originalText is already up to date.
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        originalText = originalText.substring(0, start) + s.subSequence(start, start + count)
                + originalText.substring(start + before);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String editText = s.toString();

        // If the entered text is more than 12 characters, cut it down to 12
        if (editText.length() > MAX_LENGTH) {
            // Detach before setText, since setText fires afterTextChanged again and would recurse
            // into this method.
            this.editText.removeTextChangedListener(this);
            originalText = originalText.substring(0, MAX_LENGTH);
            this.editText.setText(editText.substring(0, 12));
            // Keep the cursor at the end after trimming, since setText resets it.
            this.editText.setSelection(MAX_LENGTH);
            this.editText.addTextChangedListener(this);
            return;
        }

        // Build the formatted string
        StringBuilder formattedString = new StringBuilder();
        // Short input is fully starred: 5 chars gives 5 stars and no visible tail.
        int visibleStartCount = Math.min(editText.length(), VISIBLE_START_CHARACTERS);

        for (int i = 0; i < visibleStartCount; i++) {
            formattedString.append("*");
        }

        // Chars 8 to 11 stay visible: "123456789012" shows as "********9012".
        formattedString.append(editText.substring(visibleStartCount, Math.min(editText.length(), 12)));

        if (editText.length() > 12) {
            formattedString.append(editText.substring(12));
        }

        this.editText.removeTextChangedListener(this);
        this.editText.setText(formattedString.toString());
        this.editText.setSelection(formattedString.length());
        this.editText.addTextChangedListener(this);
    }

    public String getOriginalText() {
        return originalText;
    }
}
