/*
 * Carries no data; the class itself is the signal.
 */
package com.torsatra.event

class LogoutEvent
