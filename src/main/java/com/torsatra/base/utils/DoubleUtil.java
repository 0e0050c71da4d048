/*
 * Performs add, subtract, multiply, divide and round on doubles by turning each value into its
 * Double.toString text and building a BigDecimal from it, so the arithmetic runs on the short
 * decimal form rather than the binary value. Each result is turned back into a double, and only
 * divide and round fix a scale, rounding half up.
 */
package com.torsatra.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <b>直接使用double计算可能会产生精度问题<br/>
 * 可用此工具类进行精准计算<br/>
 * 原理就是使用BigDecimal</b>
 */

public class DoubleUtil {
    /**
     * Scale used by the two-argument divide: two decimal places.
     */
    private static final Integer DEF_DIV_SCALE = 2;

    // 加法
    public static Double add(Double a, Double b) {
        // Going through the decimal string means add(0.1, 0.2) works on 0.1 and 0.2 and returns
        // 0.3, where plain double addition gives 0.30000000000000004. A null argument throws
        // NullPointerException when it is unboxed.
        BigDecimal b1 = new BigDecimal(Double.toString(a));// 类型转换
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.add(b2).doubleValue();
    }

    // 减法
    public static double sub(Double a, Double b) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.subtract(b2).doubleValue();
    }

    // 减法
    public static double sub(Double a, Double b, Double c) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        BigDecimal b3 = new BigDecimal(Double.toString(c));
        return b1.subtract(b2).subtract(b3).doubleValue();
    }

    // 乘法
    public static Double mul(Double a, Double b) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * @param a double被除数
     * @param b double除数
     * @return 两个参数的商,保留两位小数,四舍五入
     */
    public static Double divide(Double a, Double b) {
        return divide(a, b, DEF_DIV_SCALE);
    }

    /**
     * @param a double被除数
     * @param b double除数
     * @param scale int 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商,保留scale位小数,四舍五入
     */
    public static Double divide(Double a, Double b, Integer scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        // The exact quotient is rounded half up to scale places, so divide(10.0, 3.0) gives 3.33
        // and divide(2.0, 3.0) gives 0.67. A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * @param d double值
     * @param scale int 表示表示需要精确到小数点以后几位。
     * @return 四舍五入后的结果
     */
    public static double round(double d, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal b = new BigDecimal(Double.toString(d));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one only applies the scale, so round(2.345, 2) works on 2.345 and gives
        // 2.35.
        return b.divide(one, scale, RoundingMode.HALF_UP).doubleValue();
    }
}
