/*
 * Gson model of an API error body; @SerializedName maps the snake_case JSON fields onto the
 * camelCase ones.
 */
package com.torberio.scoop.model.util;

import com.google.gson.annotations.SerializedName;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ApiFailureMessage {

	public int status;
	@SerializedName("error_code")
	public int errorCode = 0;
	@SerializedName("developer_message")
	public String developerMessage = "";
	@SerializedName("user_message")
	public String userMessage = "";

	public ApiFailureMessage() {
		super();
	}

	/**
	 * Used when no body is parsed: copies the HTTP code into both status and errorCode, and the
	 * reason phrase into both message fields.
	 */
	public ApiFailureMessage(Response<ResponseBody> response) {
		super();
		this.status = response.code();
		this.errorCode = response.code();
		this.developerMessage = response.message();
		this.userMessage = response.message();
	}
}
