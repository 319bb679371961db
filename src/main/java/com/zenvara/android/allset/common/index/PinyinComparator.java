/*
 * Sorts mixed Chinese and other text in pinyin order; the raw Comparator entry point casts both
 * arguments to String.
 */
package com.zenvara.android.allset.common.index;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Comparator;

/**
 * Orders strings character by character. Differing characters compare by their first reading from
 * PinyinHelper.toHanyuPinyinStringArray, or by char value where it returns null.
 */
public class PinyinComparator implements Comparator {


    public int compareStrings(String lhs, String rhs) {
        // Walks only the shared prefix; a tie on every compared position falls through to the
        // length check.
        for (int i = 0; i < lhs.length() && i < rhs.length(); i++) {
            int lhsValue = lhs.charAt(i);
            int rhsValue = rhs.charAt(i);

            if (Character.isSupplementaryCodePoint(lhsValue) || Character.isSupplementaryCodePoint(rhsValue)) {
                i++;
            }

            if (lhsValue != rhsValue) {
                if (Character.isSupplementaryCodePoint(lhsValue) || Character.isSupplementaryCodePoint(rhsValue)) {
                    return lhsValue - rhsValue;
                }
                else {
                    // Characters with no reading, such as ASCII letters, make getPinyin return
                    // null and fall back to char difference, e.g. 'a' vs 'b' gives 97 - 98 = -1.
                    String lhsPinyin = getPinyin((char) lhsValue);
                    String rhsPinyin = getPinyin((char) rhsValue);
                    if (lhsPinyin == null || rhsPinyin == null) {
                        return lhsValue - rhsValue;
                    }
                    else {
                        // Two different characters with the same reading tie here, and the loop
                        // moves on to the next position.
                        if (!lhsPinyin.equals(rhsPinyin)) {
                            return lhsPinyin.compareTo(rhsPinyin);
                        }
                    }
                }
            }
        }

        // A string sorts after its own prefix: "ab" vs "abc" gives 2 - 3 = -1.
        return lhs.length() - rhs.length();
    }

    private String getPinyin(char value) {
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(value);
        // Uses only the first reading of a character that has several.
        return pinyin == null ? null : pinyin[0];
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareStrings((String) lhs, (String) rhs);
    }
}
