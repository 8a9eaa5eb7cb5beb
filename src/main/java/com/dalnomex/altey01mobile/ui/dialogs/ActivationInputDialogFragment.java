/*
 * Collects a five-digit activation code in five single-character boxes and sends it to the device
 * over Modbus. One text watcher records each typed digit in a shared buffer, moves focus between
 * boxes and enables the send button once all five boxes hold text. On click the buffer is parsed
 * and written to holding register 287, and register 286 is read back. Bit 0 of its second byte
 * closes this dialog and any wrong-code dialog and shows a success toast, bit 1 replaces this
 * dialog with the blocked dialog, and otherwise the wrong-code dialog is opened on top.
 */
package com.dalnomex.altey01mobile.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

public class ActivationInputDialogFragment extends DialogFragment {

    /**
     * Kept as a field so the text watcher can enable it once all five boxes hold text.
     */
    Button btnSendActRequest;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_activate_inputbox, null);
        builder.setView(view);

        // Digits in the order the watcher receives them; the click handler parses this buffer, not
        // the box contents. It is final so the anonymous watcher and listener can capture it.
        final StringBuffer currentCode = new StringBuffer("");

        btnSendActRequest = view.findViewById(R.id.btnSendActRequest);
        final EditText edt1 = view.findViewById(R.id.edt1);
        final EditText edt2 = view.findViewById(R.id.edt2);
        final EditText edt3 = view.findViewById(R.id.edt3);
        final EditText edt4 = view.findViewById(R.id.edt4);
        final EditText edt5 = view.findViewById(R.id.edt5);

        // One watcher serves all five boxes; afterTextChanged tells them apart by comparing the
        // Editable it receives with each box's own Editable by reference.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Neighbours clamp at the ends: the first box is its own previous and the last box
                // its own next, so focus never leaves the five boxes.
                EditText current, next, previous;
                //Определяем какой EditText вызывал события по переданному изменённому тексту.
                if(s == edt1.getEditableText()){
                    current = edt1;
                    next = edt2;
                    previous = edt1;
                }
                else if(s == edt2.getEditableText()){
                    current = edt2;
                    previous = edt1;
                    next = edt3;
                }
                else if(s == edt3.getEditableText()){
                    current = edt3;
                    previous = edt2;
                    next = edt4;
                }
                else if(s == edt4.getEditableText()){
                    current = edt4;
                    previous = edt3;
                    next = edt5;
                }
                else if(s == edt5.getEditableText()){
                    current = edt5;
                    previous = edt4;
                    next = edt5;
                }
                else{
                    current = edt5;
                    previous = edt4;
                    next = edt5;
                }

                // A box holding one character appends it and moves focus forward; an emptied box
                // removes the first buffered character and moves focus back. Example: typing 1, 2,
                // 3 into boxes 1 to 3 leaves the buffer at "123" and focus on box 4.
                String str = current.getText().toString();
                if(str.length() == 1){
                    currentCode.append(str);
                    next.requestFocus();
                }
                else if(str.length() == 0){
                    currentCode.deleteCharAt(0);
                    previous.requestFocus();
                }

                // The send button is enabled only while all five boxes hold text; any empty box
                // disables it again.
                if((edt1.length()>0)
                        & (edt2.length()>0)
                        & (edt3.length()>0)
                        & (edt4.length()>0)
                        & (edt5.length()>0)){
                    btnSendActRequest.setEnabled(true);
                }
                else {
                    btnSendActRequest.setEnabled(false);
                }
            }
        };

        edt1.addTextChangedListener(watcher);
        edt2.addTextChangedListener(watcher);
        edt3.addTextChangedListener(watcher);
        edt4.addTextChangedListener(watcher);
        edt5.addTextChangedListener(watcher);

        btnSendActRequest.setOnClickListener(new View.OnClickListener() { // Попытка ввода кода активации
            @Override
            public void onClick(View v) {
                // The click does nothing when the shared device has no Modbus link.
                if (SharedViewModel.laurelDevice.mModbus != null) {
                    // The code is parsed as an int and narrowed to 16 bits for the register.
                    // Example: "54321" gives 54321, which as a short is 54321 - 65536 = -11215,
                    // the same 16-bit pattern.
                    short demo = (short) Integer.parseInt(currentCode.toString());
                    // Writes the code to holding register 287, then reads register 286 to get the
                    // device's answer.
                    SharedViewModel.laurelDevice.mModbus.WriteHoldingRegister(287, demo);

                    byte echo_reg[] = SharedViewModel.laurelDevice.mModbus.GetRegs(286, 1);

                    // Bit 0 of the second returned byte means accepted, bit 1 means blocked, and
                    // neither means a wrong code; bit 0 is tested first, so it decides when both
                    // are set.
                    if ((echo_reg[1] & (byte) 1) > 0) {

                        // Успешная активация
                        if (getActivity() != null) {
                            // UI changes are posted to the activity's UI thread, and the
                            // getActivity() check skips them once the fragment is detached.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Closes this dialog by the tag ActivationDialogFragment
                                    // showed it with, and any open wrong-code dialog, before
                                    // reporting success.
                                    Fragment activationDialog = getFragmentManager().findFragmentByTag("ActivationInputDialogFragment");
                                    if (activationDialog != null) {
                                        ((DialogFragment) activationDialog).dismiss();
                                    }

                                    Fragment fragmentWrong = getFragmentManager().findFragmentByTag("ActivationWrongDialogFragment");
                                    if (fragmentWrong != null) {
                                        ((DialogFragment) fragmentWrong).dismiss();
                                    }

                                    Toast toast = Toast.makeText(getActivity().getApplication().getApplicationContext(), "Устройство успешно активировано", Toast.LENGTH_LONG);
                                    toast.show();
                                }
                            });
                        }
                    } else if ((echo_reg[1] & (byte) 2) > 0) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Fragment fragment = getFragmentManager().findFragmentByTag("ActivationInputDialogFragment");
                                    if (fragment != null) {
                                        ((DialogFragment) fragment).dismiss();
                                    }

                                    // The code dialog is closed first, and a blocked dialog is
                                    // added only when none with that tag exists, so repeated
                                    // presses do not stack copies.
                                    Fragment fragmentBlocked = getFragmentManager().findFragmentByTag("ActivationBlockedDialogFragment");
                                    if (fragmentBlocked == null) {
                                        ActivationBlockedDialogFragment activationBlockedDialogFragment = new ActivationBlockedDialogFragment();
                                        activationBlockedDialogFragment.show(getFragmentManager(), "ActivationBlockedDialogFragment");
                                    }
                                }
                            });
                        }
                    } else {    //  Неверный код
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // On a wrong code this dialog stays open and the
                                                // wrong-code dialog is shown over it, only if one is
                                                // not already present.
                                                Fragment fragmentWrong = getFragmentManager().findFragmentByTag("ActivationWrongDialogFragment");
                                                if (fragmentWrong == null) {
                                                    ActivationWrongDialogFragment activationWrongDialogFragment = new ActivationWrongDialogFragment();
                                                    activationWrongDialogFragment.show(getFragmentManager(), "ActivationWrongDialogFragment");
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });

        // Create the AlertDialog object and return it
        Dialog dialog = builder.create();
        return dialog;
    }
}
