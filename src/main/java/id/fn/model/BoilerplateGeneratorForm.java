/*
 * Carries generated registration-form values and hands them to Common for auto-filling.
 */
package id.fn.model;

import android.app.Activity;

import id.fn.controller.Common;

public class BoilerplateGeneratorForm {

    public BoilerplateGeneratorForm self;

    public String gender = "";
    public String phone = "";
    public String city = "";
    public String username = "";
    public String email = "";
    public String passworddefault = "1234";
    public String password = "";
    public String name = "";
    public String emailprofile = "";

    public BoilerplateGeneratorForm() {

    }

    /**
     * self points back at the object only when it is built through init(); the plain constructor
     * leaves it null.
     */
    public static BoilerplateGeneratorForm init() {
        BoilerplateGeneratorForm return_ = new BoilerplateGeneratorForm();
        return_.self = return_;
        return return_;
    }

    public static Common c() {
        return Common.c();
    }

    public void doFormGenerator(final Activity Activity_) {

        c().doRegisterGenerator(this);
        // The toast is posted through runOnUiThread, so doFormGenerator may be called off the UI
        // thread; it shows after doRegisterGenerator returns.
        Activity_.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Common.showToastShort(Activity_, "isF_autoFillForm");
            }
        });
    }

}
