/*
 * Builds the About screen: it inflates the layout, binds one text view to the text held by
 * AboutViewModel, and writes a fixed version string into a second text view.
 */
package com.dalnomex.altey01mobile.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.R;

public class AboutFragment extends Fragment {

    private AboutViewModel aboutViewModel;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // ViewModelProviders.of(this) scopes the model to this fragment, so the same
        // AboutViewModel instance is returned after a configuration change instead of a new one.
        aboutViewModel =
                ViewModelProviders.of(this).get(AboutViewModel.class);
        View root = inflater.inflate(R.layout.fragment_about_common, container, false);
        final TextView textView = root.findViewById(R.id.text_about);
        // Observed for the life of this view, so a recreated view leaves no observer behind.
        aboutViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        final TextView textVersion = root.findViewById(R.id.versionsoft);
        // The version shown is this literal string, written once each time the view is created.
        final String CurrentVersoinNumber = "2.1.0";
        textVersion.setText(CurrentVersoinNumber);
        return root;
    }
}
