package com.garvitia.android.model;

/**
 * The account passed to LoginListener, AuthenticationListener and InterfaceActivityRemote; no member
 * of it is used.
 */
public class Account {
}
