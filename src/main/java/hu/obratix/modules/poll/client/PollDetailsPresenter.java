/*
 * Loads and updates the poll shown by the details activity. The view it is assigned is used both
 * as a Context and as an Activity, so it must be the activity itself. Loading fetches the poll by
 * device id and model.getPollId(), stores it in the model and refreshes the view. Voting either
 * opens the SMS app or calls the service, depending on the option's SMS fields; the option detail
 * screen is started for a result that the activity handles.
 */
package hu.obratix.modules.poll.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.modules.poll.polloption.client.IPollOptionDetailView;
import hu.obratix.modules.poll.rest.PollServiceOperations;
import hu.obratix.poll.vo.PollOptionUpdateResponseVO;
import hu.obratix.poll.vo.PollOptionVO;
import hu.obratix.poll.vo.PollVO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

import roboguice.RoboGuice;

public class PollDetailsPresenter extends BasePresenter<PollDetailsModel, PollVO>
		implements IPollDetailsPresenter {

	private PollServiceOperations pollOperations;
	private boolean needDialog = false;

	@Override
	protected void initAfterAssign() {
		// Runs after the view is assigned, since the service needs it as a Context.
		pollOperations = new PollServiceOperations((Context) view);
	}

	@Override
	public void viewPaused() {
		// NOP
	}

	@Override
	public void viewResumed() {
		// NOP
	}

	@Override
	public void readAsyncDataFinish(String result, PollVO resp) {
		model.setPoll(resp);
		view.refreshView();
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<PollVO> callback) {
		ObratixPrefs p = new ObratixPrefs();
		// The poll id must already be in the model; the activity sets it from the intent before
		// triggering the read.
		pollOperations.getPollDetails(p.getDeviceId((Context) view), model.getPollId(),	callback);

	}

	@Override
	public void updatePollOption(int selected, Long optionId) {

		final PollOptionVO pollOption = model.getPoll().getOptions().get(selected);

		// The SMS fields choose the path. If both are set, the SMS app opens prefilled with the
		// number and text. If both are null, the vote goes to the server. If only one is set, a
		// failure toast is shown.
		if (pollOption.getSmsPhoneNumber() != null && pollOption.getSmsText() != null) {

			PollOptionVO vo = model.getPoll().getOptions().get(selected);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + vo.getSmsPhoneNumber()));
			// Started with request code 1, which the activity's onActivityResult does not act on.
			intent.putExtra("sms_body", vo.getSmsText());
			((Activity) view).startActivityForResult(intent, 1);

		} else if (pollOption.getSmsPhoneNumber() == null && pollOption.getSmsText() == null) {

			ObratixPrefs p = new ObratixPrefs();
			pollOperations.updatePollOption(p.getDeviceId((Context) view), optionId,
					new DefaultCallback<PollOptionUpdateResponseVO>() {
						@Override
						public void receiveResult(Bundle resultData, PollOptionUpdateResponseVO resp) {
							if (resp.isSuccess()) {

								// Both outcomes store the returned poll and refresh the view. A
								// false getVoted also shows a long toast, from a resource named as
								// an already-voted message.
								if (resp.getVoted()) {
									model.setPoll(resp.getPollVo());
									view.refreshView();
								} else {
									needDialog = true;
									model.setPoll(resp.getPollVo());
									view.refreshView();
									Toast.makeText((Context) view,
											getContext().getResources()
													.getText(hu.obratix.base.R.string.you_have_voted_msg)
													.toString(),
											Toast.LENGTH_LONG).show();
								}

							}
						}
					});
		} else {
			Toast.makeText((Context) view,
					getContext().getText(hu.obratix.base.R.string.poll_faild_need_something), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void goToDetailView(int position) {

		// Any time zone yields the same epoch milliseconds, so the checks use absolute instants.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("CET"));
		final long now = c.getTime().getTime();

		// Status passed to the detail screen: 2 means voting is open, 1 means not yet started, 0
		// means ended. It also stays 0 when now equals the start or the deadline exactly.
		int valid = 0;

		if (model.getPoll().getVoteStart() < now && model.getPoll().getVoteDeadline() > now) {
			valid = 2;
		} else if (model.getPoll().getVoteStart() > now) {
			valid = 1;
		} else if (model.getPoll().getVoteDeadline() < now) {
			valid = 0;
		}

		// Screen class resolved through the RoboGuice binding for IPollOptionDetailView.
		Class<?> clazz = RoboGuice.getInjector((Context) view).getInstance(IPollOptionDetailView.class).getClass();

		Intent i = new Intent((Context) view, clazz);

		i.putExtra("valid", valid);

		i.putExtra("detail_vo", (Serializable) model.getPoll().getOptions().get(position));

		((Activity) view).startActivityForResult(i, PollDetailsActivity.VOTE_REQUEST);
	}

	
	
}
