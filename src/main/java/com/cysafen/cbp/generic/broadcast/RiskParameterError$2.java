/*
 * Parcel creator for RiskParameterError: each value comes back from the string read next in the
 * parcel, passed to RiskParameterError.valueOf.
 */
package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

class RiskParameterError$2 implements Parcelable.Creator {

@Override
public Object createFromParcel(Parcel paramParcel)
{
  return readRiskParameterError(paramParcel);
}

@Override
public Object[] newArray(int paramInt)
{
  return newRiskParameterErrorArray(paramInt);
}

public RiskParameterError readRiskParameterError(Parcel paramParcel)
{
  return RiskParameterError.valueOf(paramParcel.readString());
}

/**
 * Slots start out null.
 */
public RiskParameterError[] newRiskParameterErrorArray(int paramInt)
{
  return new RiskParameterError[paramInt];
}
}
