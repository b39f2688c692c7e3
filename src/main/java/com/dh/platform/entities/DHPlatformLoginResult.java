package com.dh.platform.entities;

/**
 * The platform server's answer to a login verification (Gson names the JSON keys after the fields).
 */
public class DHPlatformLoginResult {
    public String accountid;
    public String account;
    public String token;
    public String logintype;
    public String timestamp;
    public String sign;
}
