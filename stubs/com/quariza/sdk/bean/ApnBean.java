// Stand-in for the Quariza SDK's Parcelable bean for an APN setting (com.quariza.sdk.bean.ApnBean);
// not the real class; only the members this project calls. It has no fields, so it writes and reads
// nothing.
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApnBean implements Parcelable {

    public ApnBean() {
    }

    protected ApnBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApnBean> CREATOR = new Creator<ApnBean>() {
        @Override
        public ApnBean createFromParcel(Parcel in) {
            return new ApnBean(in);
        }

        @Override
        public ApnBean[] newArray(int size) {
            return new ApnBean[size];
        }
    };
}
