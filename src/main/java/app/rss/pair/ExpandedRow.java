/*
 * Keeps the list of pairs found in one row with its row number; equality looks only at the pairs
 * and the reversed flag, which this constructor always sets to false.
 */
package app.rss.pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储扩展RSS中一行的码对
 */
final class ExpandedRow {

  private final ArrayList pairs;
  private final int rowNumber;
  private final boolean reversed;

  ExpandedRow(int rowNumber, List pairs) {
    // Copies the caller's list so later changes to it do not alter the row; getPairs, however,
    // returns this copy itself.
    this.pairs = new ArrayList(pairs);
    this.rowNumber = rowNumber;
    this.reversed = false;
  }

  final ArrayList getPairs() {
    return pairs;
  }

  final int getRowNumber() {
    return rowNumber;
  }

  /**
   * 确定该行的码对是否与给定列表完全相同
   *
   * @param pairs ExpandedPair对列表
   * @return true - 如果该行具有完全相同的码对
   */
  final boolean matchesPairs(List<ExpandedPair> pairs) {
    return this.pairs.equals(pairs);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof ExpandedRow)) {
      return false;
    }
    ExpandedRow that = (ExpandedRow) o;
    return pairs.equals(that.pairs) && reversed == that.reversed;
  }

  @Override
  public final int hashCode() {
    return pairs.hashCode() ^ Boolean.valueOf(reversed).hashCode();
  }

  @Override
  public final String toString() {
    return "{ " + pairs + " }";
  }
}
