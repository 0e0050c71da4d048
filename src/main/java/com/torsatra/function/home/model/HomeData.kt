/*
 * Groups a payload of three parts as plain data classes: a list of recommended houses and two
 * booths of adverts, each booth with its own nested advert item type. Nothing here computes
 * anything; equals, hashCode, copy and toString come from the data class modifier, and defaults
 * apply only when an argument is omitted.
 */
package com.torsatra.function.home.model

/**
 * Only hs_app_index_sandy_finance is non-nullable, so it must always be supplied, while the house
 * list and the banner booth may be null and need checks before use.
 */
data class HomeData(val recommendHouses: ArrayList<RecommendHousesItem>?,
                    val hs_app_index_banner_booth: HsAppIndexBannerBooth?,
                    val hs_app_index_sandy_finance: HsAppIndexSandyFinance) {
    /**
     * Every field but advertList has a default, so a booth can be built from its advert list
     * alone.
     */
    data class HsAppIndexBannerBooth(val boothAliasName: String = "",
                                     val boothType: Int = 0,
                                     val advertList: List<AdvertListItem>?,
                                     val boothId: Int = 0) {
        /**
         * adLink and adClazz are nullable here, unlike in HsAppIndexSandyFinance.AdvertListItem,
         * so readers of this type must handle null as well as the empty-string default.
         */
        data class AdvertListItem(val adLink: String? = "",
                                  val adClazz: String? = "",
                                  val id: Int = 0,
                                  val adImgUrl: String = "")
    }

    data class HsAppIndexSandyFinance(val boothAliasName: String = "",
                                      val boothType: Int = 0,
                                      val advertList: List<AdvertListItem>?,
                                      val boothId: Int = 0) {
        data class AdvertListItem(val adLink: String = "",
                                  val adClazz: String = "",
                                  val id: Int = 0,
                                  val adImgUrl: String = "")
    }

    /**
     * isFavorite is the only var in the document, so it can change in place on an existing item
     * without copy.
     */
    data class RecommendHousesItem(val address: String = "",
                                   val bathroomNum: Int = 0,
                                   val city: String = "",
                                   val houseRent: String = "",
                                   val community: String = "",
                                   val subCommunity: String = "",
                                   val formatPrice: String = "",
                                   val houseMainImg: String = "",
                                   val houseName: String = "",
                                   val parkingSpaceNum: String = "",
                                   val leaseType: Int = 0,
                                   val housingTypeDictcode: String = "",
                                   val buildingName: String = "",
                                   val houseCode: String = "",
                                   val id: Int = 0,
                                   val bedroomNum: Int = 0,
                                   val houseAcreage: String = "",
                                   var isFavorite: Int = 0)
}
