/*
 * Holds three on/off app settings, each true by default, and saves or loads them as one serialized
 * object. Deserialize copies the loaded values into this same instance, so callers keep their
 * reference. An empty file is left unread, and the current values stay.
 */
package com.dalnomex.altey01mobile.ui;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SettingsApp implements Serializable {

    /**
     * These fields are Boolean objects, so the constructor or setters can leave them null.
     */
    Boolean showMarketing = true;
    Boolean autoFind = true;
    Boolean isGetPush = true;

    public SettingsApp() {

    }

    public SettingsApp(Boolean showMarketing, Boolean autoFind, Boolean isGetPush) {
        this.showMarketing = showMarketing;
        this.autoFind = autoFind;
        this.isGetPush = isGetPush;
    }

    /**
     * Copies field by field; a null argument throws a NullPointerException.
     */
    public void SetSettingsApp(SettingsApp settingsApp) {
        this.showMarketing = settingsApp.showMarketing;
        this.autoFind = settingsApp.autoFind;
        this.isGetPush = settingsApp.isGetPush;
    }

    @Override
    public String toString() {
        return "SettingsApp{" +
                "showMarketing=" + showMarketing +
                ", autoFind=" + autoFind +
                ", isGetPush=" + isGetPush +
                '}';
    }

    public Boolean getShowMarketing() {
        return showMarketing;
    }

    public void setShowMarketing(Boolean showMarketing) {
        this.showMarketing = showMarketing;
    }

    public Boolean getAutoFind() {
        return autoFind;
    }

    public void setAutoFind(Boolean autoFind) {
        this.autoFind = autoFind;
    }

    public Boolean getGetPush() {
        return isGetPush;
    }

    public void setGetPush(Boolean getPush) {
        isGetPush = getPush;
    }

    /**
     * Overwrites the file with exactly one object, this instance.
     */
    public void Serialize(String path) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(this);
        }


    }

    public void Deserialize(String path) throws IOException, ClassNotFoundException {
        try (FileInputStream fileInputStream = new FileInputStream(path)) {
            if (fileInputStream.available() > 0) {
                final ObjectInputStream inputStream = new ObjectInputStream(fileInputStream);
                // If the file ever holds several objects, each is applied in turn, so the last one
                // read wins.
                while (fileInputStream.available() > 0) {
                    SettingsApp settingsApp = (SettingsApp) inputStream.readObject();
                    if (settingsApp == null)
                        break;
                    SetSettingsApp(settingsApp);
                }
            }
        }
    }
}
