// Stand-in for jzxiang TimePickerDialog (not served): the fields the picker offers.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
