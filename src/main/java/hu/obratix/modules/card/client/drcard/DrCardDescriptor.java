/*
 * Tells the card framework which page classes make up a Dr.Card and fetches card data through
 * CardServiceOperations. Both loginUserCard and readAsyncDataStart make a new operations object
 * for each call and differ only in the hash they forward.
 */
package hu.obratix.modules.card.client.drcard;

import android.content.Context;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.modules.card.client.CardDescriptor;
import hu.obratix.modules.card.rest.CardServiceOperations;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.io.Serializable;

/**
 * Card Descriptor implementation for the Dr.Card
 */
public class DrCardDescriptor extends CardDescriptor {

	/**
	 * Pages returned when templateOnly is false, in this swipe order: card, personal data,
	 * contacts, health.
	 */
	private Class<?>[] pages = new Class<?>[] { DrCardCardFragment.class,
			DrCardOwnDataFragment.class, DrCardAlarmDataFragment.class, DrCardHealthFragment.class };

	/**
	 * Pages returned when templateOnly is true: the card front plus the user login form.
	 */
	private Class<?>[] templatePages = new Class<?>[] { DrCardCardFragment.class,
			DrCardUserFragment.class };

	@Override
	public Class<?>[] getPageClasses(boolean templateOnly) {
		return (templateOnly) ? templatePages : pages;
	}

	@Override
	public void loginUserCard(Context context, CardTemplateVO template,
			String user, String password, String hash,
			DefaultCallback<Serializable> callback) {
		CardServiceOperations oper = new CardServiceOperations(context);
		// Login passes null in place of the hash argument it was given.
		oper.getCardData(template, user, password, null, callback);

	}
	
	@Override
	public void readAsyncDataStart(Context context, CardTemplateVO template,
			String user, String password, String hash,
			DefaultCallback<Serializable> callback) {

		CardServiceOperations oper = new CardServiceOperations(context);
		// Unlike login, this forwards the caller's hash unchanged.
		oper.getCardData(template, user, password, hash, callback);
	}
}
