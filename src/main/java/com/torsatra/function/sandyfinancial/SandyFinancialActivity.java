/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.torsatra.function.sandyfinancial;

public class SandyFinancialActivity {
}
