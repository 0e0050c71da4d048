/*
 * Empty response body type used by the bargain agree, reject and assist calls.
 */
package com.torsatra.function.chat.model;

public class AgreenBargainEntity {
}
