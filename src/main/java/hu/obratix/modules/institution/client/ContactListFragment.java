/*
 * Shows institution contacts as rows with an optional photo, email, phone, owning institution and
 * contact type. A section is hidden when its value is missing. initComponentFromIntent turns
 * intent extras into a ContactFilter, the sorter options and the showInstitution flag, and the
 * injected presenter uses these for loading and sorting. Tapping the email opens a mail chooser,
 * tapping the phone dials, and tapping the institution opens its detail screen. A button hands the
 * contact to the presenter to save it to the device contacts.
 */
package hu.obratix.modules.institution.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.menu.enumeration.DisplayFlag;
import hu.obratix.menu.vo.SorterOptions;
import hu.obratix.modules.poi.client.PoiDetailView;

import java.util.List;

public class ContactListFragment extends ListAndFilterFragment<InstitutionContactVO, ContactFilter> implements IContactListView {

	@Inject
	protected ContactListPresenter presenter;
	/**
	 * Set from the display-flags extra. When it is true and a contact has an institution, the row
	 * looks that institution up through the presenter.
	 */
	private boolean showInstitution;
	private Button btnContactSaveToContacts;

	public ContactListFragment() {
		super(R.id.main_list, R.layout.contact_list_item);
	}

	@Override
	protected IListAndFilterPresenter<InstitutionContactVO, ContactFilter> getListPresenter() {
		return presenter;
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	@Override
	protected void setExtraFields(View row, final InstitutionContactVO item, int position) {
		// Each optional section is filled and shown when its value exists and hidden otherwise.
		// Because every branch sets the visibility, a reused row does not keep a section from an
		// earlier item.
		LinearLayout layoutEmail = (LinearLayout) row.findViewById(R.id.layoutEmail);
		TextView email = (TextView) row.findViewById(R.id.textEmail);
		if (item.getContactEmail() != null) {
			email.setText(" " + item.getContactEmail());
			email.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A mailto URI with ACTION_SENDTO, wrapped in a chooser so the user picks the
					// mail app.
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts("mailto",item.getContactEmail(), null));
					startActivity(Intent.createChooser(emailIntent, "Send email..."));
				}
			});
			layoutEmail.setVisibility(View.VISIBLE);
		} else {
			layoutEmail.setVisibility(View.GONE);
		}
		
		LinearLayout phoneLayout = (LinearLayout) row.findViewById(R.id.phoneLayout);
		TextView phone = (TextView) row.findViewById(R.id.textPhone);
		if (item.getContactPhone() != null) {
			// Spaces and hyphens are removed, so "06 1-234" becomes "061234". A comma left in the
			// number selects the second branch.
			final String phoneNumber = item.getContactPhone().replace(" ", "").replace("-", "");
			phone.setText(" " + phoneNumber);
			View.OnClickListener ocl;
			// Without a comma, ACTION_DIAL opens the dialer with the number filled in and needs no
			// call permission.
			if (!phoneNumber.contains(",")) {
				ocl = new View.OnClickListener() {
    				@Override
				    public void onClick(View v) {
		    			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
				    	startActivity(intent);
					}
				};
			} else {
				ocl = new View.OnClickListener() {
    				@Override
				    public void onClick(View v) {
		    			// With a comma, the user confirms first. The number is then called
		    			// directly with ACTION_CALL, which needs the CALL_PHONE permission.
		    			DialogUtil.showDecision(parent, R.string.msg_call_phone_number, new ICallback() {
		    				@Override
		    				public void callback() {
		    					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
						    	startActivity(intent);
		    				}
		    			});
					}
				};
			}
			phone.setOnClickListener(ocl);
			phoneLayout.setVisibility(View.VISIBLE);
		} else {
			phoneLayout.setVisibility(View.GONE);
		}

		TextView textContactInstitution = (TextView) row.findViewById(R.id.textContactInstitution);
		LinearLayout contactInstitutionLayout = (LinearLayout) row.findViewById(R.id.contactInstitutionLayout);
		if (showInstitution && item.getInstitution() != null) {
			// This lookup runs on every row bind. A null result, including one from a failed
			// query, hides the institution section.
			InstitutionVO instVO = presenter.getInstitution(item.getInstitution());
			if (instVO != null) {
				textContactInstitution.setText(instVO.getName());
				contactInstitutionLayout.setVisibility(View.VISIBLE);
				contactInstitutionLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), PoiDetailView.class);
						// The institution id goes under the same key the address list uses to open
						// PoiDetailView.
						intent.putExtra("ListAndFilterFragment_id", item.getInstitution());
						startActivity(intent);
					}
				});
			} else {
				contactInstitutionLayout.setVisibility(View.GONE);
			}
		} else {
			contactInstitutionLayout.setVisibility(View.GONE);
		}

		TextView textContactType = (TextView) row.findViewById(R.id.textContactType);
		LinearLayout contactTypeLayout = (LinearLayout) row.findViewById(R.id.contactTypeLayout);
		if (item.getContactType() != null) {
			textContactType.setText(item.getContactType());
			contactTypeLayout.setVisibility(View.VISIBLE);
		} else {
			contactTypeLayout.setVisibility(View.GONE);
		}
		// The save button is always visible, and it is rebound to the current row's item on every
		// bind.
		btnContactSaveToContacts = (Button) row.findViewById(R.id.btnContactSaveToContacts);
		btnContactSaveToContacts.setVisibility(View.VISIBLE);
		btnContactSaveToContacts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.saveToContacts(getActivity(), item);
			}
		});
	}

	@Override
	public ImageDownloader getImageDownloader() {
		// Each call creates a new downloader for small images.
		return new ImageDownloader(parent, ImageSize.SMALL_IMAGE);
	}
	
	@Override
	protected void setItemImage(ImageView image, InstitutionContactVO item, ImageDownloader imageDownloader) {
		if (item != null) {
			// The transparent background is set first, so a reused view starts blank. With no
			// photo, the view is hidden.
			image.setImageDrawable(getResources().getDrawable(R.drawable.transparent_bg));
			if (item.getPhoto() != null) {
				imageDownloader.downloadDocument(item.getPhoto(), image);
				image.setVisibility(View.VISIBLE);
			} else {
				image.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void setItemName(TextView itemName, InstitutionContactVO item) {
		itemName.setText(item.getName());
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout, InstitutionContactVO item) {
	}

	/**
	 * Empty, so selecting a row does nothing. The row's own links handle taps.
	 */
	@Override
	public void itemSelected() {
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		setDisplayRowImage(true);
		super.onCreateImpl(savedInstanceState);
		afterOnCreate(R.layout.contact_list_and_filter_fragment, presenter, new ListAndFilterModel<InstitutionContactVO, ContactFilter>());
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		// A new filter is built on every call and replaces the model's filter at the end. Absent
		// extras leave the matching filter fields unset.
		ContactFilter filter = new ContactFilter();
		if (intent != null && intent.hasExtra("ItemsListView_FILTER_CATEGORY_ID_LIST")) {
			@SuppressWarnings("unchecked")
			List<Long> tmp = (List<Long>) intent.getSerializableExtra("ItemsListView_FILTER_CATEGORY_ID_LIST");
			// Only the first category id is used, so a list of [7, 9] filters by 7.
			filter.setCategory(tmp.get(0));
		}
		if (intent != null && intent.hasExtra("ItemsListView_FILTER_TITLE")) {
			String tmp = (String) intent.getSerializableExtra("ItemsListView_FILTER_TITLE");
			filter.setTitle(tmp);
		}
		if (intent != null && intent.hasExtra("ItemsListView_SORTER_OPTIONS")) {
			SorterOptions tmp = (SorterOptions) intent.getSerializableExtra("ItemsListView_SORTER_OPTIONS");
			model.setSorterOptions(tmp);
		}
		{
			if (intent != null && intent.hasExtra("ItemsListView_DISPLAY_FLAGS")) {
				@SuppressWarnings("unchecked")
				List<DisplayFlag> tmp = (List<DisplayFlag>) intent.getSerializableExtra("ItemsListView_DISPLAY_FLAGS");
				// If the display-flags extra is present but null, showInstitution keeps its
				// previous value. If the extra is absent, it is reset to false.
				if (tmp != null) {
					showInstitution = tmp.contains(DisplayFlag.show_institution);
				}
			} else
				showInstitution = false;
		}
		if (intent != null && intent.hasExtra("ListAndFilterFragment_id")) {
			// A contact id makes the presenter fetch that contact instead of a category.
			Long instContactId = intent.getLongExtra("ListAndFilterFragment_id", 0L);
			filter.setInstitutionContactId(instContactId);
		} 
		if (intent != null && intent.hasExtra("ItemsListView_FILTER_PARENT_ID")) {
			Long instId = intent.getLongExtra("ItemsListView_FILTER_PARENT_ID", 0L);
			filter.setInstitutionId(instId);
		} 
		((ListAndFilterModel<InstitutionContactVO, ContactFilter>)model).setFilter(filter);
	}

}
