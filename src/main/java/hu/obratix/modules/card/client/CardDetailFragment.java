/*
 * Hosts the swipeable card detail pages and the action buttons under them. The intent sets the
 * model's template and picks a CardDescriptor. createPages instantiates that descriptor's page
 * classes and binds each one to the shared CardModel, and which pages appear depends on whether
 * card data is loaded. The buttons toggle the editable flag, delete the stored card or open the
 * institution list, and refreshView shows or hides them according to the model.
 */
package hu.obratix.modules.card.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.inject.Inject;
import com.j256.ormlite.dao.Dao;

import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.swipeview.AbstractPageFragment;
import hu.obratix.android.view.swipeview.DynamicFragmentSwipeView;
import hu.obratix.base.R;
import hu.obratix.modules.card.db.Card;
import hu.obratix.modules.institution.client.InstitutionListView;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CardDetailFragment extends DynamicFragmentSwipeView<CardModel> {

	@Inject
	private CardDetailPresenter presenter;

	/**
	 * Set in initComponentFromIntent. createPages and CardDetailPresenter both dereference it, so
	 * it must be set before any pages are built.
	 */
	private CardDescriptor descriptor;

	private Button btn_elfogadohely;
	private Button btn_remove;
	private Button btn_edit;
	private Button btn_cancel;
	private Button btn_save;

	public CardDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.onCreateImpl(savedInstanceState);

		afterOnCreate(R.layout.swipe_view_demo, presenter, new CardModel());
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		super.initComponentFromIntent(intent);

		model.setTemplate((CardTemplateVO) intent.getSerializableExtra(CardDetailView.FILTER_CardTemplateVO));
		descriptor = CardDescriptorFactory.getDescriptor(intent, getPresenter().getLocalDb());

		// The title changes only when the template, its name and the parent screen are all
		// present.
		if (model.getTemplate() != null && parent != null && model.getTemplate().getName() != null) {
			parent.setTitle(model.getTemplate().getName());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ret = super.onCreateView(inflater, container, savedInstanceState);

		btn_elfogadohely = (Button) ret.findViewById(R.id.btn_elfogadohely);
		btn_remove = (Button) ret.findViewById(R.id.btn_remove);
		btn_edit = (Button) ret.findViewById(R.id.btn_edit);
		btn_cancel = (Button) ret.findViewById(R.id.btn_cancel);
		btn_save = (Button) ret.findViewById(R.id.btn_save);

		btn_elfogadohely.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(getActivity(), InstitutionListView.class);
				ArrayList<Long> ids = new ArrayList<Long>();
				// The institution list is filtered to the single category of the current template.
				ids.add(model.getTemplate().getCategory());
				intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST", ids);
				startActivity(intent);
			}
		});
		btn_remove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDecision(R.string.msg_delete_card_confirm, new ICallback() {

					@Override
					public void callback() {

						try {
							Dao<Card, Long> cardDao = getPresenter().getLocalDb().getDaoImpl(Card.class);
							// Removes every stored Card for this template, not only the first.
							List<Card> find = cardDao.queryForEq("cardTemplate", model.getTemplate().getId());
							cardDao.delete(find);

							// the card's login pages are fewer than its data pages
							mViewPager.setCurrentItem(0);
							// Clearing cardData makes getPageClasses receive true, so the no-data
							// page set is used, and makes refreshView hide the remove button.
							model.setCardData(null);
							onPagesChanges();

						} catch (SQLException e) {
							e.printStackTrace();
						}

					}
				});
			}
		});

		btn_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Edit, cancel and save only flip the editable flag; parent.refreshView then
				// redraws the screen using it.
				model.setEditable(true);
				parent.refreshView();
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				model.setEditable(false);
				parent.refreshView();
			}
		});
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				model.setEditable(false);
				parent.refreshView();
			}
		});

		presenter.onRemoteFilterChange();

		return ret;
	}

	@Override
	protected AbstractPageFragment<?>[] createPages() {
		// With no card data the descriptor returns its no-data page set. Each class needs a public
		// no-arg constructor because newInstance is used.
		Class<?>[] classes = descriptor.getPageClasses(model.getCardData() == null);
		AbstractPageFragment[] pages = new AbstractPageFragment[classes.length];
		for(int i = 0; i < classes.length; i++) {
			try {
				pages[i] = (AbstractPageFragment) classes[i].newInstance();
				// Each page gets this fragment and the same model instance, so a change made
				// through one page is seen by the others.
				pages[i].setPagerFragment(this);
				pages[i].setModel(model);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return pages;
	}

	@Override
	public void refreshView() {
		super.refreshView();
		// Editing hides btn_elfogadohely and shows cancel and save. Remove appears only when card
		// data exists and editing is off; for example, loaded data with editable false shows
		// btn_elfogadohely and remove.
		btn_elfogadohely.setVisibility(model.isEditable() ? View.GONE : View.VISIBLE);
		btn_cancel.setVisibility(model.isEditable() ? View.VISIBLE : View.GONE);
		btn_save.setVisibility(model.isEditable() ? View.VISIBLE : View.GONE);
		btn_remove.setVisibility(model.getCardData() == null || model.isEditable() ? View.GONE : View.VISIBLE);

	}

}
