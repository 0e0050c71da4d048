package com.torsatra.event

/**
 * 收藏事件
 */
class OnCollectEvent
