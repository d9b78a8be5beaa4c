/*
 * Front page of the card. It shows the card number and owner name when card data exists and hides
 * that block when it does not. One button opens the institution list filtered by the template's
 * category, and the other opens the card detail screen. onCreateView caches the widgets and wires
 * the buttons. refreshView checks that the widgets exist before it touches them.
 */
package hu.obratix.modules.card.client.drcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hu.obratix.android.view.swipeview.AbstractPageFragment;
import hu.obratix.base.R;
import hu.obratix.modules.card.client.CardDetailView;
import hu.obratix.modules.card.client.CardModel;
import hu.obratix.modules.card.rest.DrCardVO;
import hu.obratix.modules.institution.client.InstitutionListView;

import java.util.ArrayList;
import java.util.Arrays;

public class DrCardCardFragment extends AbstractPageFragment<CardModel> {
	
	/**
	 * Package-private, unlike the other widget fields.
	 */
	Button btn_elfogadohely;
	private Button btn_data;
	private RelativeLayout cardDataLayout;
	private TextView cardNumber;
	private TextView cardOwnerName;

	public DrCardCardFragment() {
		setPageTitle("Dr.Card Kártya");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dr_card_card_fragment,
				container, false);

		btn_elfogadohely = (Button) view.findViewById(R.id.btn_elfogadohely);
		btn_data = (Button) view.findViewById(R.id.btn_data);
		
		cardDataLayout = (RelativeLayout) view.findViewById(R.id.cardDataLayout);
		cardNumber = (TextView) view.findViewById(R.id.cardNumber);
		cardOwnerName = (TextView) view.findViewById(R.id.cardOwnerName);

		// The template's category is read from the model at click time, not when the view is
		// created.
		btn_elfogadohely.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DrCardCardFragment.this.getActivity(), 
						InstitutionListView.class);
				// This key must match the one InstitutionListView reads. The template's category
				// is passed as the filter value, a list as the list screen reads it.
				intent.putExtra(
						"ItemsListView_FILTER_CATEGORY_ID_LIST",
						new ArrayList<Long>(Arrays.asList(model.getTemplate().getCategory())));
				startActivity(intent);
			}
		});
		
		// Starts the detail screen with no extras, so no template is passed from this page.
		btn_data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DrCardCardFragment.this.getActivity(), 
						CardDetailView.class);
				startActivity(intent);
			}
		});

		return view;
	}

	@Override
	public void refreshView() {
		DrCardVO data = (DrCardVO) model.getCardData();
		if (data != null) {
			// The card number view stands in for whether onCreateView has run, and the other two
			// widgets are assumed present with it. The number becomes text by string
			// concatenation, so a number 1234 shows as "1234".
			if (cardNumber != null) {
				cardNumber.setText(data.getDrcard_no() == null ? "" : (""+
						data.getDrcard_no()));
				// A null last name leaves the owner field empty even if a first name exists. The
				// first name is appended after the last name, separated by a space.
				cardOwnerName.setText(data.getLast_name() == null ? "" : 
							  (data.getLast_name() + 
									  (data.getFirst_name() == null ? "" : " " + data.getFirst_name())));
				cardDataLayout.setVisibility(ViewGroup.VISIBLE);
			}
		} else {
			// With no card data the whole data block is hidden rather than shown empty.
			if (cardDataLayout != null)
			cardDataLayout.setVisibility(ViewGroup.GONE);
		}
	}
}
