/*
 * Declares a fixed set of enum constants with no fields or methods, so callers can only compare,
 * switch on or name them; reordering the list changes every later constant's ordinal().
 */
package id.fn.model;

public enum Enumm {
    defaulttype,

    doLoadbtgamesconfig_popup_create_role,
    doLoadbtgamesconfig_popup_select_role,
    doLoadbtgamesconfig_popup_level_up_reward,
    doLoadbtgamesconfig_popup_level_up_purchase,
    doLoadbtgamesconfig_popup_level_up_dev,
    doLoadbtgamesconfig_popup_rewards_special,
    doLoadbtgamesconfig_popup_rewards_basic,
    doLoadbtgamesconfig_basic_roulette,
    doLoadbtgamesconfig_special_roulette,
    doLoadbtgamesconfig_limited_roullete_purchase,
    doLoadbtgamesconfig_bt_games_purchase,

    btpurchase,
    btclaim,
    btspecial,
    btlimitedpurchase,

    getimg,
    getid,

    isaddonbtready,
    emailsent,
    passwordsent,
    loginplaynowguest
}
