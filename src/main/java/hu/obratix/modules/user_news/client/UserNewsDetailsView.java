/*
 * Creates a new complaint, or shows an existing one with its comments, and keeps the complaint
 * being edited in the model it shares with the injected presenter. Creation pre-fills the sender
 * email from login prefs and takes a shared image if one came in. It then either stores the
 * complaint id and triggers a remote refresh, or prepares a fresh ComplainVO with a preselected
 * category. A location listener registered at creation reverse-geocodes the device position into
 * the model's own address, and into an empty address field for new complaints only. Sending goes
 * through validate, which may open a place dialog instead, while map, gallery and camera results
 * return through onActivityResult.
 */
package hu.obratix.modules.user_news.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.util.CommonAndroidMethods;
import hu.obratix.android.util.ViewUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.SpinnerVO;
import hu.obratix.base.R;
import hu.obratix.complain.vo.ComplainVO;
import hu.obratix.modules.poi.client.GeoAddressVO;
import hu.obratix.modules.poi.client.LocationUtil;
import hu.obratix.modules.poi.client.SelectPlaceOnMapView;
import hu.obratix.modules.poi.client.SelectPlaceResultVO;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import java.io.File;
import java.util.List;

public class UserNewsDetailsView extends
		BaseFragmentActivity<IUserNewsDetailsPresenter, UserNewsDetailsModel>
		implements IUserNewsDetailsView {

	/**
	 * Intent extra keys: COMPLAIN_TYPE carries a category code string and COMPLAIN_ID a Long id;
	 * whether COMPLAIN_ID is present decides between edit and new mode, both here and in the
	 * location callbacks.
	 */
	public static final String COMPLAIN_TYPE = "complainType";
	public static final String COMPLAIN_ID = "complainID";
	/**
	 * Request code whose result onActivityResult treats as a place chosen on the map.
	 */
	public static final int ADDRESS_ACTIVITY_REQUEST_CODE = 11;
	/**
	 * Dialog ids understood by runDialog.
	 */
	public static final int ADD_PICTURE = 6;
	public static final int NO_NETWORK = 5;
	public static final int ENABLE_NETWORK_PROVIDER_OR_GIVE_PLACE = 7;
	public static final int WAIT_OWN_LOCATION_OR_GIVE_PLACE = 8;

	@Inject
	private IUserNewsDetailsPresenter presenter;
	private Spinner complainTypeSpinner;

	private EditText senderEmail;
	public EditText txtComplainAddress;
	public ArrayAdapter<SpinnerVO<String>> complainTypesAdapter;
	private EditText complainDetailsText;
	private ListView complainCommentsList;
	private TextView lblComplainDetails;
	private LinearLayout layoutComplainComments;
	private ImageView uploadedImage;
	private LocationListener locationListener;
	private LocationManager locationManager;
	private AlertDialog.Builder theBuilder;
	/**
	 * Stops the NO_NETWORK dialog from reopening itself again and again while the network stays
	 * unavailable.
	 */
	private boolean isDialogOpen = false;

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		// Runs before the findViewById calls below, which look up views in the layout passed here.
		afterOnCreate(R.layout.complain_details_view, presenter,
				new UserNewsDetailsModel(), R.string.title_complain);

		/* inicializálások */
		complainDetailsText = (EditText) findViewById(R.id.complainDetailsText);
		complainTypeSpinner = (Spinner) findViewById(R.id.complainTypeSpinner);
		// The category loops below read items from complainTypesAdapter by spinner position, so
		// the spinner must show this same adapter.
		complainTypeSpinner.setAdapter(complainTypesAdapter);

		txtComplainAddress = (EditText) findViewById(R.id.txtComplainAddress);
		complainCommentsList = (ListView) findViewById(R.id.complainCommentsList);
		lblComplainDetails = (TextView) findViewById(R.id.lblComplainDetails);
		layoutComplainComments = (LinearLayout) findViewById(R.id.layoutComplainComments);
		uploadedImage = (ImageView) findViewById(R.id.uploadedImage);
		senderEmail = (EditText) findViewById(R.id.senderEmail);

		/* Bejelentkezett felhasználó e-mail címe*/
		LoginPrefs loginPrefs = new LoginPrefs();
		String username = loginPrefs.getActualUserEmail(this);
		senderEmail.setText(username);

		Intent intent = getIntent();

		// An image shared into this screen as EXTRA_STREAM becomes the complaint picture,
		// whichever mode follows.
		if (intent.getExtras() != null
				&& intent.getExtras().containsKey(Intent.EXTRA_STREAM)) {
			pickImage((Uri) intent.getExtras().get(Intent.EXTRA_STREAM));
		}

		// detailező-koz-e vagy új adatrögzítés
		if (intent.hasExtra(COMPLAIN_ID)) {
			// módosítás
			Long complainId = (Long) intent.getExtras().get(COMPLAIN_ID);
			// Edit mode stores only the id; the details arrive through the presenter's refresh,
			// after which refreshView locks the category and address.
			model.setComplainID(complainId);
			model.setNewComplain(false);
			presenter.onRemoteFilterChange();
		} else {
			ComplainVO newComplain = new ComplainVO();
			// új - jó lenne, ha ezt a filter-ből érkező category-ból lehetne hívni
			if (intent.hasExtra(COMPLAIN_TYPE)) {
				String categoryCode = intent.getExtras().getString(COMPLAIN_TYPE);
				newComplain.setCategory(categoryCode);
			}
			model.setDetails(newComplain);
			model.setNewComplain(true);
			txtComplainAddress.setHint(R.string.msg_give_complain_address);
			
			// The selection listener is installed only for new complaints, and each selection
			// writes the chosen item's code into the model.
			complainTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					((UserNewsDetailsModel)UserNewsDetailsView.this.model).setCategoryCode(complainTypesAdapter.getItem(pos).code);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// Preselects the category passed in; for example, if that code equals item 2's code,
			// position 2 is selected. With no match the selection is left as it was, and with no
			// category the first entry is selected.
			String categoryCode = model.getDetails().getCategory();
			if (categoryCode != null) {
				for (int i = 0; i < complainTypeSpinner.getCount(); i++) {
					String value = complainTypesAdapter.getItem(i).code;
					if (value.equals(categoryCode)) {
						complainTypeSpinner.setSelection(i);
						break;
					}
				}
			}else{
				complainTypeSpinner.setSelection(0);
			}
		}
		// Registered in both modes; the callbacks themselves do nothing when COMPLAIN_ID was
		// passed.
		this.addLocationListener();
	}

	/**
	 * küldés gombhoz
	 * @param view
	 * @throws Exception  
	 */
	public void sendComplain(View view) throws Exception {
		// Send button handler; the keyboard is hidden before validation, whatever its outcome.
		InputMethodManager imm = (InputMethodManager) complainDetailsText
				.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				complainDetailsText.getWindowToken(), 0);
		// validate can return false after filling the address from the own location, so the user
		// sends with a second tap once the address is shown.
		if (validate()) {
			if (!ObratixHttpStatus.isOfflineMode(this)) {
				// The field can be cleared here because validate has already copied its text into
				// the model's comment text.
				complainDetailsText
						.setText("");
				presenter.sendComplain();
			} else {
				// When offline, a server incompatibility only shows a notice; otherwise the user
				// is offered the wifi settings.
				if (!ObratixHttpStatus.isCompatibleWithServer()) {
					showNotification(R.string.msg_server_compatibility_error);
				} else {
					showDecision(
							R.string.msg_offline_mode_go_to_wifi,
							new ICallback() {
								public void callback() {
									Intent intent = new Intent(
											Settings.ACTION_WIFI_SETTINGS);
									startActivity(intent);
								}
							});
				}
			}
		}
	}

	/**
	 * Copies the typed address into the model before the presenter opens the map. Without a
	 * network it opens wifi settings with request code 50, which onActivityResult passes to its
	 * default branch.
	 */
	public void seeOnMap(View view) {
		if (ObratixHttpStatus.checkNetworkConnected(this)) {
			model.setAddress(txtComplainAddress.getText().toString());
			presenter.showPlaceOnMap();
		} else {
			showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {
				public void callback() {
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					startActivityForResult(intent, 50);
				}
			});
		}
	}

	/**
	 * if used the "see on map" functionality and OK on the map return here with
	 * the address
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ADDRESS_ACTIVITY_REQUEST_CODE:
			// Only a place-selected result that carries the selectPlaceVO extra is used; its
			// address and coordinates overwrite those in the details before a local refresh.
			if (resultCode == SelectPlaceOnMapView.ACTIVITY_RESULT_PLACE_SELECTED) {
				if (data.hasExtra("selectPlaceVO")) {
					SelectPlaceResultVO spResultVO = (SelectPlaceResultVO) data
							.getSerializableExtra("selectPlaceVO");
					ComplainVO complainVo = model.getDetails();
					complainVo.setAddress(spResultVO.getAddress());
					complainVo.setLatitude(spResultVO.getLatitude());
					complainVo.setLongitude(spResultVO.getLongitude());
					model.setDetails(complainVo);
					txtComplainAddress.setText(spResultVO.getAddress());
					txtComplainAddress.setVisibility(View.VISIBLE);
					presenter.onLocalFilterChange();
				}
			}
			break;
		case PICK_IMAGE:
			if (data != null && data.getData() != null) {
				pickImage(data.getData());
			}
			break;
		case TAKE_IMAGE:
			// makePic deletes the temp file beforehand, so a file exists here only if the camera
			// wrote one. The result code is not checked, and a missing file leaves the image null
			// and the placeholder shown.
			File file = CommonAndroidMethods.getFileIfExists(this, IMAGE_TEMP);
			model.setImage(file != null ? file.getAbsolutePath() : null);
			setImage();
			break;
		default:
			break;
		}
	}

	/**
	 * from gallery with getter function
	 * 
	 * @param uri
	 */
	private void pickImage(Uri uri) {
		// Resolves the content URI to a file path and stores it as the model image.
		System.out.println("pick image");
		model.setImage(new File(CommonAndroidMethods.getRealPathFromURI(this,
				uri)).getAbsolutePath());
		setImage();
	}

	private static final int PICK_IMAGE = 200;
	private static final int TAKE_IMAGE = 201;
	private static final String INTENT_TYPE = "image/*";
	private static final String IMAGE_TEMP = "image.tmp";

	/**
	 * Decodes the model's image path into a drawable, or shows the no_image drawable when the path
	 * is null.
	 */
	private void setImage() {
		if (model.getImage() != null) {
			BitmapDrawable drawable = new BitmapDrawable(getResources(),
					model.getImage());
			uploadedImage.setImageDrawable(drawable);
		} else {
			uploadedImage.setImageDrawable(getResources().getDrawable(
					R.drawable.no_image));
		}
	}

	/**
	 * For an existing complaint this locks the category and address, relabels the text box for
	 * adding a comment, selects the stored category, and lists the comments with the list height
	 * set from its rows. For a new complaint only the image is refreshed.
	 */
	public void refreshView() {
		ComplainVO details = model.getDetails();
		if (details != null) {
			if (!model.isNewComplain()) {
				layoutComplainComments.setVisibility(View.VISIBLE);
				complainTypeSpinner.setClickable(false);
				txtComplainAddress.setEnabled(false);
				lblComplainDetails.setText(getText(R.string.lbl_add_comment));
				if (details.getCategory() != null) {
					for (int i = 0; i < complainTypeSpinner.getCount(); i++) {
						String value = complainTypesAdapter.getItem(i).code;
						if (value.equals(details.getCategory())) {
							complainTypeSpinner.setSelection(i);
							break;
						}
					}
				}
				if (details.getAddress() != null) {
					txtComplainAddress.setText(details.getAddress());
				}
				if (details.getComments() != null
						&& details.getComments().size() != 0) {
					complainCommentsList
							.setAdapter(new UserNewsCommentListAdapter(this,
									details.getComments()));
					ViewUtil.setListViewHeightBasedOnChildren(this,
							complainCommentsList);
				}
			}
			setImage();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Uses a fresh LocationManager lookup to unregister the listener added in
		// addLocationListener.
		if (locationListener != null) {
			Log.i(getClass().getSimpleName(), "! - remove locationListener - !");
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locationManager.removeUpdates(locationListener);
		}
	}

	/**
	 * küldés előtt ellenörzés
	 * 
	 * @return
	 */
	private boolean validate() {
		// Checks run in order. First a text or an image is required, so an empty text with an
		// image attached passes. Then an address is required, and only after both does the method
		// succeed.
		if ("".equals(complainDetailsText.getText().toString().trim())
				&& model.getImage() == null) {
			complainDetailsText.setError(getText(R.string.msg_empty_field));
			return false;
		} else if ("".equals(txtComplainAddress.getText().toString().trim())) {
			// isProviderEnabled(true) counts only the network provider. With no network provider
			// and no own location, dialog 7 opens; with the provider on but no fix yet, dialog 8
			// opens. With a known own location, its address fills the field and the details, and
			// the method still returns false.
			if (!isProviderEnabled(true) && model.getOwnAddress()==null) {
				runDialog(ENABLE_NETWORK_PROVIDER_OR_GIVE_PLACE);
			} else if(isProviderEnabled(true) && model.getOwnAddress()==null){
				runDialog(WAIT_OWN_LOCATION_OR_GIVE_PLACE);
			}else{
				txtComplainAddress.setText(model.getOwnAddress().getAddress());
				ComplainVO details = model.getDetails();
				details.setAddress(model.getOwnAddress().getAddress());
				details.setLatitude(model.getOwnAddress().getLatitude());
				details.setLongitude(model.getOwnAddress().getLongitude());
				model.setDetails(details);
			}
			return false;
		} else {
			// Copies the form fields into the model, which the presenter then sends from.
			model.setCommentText(complainDetailsText.getText().toString());
			model.setAddress(txtComplainAddress.getText().toString());
			model.setSenderEmail(senderEmail.getText().toString());
			return true;
		}
	}

	public void addPicture(View widget) {
		// Add-picture button handler; the dialog offers the gallery or the camera.
		runDialog(ADD_PICTURE);
	}

	private void selectPic() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType(INTENT_TYPE);
		startActivityForResult(intent, PICK_IMAGE);
	}
	// making the picture
	private void makePic() {
		// Clears any earlier temp file and model image so the TAKE_IMAGE branch reflects only this
		// capture; the camera is told to write to that same temp file.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = CommonAndroidMethods.getFile(this, IMAGE_TEMP);
		CommonAndroidMethods.delete(file);
		model.setImage(null);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(CommonAndroidMethods.getFile(this, IMAGE_TEMP)));
		startActivityForResult(intent, TAKE_IMAGE);
	}

	// here the dialogs are made
	public void runDialog(final int dialogId) {
		// A new builder is made on every call, so each call shows a fresh dialog.
		this.theBuilder = new AlertDialog.Builder(this);
		switch (dialogId) {
		case ADD_PICTURE:
			theBuilder.setMessage(R.string.msg_choose_picture);
			theBuilder.setPositiveButton(R.string.btn_gallery,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							selectPic();
							dialog.dismiss();
						}
					});

			theBuilder.setNegativeButton(R.string.btn_camera,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							makePic();
							dialog.dismiss();
						}
					});
			break;
		case NO_NETWORK:
			theBuilder.setMessage(R.string.msg_map_need_network_can_on);
			theBuilder.setPositiveButton(R.string.btn_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// OK retries the map once a network is available. Otherwise the dialog
							// reopens only if the flag is clear, and the flag is then set.
							if (CommonAndroidMethods
									.isNetworkAvailable(UserNewsDetailsView.this)) {
								isDialogOpen = false;
								seeOnMap(null);
							} else {
								if (!isDialogOpen) {
									runDialog(NO_NETWORK);
									isDialogOpen = true;
								}
							}
						}
					});
			theBuilder.setNegativeButton(R.string.btn_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							isDialogOpen = false;
							dialog.dismiss();
						}
					});
			break;
		case ENABLE_NETWORK_PROVIDER_OR_GIVE_PLACE:
			
			theBuilder.setMessage(R.string.msg_need_complain_place_enable);
			theBuilder.setPositiveButton(R.string.btn_i_enable,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent intent = new Intent(
									Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							// Request code 1 falls to the default branch in onActivityResult; once
							// a provider is switched on, the listener's onProviderEnabled supplies
							// the location.
							startActivityForResult(intent, 1);
						}
					});
			theBuilder.setNeutralButton(R.string.btn_select_on_map,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							presenter.showPlaceOnMap();
						}
					});
			theBuilder.setNegativeButton(R.string.btn_write_address,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Marks the empty address field, focuses it and shows the keyboard so
							// the user can type a place.
							txtComplainAddress
									.setError(getText(R.string.msg_empty_field));
							txtComplainAddress.requestFocus();
							InputMethodManager imm = (InputMethodManager) getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(txtComplainAddress,
									InputMethodManager.SHOW_IMPLICIT);
							dialog.dismiss();
						}

					});
			break;
		case WAIT_OWN_LOCATION_OR_GIVE_PLACE:
			theBuilder.setMessage(R.string.msg_need_complain_place_wait);
			theBuilder.setPositiveButton(R.string.btn_waiting,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Waiting only closes the dialog; the location listener fills the
							// empty field when a fix arrives.
							dialog.dismiss();
						}
					});
			theBuilder.setNeutralButton(R.string.btn_select_on_map,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							presenter.showPlaceOnMap();
						}
					});
			theBuilder.setNegativeButton(R.string.btn_write_address,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							txtComplainAddress
									.setError(getText(R.string.msg_empty_field));
							dialog.dismiss();
						}
					});
			break;
		}
		AlertDialog alert = theBuilder.create();
		alert.show();
	}

	/**
	 * Both location callbacks do the same work: for a new complaint they clear the address error,
	 * reverse-geocode the coordinates into a GeoAddressVO stored as the own address, and write its
	 * address only into an empty field, so a typed or map-chosen address is kept.
	 */
	public void addLocationListener() {
		// helymeghatározás
		Log.i(getClass().getSimpleName(), "! - addLocationListener hozzáadva - !");
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationListener() {

			@Override
			public void onStatusChanged(String provider, int status,
					Bundle extras) {

			}

			@Override
			public void onProviderEnabled(String provider) {
				// Takes the provider's last known location so a position can be used right after
				// the provider is enabled, without waiting for an update.
				Location location = UserNewsDetailsView.this.locationManager
						.getLastKnownLocation(provider);
				if (location != null && !getIntent().hasExtra(COMPLAIN_ID)) {

					txtComplainAddress.setError(null);
					GeoAddressVO address = LocationUtil
							.getGeoAddress(
									UserNewsDetailsView.this,
									new GeoAddressVO(
											location.getLatitude(), location.getLongitude(), null));
					model.setOwnAddress(address);
					if (address.getAddress() != null && txtComplainAddress.getText().toString().equals("")) {
						txtComplainAddress.setText(address.getAddress());
					}

				}
			}

			@Override
			public void onProviderDisabled(String provider) {

			}

			@Override
			public void onLocationChanged(android.location.Location location) {
				Log.i(getClass().getSimpleName(), "------onLocationChanged------");
				if(!getIntent().hasExtra(COMPLAIN_ID)) {
					txtComplainAddress.setError(null);
					GeoAddressVO geoAddress = LocationUtil.getGeoAddress(
									UserNewsDetailsView.this, new GeoAddressVO(
											location.getLatitude(),
											location.getLongitude(), null));
					model.setOwnAddress(geoAddress);
					if (geoAddress.getAddress() != null &&  txtComplainAddress.getText().toString().equals("")) {
						txtComplainAddress.setText(geoAddress.getAddress());
					}
				}
			}
		};
		// getProviders(false) also returns disabled providers, so the listener is registered on
		// every provider at intervals of at least 6000 ms with no distance threshold.
		List<String> locProvs = locationManager.getProviders(false);
		for (String provider : locProvs) {
			locationManager.requestLocationUpdates(provider, 6000, 0,
					locationListener);
		}

	}

	/**
	 * Scans the enabled providers: the network provider always returns true, and GPS returns true
	 * only when networkIsOnlyGood is false. For example, with only GPS enabled and true passed in,
	 * the result is false; an empty or null list also gives false.
	 */
	private boolean isProviderEnabled(boolean networkIsOnlyGood) {
		boolean isEnabled = false;
		List<String> locProvs = locationManager.getProviders(true);
		if (locProvs == null || locProvs.size() == 0) {
			return isEnabled;
		}
		for (int i = 0; i < locProvs.size(); i++) {
			if (locProvs.get(i).equals(LocationManager.NETWORK_PROVIDER)) {
				return true;
			} else if (locProvs.get(i).equals(LocationManager.GPS_PROVIDER)
					&& !networkIsOnlyGood) {
				return true;
			}
		}
		return isEnabled;
	}

	@Override
	public String getScreenCode() {
		// Fixed code identifying this screen.
		return "complain_details";
	}
}
