/*
 * Builds a two-button alert; the positive button opens the phone dialer with a number fixed in the
 * code, and the negative button only closes the dialog.
 */
package com.dalnomex.altey01mobile.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shown when the device reports that activation is blocked; offers the call to the company.
 */
public class ActivationBlockedDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Активация заблокирована")
                .setMessage("Устройство заблокировало ввод кода активации. Позвоните нам, чтобы снять блокировку.")
                .setPositiveButton("Позвонить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills in the dialer, so the user still places the call
                        // and the app needs no call permission.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+70000000000", null)));
                    }
                })
                .setNegativeButton("Закрыть", null)
                .create();
    }
}
