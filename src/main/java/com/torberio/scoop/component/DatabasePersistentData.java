/*
 * Reads and writes rows of the app's SQLite tables as JSON, with each call opening its own
 * DatabaseHelper and closing it when done. The PersistentTable constants pick a table, and
 * getTableName and getFieldNames give its name and its known column list. Those lists set which
 * columns loadData returns and which ones insertData and, by default, bulkInsert write. The join
 * and custom loaders build raw SELECT text from caller fragments instead. Every loader wraps its
 * rows in {"response": {"code", "message", "total_rows", "data"}}, with code 200 when rows were
 * found and 400 when none were.
 */
package com.torberio.scoop.component;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;

import com.torberio.scoop.config.Logging;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static. Each synchronized method locks on the class
 * object, so two synchronized calls never overlap, while isRowExist, getTableName and
 * getFieldNames take no lock.
 */
public class DatabasePersistentData {
	
	/**
	 * Each constant is spelled exactly like its SQL table, which is why getTableName returns the
	 * constant's own spelling.
	 */
	public static enum PersistentTable {
		downloads,
		magazines,
		feature_tab,
		countries,
		filter_categories,
		filter_languages,
		also_viewed,
		show_store,
		show_feature,
		featured_title,
		finnet_temporary,
		transaction_success,
		bookmarks,
		user_library,
		store_front,
		purchase_temporary,
		owned_buffet,
		logs_pageview,
		logs_download,
		logs_openapp,
		scoopcor_response_cache,
		new_purchase,
		owned_item,
		group_owned_item,
		item,
		download_item,
		borrowed_item,
		analytic_logs
	}
	
	/**
	 * Maps a constant to its table name with one case per constant; for every constant the result
	 * equals table.name(). The empty-string default is reached by no current constant, and a null
	 * argument makes the switch throw NullPointerException.
	 */
	public static String getTableName(PersistentTable table) {
		String tableName = "";
		switch (table) {
		case downloads:
			tableName = "downloads";
			break;
		case magazines:
			tableName = "magazines";
			break;
		case feature_tab:
			tableName = "feature_tab";
			break;
		case countries:
			tableName = "countries";
			break;
		case filter_categories:
			tableName = "filter_categories";
			break;
		case filter_languages:
			tableName = "filter_languages";
			break;
		case also_viewed:
			tableName = "also_viewed";
			break;
		case show_store:
			tableName = "show_store";
			break;
		case show_feature:
			tableName = "show_feature";
			break;
		case featured_title:
			tableName = "featured_title";
			break;
		case finnet_temporary:
			tableName = "finnet_temporary";
			break;
		case transaction_success:
			tableName = "transaction_success";
			break;
		case bookmarks:
			tableName = "bookmarks";
			break;
		case user_library:
			tableName = "user_library";
			break;
		case store_front:
			tableName = "store_front";
			break;
		case purchase_temporary:
			tableName = "purchase_temporary";
			break;
		case owned_buffet:
			tableName = "owned_buffet";
			break;
		case logs_pageview:
			tableName = "logs_pageview";
			break;
		case logs_download:
			tableName = "logs_download";
			break;
		case logs_openapp:
			tableName = "logs_openapp";
			break;
		case scoopcor_response_cache:
			tableName = "scoopcor_response_cache";
			break;
		case new_purchase:
			tableName = "new_purchase";
			break;
		case owned_item:
			tableName = "owned_item";
			break;
		case group_owned_item:
			tableName = "group_owned_item";
			break;
		case item:
			tableName = "item";
			break;
		case download_item:
			tableName = "download_item";
			break;
		case borrowed_item:
			tableName = "borrowed_item";
			break;
		case analytic_logs:
			tableName = "analytic_logs";
			break;
		default:
			break;
		}
		return tableName;
	}
	
