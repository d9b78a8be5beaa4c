/*
 * Backs the favourite-address list. It removes the selected address and sorts the shown items
 * either by distance from the device or by name. Sorting happens only when the model has sorter
 * options, and the sorter's string picks between the two orders.
 */
package hu.obratix.modules.institution.client;

import android.location.Location;

import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.core.util.LatLongUtil;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.menu.vo.SorterOptions;
import hu.obratix.modules.poi.client.ObratixLocationListener;
import hu.obratix.modules.poi.client.PlacesHelper;

import java.sql.SQLException;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddressListPresenter extends ListAndFilterPresenter<InstitutionListItemVO, AddressListFilter, Void> {

	public void removeAddress() throws SQLException {
		// PlacesHelper removes the address by the selected item's id. When it calls back,
		// onRemoteFilterChange is invoked.
		PlacesHelper.removeInstitutionAddress(localDb, getContext(), model.getSelectedItem().getId(), new ICallback() {
			
			@Override
			public void callback() {
				onRemoteFilterChange();
			}
		});
	}

	@Override
	public void sortElements(List<InstitutionListItemVO> subList) {
		final SorterOptions opt = model.getSorterOptions();
		if (opt != null) {
			// The view must implement ObratixLocationListener, or this cast throws
			// ClassCastException.
			final Location ownLoc = ((ObratixLocationListener)view).getOwnLocation();
			Collections.sort(subList, new Comparator<InstitutionListItemVO>() {
				@Override
				public int compare(InstitutionListItemVO arg0, InstitutionListItemVO arg1) {
					int i = 0;
					// Distance order applies only with a known own location and the sorter string
					// "DISTANCE". Otherwise names are compared with the default locale's Collator,
					// so ordering follows locale rules rather than raw char codes.
					if (ownLoc != null && "DISTANCE".equals(opt.getString())) {
						Double d0 = distance(ownLoc, arg0);
						Double d1 = distance(ownLoc, arg1);
						// Items whose distance cannot be computed sort after those that have
						// one, and count as equal (0) among themselves.
						if (d0 != null && d1 != null) {
							i = d0.compareTo(d1);
						} else if ((d0 == null) != (d1 == null)) {
							i = d0 != null ? -1 : 1;
						}
					} else {
						i = Collator.getInstance().compare(arg0.getName(), arg1.getName());
					}
					return i;
				}
			});
		}
	}

	/** The item's distance from the own location, or null when it cannot be computed. */
	private static Double distance(Location ownLoc, InstitutionListItemVO item) {
		try {
			// Any exception, such as one from a null POI, makes this return null.
			return LatLongUtil.getDistance(ownLoc.getLatitude(), ownLoc.getLongitude(), item.getPoi().getLatitude(), item.getPoi().getLongitude());
		} catch (Exception e) {
			return null;
		}
	}

}
