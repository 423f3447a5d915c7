/*
 * Raw Comparator that orders PreviewItems by their title parsed as an integer.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.PreviewItem;

import java.util.Comparator;

public class SeqComparator implements Comparator {
  final IndexProfileInformationActivity activity;

  public SeqComparator(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }

  /**
   * Titles are trimmed and compared numerically, so "10" sorts after "9"; a non-numeric title
   * throws NumberFormatException.
   */
  public int compareSeq(PreviewItem previewInfo1, PreviewItem previewInfo2) {
    // ascending
    return Integer.valueOf(Integer.parseInt(previewInfo1.getTitle().trim())).
        compareTo(Integer.valueOf(Integer.parseInt(previewInfo2.getTitle().trim())));
  }

  @Override
  public int compare(Object obj1, Object obj2) {
    // Any argument that is not a PreviewItem fails this cast.
    return compareSeq((PreviewItem)obj1, (PreviewItem)obj2);
  }
}
