/*
 * Single-method callback with no arguments, invoked to signal that an activity should close.
 */
package id.fn.model;

public interface InterfaceCloseActivity {
    void onCloseForcedActivity();
}
