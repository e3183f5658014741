// Stand-in for the Quariza SDK's Parcelable bean for a scan rule's operate type
// (com.quariza.sdk.bean.ADFOperateType); not the real class; only the members this project calls.
// It has no fields, so it writes and reads nothing.
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ADFOperateType implements Parcelable {

    public ADFOperateType() {
    }

    protected ADFOperateType(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ADFOperateType> CREATOR = new Creator<ADFOperateType>() {
        @Override
        public ADFOperateType createFromParcel(Parcel in) {
            return new ADFOperateType(in);
        }

        @Override
        public ADFOperateType[] newArray(int size) {
            return new ADFOperateType[size];
        }
    };
}
