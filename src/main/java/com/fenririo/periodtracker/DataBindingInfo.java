/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenririo.periodtracker;

public class DataBindingInfo {
}
