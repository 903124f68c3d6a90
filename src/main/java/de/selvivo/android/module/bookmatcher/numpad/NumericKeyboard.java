package de.selvivo.android.module.bookmatcher.numpad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Keypad with the digits 0-9 and a delete key. Each key press changes the entered number and
 * reports it to the listener.
 */
public class NumericKeyboard extends LinearLayout {

    public interface OnTextChangedListener {
        void onTextChanged(int number);
    }

    private static final String KEY_DELETE = "\u232b";
    private static final int MAX_NUMBER = 9999;

    private OnTextChangedListener listener;
    private int number;

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addRow("1", "2", "3");
        addRow("4", "5", "6");
        addRow("7", "8", "9");
        addRow("", "0", KEY_DELETE);
    }

    public void setListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    private void addRow(String... keys) {
        LinearLayout row = new LinearLayout(getContext());
        for (String key : keys) {
            Button button = new Button(getContext());
            button.setText(key);
            button.setVisibility(key.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            button.setOnClickListener(view -> onKey(key));
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        if (key.equals(KEY_DELETE)) {
            number = number / 10;
        } else if (number * 10 + Integer.parseInt(key) <= MAX_NUMBER) {
            number = number * 10 + Integer.parseInt(key);
        } else {
            return;
        }

        if (listener != null) {
            listener.onTextChanged(number);
        }
    }
}
