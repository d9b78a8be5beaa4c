/*
 * Presenter for the event list, with two stages. readAsyncDataStart picks the categories and a
 * start date to send to the server. filterChain then trims the loaded items locally against the
 * filter's start and end dates. A category whose code is one of the fixed day codes replaces the
 * filter's date with that day and is not sent as a category. Otherwise the filter's own categories
 * and date are used, with -1 meaning no date.
 */
package hu.obratix.modules.event.client;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.event.vo.EventListItem;
import hu.obratix.modules.base.db.CategoryDao;
import hu.obratix.modules.event.rest.EventServiceOperations;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventListPresenter
extends
ListAndFilterPresenter<EventListItem, EventFilter, List<EventListItem>> {
	private EventServiceOperations filterOperations;
	
	@Override
	public void initAfterAssign() {
		filterOperations = new EventServiceOperations(getContext());
		
	}

	@Override
	public void readAsyncDataStart(
			DefaultCallback<List<EventListItem>> callback) {
		// -1 marks that no carnival day category is selected
		Long time = -1L; 
		boolean carnevalDays = false;
		// Only the first selected category is checked against the day codes, and it must resolve
		// to a known category in the local database.
		if (model.getFilter()!= null 
				&& model.getFilter().getCategories() != null
				&& !model.getFilter().getCategories().isEmpty()
				&& model.getFilter().getCategories().get(0) != null
				&& CategoryDao.toCategory(localDb, model.getFilter().getCategories().get(0)) != null) {
			Calendar c = Calendar.getInstance();
			String categ = CategoryDao.toCategory(localDb, model.getFilter().getCategories().get(0)).getCode();
			if (categ.equals("aug15")) {
				// Calendar months count from zero. This set leaves the seconds and milliseconds at
				// their current values.
				c.set(2014, 7, 15, 0, 0);
				carnevalDays = true;
				time = c.getTimeInMillis();
			} else if (categ.equals("aug16")) {
				c.set(2014, 7, 16, 0, 0);
				carnevalDays = true;
				time = c.getTimeInMillis();
			} else if (categ.equals("aug17")) {
				c.set(2014, 7, 17, 0, 0);
				carnevalDays = true;
				time = c.getTimeInMillis();
			} else if (categ.equals("aug18")) {
				c.set(2014, 7, 18, 0, 0);
				carnevalDays = true;
				time = c.getTimeInMillis();
			} else if (categ.equals("aug19")) {
				c.set(2014, 7, 19, 0, 0);
				carnevalDays = true;
				time = c.getTimeInMillis();
				
			} else if (categ.equals("aug20")) {
				c.set(2014, 7, 20, 0, 0);
				carnevalDays = true;
				time = c.getTimeInMillis();
				
			} else if (categ.equals("aug21")) {
				c.set(2014, 7, 21, 0, 0);
				carnevalDays = true;
				time = c.getTimeInMillis();
			} 
		}
		Long eventDate;
		if (!time.equals(-1L))  {
			eventDate = time;
		} else {
			eventDate = model.getFilter().getEventDate();
		}
		// A missing date is sent to the server as -1.
		if ( eventDate == null ) {
			eventDate = -1L;
		}
		
		List<Long> categories = model.getFilter().getCategories();
		// A matched day code sends no categories, so the server returns events of all categories
		// for that day.
		if (!carnevalDays && (categories != null && categories.size() > 0)) {
			filterOperations.getEventListByCategories(model.getFilter().getCategories(), eventDate, callback);
		} else {
			filterOperations.getEventListByCategories(null, eventDate, callback);
		}
	}

	@Override
	public void readAsyncDataFinish(String result,
			List<EventListItem> resp) {
		model.setItems(resp);
	}
	
	@Override
	protected List<EventListItem> filterChain(List<EventListItem> items) {
		List<EventListItem> subList = new ArrayList<EventListItem>();
		// When an end is set but no start, the start becomes the current time and is written back
		// into the model's filter, so it persists for later passes.
		if (model.getFilter().getEventDateEnd() != null) {
			if (model.getFilter().getEventDate() == null) {
				Long now = new Date().getTime();
				model.getFilter().setEventDate(now);
			}
			for (EventListItem event : items) {
				// An event with no end date is treated as lasting an instant at its start.
				Long eventDateEnd = (event.getEventDateEnd() == null) ? event.getEventDate() : event.getEventDateEnd();
				// skip events lying entirely before or entirely after the interval
				if (((eventDateEnd < model.getFilter().getEventDate() && eventDateEnd < model.getFilter().getEventDateEnd())
						|| (event.getEventDate() > model.getFilter().getEventDate() && event.getEventDate() > model.getFilter().getEventDateEnd()))) {
				} else {
					subList.add(event);
				}
			}
		} else if (model.getFilter().getEventDateEnd() == null) {
			if (model.getFilter().getEventDate() == null) {
				// With no date bounds, the incoming list itself is passed on rather than a copy.
				subList = items;
			} else { 
				for(EventListItem event : items) {
					Long l = (event.getEventDateEnd() == null) ? event.getEventDate() : event.getEventDateEnd();
					// With only a start S, an event is kept if it is running at S or starts at or
					// after S. For example, with S=10, events 5..12 and 11..11 are kept, and 5..8
					// is dropped.
					if ((event.getEventDate() <= model.getFilter().getEventDate() && l >= model.getFilter().getEventDate())
							|| event.getEventDate() >= model.getFilter().getEventDate())  {
						subList.add(event);
					}
				}
			}
		}
		// The base class applies its own filtering to the date-trimmed list.
		return super.filterChain(subList);
	}

}
