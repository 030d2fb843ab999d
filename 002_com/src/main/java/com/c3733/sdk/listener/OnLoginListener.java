package com.c3733.sdk.listener;

public interface OnLoginListener {
    /** 登录成功 */
    void loginSuccess(String userId, String token);

    /** 取消登录 */
    void loginCancel();
}
