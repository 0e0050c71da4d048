/*
 * Declares an empty class, so instances carry no data and only their type can tell them apart.
 */
package com.welvono.event;

public class SelectRegionalFragmentCloseEvent {
}
