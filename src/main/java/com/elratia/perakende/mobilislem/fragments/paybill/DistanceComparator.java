package com.elratia.perakende.mobilislem.fragments.paybill;

import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;

import java.util.Comparator;

// A distance of 0 means unknown; such channels are placed after the ones with a known distance.
final class DistanceComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    double firstDistance = ((TRPaymentChannel)first).getDistance();
    double secondDistance = ((TRPaymentChannel)second).getDistance();
    // Two unknown distances are equal and give 0.
    if (firstDistance == secondDistance && firstDistance == 0.0D && secondDistance == 0.0D)
      return 0; 
    // An unknown first distance sorts after any known second one.
    if (firstDistance < secondDistance && firstDistance == 0.0D)
      return 1; 
    if (secondDistance < firstDistance && secondDistance == 0.0D)
      return -1; 
    // Known distances sort ascending: 1.2 km comes before 3.5 km.
    if (firstDistance == secondDistance)
      return 0; 
    if (firstDistance < secondDistance)
      return -1; 
    return 1;
  }
}
