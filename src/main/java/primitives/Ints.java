/*
 * Static helpers for int values and int arrays, plus IntArrayAsList, a fixed-size List<Integer>
 * view over a slice of an int array. The view uses the same range scans and hash helper as the
 * static methods, so both agree on lookup results and hash values.
 */
package primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

import checks.Checks;

public final class Ints extends Primitives {

  public static int indexOf2(int[] array, int target, int start, int end) {
    return indexOfRange(array, target, start, end);
  }

  public static int lastIndexOf2(int[] array, int target, int start, int end) {
    return lastIndexOfRange(array, target, start, end);
  }

  /**
   * Zero arguments return the immutable empty list. Otherwise the result is a view, so set writes
   * into the caller's array and the size never changes.
   */
  public static List<Integer> asList(int... backingArray) {
    if (backingArray.length == 0) {
      return Collections.emptyList();
    }
    return new IntArrayAsList(backingArray);
  }

  public static int checkedCast(long value) {
    // Narrowing keeps the low 32 bits, so a value that does not survive the round trip is out of
    // range. For example, 2147483648 casts to -2147483648 and fails the check.
    int result = (int) value;
    Checks.requireTrue(result == value, "Out of range: %s", value);
    return result;
  }

  public static int compare(int a, int b) {
    return a < b ? -1 : a > b ? 1 : 0;
  }

  public static int hash(int value) {
    return value;
  }

  public static int indexOfWhole(int[] array, int target) {
    return indexOfRange(array, target, 0, array.length);
  }

  /**
   * Scans from start inclusive to end exclusive and returns the first matching index in the whole
   * array, or -1.
   */
  public static int indexOfRange(int[] array, int target, int start, int end){
    for(int i = start;i < end;i++){
      if(array[i] == target)return i;
    }
    return -1;
  }

  public static int lastIndexOfRange(int[] array, int target, int start, int end) {
    // Scans backward from end-1, so the highest matching index in the range is returned.
    for (int i = end - 1; i >= start; i--) {
      if (array[i] == target) {
        return i;
      }
    }
    return -1;
  }

  public static int saturatedCast(long value) {
    // Clamps instead of failing. For example, 3000000000 gives Integer.MAX_VALUE.
    if (value > Integer.MAX_VALUE) {
      return Integer.MAX_VALUE;
    }
    if (value < Integer.MIN_VALUE) {
      return Integer.MIN_VALUE;
    }
    return (int) value;
  }

  public static int[] toArray(Collection<? extends Number> collection) {
    // An IntArrayAsList is copied straight from its range, with no boxing.
    if (collection instanceof IntArrayAsList) {
      return ((IntArrayAsList) collection).toIntArray();
    }

    Object[] boxedArray = collection.toArray();
    int len = boxedArray.length;
    int[] array = new int[len];
    for (int i = 0; i < len; i++) {
      // Checks.requireValue rejects null elements, and intValue narrows other Number types, so a
      // Double 3.9 becomes 3.
      array[i] = ((Number) Checks.requireValue(boxedArray[i])).intValue();
    }
    return array;
  }

  /**
   * Views array[start, end) without copying it. The array is shared with the creator and with
   * every subList, so a set on one is seen by all of them.
   */
  public static class IntArrayAsList extends AbstractList<Integer>
      implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    public IntArrayAsList(int[] array) {
      this(array, 0, array.length);
    }

    public IntArrayAsList(int[] array, int start, int end) {
      this.array = array;
      this.start = start;
      this.end = end;
    }

    @Override
    public int size() {
      return end - start;
    }

    @Override
    public boolean isEmpty() {
      // asList and subList create a view only for a non-empty range and return
      // Collections.emptyList otherwise.
      return false;
    }

    @Override
    public Integer get(int index) {
      Checks.requireValidIndex(index, size());
      return array[start + index];
    }

    @Override
    public int indexOf(@CheckForNull Object target) {
      if (target instanceof Integer) {
        // The scan returns an index into the whole array, so start is subtracted. With start 2
        // over [5, 7, 9, 7], target 9 is found at 2 and reported as 0.
        int i = indexOf2(array, (Integer) target, start, end);
        if (i >= 0) {
          return i - start;
        }
      }
      return -1;
    }

    @Override
    public int lastIndexOf(@CheckForNull Object target) {
      if (target instanceof Integer) {
        int i = lastIndexOf2(array, (Integer) target, start, end);
        if (i >= 0) {
          return i - start;
        }
      }
      return -1;
    }

    @Override
    public Integer set(int index, Integer element) {
      Checks.requireValidIndex(index, size());
      int oldValue = array[start + index];
      // requireValue runs before unboxing, and the slot is written only after the index check has
      // passed.
      array[start + index] = Checks.requireValue(element);
      return oldValue;
    }

    @Override
    public List<Integer> subList(int fromIndex, int toIndex) {
      int size = size();
      Checks.requireValidRange(fromIndex, toIndex, size);
      if (fromIndex == toIndex) {
        return Collections.emptyList();
      }
      // The sub-view offsets into the same array, so its bounds are shifted by this view's start.
      return new IntArrayAsList(array, start + fromIndex, start + toIndex);
    }

    @Override
    public boolean contains(@CheckForNull Object target) {
      return (target instanceof Integer) && indexOf2(array, (Integer) target, start, end) != -1;
    }

    @Override
    public boolean equals(@CheckForNull Object object) {
      if (object == this) {
        return true;
      }
      if (object instanceof IntArrayAsList) {
        IntArrayAsList that = (IntArrayAsList) object;
        int size = size();
        if (that.size() != size) {
          return false;
        }
        for (int i = 0; i < size; i++) {
          // Compares raw ints without boxing them. Any other List falls back to AbstractList's
          // element-by-element equals.
          if (array[start + i] != that.array[that.start + i]) {
            return false;
          }
        }
        return true;
      }
      return super.equals(object);
    }

    @Override
    public int hashCode() {
      // Uses the same 31-based formula as List.hashCode, and hash(int) equals Integer.hashCode, so
      // this view hashes like an equal ArrayList.
      int result = 1;
      for (int i = start; i < end; i++) {
        result = 31 * result + hash(array[i]);
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder(size() * 5);
      // Reads array[start] directly, which relies on the view holding at least one element.
      builder.append('[').append(array[start]);
      for (int i = start + 1; i < end; i++) {
        builder.append(", ").append(array[i]);
      }
      return builder.append(']').toString();
    }

    public int[] toIntArray() {
      // Returns a copy, so changes to the result do not reach the backing array.
      return Arrays.copyOfRange(array, start, end);
    }
  }
}
