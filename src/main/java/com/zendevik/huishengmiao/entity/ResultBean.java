package com.zendevik.huishengmiao.entity;

import java.io.Serializable;

/**
 * The backend's reply: status "0001" is success, msg its message, data what Gson made of the payload.
 */
public class ResultBean implements Serializable {
    private String status;
    private String msg;
    private Object data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
