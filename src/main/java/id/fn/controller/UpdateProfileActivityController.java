/*
 * Drives the profile-edit screen. It launches a portrait or landscape activity with the profile
 * JSON as an extra, and once that activity calls initVar and then onCreate, it sets the layout,
 * fills the form from the JSON and wires the buttons. parseJson must run after setContentView
 * because it finds every view by id and stores the text fields, gender icons and spinner data in
 * instance fields. The icon and spinner listeners keep the gender and region fields current.
 * doUpdateProfile reads all of these when the update button is clicked, checks the email, and
 * sends the form through BoilerplateWebapi and WebApi.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.garvitia.android.controller.listener.OnInitIndoCasualListener;

import id.fn.R;
import id.fn.activity.UpdateProfileActivity;
import id.fn.activity.UpdateProfileLandscapeActivity;
import id.fn.model.AdapterSpinner;
import id.fn.model.BoilerplateItemRView;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Enumm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateProfileActivityController {
    public static final String cname ="UpdateProfileActivityController ";
    public static boolean IsClose = false;
    public Activity Activity_;

    /**
     * Form fields found by parseJson. They stay null until it runs, and doUpdateProfile reads four
     * of them, so the update button is only wired after they are stored.
     */
    EditText ET_ID, ET_Username,ET_name,ET_Email,ET_Phone;
    /**
     * Raw profile JSON read from the launching intent in onCreate.
     */
    String json = "";
    /**
     * Current gender code: "M", "F", or "" when none is set. setGender updates it and
     * doUpdateProfile sends it as it stands.
     */
    String gender= "";
    ImageView imgmale = null;
    ImageView imgfemale = null;
    /**
     * Backing list for the region spinner. The adapter is built from this same list, so a selected
     * position indexes straight into it.
     */
    private List<BoilerplateItemRView> List_spinner = new ArrayList<>();
    /**
     * Name of the selected region, "" until the spinner listener sets it. The first list entry is
     * blank, so "" can also be the selected value.
     */
    String region = "";



    /**
     * Returns a new controller on each call. The hosting activity must then call initVar before
     * onCreate, because every instance method works through Activity_.
     */
    public static UpdateProfileActivityController init(){
        UpdateProfileActivityController Init_ = new UpdateProfileActivityController();
        return  Init_;
    }

    public static Common c() {
        return Common.c();
    }

	public void initVar(Activity Activity_){
		this.Activity_= Activity_;
    }

    /**
     * Starts the profile screen in a new task with the profile JSON under the "json" extra, which
     * onCreate reads back.
     */
    public static void startActivity(Activity Activity_ , Enumm Enumm_, String json){
        c().log("UpdateProfileActivityController  startActivity");
        Intent intent = new Intent(Activity_, getClassMe(Activity_));
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("json",json);

        Activity_.startActivity(intent);
    }

    /**
     * Chooses the landscape activity when Common reports landscape orientation, otherwise the
     * portrait one.
     */
    public static Class getClassMe(Context Activity_){
        Class Class_ = UpdateProfileActivity.class;
        boolean isLandscape = c().isLandscape_screenorientation(Activity_);
        if(isLandscape){
            Class_ = UpdateProfileLandscapeActivity.class;
        }
        return Class_;
    }


    /**
     * Returns the named string extra of the activity's intent. Any exception leaves the
     * empty-string default, while an absent extra gives null from Intent.getStringExtra.
     */
    public String getStringExtra(String key, Activity Activity_) {
        String s = "";
        try {
            Intent intent = Activity_.getIntent();
            s = intent.getStringExtra(key);
        }catch (Exception e){

        }
        return s;
    }

	 public void onBackPressed(){
         if(Activity_ != null){
            Activity_.onBackPressed();
         }
	 }

    public void onResume() {

    }

    /**
     * Copies JSON field sid into tv only when it is non-empty, so a missing or blank value keeps
     * the layout's inflated text; for example {"name":""} leaves the name field untouched. The
     * field is then enabled or disabled from isEditable either way, and exceptions are swallowed.
     */
    public void settexttools(JSONObject JSONObject_, String sid, EditText tv, boolean isEditable) {
        try {
            String s = JSONObject_.optString(sid, "");
            if (!TextUtils.isEmpty(s)) {
                tv.setText(s);
            }

            if(!isEditable) {
                tv.setEnabled(false);
            }
            else{
                tv.setEnabled(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Records the code and swaps both icons so only the matching one shows its "on" drawable: "M"
     * turns male on, "F" turns female on, and any other value turns both off. The match is
     * case-sensitive, which is why parseJson upper-cases the stored value first.
     */
    public void setGender(String s){
        try {
            gender = s;
            if(s.equals("M")){
                imgmale.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.icmaleonm));
                imgfemale.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.icfemaleoffm));
            }else if(s.equals("F")){
                imgmale.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.icmaleoffm));
                imgfemale.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.icfemaleonm));
            }else {
                imgmale.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.icmaleoffm));
                imgfemale.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.icfemaleoffm));
            }
        }catch (Exception e){

        }
    }

    /**
     * A non-empty email that fails Android's email pattern gets a toast and nothing is sent; for
     * example "abc" stops here, while "" passes. Otherwise the request is built from the four form
     * fields plus the gender and region fields, with city, birthdate and the security question and
     * answer always empty.
     */
    private void doUpdateProfile(){
        String email = ET_Email.getText().toString();
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            c().showToastShort(Activity_,String.valueOf(Activity_.getString(R.string.email_is_invalid))); ;
            return;
        }

        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.Activity_ = Activity_;
        BoilerplateWebapi_.OnInitIndoCasualListener_ = new OnInitIndoCasualListener() {
            @Override
            public void onSuccess() {
                // Flags ProfileSysActivityController that an update succeeded, then shows a toast.
                // The failure callback does nothing.
                ProfileSysActivityController.isOpenUpdateProfile = true;
                c().showToastShort(Activity_,c().getStringXML(R.string.translation_updated,Activity_));
            }

            @Override
            public void onFailure(String error) {
            }
        };
        String username = ET_Username.getText().toString();
        String name = ET_name.getText().toString();
        String phone = ET_Phone.getText().toString();
        String gender_ = this.gender;
        String city = "";
        String birthdate = "";
        String security_answer = "";
        String security_question = "";
        // Arguments are positional: security_question comes before security_answer here, the
        // reverse of their declaration order above.
        BoilerplateWebapi_.doUpdateProfile(Activity_,username,name,phone,gender_,city,birthdate,security_question,security_answer,email,region);

        WebApi WebApi_ = WebApi.init();
        WebApi_.doUpdateProfile(BoilerplateWebapi_);
    }
    /**
     * Fills the form from the JSON and attaches every listener. All steps sit in one try, so
     * malformed JSON or a missing view stops the remaining steps, and any listener after that
     * point is never attached.
     */
    public  void parseJson(String json_){

        View v1;
        int R_id;

        c().isblacktheme(Activity_);
        try {
            JSONObject JSONObject_ = new JSONObject(json_);

            R_id = R.id.ET_ID;
            v1 = Activity_.findViewById(R_id);
            EditText tv = (EditText) v1;
            // The user id is shown read-only. The copy button later reads it back from ET_ID.
            settexttools(JSONObject_, "id_user", tv,false);
            ET_ID = tv;

            R_id = R.id.ET_Username;
            v1 = Activity_.findViewById(R_id);
            tv = (EditText)v1;
            String s = JSONObject_.optString("username");
            // With no username in the JSON, the last stored username is written back into the
            // JSON, because settexttools reads only from the JSON.
            if(TextUtils.isEmpty(s)){
                s = Common.getLastUsername(Activity_);
                JSONObject_.put("username",s);
            }
            settexttools(JSONObject_, "username", tv,false);
            ET_Username = tv;

            R_id = R.id.ET_name;
            v1 = Activity_.findViewById(R_id);
            tv = (EditText) v1;
            settexttools(JSONObject_, "name", tv,true);
            ET_name = tv;

            R_id = R.id.ET_Email;
            v1 = Activity_.findViewById(R_id);
            tv = (EditText) v1;

            int R_id_Emailbg = R.id.ET_Emailbg;
            View ET_Emailbg = Activity_.findViewById(R_id_Emailbg);

            // is_verified "0" keeps the email editable with the normal background, and "1" locks
            // it with the disabled background. Any other value leaves it editable and the
            // background as inflated.
            boolean is_edit = true;
            String is_verified = JSONObject_.optString("is_verified","");
            if (is_verified.equals("0")) {
                is_edit = true;
                ET_Emailbg.setBackground(Activity_.getResources().getDrawable(R.drawable.bg_blackedittextsdk));

            }else if(is_verified.equals("1")){
                is_edit = false;
                ET_Emailbg.setBackground(Activity_.getResources().getDrawable(R.drawable.bg_blackedittextsdkdisable));
            }

            settexttools(JSONObject_, "email", tv,is_edit);
            ET_Email = tv;

            R_id = R.id.ET_Phone;
            v1 = Activity_.findViewById(R_id);
            tv = (EditText) v1;
            settexttools(JSONObject_, "phone", tv,true);
            ET_Phone = tv;

            R_id = R.id.updateprofile;
            v1 = Activity_.findViewById(R_id);
            // Wired only after the four text fields are stored, since doUpdateProfile reads them.
            v1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doUpdateProfile();
                }
            });

            R_id = R.id.spinnerregion;
            Spinner Spinner_ = Activity_.findViewById(R_id);

            try {
                // The list starts with an empty entry, giving the spinner a blank first position.
                String list_countries = "[\"\",\"Afghanistan\",\"Albania\",\"Algeria\",\"Andorra\",\"Angola\",\"Antigua and Barbuda\",\"Argentina\",\"Armenia\",\"Austria\",\"Azerbaijan\",\"Bahrain\",\"Bangladesh\",\"Barbados\",\"Belarus\",\"Belgium\",\"Belize\",\"Benin\",\"Bhutan\",\"Bolivia\",\"Bosnia and Herzegovina\",\"Botswana\",\"Brazil\",\"Brunei\",\"Bulgaria\",\"Burkina Faso\",\"Burundi\",\"Cabo Verde\",\"Cambodia\",\"Cameroon\",\"Canada\",\"Central African Republic\",\"Chad\",\"Channel Islands\",\"Chile\",\"China\",\"Colombia\",\"Comoros\",\"Congo\",\"Costa Rica\",\"Côte d'Ivoire\",\"Croatia\",\"Cuba\",\"Cyprus\",\"Czech Republic\",\"Denmark\",\"Djibouti\",\"Dominica\",\"Dominican Republic\",\"DR Congo\",\"Ecuador\",\"Egypt\",\"El Salvador\",\"Equatorial Guinea\",\"Eritrea\",\"Estonia\",\"Eswatini\",\"Ethiopia\",\"Faeroe Islands\",\"Finland\",\"France\",\"French Guiana\",\"Gabon\",\"Gambia\",\"Georgia\",\"Germany\",\"Ghana\",\"Gibraltar\",\"Greece\",\"Grenada\",\"Guatemala\",\"Guinea\",\"Guinea-Bissau\",\"Guyana\",\"Haiti\",\"Holy See\",\"Honduras\",\"Hong Kong\",\"Hungary\",\"Iceland\",\"India\",\"Indonesia\",\"Iran\",\"Iraq\",\"Ireland\",\"Isle of Man\",\"Israel\",\"Italy\",\"Jamaica\",\"Japan\",\"Jordan\",\"Kazakhstan\",\"Kenya\",\"Kuwait\",\"Kyrgyzstan\",\"Laos\",\"Latvia\",\"Lebanon\",\"Lesotho\",\"Liberia\",\"Libya\",\"Liechtenstein\",\"Lithuania\",\"Luxembourg\",\"Macao\",\"Madagascar\",\"Malawi\",\"Malaysia\",\"Maldives\",\"Mali\",\"Malta\",\"Mauritania\",\"Mauritius\",\"Mayotte\",\"Mexico\",\"Moldova\",\"Monaco\",\"Mongolia\",\"Montenegro\",\"Morocco\",\"Mozambique\",\"Myanmar\",\"Namibia\",\"Nepal\",\"Netherlands\",\"Nicaragua\",\"Niger\",\"Nigeria\",\"North Korea\",\"North Macedonia\",\"Norway\",\"Oman\",\"Pakistan\",\"Panama\",\"Paraguay\",\"Peru\",\"Philippines\",\"Poland\",\"Portugal\",\"Qatar\",\"Réunion\",\"Romania\",\"Russia\",\"Rwanda\",\"Saint Helena\",\"Saint Kitts and Nevis\",\"Saint Lucia\",\"Saint Vincent and the Grenadines\",\"San Marino\",\"Sao Tome & Principe\",\"Saudi Arabia\",\"Senegal\",\"Serbia\",\"Seychelles\",\"Sierra Leone\",\"Singapore\",\"Slovakia\",\"Slovenia\",\"Somalia\",\"South Africa\",\"South Korea\",\"South Sudan\",\"Spain\",\"Sri Lanka\",\"State of Palestine\",\"Sudan\",\"Suriname\",\"Sweden\",\"Switzerland\",\"Syria\",\"Taiwan\",\"Tajikistan\",\"Tanzania\",\"Thailand\",\"The Bahamas\",\"Timor-Leste\",\"Togo\",\"Trinidad and Tobago\",\"Tunisia\",\"Turkey\",\"Turkmenistan\",\"Uganda\",\"Ukraine\",\"United Arab Emirates\",\"United Kingdom\",\"United States\",\"Uruguay\",\"Uzbekistan\",\"Venezuela\",\"Vietnam\",\"Western Sahara\",\"Yemen\",\"Zambia\",\"Zimbabwe\"]";
                JSONArray JSONArray_ = new JSONArray(list_countries);
                for (int i = 0; i < JSONArray_.length(); i++) {
                    BoilerplateItemRView BoilerplateItemRView_ = new BoilerplateItemRView();
                    BoilerplateItemRView_.setName(JSONArray_.optString(i));
                    List_spinner.add(BoilerplateItemRView_);
                }
            }catch (Exception e ){}

            AdapterSpinner AdapterSpinner_ = new AdapterSpinner(Activity_,List_spinner);
            Spinner_.setAdapter(AdapterSpinner_);
            Spinner_.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i maps directly into List_spinner because the adapter was built
                    // from the same list.
                    region = List_spinner.get(i).getName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Preselects the stored region through the adapter's index lookup.
            String region_ = JSONObject_.optString("region","");
            int index_selected = AdapterSpinner_.getCountryIndex(region_);
            Spinner_.setSelection(index_selected);

            R_id = R.id.bcopy;
            v1 = Activity_.findViewById(R_id);
            v1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    c().showToastShort(Activity_,c().getStringXML(R.string.translation_copyid,Activity_));
                    ClipboardManager clipboard = (ClipboardManager) Activity_.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the id field's current text with an empty clip label. The toast is
                    // shown before the copy happens.
                    ClipData clip = ClipData.newPlainText("", ET_ID.getText() );
                    clipboard.setPrimaryClip(clip);
                }
            });

            imgmale = Activity_.findViewById(R.id.imgmale);
            imgfemale = Activity_.findViewById(R.id.imgfemale);
            // Upper-casing lets "m" or "f" match setGender's "M" and "F". An empty value leaves
            // gender as "" and both icons as inflated.
            String gender_ = JSONObject_.optString("gender", "");
            if (!TextUtils.isEmpty(gender_)) {
                gender_ = gender_.toUpperCase();
                gender = gender_;
                setGender(gender_);
            }
            imgmale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setGender("M");
                }
            });

            imgfemale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setGender("F");
                }
            });
        }catch (Exception e){

        }
    }
    /**
     * Requires initVar to have set Activity_ first.
     */
    public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView, so these calls
		// stay first.
		Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE); //this line for remove title
		Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); //this line for fullscreen
        c().setLocale(Activity_);

        // The landscape layout is chosen only from Common's landscape-only flag, whichever
        // activity class was launched.
        int resID = R.layout.activity_updateprofilep;
        boolean isF_landscape_only  = Common.isF_landscape_only();
        if(isF_landscape_only ){
            resID = R.layout.activity_updateprofilel;
        }
        Activity_.setContentView(resID);

        // parseJson needs the layout already set, because it finds the form views by id.
        json  = getStringExtra("json",Activity_);
        parseJson(json);

        int R_id = R.id.btnclose;
        View v = Activity_.findViewById(R_id);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_.onBackPressed();
            }
        });
    }


}
