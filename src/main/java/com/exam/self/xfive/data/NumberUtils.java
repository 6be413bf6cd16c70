/*
 * Numeric helpers: a random integer within bounds, and a converter from a string of digits to
 * Chinese numerals.
 */
package com.exam.self.xfive.data;

import java.util.Random;

public final class NumberUtils {

    /**
     * Returns a value in [min, max): min 3 and max 7 give 3 to 6. If max is not greater than min,
     * it returns 0.
     */
    public static int randomInt(int min, int max) {
        if (max > min) {
            return new Random().nextInt(max - min) + min;
        }
        return 0;
    }

    /**
     * 数字转汉字
     *
     * @param num 数字
     * @return 转换后的汉字
     */
    public static String toChineseNumber(String num) {
        /** 个 **/
        final String[] digits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        /** 十 **/
        final String[] units = new String[]{"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String result = "";
        int lNum = num.length();
        for (int i = 0; i < lNum; i++) {
            int m = num.charAt(i) - '0';
            // A zero is dropped when it is last or followed by another zero. So 1001 emits one
            // zero digit, and 105 gives digit 1 with units[1], then a zero, then 5.
            if (m == 0 && i > 0 && (i == lNum - 1 || num.charAt(i + 1) == '0')) continue;
            // Ten to nineteen start with 十 alone, as 十 and 十一.
            if (m == 1 && i == 0 && lNum == 2) { result += units[0]; continue; }
            result += ((i == lNum - 1) || (m == 0) ? digits[m] : digits[m] + units[lNum - 2 - i]);
            System.out.println("  " + result);
        }
        System.out.println(result);
        return result;
    }
}
