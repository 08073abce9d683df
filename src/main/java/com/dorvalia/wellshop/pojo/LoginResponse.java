/*
 * Read-only login reply: status code, message, token, two flags and the last password-change date
 * as text. The private fields have no setters or constructor, so they keep their defaults unless
 * filled by reflection.
 */
package com.dorvalia.wellshop.pojo;

public class LoginResponse {
    private int code;
    private String msg;
    private String token;
    private boolean flag;
    private boolean weakPassword;
    private String passwordLastModifiedDate;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isWeakPassword() {
        return weakPassword;
    }

    public String getPasswordLastModifiedDate() {
        return passwordLastModifiedDate;
    }
}
