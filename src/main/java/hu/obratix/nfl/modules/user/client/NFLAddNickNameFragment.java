/*
 * Prefills the nickname screen from the app preferences. After the base view is created, the
 * stored nickname goes into the model and the text field. The anonymous checkbox is ticked when
 * the nickname equals "Anonymus".
 */
package hu.obratix.nfl.modules.user.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hu.obratix.modules.userprofile.client.AddNickNameFragment;
import hu.obratix.nfl.NFLPrefs;

public class NFLAddNickNameFragment extends AddNickNameFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        final NFLPrefs prefs = new NFLPrefs();
        // nickNameText and anonymCheckBox are used only after this base call returns.
        final View view = super.onCreateView(inflater, container,
                savedInstanceState);
        model.setNickName(prefs.getNickName(parent));
        nickNameText.setText(model.getNickName());
        anonymCheckBox.setChecked(model.getNickName().equals("Anonymus"));
        return view;
    }
}
