/*
 * Declares an empty type with no fields or methods.
 */
package com.torsatra.function.houseinf.model;

public class HousingShelvesEntity {
}
