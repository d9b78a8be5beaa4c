/*
 * Shows one poll's title, description and options in a list, and lets the user vote by tapping an
 * option's text. The poll id comes from the launching intent and the presenter loads the poll into
 * the model. Each refreshView rebuilds a local adapter whose rows show or hide each option's
 * result text by the poll's display mode and voting state, and format it by its detail mode. A
 * vote goes through doVote, which checks the voting window, asks for confirmation and, for
 * non-public polls, login. If login is needed, the tapped position is kept in triedPosition so
 * checkIfRestartNeeded can submit it after the user changes. Results from the option detail screen
 * come back through onActivityResult and replace the poll in the model.
 */
package hu.obratix.modules.poll.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.util.ViewUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.modules.menu.enumertaion.FunctionMenuType;
import hu.obratix.modules.userprofile.client.ILoginView;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.modules.webview.client.GeneralWebView;
import hu.obratix.poll.enumeration.PollResultDetailMode;
import hu.obratix.poll.enumeration.PollResultDisplayMode;
import hu.obratix.poll.vo.PollOptionVO;
import hu.obratix.poll.vo.PollVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import roboguice.RoboGuice;

public class PollDetailsActivity extends BaseFragmentActivity<IPollDetailsPresenter, PollDetailsModel>
		implements IPollDetailsActivity {

	/**
	 * Static, so every instance of this activity reads login state through the same object.
	 */
	protected static LoginPrefs loginPrefs = new LoginPrefs();
	/**
	 * Email of the user seen at the last check; a change from a non-null value means a different
	 * user is now logged in.
	 */
	protected String actualUser;
	/**
	 * Option index the user tried to vote on before being sent to log in; -1 means no vote is
	 * pending.
	 */
	protected int triedPosition = -1;

	private ListView pollOptionList;

	private TextView kerdesTv;
	private TextView kerdesDeatilsTxt;

	@Inject
	protected IPollDetailsPresenter presenter;

	public static final String POLL_DETAILS_VO = "poll_vo";
	public static final String POLL_VO = "modified_poll_vo";
	/**
	 * Request code used by the presenter when it starts the option detail screen; paired with
	 * SUCCESS_VOTE_RESULT in onActivityResult.
	 */
	public static final int VOTE_REQUEST = 998;
	public static final int SUCCESS_VOTE_RESULT = 999;

	private LinearLayout szabalyzatLayout;
	private TextView jatekSzabalyzatText;

	private ImageDownloader downloader;

	/**
	 * Checks if the current user has changed. If the user has changed the
	 * activity has to be finished. If yes then restart is called after.
	 */
	@Override
	public boolean checkIfRestartNeeded() {
		// The first call only records the current user, because actualUser starts as null and the
		// else branch stores it.
		String tmp = loginPrefs.getActualUserEmail(this);
		boolean ret = false;
		if (actualUser != null && !actualUser.equals(tmp)) {
			// Need restart
			if (triedPosition != -1 && loginPrefs.isUserLoggedIn(this)) {
				presenter.updatePollOption(triedPosition, model.getPoll().getOptions().get(triedPosition).getId());
				triedPosition = -1;
			}
			ret = true;
		} else {
			actualUser = tmp;
			ret = super.checkIfRestartNeeded();
		}
		return ret;
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {

		// Wires the layout, the injected presenter and a fresh model into the base class before
		// any view lookups below.
		super.afterOnCreate(R.layout.poll_details_activity, presenter, new PollDetailsModel(),
				R.string.title_poll_details);

		pollOptionList = (ListView) findViewById(R.id.optionsList);
		kerdesTv = (TextView) findViewById(R.id.KerdesText);
		kerdesDeatilsTxt = (TextView) findViewById(R.id.kerdesDeatilsTxt);

		downloader = new ImageDownloader(this, ImageSize.LIST_ICON);

		Intent intent = getIntent();
		// The id is put under this key by PollListFragment.itemSelected; it must be set before
		// onRemoteFilterChange, since the presenter's readAsyncDataStart reads model.getPollId().
		if (intent.getExtras() != null && intent.getExtras().containsKey("ListAndFilterFragment_id")) {
			model.setPollId(intent.getExtras().getLong("ListAndFilterFragment_id"));
			presenter.onRemoteFilterChange();
		}

		this.szabalyzatLayout = (LinearLayout) this.findViewById(R.id.szabalyzatLayout);

		// A value of "-" in the resource turns the rules link off; any other value is used as the
		// URL opened by policyClick.
		if (!getResources().getString(R.string.poll_prize_game_policy_url).equals("-")) {
			szabalyzatLayout.setVisibility(LinearLayout.VISIBLE);
			jatekSzabalyzatText = (TextView) this.findViewById(R.id.jatekSzabalyzatText);
			jatekSzabalyzatText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					policyClick();
				}
			});
		} else {
			szabalyzatLayout.setVisibility(LinearLayout.GONE);
		}

	}

	@Override
	public void refreshView() {
		// Nothing is drawn until the presenter has stored a poll; each call builds a new adapter
		// from the current model.
		if (model.getPoll() != null) {
			setPollOptionListAdapter();
			ViewUtil.setListViewHeightBasedOnChildren(this, pollOptionList);

		}
	}

	protected void policyClick() {

		Intent i = new Intent(this, GeneralWebView.class);
		// Tells the web view to load an outer URL; the URL and the title come from string
		// resources.
		i.putExtra("file_from", FunctionMenuType.WEB_VIEW_OUTER_URL.name());
		i.putExtra("html_file_name", getResources().getString(R.string.poll_prize_game_policy_url));
		i.putExtra("title_resource_id", getResources().getString(R.string.poll_game_rule));
		startActivity(i);
	}

	private void setPollOptionListAdapter() {

		// The description row is hidden when the text is null or empty.
		if (model.getPoll().getDescription() != null && !model.getPoll().getDescription().equals("")) {
			kerdesDeatilsTxt.setText(model.getPoll().getDescription());
			kerdesDeatilsTxt.setVisibility(View.VISIBLE);

		} else {
			kerdesDeatilsTxt.setVisibility(View.GONE);
		}

		kerdesTv.setText(model.getPoll().getTitle());
		// The title animation replays on every refresh, including after a vote.
		Animation fentrolLe = (Animation) AnimationUtils.loadAnimation(PollDetailsActivity.this, R.anim.fentrol_le);
		kerdesTv.startAnimation(fentrolLe);

		// Local adapter over the poll's options; it reads the activity's model, presenter and
		// downloader directly.
		class InnerPollOptionListAdapter extends BaseAdapter {

			private final Context context;
			private List<PollOptionVO> pollOptions;

			public InnerPollOptionListAdapter(Context context, List<PollOptionVO> pollOptions) {
				this.context = context;
				this.pollOptions = pollOptions;
			}

			@Override
			public int getCount() {
				return pollOptions.size();
			}

			@Override
			public Object getItem(int position) {
				return pollOptions.get(position);
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			/**
			 * Builds the text shown next to one option from all options' counts and the poll's
			 * detail mode. Example with counts 1 and 3 (sum 4): PERCENT gives "75 %" for the
			 * second option; COUNT_AND_PERCENT gives "75 % (3)". Modes other than the four named
			 * ones give the raw count.
			 */
			public String getPollResult(PollDetailsModel m, PollOptionVO pollOpt) {
				String pollOptionResult = "";
				Long sum = 0L;
				ArrayList<String> resultTexts = new ArrayList<String>();
				PollResultDetailMode detailMode = m.getPoll().getResultDetailMode();

				for (PollOptionVO pollOption : pollOptions) {
					// Counts are collected only for the ranking modes; the sum is used only by the
					// percentage modes.
					sum += pollOption.getCount();
					if (detailMode.equals(PollResultDetailMode.ORDER)
							|| detailMode.equals(PollResultDetailMode.FIRST_PLACE)) {
						resultTexts.add("" + pollOption.getCount());
					}
				}

				if (detailMode.equals(PollResultDetailMode.COUNT_AND_PERCENT)
						|| detailMode.equals(PollResultDetailMode.PERCENT)) {
					double result = (double) pollOpt.getCount() / (double) sum * 100;
					pollOptionResult += Math.round(result) + " %";
					if (detailMode.equals(PollResultDetailMode.COUNT_AND_PERCENT)) {
						pollOptionResult = pollOptionResult + " (" + pollOpt.getCount() + ")";
					}
				} else if (detailMode.equals(PollResultDetailMode.ORDER)
						|| detailMode.equals(PollResultDetailMode.FIRST_PLACE)) {

					// Sorts counts numerically in descending order; they are strings, so
					// Long.valueOf avoids "9" sorting above "10".
					Collections.sort(resultTexts, new Comparator<String>() {
						@Override
						public int compare(String a, String b) {
							return Long.valueOf(b).compareTo(Long.valueOf(a));
						}
					});

					// Rank is the first index holding this option's count, so ties share a rank.
					// Counts 9, 9, 5 give "1." for both nines and "3." for the five. In
					// FIRST_PLACE mode only an option equal to the top count gets the label; the
					// others keep the empty string.
					for (int i = 0; i < resultTexts.size(); i++) {
						if (resultTexts.get(i).equals("" + pollOpt.getCount()) && detailMode == PollResultDetailMode.ORDER) {
							pollOptionResult = (i + 1) + ".";
							break;
						} else if (resultTexts.get(i).equals("" + pollOpt.getCount())
								&& detailMode == PollResultDetailMode.FIRST_PLACE && i == 0) {
							pollOptionResult = "Legt\u00f6bb szavazat";
						}
					}
				} else {
					pollOptionResult += pollOpt.getCount();
				}

				return pollOptionResult;
			}

			/**
			 * For a freshly inflated row cTextView is the new view and is stored in the holder;
			 * recycled rows pass null and reuse the holder's stored view.
			 */
			private void setCounterText(PollDetailsModel m, PollOptionVO pollOpt, ViewHolder vHolder,
					TextView cTextView, int visibility) {
				if (cTextView != null) {
					cTextView.setText(getPollResult(m, pollOpt));
					vHolder.countTextView = cTextView;
				} else {
					vHolder.countTextView.setText(getPollResult(m, pollOpt));
				}
				vHolder.countTextView.setVisibility(visibility);
			}

			/**
			 * Before the user has voted, tapping the option text calls doVote, and counts show
			 * only in BEFORE_VOTE mode. After voting, counts stay hidden in NEVER mode, and in
			 * CLOSED_VOTE mode until the deadline has passed.
			 */
			public void handelCounterText(final PollDetailsModel m, final int itemPosition, PollOptionVO pollOpt,
					ViewHolder vHolder, TextView cTextView) {
				PollResultDisplayMode displayTime = m.getPoll().getResultDisplayMode();
				if (!m.getPoll().getIsVoted()) {
					View.OnClickListener l = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							doVote(itemPosition);
						}
					};
					vHolder.optionTextView.setOnClickListener(l);
					if (displayTime.equals(PollResultDisplayMode.BEFORE_VOTE)) {
						setCounterText(m, pollOpt, vHolder, cTextView, View.VISIBLE);
					} else {
						setCounterText(m, pollOpt, vHolder, cTextView, View.GONE);
					}
				} else {
					// Hidden when results are never shown, or the vote is still open for CLOSED_VOTE mode
					if (displayTime.equals(PollResultDisplayMode.NEVER)
							|| (displayTime.equals(PollResultDisplayMode.CLOSED_VOTE)
									&& m.getPoll().getVoteDeadline() >= new Date().getTime())) {
						setCounterText(m, pollOpt, vHolder, cTextView, View.GONE);
					} else {
						setCounterText(m, pollOpt, vHolder, cTextView, View.VISIBLE);
					}
				}
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				View rowView;

				// Two paths: a new row is inflated and its views are cached in a ViewHolder; a
				// recycled row reuses the cached views. The recycled path must reset the
				// background and the info visibility, because the row may still show another
				// option's state.
				if (convertView == null) {
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					rowView = inflater.inflate(R.layout.poll_option_list_item, parent, false);
					final ViewHolder viewHolder = new ViewHolder();
					final PollOptionVO pollOption = pollOptions.get(position);
					TextView optionTextView = (TextView) rowView.findViewById(R.id.option);
					// Only the selected background is set here; an unselected new row keeps the
					// layout's default.
					if (pollOption.getIsChoosed()) {
						optionTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.poll_option_item_selected));
					}
					ImageView info = (ImageView) rowView.findViewById(R.id.image);
					viewHolder.info = info;

					// The info icon appears when the option has a description, a URL or an image.
					// It shows the downloaded image if there is one, otherwise a generic icon, and
					// opens the option detail screen for this position.
					if (((pollOption.getDescription() != null && !pollOption.getDescription().equals("")))
							|| ((pollOption.getUrl() != null && !pollOption.getUrl().equals("")))
							|| pollOption.getImage() != null) {
						if (pollOption.getImage() != null) {
							downloader.downloadDocument(pollOption.getImage(), info);
						} else {
							info.setImageResource(R.drawable.icon_information);
						}
						viewHolder.info.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								presenter.goToDetailView(position);

							}
						});
					} else {
						viewHolder.info.setVisibility(View.GONE);
					}

					optionTextView.setText(pollOption.getText());
					viewHolder.optionTextView = optionTextView;
					TextView countTextView = (TextView) rowView.findViewById(R.id.count);

					handelCounterText(model, position, pollOption, viewHolder, countTextView);

					// Stores the holder so the recycled branch below can read it with getTag.
					rowView.setTag(viewHolder);

				} else {
					rowView = convertView;
					ViewHolder holder = (ViewHolder) rowView.getTag();

					final PollOptionVO pollOption = pollOptions.get(position);
					if (pollOption.getIsChoosed()) {
						holder.optionTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.poll_option_item_selected));
					} else {
						holder.optionTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.poll_option_item));
					}

					if (((pollOption.getDescription() != null && !pollOption.getDescription().equals("")))
							|| ((pollOption.getUrl() != null && !pollOption.getUrl().equals("")))
							|| pollOption.getImage() != null) {
						holder.info.setVisibility(View.VISIBLE);
						if (pollOption.getImage() != null) {
							downloader.downloadDocument(pollOption.getImage(), holder.info);
						} else {
							holder.info.setImageResource(R.drawable.icon_information);
						}
						holder.info.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								presenter.goToDetailView(position);

							}
						});
					} else {
						holder.info.setVisibility(View.GONE);
					}

					holder.optionTextView.setText(pollOption.getText());
					// Passing null makes setCounterText update the holder's existing count view.
					handelCounterText(model, position, pollOption, holder, null);
				}

				return rowView;
			}
		}

		// The adapter holds the model's option list itself, so a later model.setPoll needs a new
		// adapter, which refreshView provides.
		InnerPollOptionListAdapter itemsAdapter = new InnerPollOptionListAdapter(this, model.getPoll().getOptions());
		pollOptionList.setAdapter(itemsAdapter);
	}

	/**
	 * Per-row cache of looked-up views, attached to the row with setTag.
	 */
	static class ViewHolder {
		TextView optionTextView;
		TextView countTextView;
		ImageView info;
		PollOptionVO pollOption;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The detail screen reports a successful vote with SUCCESS_VOTE_RESULT and sends the
		// updated poll under POLL_VO; other codes, including the SMS request, are left to the base
		// class.
		if (requestCode == VOTE_REQUEST && resultCode == SUCCESS_VOTE_RESULT) {
			PollVO vo = (PollVO) data.getSerializableExtra(POLL_VO);
			model.setPoll(vo);
			refreshView();
		}
	}

	/**
	 * Send the vote request to the server
	 * 
	 * @param position
	 *            of the voted option
	 */
	protected void doVote(final int position) {

		// Any time zone yields the same epoch milliseconds from getTime, so the comparisons below
		// work on absolute instants.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("CET"));
		final long now = c.getTime().getTime();

		// Voting is open strictly between start and deadline. When now equals either bound
		// exactly, none of the branches match and no message is shown.
		if (model.getPoll().getVoteStart() < now && model.getPoll().getVoteDeadline() > now) {
			showDecision(R.string.msg_poll_vote_sure, new ICallback() {

				@Override
				public void callback() {
					// A null isPublic counts as not public, so login is required unless the poll
					// is explicitly public.
					if ((model.getPoll().getIsPublic() == null || !model.getPoll().getIsPublic())
							&& !loginPrefs.isUserLoggedIn(PollDetailsActivity.this)) {
						DialogUtil.showConfirmWarningNotification(PollDetailsActivity.this,
								R.string.need_login_title, R.string.need_login_to_poll, R.string.btn_login, -1,
								new ICallback() {
									@Override
									public void callback() {

										// Remembers the option so checkIfRestartNeeded can submit
										// it once a user has logged in.
										triedPosition = position;
										// The login screen class is whatever RoboGuice binds to
										// ILoginView.
										Class<?> clazz = RoboGuice.getInjector(PollDetailsActivity.this)
												.getInstance(ILoginView.class).getClass();
										Intent intent = new Intent(PollDetailsActivity.this, clazz);
										startActivity(intent);
									}

								}, null);
					} else {
						presenter.updatePollOption(position, model.getPoll().getOptions().get(position).getId());
					}
				}
			});
		} else if (model.getPoll().getVoteStart() > now) {
			showNotification(R.string.msg_poll_vote_not_in_time);
		} else if (model.getPoll().getVoteDeadline() < now) {
			showNotification(R.string.msg_poll_vote_not_after_time);
		}

	}

	@Override
	public String getScreenCode() {
		return "poll_details";
	}

}
