/*
 * Login page of the template-only set. It reads a user name and password and hands them, with the
 * model's template, to the detail presenter's loginUserCard. refreshView only prefills the user
 * name from existing card data.
 */
package hu.obratix.modules.card.client.drcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import hu.obratix.android.view.swipeview.AbstractPageFragment;
import hu.obratix.base.R;
import hu.obratix.modules.card.client.CardDetailFragment;
import hu.obratix.modules.card.client.CardDetailPresenter;
import hu.obratix.modules.card.client.CardModel;
import hu.obratix.modules.card.rest.DrCardVO;

public class DrCardUserFragment extends AbstractPageFragment<CardModel> {

	private EditText dataUserName, dataPass;
	private Button btn_login_card;

	public DrCardUserFragment() {
		setPageTitle("Dr.Card felhasználó megadása");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dr_card_user_fragment, 
				container, false);

		dataUserName = (EditText) view.findViewById(R.id.dataUserName);
		dataPass = (EditText) view.findViewById(R.id.dataPass);

		btn_login_card = (Button) view.findViewById(R.id.btn_login_card);

		btn_login_card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String user = dataUserName
						.getText().toString();
				String pass = dataPass
						.getText().toString();
				// The presenter is reached through the pager fragment. This works only when that
				// host is a CardDetailFragment whose presenter is a CardDetailPresenter, and any
				// other host throws ClassCastException.
				CardDetailPresenter presenter = (CardDetailPresenter)((CardDetailFragment)DrCardUserFragment.this.getPagerFragment()).getPresenter();
				// Credentials are sent exactly as typed, with no trimming or empty check, and the
				// last argument is null.
				presenter.loginUserCard(((CardModel)DrCardUserFragment.this.model).getTemplate(), user, pass, null);
			}
		});

		return view;
	}

	@Override
	public void refreshView() {
		DrCardVO data = (DrCardVO) model.getCardData();
		if (data != null) {

			// Prefills the user name from the card's first name, while the password field is never
			// filled.
			dataUserName.setText(data.getFirst_name() == null ? "" : data
					.getFirst_name());
		}
	}
}
