/*
 * Holds, in final fields, a pair of RSS data characters with their finder pattern, where the right
 * character may be null, and gives it value equality so pairs can be compared within lists.
 */
package app.rss.pair;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

import java.util.Objects;

/**
 * 扩展RSS中的一对数据字符及其查找器模式
 */
final class ExpandedPair {

  private final DataCharacter left;
  private final DataCharacter right;
  private final FinderPattern finder;

  ExpandedPair(DataCharacter left, DataCharacter right, FinderPattern finder) {
    this.left = left;
    this.right = right;
    this.finder = finder;
  }

  final FinderPattern getFinder() {
    return finder;
  }

  final DataCharacter getLeft() {
    return left;
  }

  final DataCharacter getRight() {
    return right;
  }

  final boolean hasNoRight() {
    return right == null;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof ExpandedPair)) {
      return false;
    }
    ExpandedPair that = (ExpandedPair) o;
    // Objects.equals lets null fields match, so two pairs that both lack a right character are
    // equal when the rest match.
    return Objects.equals(this.left, that.left) &&
        Objects.equals(this.right, that.right) &&
        Objects.equals(this.finder, that.finder);
  }

  @Override
  public final int hashCode() {
    // XOR of the three hashes, with null counting as 0, so equal pairs always hash alike.
    return  Objects.hashCode(left) ^
        Objects.hashCode(right) ^
        Objects.hashCode(finder);
  }

  @Override
  public final String toString() {
    return "[ " + left + " , " + right + " : " + (finder == null ? "null" : finder.getValue()) + " ]";
  }
}
