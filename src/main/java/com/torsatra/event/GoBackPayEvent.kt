/*
 * Event whose only content is a mutable order id string.
 */
package com.torsatra.event

class GoBackPayEvent(var orderId: String)
