/*
 * Callback for a finished pending-purchase solve. It keeps the activity, GPA value, query and
 * source it was built with and, on either outcome, writes them to the log; onSuccess also composes
 * a translated message.
 */
package id.fn.library;

import android.app.Activity;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.model.InterfaceCallbackTopupProcess;

class LibGooglePaymentSolvedCallback implements InterfaceCallbackTopupProcess {
    final Activity capturedActivity;
    final String capturedGpa;
    final String capturedQuery;
    final String capturedSource;

    /**
     * Three of the arguments are also copied into a second set of fields, so both sets hold the
     * same values.
     */
    LibGooglePaymentSolvedCallback(Activity activity, String gpa, String query, String source) {
        capturedActivity = activity;
        capturedGpa = gpa;
        capturedQuery = query;
        capturedSource = source;
        Activity_ = capturedActivity;
        GPA = capturedGpa;
        queryText = capturedQuery;
    }

    Activity Activity_;
    String GPA;
    String queryText;

    @Override
    public void onSuccess(String reponse) {
        try {
            Common.log("stuckgooglepaymentsolvefinal onSuccess " + queryText);
            Common.log("stuckgooglepaymentsolvefinal onSuccess " + capturedSource);
            // The message joins translation_pysolved1_2, the GPA value and translation_pysolved2_2
            // with spaces; lookup errors are caught and ignored.
            String messageGA = Common.getStringXML(R.string.translation_pysolved1_2, Activity_) + " " + GPA + " " + Common.getStringXML(R.string.translation_pysolved2_2, Activity_);
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailure() {
        Common.log("stuckgooglepaymentsolvefinal onFailure " + GPA);
        Common.log("stuckgooglepaymentsolvefinal onFailure " + queryText);
    }
}
