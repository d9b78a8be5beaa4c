/*
 * Activity that shows one TrafficInfoVO passed in its launching intent. onCreateImpl binds the
 * layout, presenter and a new model and looks up four text views. It then copies the intent's item
 * into the model and calls refreshView, which writes the title, location, a date range and the
 * description into those views.
 */
package hu.obratix.modules.trafficinfo.client;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.IViewManager;
import hu.obratix.base.R;
import hu.obratix.trafficinfo.vo.TrafficInfoVO;

import java.text.SimpleDateFormat;

public class TrafficInfoDetailsView
		extends
		BaseFragmentActivity<TrafficInfoDetailsPresenter, TrafficInfoDetailsModel>
		implements ITrafficInfoDetailsView {

	private TextView traffic_info_title;
	private TextView traffic_info_address;
	private TextView traffic_info_time;
	private TextView traffic_info_details;

	@Inject
	protected TrafficInfoDetailsPresenter presenter;
	@Inject
	protected IViewManager viewManager;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		// The layout id given here is the one holding the text views looked up next.
		super.afterOnCreate(R.layout.traffic_info_details_view, presenter,
				new TrafficInfoDetailsModel(), R.string.title_traffic_info);

		traffic_info_title = (TextView) findViewById(R.id.traffic_info_title);
		traffic_info_address = (TextView) findViewById(R.id.traffic_info_address);
		traffic_info_time = (TextView) findViewById(R.id.traffic_info_time);
		traffic_info_details = (TextView) findViewById(R.id.traffic_info_details);

		Intent intent = getIntent();
		// The key matches the extra written by TrafficInfoListFragment.itemSelected; without it
		// refreshView is not called and the views keep their layout text.
		if (intent.getExtras() != null
				&& intent.getExtras().containsKey("ListAndFilterFragment_type")) {
			TrafficInfoVO item = (TrafficInfoVO) intent.getExtras()
					.getSerializable("ListAndFilterFragment_type");
			model.setDirty(false);
			model.setDetails(item);
			refreshView();
		}
	}

	@Override
	public void refreshView() {
		if (model.getDetails() != null) {
			TrafficInfoVO info = model.getDetails();

			// A null title, location or description leaves that view's current text unchanged,
			// while the time view is always overwritten.
			if (info.getTitle() != null) {
				traffic_info_title.setText(info.getTitle());
			}

			if (info.getLocation() != null) {
				traffic_info_address.setText(info.getLocation());
			}

			// Example: with both dates set the text is "<from> - <to>", with only one set just
			// that date, and with neither the time view is set to an empty string.
			String tmp = "";

			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy. MMMMM dd., EEEEE");

			if (info.getFromDate() != null) {
				tmp += sdf.format(info.getFromDate());
			}
			if (info.getFromDate() != null && info.getToDate() != null
					) {
				tmp += " - ";
			}

			if (info.getToDate() != null) {
				tmp += sdf.format(info.getToDate());
			}

			traffic_info_time.setText(tmp);

			if (info.getDescription() != null) {
				traffic_info_details.setText(info.getDescription());
			}

		}
	}

	@Override
	public String getScreenCode() {
		return "traffic_info_details";
	}
}
