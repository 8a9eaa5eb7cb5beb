package com.dalnomex.altey01mobile.ui.settings;

import androidx.lifecycle.ViewModel;

import com.dalnomex.altey01mobile.ui.SettingsApp;

import java.io.File;
import java.io.IOException;

/**
 * The app's settings, kept in the file settings.dat of the app's external files folder.
 */
public class SettingsAppViewModel extends ViewModel {
    public static final String FILE_NAME = "settings.dat";

    public SettingsApp settings = new SettingsApp();
    private String path;

    /** Remembers the folder and loads the settings saved there, if any. */
    public void SetPathAndInit(String folder) {
        path = folder + "/" + FILE_NAME;
        if (!new File(path).exists()) return;
        try {
            settings.Deserialize(path);
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void Save() {
        try {
            settings.Serialize(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
