/*
 * Null-tolerant BigDecimal helpers for arithmetic, comparison, parsing and scaling. Most methods
 * that take BigDecimal treat null as zero. The String overloads of add, subtract and multiply call
 * new BigDecimal directly, so they throw on bad text, while parseBigDecimal returns null instead.
 * Quantity formatting takes its scale from MySelfInfo.
 */
package com.torsatra.base.utils;

import android.text.TextUtils;

import com.torsatra.base.net.manager.MySelfInfo;

import java.math.BigDecimal;
import java.util.Map;

public class BigDecimalUtils {
    public static final BigDecimal ZERO = BigDecimal.ZERO;
    public static final int MAX_SCALE = 8;

    /**
     * BigDecimal 相加
     */
    public static BigDecimal add(BigDecimal augend, BigDecimal addend) {
        // Null operands count as zero, so add(null, 5) returns 5 rather than throwing.
        if (augend == null) {
            augend = ZERO;
        }
        if (addend == null) {
            addend = ZERO;
        }
        return augend.add(addend);
    }

    public static BigDecimal add(String augend, String addend) {
        // Neither null nor separators are handled here: new BigDecimal throws on null or on text
        // like "1,000".
        return add(new BigDecimal(augend), new BigDecimal(addend));
    }

    /**
     * BigDecimal 相减
     */
    public static BigDecimal subtract(BigDecimal minuend, BigDecimal subtrahend) {
        if (minuend == null) {
            minuend = ZERO;
        }
        if (subtrahend == null) {
            subtrahend = ZERO;
        }
        return minuend.subtract(subtrahend);
    }

    public static BigDecimal subtract(String minuend, String subtrahend) {
        return subtract(new BigDecimal(minuend), new BigDecimal(subtrahend));
    }

