/*
 * Defines the app's local SQLite schema in the file scoop.db and migrates it, with version 20 as
 * the current schema. Two static arrays of SQL strings drive the work. The first is a base list of
 * drop-and-create statements for version 1. The second is an ordered list of migration steps, one
 * for each version bump. A fresh install runs the base list and then every migration step in
 * order, so it ends with the same schema as a device that was upgraded one step at a time. An
 * existing database replays only the steps between its stored version and 20, and later steps rely
 * on tables that earlier steps create.
 */
package com.torberio.scoop.component;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The framework calls back into this subclass. The first getWritableDatabase or
 * getReadableDatabase call triggers onCreate when the file has no schema yet, or onUpgrade when
 * its stored version is lower than the one passed to the super constructor.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Extra database handle that close() releases only when it is non-null, before the superclass
	 * releases its own connection.
	 */
	private SQLiteDatabase mDatabase;
	
	/**
	 * Creating the helper does not open or create the file. That happens lazily on the first
	 * database access, which is also when onCreate or onUpgrade runs.
	 */
	public DatabaseHelper(Context context) {
		// Version 20 must stay equal to the number of migration steps plus one: the 19 entries of
		// DB_UPDATE take a database from version 1 to 20, and onUpgrade indexes that array with
		// the version minus one. To add a step, append it to DB_UPDATE and raise this number by
		// one. The null factory means the default cursor type is used.
		super(context, "scoop.db", null, 20);
	}

	
	/**
	 * Thirteen tables in version-1 form, each written as a DROP TABLE IF EXISTS followed by its
	 * CREATE, so each pair must stay together and in this order. On an empty file the drops do
	 * nothing. On a file that already has these tables, they let the list run again, but the rows
	 * in them are lost. The tables show_store, also_viewed and show_feature share a column layout,
	 * and also_viewed has one extra column, viewed_edition_id. Migration steps add each new column
	 * to all three together, so any column change here should keep the three aligned.
	 */
	private static final String[] DB_CREATE = {
		"DROP TABLE IF EXISTS \"downloads\";", 
		"CREATE TABLE \"downloads\" (\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL, \"edition_id\" INTEGER NOT NULL , \"magazine_name\" VARCHAR NOT NULL , \"download_status\" TINYINT DEFAULT(0), \"downloaded_byte\" INTEGER DEFAULT(0), \"content_length\" INTEGER DEFAULT(0), \"media_id\" INTEGER DEFAULT(0), \"edition_name\" VARCHAR NOT NULL, \"edition_code\" VARCHAR NOT NULL, \"description\" TEXT NOT NULL, \"publish_date\" VARCHAR NOT NULL, \"cover_url\" VARCHAR NOT NULL, \"media_type\" INTEGER DEFAULT(0));",

		"DROP TABLE IF EXISTS \"magazines\";",
		"CREATE TABLE \"magazines\" (\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL, \"edition_id\" INTEGER NOT NULL, \"magazine_thumb_folder\" VARCHAR NOT NULL, \"last_accessed\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"media_id\" INTEGER DEFAULT(0), \"edition_name\" VARCHAR NOT NULL, \"edition_code\" VARCHAR NOT NULL, \"description\" TEXT NOT NULL, \"publish_date\" VARCHAR NOT NULL, \"cover_url\" VARCHAR NOT NULL, \"media_type\" INTEGER DEFAULT(0));",
		
		"DROP TABLE IF EXISTS \"feature_tab\";",
		"CREATE TABLE \"feature_tab\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"feature_type\" VARCHAR NOT NULL, \"feature_name\" VARCHAR NOT NULL, \"feature_id\" VARCHAR NOT NULL);",
		
		"DROP TABLE IF EXISTS \"countries\";",
		"CREATE TABLE \"countries\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"country_id\" VARCHAR NOT NULL, \"country_code\" VARCHAR NOT NULL, \"country_name\" VARCHAR NOT NULL, \"country_icon\" VARCHAR NOT NULL);",

		"DROP TABLE IF EXISTS \"filter_categories\";",
		"CREATE TABLE \"filter_categories\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"category_id\" VARCHAR NOT NULL, \"media_type_id\" VARCHAR NOT NULL, \"media_type_name\" VARCHAR NOT NULL, \"category_name\" VARCHAR NOT NULL, \"category_icon\" VARCHAR NOT NULL);",
		
		"DROP TABLE IF EXISTS \"filter_languages\";",
		"CREATE TABLE \"filter_languages\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"language_id\" VARCHAR NOT NULL, \"language_code\" VARCHAR NOT NULL, \"language_name\" VARCHAR NOT NULL, \"language_icon\" VARCHAR NOT NULL);",

		"DROP TABLE IF EXISTS \"show_store\";",
		"CREATE TABLE \"show_store\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
			"\"id\" VARCHAR NOT NULL," +
			"\"code\" VARCHAR NOT NULL, " +
			"\"brand_name\" TEXT NOT NULL, " +
			"\"brand_id\" VARCHAR NOT NULL, " +
			"\"media_category\" VARCHAR NOT NULL, " +
			"\"magazine_name\" VARCHAR NOT NULL, " +
			"\"big_cover\" VARCHAR NOT NULL, " +
			"\"content_apple_inappstore_code\" VARCHAR NOT NULL, " +
			"\"detail_store_name\" VARCHAR NOT NULL, " +
			"\"store_name\" VARCHAR NOT NULL, " +
			"\"is_bought\" VARCHAR NOT NULL, " +
			"\"web_upload_address\" VARCHAR NOT NULL, " +
			"\"small_cover\" VARCHAR NOT NULL, " +
			"\"magazine_id\" VARCHAR NOT NULL, " +
			"\"description\" VARCHAR NOT NULL, " +
			"\"price\" VARCHAR NOT NULL, " +
			"\"link\" VARCHAR NOT NULL, " +
			"\"web_upload_alias\" VARCHAR NOT NULL, " +
			"\"name\" VARCHAR NOT NULL, " +
			"\"cover\" VARCHAR NOT NULL, " +
            " \"token\" VARCHAR NOT NULL, " +
            " \"currency_prices\" VARCHAR NOT NULL, " +
            " \"currency_code\" VARCHAR NOT NULL, " +
            " \"download_status\" VARCHAR NOT NULL," +
            " \"download_percentage\" VARCHAR NOT NULL);",

		"DROP TABLE IF EXISTS \"also_viewed\";",
		"CREATE TABLE \"also_viewed\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
			"\"viewed_edition_id\" VARCHAR NOT NULL," +
			"\"id\" VARCHAR NOT NULL," +
			"\"code\" VARCHAR NOT NULL, " +
			"\"brand_name\" TEXT NOT NULL, " +
			"\"brand_id\" VARCHAR NOT NULL, " +
			"\"media_category\" VARCHAR NOT NULL, " +
			"\"magazine_name\" VARCHAR NOT NULL, " +
			"\"big_cover\" VARCHAR NOT NULL, " +
			"\"content_apple_inappstore_code\" VARCHAR NOT NULL, " +
			"\"detail_store_name\" VARCHAR NOT NULL, " +
			"\"store_name\" VARCHAR NOT NULL, " +
			"\"is_bought\" VARCHAR NOT NULL, " +
			"\"web_upload_address\" VARCHAR NOT NULL, " +
			"\"small_cover\" VARCHAR NOT NULL, " +
			"\"magazine_id\" VARCHAR NOT NULL, " +
			"\"description\" VARCHAR NOT NULL, " +
			"\"price\" VARCHAR NOT NULL, " +
			"\"link\" VARCHAR NOT NULL, " +
			"\"web_upload_alias\" VARCHAR NOT NULL, " +
			"\"name\" VARCHAR NOT NULL, " +
			"\"cover\" VARCHAR NOT NULL, " +
            " \"token\" VARCHAR NOT NULL, " +
            " \"currency_prices\" VARCHAR NOT NULL, " +
            " \"currency_code\" VARCHAR NOT NULL, " +
            " \"download_status\" VARCHAR NOT NULL," +
            " \"download_percentage\" VARCHAR NOT NULL);",
			
		"DROP TABLE IF EXISTS \"show_feature\";",
		"CREATE TABLE \"show_feature\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
			"\"id\" VARCHAR NOT NULL," +
			"\"code\" VARCHAR NOT NULL, " +
			"\"brand_name\" TEXT NOT NULL, " +
			"\"brand_id\" VARCHAR NOT NULL, " +
			"\"media_category\" VARCHAR NOT NULL, " +
			"\"magazine_name\" VARCHAR NOT NULL, " +
			"\"big_cover\" VARCHAR NOT NULL, " +
			"\"content_apple_inappstore_code\" VARCHAR NOT NULL, " +
			"\"detail_store_name\" VARCHAR NOT NULL, " +
			"\"store_name\" VARCHAR NOT NULL, " +
			"\"is_bought\" VARCHAR NOT NULL, " +
			"\"web_upload_address\" VARCHAR NOT NULL, " +
			"\"small_cover\" VARCHAR NOT NULL, " +
			"\"magazine_id\" VARCHAR NOT NULL, " +
			"\"description\" VARCHAR NOT NULL, " +
			"\"price\" VARCHAR NOT NULL, " +
			"\"link\" VARCHAR NOT NULL, " +
			"\"web_upload_alias\" VARCHAR NOT NULL, " +
			"\"name\" VARCHAR NOT NULL, " +
			"\"cover\" VARCHAR NOT NULL, " +
            " \"token\" VARCHAR NOT NULL, " +
            " \"currency_prices\" VARCHAR NOT NULL, " +
            " \"currency_code\" VARCHAR NOT NULL, " +
            " \"download_status\" VARCHAR NOT NULL," +
            " \"download_percentage\" VARCHAR NOT NULL);",

		"DROP TABLE IF EXISTS \"featured_title\";",
		"CREATE TABLE \"featured_title\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
			"\"language_id\" VARCHAR NOT NULL, " +
			"\"brand_id\" VARCHAR NOT NULL, " +
			"\"brand_name\" VARCHAR NOT NULL," +
			"\"magazine_id\" VARCHAR NOT NULL," +
			"\"magazine_name\" VARCHAR NOT NULL," +
			"\"language_name\" VARCHAR NOT NULL, " +
			"\"media_category_id\" VARCHAR NOT NULL, " +
			"\"magazine_code\" VARCHAR NOT NULL);",

		"DROP TABLE IF EXISTS \"logs\";",
		"CREATE TABLE \"logs\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"edition_id\" INTEGER NOT NULL, \"session_name\" VARCHAR NOT NULL, \"page_orientation\" VARCHAR NOT NULL, \"page_number\" VARCHAR NOT NULL, \"title\" VARCHAR NOT NULL, \"second\" VARCHAR NOT NULL, \"is_online\" VARCHAR NOT NULL, \"status\" TINYINT DEFAULT(0), \"datetime\" VARCHAR NOT NULL);",

		"DROP TABLE IF EXISTS \"zoom_logs\";",
		"CREATE TABLE \"zoom_logs\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"edition_id\" INTEGER NOT NULL, \"session_name\" VARCHAR NOT NULL, \"page_orientation\" VARCHAR NOT NULL, \"page_number\" VARCHAR NOT NULL, \"title\" VARCHAR NOT NULL, \"second\" VARCHAR NOT NULL, \"is_online\" VARCHAR NOT NULL, \"status\" TINYINT DEFAULT(0), \"datetime\" VARCHAR NOT NULL);",

		"DROP TABLE IF EXISTS \"finnet_temporary\";",
		"CREATE TABLE \"finnet_temporary\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"purchase_status_message\" VARCHAR NOT NULL, \"name\" VARCHAR NOT NULL, \"edition_codes\" VARCHAR NOT NULL, \"price\" VARCHAR NOT NULL, \"purchase_status\" VARCHAR NOT NULL, \"formatted_price\" VARCHAR NOT NULL, \"type\" VARCHAR NOT NULL, \"currency_code\" VARCHAR NOT NULL, \"transaction_code\" VARCHAR NOT NULL);", 
	};
	
	// DB_UPDATE[n - 1] upgrades the schema from version n to version n + 1
	private static final String[][] DB_UPDATE = {
		{
            "ALTER TABLE \"show_store\" ADD \"payment_gateways\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"also_viewed\" ADD \"payment_gateways\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"show_feature\" ADD \"payment_gateways\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"show_store\" ADD \"currencies\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"also_viewed\" ADD \"currencies\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"show_feature\" ADD \"currencies\" VARCHAR NOT NULL DEFAULT ''"
        },
		{
            "DROP TABLE IF EXISTS \"transaction_success\";",
            "CREATE TABLE \"transaction_success\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"name\" VARCHAR NOT NULL, \"code\" VARCHAR NOT NULL, \"download_status\" VARCHAR NOT NULL, \"download_percentage\" VARCHAR NOT NULL);"
        },
		{
            "ALTER TABLE \"show_store\" ADD \"formatted_price\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"also_viewed\" ADD \"formatted_price\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"show_feature\" ADD \"formatted_price\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"show_store\" ADD \"discount_label\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"also_viewed\" ADD \"discount_label\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"show_feature\" ADD \"discount_label\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"show_store\" ADD \"info_label\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"also_viewed\" ADD \"info_label\" VARCHAR NOT NULL DEFAULT ''",
            "ALTER TABLE \"show_feature\" ADD \"info_label\" VARCHAR NOT NULL DEFAULT ''"
        },
		{
			"ALTER TABLE \"downloads\" ADD \"content_type\" INTEGER DEFAULT 1",
			"ALTER TABLE \"magazines\" ADD \"content_type\" INTEGER DEFAULT 1"
		},
		{
			"ALTER TABLE downloads ADD media_already_open BIT DEFAULT 0",
			"UPDATE downloads SET media_already_open = 1"
		},
		{
			"ALTER TABLE \"downloads\" ADD \"file_version_info\" INTEGER DEFAULT 1",
			"ALTER TABLE \"magazines\" ADD \"file_version_info\" INTEGER DEFAULT 1"
		},
		{
			"ALTER TABLE \"downloads\" ADD \"edition_file_version_info\" VARCHAR NOT NULL DEFAULT ''",
			"ALTER TABLE \"magazines\" ADD \"edition_file_version_info\" VARCHAR NOT NULL DEFAULT ''"
		},
		{
			"DROP TABLE IF EXISTS \"bookmarks\";",
			 "CREATE TABLE \"bookmarks\" (\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL, \"edition_id\" INTEGER NOT NULL, \"page_number\" INTEGER NOT NULL);"
		},
		{
			"DROP TABLE IF EXISTS \"user_library\";",
			 "CREATE TABLE \"user_library\" (\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL, \"item_id\" INTEGER NOT NULL);"
		},
		{
			"DROP TABLE IF EXISTS \"store_front\";",
			 "CREATE TABLE \"store_front\" (\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL, \"id\" INTEGER NOT NULL, " +
				 "\"media_base_url\" VARCHAR NOT NULL, \"thumb_image_normal\" VARCHAR NOT NULL," +
				 "\"item_type_id\" INTEGER NOT NULL,\"display_offers\" VARCHAR NOT NULL," +
				 "\"name\" VARCHAR NOT NULL,\"is_latest\" INTEGER NOT NULL," +
				 "\"author\" VARCHAR NOT NULL,\"issue_number\" VARCHAR NOT NULL);",
			"ALTER TABLE \"magazines\" ADD \"offer_id\" INTEGER DEFAULT 1",
			"ALTER TABLE \"magazines\" ADD \"item_purchase_type\" INTEGER DEFAULT 1",
			"DROP TABLE IF EXISTS \"logs\";",
			"DROP TABLE IF EXISTS \"zoom_logs\";",
			"DROP TABLE IF EXISTS \"owned_buffet\";",
			 "CREATE TABLE \"owned_buffet\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
				 " \"offer_id\" INTEGER NOT NULL," +
				 " \"offer_name\" VARCHAR NOT NULL," +
				 " \"expired_date\" VARCHAR NOT NULL);",
			"DROP TABLE IF EXISTS \"logs_pageview\";",
			"CREATE TABLE \"logs_pageview\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
				"\"device_id\" VARCHAR NOT NULL, " +
				"\"user_id\" INTEGER NOT NULL, " +
				"\"item_id\" INTEGER NOT NULL, " +
				"\"session_name\" VARCHAR NOT NULL, " +
				"\"ip_address\" VARCHAR NOT NULL, " +
				"\"page_orientation\" VARCHAR NOT NULL, " +
				"\"page_number\" VARCHAR NOT NULL, " +
				"\"duration\" REAL NOT NULL, " +
				"\"online_status\" VARCHAR NOT NULL, " +
				"\"location\" VARCHAR NOT NULL, " +
				"\"client_version\" VARCHAR NOT NULL, " +
				"\"os_version\" VARCHAR NOT NULL, " +
				"\"device_model\" VARCHAR NOT NULL, " +
				"\"datetime\" VARCHAR NOT NULL);",
			"DROP TABLE IF EXISTS \"logs_download\";",
			"CREATE TABLE \"logs_download\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
					"\"device_id\" INTEGER NOT NULL, " +
					"\"user_id\" INTEGER NOT NULL, " +
					"\"item_id\" INTEGER NOT NULL, " +
					"\"session_name\" VARCHAR NOT NULL, " +
					"\"ip_address\" VARCHAR NOT NULL, " +
					"\"download_status\" VARCHAR NOT NULL, " +
					"\"location\" VARCHAR NOT NULL, " +
					"\"client_version\" VARCHAR NOT NULL, " +
					"\"os_version\" VARCHAR NOT NULL, " +
					"\"device_model\" VARCHAR NOT NULL, " +
					"\"datetime\" VARCHAR NOT NULL);",
			"DROP TABLE IF EXISTS \"logs_openapp\";",
			"CREATE TABLE \"logs_openapp\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
					"\"client_id\" INTEGER NOT NULL, " +
					"\"device_id\" INTEGER NOT NULL, " +
					"\"user_id\" INTEGER NOT NULL, " +
					"\"session_name\" VARCHAR NOT NULL, " +
					"\"ip_address\" VARCHAR NOT NULL, " +
					"\"client_version\" VARCHAR NOT NULL, " +
					"\"os_version\" VARCHAR NOT NULL, " +
					"\"device_model\" VARCHAR NOT NULL, " +
					"\"datetime\" VARCHAR NOT NULL);",
			"DROP TABLE IF EXISTS store_front;",
			"CREATE TABLE store_front (" +
					"_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
					"id INTEGER NOT NULL," +
					"media_base_url VARCHAR NOT NULL," +
					"thumb_image_highres VARCHAR NOT NULL," +
					"item_type_id INTEGER NOT NULL," +
					"name VARCHAR NOT NULL," +
					"is_latest INTEGER NOT NULL," +
					"author VARCHAR NOT NULL, " +
					"issue_number VARCHAR NOT NULL," +
					"storeTypeValue INTEGER NOT NULL, " +
					"is_available INTEGER NOT NULL," +
					"offer_ids INTEGER NOT NULL," +
					"publication_price_idr INTEGER NOT NULL," +
					"publication_price_usd INTEGER NOT NULL," +
					"is_buffet INTEGER," +
					"is_user_item INTEGER," +
					"is_free INTEGER," +
					"discount_tag VARCHAR," +
					"discount_name VARCHAR," +
					"discount_price_idr VARCHAR," +
					"discount_price_usd VARCHAR," +
					"vendor_id VARCHAR," +
					"vendor_name VARCHAR);",
			"DROP TABLE IF EXISTS purchase_temporary;",
			"CREATE TABLE purchase_temporary (" +
					"_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
					"id INTEGER NOT NULL," +
					"offer_id int NOT NULL," +
					"payment_gateway_name VARCHAR NOT NULL," +
					"offer_type_id int NOT NULL);"
		},
		{
			"DROP TABLE IF EXISTS \"scoopcor_response_cache\";",
			"CREATE TABLE \"scoopcor_response_cache\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
			"\"url\" VARCHAR NOT NULL, " +
			"\"last_modified\" INTEGER, " +
			"\"last_request\" INTEGER, " +
			"\"etag\" VARCHAR NOT NULL, " +
			"\"json_response\" VARCHAR NOT NULL);"
		},
		{
			"ALTER TABLE \"downloads\" ADD \"parental_control_id\" INTEGER DEFAULT(0)",
			"ALTER TABLE \"magazines\" ADD \"parental_control_id\" INTEGER DEFAULT(0)",
			"ALTER TABLE \"store_front\" ADD \"parental_control_id\" INTEGER DEFAULT(0)",
			"ALTER TABLE \"store_front\" ADD \"parental_control_name\" VARCHAR DEFAULT ''"
		},
		{
			"DROP TABLE IF EXISTS \"new_purchase\";",
			"CREATE TABLE \"new_purchase\" (" +
					"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
					"\"created\" DATETIME NOT NULL, " +
					"\"order_id\" INTEGER NOT NULL, " +
					"\"payment_id\" INTEGER, " +
					"\"product_sku\" VARCHAR, " +
					"\"payment_gateway_id\" INTEGER );"
		},
		{
			"DROP TABLE IF EXISTS \"owned_item\";",
			"CREATE TABLE \"owned_item\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
				"\"author_id\" INTEGER, " +
				"\"author_name\" VARCHAR, " +
				"\"content_type\" INTEGER, " +
				"\"created\" DATETIME, " +
				"\"is_restrict\" VARCHAR, " +
				"\"media_id\" INTEGER, " +
				"\"media_name\" VARCHAR, " +
				"\"media_type\" INTEGER, " +
				"\"modified\" DATETIME, " +
				"\"name\" VARCHAR, " +
				"\"offer_id\" INTEGER, " +
				"\"owned_type\" INTEGER, " +
				"\"parental_control_id\" INTEGER DEFAULT(0), " +
				"\"parental_control_name\" VARCHAR, " +
				"\"preview_large_url\" VARCHAR, " +
				"\"preview_small_url\" VARCHAR, " +
				"\"product_code\" VARCHAR, " +
				"\"product_id\" INTEGER, " +
				"\"publication_name\" VARCHAR, " +
				"\"publish_date\" DATETIME, " +
				"\"publisher_id\" INTEGER, " +
				"\"publisher_name\" VARCHAR, " +
				"\"share_url\" VARCHAR, " +
				"\"status\" VARCHAR, " +
				"\"tag_title\" VARCHAR, " +
				"\"user_id\" INTEGER);",

			"DROP TABLE IF EXISTS \"group_owned_item\";",
			"CREATE TABLE \"group_owned_item\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
				"\"created\" DATETIME, " +
				"\"media_id\" INTEGER, " +
				"\"media_name\" VARCHAR, " +
				"\"media_type\" INTEGER, " +
				"\"modified\" DATETIME, " +
				"\"status\" VARCHAR, " +
				"\"user_id\" INTEGER);"
		},
		{
			"ALTER TABLE \"new_purchase\" ADD \"final_amount\" VARCHAR DEFAULT ''"
		},
		{
			"DROP TABLE IF EXISTS download_item;",
			"CREATE TABLE IF NOT EXISTS download_item(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
					"item_id INTEGER," +
					"download_status INTEGER," +
					"downloaded_byte INTEGER," +
					"total_byte INTEGER," +
					"brand_id INTEGER);",

			"DROP TABLE IF EXISTS item;",
			"CREATE TABLE IF NOT EXISTS item(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
					"item_id INTEGER, " +
					"cover_path VARCHAR," +
					"item_path VARCHAR," +
					"item_type INTEGER," +
					"brand_id INTEGER," +
					"file_version VARCHAR," +
					"download_status INTEGER," +
					"href_return VARCHAR);",

			"DROP TABLE IF EXISTS borrowed_item;",
			"CREATE TABLE IF NOT EXISTS borrowed_item(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
					"href VARCHAR" +
					");"
		},
		{
			"ALTER TABLE item ADD item_name VARCHAR DEFAULT ''",
			"ALTER TABLE borrowed_item ADD details_href VARCHAR DEFAULT ''"
		},
		{
			"DROP TABLE IF EXISTS analytic_logs;",
			"CREATE TABLE IF NOT EXISTS analytic_logs(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
					"type INTEGER," +
					"content VARCHAR);"
		},
		{ "CREATE TABLE IF NOT EXISTS categories ( _id INTEGER PRIMARY KEY AUTOINCREMENT, _text TEXT, _url TEXT );" }
	};
	
	/**
	 * Runs only when the file has no schema yet. It builds the current schema by replaying the
	 * full history rather than from a separate final-version script. Any schema change must
	 * therefore be added as a new DB_UPDATE step, not by editing DB_CREATE, or fresh installs and
	 * upgraded installs would end with different tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// The base tables must exist before any step runs, because the early steps ALTER
		// show_store, also_viewed, show_feature, downloads and magazines.
		for (int i = 0; i < DB_CREATE.length; i++)
			db.execSQL(DB_CREATE[i]);

		// Runs all 19 steps, including changes that later steps undo. The tenth step drops logs
		// and zoom_logs, so no device keeps those tables even though DB_CREATE makes them. The
		// same step creates store_front twice, and its second DROP/CREATE replaces the first
		// definition. The table that survives is the wider one, with thumb_image_highres, the
		// price columns and the vendor columns.
		for (int i = 0; i < DB_UPDATE.length; i++) {
			// Order inside and across steps matters. A table is created before any statement
			// alters it. The twelfth step adds parental control columns to store_front, which
			// exists only after the tenth step. The fifth step's UPDATE on downloads matches no
			// rows on a fresh install, so rows inserted later keep media_already_open at its
			// default of 0.
			for (int j=0; j < DB_UPDATE[i].length; j++)
				db.execSQL(DB_UPDATE[i][j]);
		}
	}
	 
	/**
	 * Releases the extra handle first, if one is held, and then lets the superclass close the
	 * connection it opened. The synchronized modifier matches the overridden method, so closing
	 * does not interleave with other synchronized calls on the same helper instance.
	 */
	@Override
	public synchronized void close()
	{
		// Without this null check, closing a helper that never stored a handle would throw a
		// NullPointerException before the superclass connection is released.
		if(mDatabase != null)
			mDatabase.close();
		// Must still run when mDatabase is null, because the superclass owns the connection
		// returned by getWritableDatabase.
		super.close();
	}

	/**
	 * Called when the stored version is below the constructor's version. It applies, in ascending
	 * order, one step for each version crossed. The framework runs this call inside a transaction.
	 * If any statement throws, the whole upgrade rolls back and the stored version stays at
	 * oldVersion, so the same upgrade is tried again on the next open.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The loop variable is the version being left, so step i moves the schema from version i
		// to i + 1, and newVersion itself is never executed. Example: oldVersion 17 and newVersion
		// 20 give i = 17, 18 and 19, which run DB_UPDATE[16], [17] and [18]. These add item_name
		// to item and details_href to borrowed_item, create analytic_logs, and create categories.
		for (int i=oldVersion; i < newVersion; i++) {
			// The minus one maps version numbers, which start at 1, onto array indexes, which
			// start at 0. ALTER statements that add a NOT NULL column carry DEFAULT '' because
			// SQLite only accepts a new NOT NULL column with a non-null default, and existing rows
			// take that value. On an upgrading device, the fifth step's UPDATE marks every
			// download already present as opened, while downloads inserted afterwards start at 0.
			for (int j=0; j < DB_UPDATE[i-1].length; j++)
				db.execSQL(DB_UPDATE[i-1][j]);
		}
	}

}
