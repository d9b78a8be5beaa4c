/*
 * Abstract strategy for one kind of card: it supplies the detail screen's page classes and starts
 * login and data-read calls that report back through a DefaultCallback.
 */
package hu.obratix.modules.card.client;

import android.content.Context;

import hu.obratix.android.util.DefaultCallback;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.io.Serializable;

public abstract class CardDescriptor {

	/**
	 * CardDetailFragment passes true here while the model holds no card data.
	 */
	public abstract Class<?>[] getPageClasses(final boolean noCardData);

	public abstract void loginUserCard(final Context context, final CardTemplateVO cardType,
			final String user, final String pass, final String licenseNumber,
			final DefaultCallback<Serializable> callback);

	public abstract void readAsyncDataStart(final Context context, final CardTemplateVO cardType,
			final String user, final String pass, final String licenseNumber,
			final DefaultCallback<Serializable> callback);

}
