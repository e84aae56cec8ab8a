package com.torberio.scoop.model.util;

/**
 * The body of a COR request that succeeds with no content; CORService hands a new one to the
 * callback so that success still carries an object.
 */
public class EmptyContentSuccessResponse {
}
