package com.torsatra.function.owner.model;

import com.torsatra.function.home.model.HomePageInfEntity;

/**
 * Houses recommended on the "Me" page: the same rent/sell lists as the home page's recommendations.
 */
public class MaybeYouLikeEntity extends HomePageInfEntity.RecommendHousesBean {
}