	/**
	 * Returns a new list on each call, so callers may change it freely. The order of names is the
	 * order in which loadData reads columns, insertData fills ContentValues and bulkInsert lists
	 * columns when given none. No list includes _id, so rows loaded through loadData carry no _id
	 * key. A null table matches no branch and gets an empty list.
	 */
	public static ArrayList<String> getFieldNames(PersistentTable table) {
		ArrayList<String> fields = new ArrayList<String>();
		if (table == PersistentTable.downloads) {
			fields.add("edition_id");
			fields.add("magazine_name");
			fields.add("download_status");
			fields.add("downloaded_byte");
			fields.add("content_length");
			fields.add("media_id");
			fields.add("edition_name");
			fields.add("edition_code");
			fields.add("description");
			fields.add("publish_date");
			fields.add("cover_url");
			fields.add("media_type");
			fields.add("content_type");
			fields.add("media_already_open");
			fields.add("file_version_info");
			fields.add("edition_file_version_info");
			fields.add("parental_control_id");
		} else if (table == PersistentTable.magazines) {
			fields.add("edition_id");
			fields.add("magazine_thumb_folder");
			fields.add("last_accessed");
			fields.add("media_id");
			fields.add("edition_name");
			fields.add("edition_code");
			fields.add("description");
			fields.add("publish_date");
			fields.add("cover_url");
			fields.add("media_type");
			fields.add("content_type");
			fields.add("file_version_info");
			fields.add("edition_file_version_info");
			fields.add("offer_id");
			fields.add("item_purchase_type");
			fields.add("parental_control_id");
		} else if (table == PersistentTable.owned_buffet) {
			fields.add("offer_id");
			fields.add("offer_name");
			fields.add("expired_date");
		} else if (table == PersistentTable.feature_tab) {
			fields.add("feature_type");
			fields.add("feature_name");
			fields.add("feature_id");
		} else if (table == PersistentTable.countries) {
			fields.add("country_id");
			fields.add("country_code");
			fields.add("country_name");
			fields.add("country_icon");
		} else if (table == PersistentTable.filter_categories) {
			fields.add("category_id");
			fields.add("category_name");
			fields.add("category_icon");
			fields.add("media_type_id");
			fields.add("media_type_name");
		} else if (table == PersistentTable.filter_languages) {
			fields.add("language_id");
			fields.add("language_code");
			fields.add("language_name");
			fields.add("language_icon");
		} else if (table == PersistentTable.show_feature ||
				table == PersistentTable.also_viewed ||
				table == PersistentTable.show_store) {
			// also_viewed alone puts viewed_edition_id in front; after that, all three store
			// tables share the same 30 column names in the same order.
			if (table == PersistentTable.also_viewed)
				fields.add("viewed_edition_id");
			fields.add("code");
			fields.add("brand_name");
			fields.add("brand_id");
			fields.add("id");
			fields.add("media_category");
			fields.add("magazine_name");
			fields.add("big_cover");
			fields.add("content_apple_inappstore_code");
			fields.add("detail_store_name");
			fields.add("store_name");
			fields.add("is_bought");
			fields.add("web_upload_address");
			fields.add("small_cover");
			fields.add("magazine_id");
			fields.add("description");
			fields.add("price");
			fields.add("link");
			fields.add("web_upload_alias");
			fields.add("name");
			fields.add("cover");
			fields.add("token");
			fields.add("currency_prices");
			fields.add("currency_code");
			fields.add("download_status");
			fields.add("download_percentage");
			fields.add("payment_gateways");
			fields.add("currencies");
			fields.add("formatted_price");
			fields.add("discount_label");
			fields.add("info_label");
		} else if (table == PersistentTable.featured_title) {
			fields.add("language_id");
			fields.add("brand_id");
			fields.add("brand_name");
			fields.add("magazine_id");
			fields.add("magazine_name");
			fields.add("language_name");
			fields.add("media_category_id");
			fields.add("magazine_code");
		} else if (table == PersistentTable.finnet_temporary) {
			fields.add("purchase_status_message");
			fields.add("name");
			fields.add("edition_codes");
			fields.add("price");
			fields.add("purchase_status");
			fields.add("formatted_price");
			fields.add("type");
			fields.add("currency_code");
			fields.add("transaction_code");
		} else if (table == PersistentTable.transaction_success) {
			fields.add("name");
			fields.add("code");
			fields.add("download_status");
			fields.add("download_percentage");
		} else if (table == PersistentTable.bookmarks) {
			fields.add("edition_id");
			fields.add("page_number");
		} else if (table == PersistentTable.user_library) {
			fields.add("item_id");
		} else if (table == PersistentTable.store_front) {
			fields.add("id");
			fields.add("name");
			fields.add("media_base_url");
			fields.add("thumb_image_highres");
			fields.add("item_type_id");
			fields.add("is_latest");
			fields.add("author");
			fields.add("issue_number");
			fields.add("storeTypeValue");
			fields.add("is_available");
			fields.add("is_buffet");
			fields.add("is_free");
			fields.add("is_user_item");
			fields.add("publication_price_usd");
			fields.add("publication_price_idr");
			fields.add("offer_ids");
			fields.add("discount_tag");
			fields.add("discount_name");
			fields.add("discount_price_idr");
			fields.add("discount_price_usd");
			fields.add("vendor_id");
			fields.add("vendor_name");
			fields.add("parental_control_id");
			fields.add("parental_control_name");
		} else if (table == PersistentTable.purchase_temporary) {
			fields.add("id");
			fields.add("offer_id");
			fields.add("payment_gateway_name");
			fields.add("offer_type_id");			
		} else if (table == PersistentTable.logs_pageview) {
			fields.add("device_id");
			fields.add("user_id");
			fields.add("item_id");
			fields.add("session_name");
			fields.add("ip_address");
			fields.add("page_orientation");
			fields.add("page_number");
			fields.add("duration");
			fields.add("online_status");
			fields.add("location");
			fields.add("client_version");
			fields.add("os_version");
			fields.add("device_model");
			fields.add("datetime");			
		} else if (table == PersistentTable.logs_download) {
			fields.add("device_id");
			fields.add("user_id");
			fields.add("item_id");
			fields.add("session_name");
			fields.add("ip_address");
			fields.add("download_status");
			fields.add("location");
			fields.add("client_version");
			fields.add("os_version");
			fields.add("device_model");
			fields.add("datetime");			
		} else if (table == PersistentTable.logs_openapp) {
			fields.add("client_id");
			fields.add("device_id");
			fields.add("user_id");
			fields.add("session_name");
			fields.add("ip_address");
			fields.add("client_version");
			fields.add("os_version");
			fields.add("device_model");	
			fields.add("datetime");
		} else if (table == PersistentTable.scoopcor_response_cache) {
			fields.add("url");
			fields.add("last_modified");
			fields.add("last_request");
			fields.add("etag");	
			fields.add("json_response");
		} else if (table == PersistentTable.new_purchase) {
			fields.add("created");
			fields.add("order_id");
			fields.add("payment_id");
			fields.add("product_sku");
			fields.add("payment_gateway_id");
			fields.add("final_amount");
		} else if (table == PersistentTable.owned_item) {
			fields.add("author_id");
			fields.add("author_name");
			fields.add("content_type");
			fields.add("created");
			fields.add("is_restrict");
			fields.add("media_id");
			fields.add("media_name");
			fields.add("media_type");
			fields.add("modified");
			fields.add("name");
			fields.add("offer_id");
			fields.add("owned_type");
			fields.add("parental_control_id");
			fields.add("parental_control_name");
			fields.add("preview_large_url");
			fields.add("preview_small_url");
			fields.add("product_code");
			fields.add("product_id");
			fields.add("publication_name");
			fields.add("publish_date");
			fields.add("publisher_id");
			fields.add("publisher_name");
			fields.add("share_url");
			fields.add("status");
			fields.add("tag_title");
			fields.add("user_id");
		} else if (table == PersistentTable.group_owned_item) {
			fields.add("created");
			fields.add("media_id");
			fields.add("media_name");
			fields.add("media_type");
			fields.add("modified");
			fields.add("status");
			fields.add("user_id");
		} else if (table == PersistentTable.download_item) {
			fields.add("item_id");
			fields.add("download_status");
			fields.add("downloaded_byte");
			fields.add("total_byte");
			fields.add("brand_id");
		} else if (table == PersistentTable.item) {
			fields.add("item_id");
			fields.add("item_name");
			fields.add("brand_id");
			fields.add("file_version");
			fields.add("item_type");
			fields.add("cover_path");
			fields.add("item_path");
			fields.add("download_status");
			fields.add("href_return");
		} else if (table == PersistentTable.borrowed_item) {
			fields.add("href");
			fields.add("details_href");
		} else if (table == PersistentTable.analytic_logs) {
			fields.add("type");
			fields.add("content");
		}
		
		return fields;
	}
	
