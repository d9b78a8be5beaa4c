/*
 * Runs the rating requests inside an Android service. handleIntent reads the intent's action and
 * extras, calls the matching REST method through the proxy obtained in onCreate, and writes the
 * result back into the same extras bundle under "CB_DATA". onCreate must run before handleIntent,
 * because the proxy field stays null until then. An action that matches neither name returns the
 * bundle unchanged.
 */
package hu.obratix.modules.rating.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.rating.vo.RatingUpdateResponseVO;
import hu.obratix.rating.vo.RatingVO;

import java.sql.SQLException;

import org.codegist.crest.HttpException;

public class RatingServiceAndroid extends RestService implements IAndroidService
{

	protected RatingServiceRestMethods rmRaitingService;

	public RatingServiceAndroid()
	{
		super("RaitingService");
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		rmRaitingService = serverAccessManager.getRestMethods(RatingServiceRestMethods.class);
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException
	{
		String action = intent.getAction();

		// De a service-nek atadott adatokat megkapja
		Bundle data = intent.getExtras();

		// Id alapjan visszaadja a Rating
		if ("getRatingOfPoi".equals(action))
		{
			Long poiId = (Long) data.getSerializable("poiId");
			RatingVO result = getRatingOfPoi(poiId);
			// The request bundle is reused as the reply, so the caller receives its own inputs
			// together with the result.
			data.putSerializable("CB_DATA", result);
		}

		// Paraméterek alapján módosítja a Rating-ot
		if ("updatePoiRating".equals(action))
		{
			Long poiId = (Long) data.getSerializable("poiId");
			// The cast matches the Integer that RatingServiceOperations stores; any other stored
			// type throws ClassCastException here.
			Integer ratingValue = (Integer) data.getSerializable("ratingValue");
			RatingUpdateResponseVO result =
					this.updatePoiRating(poiId, ratingValue);
			data.putSerializable("CB_DATA", result);
		}

		return data;
	}

	private RatingVO getRatingOfPoi(Long pareamter)
	{
		RatingVO result = rmRaitingService.getPoiRating(pareamter);
		return result;
	}

	private RatingUpdateResponseVO updatePoiRating(Long id, Integer ratingVal)
	{
		RatingUpdateResponseVO result = rmRaitingService.updatePoiRating(id, ratingVal);
		return result;
	}

}
