/*
 * Gives each chart entry of the two handled kinds a single float value: the Y of its first or
 * start point.
 */
package com.dorbenor.charts;

import app.model.Point;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public abstract class ChartEntryData {

   /**
    * AwakeItem uses the Y of its start point, and PointsItem the Y of its first point, which
    * throws on an empty list. Any other subclass throws NoWhenBranchMatchedException.
    */
   public final float getEntryValue() {
      if (this instanceof AwakeItem) {
         return ((AwakeItem) this).getAwakeItem().getStart().getY();
      }
      if (!(this instanceof PointsItem)) {
         throw new NoWhenBranchMatchedException();
      }
      return ((Point) CollectionsKt.first(((PointsItem) this).getPoints())).getY();
   }

}
