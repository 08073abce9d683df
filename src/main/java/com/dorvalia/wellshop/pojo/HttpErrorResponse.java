/*
 * Holds one message string, exposed through a getter with no setter.
 */
package com.dorvalia.wellshop.pojo;

/** 服务器出错时应答体里的说明 */
public class HttpErrorResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
