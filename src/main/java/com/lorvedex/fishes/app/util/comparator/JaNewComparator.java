/*
 * Orders country codes by their Japanese names using a Collator for the Japanese locale. Each
 * comparison sorts the two names as a two-element array and reads the result. Identical strings
 * give 0; otherwise the name sorted first is the smaller.
 */
package com.lorvedex.fishes.app.util.comparator;

import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class JaNewComparator implements Comparator<CountryCode> {

    @Override
    public int compare(CountryCode lhs, CountryCode rhs) {

        Comparator<Object> com;

        // ja 比较
        com = Collator
                .getInstance(Locale.JAPAN);
        String[] ja = {lhs.getJa(), rhs.getJa()};
        String[] ja1 = {lhs.getJa(), rhs.getJa()};
        // For example, lhs "い" and rhs "あ" sort to [あ, い], so ja[0] matches rhs and 1 is returned.
        Arrays.sort(ja, com);
        Arrays.sort(ja1, com);
        // 排序结果不相同情况
        if (!ja[0].equals(ja[1])) {
            if (ja[0].equals(lhs.getJa())) {
                return -1;
            } else if (ja[0].equals(rhs.getJa())) {
                return 1;
            } else {
                return 0;
            }
        } else {
            // 排序结果相同情况
            if (ja1[0].equals(ja1[1])) {
                return 0;
            } else {
                if (ja1[0].equals(lhs.getJa())) {
                    return -1;
                } else {
                    return 1;
                }
            }
        }
    }
}
