package com.torsatra.function.evaluate.model;

import com.welvono.help.ListDataEntity;

/**
 * 城区实体类
 * 
 */
public class AreaEntity extends ListDataEntity {

}
