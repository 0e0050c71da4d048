/*
 * Response body for the owner landing call: a count plus four HomePageInfEntity question sets, one
 * for each rent and sell variant under the en and cn suffixes.
 */
package com.torsatra.function.proprietor.model;

import com.torsatra.function.home.model.HomePageInfEntity;

public class ProprietorEntity {

    public int count;
    public HomePageInfEntity.HsAppIndexQuestion hs_app_index_owner_rent_question_en;
    public HomePageInfEntity.HsAppIndexQuestion hs_app_index_owner_rent_question_cn;
    public HomePageInfEntity.HsAppIndexQuestion hs_app_index_owner_sell_question_cn;
    public HomePageInfEntity.HsAppIndexQuestion hs_app_index_owner_sell_question_en;
}
