/*
 * Orders country codes by sort letter. "@" comes before every other letter and "#" after them, and
 * the remaining letters are compared as plain strings.
 */
package com.lorvedex.fishes.app.util.comparator;

import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;

import java.util.Comparator;

public class PinyinNewComparator implements Comparator<CountryCode> {

    /**
     * Equal letters return 0; otherwise lhs "@" or rhs "#" returns -1 whatever the other letter is.
     */
    @Override
    public int compare(CountryCode lhs, CountryCode rhs) {
        // "@" 排在最前，"#" 排在最后，其余按首字母排序
        if (lhs.getSortLetters().equals(rhs.getSortLetters())) {
            return 0;
        } else if (lhs.getSortLetters().equals("@")
                || rhs.getSortLetters().equals("#")) {
            // Equality is tested first so that "@" against "@" returns 0 rather than -1.
            return -1;
        } else if (lhs.getSortLetters().equals("#")
                || rhs.getSortLetters().equals("@")) {
            return 1;
        } else {
            // String.compareTo goes by UTF-16 code, so "Z" sorts before "a".
            return lhs.getSortLetters().compareTo(rhs.getSortLetters());
        }
    }
}
