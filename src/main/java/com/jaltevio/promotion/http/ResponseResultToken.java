/*
 * Gson type token for ResponseResult, giving JsonResponseHandler the Type to parse into; it also
 * keeps a reference to that handler.
 */
package com.jaltevio.promotion.http;

import com.jaltevio.promotion.entity.ResponseResult;
import com.google.gson.reflect.TypeToken;

class ResponseResultToken extends TypeToken<ResponseResult> {
    final JsonResponseHandler handler;

    ResponseResultToken(JsonResponseHandler handler) {
        this.handler = handler;
    }
}
