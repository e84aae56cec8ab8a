/*
 * Names the SQLite "categories" table and its three columns, and builds the create and drop
 * statements from those same constants so the SQL stays in step with the names.
 */
package com.torberio.scoop.table;

public class CategoriesTable {
	
	public static final String CATEGORIES_TABLE = "categories";
	
	public static final String CATEGORIES_COLUMN_ID = "_id";
	public static final String CATEGORIES_COLUMN_TEXT = "_text";
	public static final String CATEGORIES_COLUMN_URL = "_url";	
	
	/**
	 * IF NOT EXISTS lets this run again on an existing database without an error.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + CATEGORIES_TABLE + " ( " 
            + CATEGORIES_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
            + CATEGORIES_COLUMN_TEXT + " TEXT, "
            + CATEGORIES_COLUMN_URL + " TEXT );";
	
	public static final String DROP_TABLE = String.format("DROP TABLE IF EXISTS %s;", CATEGORIES_TABLE);
}
