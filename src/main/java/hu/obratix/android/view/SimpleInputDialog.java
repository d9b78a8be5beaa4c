/*
 * An abstract dialog that asks for one text value or two, chosen by the constructor used, which
 * picks the layout to inflate. When the button is pressed, the typed strings go in field order to
 * finishEdit, which subclasses implement. The click handler does not dismiss the dialog, so
 * finishEdit decides whether to close it or to call setErrorMessage for a retry.
 */
package hu.obratix.android.view;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class SimpleInputDialog extends android.app.Dialog {

  private TextView title;
  private TextView infoTextView;
  private TextView inputTextView;
  /**
   * Stays null when the single-input constructor is used.
   */
  private TextView inputTextViewAgain;
  private EditText inputEditText;
  /**
   * Stays null when the single-input constructor is used; setErrorMessage checks for this.
   */
  private EditText inputEditTextAgain;

  public SimpleInputDialog(final Context context, final int titleResorce,
      final int infoResource, final int textResource, final boolean password) {
    super(context);
    // The feature request has to precede setContentView, or Android rejects it.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(hu.obratix.base.R.layout.simple_input_dialog);
    this.title = (TextView) this.findViewById(hu.obratix.base.R.id.title);
    this.infoTextView = (TextView) this.findViewById(hu.obratix.base.R.id.infoTextView);
    this.inputTextView = (TextView) this.findViewById(hu.obratix.base.R.id.inputText);
    this.inputEditText = (EditText) this.findViewById(hu.obratix.base.R.id.editInput);
    Button button = (Button) this.findViewById(hu.obratix.base.R.id.edit);
    
    this.title.setText(titleResorce);
    this.infoTextView.setText(infoResource);
    this.inputTextView.setText(textResource);
    // Only the password flag changes the input type; otherwise the layout's own type applies.
    if (password)
      this.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    button.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // In the single-input form finishEdit receives exactly one string.
        finishEdit(inputEditText.getText().toString());
      }
    });
  }

  public SimpleInputDialog(final Context context, final int titleResorce,
      final int infoResource, final int textResource, final int textResourceAgain, final boolean password) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(hu.obratix.base.R.layout.double_input_dialog);
    this.title = (TextView) this.findViewById(hu.obratix.base.R.id.title);
    this.infoTextView = (TextView) this.findViewById(hu.obratix.base.R.id.infoTextView);
    this.inputTextView = (TextView) this.findViewById(hu.obratix.base.R.id.inputText);
    this.inputTextViewAgain = (TextView) this.findViewById(hu.obratix.base.R.id.inputTextAgain);
    this.inputEditText = (EditText) this.findViewById(hu.obratix.base.R.id.editInput);
    this.inputEditTextAgain= (EditText) this.findViewById(hu.obratix.base.R.id.editInputAgain);
    Button button = (Button) this.findViewById(hu.obratix.base.R.id.edit);
    
    this.title.setText(titleResorce);
    this.infoTextView.setText(infoResource);
    this.inputTextView.setText(textResource);
    this.inputTextViewAgain.setText(textResourceAgain);
    if (password) {
      this.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      this.inputEditTextAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
    button.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Passes two strings, the first entry then the repeated one, so a subclass can compare
        // them, for example to confirm a password.
        finishEdit(inputEditText.getText().toString(), inputEditTextAgain.getText().toString());
      }
    });
  }
  
  /**
   * A null message does nothing. Otherwise every input field that exists is emptied and shows the
   * error, which makes the user retype both values in the two-field form.
   */
  public void setErrorMessage(String errorMsg) {
    if (errorMsg != null) {
      if (inputEditText != null) {
        inputEditText.setText("");
        inputEditText.setError(errorMsg);
      }
      if (inputEditTextAgain != null) {
        inputEditTextAgain.setText("");
        inputEditTextAgain.setError(errorMsg);
      }
    }
  }
  
  /**
   * The number of params matches the constructor used: one for the single form, two for the double
   * form, in field order.
   */
  public abstract void finishEdit(String... params);

}
