/*
 * Stand-in for com.santalu.maskara.widget.MaskEditText (the maskara library), which no registry
 * here serves: an EditText that formats its input by the mask given in the layout (app:mask,
 * e.g. "__/__"). Each mask character ('_') takes one typed character; the other characters of the
 * mask are inserted as they are reached, and input beyond the mask is dropped. The attribute is
 * declared in src/main/res/values/attrs_bindings.xml.
 */
package com.santalu.maskara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {

    private static final char MASK_CHARACTER = '_';

    private final String mask;
    private boolean formatting;

    public MaskEditText(Context context) {
        this(context, null);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The library's own R is not built here: its attribute is found by name in the app package.
        int maskAttr = context.getResources().getIdentifier("mask", "attr", context.getPackageName());
        String value = null;
        if (attrs != null && maskAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {maskAttr});
            value = a.getString(0);
            a.recycle();
        }
        mask = value == null ? "" : value;
        if (!mask.isEmpty()) {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (formatting) return;
                    String masked = format(s.toString());
                    if (!masked.contentEquals(s)) {
                        formatting = true;
                        s.replace(0, s.length(), masked);
                        formatting = false;
                    }
                }
            });
        }
    }

    /** Applies the mask to the characters of text that are not the mask's own separators. */
    private String format(String text) {
        StringBuilder input = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == MASK_CHARACTER || mask.indexOf(c) < 0) input.append(c);
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < input.length(); i++) {
            char m = mask.charAt(i);
            out.append(m == MASK_CHARACTER ? input.charAt(next++) : m);
        }
        return out.toString();
    }
}
