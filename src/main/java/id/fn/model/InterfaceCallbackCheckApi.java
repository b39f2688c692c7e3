/*
 * Single-method callback that receives a BoilerplateCheckapi object; it declares no failure
 * method.
 */
package id.fn.model;

public interface InterfaceCallbackCheckApi {
    void onSuccess(BoilerplateCheckapi BoilerplateCheckapi_);
}
