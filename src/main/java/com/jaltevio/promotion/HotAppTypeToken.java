/*
 * TypeToken subclass that keeps the generic type ResponseResult<ArrayList<HotAppEntity>> at run
 * time, so Gson can deserialize the nested list.
 */
package com.jaltevio.promotion;

import com.jaltevio.promotion.entity.HotAppEntity;
import com.jaltevio.promotion.entity.ResponseResult;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HotAppTypeToken extends TypeToken<ResponseResult<ArrayList<HotAppEntity>>> {

  final HotAppResponseHandler handler;

  HotAppTypeToken(HotAppResponseHandler handler) {this.handler = handler;}
}
