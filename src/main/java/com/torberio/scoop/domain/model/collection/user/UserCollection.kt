/*
 * Holds a user's collection with its name, cover strings, item count and checked flag.
 */
package com.torberio.scoop.domain.model.collection.user

data class UserCollection(val id : Int, val userId : Int, val name : String, val itemCovers : List<String>, val count : Int, val isChecked: Boolean)
