/*
 * Shows a two-field form for the real name and resident ID number, checks the entry locally and
 * reports to the game as what 22. RealNameDialog checks the number's format, weighted check
 * character and birth date, then works out whether the person is adult; realNameAuth maps the
 * dialog listener's codes onto the game's success and failure codes.
 */
package com.dh.platform.channel.tools;

import android.app.Activity;

import com.dh.callback.IDHSDKCallback;
import com.dh.platform.channel.tools.ui.FormDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Real-name check of the domestic build (anti-addiction): the real name and the resident ID
 * number. A valid pair reports (22, 0, {"name","idcard","adult"}), with adult from the birth date
 * in the number; leaving the dialog reports (22, 1, "cancel").
 */
public class DHAntiAddictHelper {
    private static final DHAntiAddictHelper instance = new DHAntiAddictHelper();

    private DHAntiAddictHelper() {
    }

    public static DHAntiAddictHelper getInstance() {
        return instance;
    }

    public void realNameAuth(Activity activity, final IDHSDKCallback callback) {
        final RealNameDialog dialog = new RealNameDialog();
        dialog.setMessageListener(new MessageListener() {
            @Override
            public void onSuccess(int code, String msg) {
                // The listener's code 1 becomes 0 (success) for the game and any other code
                // becomes 1; the dialog is dismissed only on this path.
                callback.onDHSDKResult(22, code == 1 ? 0 : 1, msg);
                dialog.dismissDialog();
            }

            @Override
            public void onFail(int code, String msg) {
                // Reports failure but does not dismiss the dialog here.
                callback.onDHSDKResult(22, 1, msg);
            }
        });
        dialog.showDialog(activity, "realNameAuth");
    }

    public static class RealNameDialog extends FormDialog {
        /**
         * Per-position weights for the first 17 characters, used index by index in birthDate.
         */
        private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        /**
         * Indexed by the weighted sum mod 11: remainder 0 gives '1', remainder 2 gives 'X'.
         */
        private static final String CHECK = "10X98765432";

        @Override
        protected String title() {
            return "实名认证";
        }

        @Override
        protected String[] hints() {
            return new String[]{"真实姓名", "身份证号码"};
        }

        @Override
        protected void submit(String[] values) {
            // Upper-casing lets a lower-case check character x pass the pattern and the
            // comparison; the same upper-cased form is reported as idcard.
            Calendar birth = birthDate(values[1].toUpperCase(Locale.ROOT));
            // The name is checked first, so an empty name is refused even when the number is also
            // wrong.
            if (values[0].isEmpty()) {
                refuse(0, "请输入真实姓名");
            } else if (birth == null) {
                refuse(1, "身份证号码不正确");
            } else {
                // Adult means the 18th birthday is not after now, so the birthday itself already
                // counts as adult.
                birth.add(Calendar.YEAR, 18);
                try {
                    report(1, new JSONObject().put("name", values[0]).put("idcard", values[1].toUpperCase(Locale.ROOT))
                            .put("adult", !birth.after(Calendar.getInstance())).toString());
                } catch (JSONException e) {
                    report(0, e.toString());
                }
            }
        }

        /**
         * The birth date of an 18-character resident ID number (digits 7 to 14, yyyyMMdd), or null
         * when the number, its date or its check character (ISO 7064 MOD 11-2) is wrong.
         */
        static Calendar birthDate(String id) {
            // Exactly 17 digits followed by a digit or X; anything else, including 15-character
            // numbers, is refused.
            if (!id.matches("\\d{17}[0-9X]")) {
                return null;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // The sum is at most 17 × 9 × 10, far inside int range.
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK.charAt(sum % 11) != id.charAt(17)) {
                return null;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            // Strict parsing refuses impossible days, such as a 30th of February, instead of
            // rolling them into the next month.
            format.setLenient(false);
            try {
                Calendar birth = Calendar.getInstance();
                birth.setTime(format.parse(id.substring(6, 14)));
                // A birth date later than now is refused like a wrong number.
                return birth.after(Calendar.getInstance()) ? null : birth;
            } catch (ParseException e) {
                return null;
            }
        }
    }
}
