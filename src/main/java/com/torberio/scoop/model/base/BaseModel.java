package com.torberio.scoop.model.base;

/**
 * Common base of the COR models that Gson fills from the server's JSON.
 */
public class BaseModel {

	public BaseModel() {
		super();
	}
}