	/**
	 * Returns true when the SELECT finds at least one row. Unlike the other database methods, this
	 * one is not synchronized.
	 */
	public static boolean isRowExist(Context context, PersistentTable table, String where) {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		try {
			// Opening the writable handle first means a failure to open is printed, the helper is
			// closed and the SQLException reaches the caller before any query runs.
			dbHelper.getWritableDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
			dbHelper.close();
			throw e;
		}
			
		// The where text is joined after a fixed " WHERE ", so it must be a complete, non-empty
		// condition such as "edition_id = 12"; an empty string leaves a dangling WHERE.
		String sqlQuery = "SELECT * FROM " + getTableName(table) + " WHERE " + where;
		Cursor cursor = null;
		boolean result;
		try {
			cursor = dbHelper.getReadableDatabase().rawQuery(sqlQuery, null);
	
			// The cursor is closed and the helper closed in the finally block even when the count
			// throws.
			result = cursor.getCount() > 0;
			
		} finally {
			if (cursor != null)
				cursor.close();
			dbHelper.close();
		}
		return result;
	}
	
	/**
	 * Builds "SELECT fields FROM a INNER JOIN b ..." followed by the caller's join, where and
	 * order fragments. It returns one JSON object per row, keyed by field names with any "table."
	 * prefix removed. Failures are caught and logged together with the SQL text.
	 */
	public static synchronized JSONObject loadInnerJoinDataWithCustomJoin(Context context, ArrayList<String> modules, ArrayList<String> fields, String joinBy, String where, String orderBy) {
		String sqlQuery = "";
		JSONObject joDataResponse = new JSONObject();
		try {
			JSONArray jaResponse = new JSONArray();
			
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			try {
				dbHelper.getWritableDatabase();
			} catch (SQLException e) {
				dbHelper.close();
				throw e;
			}

			StringBuilder rawQuery = new StringBuilder();
			rawQuery.append("SELECT ");
			
			// Puts ", " before each entry after the first unless that entry is blank after
			// trimming, and appends every entry as written. For example, ["a.x", "b.y"] becomes
			// "a.x, b.y".
			for (int i = 0; i < fields.size(); i++) {
				if (!fields.get(i).trim().equals("")) {
					if (i > 0)
						rawQuery.append(", ");
				}
				rawQuery.append(fields.get(i));
			}
			
			rawQuery.append(" FROM ");
			// For modules ["downloads", "magazines"] this produces "downloads INNER JOIN
			// magazines".
			for (int i = 0; i < modules.size(); i++) {
				if (i > 0)
					rawQuery.append(" INNER JOIN ");
				rawQuery.append(modules.get(i));
			}
			// joinBy is used only when two or more tables are joined. It is appended with no
			// space, so it must start with its own space, for example " ON downloads._id =
			// magazines._id".
			if (modules.size() > 1) {
				rawQuery.append(joinBy);
			}
			// where and orderBy are also appended with no separator, so each must carry its
			// leading space and keyword (" WHERE ...", " ORDER BY ...") or be empty.
			rawQuery.append(where);
			rawQuery.append(orderBy);
			
			sqlQuery = rawQuery.toString();
			
			Cursor c = null;
			try {
				c = dbHelper.getReadableDatabase().rawQuery(sqlQuery, null);
				if (c != null) {
					if (c.moveToFirst()) {
						do {
							JSONObject joData = new JSONObject();
							
							Iterator<String> iterField = fields.iterator();
							while (iterField.hasNext()) {
								String field = iterField.next();
								// strip the "table." prefix to get the cursor column name
								try {
									for (int i = 0; i < modules.size(); i++) {
										// Every "module." occurrence is removed; with modules
										// ["downloads", "magazines"], the field
										// "magazines.cover_url" becomes "cover_url", and that bare
										// name is both the column looked up and the JSON key.
										field = field.replace(modules.get(i) + ".", "");
									}
								} catch (Exception e) {
									e.printStackTrace();
									throw e;
								}
								
								// The column is found by its bare name, so the field must reach
								// the result under that name, and each value is read as text
								// whatever the column's stored type.
								String value = c.getString(c.getColumnIndex(field));
								joData.put(field, value);
							}
							jaResponse.put(joData);
						} while (c.moveToNext());
					}
				}
			} finally {
				if (c != null)
					c.close();
				dbHelper.close();
			}
			
			JSONObject joResponse = new JSONObject();
			try {
				// A query that returns nothing still yields a full envelope, with code 400,
				// total_rows 0 and an empty data array.
				if (jaResponse.length() < 1) {
					joResponse.put("code", 400);
					joResponse.put("message", "");
				} else {
					joResponse.put("code", 200);
					joResponse.put("message", "");
				}
				joResponse.put("total_rows", jaResponse.length());
				joResponse.put("data", jaResponse);
				
				joDataResponse.put("response", joResponse);
			} catch (JSONException e) {
				e.printStackTrace();
				throw e;
			}
		} catch (Exception e) {
			Logging.setLog(Logging.LOGTYPE.error, "", "load raw data: " + sqlQuery, e);
		}
		
		return joDataResponse;
	}
	
