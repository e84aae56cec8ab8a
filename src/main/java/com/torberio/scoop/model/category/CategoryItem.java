/*
 * Pairs a name with a URL and implements Serializable, so an instance can go through Java object
 * serialization.
 */
package com.torberio.scoop.model.category;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CategoryItem implements Serializable {
public String name;
public String url;
}
