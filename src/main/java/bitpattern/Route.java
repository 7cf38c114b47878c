/*
 * Holds an ordered list of transitions and an int of flags. Equality, hashing and matching look
 * only at the list, so two routes that differ only in flags are equal.
 */
package bitpattern;

import java.util.ArrayList;
import java.util.List;

public final class Route {

  public final List<Transition> segments;
  public final int flags;

  public Route(List<Transition> segments, int flags) {
    // Copies the caller's list so later changes to it do not reach this route. getSegments returns
    // this internal copy itself.
    this.segments = new ArrayList<>(segments);
    this.flags = flags;
  }

  public List<Transition> getSegments() {
    return segments;
  }

  public int getFlags() {
    return flags;
  }

  public boolean matchesSegments(List<Transition> input) {
    return this.segments.equals(input);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Route)) {
      return false;
    }
    return this.segments.equals(((Route) o).segments);
  }

  @Override
  public int hashCode() {
    return segments.hashCode();
  }

  @Override
  public String toString() {
    return "{ " + segments + " }";
  }

}