    /**
     * BigDecimal 相除
     *
     * @param dividend 被除数
     * @param scale    精度 保留几位小数
     */
    public static BigDecimal div(BigDecimal dividend, BigDecimal divisor, int scale) {
        // Rounds half up to scale digits, e.g. 10 / 3 at scale 2 gives 3.33; any runtime failure,
        // such as a zero or null divisor, returns ZERO.
        try {
            return dividend.divide(divisor, scale, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return ZERO;
        }
    }

    /**
     * roundingMode takes a BigDecimal.ROUND_* int; an out-of-range value throws
     * IllegalArgumentException, which is caught and returned as ZERO.
     */
    public static BigDecimal div(BigDecimal dividend, BigDecimal divisor, int scale, int roundingMode) {
        try {
            return dividend.divide(divisor, scale, roundingMode);
        } catch (RuntimeException e) {
            return ZERO;
        }

    }

    /**
     * Divides by 100 with half-up rounding, e.g. 1234 at scale 2 gives 12.34; unlike the other
     * helpers, null input returns null.
     */
    public static BigDecimal div100(BigDecimal dividend, int scale) {
        if (dividend == null) {
            return null;
        }
        try {
            return div(dividend, BigDecimal.valueOf(100), scale);
        } catch (Exception e) {
            return ZERO;
        }
    }

    /**
     * BigDecimal 乘法
     */
    public static BigDecimal multiply(BigDecimal multiplicand, BigDecimal multiplier) {
        if (multiplicand == null) {
            multiplicand = ZERO;
        }
        if (multiplier == null) {
            multiplier = ZERO;
        }
        return multiplicand.multiply(multiplier);
    }

    public static BigDecimal multiply(String multiplicand, String multiplier) {
        return multiply(new BigDecimal(multiplicand), new BigDecimal(multiplier));
    }


    /**
     * compareTo ignores scale, so 2.0 and 2.00 are equal here, unlike with BigDecimal.equals;
     * isEquals(null, 0) is true.
     */
    public static boolean isEquals(BigDecimal decimal1, BigDecimal decimal2) {
        if (decimal1 == null) decimal1 = ZERO;
        if (decimal2 == null) decimal2 = ZERO;
        return decimal1.compareTo(decimal2) == 0;
    }

    /**
     * 当decimal1>decimal2 return 1
     * <p>
     * 当decimal1<decimal2 return -1
     * <p>
     * 当decimal1=decimal2 return 0
     */
    public static int compareTo(BigDecimal decimal1, BigDecimal decimal2) {
        if (decimal1 == null) decimal1 = ZERO;
        if (decimal2 == null) decimal2 = ZERO;
        return decimal1.compareTo(decimal2);
    }

    /**
     * 第一个值小于第二个值吗
     */
    public static boolean isLessThan(BigDecimal decimal1, BigDecimal decimal2) {
        if (decimal1 == null) decimal1 = ZERO;
        if (decimal2 == null) decimal2 = ZERO;
        return decimal1.compareTo(decimal2) < 0;
    }

    /**
     * 第一个值小于等于第二个值吗
     */
    public static boolean isLessEqThan(BigDecimal decimal1, BigDecimal decimal2) {
        if (decimal1 == null) decimal1 = ZERO;
        if (decimal2 == null) decimal2 = ZERO;
        return decimal1.compareTo(decimal2) <= 0;
    }

    /**
     * 第一个值大于第二个值吗
     */
    public static boolean isGreaterThan(BigDecimal decimal1, BigDecimal decimal2) {
        if (decimal1 == null) decimal1 = ZERO;
        if (decimal2 == null) decimal2 = ZERO;
        return decimal1.compareTo(decimal2) > 0;
    }

    /**
     * 第一个值大于等于第二个值吗
     */
    public static boolean isGreaterEqThan(BigDecimal decimal1, BigDecimal decimal2) {
        if (decimal1 == null) decimal1 = ZERO;
        if (decimal2 == null) decimal2 = ZERO;
        return decimal1.compareTo(decimal2) >= 0;
    }

    /**
     * 解析BigDecimal 防止系统报错,换千分位""
     */
    public static BigDecimal parseBigDecimal(String bigDecimal) {
        if (TextUtils.isEmpty(bigDecimal)) {
            return null;
        }

        try {
            // Full-width commas become ASCII commas first, so both kinds are stripped as thousands
            // separators, e.g. "1，234.5" parses to 1234.5.
            if (bigDecimal.indexOf('，') != -1) {
                bigDecimal = bigDecimal.replaceAll("，", ",");
            }
            return new BigDecimal(bigDecimal.replaceAll(",", ""));
        } catch (Exception e) {
            return null;
        }
    }

    public static BigDecimal valueOf(String value) {
        return parseBigDecimal(value);
    }

    /**
     * 防止BigDecimal值出现NullPointerException. (此方法只是,获取套用之前套用之前值的方法)
     */
    public static BigDecimal getValue(BigDecimal value) {
        try {
            return value == null ? ZERO : value;
        } catch (Exception e) {
            return ZERO;
        }

    }

    /**
     * 解析字符串为BigDecimal, 无法解析时返回null
     */
    public static BigDecimal getValue(String value) {
        // Returns null for empty or unparseable text, because parseBigDecimal catches parse errors
        // itself.
        try {
            return parseBigDecimal(value);
        } catch (Exception e) {
            return ZERO;
        }

    }

    /**
     * 设置BigDecimal 小数位数
     *
     * @param value         BigDecimal 的值
     */
    public static BigDecimal setBigDecimalScale(Map precisionsMap, String numberKey, BigDecimal value) {

        // The precision is parsed from its toString, so 2 and "2" both mean two decimals, e.g.
        // 1.235 becomes 1.24; a missing key returns value unchanged.
        Object precisions = precisionsMap.get(numberKey);
        if (precisions != null) {
            BigDecimal newValue = value.setScale(Integer.parseInt(precisions.toString()),
                    BigDecimal.ROUND_HALF_UP);
            return newValue;
        } else {
            return value;
        }
    }

    /**
     * 数量的小数位数
     */
    public static BigDecimal getFormatBigDecimalByScale(BigDecimal value) {

        if (null == value) {
            value = BigDecimal.ZERO;
        }
        // Null becomes zero, then the quantity scale is applied, e.g. scale 3 turns 1.23456 into
        // 1.235.
        return value.setScale(MySelfInfo.get().getQtyScale(), BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 数量的小数位数
     */
    public static String getBigDecimalByScaleToStr(BigDecimal value) {

        if (null == value) {
            value = BigDecimal.ZERO;
        }
        BigDecimal bigDecimal = value.setScale(MySelfInfo.get().getQtyScale(), BigDecimal.ROUND_HALF_UP);
        // toPlainString avoids exponent form, e.g. at scale 8, 0.00000001 prints as 0.00000001
        // rather than 1E-8.
        return bigDecimal.toPlainString();
    }

    /**
     * 返回绝对值
     */
    public static BigDecimal abs(BigDecimal val) {

        if (val == null) {
            // Null gives zero rather than null; abs(-2.5) is 2.5.
            return ZERO;

        }
        return val.abs();

    }
}
