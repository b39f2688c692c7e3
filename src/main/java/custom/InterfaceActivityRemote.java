/*
 * Activity events passed on to the SDK, named after Activity callbacks with an Sdk suffix, plus
 * top-up and authentication results. GameActivity forwards its activity results and permission
 * answers through Garvitia.InterfaceActivityRemote_.
 */
package custom;

import android.content.Intent;
import android.content.res.Configuration;

import com.garvitia.android.model.Account;
import com.garvitia.android.model.Payment;

public interface InterfaceActivityRemote {
    void onActivityResultSdk(int requestCode, int resultCode, Intent data);

    void onStartSdk();

    void onStopSdk();

    void onDestroySdk();

    void onConfigurationChangedSdk(Configuration newConfig);

    void onTopupCompleteSdk(int aErrorCode, Payment payment);

    void onAuthenticatedSdk(int stateCode, Account account);

    void onAuthenticationSdkFailed();

    void onRequestPermissionsResultSdk(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressedSdk();
}
