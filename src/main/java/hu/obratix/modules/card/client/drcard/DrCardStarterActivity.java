/*
 * Entry screen that finds the local category for the Dr.Card template type and takes the first
 * card template stored under it. It converts that template and opens the card detail screen with
 * it as an extra, then finishes itself. If either lookup comes up empty, it stays open on its
 * empty layout.
 */
package hu.obratix.modules.card.client.drcard;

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

public class DrCardStarterActivity extends GeneralFragmentScreen {
	
	public DrCardStarterActivity() {
		super(R.layout.empty_screen);
	}
	
	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		setTitle(R.string.menu_drcard);
		super.onCreateImpl(savedInstanceState);
		Intent intent = new Intent(DrCardStarterActivity.this, CardDetailView.class);
		ILocalDb localDb = getPresenter().getLocalDb(); 
		// A null category skips forwarding entirely and leaves this empty screen showing.
		Long category = localDb.getCategory("template_type", "drcard");
		if (category != null) {
			List<CardTemplate> queryForEq = localDb.getDaoImpl(
					CardTemplate.class).queryForEq("category", category);
			if (queryForEq != null && queryForEq.size() > 0) {
				// When several templates share the category, only the first returned is used.
				CardTemplateVO vo = CardTemplateDao.toInstitutionUserPrefVO(queryForEq.get(0));
				intent.putExtra("CardDetailView.FILTER_CardTemplateVO", vo);
				
				startActivity(intent);
				// Finishing right after starting the detail screen removes this empty screen from
				// the back stack.
				finish();
			}
		}
		
	}
	
	@Override
	public void refreshView() {
		
	}
	
}
