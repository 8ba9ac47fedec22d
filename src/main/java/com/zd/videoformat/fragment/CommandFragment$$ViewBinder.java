/*
 * Connects CommandFragment's eight view fields to views in an inflated layout and releases them
 * again: bind looks each id up through the ButterKnife Finder and casts it to the field's type,
 * and unbind nulls the same fields.
 */
package com.zd.videoformat.fragment;

import butterknife.ButterKnife;

import com.zd.videoformat.R;

public class CommandFragment$$ViewBinder<T extends CommandFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so a source lacking any of these ids fails here, and the
   * quoted field name appears in the error text.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'"), R.id.tool_title_tv, "field 'titleTv'");
    target.commandET = finder.castView(finder.findRequiredView(source, R.id.commmand_et, "field 'commandET'"), R.id.commmand_et, "field 'commandET'");
    target.runBtn = finder.castView(finder.findRequiredView(source, R.id.run_btn, "field 'runBtn'"), R.id.run_btn, "field 'runBtn'");
    target.resultTv = finder.castView(finder.findRequiredView(source, R.id.result_tv, "field 'resultTv'"), R.id.result_tv, "field 'resultTv'");
    target.clearBtn = finder.castView(finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn'"), R.id.clear_btn, "field 'clearBtn'");
    target.resultSC = finder.castView(finder.findRequiredView(source, R.id.result_sc, "field 'resultSC'"), R.id.result_sc, "field 'resultSC'");
    target.infoTv1 = finder.castView(finder.findRequiredView(source, R.id.info_tv1, "field 'infoTv1'"), R.id.info_tv1, "field 'infoTv1'");
    target.infoTv2 = finder.castView(finder.findRequiredView(source, R.id.info_tv2, "field 'infoTv2'"), R.id.info_tv2, "field 'infoTv2'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment holds no view references after this
   * call.
   */
  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.commandET = null;
    target.runBtn = null;
    target.resultTv = null;
    target.clearBtn = null;
    target.resultSC = null;
    target.infoTv1 = null;
    target.infoTv2 = null;
  }
}
