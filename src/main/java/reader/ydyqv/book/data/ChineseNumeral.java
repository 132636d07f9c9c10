/*
 * Turns a positive int into Chinese numerals. It splits the number into four-digit groups from the
 * low end, spells each group with formatGroup and prefixes the group's unit. The 零 between groups
 * and inside a group follows the rules below. randomInt is a separate helper.
 */
package reader.ydyqv.book.data;

import java.util.Random;

public class ChineseNumeral {
    static String[] digitChars = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    static String[] unitNames = {"", "万", "亿", "万亿"};


    /**
     * Returns a value in [min, max). Random.nextInt throws when max is not greater than min.
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        return random.nextInt(max - min) + min;
    }


    public static String toChinese(int num) {
        String chnStr = "";
        int unitPos = 0;
        int tmp;
        // Zero or a negative number skips the loop and yields an empty string.
        while (num > 0) {
            tmp = num % 10000;
            num /= 10000;
            // The highest group is spelled without leading 零. For example, 10010 gives the lower
            // group 10 as 零一十 and then the top group 1 as 一万, which makes 一万零一十.
            if (num == 0) {
                chnStr = formatGroup(tmp, true) + unitNames[unitPos] + chnStr;
            } else {
                String nn = formatGroup(tmp, false);
                // An all-zero middle group stands for 零 when the lower group doesn't start with one.
                if (nn.isEmpty() && unitPos != 0 && !chnStr.isEmpty() && !chnStr.startsWith(digitChars[0])) {
                    nn += digitChars[0];
                }
                // An all-zero group gets no unit: 100000000 is 一亿, not 一亿万.
                nn = tmp == 0 ? nn : nn + unitNames[unitPos];
                chnStr = nn + chnStr;
            }
            // unitPos indexes unitNames, so a number needs more than four groups before the index
            // runs past the table; an int has at most three.
            unitPos++;

        }
        return chnStr;
    }


    // Formats a group of up to four digits; leading zeros are spoken only for lower groups
    private static String formatGroup(int n, boolean isFirstGroup) {
        StringBuilder s = new StringBuilder();
        // Splits the group into thousands, hundreds, tens and ones digits; d is the ones digit.
        int a = n / 1000 % 10;
        int b = n / 100 % 10;
        int c = n / 10 % 10;
        int d = n / 1 % 10;
        if (a != 0) {
            s.append(digitChars[a]);
            s.append("千");
        } else {
            // A lower group without a thousands digit starts with 零 when any other digit is
            // non-zero, as in the 零一十 of 10010.
            if (!isFirstGroup && (b != 0 || c != 0 || d != 0)) {
                s.append(digitChars[0]);
            }
        }
        if (b != 0) {
            s.append(digitChars[b]);
            s.append("百");
        } else {
            // Here b is zero, so this adds 零 only when a thousands digit is followed by tens or
            // ones. For example, 1005 becomes 一千零五.
            if (b != 0 || a != 0 && (c != 0 || d != 0)) {
                s.append(digitChars[0]);
            }
        }
        if (c != 0) {
            s.append(digitChars[c]);
            s.append("十");
        } else {
            // Here c is zero, so this adds 零 only between a hundreds digit and a ones digit. For
            // example, 105 becomes 一百零五.
            if (c != 0 || b != 0 && d != 0) {
                s.append(digitChars[0]);
            }
        }
        // A zero ones digit adds nothing, so 1050 ends as 一千零五十.
        if (d != 0) {
            s.append(digitChars[d]);
        }
        return s.toString();
    }
}
