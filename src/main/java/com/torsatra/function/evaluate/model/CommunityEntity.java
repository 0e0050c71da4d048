package com.torsatra.function.evaluate.model;

import com.welvono.help.ListDataEntity;

/**
 * 楼盘实体类
 * 
 */
public class CommunityEntity extends ListDataEntity {

}
