/*
 * Describes the card type to the card framework: a single page, the card fragment, whatever
 * templateOnly is, while the login and asynchronous read hooks have empty bodies and never invoke
 * their callbacks.
 */
package hu.obratix.modules.card.client.zuglocard;

import android.content.Context;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.modules.card.client.CardDescriptor;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.io.Serializable;

public class ZugloCardDescriptor extends CardDescriptor {
	/**
	 * One-element array shared by both branches below; callers get this same array instance, not a
	 * copy.
	 */
	private Class<?>[] pages = { ZugloCardCardFragment.class };

	@Override
	public Class<?>[] getPageClasses(boolean templateOnly) {
		return templateOnly ? pages : pages;
	}

	@Override
	public void loginUserCard(final Context context,
			final CardTemplateVO template, final String user, final String pass,
			final String template_user_id, final DefaultCallback<Serializable> dc) {
	}

	@Override
	public void readAsyncDataStart(Context context, CardTemplateVO template,
			String user, String pass, String template_user_id, DefaultCallback<Serializable> dc) {
	}
}
