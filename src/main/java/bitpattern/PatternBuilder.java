/*
 * Packs a sequence of stations into a BitArray as back-to-back 12-bit blocks, most significant bit
 * first. The first transition adds only its second station. Each later transition adds its first
 * station, and also its second station when that is not null.
 */
package bitpattern;

import java.util.List;

import bits.BitArray;
import symbols.Station;

public final class PatternBuilder {

  public static BitArray build(List<Transition> transitions) {
    // Each transition after the first adds up to two stations, which gives 2n-1 in all. For
    // example, 3 transitions whose last one has no second station give 5-1 = 4 stations, or 48
    // bits.
    int stationCount = transitions.size() * 2 - 1;
    if (transitions.get(transitions.size() - 1).getSecond() == null) {
      stationCount--;
    }

    int size = stationCount * 12;
    BitArray result = new BitArray(size);

    int idx = 0;
    Station first = transitions.get(0).getSecond();
    int firstId = first.getMask();
    // Only bits 11 down to 0 of the mask are written. A mask of 5 sets the block's positions idx+9
    // and idx+11.
    for (int i = 11; i >= 0; i--) {
      if ((firstId & (1 << i)) != 0) {
        result.set(idx);
      }
      idx++;
    }

    for (int j = 1; j < transitions.size(); j++) {
      Transition t = transitions.get(j);

      Station second = t.getFirst();
      int secondId = second.getMask();
      for (int i = 11; i >= 0; i--) {
        if ((secondId & (1 << i)) != 0) {
          result.set(idx);
        }
        idx++;
      }

      if (t.getSecond() != null) {
        Station fourth = t.getSecond();
        int fourId = fourth.getMask();
        for (int i = 11; i >= 0; i--) {
          if ((fourId & (1 << i)) != 0) {
            result.set(idx);
          }
          idx++;
        }
      }
    }

    return result;
  }

}
