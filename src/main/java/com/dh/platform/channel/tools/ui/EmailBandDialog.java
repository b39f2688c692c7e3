package com.dh.platform.channel.tools.ui;

import android.util.Patterns;

/**
 * Asks for the e-mail address to bind. A valid address is reported as onSuccess(1, address);
 * anything else as onSuccess(0, reason), with the dialog left open to correct it.
 */
public class EmailBandDialog extends FormDialog {

    public static EmailBandDialog newInstance(String message) {
        return withMessage(new EmailBandDialog(), message);
    }

    @Override
    protected String title() {
        return "Bind e-mail";
    }

    @Override
    protected String[] hints() {
        return new String[]{"E-mail address"};
    }

    @Override
    protected void submit(String[] values) {
        if (Patterns.EMAIL_ADDRESS.matcher(values[0]).matches()) {
            report(1, values[0]);
        } else {
            refuse(0, "Enter a valid e-mail address");
            report(0, "invalid e-mail address: " + values[0]);
        }
    }
}
