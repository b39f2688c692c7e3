/*
 * Shows a change-password form with current, new and confirm fields. On submit it hides the
 * keyboard, refuses accounts still in play-now mode, and validates the fields. It then hands the
 * old and new passwords to a BoilerplateWebapi request sent through WebApi. A success shows a
 * toast and empties the fields; failures are ignored here. With the autofill flag on, all three
 * fields start with the generated default password.
 */
package id.fn.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garvitia.android.controller.listener.OnInitIndoCasualListener;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.controller.WebApi;
import id.fn.model.BoilerplateGeneratorForm;
import id.fn.model.BoilerplateWebapi;

public class ChangePasswordFragment extends Fragment {


    View rootView;
    EditText oldPasswordText;
    EditText newPasswordText;
    EditText confirmPasswordText;
    Button BTNChangePassword;
    String oldPassword = "";
    String newPassword = "";
    String confirmPassword = "";
    Activity Activity_;




    public static Common c(){
        return Common.c();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_changepassword, container, false);
        Activity_ = getActivity();
        View BTN_ChangePassword = rootView.findViewById(R.id.BTN_ChangePassword);
        BTN_ChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c().hideKeyboard(Activity_);
                // While Common's isPlaynow is set, a toast asks the user to bind the account, and
                // no request is sent.
                if (c().isPlaynow) {
                    c().showToastLong(Activity_,
                        c().getStringXML(R.string.translation_pleasebinding, Activity_));
                    return;
                }
                if (!isDoChangePassword()) {
                    return;
                }
                BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                BoilerplateWebapi_.Activity_ = Activity_;
                // The listener is attached before the request is passed to WebApi, so it is in
                // place whatever WebApi does with the request.
                BoilerplateWebapi_.OnInitIndoCasualListener_ = new OnInitIndoCasualListener() {
                    @Override
                    public void onSuccess() {
                        c().showToastShort(Activity_,
                            c().getStringXML(R.string.translation_updated, Activity_));
                        
                        // The field clearing is posted to the UI thread because onSuccess is not
                        // assumed to run there. The try swallows errors if the views are gone by
                        // then.
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    oldPasswordText.setText("");
                                    newPasswordText.setText("");
                                    confirmPasswordText.setText("");
                                } catch (Exception ex) {
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error_api) {
                    }
                };
                // The confirm value is only checked locally and is never sent.
                BoilerplateWebapi_.doUpdatePassword(Activity_, oldPassword, newPassword);
                WebApi.init().doUpdatePassword(BoilerplateWebapi_);
            }
        });

        oldPasswordText = rootView.findViewById(R.id.ET_CurrentPassword);
        newPasswordText = rootView.findViewById(R.id.ET_NewPassword);
        confirmPasswordText = rootView.findViewById(R.id.ET_ConfirmPassword);

        if (c().isF_autoFillForm()) {
            BoilerplateGeneratorForm BoilerplateGeneratorForm_ = BoilerplateGeneratorForm.init();
            BoilerplateGeneratorForm_.doFormGenerator(Activity_);
            String pw = BoilerplateGeneratorForm_.passworddefault;
            oldPasswordText.setText(pw);
            newPasswordText.setText(pw);
            confirmPasswordText.setText(pw);
        }
        return rootView;
    }

    /**
     * Copies the three texts into the member fields that the click handler sends. The order of
     * checks decides which message appears: old empty, then confirm empty, then new empty, then a
     * mismatch. Example: old "a", new "" and confirm "" shows the confirm message first. Text is
     * not trimmed, so a single space counts as filled.
     */
    private boolean isDoChangePassword() {
        oldPassword = oldPasswordText.getText().toString();
        newPassword = newPasswordText.getText().toString();
        confirmPassword = confirmPasswordText.getText().toString();
        if (oldPassword.isEmpty()) {
            c().showToastShort(Activity_, String.valueOf(Activity_.getString(R.string.old_password_must_be_filled)));
            return false;
        }
        if (confirmPassword.isEmpty()) {
            c().showToastShort(Activity_, String.valueOf(Activity_.getString(R.string.confirm_password_must_be_filled)));
            return false;
        }
        if (newPassword.isEmpty()) {
            c().showToastShort(Activity_, String.valueOf(Activity_.getString(R.string.new_password_must_be_filled)));
            return false;
        }
        if (!newPassword.equals(confirmPassword)) {
            c().showToastShort(Activity_, String.valueOf(Activity_.getString(R.string.confirm_password_is_incorrect)));
            return false;
        }
        return true;
    }
}
