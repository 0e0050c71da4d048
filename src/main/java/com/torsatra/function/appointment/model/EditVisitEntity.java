/*
 * Holds one entry of an owner's expected visit times: a week value and the list of time strings
 * offered for it.
 */
package com.torsatra.function.appointment.model;

import java.util.List;

public class EditVisitEntity {
    public String week;

    public List<String> time;

    @Override
    public String toString() {
        return "EditVisitEntity{" +
                "week='" + week + '\'' +
                ", time=" + time +
                '}';
    }
}
