/*
 * Shows the three app settings from the activity-scoped SettingsAppViewModel as switches and
 * writes each change straight back to its settings file. The switches get their initial states
 * before the listener is attached, so those setChecked calls trigger no save. After that, one
 * shared listener tells the switches apart by view id and calls Save after every toggle.
 */
package com.dalnomex.altey01mobile.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.R;

/**
 * The app's three settings as switches; every change is saved at once.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping the model to the activity shares one settings instance with the rest of the
        // activity, so the switches show the values it already holds; a fragment-scoped model
        // would start from a new SettingsApp.
        final SettingsAppViewModel model = ViewModelProviders.of(getActivity()).get(SettingsAppViewModel.class);
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        Switch showMarketing = root.findViewById(R.id.swShowMarketing);
        Switch autoFind = root.findViewById(R.id.swAutoFind);
        Switch getPush = root.findViewById(R.id.swGetPush);
        showMarketing.setChecked(model.settings.getShowMarketing());
        autoFind.setChecked(model.settings.getAutoFind());
        getPush.setChecked(model.settings.getGetPush());
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                int id = button.getId();
                // Any id other than the first two is treated as the push switch, which is right
                // only because this listener is attached to exactly these three switches.
                if (id == R.id.swShowMarketing) model.settings.setShowMarketing(checked);
                else if (id == R.id.swAutoFind) model.settings.setAutoFind(checked);
                else model.settings.setGetPush(checked);
                // Saving after each toggle means no change waits for the page to close; if the
                // write fails, Save only prints the error, and the switch keeps its new position.
                model.Save();
            }
        };
        showMarketing.setOnCheckedChangeListener(listener);
        autoFind.setOnCheckedChangeListener(listener);
        getPush.setOnCheckedChangeListener(listener);
        return root;
    }
}
