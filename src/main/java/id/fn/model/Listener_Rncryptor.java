/*
 * Single-method failure callback with no arguments and no matching success method at all.
 */
package id.fn.model;

public interface Listener_Rncryptor {
    void onFailureRnc();
}
