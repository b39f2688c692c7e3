/*
 * Callback for an authentication result, carrying an error code and the Account.
 */
package com.garvitia.android.controller.listener;

import com.garvitia.android.model.Account;

public interface AuthenticationListener {
    void onAuthenticated(int aErrorCode, Account Account_);
}
