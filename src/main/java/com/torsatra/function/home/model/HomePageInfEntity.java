/*
 * Response shape for the home-page request: banner booths, question booths in two variants,
 * recommended rent and sell houses, houses to see today and developer houses, with nested static
 * classes mirroring the nested objects.
 */
package com.torsatra.function.home.model;

import com.torsatra.entity.HouseEntity;

import java.util.List;

/**
 * 功能： 首页推荐的房源
 */
public class HomePageInfEntity {


    /**
     * Both banner fields share the HsAppIndexBanner shape, and each holds a list of ads with
     * class, link and image URL.
     */
    public HsAppIndexBanner hs_app_index_banner_booth;
    public HsAppIndexBanner hs_app_index_sandy_finance;
    /**
     * The _cn and _en booths share the HsAppIndexQuestion shape, each holding a list of articles
     * with a name and description.
     */
    public HsAppIndexQuestion hs_app_index_question_booth_cn;
    public HsAppIndexQuestion hs_app_index_question_booth_en;
    public RecommendHousesBean recommendHouses;
    public List<TodayToSeeBean> todayToSee;
    public List<HouseEntity> developer;

    public static class HsAppIndexBanner {


        public String boothAliasName;
        public int boothId;
        public int boothType;
        public List<AdvertListBean> advertList;

        public static class AdvertListBean {
            public String adClazz;
            public String adLink;
            public String adImgUrl;
        }
    }

    public static class HsAppIndexQuestion {

        public String boothAliasName;
        public int boothId;
        public int boothType;
        public List<Articles> articlesList;

        public static class Articles {
            public String articleName;
            public String articleDesc;

            /**
             * This flag defaults to false until something sets it.
             */
            public boolean isExpand;
        }
    }

    public static class RecommendHousesBean {
        public List<RentBean> rent;
        /**
         * The rent and sell lists use the same RentBean type.
         */
        public List<RentBean> sell;

        public static class RentBean {


            public String housingTypeDictcode;
            public int id;
            public String houseName;
            /**
             * Rent, acreage and formatted price are strings rather than numbers, while room counts
             * are ints.
             */
            public String houseRent;
            public int bedroomNum;
            public int bathroomNum;
            public String city;
            public String subCommunity;
            public String community;
            public String houseMainImg;
            public String houseAcreage;
            public int leaseType;
            public String address;
            public String formatPrice;
        }
    }

    public static class TodayToSeeBean {


        public int id;
        public String houseName;
        public String houseRent;
        public String city;
        public String subCommunity;
        public String community;
        public int houseId;
        public String houseMainImg;
        public String houseAcreage;
        public String address;
        public int houseType;

    }

}
