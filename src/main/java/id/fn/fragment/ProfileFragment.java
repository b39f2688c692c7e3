/*
 * Shows a profile form filled from the JSON string in json_api, which must be set before
 * onCreateView because init parses it there. Gender is tracked by two radio buttons that
 * setGenderProcess keeps in step. It also stores the uppercased code in gendervalue, which
 * doUpdateProfile sends with the text fields. The other buttons copy the user ID to the clipboard
 * or open account binding. Profile updates are refused while the account is in play-now mode.
 */
package id.fn.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.garvitia.android.controller.listener.OnInitIndoCasualListener;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.controller.WebApi;
import id.fn.model.BoilerplateGeneratorForm;
import id.fn.model.BoilerplateWebapi;

import org.json.JSONObject;

public class ProfileFragment extends Fragment {


    View rootView;
    Activity Activity_;

    Button BTNBindAccount;
    Button BTNUpdateProfile;

 /**
  * Parsed once in init. Empty or malformed JSON makes the JSONObject constructor throw, which is
  * caught, so the fields stay blank. The gender listeners are set before parsing and still work.
  */
 public String json_api = "";
 Runnable Runnable_binding;
 EditText ET_City = null;

 EditText ET_ID = null;
 EditText ET_Name = null;
 EditText ET_Username = null;
 EditText ET_Email = null;
 EditText ET_Phone = null;
 
 RadioButton maleButton = null;
 RadioButton femaleButton = null;
 String gendervalue = "";
    

    public static Common c(){
        return Common.c();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        Activity_ = getActivity();
        View BTN_UpdateProfile = rootView.findViewById(R.id.BTN_UpdateProfile);
        BTN_UpdateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c().hideKeyboard(Activity_);
                if(c().isPlaynow){
                    c().showToastLong(Activity_,
                        c().getStringXML(R.string.translation_pleasebinding, Activity_));
                    return;
                }
                doUpdateProfile();
            }
        });


        // Copies the ID field's current text to the clipboard as plain text with an empty label.
        View ET_ID_SAVE = rootView.findViewById(R.id.ET_ID_SAVE);
        ET_ID_SAVE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c().showToastShort(Activity_,c().getStringXML(R.string.translation_copyid, Activity_));
                ClipboardManager clipboard = (ClipboardManager) Activity_.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", ET_ID.getText());
                clipboard.setPrimaryClip(clip);
            }
        });

        View BTN_BindAccount = rootView.findViewById(R.id.BTN_BindAccount);
        BTN_BindAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c().toBindingActivity(Activity_);
            }
        });
        init();


        return rootView;
    }

    private void init(){
        try{
            ET_ID = rootView.findViewById(R.id.ET_ID);
            ET_Name = rootView.findViewById(R.id.ET_Name);
            ET_Username = rootView.findViewById(R.id.ET_Username);
            ET_Email = rootView.findViewById(R.id.ET_Email);
            ET_Phone = rootView.findViewById(R.id.ET_Phone);
            ET_City = rootView.findViewById(R.id.ET_City);

            femaleButton = rootView.findViewById(R.id.RB_GenderFemale);
            maleButton = rootView.findViewById(R.id.RB_GenderMale);
            // Each listener reacts only when its button becomes checked. setGenderProcess unchecks
            // the other button itself, and the resulting unchecked callback is ignored.
            femaleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        setGender("f");
                    }
                }
            });
            maleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        setGender("m");
                    }
                }
            });

            // optString returns "" for any missing key, so each field gets empty text rather than
            // null.
            JSONObject JSONObject_ = new JSONObject(json_api);

            String KEY_PROFILE_id_user = JSONObject_.optString(
                "id_user", "");
            ET_ID.setText(KEY_PROFILE_id_user);
            // The ID is shown but cannot be edited, which leaves it for reading and for the copy
            // button.
            ET_ID.setEnabled(false);
            ET_ID.setFocusable(false);
            ET_ID.setFocusableInTouchMode(true);

            String KEY_PROFILE_gender = JSONObject_.optString(
                "gender", "");
            setGenderProcess(KEY_PROFILE_gender);


            String KEY_PROFILE_city = JSONObject_.optString(
                "city", "");

            ET_City.setText(KEY_PROFILE_city);
            String KEY_PROFILE_phone = JSONObject_.optString(
                "phone", "");
            ET_Phone.setText(KEY_PROFILE_phone);

            String KEY_PROFILE_email = JSONObject_.optString(
                "email", "");
            ET_Email.setText(KEY_PROFILE_email);

            String KEY_PROFILE_username = JSONObject_.optString(
                "username", "");
            ET_Username.setText(KEY_PROFILE_username);

            String KEY_PROFILE_name = JSONObject_.optString(
                "name", "");
            ET_Name.setText(KEY_PROFILE_name);
        } catch (Exception Ex){

        }

    }

    /**
     * Called on each user gender tap. With the autofill flag on, every tap regenerates the form
     * data and overwrites name, email, phone and city; username is left as it is.
     */
    void setGender(String str){
        if(c().isF_autoFillForm()){
            BoilerplateGeneratorForm BoilerplateGeneratorForm_ = BoilerplateGeneratorForm.init();
            BoilerplateGeneratorForm_.doFormGenerator(Activity_);

            ET_Name.setText(BoilerplateGeneratorForm_.name);
            ET_Email.setText(BoilerplateGeneratorForm_.email);
            ET_Phone.setText(BoilerplateGeneratorForm_.phone);
            ET_City.setText(BoilerplateGeneratorForm_.city);
        }
        setGenderProcess(str);
    }

    void setGenderProcess(String str){
        // Uppercasing makes "m" and "M" equivalent. Any other value, such as "" or "x", unchecks
        // both buttons, yet gendervalue keeps the uppercased value, for example "X", and
        // doUpdateProfile sends it.
        gendervalue = str.toUpperCase();
        if(gendervalue.equals("M")){
            maleButton.setChecked(true);
            femaleButton.setChecked(false);
        } else {
            if(gendervalue.equals("F")){
                femaleButton.setChecked(true);
                maleButton.setChecked(false);
            } else {
                maleButton.setChecked(false);
                femaleButton.setChecked(false);
            }
        }
    }



    private void doUpdateProfile() {
        String email = ET_Email.getText().toString();
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            c().showToastShort(Activity_, String.valueOf(Activity_.getString(R.string.email_is_invalid)));
            return;
        }
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.Activity_ = Activity_;
        BoilerplateWebapi_.OnInitIndoCasualListener_ = new OnInitIndoCasualListener() {
            @Override
            public void onSuccess() {
                c().showToastShort(Activity_, c().getStringXML(R.string.translation_updated, Activity_));
            }

            @Override
            public void onFailure(String error_api) {
            }
        };
        WebApi WebApi_ = WebApi.init();
        String email__ = email;
        String username__ = ET_Username.getText().toString();
        String name__ = ET_Name.getText().toString();
        String phone__ = ET_Phone.getText().toString();
        String gender__ = gendervalue;
        String city__ = ET_City.getText().toString();
        // Birth date, question, answer and the final argument are always sent as empty strings.
        // The request carries the form values in the order username, name, phone, gender, city,
        // and email last but one.
        String birth_date__ = "";
        String question__ = "";
        String answer__ = "";
        BoilerplateWebapi_.doUpdateProfile(Activity_, username__, name__, phone__, gender__, city__, birth_date__, question__, answer__, email__, "");
        WebApi_.doUpdateProfile(BoilerplateWebapi_);
        return;
    }

}
