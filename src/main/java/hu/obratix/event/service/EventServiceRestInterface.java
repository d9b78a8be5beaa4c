/*
 * Contract for an event service. It returns lists of full event details that take a timestamp and
 * optionally category ids, and a single event's details by id. It also returns lighter list-item
 * views by one or several categories or by a month range.
 */
package hu.obratix.event.service;

import hu.obratix.event.vo.EventDetailsVO;
import hu.obratix.event.vo.EventListItem;

import java.util.List;

public interface EventServiceRestInterface {
    List<EventDetailsVO> getAllActiveEvent(Long ts);

    List<EventDetailsVO> getAllEvent(Long ts);

    EventDetailsVO getEventDetails(Long eventId);

    List<EventListItem> getEventList2(String from, Long monthOffset, Long month);

    List<EventDetailsVO> getAllActiveEventByCategories(Long ts, List<Long> categoryIds);

    List<EventListItem> getEventListByCategory(Long ts, Long categoryId);

    List<EventListItem> getEventListByCategory2(Long ts, List<Long> categoryId);
}
