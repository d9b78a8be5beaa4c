/*
 * Turns rating calls into intents for RatingServiceAndroid. Each method builds an intent named
 * after the action, hands the callback to createIntent, adds the arguments as extras and starts
 * the service.
 */
package hu.obratix.modules.rating.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.rating.vo.RatingUpdateResponseVO;
import hu.obratix.rating.vo.RatingVO;

public class RatingServiceOperations extends AndroidOperations
{

	public RatingServiceOperations(Context context)
	{
		super(context, RatingServiceAndroid.class);
	}

	public void getRatingOfPoi(Long parameter, DefaultCallback<RatingVO> callback)
	{
		Intent intent = createIntent("getRatingOfPoi", callback);
		// These extra keys must match the ones handleIntent reads, or the service gets null
		// arguments.
		intent.putExtra("poiId", parameter);
		startService(intent);
	}

	public void updatePoiRating(Long id,
			Integer ratingVal,
			DefaultCallback<RatingUpdateResponseVO> callback)
	{
		Intent intent = createIntent("updatePoiRating", callback);
		intent.putExtra("poiId", id);
		intent.putExtra("ratingValue", ratingVal);
		startService(intent);
	}
}
