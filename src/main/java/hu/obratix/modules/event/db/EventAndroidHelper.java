/*
 * Reads events from the local database through its Event DAO and turns them into the view objects
 * used elsewhere: either one full detail object looked up by id, or a light list of id, name and
 * date items. Both methods pass on any SQLException from the DAO.
 */
package hu.obratix.modules.event.db;

import hu.obratix.event.vo.EventDetailsVO;
import hu.obratix.event.vo.EventListItem;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.db.InstitutionAndroidHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EventAndroidHelper {

	
	/**
	 * Returns null when no row has this id. The stored institution reference is turned into its
	 * own VO by InstitutionAndroidHelper, using the same local database.
	 */
	public static EventDetailsVO getEventById(ILocalDb localDb, Long id) throws SQLException {
		Event item = (Event) localDb.getDaoImpl(Event.class).queryForId(id);
		if (item == null) return null;
		EventDetailsVO ret = new EventDetailsVO();
		ret.setAddress(item.getAddress());
		ret.setEventDate(item.getEventDate().getTime());
		ret.setInformation(item.getInformation());
		ret.setName(item.getName());
		ret.setInstitution(InstitutionAndroidHelper.getInstitutionVO(localDb,item.getInstitution()));
		return ret;
	}

	public static List<EventListItem> getEventListByCategory( ILocalDb localDb,String category) throws SQLException {
		// Loads every Event row and maps each one, in DAO order, to a list item holding only its
		// id, name and date.
		List<Event> itemList = localDb.getDaoImpl(Event.class).queryForAll();
	
		List<EventListItem> result = new ArrayList<EventListItem>();
		for (Event i : itemList) {
			EventListItem ii = new EventListItem();
			ii.setId(i.getId());
			ii.setName(i.getName());
			ii.setEventDate(i.getEventDate().getTime());
			result.add(ii);
		}
		return result;
	}

}
