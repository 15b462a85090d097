/*
 * Restores ValidateParameter values from a parcel by handing the string read next to
 * ValidateParameter.valueOf; newArray gives correctly typed arrays.
 */
package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

class ValidateParameterCreator implements Parcelable.Creator {

@Override
public Object createFromParcel(Parcel paramParcel)
{
  return readValidateParameter(paramParcel);
}

@Override
public Object[] newArray(int paramInt)
{
  return newValidateParameterArray(paramInt);
}

public ValidateParameter readValidateParameter(Parcel paramParcel)
{
  ValidateParameter localValidateParameter = ValidateParameter.valueOf(paramParcel.readString());
  return localValidateParameter;
}

/**
 * Every slot is null until the caller fills it.
 */
public ValidateParameter[] newValidateParameterArray(int paramInt)
{
  return new ValidateParameter[paramInt];
}
}
