/*
 * Activity that shows a place's average rating, the count for each star value and the total count,
 * and lets a logged-in user send their own star rating. On creation it reads the PoiDetailsVO from
 * the intent into a fresh RatingModel, binds the widgets and listeners, and then asks the injected
 * presenter to load. refreshView draws whatever RatingVO the model holds and switches between the
 * login prompt and the own-rating panel. The send button starts the presenter's update. On back,
 * the result code tells the caller whether a send was attempted.
 */
package hu.obratix.modules.rating.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.base.R;
import hu.obratix.modules.userprofile.client.LoginView;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.obratix.rating.vo.RatingVO;

/** Main view of the rating interface. */
public class RatingView extends BaseFragmentActivity<IRatingPresenter, RatingModel>
		implements IRatingView {

	/**
	 * Intent extra key under which the caller passes the serializable PoiDetailsVO of the place to
	 * rate.
	 */
	public static final String POI_DETAILS_VO = "poi_details_vo";

	private TextView lblRatingName;
	private RatingBar rtbRatingFull;
	private TextView txtRatingFull;
	private TextView txtRatingsNum5;
	private TextView txtRatingsNum4;
	private TextView txtRatingsNum3;
	private TextView txtRatingsNum2;
	private TextView txtRatingsNum1;
	private RatingBar rtbRatingOwnStars;
	private Button sendOwnRatingBtn;
	private Button loginToRatingBtn;
	private TextView txtNumberOfRatings;
	private TextView txtOwnRaitingValue;
	private LoginPrefs loginPrefs;
	private LinearLayout layoutNeedLoginToRating;
	private LinearLayout layoutOwnRating;

	/**
	 * Email of the logged-in user seen at the last restart check, or null before the first check.
	 */
	private String actualUser;

	/**
	 * Set once the send button is clicked, whatever the server answers; used for the result code
	 * on back.
	 */
	private boolean sendChange = false;

	@Inject
	IRatingPresenter presenter;

	@Override
	public String getScreenCode() {
		return "raiting";
	}

	@Override
	public boolean checkIfRestartNeeded() {
		// A restart is needed only if a user was already recorded and the current login email
		// differs, for example after logging in as someone else. Otherwise the current email is
		// recorded and the base class decides.
		if ((actualUser != null)
				&& !actualUser.equals(loginPrefs.getActualUserEmail(this))) {
			return true;
		} else {
			actualUser = loginPrefs.getActualUserEmail(this);
			return super.checkIfRestartNeeded();
		}
	}

	@Override
	public void onCreateImpl(final Bundle savedInstanceState) {
		// The base class gets the layout, presenter and a new RatingModel first, since the model
		// is filled from the intent right after.
		super.afterOnCreate(R.layout.rating_view, presenter, new RatingModel());

		final Intent intent = getIntent();
		if ((intent.getExtras() != null)
				&& intent.getExtras().containsKey(POI_DETAILS_VO)) {
			model.setPoiDetailsVO((PoiDetailsVO) intent.getExtras().getSerializable(
					POI_DETAILS_VO));
		}
		loginPrefs = new LoginPrefs();
		lblRatingName = (TextView) findViewById(R.id.lblRatingName);
		rtbRatingFull = (RatingBar) findViewById(R.id.rtbRatingFull);
		txtRatingFull = (TextView) findViewById(R.id.txtRatingFull);
		txtRatingsNum5 = (TextView) findViewById(R.id.txtRatingsNum5);
		txtRatingsNum4 = (TextView) findViewById(R.id.txtRatingsNum4);
		txtRatingsNum3 = (TextView) findViewById(R.id.txtRatingsNum3);
		txtRatingsNum2 = (TextView) findViewById(R.id.txtRatingsNum2);
		txtRatingsNum1 = (TextView) findViewById(R.id.txtRatingsNum1);

		rtbRatingOwnStars = (RatingBar) findViewById(R.id.rtbRatingOwnStars);
		sendOwnRatingBtn = (Button) findViewById(R.id.sendOwnRatingBtn);

		loginToRatingBtn = (Button) findViewById(R.id.loginToRatingBtn);

		txtNumberOfRatings = (TextView) findViewById(R.id.txtNumberOfRatings);
		layoutNeedLoginToRating = (LinearLayout) findViewById(R.id.layoutNeedLoginToRating);
		layoutOwnRating = (LinearLayout) findViewById(R.id.layoutOwnRating);
		txtOwnRaitingValue = (TextView) findViewById(R.id.txtOwnRaitingValue);

		// The caller must supply POI_DETAILS_VO; the title, the send button and the rating load
		// all read the model's place details.
		lblRatingName.setText(model.getPoiDetailsVO().getName());

		rtbRatingOwnStars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(final RatingBar ratingBar, final float rating,
					final boolean fromUser) {
				// Send is enabled only when the bar's whole-star value differs from the stored
				// user rating, or there is none. Example: stored 4, bar at 3.5 gives (int) 3, so
				// it is enabled; bar at 4.5 gives 4, so it is disabled.
				if ((model != null)
						&& ((model.getRatingVO() == null)
						|| (model.getRatingVO().getUserRaitingValue() == null)
						|| !model
								.getRatingVO()
								.getUserRaitingValue()
								.equals((int) rtbRatingOwnStars.getRating()))) {
					txtOwnRaitingValue.setText("" + rtbRatingOwnStars.getRating());
					sendOwnRatingBtn.setEnabled(true);
				} else {
					txtOwnRaitingValue.setText("" + rtbRatingOwnStars.getRating());
					sendOwnRatingBtn.setEnabled(false);
				}
			}
		});

		sendOwnRatingBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Marks the change before the request completes, so a failed send still returns
				// result 1.
				sendChange = true;
				presenter.updateRating(model.getPoiDetailsVO().getId(),
						(int) rtbRatingOwnStars.getRating());
			}
		});

		loginToRatingBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Intent intent = new Intent(RatingView.this, LoginView.class);
				startActivity(intent);
			}
		});

		// Runs once every widget is bound, because a finished load calls refreshView, which writes
		// into them.
		presenter.onRemoteFilterChange();
	}

	@Override
	public void refreshView() {
		final RatingVO ratingVO = model.getRatingVO();
		if (ratingVO != null) {
			rtbRatingFull.setRating(ratingVO.getRaitingsResults());
			txtRatingFull.setText(ratingVO.getRaitingsResults().toString());
			// List index i holds the count for i+1 stars, so the list must have at least five
			// entries.
			txtRatingsNum5.setText(ratingVO.getSizeOfRaitingValues().get(4).toString());
			txtRatingsNum4.setText(ratingVO.getSizeOfRaitingValues().get(3).toString());
			txtRatingsNum3.setText(ratingVO.getSizeOfRaitingValues().get(2).toString());
			txtRatingsNum2.setText(ratingVO.getSizeOfRaitingValues().get(1).toString());
			txtRatingsNum1.setText(ratingVO.getSizeOfRaitingValues().get(0).toString());
			// Produces the label text, a space, the total and a closing parenthesis, e.g. " 12)".
			txtNumberOfRatings.setText(new StringBuilder(getString(R.string.number_of_ratings))
					.append(" ").append(ratingVO.getRaitingsSize()).append(")").toString());
			// The own-rating bar is only overwritten when the user has rated; the send button is
			// then disabled until the value changes.
			if (ratingVO.getUserRaitingValue() != null) {
				rtbRatingOwnStars.setRating(ratingVO.getUserRaitingValue());
				txtOwnRaitingValue.setText(ratingVO.getUserRaitingValue().toString());
				sendOwnRatingBtn.setEnabled(false);
			}
		} else {
			txtRatingFull.setText("0");
			txtRatingsNum5.setText("0");
			txtRatingsNum4.setText("0");
			txtRatingsNum3.setText("0");
			txtRatingsNum2.setText("0");
			txtRatingsNum1.setText("0");
			txtNumberOfRatings.setText(new StringBuilder(getString(R.string.number_of_ratings))
					.append(" 0 )").toString());
		}

		// The panel choice is redone on every refresh from the stored login state, so it follows a
		// login made elsewhere.
		if (loginPrefs.isUserLoggedIn(this)) {
			layoutNeedLoginToRating.setVisibility(View.GONE);
			layoutOwnRating.setVisibility(View.VISIBLE);
		} else {
			layoutNeedLoginToRating.setVisibility(View.VISIBLE);
			layoutOwnRating.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		if (sendChange) {
			// Result 1 means a send was attempted, 0 means none was; the caller can use this to
			// decide whether to reload.
			setResult(1);
		} else {
			setResult(0);
		}
		super.onBackPressed();
	}

}
