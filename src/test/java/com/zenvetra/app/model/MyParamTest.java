/*
 * Checks that a MyParam built by Gson survives a write to a Parcel and a read back.
 */
package com.zenvetra.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyParamTest {

    @Test
    public void parcelKeepsAllThreeFields() {
        MyParam param = new Gson().fromJson("{\"name\":\"belt\",\"param_val\":7,\"pvaluekey\":true}", MyParam.class);
        Parcel parcel = Parcel.obtain();
        param.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; rewinding lets CREATOR read from the start.
        parcel.setDataPosition(0);

        MyParam back = MyParam.CREATOR.createFromParcel(parcel);

        assertEquals("belt", back.getName());
        assertEquals(7, back.getParam_val());
        assertTrue(back.isPvaluekey());
    }
}
