package com.valnora.laifucun.base;

/**
 * The server's answer to every request: code 200 is success, msg the server's message and data
 * the payload, parsed into T.
 */
public class BaseResData<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
