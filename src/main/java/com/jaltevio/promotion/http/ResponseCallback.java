/*
 * Receives a request's outcome: onSuccess with status, headers and raw body, or onFailure with
 * those plus the error.
 */
package com.jaltevio.promotion.http;

import cz.msebera.android.httpclient.Header;

public interface ResponseCallback {

	void onSuccess(int statusCode, Header[] headers, String responseString);

	void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
	
}
