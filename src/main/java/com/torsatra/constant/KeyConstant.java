package com.torsatra.constant;

/**
 * Intent extra keys.
 */
public class KeyConstant {

    /** Int extra: the entity type code the owner screens open with. */
    public static final String BEAN_CODE = "beanCode";
}
