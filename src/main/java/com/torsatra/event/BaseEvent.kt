/*
 * Generic event with an id, a payload, or both; the constructor used decides which fields are set.
 */
package com.torsatra.event

class BaseEvent<T> {
    var id: Long = 0
    var obj: T? = null

    constructor(id: Long) {
        this.id = id
    }

    constructor(obj: T) {
        this.obj = obj
    }

    constructor(id: Long, obj: T) {
        this.id = id
        this.obj = obj
    }
}
