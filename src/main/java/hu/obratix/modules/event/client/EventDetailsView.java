/*
 * Shows one event's details in an activity. onCreateImpl takes the event id from the launching
 * intent, binds the widgets and asks the presenter to load data. The presenter then stores the
 * details in the model and calls refreshView, which fills the name, address, date interval, HTML
 * information, link and images. The click handlers (map button, addEvent, seePoi) all read
 * model.getDetails(), which stays null until that load finishes.
 */
package hu.obratix.modules.event.client;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devsmart.android.ui.HorizontalListView;
import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.util.ViewUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.TitleBarFragmentWithButtons;
import hu.obratix.android.view.list.BaseDocumentImageAdapter;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.event.vo.EventDetailsVO;
import hu.obratix.modules.poi.client.PoiDetailView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class EventDetailsView extends BaseFragmentActivity<IEventDetailsPresenter, EventDetailsModel>	implements IEventDetailsView {
	private TextView name;
	private TextView address;
	private TextView opening;
	private WebView information;
	private TextView url;
	private LinearLayout layoutInformation;
	private LinearLayout layoutUrl;
	/**
	 * Shown when the album has more than one document. eventImg is used for exactly one.
	 */
	private HorizontalListView hListView; 
	private ImageDownloader downloader;
	
	/**
	 * Stays null when the typeface resource is "-". getTextView tests the same resource, so it
	 * never applies a null face.
	 */
	private Typeface face; 
	private ImageView showPoiImg;
	private ImageView eventImg;
	
	/**
	 * Looks up a TextView and applies the custom typeface if one is configured. When cap is true
	 * it also uppercases the layout text, which is how the static labels are styled. It relies on
	 * face being set first, so it may only be called after the typeface is created in
	 * onCreateImpl.
	 */
	private TextView getTextView(int rID, boolean cap) {
		TextView ret = (TextView) findViewById(rID);
		if(!getResources().getString(R.string.title_bar_typeface).equals("-")) {
			ret.setTypeface(face);
		}
		if(cap) {
			ret.setText(ret.getText().toString().toUpperCase());
		}
		return ret;
	}
	

	@Inject
	private IEventDetailsPresenter presenter;

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.afterOnCreate(R.layout.event_details_view, presenter, new EventDetailsModel(), R.string.title_event);
		
		if(!getResources().getString(R.string.title_bar_typeface).equals("-")) {
			face = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.title_bar_typeface));
		}
		
		showPoiImg = (ImageView)findViewById(R.id.showPoiImg);

		// A data URI takes precedence over extras. Its "id" query parameter goes through
		// Long.parseLong, so a missing or non-numeric value throws NumberFormatException.
		Intent intent = getIntent();
		Uri data = intent.getData();
		if (data != null) {
			String poiId = data.getQueryParameter("id");
			model.setEventId(Long.parseLong(poiId));
		} else if ((intent.getExtras() != null)
				&& (intent.getExtras().containsKey("ListAndFilterFragment_id"))) {
			// The extra key is the same one EventListFragment and seePoi use to launch detail
			// screens.
			model.setEventId(intent.getExtras().getLong(
					"ListAndFilterFragment_id"));
		}
		if ((intent.getExtras() != null)
				&& (intent.getExtras().containsKey("ListAndFilterFragment_type"))) {
			model.setType(intent.getExtras().getString(
					"ListAndFilterFragment_type"));
		}
		
		name = getTextView(R.id.textName, false);
		getTextView(R.id.lblAddress, true);
		address = getTextView(R.id.textAddress, false);
		getTextView(R.id.lblOpening, true);
		opening = getTextView(R.id.textOpening, false);
		layoutInformation = (LinearLayout) findViewById(R.id.layoutInfromation);
		getTextView(R.id.lblInformation, true);
		information = (WebView) findViewById(R.id.textInformation);
		getTextView(R.id.lblUrl, true);
		url = getTextView(R.id.textUrl, false);
		layoutUrl = (LinearLayout) findViewById(R.id.layoutUrl);
		hListView = (HorizontalListView) findViewById(R.id.hlistview);
		eventImg = (ImageView) findViewById(R.id.eventImg);
		
		downloader = new ImageDownloader(this, ImageSize.NORMAL_IMAGE);
		
		// This runs after the event id is in the model, because the presenter's readAsyncDataStart
		// fetches details for model.getEventId().
		presenter.onRemoteFilterChange();
		TitleBarFragmentWithButtons fragment = ((TitleBarFragmentWithButtons) getSupportFragmentManager()
				.findFragmentById(R.id.title_bar));
		fragment.setMapButtonHandler(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening the map needs a network connection. When offline, the user is offered
				// the Wi-Fi settings screen instead.
				if (ObratixHttpStatus.checkNetworkConnected(EventDetailsView.this)) {
					// Clicks made before the details arrive do nothing, because showPlaceOnMap
					// reads the loaded institution.
					if (model.getDetails() != null)
						presenter.showPlaceOnMap();
				} else {
					showDecision(R.string.msg_offline_mode_go_to_wifi,
						new ICallback() {
							@Override
							public void callback()
							{
								Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
								startActivityForResult(intent, 50);
							}
						});
				}
			}

		});
	}
	
	/**
	 * Click handler that opens the calendar edit screen, prefilled with the event's dates, title
	 * and, for an event whose institution has a POI, the POI's address. Clicks are ignored until
	 * details have loaded.
	 */
	public void addEvent(View view) {
	
		if (model.getDetails() != null) {
			Intent intent = new Intent(Intent.ACTION_EDIT); 
			// This MIME type with ACTION_EDIT targets a calendar event editor. The extras below
			// use the key names such editors read.
			intent.setType("vnd.android.cursor.item/event");
			intent.putExtra("beginTime", model.getDetails().getEventDate()); 
			intent.putExtra("endTime", model.getDetails().getEventDateEnd());
			intent.putExtra("title", model.getDetails().getName());
			if (model.getDetails().getInstitution() != null && model.getDetails().getInstitution().getPoi() != null) {
				intent.putExtra("eventLocation", model.getDetails().getInstitution().getPoi().getAddress());
			}
			
			startActivity(intent); 
		}
	
	}
	
	/**
	 * Always returns a list, possibly empty, and never null, so callers only need a size check. It
	 * copies the album's document ids so the caller gets its own list.
	 */
	private List<Long> getDocumentIds() {
		List<Long> ret = new ArrayList<Long>();
		EventDetailsVO details = model.getDetails();
		if(details != null && details.getAlbum() != null && details.getAlbum().getDocuments() != null) {
			ret.addAll(details.getAlbum().getDocuments());
		}
		return ret;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void refreshView() {
		List<Long> documents = getDocumentIds(); 
		if (documents != null && documents.size() > 0) {
				
			// Chooses the widget by document count. Two or more ids go into the scrolling list
			// through an adapter, and one id is downloaded straight into eventImg. With no
			// documents both widgets are hidden.
			if(documents.size() > 1 ) {
				BaseDocumentImageAdapter adapter = new BaseDocumentImageAdapter(this, documents, downloader); 
				hListView.setAdapter(adapter);
		
				hListView.setVisibility(View.VISIBLE);
				eventImg.setVisibility(View.GONE);
			} else {
				eventImg.setVisibility(View.VISIBLE);
				downloader.downloadDocument(documents.get(0), eventImg);
				
				hListView.setVisibility(View.GONE);
			}
		
			
			 
		} else {
			hListView.setVisibility(View.GONE);
			eventImg.setVisibility(View.GONE);
		}
		
		
	
		
		name.setText(model.getDetails().getName());
		
		// Builds the address text from whichever pieces exist. With no institution, the event
		// address is shown alone. With an institution but no event address, the result is the
		// institution name plus its own address, e.g. name N and address A give "N\n(A)", or just
		// N if that address is null. When both exist, the institution name is paired with the
		// event's address instead.
		if(model.getDetails().getInstitution() == null) {
			address.setText(model.getDetails().getAddress());
		} else if(model.getDetails().getAddress() == null) {
			if(model.getDetails().getInstitution().getAddress() != null) {
				address.setText(model.getDetails().getInstitution().getName() + "\n(" + model.getDetails().getInstitution().getAddress() + ")");
			} else {
				address.setText(model.getDetails().getInstitution().getName());
			}
		} else {
			if(model.getDetails().getInstitution().getName() != null) {
				address.setText(model.getDetails().getInstitution().getName() + "\n(" + model.getDetails().getAddress() + ")");			
			} else { 
				address.setText(model.getDetails().getAddress());

			}
		}
		
		Long eventDate = model.getDetails().getEventDate();
		// With no start date, the opening text keeps whatever the layout or an earlier refresh put
		// there.
		if(eventDate != null ) {
			Long eventEndDate = model.getDetails().getEventDateEnd();
			opening.setText(DateTimeUtil.formatIntervalDate(eventDate, eventEndDate, false));
		}
		
		if(model.getDetails().getInformation() == null || model.getDetails().getInformation().equals("")) {
			layoutInformation.setVisibility(View.GONE);
		} else {
			int colorText = getResources().getColor(R.color.details_value);
			try {
				// URLEncoder writes spaces as '+' and a literal '+' as %2B. Turning every '+' back
				// into a space restores the spaces while keeping real plus signs encoded, which is
				// the percent-encoded form loadData expects.
				information.loadData(
						URLEncoder.encode(ViewUtil.getWebViewTextWithColors(colorText,model.getDetails().getInformation()), "utf-8").replaceAll("\\+", " " ),
						"text/html; charset=utf-8",
						"utf-8");

				// A fully transparent WebView background lets the surrounding layout colour show
				// through behind the text.
				information.setBackgroundColor(0x00000000);

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			layoutInformation.setVisibility(View.VISIBLE);
		}
		if(model.getDetails().getUrl() == null) {
			layoutUrl.setVisibility(View.GONE);
		} else {
			url.setText(model.getDetails().getUrl());
			layoutUrl.setVisibility(View.VISIBLE);
		}
		
		// The POI icon is only ever made visible here, never hidden again, so it reflects whether
		// any refresh saw an institution.
		if(model.getDetails().getInstitution() != null) {
			showPoiImg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Opens the institution's POI screen with its id under the same extra key this screen reads.
	 * Without an institution the click does nothing.
	 */
	public void seePoi(View widget) {
		if (model.getDetails().getInstitution() != null) {
			Intent intent = new Intent(this, PoiDetailView.class);
			intent.putExtra("ListAndFilterFragment_id", model.getDetails().getInstitution().getId());
			startActivity(intent);
		}
	}

	@Override
	public String getScreenCode() {
		return "event_details";
	}
	
}
