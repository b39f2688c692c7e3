/*
 * Callbacks for a switch-account click and for a successful login that follows it.
 */
package custom;

public interface SwitchAccountListener {
    void OnSwitchAccountClicked();

    void OnAfterSuccessLoginFromSwitchAccount();
}
