/*
 * Declares an empty public class with no fields, state or declared methods.
 */
package com.torberio.scoop.manager.payment;

public class GoogleIABManager {
}
