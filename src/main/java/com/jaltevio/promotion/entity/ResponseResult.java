package com.jaltevio.promotion.entity;

/**
 * The server's reply: code 200 when it succeeded, and its data.
 */
public class ResponseResult<T> {
    public int code;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
