/*
 * Area payload type for the area response; it declares no fields.
 */
package com.torsatra.function.transactionhistory.model;

public class AreaEntity {
}
