package com.google.android.material.datepicker;

import android.os.Parcelable;

/** Stand-in for Material's datepicker DateValidator under a renamed name: a parcelable validator. */
public interface b_2 extends Parcelable {
}
