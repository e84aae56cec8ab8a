/*
 * Declares the event names and parameter keys as plain string constants. Each string equals its
 * constant's name.
 */
package com.torberio.scoop.core.tracker

// USER
const val user_id = "user_id"
/**
 * When the matching flag is set, TrackingServiceImpl.track fills timestamp with the formatted
 * current time and user_id with the initialized user id.
 */
const val timestamp = "timestamp"

// LIBRARY
const val screen_name = "screen_name"
/**
 * Changing one of these strings changes the name or key that is sent, even if no call site
 * changes.
 */
const val product_name = "product_name"
const val product_id = "product_id"

const val library_collection_main = "library_collection_main"
const val library_collection_detail = "library_collection_detail"
const val library_listing_view = "library_listing_view"
const val library_content_owned = "library_content_owned"
const val library_content_continue_reading = "library_content_continue_reading"
const val library_content_premiums = "library_content_premiums"
const val reader_page_view = "reader_page_view"
const val add_content_into_collection = "add_content_into_collection"
const val remove_content_from_collection = "remove_content_from_collection"
const val collection_id = "collection_id"
const val collection_ids = "collection_ids"
const val collection_name = "collection_name"
const val create_folder_collection = "create_folder_collection"
const val edit_folder_collection = "edit_folder_collection"
const val delete_folder_collection = "delete_folder_collection"
