/*
 * Reads, tests, resets and writes the properties of an entity object by reflection. The type of a
 * field is chosen by comparing the text of its generic type against fixed names. The read and
 * check methods call public getters whose names are built by getMethodName. clearFieldValue and
 * setFieldValue instead write the fields directly after making them accessible. Only String,
 * Integer, Double, Short and Date, plus Boolean and boolean in the check and clear methods, are
 * handled, and a field of any other type is skipped.
 */
package com.torsatra.base.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;

public class FieldUtil {


    /**
     * 获取相应实体对象的字段值
     *
     * @param user  实体对象
     * @param field 字段
     * @return 返回字段值，String转义为空
     * @throws Exception
     */
    public static Object getFieldValue(Object user, Field field) throws Exception {
        // For a plain class type, getGenericType().toString() gives "class " followed by the full
        // name, and for a primitive it gives just the keyword. These string tests pick the branch,
        // and a field matched by none of them ends at return null.
        if (field.getGenericType().toString().equals("class java.lang.String")) {
            // 如果type是类类型，则前面包含"class "，后面跟类名
            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));
            String val = (String) m.invoke(user);// 调用getter方法获取属性值
            val = (TextUtils.isEmpty(val)) ? "" : val;// 如果值是Null，转义
            return val;
        }
        if (field.getGenericType().toString().equals("class java.lang.Integer")) {
            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));
            Integer val = (Integer) m.invoke(user);
            // A null Integer comes back as the empty string, so the result type depends on the
            // value. Otherwise parsing its text gives back the same number, so 7 returns 7.
            return (val == null) ? "" : Integer.parseInt(val.toString());

        }
        if (field.getGenericType().toString().equals("class java.lang.Double")) {
            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));
            Double val = (Double) m.invoke(user);
            return (val == null) ? "" : Double.parseDouble(val.toString());

        }
        if (field.getGenericType().toString().equals("class java.util.Date")) {
            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));
            Date date = (Date) m.invoke(user);
            if (date != null) {
                // A Date goes through DateUtil.toLocalDate, and a null Date gives null rather than
                // the empty string that the other types use.
                return DateUtil.toLocalDate(date);
            }
            return null;

        }
        if (field.getGenericType().toString().equals("class java.lang.Short")) {
            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));
            Short val = (Short) m.invoke(user);
            return (val == null) ? "" : Short.parseShort(val.toString());

        }
        return null;
    }

    /**
     * 获取相应实体对象的字段值
     *
     * @param user  实体对象
     * @param field 字段
     * @return 返回字段值，String转义为空, 数字 <= 0 返回null
     * @throws Exception
     */
    public static Object getFieldValueToView(Object user, Field field) throws Exception {
        // Unlike getFieldValue, this method returns null for numbers that are null, zero or
        // negative, while strings still map null and empty to the empty string.
        if (field.getGenericType().toString().equals("class java.lang.String")) {
            // 如果type是类类型，则前面包含"class "，后面跟类名

            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));

            String val = (String) m.invoke(user);// 调用getter方法获取属性值

            val = (TextUtils.isEmpty(val)) ? "" : val;// 如果值是Null，转义
            return val;
        }
        if (field.getGenericType().toString().equals("class java.lang.Integer")) {
            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));
            Integer val = (Integer) m.invoke(user);
            // A null Integer also returns null, so it is never unboxed for the comparison. The
            // same holds for Double and Short below.
            if (val == null || val <= 0) {
                return null;
            }
            return val;

        }
        if (field.getGenericType().toString().equals("class java.lang.Double")) {
            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));
            Double val = (Double) m.invoke(user);
            if (val == null || val <= 0) {
                return null;
            }
            return val;

        }
        if (field.getGenericType().toString().equals("class java.util.Date")) {
            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));
            Date date = (Date) m.invoke(user);
            if (date != null) {
                return DateUtil.toLocalDate(date);
            }
            return null;

        }
        if (field.getGenericType().toString().equals("class java.lang.Short")) {
            Method m = user.getClass().getMethod("get" + getMethodName(field.getName()));
            Short val = (Short) m.invoke(user);
            if (val == null || val <= 0) {
                return null;
            }
            return val;

        }
        return null;
    }

    /**
     * 将属性名首字母转为大写，用于拼接getter方法名
     */
    private static String getMethodName(String fildeName) {
        // getBytes uses the platform charset. Adding 'A' - 'a' to the first byte changes its case
        // only when that byte is a lowercase ASCII letter, so "age" becomes "Age".
        byte[] items = fildeName.getBytes();
        items[0] = (byte) ((char) items[0] - 'a' + 'A');
        return new String(items);
    }

    /**
     * 检查实体对象的字段值：
     * String 不为空时返回 false，其他类型的值不为 null 时返回 false，否则返回 true
     *
     * @param user  实体对象
     * @param field 字段
     * @return 检查结果，出现异常时返回 false
     */
    public static boolean checkFieldValue(Object user, Field field) {
        // f starts as true, meaning the field is empty, and each branch that finds a value sets it
        // to false. A type that no branch matches leaves it true, so such a field counts as empty.
        boolean f = true;
        try {
            if (field.getGenericType().toString()
                    .equals("class java.lang.String")) {
                // 如果type是类类型，则前面包含"class "，后面跟类名
                Method m = user.getClass().getMethod(
                        "get" + getMethodName(field.getName()));
                String val = (String) m.invoke(user);
                if (!TextUtils.isEmpty(val)) {
                    f = false;

                }
            }
            if (field.getGenericType().toString()
                    .equals("class java.lang.Integer")) {
                Method m = user.getClass().getMethod(
                        "get" + getMethodName(field.getName()));
                Integer val = (Integer) m.invoke(user);
                if (val != null) {
                    f = false;

                }
            }
            if (field.getGenericType().toString()
                    .equals("class java.lang.Double")) {
                Method m = user.getClass().getMethod(
                        "get" + getMethodName(field.getName()));
                Double val = (Double) m.invoke(user);
                if (val != null) {
                    f = false;

                }
            }
            if (field.getGenericType().toString()
                    .equals("class java.lang.Boolean")) {
                // For Boolean fields the method is looked up by the field name itself, with no get
                // prefix, so a field named isOpen needs a public method isOpen().
                Method m = user.getClass().getMethod(field.getName());
                Boolean val = (Boolean) m.invoke(user);
                if (val != null) {
                    f = false;

                }
            }
            if (field.getGenericType().toString()
                    .equals("boolean")) {
                Method m = user.getClass().getMethod(field.getName());
                // For a primitive boolean, invoke returns a boxed value that is never null, so
                // once the method is found the field always counts as filled.
                Boolean val = (Boolean) m.invoke(user);
                if (val != null) {
                    f = false;

                }
            }
            if (field.getGenericType().toString()
                    .equals("class java.util.Date")) {
                Method m = user.getClass().getMethod(
                        "get" + getMethodName(field.getName()));
                Date val = (Date) m.invoke(user);
                if (val != null) {
                    f = false;

                }
            }

            if (field.getGenericType().toString()
                    .equals("class java.lang.Short")) {
                Method m = user.getClass().getMethod(
                        "get" + getMethodName(field.getName()));
                Short val = (Short) m.invoke(user);
                if (val != null) {
                    f = false;

                }
            }
        } catch (Exception e) {
            // Any failure, including a missing method, is printed and returns false, which is the
            // same answer as for a filled field.
            e.printStackTrace();
            return false;
        }
        return f;
    }

    /**
     * 清空实体类所有自定义值
     *
     * @param user 实体对象
     */
    public static void clearFieldValue(Object user) {
        if (user == null)
            return;
        try {
            // getDeclaredFields lists only the fields declared by the object's own class, not
            // inherited ones.
            for (Field field : user.getClass().getDeclaredFields()) {

                // Values are reset by type: String and Date become null, Integer 0, Double 0.0,
                // Short 0, and Boolean and boolean false. Fields of any other type keep their
                // values.
                if (field.getGenericType().toString()
                        .equals("class java.lang.String")) {
                    // 如果type是类类型，则前面包含"class "，后面跟类名
                    field.setAccessible(true);
                    field.set(user, null);
                }
                if (field.getGenericType().toString()
                        .equals("class java.lang.Integer")) {
                    field.setAccessible(true);
                    field.set(user, 0);
                }
                if (field.getGenericType().toString()
                        .equals("class java.lang.Double")) {
                    field.setAccessible(true);
                    field.set(user, 0.0);
                }
                if (field.getGenericType().toString()
                        .equals("class java.lang.Boolean")) {
                    field.setAccessible(true);
                    field.set(user, Boolean.FALSE);
                }
                if (field.getGenericType().toString()
                        .equals("boolean")) {
                    field.setAccessible(true);
                    field.set(user, Boolean.FALSE);
                }
                if (field.getGenericType().toString()
                        .equals("class java.util.Date")) {
                    field.setAccessible(true);
                    field.set(user, null);
                }
                if (field.getGenericType().toString()
                        .equals("class java.lang.Short")) {
                    field.setAccessible(true);
                    field.set(user, (short) 0);
                }
            }
        } catch (Exception e) {
            // The first field that fails ends the loop, so the fields after it keep their values,
            // and the error is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 设置实体字段对象值
     *
     * @param user   实体对象
     * @param field  字段
     * @param values 要赋予的值
     * @throws Exception
     */
    public static void setFieldValue(Object user, Field field, String values) throws Exception {
        // The field is written directly, so no setter runs. Only String, Integer, Double, Date and
        // Short are written, and a Boolean or any other field is left as it was.
        if (field.getGenericType().toString().equals("class java.lang.String")) {
            // 如果type是类类型，则前面包含"class "，后面跟类名
            field.setAccessible(true);
            field.set(user, values);
        }
        if (field.getGenericType().toString().equals("class java.lang.Integer")) {
            field.setAccessible(true);
            // A null or empty string stores null, and any other text must parse. "12" stores 12,
            // while "12.5" throws NumberFormatException to the caller.
            field.set(user, TextUtils.isEmpty(values) ? null : Integer.parseInt(values));

        }
        if (field.getGenericType().toString().equals("class java.lang.Double")) {
            field.setAccessible(true);
            field.set(user, TextUtils.isEmpty(values) ? null : Double.parseDouble(values));

        }
        if (field.getGenericType().toString().equals("class java.util.Date")) {
            field.setAccessible(true);
            field.set(user, TextUtils.isEmpty(values) ? null : DatePickerUtil.formatString2Date(values));

        }
        if (field.getGenericType().toString().equals("class java.lang.Short")) {
            field.setAccessible(true);
            field.set(user, TextUtils.isEmpty(values) ? null : Short.parseShort(values));

        }
    }

}
