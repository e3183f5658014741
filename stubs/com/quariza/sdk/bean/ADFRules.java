// Stand-in for the Quariza SDK's Parcelable bean for a scan rule (com.quariza.sdk.bean.ADFRules);
// not the real class; only the members this project calls. It has no fields, so it writes and reads
// nothing.
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ADFRules implements Parcelable {

    public ADFRules() {
    }

    protected ADFRules(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ADFRules> CREATOR = new Creator<ADFRules>() {
        @Override
        public ADFRules createFromParcel(Parcel in) {
            return new ADFRules(in);
        }

        @Override
        public ADFRules[] newArray(int size) {
            return new ADFRules[size];
        }
    };
}
