/*
 * A client-side facade that turns each call into an intent for CardServiceAndroidImpl. The action
 * names and extra keys here must match exactly those read in handleIntent, or the service ignores
 * the request or reads nulls. The callback goes to createIntent together with the action.
 */
package hu.obratix.modules.card.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.io.Serializable;
import java.util.List;

public class CardServiceOperations extends AndroidOperations  {

	public CardServiceOperations(Context context) {
		// Binds every intent created here to CardServiceAndroidImpl, not to the abstract base
		// service.
		super(context, CardServiceAndroidImpl.class);
	}

	public void getAllTemplates(DefaultCallback<List<CardTemplateVO>> dc) {
		Intent intent = createIntent("getAllTemplates", dc);
		startService(intent);
	}

	public void getCardData(CardTemplateVO template, String user, String pass,
			String cardId, DefaultCallback<Serializable> dc) {
		Intent intent = createIntent("getCardData", dc);
		// The template travels as a Serializable extra, and the service reads it back with
		// getSerializableExtra.
		intent.putExtra("template", template);
		intent.putExtra("user", user);
		intent.putExtra("pass", pass);
		intent.putExtra("cardId", cardId);
		startService(intent);
	}

}
