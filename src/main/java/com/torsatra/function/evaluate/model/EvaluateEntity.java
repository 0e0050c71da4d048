/*
 * Reply data for the banner request, carrying the banner image address.
 */
package com.torsatra.function.evaluate.model;

import com.welvono.help.ListDataEntity;

/**
 * 房源评估实体类
 * 
 */
public class EvaluateEntity extends ListDataEntity {

	public String bannerUrl;// banner图片地址

}
