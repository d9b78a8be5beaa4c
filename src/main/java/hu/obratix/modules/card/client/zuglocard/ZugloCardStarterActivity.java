/*
 * Redirects straight to the card detail screen for the zuglocard template. It looks up the
 * template_type category zuglocard in the local database, takes a CardTemplate row of that
 * category, converts it to a VO, and starts CardDetailView with it. It then finishes, so back does
 * not return here. If the category or the templates are missing, nothing is started and this
 * screen stays open on its own layout.
 */
package hu.obratix.modules.card.client.zuglocard;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.card.client.CardDetailView;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.card.db.CardTemplateDao;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.util.List;

public class ZugloCardStarterActivity extends GeneralFragmentScreen {

	public ZugloCardStarterActivity() {
		super(R.layout.card_starter_screen);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		setTitle(R.string.menu_drcard);
		super.onCreateImpl(savedInstanceState);
		Intent intent = new Intent(this, CardDetailView.class);
		ILocalDb localDb = this.getPresenter().getLocalDb();
		// A null result means the category is not in the local database; the screen then stays
		// where it is.
		Long cat_id = localDb.getCategory("template_type", "zuglocard");
		if (cat_id != null) {
			List<CardTemplate> tmpls =  localDb.getDaoImpl(CardTemplate.class).queryForEq("category", cat_id);
			// Only the first row of the query result is used, so with several templates of this
			// category the choice depends on the order the query returns them in.
			if(tmpls != null && tmpls.size()>0 ){
				CardTemplateVO cardTemplateVO = CardTemplateDao.toInstitutionUserPrefVO(tmpls.get(0));
				intent.putExtra("CardDetailView.FILTER_CardTemplateVO", cardTemplateVO);
				startActivity(intent);
				// Removes this screen from the back stack once the detail view has been launched.
				finish();
			}
		}
	}

	@Override
	public void refreshView() {
	}
} // end class
