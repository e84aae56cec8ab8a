package com.torberio.scoop.manager.payment.iab;

/**
 * Exception thrown when something went wrong with in-app billing.
 */
public class IabException extends Exception {
}
