package hu.miriria.citizencard.modules.menu;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import hu.miriria.citizencard.R;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.modules.menu.client.FooterMenuFragment;
import hu.obratix.modules.menu.client.IFooterMenuUtil;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.menu.client.MenuPrefsData;

/**
 * Footer bar of the menu with the three sub modes (programs, places, public life). The button of
 * the stored menu.MENU_SUB_MODE is selected and disabled; another one stores its mode and opens
 * the menu again from its root.
 */
public class FooterMenuUtil implements IFooterMenuUtil {

	private static final String[] MODES = { "programs", "places", "public_life" };

	@Override
	public void init(FooterMenuFragment fragment, View view, final BaseFragmentActivity<?, ?> activity) {
		final MenuPrefs prefs = new MenuPrefs();
		String mode = prefs.getString(activity, MenuPrefsData.MENU_SUB_MODE,
				activity.getString(R.string.config_pager_firstpage));
		int[] ids = { R.id.footerBtnPrograms, R.id.footerBtnPlaces, R.id.footerBtnPublicLife };
		for (int i = 0; i < ids.length; i++) {
			final String newMode = MODES[i];
			Button btn = (Button) view.findViewById(ids[i]);
			btn.setSelected(newMode.equals(mode));
			btn.setEnabled(!newMode.equals(mode));
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					prefs.setString(activity, MenuPrefsData.MENU_SUB_MODE, newMode);
					Intent intent = new Intent(activity.getPackageName() + ".HOME_SCREEN");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.finish();
				}
			});
		}
	}
}
