/*
 * Adapts the HTTP library's text callbacks to ResponseCallback. A successful HTTP body is parsed
 * with Gson into ResponseResult, and only a code of 200 passes the raw string on to onSuccess.
 * Parse errors go to onFailure with the exception, and HTTP failures are forwarded unchanged.
 */
package com.jaltevio.promotion.http;

import com.jaltevio.promotion.entity.ResponseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

/**
 * 服务端返回成功才回调这个
 */
class JsonResponseHandler extends TextHttpResponseHandler {
	final PromotionHttpClient client;
	final ResponseCallback callback;

	JsonResponseHandler(PromotionHttpClient client,
			ResponseCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			Gson gson = new Gson();
			// An empty body makes Gson return null, so getCode throws and the catch reports a
			// failure.
			ResponseResult result = gson.fromJson(responseString,
					new ResponseResultToken(this).getType());
			// Any other code calls neither callback, so the caller receives no reply.
			if (result.getCode() == 200) {
				callback.onSuccess(statusCode, headers, responseString);
			}
		} catch (Exception e) {
			e.printStackTrace();
			callback.onFailure(statusCode, headers, responseString, e);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		callback.onFailure(statusCode, headers, responseString, throwable);
	}
}
