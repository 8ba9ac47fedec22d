/*
 * Fills the view fields of a CodeActivity by looking up each one by its resource id inside the
 * given source, and sets the same fields back to null on unbind. Between the two calls the
 * activity holds its nine views through these fields.
 */
package com.zd.videoformat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CodeActivity$$ViewBinder<T extends CodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each of the nine fields, findRequiredView fetches the view from source and castView
   * converts it to the field's type. The quoted description names the field in the error raised
   * when an id is absent or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.exit_code_tv, "field 'exitCodeTv'");
    target.exitCodeTv = finder.castView(view, R.id.exit_code_tv, "field 'exitCodeTv'");
    // The id is spelled commmand_et, with three m's, and must match the layout exactly.
    view = finder.findRequiredView(source, R.id.commmand_et, "field 'commandET'");
    target.commandET = finder.castView(view, R.id.commmand_et, "field 'commandET'");
    view = finder.findRequiredView(source, R.id.run_btn, "field 'runBtn'");
    target.runBtn = finder.castView(view, R.id.run_btn, "field 'runBtn'");
    view = finder.findRequiredView(source, R.id.result_tv, "field 'resultTv'");
    target.resultTv = finder.castView(view, R.id.result_tv, "field 'resultTv'");
    view = finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn'");
    target.clearBtn = finder.castView(view, R.id.clear_btn, "field 'clearBtn'");
    view = finder.findRequiredView(source, R.id.result_sc, "field 'resultSC'");
    target.resultSC = finder.castView(view, R.id.result_sc, "field 'resultSC'");
    view = finder.findRequiredView(source, R.id.info_tv1, "field 'infoTv1'");
    target.infoTv1 = finder.castView(view, R.id.info_tv1, "field 'infoTv1'");
    view = finder.findRequiredView(source, R.id.info_tv2, "field 'infoTv2'");
    target.infoTv2 = finder.castView(view, R.id.info_tv2, "field 'infoTv2'");
  }

  /**
   * Clears exactly the fields bind set, so the target stops holding its views; any later read of
   * these fields gets null.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.exitCodeTv = null;
    target.commandET = null;
    target.runBtn = null;
    target.resultTv = null;
    target.clearBtn = null;
    target.resultSC = null;
    target.infoTv1 = null;
    target.infoTv2 = null;
  }
}
