/*
 * Subclasses supply the title, one hint per field and the check in submit(). onCreateDialog builds
 * one single-line EditText per hint, in hint order, so index i of hints(), of the values passed to
 * submit() and of refuse() all name the same field. submit() runs on each OK press and decides for
 * itself whether to call report(), refuse() or both. The listener and the fields live in plain
 * fields, while the message lives in the fragment's arguments.
 */
package com.dh.platform.channel.tools.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dh.platform.channel.tools.MessageListener;

/**
 * A form in a dialog: a title, an optional message, text fields, OK and Cancel. OK hands the
 * trimmed entries to submit(), which reports through the listener or marks a field as refused;
 * the dialog stays until its owner dismisses it. Cancel or the back key report onFail(0, "cancel").
 */
public abstract class FormDialog extends DialogFragment {
    private MessageListener listener;
    private EditText[] fields;

    /**
     * Stores the message in the arguments Bundle, which the fragment keeps when the system
     * recreates it, and returns the same dialog typed as the subclass so newInstance can return it
     * directly.
     */
    static <T extends FormDialog> T withMessage(T dialog, String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The listener is not part of the arguments, so a fragment the system recreated has no
     * listener until this is called again; until then results and cancels reach no one.
     */
    public void setMessageListener(MessageListener listener) {
        this.listener = listener;
    }

    public void showDialog(Activity activity, String tag) {
        show(activity.getFragmentManager(), tag);
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    protected abstract String title();

    protected abstract String[] hints();

    protected abstract void submit(String[] values);

    protected void report(int code, String msg) {
        if (listener != null) {
            listener.onSuccess(code, msg);
        }
    }

    /**
     * Works only after onCreateDialog has built the fields, and field must be below the number of
     * hints.
     */
    protected void refuse(int field, String reason) {
        fields[field].setError(reason);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated: at density 2.0 this is 32 px. The bottom gets no padding.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        form.setPadding(padding, padding, padding, 0);
        String[] hints = hints();
        fields = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            fields[i] = new EditText(activity);
            fields[i].setHint(hints[i]);
            fields[i].setSingleLine();
            form.addView(fields[i]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title())
                .setView(form)
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() rather than dismiss(), so that Cancel passes through onCancel
                        // and reports the same way as the back key.
                        dialog.cancel();
                    }
                });
        // There is no message row when the dialog was built without withMessage, or with an empty
        // or null message.
        String message = getArguments() == null ? null : getArguments().getString("message");
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Set here, not on the builder, so that OK does not close the dialog.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] values = new String[fields.length];
                        for (int i = 0; i < fields.length; i++) {
                            values[i] = fields[i].getText().toString().trim();
                        }
                        submit(values);
                    }
                });
            }
        });
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onFail(0, "cancel");
        }
    }
}
