/*
 * Static input checks for the forms: blank text, all-Chinese names, 18-digit resident ID numbers,
 * 11-digit mobile numbers and digit-only strings. Each returns false for null except isEmpty,
 * which returns true.
 */
package com.sytebex.www.yangguangxinfang.taizhou.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 输入内容合法性判断
 */
public class StrLegalJudgeUtil {

    /** 身份证前17位的加权因子 */
    private static final int[] ID_CARD_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 校验码，以加权和模11为下标 */
    private static final String ID_CARD_CHECK = "10X98765432";

    /** 为null或只有空白 */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 只含汉字且不为空 */
    public static boolean isChinese(String str) {
        // Only the range 4E00 to 9FA5 counts, so a name with a middle dot or a space fails.
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }

    /** 18位居民身份证号：17位数字、有效的出生日期、正确的校验码 */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates such as 19851315, whose month 13 lenient mode would roll
        // into the next year.
        format.setLenient(false);
        try {
            format.parse(idCard.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHT[i];
        }
        // Example: the digits of 321202198506151232 weight to 252, and 252 % 11 = 10. Index 10 of
        // ID_CARD_CHECK is 2, matching the last digit.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK.charAt(sum % 11);
    }

    /** 11位手机号 */
    public static boolean isMobiPhoneNum(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    /** 只含数字 */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }
}
