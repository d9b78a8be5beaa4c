/*
 * A dialog without a window title that shows a title from a string resource and hands callers an
 * empty linear layout to fill with their own info views.
 */
package hu.obratix.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GeneralInfoDialog extends Dialog {

  private LinearLayout content;

  public GeneralInfoDialog(Activity context, int title_resource_id) {
    super(context);
    // The no-title feature must be requested before setContentView; Android rejects feature
    // requests once content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(hu.obratix.base.R.layout.general_info_dialog);
    TextView title = (TextView) findViewById(hu.obratix.base.R.id.screen_title);
    title.setText(title_resource_id);
    content = (LinearLayout) findViewById(hu.obratix.base.R.id.info_content);
  }

  public LinearLayout getContent() {
    return content;
  }
}
