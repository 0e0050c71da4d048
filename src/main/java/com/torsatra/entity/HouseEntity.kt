/*
 * Mutable holder for one housing project's listing: names and codes, location levels, a rent range
 * and area as BigDecimal, delivery time, id and main image.
 */
package com.torsatra.entity

import java.math.BigDecimal

class HouseEntity {
    var projectName: String? = null
    var projectCode: String? = null
    var developers: String? = null
    var city: String? = null
    var community: String? = null
    var subCommunity: String? = null
    var minHouseRent: BigDecimal? = null
    var maxHouseRent: BigDecimal? = null
    var houseAcreage: BigDecimal? = null

    var deliveryTime: String? = null
    var id: Long = 0
    var projectMainImg: String? = null
}
