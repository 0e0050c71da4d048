package com.torsatra.base;

import com.torsatra.function.ownerchild.entity.SubscriberEntity;

/**
 * Asks MainActivity to switch to the bottom tab at position (1 rent, 2 booked, 3 inbox, 4 me).
 */
public class SetFragmentPositionEvent {

    public int position;
    public SubscriberEntity entity;
    public int houseType;

    public SetFragmentPositionEvent(int position) {
        this.position = position;
    }
}
