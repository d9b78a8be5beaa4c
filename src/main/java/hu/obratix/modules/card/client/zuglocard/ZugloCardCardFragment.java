/*
 * Shows one card page with two buttons: one opens an institution list filtered by the card
 * template's category, and the other opens a local HTML asset in a general web view. onCreateView
 * inflates the layout, finds both buttons, and only then attaches their listeners. The listeners
 * read the model and resources at click time, not when the view is built. refreshView has an empty
 * body, so later model changes do not alter this page.
 */
package hu.obratix.modules.card.client.zuglocard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import hu.obratix.android.view.swipeview.AbstractPageFragment;
import hu.obratix.base.R;
import hu.obratix.modules.card.client.CardModel;
import hu.obratix.modules.institution.client.InstitutionListView;
import hu.obratix.modules.menu.enumertaion.FunctionMenuType;
import hu.obratix.modules.webview.client.GeneralWebView;

public class ZugloCardCardFragment extends AbstractPageFragment<CardModel> {
	private Button btn_data;
	Button btn_elfogadohely;

	public ZugloCardCardFragment() {
		setPageTitle("Zugló Kártya");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.zuglo_card_card_fragment,
				container, false);

		btn_elfogadohely = (Button) view.findViewById(R.id.btn_elfogadohely);
		btn_data = (Button) view.findViewById(R.id.btn_data);
		// Must come after both findViewById calls, because it dereferences both button fields to
		// attach the listeners.
		zuglocardStarterActivity_btn_Click();

		return view;
	} // end onCreateView 

	private void zuglocardStarterActivity_btn_Click() {
		btn_elfogadohely.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), InstitutionListView.class);
				// The category is read from the model when the button is tapped, so model and its
				// template must be set by then, or this line throws.
				intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST", ((CardModel)model).getTemplate().getCategory());
				startActivity(intent);
			}

		});
		btn_data.setOnClickListener(new Button.OnClickListener() {
			 public void onClick(View v) {
				Intent i = new Intent(getActivity(), GeneralWebView.class);
				// These three extras tell the web view to load zuglocard.htm from the app's
				// bundled assets rather than from a URL.
				i.putExtra("file_from", FunctionMenuType.WEB_VIEW_LOCAL_ASSET.name());
				i.putExtra("html_file_name", "zuglocard.htm");
				// The extra is keyed as a resource id, but it carries the already resolved title
				// string.
				i.putExtra("title_resource_id", ZugloCardCardFragment.this.getResources().getString(R.string.menu_zuglocard));
				startActivity(i);
			}

		});
	}

	@Override
	public void refreshView() {
	}
} // end class
