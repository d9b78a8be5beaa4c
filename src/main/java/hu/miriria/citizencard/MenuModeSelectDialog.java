/*
 * Lets the user choose between local citizen and tourist modes, preselecting the stored mode.
 * Confirming saves the mode and whether to ask again, runs the activity's restart check,
 * dismisses, and then runs the callback. Pressing back runs the callback without saving anything.
 */
package hu.miriria.citizencard;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import hu.obratix.android.view.ICallback;

public class MenuModeSelectDialog extends Dialog {
  private ICallback iCallback;
  private Button btnOkMenuMode;
  private RadioGroup radioGroupMenuMode;
  
  public MenuModeSelectDialog(final MainActivity context, ICallback callback) {
    super(context);
    iCallback = callback;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    setContentView(R.layout.menu_mode_select_dialog);

    // set title
    TextView screen_title = (TextView) findViewById(R.id.screen_title);
    screen_title.setText(R.string.title_menu_mode_dialog);

    final CheckBox cb = (CheckBox)findViewById(R.id.chkbox_menu_mode);
    
    final CitizencardAppPrefs prefs = new CitizencardAppPrefs();
    
    radioGroupMenuMode = (RadioGroup) findViewById(R.id.radioGroupMenuMode);
    btnOkMenuMode = (Button) findViewById(R.id.btnOkMenuMode);
        
    // Any stored value other than "local_citizen", including "tourist", preselects the tourist
    // option.
    if(prefs.getString(context, CitizencardAppPrefsData.MENU_MODE, "local_citizen")
    		.equals("local_citizen")){
	    radioGroupMenuMode.check(((RadioButton) findViewById(R.id.radioCitizen))
	    		.getId());	    
    } else {
	    radioGroupMenuMode.check(((RadioButton) findViewById(R.id.radioTourist))
	    		.getId());    	
    }
    
    btnOkMenuMode.setOnClickListener(new View.OnClickListener() {
    private RadioButton radioButton;
  		@Override
  		public void onClick(View v) {
    			
	        // get selected radio button from radioGroup
	        int selectedId = radioGroupMenuMode.getCheckedRadioButtonId();
	 
	        // find the radiobutton by returned id
	        radioButton = (RadioButton) findViewById(selectedId);
			
			// The choice is decided by comparing the checked button's label with the local mode
			// label, so any other checked button is stored as tourist.
			if(radioButton.getText().equals(
					context.getResources().getText(R.string.btn_menu_mode_local))){
  				// A ticked box means "do not ask again", so the stored ask flag is its negation:
  				// ticked gives false, unticked gives true.
  				prefs.setAskMenuModeAtStart(context,
						"local_citizen", 
						cb.isChecked() ? false : true);
  				// The restart check runs after the new mode is saved, so MainActivity compares its
  				// current mode against the value just written.
  				context.restartActivityIfNeed();
  				dismiss();
    		      iCallback.callback();
  			} else {
  				prefs.setAskMenuModeAtStart(context,
						"tourist", 
						cb.isChecked() ? false : true);
  				          
  				context.restartActivityIfNeed();				
  				dismiss();
    		      iCallback.callback();
  			}
  		}
  	});

  }
  @Override
  public void onBackPressed() {
    // The callback still runs here, so the caller's follow-up step happens even when no mode was
    // chosen.
    super.onBackPressed();
    iCallback.callback();
  }
  
}
