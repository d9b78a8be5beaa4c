/*
 * A base background service that dispatches intents by their action string. getAllTemplates and
 * getCardData each call an overridable method and store its result under CB_DATA. The base
 * versions return null or throw, so a subclass supplies the real work. The REST proxy is created
 * in onCreate, so it exists only after the service has been created.
 */
package hu.obratix.modules.card.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.HttpException;

public class CardServiceAndroid extends RestService implements IAndroidService {
	protected CardServiceRestMethods rmEventService;

	public CardServiceAndroid() {
		super("EventService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The proxy is fetched from serverAccessManager only once the superclass onCreate has run;
		// it stays null before that.
		rmEventService = serverAccessManager.getRestMethods(CardServiceRestMethods.class);
	}

	/**
	 * The base version always returns null; a subclass overrides it to fetch real data.
	 */
	protected Serializable getCardData(CardTemplateVO template, String user, String pass, String id) throws SQLException{
		return null;
	}

	public List<CardTemplateVO> getAllTemplates()  throws SQLException {
		throw new UnsupportedOperationException();//for override
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
		String action = intent.getAction();
		// The reply reuses the incoming extras bundle, so request extras such as user and pass
		// come back in the returned bundle alongside CB_DATA.
		Bundle resultData = intent.getExtras();
		if ("getAllTemplates".equals(action)) {
			// The cast needs the returned List to be Serializable; the ArrayList built by the
			// subclass is.
			Serializable ser = (Serializable) getAllTemplates();
			resultData.putSerializable("CB_DATA", ser);
		}

		// Separate ifs, not else-if: an action matching neither leaves the extras unchanged.
		if ("getCardData".equals(action)) {
			CardTemplateVO template = (CardTemplateVO) intent.getSerializableExtra("template");
			String user = intent.getStringExtra("user");
			String pass = intent.getStringExtra("pass");
			String id = intent.getStringExtra("cardId");
			Serializable ser = getCardData(template, user, pass, id);
			resultData.putSerializable("CB_DATA", ser);
		}

		return resultData;
	} // end handleIntent

} // end class
