/*
 * Shows the signed-in user's profile as text fields and a gender spinner, and hands edits to the
 * presenter. refreshView() copies the model's user into the widgets and records what was displayed
 * in userOldData. editClicked() writes the trimmed field values back into the model's user and
 * calls presenter.editProfile() only when the result is not equal to that record; otherwise it
 * shows a no-changes notice. The spinner listener keeps the gender field in step with the selected
 * label.
 */
package hu.miriria.citizencard.user.edit;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import hu.obratix.core.enumeration.Gender;
import hu.obratix.core.vo.UserVo;
import hu.obratix.modules.userprofile.client.EditProfileModel;
import hu.obratix.modules.userprofile.client.EditProfileView;
import hu.obratix.modules.userprofile.client.IEditProfileView;
import hu.miriria.citizencard.R;

/**
 * A {@link EditProfileView} implementációja.
 * 
 * @see hu.obratix.modules.userprofile.client.EditProfileView
 */
public class CitizenEditProfileView extends EditProfileView implements IEditProfileView {
	
	/**
	 * The user object last read from the model in refreshView().
	 */
	private UserVo user;
	/**
	 * Record of the values refreshView() displayed, compared with the edited data in editClicked()
	 * to detect changes.
	 */
	private UserVo userOldData = new UserVo();
	
	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.afterOnCreate(R.layout.edit_profile_view, presenter, new EditProfileModel(), R.string.title_edit_profile);
    	injectViews();
    	
        
        // Spinner items come from the genders string array.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.genders, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSelector.setAdapter(adapter);
        genderSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        	
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            	// Maps the chosen label back to the enum by comparing it with the male and female
            	// strings; any other item sets gender to null.
            	String choosedGenderText = parent.getItemAtPosition(pos).toString();
            	if (choosedGenderText.equals(getText(R.string.txt_male))) {
            		gender = Gender.M;
            	} else if (choosedGenderText.equals(getText(R.string.txt_female))) {
            		gender = Gender.F;
            	} else {
            		gender = null;
            	}
            	
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            	
            }
		});
	}
	
	@Override
	public void refreshView() {
		user = (UserVo) model.getUser();
		
		// The spinner position is set only when the user has a gender; otherwise the spinner keeps
		// its current selection.
		if(user.getGender() != null) {
			String itemText = "";
    		if(user.getGender().equals(Gender.F)) {
    			itemText += getText(R.string.txt_female);
    		} else if(user.getGender().equals(Gender.M)) {
    			itemText += getText(R.string.txt_male);
    		}
    		
    		// Scans from index 0 until an item equals the label; for example, a label found at
    		// index 2 stops the loop with genderPosition at 2.
    		int genderPosition = 0;
    		while(!genderSelector.getItemAtPosition(genderPosition).equals(itemText)) {
    			genderPosition++;
    		}
    		
    		genderSelector.setSelection(genderPosition);
		}
		
		firstName.setText(user.getFirstName());
		lastName.setText(user.getLastName());
		email.setText(user.getEmail());
		// Email is displayed but cannot be edited through the field.
		email.setFocusable(false);
		email.setClickable(false);
		address.setText(user.getAddress());
		phone.setText(user.getPhone());
		birthPlace.setText(user.getBirthPlace());
		initializeBirthDateField();
		// The record is read back from the widgets after they are filled, so it matches exactly
		// what the screen shows.
		userOldData.setEmail(email.getText().toString());
		userOldData.setFirstName(firstName.getText().toString());
		userOldData.setLastName(lastName.getText().toString());
		userOldData.setPhone(phone.getText().toString());
		userOldData.setAddress(address.getText().toString());
		userOldData.setBirthPlace(birthPlace.getText().toString());
		// Null when no birth date is set, mirroring how editClicked() reads the date.
		userOldData.setBirthDate(birthCalendar == null? null: birthCalendar.getTime());
		// Locale and gender are copied from the model user, not from the widgets.
		userOldData.setLocal(user.getLocal());
		userOldData.setGender(user.getGender());
	}
	
	 /**
     * @return the mDateSetListener
     */
    public DatePickerDialog.OnDateSetListener getmDateSetListener() {
        return mDateSetListener;
    }

	@Override
	public void editClicked(View widget) {
		// Edits are written directly into the model's own user object.
		UserVo userData = (UserVo) model.getUser();
		userData.setId(model.getUser().getId());
		userData.setEmail(email.getText().toString().trim());
		userData.setFirstName(firstName.getText().toString().trim());
		userData.setLastName(lastName.getText().toString().trim());
		userData.setPhone(phone.getText().toString().trim());
		userData.setAddress(address.getText().toString().trim());
		userData.setBirthPlace(birthPlace.getText().toString().trim());
		userData.setBirthDate(birthCalendar == null? null: birthCalendar.getTime());
		// Takes the spinner listener's most recent choice.
		userData.setGender(gender);
		// Only a changed profile is sent; for example, editing just the phone makes the two
		// objects unequal and triggers editProfile().
		if(!userOldData.equals(userData)) {
			model.setUser(user);
			presenter.editProfile();
		} else {
			showNotification(R.string.msg_no_changes);
		}
	}
	
	@Override
	public void cancelClicked(View widget) {
		// The bound presenter handles cancelling, which closes the screen.
		presenter.cancel();
	}
}
