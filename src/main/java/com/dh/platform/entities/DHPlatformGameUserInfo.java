package com.dh.platform.entities;

import com.google.gson.Gson;

/**
 * The game's role, as the game sends it with setGameUserInfo (Gson names the JSON keys after the
 * fields). The type constants are the type strings that the game sends.
 */
public class DHPlatformGameUserInfo {
    public static final String CREATE_ROLE = "CREATE_ROLE";
    public static final String LOGIN_GAME = "LOGIN_GAME";
    public static final String LEVEL_UP = "LEVEL_UP";
    public static final String EXIT_GAME = "EXIT_GAME";

    private String areaId;
    private String areaName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleVipLevel;
    private String rolePower;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    public String getRolePower() {
        return rolePower;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