	/**
	 * Same as loadInnerJoinDataWithCustomJoin, except that the join condition is generated: every
	 * joined table is matched to the first table on _id. where and orderBy are separated by spaces
	 * here, but the ON clause still runs straight into where.
	 */
	public static synchronized JSONObject loadInnerJoinData(Context context, ArrayList<String> modules, ArrayList<String> fields, String where, String orderBy) {
		String sqlQuery = "";
		JSONObject joDataResponse = new JSONObject();
		try {
			JSONArray jaResponse = new JSONArray();
			
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			try {
				dbHelper.getWritableDatabase();
			} catch (SQLException e) {
				dbHelper.close();
				throw e;
			}

			StringBuilder rawQuery = new StringBuilder();
			rawQuery.append("SELECT ");
			
			for (int i = 0; i < fields.size(); i++) {
				if (!fields.get(i).trim().equals("")) {
					if (i > 0)
						rawQuery.append(", ");
				}
				rawQuery.append(fields.get(i));
			}
			
			rawQuery.append(" FROM ");
			for (int i = 0; i < modules.size(); i++) {
				if (i > 0)
					rawQuery.append(" INNER JOIN ");
				rawQuery.append(modules.get(i));
			}
			// tables are joined on their _id columns
			if (modules.size() > 1) {
				rawQuery.append(" ON ");
				// The first table is the anchor. For modules [a, b, c], i=1 appends "a._id =
				// b._id" and i=2 appends " AND a._id = c._id", giving " ON a._id = b._id AND a._id
				// = c._id".
				for (int i = 0; i < modules.size(); i++) {
					if (i > 1)
						rawQuery.append(" AND ");
					if (i > 0)
						rawQuery.append(modules.get(0) + "._id = " + modules.get(i) + "._id");
				}				
			}
			// where follows the ON clause or table name with no space, so it must begin with "
			// WHERE" (or a space) or be empty.
			rawQuery.append(where);
			rawQuery.append(" ");
			rawQuery.append(orderBy);
			rawQuery.append(" ");
			
			sqlQuery = rawQuery.toString();
			
			Cursor c = null;
			try {
				c = dbHelper.getReadableDatabase().rawQuery(sqlQuery, null);
				if (c != null) {
					if (c.moveToFirst()) {
						do {
							JSONObject joData = new JSONObject();
							
							Iterator<String> iterField = fields.iterator();
							while (iterField.hasNext()) {
								String field = iterField.next();
								// strip the "table." prefix to get the cursor column name
								try {
									for (int i = 0; i < modules.size(); i++) {
										field = field.replace(modules.get(i) + ".", "");
									}
								} catch (Exception e) {
									e.printStackTrace();
									throw e;
								}
								
								String value = c.getString(c.getColumnIndex(field));
								joData.put(field, value);
							}
							jaResponse.put(joData);
						} while (c.moveToNext());
					}
				}
			} finally {
				if (c != null)
					c.close();
				dbHelper.close();
			}
			
			JSONObject joResponse = new JSONObject();
			try {
				if (jaResponse.length() < 1) {
					joResponse.put("code", 400);
					joResponse.put("message", "");
				} else {
					joResponse.put("code", 200);
					joResponse.put("message", "");
				}
				joResponse.put("total_rows", jaResponse.length());
				joResponse.put("data", jaResponse);
				
				joDataResponse.put("response", joResponse);
			} catch (JSONException e) {
				e.printStackTrace();
				throw e;
			}
		} catch (Exception e) {
			Logging.setLog(Logging.LOGTYPE.error, "", "load raw data: " + sqlQuery, e);
			e.printStackTrace();
		}
		
		return joDataResponse;
	}
	
