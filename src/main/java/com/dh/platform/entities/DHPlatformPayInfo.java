package com.dh.platform.entities;

/**
 * One purchase, as the game sends it to pay (Gson names the JSON keys after the fields); the
 * platform server gets these fields when the order is created.
 */
public class DHPlatformPayInfo {
    public String uid;
    public String proId;
    public String price;
    public String proNum;
    public String roleId;
    public String uname;
    public String areaId;
    public String proName;
    public String rate;
    public String memo;
    public String remark;
    public String currency;
    private DHPlatformGameUserInfo gameUserInfo;

    public void setGameUserInfo(DHPlatformGameUserInfo gameUserInfo) {
        this.gameUserInfo = gameUserInfo;
    }
}
