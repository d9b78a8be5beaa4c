/*
 * Drives the complaint screen, which creates a new complaint or shows an existing one so a comment
 * can be added to it. onCreateImpl picks the mode from the COMPLAIN_ID extra: with it the
 * presenter loads the complaint and later calls refreshView, and without it an empty ComplainVO is
 * set up and the category spinner writes its choice into the model. A listener on every location
 * provider turns position fixes into an "own address" that fills an empty address field, and
 * validate falls back on that address. Pictures from a share intent, the gallery or the camera end
 * up as a file path in the model, and setImage draws that path. onActivityResult routes the map,
 * gallery and camera results back into the model.
 */
package hu.obratix.modules.complain.client;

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

public class ComplainDetailsView extends BaseFragmentActivity<IComplainDetailsPresenter, ComplainDetailsModel> implements IComplainDetailsView {

    /**
     * Intent extra keys: the complaint id opens an existing complaint, and the type code
     * preselects a category for a new one.
     */
    public static final String COMPLAIN_ID = "complainID";
    public static final String COMPLAIN_TYPE = "complainType";
    /**
     * Dialog ids understood by runDialog.
     */
    public static final int NO_NETWORK = 5;
    public static final int ADD_PICTURE = 6;
    public static final int ENABLE_NETWORK_PROVIDER_OR_GIVE_PLACE = 7;
    public static final int WAIT_OWN_LOCATION_OR_GIVE_PLACE = 8;
    /**
     * Request code matched in onActivityResult against the map screen's place-selected result.
     */
    public static final int ADDRESS_ACTIVITY_REQUEST_CODE = 11;
    /**
     * Stops the NO_NETWORK dialog from reopening itself more than once while the network is still
     * down.
     */
    private boolean isDialogOpen = false;
    /**
     * Name of the file the camera writes to; makePic clears it and the TAKE_IMAGE result reads it
     * back.
     */
    private static final String IMAGE_TEMP = "image.tmp";
    private static final String INTENT_TYPE = "image/*";
    private static final int PICK_IMAGE = 200;
    private static final int TAKE_IMAGE = 201;
    @Inject
    private IComplainDetailsPresenter presenter;
    @Inject
    private ComplainUtil complainUtil;

    private EditText complainDetailsText;
    private Spinner complainTypeSpinner;
    /**
     * Position i in this adapter lines up with spinner position i, so getItem(i).code turns a
     * spinner index into a category code.
     */
    public ArrayAdapter<SpinnerVO<String>> complainTypesAdapter;
    public EditText txtComplainAddress;
    private ListView complainCommentsList;
    private LinearLayout layoutComplainComments;
    private TextView lblComplainDetails;
    private ImageView uploadedImage;
    private EditText senderEmail;
    /**
     * Replaced on every runDialog call, so it holds only the most recent dialog's setup.
     */
    private AlertDialog.Builder theBuilder;
    private LocationListener locationListener;
    /**
     * Set in addLocationListener, and isProviderEnabled reads it, so addLocationListener must run
     * first.
     */
    private LocationManager locationManager;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // The layout id is handed over here, so the findViewById lookups come after this call.
        super.afterOnCreate(R.layout.complain_details_view, presenter, new ComplainDetailsModel(), R.string.title_complain);

        complainDetailsText = (EditText) findViewById(R.id.complainDetailsText);
        complainTypeSpinner = (Spinner) findViewById(R.id.complainTypeSpinner);
        complainTypesAdapter = complainUtil.getSpinnerAdapter(this);
        complainTypeSpinner.setAdapter(complainTypesAdapter);
        txtComplainAddress = (EditText) findViewById(R.id.txtComplainAddress);
        complainCommentsList = (ListView) findViewById(R.id.complainCommentsList);
        lblComplainDetails = (TextView) findViewById(R.id.lblComplainDetails);
        layoutComplainComments = (LinearLayout) findViewById(R.id.layoutComplainComments);
        uploadedImage = (ImageView) findViewById(R.id.uploadedImage);
        senderEmail = (EditText) findViewById(R.id.senderEmail);


        // Prefills the sender address with the logged-in user's email.
        LoginPrefs loginPrefs = new LoginPrefs();
        String username = loginPrefs.getActualUserEmail(this);

        senderEmail.setText(username);

        Intent intent = getIntent();       
        // An image shared into the app arrives as EXTRA_STREAM and is attached at once.
        if (intent.getExtras() != null && intent.getExtras().containsKey(Intent.EXTRA_STREAM)) {
            pickImage((Uri)intent.getExtras().get(Intent.EXTRA_STREAM));
        }

