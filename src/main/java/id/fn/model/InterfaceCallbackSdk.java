/*
 * Callback pair that hands a BoilerplateMain object to either the success or failure method.
 */
package id.fn.model;

public interface InterfaceCallbackSdk {
    void onCallbackSdk(BoilerplateMain BoilerplateMain_);

    void onFailureSdk(BoilerplateMain BoilerplateMain_);
}
