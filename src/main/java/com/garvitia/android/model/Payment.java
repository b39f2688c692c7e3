/*
 * Holds one purchase record as string fields that callers fill through setters and read through
 * getters. Every field except reference starts as an empty string, so reading a field before it is
 * set returns "" rather than null. Several getters write the current value to the verbose log
 * under the tag "/b/". toString_ joins most fields into one multi-line text.
 */
package com.garvitia.android.model;

import android.util.Log;

public class Payment {

    /**
     * Unlike the other fields, this one has no initial value, so getReference returns null until
     * setReference is called.
     */
    private String reference;
    private String vendorId = "" ;
    private String userId = "";
    private String gameOrderId = "";
    private String serverId = "";
    private String serverName = "";
    private String characterId = "";
    private String characterLevel = "";
    private String inGameName = "";
    private String goodsId = "";
    private String goodsName = "";
    private String customParameters = "";
    private String sku = "";
    private String orderId = "";
    private String purchaseToken = "";
    private String purchaseDate = "";

    /**
     * Lists fields as "name = value" pairs separated by a newline and a space. Reference and
     * customParameters are not included, and an empty field still prints as "name = ".
     */
    public String toString_() {

        String rest = "userId = " + userId  + "\n vendorId = " + vendorId + "\n gameOrderId = " + gameOrderId + "\n serverId = " + serverId
                + "\n serverName = " + serverName + "\n characterId = " + characterId + "\n characterLevel = " + characterLevel
                + "\n inGameName = " + inGameName  + "\n goodsId = " + goodsId
                + "\n goodsName = " + goodsName
                + "\n sku = " + sku
                + "\n orderId = " + orderId
                + "\n purchaseToken = " + purchaseToken
                + "\n purchaseDate = " + purchaseDate;

        return rest;

    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getVendorId() {
        // The log line is written on every read, so each call adds one verbose log entry.
        Log.v("/b/", "Payment getVendorId " + vendorId);
        return vendorId;
    }

    /**
     * Setters also accept null, which replaces the empty-string default and makes toString_ print
     * "null" for that field.
     */
    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getUserId() {

        Log.v("/b/", "Payment userId " + userId);
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getCharacterLevel() {
        return characterLevel;
    }

    public void setCharacterLevel(String characterLevel) {
        this.characterLevel = characterLevel;
    }

    public String getCharacterId() {
        return characterId;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    public String getInGameName() {
        return inGameName;
    }

    public void setInGameName(String inGameName) {
        this.inGameName = inGameName;
    }

    public String getGoodsId() {

        Log.v("/b/", "Payment goodsId " + goodsId);
        return goodsId;

    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCustomParameters() {
        return customParameters;
    }

    public void setCustomParameters(String customParameters) {
        this.customParameters = customParameters;
    }

    public String getSku() {
        // Like the other logging getters, this one writes the full value to the log, unlike
        // getPurchaseToken, which logs only that it was called.
        Log.v("/b/", "Payment sku " + sku);
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getOrderId() {
        Log.v("/b/", "Payment getOrderId " + orderId);
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseToken() {
        // the token itself is kept out of the log
        Log.v("/b/", "Payment getPurchaseToken");
        return purchaseToken;
    }

    /**
     * The token is stored without checks, and only its getter avoids writing it to the log.
     */
    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /**
     * The date is stored as a plain string with no parsing, so whatever format a caller sets comes
     * back unchanged.
     */
    public String getPurchaseDate() {
        Log.v("/b/", "Payment purchaseDate " + purchaseDate);
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }
}
