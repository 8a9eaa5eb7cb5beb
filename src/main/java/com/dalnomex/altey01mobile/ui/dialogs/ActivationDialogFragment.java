/*
 * Shows the first activation step as an AlertDialog built from a three-button layout, with one
 * click listener for all buttons that switches on the view id. One button opens the phone dialer
 * with a fixed number filled in. The other two cancel this dialog and open either the code-entry
 * dialog or the phone-number dialog in its place.
 */
package com.dalnomex.altey01mobile.ui.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalnomex.altey01mobile.R;

public class ActivationDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_activate_choose, null);
        builder.setView(view);

        // One listener serves all three buttons and picks its case from the id of the clicked
        // view, so a new button needs both a case here and a setOnClickListener call below.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.btnFreeCall:
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to press call, so no call permission is involved.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+70000000000", null)));
                        break;
                    case R.id.btnHaveCode:
                        // This dialog is cancelled before the next one is shown, so only one
                        // activation dialog is on screen at a time.
                        getDialog().cancel();
                        ActivationInputDialogFragment activationInputDialogFragment = new ActivationInputDialogFragment();
                        // This tag must stay equal to the string ActivationInputDialogFragment
                        // passes to findFragmentByTag, which finds this instance by it and
                        // dismisses it.
                        activationInputDialogFragment.show(getActivity().getSupportFragmentManager(), "ActivationInputDialogFragment");
                        break;
                    case R.id.btnRequestFreeCall:
                        getDialog().cancel();
                        ActivationInputPhoneDialogFragment activationInputPhoneDialogFragment = new ActivationInputPhoneDialogFragment();
                        activationInputPhoneDialogFragment.show(getActivity().getSupportFragmentManager(), "ActivationInputPhoneDialogFragment");
                        break;
                }
            }
        };

        Button btnHaveCode = view.findViewById(R.id.btnHaveCode);
        Button btnFreeCall = view.findViewById(R.id.btnFreeCall);
        Button btnRequestFreeCall = view.findViewById(R.id.btnRequestFreeCall);

        btnHaveCode.setOnClickListener(listener);
        btnFreeCall.setOnClickListener(listener);
        btnRequestFreeCall.setOnClickListener(listener);

        // Create the AlertDialog object and return it
        Dialog dialog = builder.create();
        return dialog;
    }
}
