/*
 * Feedback form screen. It reads the category ids, a display name and an entity id from the
 * launching intent. From these it picks one of three modes: a report to the developer, a report of
 * something missing, or a report of a problem. The mode sets the title, the info text and the
 * category string for the model. On send, validation checks the text is not empty and copies the
 * form data into the model before the presenter submits it.
 */
package hu.obratix.modules.userfeedback.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.base.R;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.userfeedback.vo.UserFeedbackAddVO;

import java.util.Date;
import java.util.List;

public class UserFeedbackView extends
		BaseFragmentActivity<UserFeedbackPresenter, UserFeedbackModel> implements
		IUserFeedbackView {

	@Inject
	private UserFeedbackPresenter presenter;

	private TextView textInfo;
	private EditText feedbackText;
	private Button btnSendFeedbach;

	/**
	 * Intent extra keys used by callers that open this screen.
	 */
	public static final String CATEGORY_IDS = "categoryId";
	public static final String DISPLAY_NAME = "display_name";
	public static final String ENTITY_ID = "entity_id";

	@Override
	protected void onCreateImpl(Bundle savedInstanceState) throws Throwable {

		Intent intent = getIntent();

		@SuppressWarnings("unchecked")
		List<Long> categoryIds = (List<Long>) intent
				.getSerializableExtra(CATEGORY_IDS);
		String displayName = intent.getStringExtra(DISPLAY_NAME);
		// -1 stands for no entity given and selects the missing-item mode below.
		Long entityId = intent.getLongExtra(ENTITY_ID, -1);

		String txt1 = "";
		String txt2 = "";
		String txt3 = "";
		String category = "";
		int title;

		// With no category ids, the screen acts as a developer report with the literal category
		// "[]". Its middle text is a single space, so the highlight covers only a space.
		if (categoryIds == null) {
			txt1 = getResources().getString(R.string.preferences_reportDetails);
			txt2 = " ";
			txt3 = "";
			title = R.string.preferences_reportToDeveloper;
			category = "[]";

		} else {
			if (entityId == -1) {
				txt1 = getResources().getString(R.string.txt_feedback_missing_first_text);
				txt2 = displayName;
				txt3 = getResources().getString(R.string.txt_feedback_missing_second_text);

				title = R.string.title_userfeedback_missing;
				// Joins the ids with a trailing comma, for example ids 3 and 7 give "3,7,".
				for (Long id : categoryIds) {
					category += id + ",";
				}

			} else {
				txt1 = getResources().getString(R.string.txt_feedback_problem_first_text);
				txt2 = displayName;
				txt3 = getResources().getString(R.string.txt_feedback_problem_second_text);
				title = R.string.title_userfeedback_problem;
				for (Long id : categoryIds) {
					category += id + ",";
				}
			}
		}

		// The model is built here, before any view lookups, so validate can later fill it.
		super.afterOnCreate(R.layout.user_feedback_view, presenter,
				new UserFeedbackModel(category, entityId), title);

		textInfo = (TextView) findViewById(R.id.textInfo);
		feedbackText = (EditText) findViewById(R.id.feedbackText);
		btnSendFeedbach = (Button) findViewById(R.id.btnSendFeedback);

		// create lower textview:
		txt1 += " ";
		// Records where the display name starts and ends so only it is coloured. For example, txt1
		// "Ab" and txt2 "Cd" give from 3 and to 5, and the text ends as "Ab Cd " plus txt3.
		int fromTxt2 = txt1.length();
		txt1 += txt2;
		int toTxt2 = txt1.length();
		txt1 += " ";
		txt1 += txt3;

		Spannable wordtoSpan = new SpannableString(txt1);

		wordtoSpan.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.form_label)), fromTxt2, toTxt2,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		textInfo.setText(wordtoSpan, TextView.BufferType.SPANNABLE);

	}

	public void sendFeedback(View widget) {

		if (validate()) {
			presenter.addUserFeedback();
		}
	}

	private boolean validate() {
		boolean ret = true;

		// Only an exactly empty text fails, so whitespace-only input passes.
		if (feedbackText.getText().toString().equals("")) {
			feedbackText.setError(getResources().getString(
					R.string.msg_mandatory_field));

			ret = false;
		} else {
			// Validation also fills the model as a side effect, so it must run before
			// addUserFeedback.
			UserFeedbackAddVO f = model.getFeedbackVO();
			f.setComments(feedbackText.getText().toString());
			// The creation time is stored as milliseconds since the epoch, taken at send time.
			f.setCreateDate((new Date()).getTime());
			LoginPrefs loginPrefs = new LoginPrefs();

			String username = loginPrefs.getActualUserEmail(this);
			f.setEmail(username);
			ObratixPrefs p = new ObratixPrefs();
			
			f.setDeviceId(p.getDeviceId(this));

			ret = true;
		}

		return ret;
	}

	@Override
	public void refreshView() {

	}

}
