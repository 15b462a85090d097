/*
 * Turns the next string read from a parcel into an EventParameter through EventParameter.valueOf;
 * newArray builds typed arrays for the parcel machinery.
 */
package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

class EventParameterCreator
  implements Parcelable.Creator
{
  EventParameterCreator()
  {
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readEventParameter(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    return newEventParameterArray(paramInt);
  }

  /**
   * The writer must have put the parameter's name string at this point in the parcel, or the
   * lookup gets the wrong input.
   */
  public EventParameter readEventParameter(Parcel paramParcel)
  {
    EventParameter localEventParameter = EventParameter.valueOf(paramParcel.readString());
    return localEventParameter;
  }

  public EventParameter[] newEventParameterArray(int paramInt)
  {
    return new EventParameter[paramInt];
  }
}
