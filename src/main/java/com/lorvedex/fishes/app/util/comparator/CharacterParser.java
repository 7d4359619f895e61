package com.lorvedex.fishes.app.util.comparator;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母. The first-level GB2312 characters are stored in pinyin order, so a character's
 * area-position code tells its initial: 中国 gives "zg". Letters and digits pass through; other
 * characters (those outside that level, traditional ones among them) give nothing.
 */
public class CharacterParser {

    /** Where each initial's characters begin, as area-position codes; the last entry ends the level. */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /** The pinyin initials of chinese, in lower case; "" for null. */
    public static String cn2FirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        if (chinese == null) {
            return "";
        }
        Charset gb2312 = Charset.forName("GB2312");
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(c);
                }
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(gb2312);
            if (bytes.length != 2) {
                continue;
            }
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int j = 0; j < FIRST_LETTER.length; j++) {
                if (code >= SEC_POS_VALUE[j] && code < SEC_POS_VALUE[j + 1]) {
                    sb.append(FIRST_LETTER[j]);
                    break;
                }
            }
        }
        return sb.toString();
    }
}