	/**
	 * Reads all rows of one table that match where, ordered by orderBy, and returns only the
	 * columns named by getFieldNames. Errors are not caught here: SQL and JSON failures propagate
	 * to the caller after the cursor and helper are closed.
	 */
	public static synchronized JSONObject loadData(Context context, PersistentTable table, String where, String orderBy) throws Exception {
		JSONArray jaResponse = new JSONArray();
		
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		try {
			dbHelper.getWritableDatabase();
		} catch (SQLException e) {
			dbHelper.close();
			throw e;
		}

		Cursor c = null;
		try {
			// SQLiteDatabase.query adds the WHERE and ORDER BY keywords itself, so where and
			// orderBy are passed without them, and a null where selects every row.
			c = dbHelper.getReadableDatabase().query(getTableName(table), new String[] {"*"}, where, null, null, null, orderBy);
			if (c != null) {
				if (c.moveToFirst()) {
					// The field list is fetched only when the cursor has a first row and is reused
					// for every row.
					ArrayList<String> fieldNames = getFieldNames(table);
					do {
						JSONObject joData = new JSONObject();
						
						Iterator<String> iterField = fieldNames.iterator();
						while (iterField.hasNext()) {
							String field = iterField.next();
							String value = c.getString(c.getColumnIndex(field));
							
							try {
								// is_latest is returned as a JSON boolean that is true only for
								// the stored text "1", which is the value insertData and
								// bulkInsert write for true.
								if (field.equals("is_latest")) {
									joData.put(field, "1".equals(value));
								} else if (field.equals("display_offers")) {
									JSONArray jaValue = new JSONArray(value);
									joData.put(field, jaValue);
								} else {
									joData.put(field, value);
								}
							} catch (JSONException e) {
								throw e;
							}
						}
						jaResponse.put(joData);
					} while (c.moveToNext());
				}
			}
		} finally {
			if (c != null)
				c.close();
			dbHelper.close();
		}
		
		// The envelope matches the other loaders: code 400 with an empty data array when no row
		// matched, code 200 otherwise.
		JSONObject joDataResponse = new JSONObject();
		JSONObject joResponse = new JSONObject();
		try {
			if (jaResponse.length() < 1) {
				joResponse.put("code", 400);
				joResponse.put("message", "");
			} else {
				joResponse.put("code", 200);
				joResponse.put("message", "");
			}
			joResponse.put("total_rows", jaResponse.length());
			joResponse.put("data", jaResponse);
			
			joDataResponse.put("response", joResponse);
		} catch (JSONException e) {
			throw e;
		}
		
		return joDataResponse;
	}
	
