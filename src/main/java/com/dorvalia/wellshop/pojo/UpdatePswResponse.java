package com.dorvalia.wellshop.pojo;

/** 修改密码的应答 */
public class UpdatePswResponse {
    public int code;
    public String msg;
}
