/*
 * Holds one category as Gson reads it from JSON. Every field carries Expose, which matters only
 * when Gson is built with excludeFieldsWithoutExposeAnnotation; otherwise all fields are mapped
 * anyway. Numbers and flags use boxed types, so a missing key leaves them null rather than 0 or
 * false, and unboxing them without a null check throws NullPointerException.
 */
package com.torberio.scoop.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A POJO data structure of category response
 */

public class Category {

@SerializedName("is_active")
@Expose
public Boolean isActive;

@SerializedName("slug")
@Expose
public String slug;

@SerializedName("item_type_id")
@Expose
public Integer itemTypeId;

@SerializedName("id")
@Expose
public Integer id;

@SerializedName("description")
@Expose
public String description;

@SerializedName("icon_image_highres")
@Expose
public String iconImageHighres;

@SerializedName("icon_image_normal")
@Expose
public String iconImageNormal;

@SerializedName("name")
@Expose
public String name;

@SerializedName("sort_priority")
@Expose
public Integer sortPriority;

@SerializedName("media_base_url")
@Expose
public String mediaBaseUrl;

/**
 * Typed Object, so the parent id may come back as a Double, a string or null rather than an
 * Integer.
 */
@SerializedName("parent_category_id")
@Expose
public Object parentCategoryId;

@SerializedName("meta")
@Expose
public String meta;

/**
 * Typed Object, so any JSON shape, such as a list or a map, is accepted.
 */
@SerializedName("countries")
@Expose
public Object countries;
}
