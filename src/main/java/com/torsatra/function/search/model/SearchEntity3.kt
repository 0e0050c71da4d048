/*
 * Mutable data holder for a house's name, id, code, address and map coordinates, plus count and
 * clazz; every property has a default, so it can be built with no arguments.
 */
package com.torsatra.function.search.model

data class SearchEntity3(
        var houseName : String = "",
        var houseId : Int = -1,
        var houseCode : String = "",
        var address : String = "",
        var latitude : Double = 0.0,
        var count : String = "",
        var clazz : String = "",
        var longitude : Double = 0.0
)
