/*
 * Asks for a four-digit device password in four single-character boxes and submits it through
 * MMCommonDevice.SetAccess. It takes the MtDevice view model from the activity, sets its
 * IsStartAuth flag when the dialog is built and clears it again in onDismiss, so code sharing that
 * view model can see an authorization dialog is open. A text watcher stores each digit in a char
 * array and moves focus, and a key listener handles deleting from an empty box and typing into a
 * full one. The send button stays disabled until all boxes hold text.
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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;

public class DialogAuthorization extends DialogFragment {
    public Button btnCancel;
    public Button btnSendActRequest;
    /**
     * Activity-scoped view model assigned in onCreateDialog; onDismiss reads it, so it relies on
     * the dialog having been created first.
     */
    public MtDevice laurelDevice;
    /**
     * The send handler does nothing while this is null.
     */
    MMCommonDevice m_modbus;

    /**
     * When false, the header text is replaced with a plain password prompt; when true, the
     * layout's own text stays.
     */
    boolean IsNeedRepeatOperation = true;

    public DialogAuthorization(){
        super();
    }

    public DialogAuthorization(boolean IsNeedRepeatOperation){
        super();
        this.IsNeedRepeatOperation = IsNeedRepeatOperation;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the flag set in onCreateDialog however the dialog closes, including the success
        // path and the cancel button, which both call dismiss().
        laurelDevice.IsStartAuth = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction

        laurelDevice = ViewModelProviders.of(getActivity()).get(MtDevice.class);
        laurelDevice.IsStartAuth = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_auth_common, null);
        builder.setView(view);

        if(!IsNeedRepeatOperation){
            TextView action = view.findViewById(R.id.tvAction);
            action.setText("ВВЕДИТЕ ПАРОЛЬ");

        }

        // One slot per box by position; slots start as the char 0, and a box emptied later stores
        // '0'. Example: typing 1, 2, 3, 4 and then clearing box 3 gives {'1','2','0','4'}.
        final char[] currentCode = new char[4];

        btnSendActRequest = view.findViewById(R.id.btnSendActRequest);
        btnCancel = view.findViewById(R.id.btnCancel);
        final EditText edt1 = view.findViewById(R.id.edt1);
        final EditText edt2 = view.findViewById(R.id.edt2);
        final EditText edt3 = view.findViewById(R.id.edt3);
        final EditText edt4 = view.findViewById(R.id.edt4);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // i is the slot of the box whose Editable was passed in, matched by reference; the
                // first box is its own previous and the last box its own next.
                int i = 0;
                EditText next, previous;
                //Определяем какой EditText вызывал события по переданному изменённому тексту.
                if(s == edt1.getEditableText()){
                    next = edt2;
                    previous = edt1;
                    i = 0;
                }
                else if(s == edt2.getEditableText()){
                    previous = edt1;
                    next = edt3;
                    i = 1;
                }
                else if(s == edt3.getEditableText()){
                    previous = edt2;
                    next = edt4;
                    i = 2;
                }
                else if(s == edt4.getEditableText()){
                    next = edt4;
                    previous = edt3;
                    i = 3;
                }
                else{
                    next = edt4;
                    previous = edt3;
                    i = 3;
                }

                String str=s.toString();
                if(str.length() == 1){

                    currentCode[i] = str.charAt(0);

                    next.requestFocus();
                }
                else if(str.length() == 0){
                    currentCode[i] = '0';
                    previous.requestFocus();
                }

                // Send is enabled only while all four boxes hold text.
                if((edt1.length()>0)
                        & (edt2.length()>0)
                        & (edt3.length()>0)
                        & (edt4.length()>0)){
                    btnSendActRequest.setEnabled(true);
                }
                else {
                    btnSendActRequest.setEnabled(false);
                }
            }
        };

        // Handles key presses the watcher cannot see, because they change no text: DEL in an
        // already empty box, and typing into a box that already has a character.
        View . OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down events act, so each press is handled once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    EditText next, current, previous;
                    if(v == edt1){
                        next = edt2;
                        current = edt1;
                        previous = edt1;
                    }
                    else if(v == edt2){
                        next = edt3;
                        current = edt2;
                        previous = edt1;
                    }
                    else if(v == edt3){
                        next = edt4;
                        current = edt3;
                        previous = edt2;
                    }
                    else{
                        current = edt4;
                        next = edt4;
                        previous = edt3;
                    }
                    final int unicodeChar = event.getUnicodeChar();
                    if(keyCode == KeyEvent.KEYCODE_DEL){
                        if(current.length() == 0){
                            previous.requestFocus();
                        }
                    }
                    else{

                        // When the current box is full, the typed character is written into the
                        // next box, whose watcher then stores it in that box's slot; on the last
                        // box, next is the box itself, so its character is replaced.
                        if(current.length() > 0){
                            next.setText("" + (char)unicodeChar);

                            next.requestFocus();
                        }
                    }

                }
                // Returning false lets the EditText handle the key as well.
                return false;
            }
        };

        edt1.setOnKeyListener(keyListener);
        edt2.setOnKeyListener(keyListener);
        edt3.setOnKeyListener(keyListener);
        edt4.setOnKeyListener(keyListener);

        edt1.addTextChangedListener(watcher);
        edt2.addTextChangedListener(watcher);
        edt3.addTextChangedListener(watcher);
        edt4.addTextChangedListener(watcher);

        btnSendActRequest.setOnClickListener(new View.OnClickListener() { // Попытка ввода пароля
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());

                // Nothing is sent while no Modbus link is set.
                if (m_modbus == null)   return;

                // The slots are joined into a string and parsed as an int. Example:
                // {'0','0','4','2'} builds "0042", which parses to 42.
                String sPass = "";
                for (char i : currentCode) {
                    sPass += i;
                }

                // SetAccess gets the device id from CommonDevice.IdDev and the numeric password,
                // and true is taken as accepted. The dialog then dismisses itself, which also
                // clears IsStartAuth.
                if (m_modbus.SetAccess(CommonDevice.IdDev, Integer.parseInt(sPass))) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Toast toast = Toast.makeText(getActivity().getApplication().getApplicationContext(), "Пароль введен успешно", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0,0);
                    toast.show();
                    dismiss();
                }
                else{
                    // не доступ
                    edt4.getText().clear();
                    // Boxes are cleared from last to first. Each clear fires the watcher, which
                    // writes '0' to that slot and moves focus back one box, so focus ends on the
                    // first box and the send button is disabled again.
                    edt3.getText().clear();
                    edt2.getText().clear();
                    edt1.getText().clear();
                    // The soft keyboard is hidden on both outcomes before the toast is shown.
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Toast toast = Toast.makeText(getActivity().getApplication().getApplicationContext(), "Неверный пароль", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0,0);
                    toast.show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel only dismisses, and onDismiss still clears IsStartAuth.
                Utils.Vibrate(getContext());
                dismiss();
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
