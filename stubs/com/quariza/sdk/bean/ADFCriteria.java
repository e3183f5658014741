// Stand-in for the Quariza SDK's Parcelable bean for a scan rule's criteria
// (com.quariza.sdk.bean.ADFCriteria); not the real class; only the members this project calls. It
// has no fields, so it writes and reads nothing.
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ADFCriteria implements Parcelable {

    public ADFCriteria() {
    }

    protected ADFCriteria(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ADFCriteria> CREATOR = new Creator<ADFCriteria>() {
        @Override
        public ADFCriteria createFromParcel(Parcel in) {
            return new ADFCriteria(in);
        }

        @Override
        public ADFCriteria[] newArray(int size) {
            return new ADFCriteria[size];
        }
    };
}
