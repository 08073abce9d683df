package com.dorvalia.wellshop.pojo;

/** 修改密码的应答（成功即可，内容不读） */
public class UpdatePswResponse {
}