	/**
	 * Runs a SELECT on one named table, joining the caller's clause fragments with single spaces,
	 * and returns each row keyed by the requested column names. Any failure is logged with the SQL
	 * and leaves the result without a "response" key.
	 */
	public static synchronized JSONObject loadDataSingleTableCustom(Context context, String tableName, ArrayList<String> columns, String whereClause, String groupBy, String having, String orderBy, String limit) {
		String sqlQuery = "";
		JSONObject joDataResponse = new JSONObject();
		try {
			JSONArray jaResponse = new JSONArray();
			
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			try {
				dbHelper.getWritableDatabase();
			} catch (SQLException e) {
				dbHelper.close();
				throw e;
			}

			StringBuilder rawQuery = new StringBuilder();
			rawQuery.append("SELECT ");
			
			for (int i = 0; i < columns.size(); i++) {
				if (!columns.get(i).trim().equals("")) {
					if (i > 0)
						rawQuery.append(", ");
				}
				rawQuery.append(columns.get(i));
			}
			
			rawQuery.append(" FROM ");
			// Each fragment must include its own keyword ("WHERE x = 1", "GROUP BY y", "LIMIT 10")
			// or be empty; StringBuilder appends a null argument as the text null.
			rawQuery.append(tableName);
			rawQuery.append(" ");
			rawQuery.append(whereClause);
			rawQuery.append(" ");
			rawQuery.append(groupBy);
			rawQuery.append(" ");
			rawQuery.append(having);
			rawQuery.append(" ");
			rawQuery.append(orderBy);
			rawQuery.append(" ");
			rawQuery.append(limit);
			rawQuery.append(" ");
			
			sqlQuery = rawQuery.toString();
			
			Cursor c = null;
			try {
				c = dbHelper.getReadableDatabase().rawQuery(sqlQuery, null);
				if (c != null) {
					if (c.moveToFirst()) {
						do {
							JSONObject joData = new JSONObject();
							
							Iterator<String> iterField = columns.iterator();
							while (iterField.hasNext()) {
								String field = iterField.next();
								
								// Columns are looked up by the exact requested text, so entries
								// should be plain column names as the result reports them, not
								// expressions.
								String value = c.getString(c.getColumnIndex(field));
								joData.put(field, value);
							}
							jaResponse.put(joData);
						} while (c.moveToNext());
					}
				}
			} finally {
				if (c != null)
					c.close();
				dbHelper.close();
			}
			
			JSONObject joResponse = new JSONObject();
			try {
				if (jaResponse.length() < 1) {
					joResponse.put("code", 400);
					joResponse.put("message", "");
				} else {
					joResponse.put("code", 200);
					joResponse.put("message", "");
				}
				joResponse.put("total_rows", jaResponse.length());
				joResponse.put("data", jaResponse);
				
				joDataResponse.put("response", joResponse);
			} catch (JSONException e) {
				e.printStackTrace();
				throw e;
			}
		} catch (Exception e) {
			Logging.setLog(Logging.LOGTYPE.error, "", "load raw data: " + sqlQuery, e);
			e.printStackTrace();
		}
		
		return joDataResponse;
	}
	
