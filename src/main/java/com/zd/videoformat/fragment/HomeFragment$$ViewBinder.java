/*
 * Binds HomeFragment's grid and its two shortcut rows from a layout through required id lookups
 * with casts; unbind nulls the same three fields.
 */
package com.zd.videoformat.fragment;

import butterknife.ButterKnife;

import com.zd.videoformat.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.gridView1 = finder.castView(finder.findRequiredView(source, R.id.gridview1, "field 'gridView1'"), R.id.gridview1, "field 'gridView1'");
    target.video_cut_ll = finder.castView(finder.findRequiredView(source, R.id.video_cut_ll, "field 'video_cut_ll'"), R.id.video_cut_ll, "field 'video_cut_ll'");
    target.video_remark_ll = finder.castView(finder.findRequiredView(source, R.id.video_remark_ll, "field 'video_remark_ll'"), R.id.video_remark_ll, "field 'video_remark_ll'");
  }

  /**
   * Clears the three fields so no view references remain on the fragment after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.gridView1 = null;
    target.video_cut_ll = null;
    target.video_remark_ll = null;
  }
}
