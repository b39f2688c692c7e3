/*
 * Single-method callback that receives one boolean from the check it follows.
 */
package id.fn.model;

public interface InterfaceCallbackTopupCheckstuck {
    void onSuccess(boolean isStuck);
}