        // The id extra has to be stored as a Long for this cast to work; the presenter then loads
        // the complaint and refreshView fills in the fields.
        if (intent.hasExtra(COMPLAIN_ID)) {
            Long id = (Long) intent.getExtras().get(COMPLAIN_ID);
            model.setComplainID(id);
            model.setNewComplain(false);
            presenter.onRemoteFilterChange();
        } else {
            ComplainVO newComplain = new ComplainVO();
            if (intent.hasExtra(COMPLAIN_TYPE)) {
                String categoryCode = intent.getExtras().getString(COMPLAIN_TYPE);
                newComplain.setCategory(categoryCode);
            }
            model.setDetails(newComplain);
            model.setNewComplain(true);
            txtComplainAddress.setHint(R.string.msg_give_complain_address);
            // Registered only for new complaints; the chosen code is stored in the model, and
            // seeOnMap prefers it over the category held in the details.
            complainTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    ((ComplainDetailsModel) model).setCategoryCode(complainTypesAdapter.getItem(pos).code);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Selects the spinner row whose code matches the preset category. If the extra is "x"
            // and row 2 has code "x", setSelection(2) is called. With no match the selection is
            // left unchanged, and with no preset category the first row is used.
            String categoryCode = model.getDetails().getCategory();
            if (categoryCode != null) {
                for (int i = 0; i < complainTypeSpinner.getCount(); i++) {
                    String value = complainTypesAdapter.getItem(i).code;
                    if (value.equals(categoryCode)) {
                        complainTypeSpinner.setSelection(i);
                        break;
                    }
                }
            } else {
                complainTypeSpinner.setSelection(0);
            }
        }
        // Registered in both modes, but the callbacks do nothing when COMPLAIN_ID is present.
        addLocationListener();
    }

    /**
     * Hides the keyboard, then sends only if validate passes. The text field can be cleared before
     * sending because validate has already copied it into the model. When offline, the user sees
     * either a server-compatibility notice or an offer to open Wi-Fi settings.
     */
    public void sendComplain(View view) throws Exception {
        InputMethodManager imm = (InputMethodManager) complainDetailsText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(complainDetailsText.getWindowToken(), 0);

        if (validate()) {
        	if(!ObratixHttpStatus.isOfflineMode(this)){
 				complainDetailsText.setText("");
                presenter.sendComplain();
            } else{
            	if(!ObratixHttpStatus.isCompatibleWithServer()){
            		showNotification(R.string.msg_server_compatibility_error);
            	} else {
            		showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {
						@Override
						public void callback() {
							Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
							startActivity(intent);
						}
            		});
            	}
            }        	
        }
    }

    /**
     * Stores the typed address and a map title so the presenter can open the map. The title comes
     * from the spinner's code, or from the loaded complaint's category if no code was chosen.
     * Without a network connection it offers Wi-Fi settings under request code 50, which
     * onActivityResult does not handle.
     */
    public void seeOnMap(View view) {
        if (ObratixHttpStatus.checkNetworkConnected(this)) {
            model.setAddress(txtComplainAddress.getText().toString());
            if (model.getCategoryCode() != null) {
                model.setMapTitle(complainUtil.getTitle(this, model.getCategoryCode()));
            } else if (model.getDetails().getCategory() != null) {
                model.setMapTitle(complainUtil.getTitle(this, model.getDetails().getCategory()));
            }
            presenter.showPlaceOnMap();

        } else {
            showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {
                @Override
                public void callback() {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivityForResult(intent, 50);
                }
            });
        }
    }

    /**
     * A place picked on the map overwrites the address and coordinates in the details and
     * refreshes the field. A gallery result is used only when it carries a Uri. A camera result is
     * read from the temp file whatever the result code; if the file does not exist the image
     * becomes null and the placeholder is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDRESS_ACTIVITY_REQUEST_CODE:
                if (resultCode == SelectPlaceOnMapView.ACTIVITY_RESULT_PLACE_SELECTED) {
                    if (data.hasExtra("selectPlaceVO")) {
                        SelectPlaceResultVO spResultVO = (SelectPlaceResultVO) data.getSerializableExtra("selectPlaceVO");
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

                if(data != null && data.getData() != null) {
                    pickImage(data.getData());
                }

                break;

            case TAKE_IMAGE:
                File file = CommonAndroidMethods.getFileIfExists(this, IMAGE_TEMP);
                model.setImage (file != null ? file.getAbsolutePath() : null);
                setImage();
                break;

        }
    }
    
    /**
     * Turns the content Uri into a file path and stores its absolute form as the model's image.
     */
    private void pickImage(Uri uri) {
        System.out.println("pick image");

        model.setImage(new File(CommonAndroidMethods.getRealPathFromURI(this, uri)).getAbsolutePath());

        setImage();
    }

    /**
     * Draws the bitmap at the model's image path, or the no_image drawable when there is no path.
     */
    private void setImage() {
        if (model.getImage() != null) {
            final BitmapDrawable bd = new BitmapDrawable(getResources(), model.getImage());
            uploadedImage.setImageDrawable(bd);
        } else {
            uploadedImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
        }        
    }

    /**
     * For an existing complaint the category and address are locked, the label asks for a comment,
     * and the loaded category, address and comments are shown. The comment list is replaced only
     * when it has at least one entry. The image is redrawn in both modes.
     */
    @Override
    public void refreshView() {
        final ComplainVO details = model.getDetails();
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

                if (details.getComments() != null && details.getComments().size() != 0) {
                    complainCommentsList.setAdapter(new ComplainCommentListAdapter(this, details.getComments()));
                    ViewUtil.setListViewHeightBasedOnChildren(this, complainCommentsList);
                }
            }
            setImage();
        }   
    }

    /**
     * Removes the location listener so updates do not keep coming after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationListener != null) {
            Log.i(getClass().getSimpleName(), "! - remove locationListener - !");
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Passes only when there is comment text or an image, and the address field is not blank. A
     * blank address always fails, and which dialog appears depends on the state. If the network
     * provider is off and there is no own address, the enable dialog opens. If the network
     * provider is on but there is no fix yet, the wait dialog opens. If an own address exists, it
     * is written into the field and the details, but the call still returns false, so the user
     * presses send a second time.
     */
    private boolean validate() {
        if ("".equals(complainDetailsText.getText().toString().trim()) && model.getImage() == null) {
            complainDetailsText.setError(getText(R.string.msg_empty_field));
            return false;
        }

        if ("".equals(txtComplainAddress.getText().toString().trim())) {
            if (isProviderEnabled(true) == false && model.getOwnAddress() == null) {
                runDialog(ENABLE_NETWORK_PROVIDER_OR_GIVE_PLACE);
            } else if (isProviderEnabled(true) == true && model.getOwnAddress() == null) {
                runDialog(WAIT_OWN_LOCATION_OR_GIVE_PLACE);
            } else {
                // fill the empty address with the own location found so far
                txtComplainAddress.setText(((ComplainDetailsModel) model).getOwnAddress().getAddress());
                ComplainVO details = ((ComplainDetailsModel) model).getDetails();
                details.setAddress(((ComplainDetailsModel) model).getOwnAddress().getAddress());
                details.setLatitude(((ComplainDetailsModel) model).getOwnAddress().getLatitude());
                details.setLongitude(((ComplainDetailsModel) model).getOwnAddress().getLongitude());
                ((ComplainDetailsModel) model).setDetails(details);
            }
            return false;
        }

        // The form is copied into the model only on success, and the presenter sends from these
        // values.
        model.setCommentText(complainDetailsText.getText().toString());
        model.setAddress(txtComplainAddress.getText().toString());
        model.setSenderEmail(senderEmail.getText().toString());
        return true;
    }


    public void addPicture(View widget) {
      runDialog(ADD_PICTURE);
    }

    /**
     * Opens any image picker; the result comes back as PICK_IMAGE.
     */
    private void selectPic () {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(INTENT_TYPE);
        startActivityForResult(intent, PICK_IMAGE);
    }

    /**
     * Deletes the previous temp file and clears the model image before the camera starts, so a
     * capture that writes nothing reads back as null instead of an old photo.
     */
    private void makePic () {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = CommonAndroidMethods.getFile(this, IMAGE_TEMP);
        CommonAndroidMethods.delete(file);
        model.setImage(null);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(CommonAndroidMethods.getFile(this, IMAGE_TEMP)));

        startActivityForResult(intent, TAKE_IMAGE);
    }

    /**
     * Builds and shows a new dialog for the given id. In NO_NETWORK, OK retries seeOnMap once the
     * network is up, and otherwise reopens the dialog once, guarded by isDialogOpen. ADD_PICTURE
     * offers the gallery or the camera.
     */
    public void runDialog(int i) {
        theBuilder = new AlertDialog.Builder(this);
        switch (i) {
            case NO_NETWORK: {
                theBuilder.setMessage(R.string.msg_map_need_network_can_on);
                theBuilder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (CommonAndroidMethods.isNetworkAvailable(ComplainDetailsView.this)) {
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
                theBuilder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isDialogOpen = false;
                        dialog.dismiss();
                    }
                });

                break;
            }
            
            case ADD_PICTURE: {
                theBuilder.setMessage(R.string.msg_choose_picture);
                theBuilder.setPositiveButton(R.string.btn_gallery, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        selectPic();
                        dialog.dismiss();
                    }
                });
                theBuilder.setNegativeButton(R.string.btn_camera, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        makePic();
                        dialog.dismiss();
                    }
                });
                
                break;
            }
            
            // Offers location settings (request code 1, which is not handled on return), choosing
            // a place on the map, or typing an address, which focuses the field and opens the
            // keyboard.
            case ENABLE_NETWORK_PROVIDER_OR_GIVE_PLACE: {
                theBuilder.setMessage(R.string.msg_need_complain_place_enable);
                theBuilder.setPositiveButton(R.string.btn_i_enable, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 1);
                    }
                });
                theBuilder.setNeutralButton(R.string.btn_select_on_map, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        presenter.showPlaceOnMap();
                    }
                });
                theBuilder.setNegativeButton(R.string.btn_write_address, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        txtComplainAddress.setError(getText(R.string.msg_empty_field));
                        txtComplainAddress.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(txtComplainAddress, InputMethodManager.SHOW_IMPLICIT);
                        dialog.dismiss();
                        
                    }
                });
                
                break;
            }
            
            // "Waiting" just closes the dialog so the listener can still deliver a fix; the other
            // buttons match the enable dialog, except that writing an address only marks the
            // field.
            case WAIT_OWN_LOCATION_OR_GIVE_PLACE: {
                theBuilder.setMessage(R.string.msg_need_complain_place_wait);
                theBuilder.setPositiveButton(R.string.btn_waiting, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                theBuilder.setNeutralButton(R.string.btn_select_on_map, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        presenter.showPlaceOnMap();
                    }
                });
                theBuilder.setNegativeButton(R.string.btn_write_address, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        txtComplainAddress.setError(getText(R.string.msg_empty_field));
                        dialog.dismiss();
                    }
                });
                
                break;
            }
        }

        AlertDialog alert = theBuilder.create();
        alert.show();
    }

    /**
     * Asks every provider for updates, including disabled ones (getProviders(false)), with a 6000
     * ms minimum interval and no minimum distance. Each fix for a new complaint is
     * reverse-geocoded into the model's own address. The result fills the field only while it is
     * empty, so a typed address is never overwritten.
     */
    public void addLocationListener() {
        Log.i(getClass().getSimpleName(), "! - addLocationListener hozzáadva - !");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Log.i(getClass().getSimpleName(), "------onLocationChanged------");
                if (!getIntent().hasExtra(COMPLAIN_ID)) {
                    txtComplainAddress.setError(null);
                    GeoAddressVO geoAddress = LocationUtil.getGeoAddress(ComplainDetailsView.this, new GeoAddressVO(new Double(location.getLatitude()), new Double(location.getLongitude()), null));
                    ((ComplainDetailsModel) model).setOwnAddress(geoAddress);
                    if (geoAddress.getAddress() != null) {
                        if (txtComplainAddress.getText().toString().equals("")) {
                            txtComplainAddress.setText(geoAddress.getAddress());
                        }
                    }
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                // A newly enabled provider gives its last known location straight away, so the
                // address can be filled before the first update arrives.
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && !getIntent().hasExtra(COMPLAIN_ID)) {
                    txtComplainAddress.setError(null);
                    GeoAddressVO address = LocationUtil.getGeoAddress(ComplainDetailsView.this, new GeoAddressVO(new Double(location.getLatitude()), new Double(location.getLongitude()), null));
                    ((ComplainDetailsModel) model).setOwnAddress(address);
                    if (address.getAddress() != null) {
                        if (txtComplainAddress.getText().toString().equals("")) {
                            txtComplainAddress.setText(address.getAddress());
                        }
                    }
                 }
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Only providers known when the listener is added are registered; disabled ones start
        // delivering once they are enabled.
        List<String> locProvs = locationManager.getProviders(false);
        for (String provider : locProvs) {
            locationManager.requestLocationUpdates(provider, 6000, 0, locationListener);
        }
    }

    /**
     * Returns true when the network provider is enabled. GPS counts only when networkIsOnlyGood is
     * false. For example, with only GPS enabled, validate's call with true returns false.
     */
    private boolean isProviderEnabled(boolean networkIsOnlyGood) {
        boolean isEnabled = false;
        List<String> locProvs = locationManager.getProviders(true);

        if (locProvs == null || locProvs.size() == 0)
            return false;

        for (int i = 0; i < locProvs.size(); i++) {
            if (locProvs.get(i).equals(LocationManager.NETWORK_PROVIDER))
                return true;

            if (locProvs.get(i).equals(LocationManager.GPS_PROVIDER) && !networkIsOnlyGood)
                return true;
        }
        return isEnabled;
    }
    
	/**
	 * Fixed code that identifies this screen.
	 */
	@Override
	public String getScreenCode() {
		return "complain_details";
	}
    
}
