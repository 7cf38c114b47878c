/*
 * Value object of two stations and a timing, and any of them may be null. PatternBuilder skips a
 * null second station when it encodes a transition.
 */
package bitpattern;

import java.util.Objects;

import symbols.Station;
import symbols.Timing;

public final class Transition {

  public final Station first;
  public final Station second;
  public final Timing third;

  public Transition(Station first, Station second, Timing third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public Timing getThird() {
    return third;
  }

  public Station getFirst() {
    return first;
  }

  public Station getSecond() {
    return second;
  }

  public boolean hasNoSecond(){
    return this.second == null;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Transition)) {
      return false;
    }
    Transition t = (Transition) o;
    // Compares all three fields null-safely, which matches hashCode.
    return Objects.equals(first, t.first)
        && Objects.equals(second, t.second)
        && Objects.equals(third, t.third);
  }

  @Override
  public int hashCode() {
    // XORs the field hashes, so a transition with first and second swapped hashes the same but is
    // still unequal.
    return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
  }

  @Override
  public String toString() {
    // Prints the timing through getValue, or the text "null" when it is absent.
    return "[ " + first + " , " + second + " : " + (third == null ? "null" : third.getValue()) + " ]";
  }

}
