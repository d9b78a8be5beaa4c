/*
 * Chooses the CardDescriptor for the card template carried in the intent by looking up the
 * template's category in the local database and matching its code.
 */
package hu.obratix.modules.card.client;

import android.content.Intent;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.base.db.Category;
import hu.obratix.modules.card.client.drcard.DrCardDescriptor;
import hu.obratix.modules.card.client.zuglocard.ZugloCardDescriptor;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.sql.SQLException;

public class CardDescriptorFactory {

	public static CardDescriptor getDescriptor(Intent intent, ILocalDb localDb) {
		final CardTemplateVO cardTemplate = (CardTemplateVO) intent
				.getSerializableExtra(CardDetailView.FILTER_CardTemplateVO);
		CardDescriptor result;
		// A missing template, a missing category, an unknown code or an SQLException all give a
		// DrCardDescriptor; only the code "zuglocard" yields a ZugloCardDescriptor.
		if (cardTemplate == null) {
			result = new DrCardDescriptor();
		} else {
			try {
				final Dao<Category, Long> dao = localDb.getDaoImpl(Category.class);
				// The template's category value is used as the Category primary key.
				final Category cat = dao.queryForId(cardTemplate.getCategory());
				if (cat == null) {
					return new DrCardDescriptor();
				} else if ("drcard".equals(cat.getCode())) {
					return new DrCardDescriptor();
				} else if ("zuglocard".equals(cat.getCode())) {
					return new ZugloCardDescriptor();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			result = new DrCardDescriptor();
		}
		return result;
	}

}
