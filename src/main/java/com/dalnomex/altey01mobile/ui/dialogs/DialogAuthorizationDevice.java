/*
 * Shows a four-character password dialog for a device and sends the entered code through the
 * application-wide object held in globalModbusMMDevice. Creation marks the activity-scoped
 * MtDevice with IsStartAuth and dismissal clears the mark, so the flag is set only while the
 * dialog exists. Four single-character fields feed a shared char buffer through one text watcher,
 * while a key listener moves focus between the fields and maps Enter to the send button. Sending
 * joins the buffer into an integer and calls SetAccess: success dismisses the dialog, and failure
 * clears the fields and keeps it open.
 */
package com.dalnomex.altey01mobile.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.MyApplication;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;

public class DialogAuthorizationDevice extends DialogFragment {
    /**
     * Taken from the application in onCreateDialog. When null, the send button only vibrates and
     * nothing is sent.
     */
    MMCommonDevice m_modbus;
    /**
     * Obtained through ViewModelProviders for the activity, so other users of the same activity
     * share its IsStartAuth flag.
     */
    public MtDevice laurelDevice;
    public Button btnSendActRequest;
    public Button btnCancel;
    /**
     * When false, the title text is replaced by a password prompt. The no-argument constructor
     * sets it to true.
     */
    boolean IsNeedRepeatOperation;


    public DialogAuthorizationDevice(){
        IsNeedRepeatOperation=true;
    }
    public DialogAuthorizationDevice(boolean isNeedRepeatOperation){
        this.IsNeedRepeatOperation = isNeedRepeatOperation;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the IsStartAuth mark set in onCreateDialog. laurelDevice is assigned there, so
        // dismissal relies on the dialog having been created.
        laurelDevice.IsStartAuth=false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        laurelDevice = ViewModelProviders.of(getActivity()).get(MtDevice.class);
        laurelDevice.IsStartAuth=true;
        m_modbus=((MyApplication)getActivity().getApplication()).globalModbusMMDevice;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_auth_common,null);
        builder.setView(dialogView);
        if (!IsNeedRepeatOperation) {
            TextView  title =dialogView.findViewById(R.id.tvAction);
            title.setText("ВВЕДИТЕ ПАРОЛЬ");
        }
        final char[] currentCode = new char[4];
        btnSendActRequest = dialogView.findViewById(R.id.btnSendActRequest);
        btnCancel =dialogView.findViewById(R.id.btnCancel);
        final EditText edt1 = dialogView.findViewById(R.id.edt1);
        final EditText edt2 = dialogView.findViewById(R.id.edt2);
        final EditText edt3 = dialogView.findViewById(R.id.edt3);
        final EditText edt4 = dialogView.findViewById(R.id.edt4);

        TextWatcher edtListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                EditText cur;
                EditText next;
                int idx;
                // Finds which field changed by comparing Editable instances. cur is where focus
                // returns on clearing: the field before, or the first field itself. next is where
                // focus goes on typing, and the last field's next is itself.
                if ((s == edt1.getEditableText())) {
                    cur = edt1;
                    next = edt2;
                    idx = 0;
                } else if (s == edt2.getEditableText()) {
                    cur = edt1;
                    next = edt3;
                    idx = 1;

                } else if (s == edt3.getEditableText()) {
                    cur = edt2;
                    next = edt4;
                    idx = 2;
                } else if (s == edt4.getEditableText()) {
                    cur = edt3;
                    next = edt4;
                    idx = 3;
                } else {
                    cur = edt3;
                    next = edt4;
                    idx = 3;
                }
                String tmp = s.toString();
                // Example: typing '7' into the second field stores '7' in slot 1 and moves focus
                // to the third field. Deleting it stores '0' in slot 1 and moves focus to the
                // first field. A length above one leaves the buffer unchanged.
                if (tmp.length() == 1) {
                    currentCode[idx] = tmp.charAt(0);
                    next.requestFocus();
                } else if (tmp.length() == 0) {
                    currentCode[idx] = '0';
                    cur.requestFocus();
                }

                // Recomputed on every change in any field, so emptying one field disables sending
                // at once.
                boolean res = (edt1.length() > 0)
                        & (edt2.length() > 0)
                        & (edt3.length() > 0)
                        & (edt4.length() > 0);

                if (res) {
                    btnSendActRequest.setEnabled(true);
                } else btnSendActRequest.setEnabled(false);


            }
        };
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only key-down events. Returning false at the end leaves every key to the
                // EditText's own handling as well.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    EditText cur;
                    EditText next;
                    EditText back;

                    if (v == edt1) {
                        cur = edt1;
                        back = edt1;
                        next = edt2;
                    } else if (v == edt2) {
                        cur = edt2;
                        back = edt1;
                        next = edt3;
                    } else if (v == edt3) {
                        cur = edt3;
                        back = edt2;
                        next = edt4;
                    } else {
                        cur = edt4;
                        back = edt3;
                        next = edt4;
                    }


                    // Delete on an empty field steps focus back one field. Enter submits through
                    // the send button's click handler while the button is enabled.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (cur.length() == 0) {
                            back.requestFocus();
                        }
                    }else if (keyCode==KeyEvent.KEYCODE_ENTER)
                    {
                        if (btnSendActRequest.isEnabled())
                            btnSendActRequest.callOnClick();
                    }

                    else {
                        // A character key in a field that already holds one is written into the
                        // next field, replacing its text, and focus follows. In the last field,
                        // next is the field itself.
                        if (cur.length() > 0) {
                            next.setText("" + (char) event.getUnicodeChar());
                            next.requestFocus();

                        }
                    }
                }
                return false;
            }
        };

        edt1.setOnKeyListener(onKeyListener);
        edt2.setOnKeyListener(onKeyListener);
        edt3.setOnKeyListener(onKeyListener);
        edt4.setOnKeyListener(onKeyListener);
        edt1.addTextChangedListener(edtListener);
        edt2.addTextChangedListener(edtListener);
        edt3.addTextChangedListener(edtListener);
        edt4.addTextChangedListener(edtListener);

        btnSendActRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                // Without the device object, nothing is sent and the dialog stays open.
                if (m_modbus==null)return;
                String pasw = "";
                // Joins the slots, e.g. '0','0','4','2' gives "0042", which parseInt turns into
                // 42. A non-digit slot is a wrong password and is not sent.
                for (char c : currentCode) {
                    pasw += c;
                }
                boolean granted;
                try {
                    // SetAccess gets the device id from CommonDevice and the joined code. Its
                    // boolean result alone picks the branch below.
                    granted = m_modbus.SetAccess(CommonDevice.IdDev, Integer.parseInt(pasw));
                } catch (NumberFormatException e) {
                    granted = false;
                }

                if (granted) {
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Toast toast = Toast.makeText(getActivity().getApplication().getApplicationContext(),
                            "Пароль введен успешно", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();

                    // Dismissing runs onDismiss, which clears IsStartAuth.
                    dismiss();
                } else {
                    // Clearing from the last field to the first fires the text watcher each time.
                    // Every slot is reset to '0', focus steps back field by field and ends on the
                    // first, and the send button is disabled.
                    edt4.getText().clear();
                    edt3.getText().clear();
                    edt2.getText().clear();
                    edt1.getText().clear();
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Toast toast = Toast.makeText(getActivity().getApplication().getApplicationContext(),
                            "Неверный пароль", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();

                }
            }
        });
        // Cancel only dismisses, which also clears IsStartAuth through onDismiss.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                dismiss();
            }
        });
        return builder.create();
    }

}
