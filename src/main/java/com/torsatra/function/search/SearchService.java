/*
 * Declares the Retrofit HTTP calls used by the search feature, each a form-encoded POST whose
 * response body is wrapped in BaseCallModel. Three methods hit the same search/house path with
 * different parameter sets: a long positional list, an arbitrary map, and a newer set with integer
 * ranges and paging. The others fetch hot and history terms, community points for the map, and
 * keyword suggestions. Each method returns an unstarted Call that the caller must enqueue or
 * execute. Paths are resolved against the base URL of the Retrofit instance that creates the
 * service.
 */
package com.torsatra.function.search;

import com.torsatra.function.search.model.HistroyEntity;
import com.torsatra.function.search.model.SearchCommunity;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.search.model.SearchEntity3;
import com.welvono.http.BaseCallModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchService {

    /**
     * Sends every filter as a string form field, and Retrofit leaves out any field whose argument
     * is null, so callers pass null for filters they do not set. Arguments are matched by
     * position, so SearchModel passes null in the payNode slot and longitude before latitude to
     * line up with this order.
     */
    @FormUrlEncoded
    @POST("search/house")
    Call<BaseCallModel<List<SearchEntity>>> getSearchData(@Field("leaseType") String leaseType,
                                                          @Field("keywords") String keywords,
                                                          @Field("minPrice") String minPrice,
                                                          @Field("maxPrice") String maxPrice,
                                                          @Field("minArea") String minArea,
                                                          @Field("maxArea") String maxArea,
                                                          @Field("minBedroom") String minBedroom,
                                                          @Field("maxBedroom") String maxBedroom,
                                                          @Field("minBathroom") String minBathroom,
                                                          @Field("maxBathroom") String maxBathroom,
                                                          @Field("houseOrientationDictcode") String houseOrientationDictcode,
                                                          @Field("houseDecorationDictcode") String houseDecorationDictcode,
                                                          @Field("houseLabelDictcode") String houseLabelDictcode,
                                                          @Field("houseFloorDictcode") String houseFloorDictcode,
                                                          @Field("houseConfigDictcode") String houseConfigDictcode,
                                                          @Field("housingTypeDictcode") String housingTypeDictcode,
                                                          @Field("payNode") String payNode,
                                                          @Field("city") String city,
                                                          @Field("community") String community,
                                                          @Field("subCommunity") String subCommunity,
                                                          @Field("property") String property,
                                                          @Field("address") String address,
                                                          @Field("houseName") String houseName,
                                                          @Field("buildingName") String buildingName,
                                                          @Field("villageName") String villageName,
                                                          @Field("orderBy") String orderBy,
                                                          @Field("orderDirection") String orderDirection,
                                                          @Field("pageIndex") String pageIndex,
                                                          @Field("longitude") String longitude,
                                                          @Field("latitude") String latitude,
                                                          @Field("bathrooms") String bathrooms,
                                                          @Field("bedrooms") String bedrooms,
                                                          @Field("token") String token,
                                                          @Field("parkingSpace") String parkingSpace
    );
    /**
     * Uses the same endpoint as above, but takes the form fields from the map's keys and sends the
     * values in their string form. Retrofit rejects a null map, a null key or a null value, so
     * absent filters must be left out of the map rather than mapped to null.
     */
    @FormUrlEncoded
    @POST("search/house")
    Call<BaseCallModel<List<SearchEntity>>> getSearchData(@FieldMap Map<String,Object> searchParamMap);
    /**
     * Searches with numeric ranges and paging. Integer values are sent as decimal text, so
     * minPrice 5000 becomes the field minPrice=5000, and null Integers or Strings are omitted.
     * Adds fields the other variants lack, such as searchDistance, isToday, pageSize, communitys
     * and housingTypeDictcodes.
     */
    @FormUrlEncoded
    @POST("search/house")
    Call<BaseCallModel<List<SearchEntity>>> getSearchDataV3(@Field("city")String city,
                                                          @Field("community")String community,
                                                          @Field("subCommunity")String subCommunity,
                                                          @Field("buildingName")String buildingName,
                                                          @Field("longitude")String longitude,
                                                          @Field("latitude")String latitude,
                                                          @Field("searchDistance")Integer searchDistance,
                                                          @Field("minPrice")Integer minPrice,
                                                          @Field("maxPrice")Integer maxPrice,
                                                          @Field("minArea")Integer minArea,
                                                          @Field("maxArea")Integer maxArea,
                                                          @Field("leaseType")Integer leaseType,
                                                          @Field("housingTypeDictcode")String housingTypeDictcode,
                                                          @Field("greaterThanBedroom")String greaterThanBedroom,
                                                          @Field("greaterThanBathrooms")String greaterThanBathrooms,
                                                          @Field("isToday")Integer isToday,
                                                          @Field("pageIndex")Integer pageIndex,
                                                          @Field("pageSize")Integer pageSize,
                                                          @Field("select_communitys")String select_communitys,
                                                          @Field("token")String token,
                                                          @Field("orderBy")String orderBy,
                                                          @Field("houseCode")String houseCode,
                                                          @Field("communitys")String communitys,
                                                          @Field("housingTypeDictcodes")String housingTypeDictcodes,
                                                          @Field("keyword")String keyword,
                                                          @Field("orderDirection")String orderDirection

    );
    /**
     * Fetches the hot and history search terms for one user, returned as a single HistroyEntity.
     */
    @FormUrlEncoded
    @POST("login/doctorIndex")
    Call<BaseCallModel<HistroyEntity>> getHotHistoryData(@Field("userId") String userId);
    /**
     * Looks up communities with map coordinates and counts. leaseType is a primitive int and is
     * always sent, while a null keyword, pageIndex or city is dropped.
     */
    @FormUrlEncoded
    @POST("house/searchInMap/getLngLat")
    Call<BaseCallModel<List<SearchCommunity>>> getSearchCommunity(@Field("leaseType") int leaseType,
                                                                  @Field("keyword") String keyword,
                                                                  @Field("pageIndex")String pageIndex,
                                                                  @Field("city") String city
    );
    /**
     * Returns keyword suggestions as SearchEntity3 items. Paging is controlled by the pageIndex
     * and pageSize strings, which SearchModel fills with the page number and a fixed size.
     */
    @FormUrlEncoded
    @POST("house/search/keyword/suggest")
    Call<BaseCallModel<List<SearchEntity3>>> getSearchResultByKeyword(@Field("keyword") String keyword,
                                                                  @Field("city") String city,
                                                                  @Field("leaseType") String leaseType,
                                                                  @Field("pageIndex")String pageIndex,
                                                                   @Field("pageSize")String pageSize
    );
}
