/*
 * Same shape as HouseTypeBean: an image resource ID plus caption text.
 */
package com.torsatra.function.home.model

data class MayYouLikeBean(

        val houseTypeImg :Int=0,
        val houseTypeTxt :String="")
