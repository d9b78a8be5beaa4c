/*
 * Drives the complaint details screen. It loads a complaint by its ID through the service
 * operations and stores it in the model. It then sends either a new complaint or a comment on the
 * loaded one, depending on the model's new-complaint flag. The view is cast to Context, Activity,
 * IBaseView and ComplainDetailsView, so it must be all of these. initAfterAssign must run before
 * any service call, because it creates the operations object.
 */
package hu.obratix.modules.complain.client;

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

public class ComplainDetailsPresenter extends BasePresenter<ComplainDetailsModel, ComplainVO> implements
		IComplainDetailsPresenter {

	private ComplainServiceOperations complainOperations;

	@Override
	public void initAfterAssign() {
		complainOperations = new ComplainServiceOperations((Context) view);
	}
	
	@Override
	public void viewResumed() {
	}
	
	@Override
	public void viewPaused() {
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<ComplainVO> callback) {
		// Requires the complaint ID to be set in the model. The result is later stored by
		// readAsyncDataFinish.
		complainOperations.getComplain(model.getComplainID(), callback);		
	}

	@Override
	public void readAsyncDataFinish(String queryType, ComplainVO resp) {
		model.setDetails(resp);
	}

	@Override
	public String businessHoursToString(List<BusinessHoursVO> businessHoursList) {

		String openings = "";
		
		EnumNameResolver<DayOfWeek> dayOfWeekResolver = new EnumNameResolver<DayOfWeek>((Context)view, DayOfWeek.class);
		// Each day becomes its localized day name, a newline and a tab, then the opening and
		// closing times, followed by a newline.
		for (BusinessHoursVO businessHours : businessHoursList) {
			if (openings.endsWith(", ")) {
				openings = openings.substring(0, openings.length() - 2);
			}
			openings += dayOfWeekResolver.getString(businessHours.getDay());
			openings += ": \n\t ";
			// Splits the time's string form before its last two characters, so a value printing as
			// 830 becomes 8:30 and 1745 becomes 17:45. A string shorter than two characters makes
			// substring throw.
			openings += businessHours.getOpenFrom().toString().substring(0, businessHours.getOpenFrom().toString().length() -2);
			openings += ":";
			openings += businessHours.getOpenFrom().toString().substring(businessHours.getOpenFrom().toString().length() -2);
			openings += " - ";
			openings += businessHours.getOpenTo().toString().substring(0, businessHours.getOpenTo().toString().length() -2);
			openings += ":";
			openings += businessHours.getOpenTo().toString().substring(businessHours.getOpenTo().toString().length() -2);
			openings += "\n";
		}
		return openings;
	}

	@Override
	public void showPlaceOnMap() {
		Intent intent;
		// For an existing complaint the map only displays the stored location, passed as a POI
		// named after the map title.
		if (!model.isNewComplain()) {
			intent = new Intent((Context) view, PlaceOnMapView.class);
			PoiDetailsVO poiDetailsVo = new PoiDetailsVO();
			poiDetailsVo.setName(model.getMapTitle());
			poiDetailsVo.setAddress(model.getDetails().getAddress());
			poiDetailsVo.setLatitude(model.getDetails().getLatitude());
			poiDetailsVo.setLongitude(model.getDetails().getLongitude());
			intent.putExtra("ACTIVITY_DATA", poiDetailsVo);
		} else {
			intent = new Intent((Context) view, SelectPlaceOnMapView.class);
			intent.putExtra("activityTitle",
					"Válassza ki a bejelentés helyszínét!");
			// The stored coordinates are preselected only if the typed address still matches the
			// loaded one. Otherwise the address text in the view is geocoded, and a point is
			// preselected only when both coordinates come back.
			if (model.getDetails().getLatitude() != null
					&& model.getDetails().getAddress() != null
					&& model.getDetails().getAddress()
							.equals(model.getAddress())) {
				SelectPlaceResultVO spResultVO = new SelectPlaceResultVO(model
						.getDetails().getLatitude().doubleValue(), model
						.getDetails().getLongitude().doubleValue(), model
						.getDetails().getAddress());
				intent.putExtra("selectPlaceVO", spResultVO);
			} else if (model.getAddress() != null && !model.getAddress().equals("")) {
				GeoAddressVO address = LocationUtil.getGeoAddress((Context) view,
						new GeoAddressVO(null, null, ((ComplainDetailsView) view).txtComplainAddress.getText().toString()));
				if (address.getLatitude() != null && address.getLongitude() != null) {
					SelectPlaceResultVO spResultVO = new SelectPlaceResultVO(
							address.getLatitude().doubleValue(), address.getLongitude()
									.doubleValue(), address.getAddress());
					
					intent.putExtra("selectPlaceVO", spResultVO);
					
				}
			}

		}
		((Activity) view).startActivityForResult(intent, ComplainDetailsView.ADDRESS_ACTIVITY_REQUEST_CODE);
	}

	@Override
	public void sendComplain() {

		if (model.isNewComplain()) {
			// adding the complain

			ComplainAddVO complainVo = new ComplainAddVO();
			// Uses the same match test as showPlaceOnMap. An unchanged address keeps the loaded
			// coordinates and a changed one is geocoded. If geocoding yields no coordinates, only
			// the typed text is sent.
			if (model.getDetails().getAddress() != null
					&& model.getDetails().getAddress().equals(model.getAddress())) {
				complainVo.setAddress(model.getDetails().getAddress());
				complainVo.setLatitude(model.getDetails().getLatitude());
				complainVo.setLongitude(model.getDetails().getLongitude());
			} else 
			{
				GeoAddressVO geoAddress = LocationUtil.getGeoAddress((Context) view,
						new GeoAddressVO(null, null, model.getAddress()));
				if (geoAddress.getLatitude() != null && geoAddress.getLongitude() != null) {
					complainVo.setAddress(geoAddress.getAddress());
					complainVo.setLatitude(geoAddress.getLatitude());
					complainVo.setLongitude(geoAddress.getLongitude());
				} else {
					complainVo.setAddress(model.getAddress());
				}
				
			}
		
			complainVo.setNotifierEmail(model.getSenderEmail());
			complainVo.setFirstComment(model.getCommentText());
			complainVo.setCategory(model.getCategoryCode());

			if (model.getImage() != null) {
				// If reading or encoding fails, the stack trace is printed and the complaint is
				// still sent without an image. The path is cleared only on success.
				try {
					String s = getBase64(model.getImage());
					complainVo.setImageBase64(s);
					model.setImage(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			complainOperations.addComplain(complainVo, new DefaultCallback<ComplainResponseVO>() {

				@Override
				public void receiveResult(Bundle options,
						ComplainResponseVO resp) {
					((IBaseView)view).showCloseableInfo(hu.obratix.base.R.string.msg_complain_sended, new ICallback() {
						
						@Override
						public void callback() {
							((Activity)view).setResult(1);
							model.setAddress(null);
							model.getDetails();
							viewManager.finishActual();
						}
					});
					
				}
			});
			
		} else {
			// adding the comment
			
			ComplainCommentAddVO commentVo = new ComplainCommentAddVO();
			// The comment is tied to the loaded complaint, so the details must have been read
			// before sending.
			commentVo.setComplain(model.getDetails().getId());
			commentVo.setDescription(model.getCommentText());
			
			if (model.getImage() != null) {
				try {
					String s = getBase64(model.getImage());
					commentVo.setImageBase64(s);
					model.setImage(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			complainOperations.addComplainComment(commentVo, new DefaultCallback<ComplainResponseVO>() {

				@Override
				public void receiveResult(Bundle options,
						ComplainResponseVO resp) {
					// After a successful post, onRemoteFilterChange is invoked before the
					// notification is shown.
					onRemoteFilterChange();
					((IBaseView)view).showNotification(hu.obratix.base.R.string.msg_comment_sended);
				}
			});
		}

	}

	/**
	 * Returns the Base64 text of the file after resizeFile may have rewritten it.
	 */
	private String getBase64(String fileName) throws Exception {
		File file = new File(fileName);
		byte[] bytes = resizeFile(file);
		String s = ByteArraySerializer.encodeBytesToString(bytes);
		return s;
	}

	private byte[] resizeFile(File file) throws Exception {
		// Files of 100 bytes or less are read unchanged. Larger ones are decoded and scaled to
		// exactly 800 by 600 pixels, whatever their original proportions. They are then written
		// back over the same file as JPEG at quality 85 before being read.
		if (file.length() > 100) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 800, 600, true);
	
			FileOutputStream fos = new FileOutputStream(file);
	
			scaled.compress(Bitmap.CompressFormat.JPEG, 85, fos);
	
			fos.flush();
			fos.close();
		}
		return CommonMethods.fileToBytes(file); 
	}
}