	/**
	 * Updates the rows matched by where, setting each key of joValue as a column to that key's
	 * string value. The change is committed in one transaction, and the helper is closed even when
	 * the update throws.
	 */
	public static synchronized void updateData(Context context, PersistentTable table, JSONObject joValue, String where) throws Exception {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		try {
			dbHelper.getWritableDatabase();
		} catch (SQLException e) {
			dbHelper.close();
			throw e;
		}
		
		ContentValues values = new ContentValues();
		// Column names come straight from the JSON keys, so every key must be a column of the
		// table.
		Iterator<String> iter = joValue.keys();
		while (iter.hasNext()) {
			String name = iter.next();
			String value;
			try {
				// getString turns numbers and booleans into text, so all columns are written as
				// strings.
				value = joValue.getString(name);
			} catch (JSONException e) {
				e.printStackTrace();
				throw e;
			}
			value = value.replace("'", "'");
			values.put(name, value);
		}

		// Each getWritableDatabase call here is expected to return the handle opened above, so
		// begin, update, success and end all act on one transaction.
		dbHelper.getWritableDatabase().beginTransaction();
		try {
			// where is given without the WHERE keyword and with no bound arguments; a null where
			// updates every row of the table.
			dbHelper.getWritableDatabase().update(getTableName(table), values, where, null);
			dbHelper.getWritableDatabase().setTransactionSuccessful();
		} finally {
			dbHelper.getWritableDatabase().endTransaction();
			dbHelper.close();
		}
	}
	
	/**
	 * Deletes the rows matched by where in a transaction and returns how many were removed. A null
	 * where deletes every row, and the count covers all of them. An SQLException closes the helper
	 * before it is rethrown.
	 */
	public static synchronized int deleteData(Context context, PersistentTable table, String where) throws Exception {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		try {
			dbHelper.getWritableDatabase();
		
			dbHelper.getWritableDatabase().beginTransaction();
			int result = dbHelper.getWritableDatabase().delete(getTableName(table), where, null);
			dbHelper.getWritableDatabase().setTransactionSuccessful();
			dbHelper.getWritableDatabase().endTransaction();
		
			dbHelper.close();
			return result;
		} catch (SQLException e) {
			dbHelper.close();
			throw e;
		}
	}
	
	/**
	 * Inserts each JSON object of the array as one row, filling exactly the table's getFieldNames
	 * columns. A null array or an empty one is logged at info level and returns without opening
	 * the database.
	 */
	public static synchronized void insertData(Context context, PersistentTable table, JSONArray joData) throws Exception {
		if (joData == null) {
			Logging.setLog(Logging.LOGTYPE.info, "", "data is null", null);
			return ;
		}
		// Comparing the serialized array to "[]" detects an array with no elements.
		if (joData.toString().equals("[]")) {
			Logging.setLog(Logging.LOGTYPE.info, "", "insert data empty", null);
			return ;
		}
		
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		try {
			dbHelper.getWritableDatabase();
		} catch (SQLException e) {
			dbHelper.close();
			throw e;
		}
		
		for (int i = 0; i < joData.length(); i++) {
			JSONObject joRow;
			try {
				// An element that is not a JSON object closes the helper and ends the insert,
				// while rows already inserted stay committed.
				joRow = joData.getJSONObject(i);
			} catch (JSONException e1) {
				dbHelper.close();
				throw e1;
			}
			
			ContentValues values = new ContentValues();
			// Columns come from getFieldNames, not from the row, so extra keys are ignored and
			// absent ones become "". For store_front, {"id": 7, "is_latest": true} stores id "7",
			// is_latest "1" and "" in the other 22 columns.
			Iterator<String> iterField = getFieldNames(table).iterator();
			while (iterField.hasNext()) {
				String field = iterField.next();
				String value = "";
				// currency_prices is always stored as an empty string, whatever the row holds.
				if (!field.equals("currency_prices")) {
					try {
						if (field.equals("is_latest")) {
							// is_latest is written as "1" or "0", the form loadData turns back
							// into a boolean.
							value = String.valueOf(joRow.getBoolean(field) == true ? 1 : 0);	
						} else {
							// Any other value is stored as its toString text, so nested objects or
							// arrays are saved as JSON text.
							value = joRow.get(String.valueOf(field)).toString();
						}
					} catch (JSONException e) {
						// missing fields are stored as empty strings
					}
				}
				value = value.replace("'", "'");
				values.put(field, value);
			}
			
			// Each row runs in its own transaction, so a failure partway through keeps the rows
			// already committed.
			dbHelper.getWritableDatabase().beginTransaction();
			dbHelper.getWritableDatabase().insert(getTableName(table), null, values);
			dbHelper.getWritableDatabase().setTransactionSuccessful();
			dbHelper.getWritableDatabase().endTransaction();
		}
		// The table constant's name is logged once, after every row has been inserted.
		Logging.setLog(Logging.LOGTYPE.info, "success insert table", "table=" + table.name(), null);
		dbHelper.close();
	}
	
