/*
 * Carries the result of a collect request. HouseInfModel.addCollect receives it as its dataSet and
 * hands it on through requestSuccess.
 */
package com.torsatra.function.houseinf.model;

public class FavoriteRsp {

    /**
     * 收藏id
     */
    public long favoriteId;

    /**
     * 用户id
     */
    public long memberId;

    /**
     * 是否收藏房源
     */
    public int isFavorite;

    @Override
    public String toString() {
        return "FavoriteRsp{" +
                "favoriteId=" + favoriteId +
                ", memberId=" + memberId +
                ", isFavorite=" + isFavorite +
                '}';
    }
}
