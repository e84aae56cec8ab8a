/*
 * Gson model of an error body in which JSON "error" fills message and status is text rather than a
 * number.
 */
package com.torberio.scoop.model.util;

import com.google.gson.annotations.SerializedName;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class NewApiFailureMessage
{
	@SerializedName("error_code")
	public int errorCode = 0;

	@SerializedName("error")
	public String message = "";

	@SerializedName("status")
	public String status = "";

	public NewApiFailureMessage()
	{
		super();
	}

	/**
	 * Puts the HTTP code into errorCode and the reason phrase into both status and message.
	 */
	public NewApiFailureMessage(Response<ResponseBody> response)
	{
		this.status = response.message();
		this.errorCode = response.code();
		this.message = response.message();
	}
}
