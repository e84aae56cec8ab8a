/*
 * Groups CollectionItem subtypes under one extra interface without adding members.
 */
package unnamed;

public interface TypedMarker extends CollectionItem {}
