/*
 * Asks for a phone number in an alert and hands a call-back request to an e-mail app the user
 * picks. The EditText is built in code and passed to setView. The positive button's listener reads
 * the field only when it is pressed, so the request carries whatever the box holds at that moment.
 * The message subject includes the app name taken from resources.
 */
package com.dalnomex.altey01mobile.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalnomex.altey01mobile.R;

/**
 * The user types a phone number; the call-back request goes to the company through the e-mail
 * app, the way the contacts page writes to it.
 */
public class ActivationInputPhoneDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText phone = new EditText(getActivity());
        // TYPE_CLASS_PHONE only brings up the phone keypad; the text is not checked, so whatever
        // is typed, even nothing, goes into the mail body.
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint("+7 000 000-00-00");
        return new AlertDialog.Builder(getActivity())
                .setTitle("Заказать звонок")
                .setMessage("Введите номер телефона, мы перезвоним и сообщим код активации")
                .setView(phone)
                .setPositiveButton("Отправить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_SENDTO with a bare "mailto:" URI lets only e-mail apps handle the
                        // intent; the recipient, subject and body travel as extras.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@company.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Заказ звонка для активации из " + getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, "Прошу перезвонить по номеру " + phone.getText());
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Отмена", null)
                .create();
    }
}
