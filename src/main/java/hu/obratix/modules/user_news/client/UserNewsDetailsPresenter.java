/*
 * Drives the complaint details screen by loading a complaint by id into the model, formatting
 * opening hours, opening a map to view or pick the place, and sending either a new complaint or a
 * comment. The view object is cast to Context, Activity, IBaseView and UserNewsDetailsView, so the
 * screen must be all of these. initAfterAssign creates the service client that every server call
 * here uses, so it has to run before loading or sending. Both showPlaceOnMap and sendComplain
 * reuse stored coordinates only while the typed address equals the stored one.
 */
package hu.obratix.modules.user_news.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import hu.obratix.android.util.CommonMethods;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.generic.EnumNameResolver;
import hu.obratix.base.R;
import hu.obratix.complain.vo.ComplainAddVO;
import hu.obratix.complain.vo.ComplainCommentAddVO;
import hu.obratix.complain.vo.ComplainResponseVO;
import hu.obratix.complain.vo.ComplainVO;
import hu.obratix.institution.vo.BusinessHoursVO;
import hu.obratix.modules.complain.rest.ComplainServiceOperations;
import hu.obratix.modules.poi.client.GeoAddressVO;
import hu.obratix.modules.poi.client.LocationUtil;
import hu.obratix.modules.poi.client.PlaceOnMapView;
import hu.obratix.modules.poi.client.SelectPlaceOnMapView;
import hu.obratix.modules.poi.client.SelectPlaceResultVO;
import hu.obratix.poi.enumeration.DayOfWeek;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.miriria.vtk.jpa.vo.ByteArraySerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class UserNewsDetailsPresenter extends
		BasePresenter<UserNewsDetailsModel, ComplainVO> implements
		IUserNewsDetailsPresenter {

	private ComplainServiceOperations complainOperations;

	@Override
	public void initAfterAssign() {
		complainOperations = new ComplainServiceOperations((Context) view);
	}

	@Override
	public void viewResumed() {
		// Do nothing. View resumed.
	}

	@Override
	public void viewPaused() {
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<ComplainVO> dCallback) {
		// Fetches the complaint for the model's id; readAsyncDataFinish stores the response as
		// details.
		complainOperations.getComplain(model.getComplainID(), dCallback);
	}

	@Override
	public void readAsyncDataFinish(String resultCode, ComplainVO resp) {
		model.setDetails(resp);
	}

	@Override
	public String businessHoursToString(List<BusinessHoursVO> openings) {
		String timeString = "";
		EnumNameResolver<DayOfWeek> enumMng = new EnumNameResolver<DayOfWeek>(
				(Context) view, DayOfWeek.class);
		// Each entry adds "<day name>: \n\t <from> - <to>\n", with a colon inserted before the
		// last two characters of each time's string form. For example a from value printing as 830
		// and a to value printing as 1700 give 8:30 - 17:00. An empty list yields an empty string.
		for (BusinessHoursVO bhvo : openings) {
			if (timeString.endsWith(", ")) {
				timeString = timeString.substring(0, timeString.length() - 2);
			}
			timeString = timeString + enumMng.getString(bhvo.getDay());
			timeString = timeString + ": \n\t ";
			timeString = timeString
					+ bhvo.getOpenFrom()
							.toString()
							.substring(0,
									bhvo.getOpenFrom().toString().length() - 2);
			timeString = timeString + ":";
			timeString = timeString
					+ bhvo.getOpenFrom().toString()
							.substring(bhvo.getOpenFrom().toString().length() - 2);
			timeString = timeString + " - ";

			timeString = timeString
					+ bhvo.getOpenTo()
							.toString()
							.substring(0,
									bhvo.getOpenTo().toString().length() - 2);
			timeString = timeString + ":";
			timeString = timeString
					+ bhvo.getOpenTo().toString()
							.substring(bhvo.getOpenTo().toString().length() - 2);
			timeString = timeString + "\n";
		}
		return timeString;
	}

	@Override
	public void showPlaceOnMap() {
		Intent intent;

		// Existing complaints are shown at their stored position, titled with mapTitle.
		if (!model.isNewComplain()) {
			intent = new Intent((Context) view, PlaceOnMapView.class);
			PoiDetailsVO poi = new PoiDetailsVO();
			poi.setName(model.getMapTitle());
			poi.setAddress(model.getDetails().getAddress());
			poi.setLatitude(model.getDetails().getLatitude());
			poi.setLongitude(model.getDetails().getLongitude());
			intent.putExtra("ACTIVITY_DATA", poi);
		} else {
			// New complaints open a place picker with a fixed title, preselecting a point when one
			// can be found.
			intent = new Intent((Context) view, SelectPlaceOnMapView.class);
			intent.putExtra("activityTitle", "Válassza ki a bejelentés helyszínét!");

			// Stored coordinates are offered only while the typed address still matches the stored
			// address.
			if (model.getDetails().getLatitude() != null
					&& model.getDetails().getAddress() != null
					&& model.getDetails().getAddress().equals(model.getAddress())) {
				SelectPlaceResultVO spResultVO = new SelectPlaceResultVO(model
						.getDetails().getLatitude(), model.getDetails()
						.getLongitude(), model.getDetails().getAddress());
				intent.putExtra("selectPlaceVO", spResultVO);
			} else if (model.getAddress() != null
					&& !model.getAddress().equals("")) {
				// Otherwise the text currently in the address field is geocoded, and a point is
				// preselected only when both coordinates came back.
				GeoAddressVO address = LocationUtil.getGeoAddress(
						(Context) view,  new GeoAddressVO (null, null,
								((UserNewsDetailsView) view).txtComplainAddress.getText().toString())
				);

				if (address.getLatitude() != null
						&& address.getLongitude() != null) {
					SelectPlaceResultVO spResultVO = new SelectPlaceResultVO(
							address.getLatitude(), address.getLongitude(),
							address.getAddress());
					intent.putExtra("selectPlaceVO", spResultVO);
				}
			}
		}
		((Activity) view).startActivityForResult(intent, UserNewsDetailsView.ADDRESS_ACTIVITY_REQUEST_CODE);
	}

	@Override
	public void sendComplain() {
		if (model.isNewComplain()) {
			ComplainAddVO complain = new ComplainAddVO();
			// Same address rule as showPlaceOnMap; details must be non-null here even for a new
			// complaint.
			if (model.getDetails().getAddress() != null
					&& model.getDetails().getAddress()
							.equals(model.getAddress())) {
				complain.setAddress(model.getDetails().getAddress());
				complain.setLatitude(model.getDetails().getLatitude());
				complain.setLongitude(model.getDetails().getLongitude());
			} else {
				GeoAddressVO ownAddres = LocationUtil.getGeoAddress(
						(Context) view, new GeoAddressVO(null, null, model
								.getAddress()));

				if (ownAddres.getLatitude() != null
						&& ownAddres.getLongitude() != null) {
					complain.setAddress(ownAddres.getAddress());
					complain.setLatitude(ownAddres.getLatitude());
					complain.setLongitude(ownAddres.getLongitude());
				} else {
					// When geocoding gives no coordinates the complaint carries only the typed
					// address, with latitude and longitude left unset.
					complain.setAddress(model.getAddress());
				}
			}

			complain.setNotifierEmail(model.getSenderEmail());
			complain.setFirstComment(model.getCommentText());
			complain.setCategory(model.getCategoryCode());
			// If encoding fails the error is printed and the complaint is sent without a picture;
			// the path is cleared only after a successful encoding.
			if (model.getImage() != null) {
				try {
					String encodedImage = getBase64(model.getImage());
					complain.setImageBase64(encodedImage);
					model.setImage(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			complainOperations.addComplain(complain,
					new DefaultCallback<ComplainResponseVO>() {
						@Override
						public void receiveResult(Bundle data,
								ComplainResponseVO response) {
							((IBaseView) view).showCloseableInfo(
									R.string.msg_complain_sended,
									new ICallback() {
										// Runs after the user closes the info message: the LOCAL
										// result code is set, the typed address cleared and the
										// screen finished.
										@Override
										public void callback() {
											((Activity) view)
													.setResult(UserNewsDetailsModel.LOCAL);
											model.setAddress(null);
											model.getDetails();
											viewManager.finishActual();
										}
									});
						}
					});
		} else {
			ComplainCommentAddVO comment = new ComplainCommentAddVO();
			comment.setComplain(model.getDetails().getId());
			comment.setDescription(model.getCommentText());
			// Picture handling matches the new-complaint branch.
			if (model.getImage() != null) {
				try {
					String encodedImage = getBase64(model.getImage());
					comment.setImageBase64(encodedImage);
					model.setImage(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			complainOperations.addComplainComment(comment,
					new DefaultCallback<ComplainResponseVO>() {
						@Override
						public void receiveResult(Bundle data,
								ComplainResponseVO response) {
							// On success the presenter runs onRemoteFilterChange and shows a short
							// notification.
							onRemoteFilterChange();
							((IBaseView) view)
									.showNotification(R.string.msg_comment_sended);
						}
					});
		}
	}

	/**
	 * Returns the picture as a base64 string after resizeFile has possibly rewritten it.
	 */
	private String getBase64(String filePath) throws Exception {
		final File file = new File(filePath);

		byte[] bytes = resizeFile(file);

		final String base64 = ByteArraySerializer.encodeBytesToString(bytes);
		return base64;
	}

	private byte[] resizeFile(final File file) throws Exception {
		// Files longer than 100 bytes are decoded, stretched to exactly 640x480 regardless of
		// aspect ratio, and written back over the same file as JPEG at quality 85; smaller files
		// are read unchanged.
		if (file.length() > 100) {
			Bitmap bitmap;

			bitmap = BitmapFactory
					.decodeFile(file.getAbsolutePath());
			bitmap = Bitmap.createScaledBitmap(bitmap, 640, 480, true);

			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
			fos.flush();
			fos.close();
		}
		// Read the bytes of the (possibly rescaled) file
		return CommonMethods.fileToBytes(file);
	}

}
