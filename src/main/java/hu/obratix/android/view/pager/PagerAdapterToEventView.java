/*
 * Pager adapter that shows events, either as compact gallery pages or, in full mode, as detailed
 * pages with HTML information and a link. init either takes ready event and id lists and checks
 * the load window around the saved position, or fetches all active events of the given categories
 * from the server and shows their count. Tapping a gallery page opens the full-screen pager only
 * when the network is up, and passes the element and id lists through an intent. Other page
 * actions open a map or the system calendar. The current page position is kept through NewsPrefs.
 */
package hu.obratix.android.view.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.ViewUtil;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.event.vo.EventDetailsVO;
import hu.obratix.modules.event.rest.EventServiceOperations;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.modules.poi.client.PlaceOnMapView;
import hu.obratix.poi.vo.PoiVO;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapterToEventView.
 *
 */
public class PagerAdapterToEventView extends
		ObratixPagerAdapter<EventDetailsVO> {

	/**
	 * POSITION_REQUEST.
	 */
	public static int POSITION_REQUEST = 0;

	/**
	 * ImageDownloader.
	 */
	private ImageDownloader downloader;
	/**
	 * EventServiceOperations.
	 */
	@Inject
	EventServiceOperations oper;

	/**
	 * ScrollView.
	 */
	private ScrollView galleryScrollView;

	/**
	 * Preference store behind storePosition and getPosition.
	 */
	private NewsPrefs prefs = new NewsPrefs();

	/**
	 * init.
	 *
	 * @param pager
	 *            PagerFragment
	 * @param parentId
	 *            Long
	 * @param categories
	 *            List
	 * @param loadedIdList
	 *            List
	 * @param loadedEventList
	 *            List
	 */
	public void init(PagerFragment pager,final Long parentId, final List<Long> categories, final long[] loadedIdList,
			final List<EventDetailsVO> loadedEventList) {

		// parentId is kept for the full-screen intent built in onFragmentEvent.
		this.parentId = parentId;

		// Runs before the helpers below, which need the activity it sets.
		super.init(pager);

		// Built directly from the activity, replacing whatever was injected into the field.
		oper = new EventServiceOperations(activity);
		downloader = new ImageDownloader(activity,ImageSize.NORMAL_IMAGE);

		if (loadedEventList != null) {
			setElemAndIdList(loadedEventList, loadedIdList);

			// The supplied list can be shown at once, so loading is marked done before the window
			// around the saved position is checked.
			setLoadingData(false);
			notifyDataSetChanged();

			loadBufferIfNeeded(getPosition());
		} else {

			// Placeholder list with no ids, so getCount is zero until the server answers.
			final List<EventDetailsVO> dummy = new ArrayList<EventDetailsVO>();

			setElemAndIdList(dummy, null);

			oper.getAllActiveEventByCategories(null,categories, new DefaultCallback<List<EventDetailsVO>>() {

				public void receiveResult(Bundle resultData, List<EventDetailsVO> resp) {
					// The answer replaces the element list while idList stays null, so the count
					// follows the number of events received.
					setElemListOnly(resp);
					notifyDataSetChanged();
					// Shows the total as " / N" in the pager's counter text.
					pager.fullSizeText.setText(" / "+resp.size());
				}

			} );
		}
	}

	/**
	 * instantiateItem.
	 *
	 * @param collection
	 *            View
	 * @param position
	 *            int
	 * @return Object
	 */
	@Override
	public Object instantiateItem(final View collection, final int position) {
		// Builds the page for the position: the gallery layout with tap handling in normal mode,
		// or the details layout in full mode; both then get the name, address, date interval and
		// first album image.
		final LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View eventDetails;
		if(!pager.fullMode) {
			eventDetails = inflater
				.inflate(R.layout.event_gallery_item, null);
			
			tap(pager,eventDetails,position);
		} else {
			eventDetails = setDetailsItems(inflater,position);
		}

		TextView textAddress = (TextView) eventDetails.findViewById(R.id.textAddress);
		TextView textName = (TextView) eventDetails.findViewById(R.id.textName);
		textName.setText(getItem(position).getName());
		textAddress.setText(getItem(position).getAddress());
		
		TextView opening = getTextView(eventDetails, R.id.textOpening, false);
		Long eventDate = getItem(position).getEventDate();
		opening.setText(DateTimeUtil.formatIntervalDate(eventDate, getItem(position).getEventDateEnd(), true));
		
		ImageView eventImage = (ImageView) eventDetails.findViewById(R.id.eventImg);
		// The first album document is downloaded into the image; without an album or documents,
		// the image is hidden so it takes no space.
		if(getItem(position).getAlbum() != null && getItem(position).getAlbum().getDocuments() != null && getItem(position).getAlbum().getDocuments().size() > 0 ) {
			downloader.downloadDocument(getItem(position).getAlbum().getDocuments().get(0), eventImage);
			eventImage.setVisibility(View.VISIBLE);
		} else {
			eventImage.setVisibility(View.GONE);
		}

		((ViewPager) collection).addView(eventDetails, 0);

		// The view is both added to the pager and returned as its page object, which is what
		// isViewFromObject compares against.
		return eventDetails;
	}

	/**
	 * Inflates the details layout and fills the information and URL sections, hiding each one when
	 * its value is missing.
	 */
	private View setDetailsItems(LayoutInflater inflater, final int position) {
		final View detailsLayout = inflater.inflate(R.layout.event_details_fragment, null);
		WebView view = (WebView) detailsLayout.findViewById(R.id.textInformation);
		LinearLayout layoutInformation = (LinearLayout) detailsLayout
				.findViewById(R.id.layoutInfromation);

		TextView url = getTextView(detailsLayout,R.id.textUrl, false);
		TextView urlLbl = getTextView(detailsLayout,R.id.lblUrl, false);

		WebView information = (WebView) detailsLayout
				.findViewById(R.id.textInformation);


		// Information counts as missing when it is null or empty.
		if (getItem(position).getInformation() != null
				&& !getItem(position).getInformation().equals("")) {


			final int colorText = detailsLayout.getResources().getColor(R.color.details_value);
			try {
				// The colored HTML is URL-encoded as UTF-8 for loadData; URLEncoder turns spaces
				// into '+' while a real plus becomes %2B, so replacing '+' restores only the
				// spaces.
				information.loadData(URLEncoder.encode( ViewUtil.getWebViewTextWithColors(colorText, getItem(position)
						.getInformation()),"utf-8").replaceAll("\\+", " "),
						"text/html; charset=utf-8", "utf-8");
				// Transparent so the layout's background shows behind the text.
				information.setBackgroundColor(Color.TRANSPARENT);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			layoutInformation.setVisibility(View.VISIBLE);
		} else {
			layoutInformation.setVisibility(View.GONE);

		}

		// Only a null URL hides the label and the value; an empty string is still shown.
		if (getItem(position).getUrl() == null) {
			url.setVisibility(View.GONE);
			urlLbl.setVisibility(View.GONE);
		} else {
			url.setText(getItem(position).getUrl());
		}

		return detailsLayout;
	}

	/**
	 * onFragmentEvent.
	 *
	 * @param fe
	 *            FragmentEvent
	 * @param position
	 *            int
	 */
	public void onFragmentEvent(final BaseFragment.FragmentEvent fe, final int position) {
		final EventDetailsVO event = getItem(position);

		// Every action type is ignored for an event without an institution.
		if(event.getInstitution() != null) {
			if (fe == BaseFragment.FragmentEvent.action_map || fe == BaseFragment.FragmentEvent.goto_navigate) {
				// Map and navigation both open the map view with the institution's POI.
				final Intent intent = new Intent(activity,
						PlaceOnMapView.class);
				intent.putExtra("ACTIVITY_DATA",
						(PoiVO) (event.getInstitution().getPoi()));
				activity.startActivity(intent);
			} else if (fe == BaseFragment.FragmentEvent.element_details) {
				final Intent intent = new Intent(activity,
						FullPagerView.class);
				// The position is saved first so it can be read back through getPosition; the
				// intent then carries the full-screen flag, the element list, the id list and the
				// parent id.
				storePosition(position);

				intent.putExtra(
						"PagerFragment_full_screen_mode",
						true);

				// The list is cast to Serializable, so the element list in use must be
				// serializable at runtime.
				intent.putExtra(
						"PagerFragment_element_list",
						(Serializable) elemList);
				intent.putExtra(
						"PagerFragment_id_list",
						idList);

				intent.putExtra("ItemsListView_FILTER_PARENT_ID", parentId);

				// Started through the pager fragment, so the result for POSITION_REQUEST returns
				// there.
				pager.startActivityForResult(intent, POSITION_REQUEST);

			} else if(fe == BaseFragment.FragmentEvent.goto_calendar) {
				// Opens the calendar editor for a calendar event item, prefilled with the event's
				// start and end times, name and address.
				Intent i = new Intent(Intent.ACTION_EDIT);
				i.setType("vnd.android.cursor.item/event");

				i.putExtra("beginTime", event.getEventDate());
				i.putExtra("endTime", event.getEventDateEnd());
				i.putExtra("title", event.getName());
				i.putExtra("eventLocation", event.getAddress());

				activity.startActivity(i);
			}
		}
	}



	/**
	 * tap.
	 *
	 * @param pager
	 *            PagerFragment
	 * @param detailsLayout
	 *            View
	 * @param position
	 *            int
	 */
	@Override
	protected void tap(final PagerFragment pager, final View detailsLayout,
			final int position) {
		// Same wiring as the base class, except that a tap or click opens the details only when
		// the network is both available and connected; otherwise the disconnect_event_only_online
		// text is shown as a long toast.
		galleryScrollView = (ScrollView) detailsLayout
				.findViewById(R.id.galleryScrollView);
		galleryScrollView.requestDisallowInterceptTouchEvent(true);
		final GestureDetector tapGestureDetector = new GestureDetector(
				pager.getActivity(), new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapConfirmed(final MotionEvent event) {
						if(ObratixHttpStatus.checkNetworkAvailable(pager.getActivity()) && ObratixHttpStatus.checkNetworkConnected(pager.getActivity())) {
							onFragmentEvent(BaseFragment.FragmentEvent.element_details,
								position);
						} else {
							Toast.makeText(pager.getActivity(), pager.getActivity().getText(R.string.disconnect_event_only_online), Toast.LENGTH_LONG).show();
						}
						return true;
					}
				});
		galleryScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				tapGestureDetector.onTouchEvent(event);

				pager.stopAutoPagerAnim();

				return false;
			}
		});
		galleryScrollView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if(ObratixHttpStatus.checkNetworkAvailable(pager.getActivity()) && ObratixHttpStatus.checkNetworkConnected(pager.getActivity())) {
					onFragmentEvent(BaseFragment.FragmentEvent.element_details, position);
				} else {
					Toast.makeText(pager.getActivity(), pager.getActivity().getText(R.string.disconnect_event_only_online), Toast.LENGTH_LONG).show();
				}
			}
		});
	}



	@Override
	public List<BaseFragment.FragmentEvent> getSupportedActionTypes(int position) {
		ArrayList<BaseFragment.FragmentEvent> list=new ArrayList<BaseFragment.FragmentEvent>();
		EventDetailsVO event=getItem(position);

            // Map and navigation need an institution, and the calendar action needs a start date.
            if (event.getInstitution() != null) {
                list.add(BaseFragment.FragmentEvent.action_map);
                list.add(BaseFragment.FragmentEvent.goto_navigate);
            }

        if (event.getEventDate() != null) {
            list.add(BaseFragment.FragmentEvent.goto_calendar);
        }

			return list;
	}

	@Override
	protected void storePosition(int pos) {
		// Saved through NewsPrefs with the activity as context, so init must have run first.
		prefs.setPosition(activity, pos);
	}

	@Override
	public int getPosition() {
		return prefs.getPosition(activity);
	}



	/**
	 * Empty, so the reads requested by loadBufferIfNeeded fetch nothing for this adapter.
	 */
	@Override
	protected void loadByIds(ArrayList<Long> ids, List<Integer> positions) {

	}
}
