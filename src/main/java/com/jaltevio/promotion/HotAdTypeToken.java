/*
 * TypeToken subclass that keeps the generic type ResponseResult<ArrayList<HotAdEntity>> at run
 * time, so Gson can deserialize the nested list.
 */
package com.jaltevio.promotion;

import com.jaltevio.promotion.entity.HotAdEntity;
import com.jaltevio.promotion.entity.ResponseResult;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HotAdTypeToken extends TypeToken<ResponseResult<ArrayList<HotAdEntity>>> {

  final HotAdResponseHandler handler;

  HotAdTypeToken(HotAdResponseHandler handler) {this.handler = handler;}
}
