package com.dh.platform.channel.tools.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identity check of the overseas build: the full name and a Vietnamese ID card number (9 digits,
 * or 12 for the citizen ID card). Valid entries are reported as onSuccess(1, {"name","idcard"});
 * invalid ones are only marked, so the player can correct them.
 */
public class VNIdcardDialog extends FormDialog {

    public static VNIdcardDialog newInstance(String message) {
        return withMessage(new VNIdcardDialog(), message);
    }

    @Override
    protected String title() {
        return "Identity verification";
    }

    @Override
    protected String[] hints() {
        return new String[]{"Full name", "ID card number"};
    }

    @Override
    protected void submit(String[] values) {
        if (values[0].isEmpty()) {
            refuse(0, "Enter your full name");
        } else if (!values[1].matches("\\d{9}|\\d{12}")) {
            refuse(1, "The ID card number has 9 or 12 digits");
        } else {
            try {
                report(1, new JSONObject().put("name", values[0]).put("idcard", values[1]).toString());
            } catch (JSONException e) {
                report(0, e.toString());
            }
        }
    }
}
