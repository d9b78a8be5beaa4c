/*
 * Wires four footer buttons to a stored menu mode and switches screens when one is tapped. init
 * finds the buttons in the fragment view, gives all of them one shared click listener, then reads
 * the stored mode from NFLPrefs and marks the matching button. On a click the listener maps the
 * button to a mode, saves it if it differs, and starts the poll list for GAME or the news list for
 * any other mode, both with clear-top. The listener uses the prefs and activity set in init, so
 * init has to run first.
 */
package hu.obratix.nfl.modules.menu;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.modules.menu.client.FooterMenuFragment;
import hu.obratix.modules.menu.client.IFooterMenuUtil;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.news.client.NFLNewsListView;
import hu.obratix.nfl.modules.poll.client.NFLPollListView;

public class FooterMenuUtil implements IFooterMenuUtil {

	protected NFLPrefs prefs;

	private BaseFragmentActivity<?, ?> activity;

	private Button footerBtnNews, footerBtnTeam, footerBtnBlog, footerBtnGame;

	@Override
	public void init(FooterMenuFragment fragment,
			View fragmentView,
			BaseFragmentActivity<?, ?> activity) {
		// Kept so the click listener can read and write preferences and start screens from this
		// activity.
		this.activity = activity;

		footerBtnNews = (Button) fragmentView.findViewById(R.id.footerBtnNews);
		footerBtnNews.setOnClickListener(ocl);
		footerBtnTeam = (Button) fragmentView.findViewById(R.id.footerBtnTeam);
		footerBtnTeam.setOnClickListener(ocl);
		footerBtnBlog = (Button) fragmentView.findViewById(R.id.footerBtnBlog);
		footerBtnBlog.setOnClickListener(ocl);
		footerBtnGame = (Button) fragmentView.findViewById(R.id.footerBtnGame);
		footerBtnGame.setOnClickListener(ocl);

		prefs = new NFLPrefs();
		// The buttons start out matching the mode saved by an earlier click or session.
		NFLMenuMode mode = prefs.getMenuMode(this.activity);
		setButtonEnabled(mode);
	}

	/**
	 * One listener serves all four buttons and tells them apart by comparing the view reference
	 * with the stored fields.
	 */
	private View.OnClickListener ocl = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NFLMenuMode mode = prefs.getMenuMode(activity), newMode = null;
			if (v == footerBtnNews) {
				newMode = NFLMenuMode.NEWS;
			} else if (v == footerBtnTeam) {
				newMode = NFLMenuMode.TEAM;
			} else if (v == footerBtnBlog) {
				newMode = NFLMenuMode.BLOG;
			} else if (v == footerBtnGame) {
				newMode = NFLMenuMode.GAME;
			}
			// A view that is none of the four buttons leaves newMode null, so nothing is saved or
			// started.
			if (newMode != null) {
				// The preference is written only on a real change; tapping the current mode just
				// reopens its screen.
				if (!newMode.equals(mode)) {
					prefs.setMenuMode(activity, newMode);
				}
				// Choosing GAME always finishes the current activity, e.g. current NEWS, tap Game:
				// GAME is saved, the poll list starts and this screen closes.
				if (newMode.equals(NFLMenuMode.GAME)) {
					Intent intent = new Intent(activity, NFLPollListView.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.finish();
				} else {
					Intent intent = new Intent(activity, NFLNewsListView.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					// For the other modes the current activity is finished only when leaving GAME;
					// e.g. NEWS to TEAM saves TEAM and starts the news list without calling
					// finish.
					if (mode.equals(NFLMenuMode.GAME))
						activity.finish();
				}
			}
		}
	};

	/**
	 * Exactly one button ends up selected and disabled, so the button of the current mode can't be
	 * tapped; the default branch leaves all buttons as they are.
	 */
	private void setButtonEnabled(NFLMenuMode mode) {
		switch (mode) {
		case NEWS:
			footerBtnNews.setSelected(true);
			footerBtnNews.setEnabled(false);
			footerBtnTeam.setSelected(false);
			footerBtnTeam.setEnabled(true);
			footerBtnBlog.setSelected(false);
			footerBtnBlog.setEnabled(true);
			footerBtnGame.setSelected(false);
			footerBtnGame.setEnabled(true);
			break;
		case TEAM:
			footerBtnNews.setSelected(false);
			footerBtnNews.setEnabled(true);
			footerBtnTeam.setSelected(true);
			footerBtnTeam.setEnabled(false);
			footerBtnBlog.setSelected(false);
			footerBtnBlog.setEnabled(true);
			footerBtnGame.setSelected(false);
			footerBtnGame.setEnabled(true);
			break;
		case BLOG:
			footerBtnNews.setSelected(false);
			footerBtnNews.setEnabled(true);
			footerBtnTeam.setSelected(false);
			footerBtnTeam.setEnabled(true);
			footerBtnBlog.setSelected(true);
			footerBtnBlog.setEnabled(false);
			footerBtnGame.setSelected(false);
			footerBtnGame.setEnabled(true);
			break;
		case GAME:
			footerBtnNews.setSelected(false);
			footerBtnNews.setEnabled(true);
			footerBtnTeam.setSelected(false);
			footerBtnTeam.setEnabled(true);
			footerBtnBlog.setSelected(false);
			footerBtnBlog.setEnabled(true);
			footerBtnGame.setSelected(true);
			footerBtnGame.setEnabled(false);
			break;
		default:
			break;
		}
	}
}
