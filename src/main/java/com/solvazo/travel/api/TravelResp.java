/*
 * The fields are private and have only getters; Gson fills them by reflection and leaves code 0,
 * message null and data null when a key is absent.
 */
package com.solvazo.travel.api;

/**
 * The answer envelope of every call: a status code, a message and the data.
 */
public class TravelResp<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
