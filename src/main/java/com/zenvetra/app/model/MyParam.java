/*
 * Holds one entry of a name, an integer value and a flag, and flattens it into an Android Parcel
 * and back through CREATOR.
 */
package com.zenvetra.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyParam implements Parcelable {

    private String name;
    private int param_val;
    private boolean pvaluekey;

    /**
     * Reads the fields in the same order that writeToParcel writes them, and any nonzero byte
     * comes back as a true flag.
     */
    protected MyParam(Parcel in) {
        name = in.readString();
        param_val = in.readInt();
        pvaluekey = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order of string, int, then byte must match the constructor's read order, or
        // the fields will be misread.
        parcel.writeString(name);
        parcel.writeInt(param_val);
        // The flag is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (pvaluekey ? 1 : 0));
    }

    public static final Creator<MyParam> CREATOR = new Creator<MyParam>() {
        @Override
        public MyParam createFromParcel(Parcel in) {
            return new MyParam(in);
        }

        @Override
        public MyParam[] newArray(int size) {
            return new MyParam[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParam_val() {
        return param_val;
    }

    public void setParam_val(int param_val) {
        this.param_val = param_val;
    }

    public boolean isPvaluekey() {
        return pvaluekey;
    }

    public void setPvaluekey(boolean pvaluekey) {
        this.pvaluekey = pvaluekey;
    }


}
