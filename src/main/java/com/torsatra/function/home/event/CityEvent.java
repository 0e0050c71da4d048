/*
 * Event object that carries a city name, with house type and subscriber entity as optional fields
 * set directly.
 */
package com.torsatra.function.home.event;

import com.torsatra.function.ownerchild.entity.SubscriberEntity;

public class CityEvent {
    public String city;// 所需要的城市名称
    public int houseType;
    public SubscriberEntity entity;

    public CityEvent() {
    }

    public CityEvent(String city){
        this.city = city;
    }
}
