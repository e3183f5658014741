// Stand-in for the Quariza SDK's Parcelable bean for a Wi-Fi network setting
// (com.quariza.sdk.bean.WifiConfig); not the real class; only the members this project calls. It
// has no fields, so it writes and reads nothing.
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiConfig implements Parcelable {

    public WifiConfig() {
    }

    protected WifiConfig(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WifiConfig> CREATOR = new Creator<WifiConfig>() {
        @Override
        public WifiConfig createFromParcel(Parcel in) {
            return new WifiConfig(in);
        }

        @Override
        public WifiConfig[] newArray(int size) {
            return new WifiConfig[size];
        }
    };
}
