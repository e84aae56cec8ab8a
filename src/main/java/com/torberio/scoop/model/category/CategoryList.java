package com.torberio.scoop.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A POJO data structure of categories list response
 */

public class CategoryList {
/**
 * Starts empty when the key is absent, but an explicit JSON null still sets it to null.
 */
@SerializedName("categories")
@Expose
public List<Category> categories = new ArrayList<Category>();
}
