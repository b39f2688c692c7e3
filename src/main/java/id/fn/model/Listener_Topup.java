package id.fn.model;

/**
 * Only held in BoilerplateWebapi.Listener_Topup_; no method of it is called.
 */
public interface Listener_Topup {
}
