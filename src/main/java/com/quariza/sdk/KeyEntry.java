/*
 * Carries one key description across Binder: an input-device keyboard type, a key code and a
 * free-form meta string.
 */
package com.quariza.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.InputDevice;
import android.view.KeyEvent;

public class KeyEntry implements Parcelable {
    /**
     * These defaults mark an entry whose fields are still unset; the fields are public, so callers
     * may assign them directly.
     */
    public int type = InputDevice.KEYBOARD_TYPE_NONE;
    public int keycode = KeyEvent.KEYCODE_UNKNOWN;
    public String meta;

    public KeyEntry() {

    }

    /**
     * Fields are read in the order writeToParcel writes them (type, keycode, meta); changing
     * either side alone garbles every later field.
     */
    protected KeyEntry(Parcel in) {
        type = in.readInt();
        keycode = in.readInt();
        meta = in.readString();
    }

    public static final Creator<KeyEntry> CREATOR = new Creator<KeyEntry>() {
        @Override
        public KeyEntry createFromParcel(Parcel in) {
            return new KeyEntry(in);
        }

        @Override
        public KeyEntry[] newArray(int size) {
            return new KeyEntry[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(keycode);
        dest.writeString(meta);
    }

    public int getType() {
        return type;
    }

    public int getKeycode() {
        return keycode;
    }

    public String getMeta() {
        return meta;
    }

    @Override
    public String toString() {
        return "KeyEntry{" +
                "keycode=" + keycode +
                ", type=" + type +
                ", meta='" + meta + '\'' +
                '}';
    }
}
