/*
 * Keeps device nicknames in a map keyed by MAC address and saves or loads them as a sequence of
 * Java-serialized objects in one file. Serialize writes each device whose nickname is not empty,
 * one object after another. Deserialize reads them back until the file has no bytes left and puts
 * each under its MAC. Loading merges: entries already in the map stay, and a loaded device
 * replaces one with the same MAC.
 */
package com.dalnomex.altey01mobile.ui;

import android.util.ArrayMap;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NickNameDevices {
    /**
     * Serialize ignores the keys and writes only the values; Deserialize rebuilds the keys from
     * getMac().
     */
    public ArrayMap<String, NickNameDevice> nickNames = new ArrayMap<>();

    /**
     * The file is overwritten; with nothing to save it holds only the stream header.
     */
    public void Serialize(String path) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            for(NickNameDevice device : nickNames.values()) {
                if(device != null && device.getNickName() != null && !device.getNickName().isEmpty())  //Сохраняем только не нулевые ники
                    out.writeObject(device);
            }
        }
    }

    public void Deserialize(String path) throws IOException, ClassNotFoundException {
        try (FileInputStream fileInputStream = new FileInputStream(path)) {
            // An empty file is skipped, because the ObjectInputStream constructor reads a header
            // and would throw on it.
            if(fileInputStream.available() > 0) {
                final ObjectInputStream inputStream = new ObjectInputStream(fileInputStream);
                // the objects are read until the file ends
                while (fileInputStream.available() > 0) {
                    NickNameDevice nick = (NickNameDevice) inputStream.readObject();
                    if (nick == null)
                        break;
                    // When the file holds two devices with the same MAC, the later one wins.
                    nickNames.put(nick.getMac(), nick);
                }
            }
        }
    }

    public static class NickNameDevice implements Serializable {
        private String mac;
        private String nickName;
        /**
         * Saved and restored together with the MAC and nickname.
         */
        private boolean isStart;

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStart(boolean start) {
            isStart = start;
        }

        public String getMac() {
            return mac;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean isStart() {
            return isStart;
        }

        @Override
        public String toString() {
            return "NickNameDevice{" +
                    "mac='" + mac + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", isStart=" + isStart +
                    '}';
        }

        public NickNameDevice(String mac, String nickName, boolean isStart) {
            this.mac = mac;
            this.nickName = nickName;
            this.isStart = isStart;
        }
    }
}
