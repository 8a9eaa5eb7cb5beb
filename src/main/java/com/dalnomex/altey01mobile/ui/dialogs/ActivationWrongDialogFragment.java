/*
 * Shows a retry dialog for a rejected activation code, using the same five-box entry and focus
 * logic as ActivationInputDialogFragment with its own views and a field buffer. Sending writes the
 * parsed code to holding register 287, resets the buffer and reads register 286. If bit 0 of the
 * second byte is set, the code-entry dialog and this dialog are both closed and a success toast is
 * shown. Bit 1 opens the blocked dialog; otherwise the code-entry dialog underneath is dismissed
 * while this one stays open.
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

public class ActivationWrongDialogFragment extends DialogFragment {

    Button buttonActivateWrong;

    /**
     * Digits gathered by the watcher; kept as a field, unlike the local buffer in
     * ActivationInputDialogFragment, so the click handler can replace it with a fresh buffer after
     * each send.
     */
    public StringBuffer currentCode = new StringBuffer("");

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_activate_wrong, null);
        builder.setView(view);


        buttonActivateWrong = view.findViewById(R.id.buttonActivateWrong);
        final EditText edt1 = view.findViewById(R.id.etInput1);
        final EditText edt2 = view.findViewById(R.id.etInput2);
        final EditText edt3 = view.findViewById(R.id.etInput3);
        final EditText edt4 = view.findViewById(R.id.etInput4);
        final EditText edt5 = view.findViewById(R.id.etInput5);

        // Tells the boxes apart by comparing the received Editable with each box's Editable by
        // reference; the first box is its own previous and the last box its own next.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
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

                String str=current.getText().toString();
                // A single character is appended to the buffer and focus moves on; an emptied box
                // only moves focus back and leaves the buffer as it was.
                if(str.length() == 1){
                    currentCode.append(str);
                    next.requestFocus();
                }
                else if(str.length() == 0){
                    if(str.length() > 1){
                        currentCode.deleteCharAt(0);
                    }

                    previous.requestFocus();
                }

                // The send button is enabled only while all five boxes hold text.
                if((edt1.length()>0)
                        & (edt2.length()>0)
                        & (edt3.length()>0)
                        & (edt4.length()>0)
                        & (edt5.length()>0)){
                    buttonActivateWrong.setEnabled(true);
                }
                else {
                    buttonActivateWrong.setEnabled(false);
                }
            }
        };

        edt1.addTextChangedListener(watcher);
        edt2.addTextChangedListener(watcher);
        edt3.addTextChangedListener(watcher);
        edt4.addTextChangedListener(watcher);
        edt5.addTextChangedListener(watcher);

        buttonActivateWrong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The whole send is skipped when the shared device has no Modbus link.
                if (SharedViewModel.laurelDevice.mModbus != null) {
                    // Example: "12345" parses to 12345 and fits a short unchanged; values above
                    // 32767 keep only their low 16 bits and become negative shorts.
                    short demo = (short) Integer.parseInt(currentCode.toString());
                    SharedViewModel.laurelDevice.mModbus.WriteHoldingRegister(287, demo);
                    // The buffer is reset right after the write, so the next attempt holds only
                    // what the watcher appends afterwards.
                    currentCode = new StringBuffer("");
                    byte echo_reg[] = SharedViewModel.laurelDevice.mModbus.GetRegs(286, 1);

                    // On success both the code-entry dialog and this dialog are found by tag and
                    // dismissed, then the success toast is shown.
                    if ((echo_reg[1] & (byte) 1) > 0) {
                        Fragment fragment1 = getFragmentManager().findFragmentByTag("ActivationInputDialogFragment");
                        if (fragment1 != null) {
                            ((DialogFragment) fragment1).dismiss();
                        }

                        Fragment fragment2 = getFragmentManager().findFragmentByTag("ActivationWrongDialogFragment");
                        if (fragment2 != null) {
                            ((DialogFragment) fragment2).dismiss();
                        }

                        Toast toast = Toast.makeText(getActivity().getApplication().getApplicationContext(), "Устройство успешно активировано", Toast.LENGTH_LONG);
                        toast.show();
                    } else if ((echo_reg[1] & (byte) 2) > 0) {
                        // The blocked dialog is added only if no fragment with its tag exists;
                        // this retry dialog is left open.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Fragment fragmentBlocked = getFragmentManager().findFragmentByTag("ActivationBlockedDialogFragment");
                                    if (fragmentBlocked == null) {
                                        ActivationBlockedDialogFragment activationBlockedDialogFragment = new ActivationBlockedDialogFragment();
                                        activationBlockedDialogFragment.show(getFragmentManager(), "ActivationBlockedDialogFragment");
                                    }
                                }
                            });
                        }
                    } else {

                        // A repeated wrong code closes the code-entry dialog beneath and leaves
                        // this dialog open for another try.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //  Неверный код, закрываем окно ввода кода активации
                                                Fragment fragment = getFragmentManager().findFragmentByTag("ActivationInputDialogFragment");
                                                if (fragment != null) {
                                                    ((DialogFragment) fragment).dismiss();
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
