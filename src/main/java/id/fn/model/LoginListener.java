/*
 * Single-method callback receiving an int error code, a message and an Account object.
 */
package id.fn.model;

import com.garvitia.android.model.Account;

public interface LoginListener {
    void onLoginComplete(int aErrorCode, String aMessage, Account aAccount);
}
