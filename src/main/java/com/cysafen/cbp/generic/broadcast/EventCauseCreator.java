/*
 * Rebuilds EventCause values from a parcel: createFromParcel passes the next string in the parcel
 * to EventCause.valueOf.
 */
package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

class EventCauseCreator
  implements Parcelable.Creator
{
  EventCauseCreator()
  {
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readEventCause(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    return newEventCauseArray(paramInt);
  }

  public EventCause readEventCause(Parcel paramParcel)
  {
    EventCause localEventCause = EventCause.valueOf(paramParcel.readString());
    return localEventCause;
  }

  /**
   * Returns an array of the requested length with every slot null.
   */
  public EventCause[] newEventCauseArray(int paramInt)
  {
    return new EventCause[paramInt];
  }
}