	/**
	 * Counts the rows matching where through DatabaseUtils.queryNumEntries; where is given without
	 * the WHERE keyword, and null counts the whole table.
	 */
	public static synchronized int getCountRowTable(Context context, PersistentTable table, String where) {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		dbHelper.getReadableDatabase();
		
		long total = DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), getTableName(table), where);
		
		dbHelper.close();
		
		// The long count is narrowed to int, which holds any count up to Integer.MAX_VALUE.
		return (int) total;
	}
	
	/**
	 * Inserts every row with a single multi-row INSERT statement inside one transaction. Column
	 * names come from arrFields, or from getFieldNames when arrFields is null or empty. Null or
	 * empty input is logged and skipped without opening the database.
	 */
	public static synchronized void bulkInsert(Context context, PersistentTable table, ArrayList<String> arrFields, JSONArray joData) throws Exception {
		if (joData == null) {
			Logging.setLog(Logging.LOGTYPE.info, "", "data is null", null);
			return ;
		}
		if (joData.toString().equals("[]")) {
			Logging.setLog(Logging.LOGTYPE.info, "", "insert data empty", null);
			return ;
		}
		
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		try {
			dbHelper.getWritableDatabase();
		} catch (SQLException e) {
			dbHelper.close();
			throw e;
		}
		
		StringBuilder joInsertData = new StringBuilder();
		
		String strTableName = getTableName(table);
		
		// The caller's list is used as given and is not copied.
		ArrayList<String> mArrFields = arrFields;
		if (arrFields == null || arrFields.isEmpty()) {
			mArrFields = getFieldNames(table);
		}
		
		joInsertData.append("INSERT INTO ");
		joInsertData.append(strTableName);
		
		// Column names are joined with ", " and the list is closed after the last one, for example
		// " (id, name, is_latest)".
		joInsertData.append(" (");
		for (int i = 0; i < mArrFields.size(); i++) {
			joInsertData.append(String.valueOf(mArrFields.get(i)));
			if (i == mArrFields.size() - 1) {
				joInsertData.append(")");
			} else {
				joInsertData.append(", ");
			}
		}
		
		// one multi-row VALUES list; text values are quoted with doubled single quotes
		joInsertData.append(" VALUES ");
		// With columns [id, name, is_latest] and rows {"id":3,"name":"it's","is_latest":true} and
		// {"id":4}, the statement ends as "VALUES (3, 'it''s', 1), (4, NULL, NULL);".
		for (int i = 0; i < joData.length(); i++) {
			JSONObject joRow;
			try {
				joRow = joData.getJSONObject(i);
			} catch (JSONException e1) {
				dbHelper.close();
				throw e1;
			}
			
			joInsertData.append("(");
			for (int x = 0; x < mArrFields.size(); x++) {
				String strKey = String.valueOf(mArrFields.get(x));
				// isNull is true both for a missing key and for JSON null, and either case writes
				// SQL NULL.
				if (joRow.isNull(strKey)) {
					joInsertData.append("NULL");
					if (x != mArrFields.size() - 1) {
						joInsertData.append(", ");
					}
				} else {
					Object obj = joRow.get(strKey);
					String value = joRow.getString(strKey);
					
					// Integer, Long and Double values are written unquoted, so they keep their
					// numeric form in the SQL text.
					if (obj instanceof Integer || obj instanceof Double || obj instanceof Long) {
						joInsertData.append(value.replace("'", "'"));
					} else if (strKey.equals("is_latest") && obj instanceof Boolean) {
						joInsertData.append(((Boolean) obj) ? "1" : "0");
					} else {
						// Every other value is written as a quoted SQL string, with each single
						// quote doubled so the text cannot end the literal early.
						joInsertData.append("'");
						joInsertData.append(value.replace("'", "''"));
						joInsertData.append("'");
					}
					if (x != mArrFields.size() - 1) {
						joInsertData.append(", ");
					}
				}
			}
			
			if (i == joData.length() - 1) {
				joInsertData.append(")");
			} else {
				joInsertData.append("), ");
			}
		}
		joInsertData.append(";");
		// Since the whole statement runs in one execSQL inside one transaction, either all the
		// rows are inserted or none are, and the helper is closed in the finally block either way.
		dbHelper.getWritableDatabase().beginTransaction();
		try {
			dbHelper.getWritableDatabase().execSQL(joInsertData.toString());
			dbHelper.getWritableDatabase().setTransactionSuccessful();
		} finally {
			dbHelper.getWritableDatabase().endTransaction();
			dbHelper.close();
		}
	}
}
