/*
 * Loads institutions for a list screen through the institution service, then narrows and orders
 * them on the client. readAsyncDataStart shows a waiting dialog and picks one service call from
 * the current filter. The results come back through filterChain, which applies the open-only rule,
 * hides the dialog and hands the list on to the base chain. sortElements then orders the list by
 * distance from the device location or by name, depending on the model's sorter options.
 */
package hu.obratix.modules.institution.client;

import android.location.Location;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.core.util.LatLongUtil;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.menu.vo.SorterOptions;
import hu.obratix.modules.institution.rest.InstitutionServiceOperations;
import hu.obratix.modules.poi.client.ObratixLocationListener;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Institution list presenter
 * 
 */
public class InstitutionListPresenter extends ListAndFilterPresenter<InstitutionListItemVO, InstitutionFilter, List<InstitutionListItemVO>> {

	/**
	 * Created in initAfterAssign, so that method must run before readAsyncDataStart uses it.
	 */
	private InstitutionServiceOperations filterOperations;

	@Override
	public void initAfterAssign() {
		filterOperations = new InstitutionServiceOperations(getContext());
	}

	/**
	 * Reports every part as asynchronous, whatever the part index.
	 */
	protected boolean isAsync(int part) {
		return true;
	}

	/**
	 * Chooses the service call from the filter values: by parent institution
	 * if set; else by city (with or without a discount category); else by
	 * categories; else by quick search in the configured area.
	 */
	@Override
	public void readAsyncDataStart(DefaultCallback<List<InstitutionListItemVO>> callback) {
		DialogUtil.showWaitingForOperation(getContext());

		if (getFilter().getParentInstitution() != null) {
			filterOperations.getInstitutionListWithParent(getFilter().getParentInstitution(), callback);
		} else {
			// The area id comes from a string resource and must parse as a long; only the
			// quick-search branch uses it.
			Long areaId = Long.parseLong(getContext().getResources().getString(hu.obratix.base.R.string.config_area_id));
			List<Long> catIds = getFilter().getCategories();
			String qs = getQuickSearchFilter();

			if (getFilter().getCity() != null && getFilter().getDrCardDiscountCategory() == null) {
				filterOperations.getInstitutionListWithCategoriesAndCity(catIds, getFilter().getCity(), callback);
			
			} else if (getFilter().getCity() != null && getFilter().getDrCardDiscountCategory() != null) {
				filterOperations.getInstitutionListWithCategoriesCityAsDiscounts(getFilter().getDrCardDiscountCategory(), getFilter().getCity(), callback);
				
			} else if (catIds != null && catIds.size() != 0) {
				filterOperations.getInstitutionListWithCategories(catIds, callback);
			} else {
				filterOperations.getInstitutionListWithQuickSearch(qs, areaId, callback);
			}
		}
	}

	/**
	 * Filter just the open elements
	 */
	@Override
	protected List<InstitutionListItemVO> filterChain(List<InstitutionListItemVO> items) {
		List<InstitutionListItemVO> subList = new ArrayList<InstitutionListItemVO>();

		// Open-only keeps items whose open flag is TRUE, and a null flag counts as closed;
		// otherwise the incoming list itself is passed on unfiltered.
		if (getFilter().isOpenOnly()) {
			for (int i = 0; i < items.size(); i++) {
				InstitutionListItemVO item = items.get(i);

				if (item.getIsOpen() != null && item.getIsOpen()) {
					subList.add(item);
				}
			}
		} else {
			subList = items;
		}

		// Closes the dialog opened in readAsyncDataStart once results have arrived, before the
		// base filters run.
		DialogUtil.hideWaitingForOperation();
		return super.filterChain(subList);
	}

	@Override
	public void sortElements(List<InstitutionListItemVO> subList) {
		// Without sorter options the list keeps the order it arrived in.
		SorterOptions opt = model.getSorterOptions();
		if (opt != null) {
			// The view must implement ObratixLocationListener or this cast fails; a null location
			// turns off distance sorting.
			final Location ownLoc = ((ObratixLocationListener) view).getOwnLocation();
			((InstitutionFilter) getFilter()).getCategories();

			Collections.sort(subList, new Comparator<InstitutionListItemVO>() {

				@Override
				public int compare(InstitutionListItemVO item1, InstitutionListItemVO item2) {
					int x = 0;

					if (ownLoc != null && "DISTANCE".equals(opt.getString())) {
						try {
							double lata, lona;
							if (item1.getPoi() != null && item1.getPoi().getLatitude() != null && item1.getPoi().getLongitude() != null) {
								lata = item1.getPoi().getLatitude();
								lona = item1.getPoi().getLongitude();
							} else {
								// An item without full POI coordinates is measured from the own
								// location to itself, so the comparison still yields a number.
								lata = ownLoc.getLatitude();
								lona = ownLoc.getLongitude();
							}

							double latb, lonb;
							if (item2.getPoi() != null && item2.getPoi().getLatitude() != null && item2.getPoi().getLongitude() != null) {
								latb = item2.getPoi().getLatitude();
								lonb = item2.getPoi().getLongitude();
							} else {
								latb = ownLoc.getLatitude();
								lonb = ownLoc.getLongitude();
							}

							x = LatLongUtil.getDistance(ownLoc.getLatitude(), ownLoc.getLongitude(), lata, lona).compareTo(LatLongUtil.getDistance(ownLoc.getLatitude(), ownLoc.getLongitude(), latb, lonb));
						} catch (Exception ex) {
							// If a distance cannot be computed, x stays 0 and the two items
							// compare as equal.
							ex.printStackTrace();
						}

					} else {
						// Name order uses the default-locale Collator, so accented letters sort by
						// locale rules rather than by char code.
						x = Collator.getInstance().compare(item1.getName(), item2.getName());
					}
					return x;
				}

			});
		}
	}

}
