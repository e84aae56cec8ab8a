/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.torberio.scoop;

public class DataBindingInfo {}
