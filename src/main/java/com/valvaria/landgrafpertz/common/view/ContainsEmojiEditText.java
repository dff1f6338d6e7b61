/*
 * Rejects emoji in an edit text. Each constructor appends an input filter that scans the inserted
 * text one code point at a time. When any code point falls in the emoji ranges, the filter drops
 * the whole insertion and shows a short toast. containsEmoji is static and works on any string.
 */
package com.valvaria.landgrafpertz.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

/**
 * An EditText that refuses emoji: typed or pasted text holding an emoji is dropped with a hint.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    /**
     * Runs after the super constructor, so filters already set from layout attributes (such as a
     * maximum length) are in getFilters; copying them ahead of the new filter keeps them active.
     */
    private void initEditText() {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range start..end is checked. Returning an empty string
                // discards all of it, so pasting two letters plus one emoji inserts nothing;
                // returning null accepts the text as given.
                if (containsEmoji(source.subSequence(start, end).toString())) {
                    Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = emojiFilter;
        setFilters(filters);
    }

    // 是否含有表情符号
    public static boolean containsEmoji(String source) {
        // The index advances by charCount, so a surrogate pair is read as one code point above
        // 0xFFFF rather than as two halves.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmojiCharacter(int codePoint) {
        return codePoint > 0xFFFF                               // 补充平面（大部分表情）
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号、装饰符号
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0xFE0F || codePoint == 0x200D;
    }
}
