/*
 * Parcel creator for Event, where each value is read as a string and turned back into an Event by
 * Event.valueOf.
 */
package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

class EventCreator
  implements Parcelable.Creator
{
  EventCreator()
  {
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readEvent(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    return newEventArray(paramInt);
  }

  public Event readEvent(Parcel paramParcel)
  {
    Event localEvent = Event.valueOf(paramParcel.readString());
    return localEvent;
  }

  /**
   * Each slot of the new array starts out null.
   */
  public Event[] newEventArray(int paramInt)
  {
    return new Event[paramInt];
  }
}
