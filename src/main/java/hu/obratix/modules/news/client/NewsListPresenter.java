/*
 * Loads news for the list screens and keeps the device's archived news on the server in step.
 * readAsyncDataStart picks the request by filter, and readAsyncDataFinish converts the reply into
 * list items in the model and refreshes the view. Add and remove act on the model's selected item,
 * keyed by the device id.
 */
package hu.obratix.modules.news.client;

import android.os.Bundle;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.base.R;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.modules.news.dao.RssNewsDao;
import hu.obratix.modules.news.rest.NewsServiceOperations;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.news.vo.RssMessageVo;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends
		ListAndFilterPresenter<RssMessageListItemVo, NewsFilter, List<RssMessageVo>> {

	private NewsServiceOperations newsServiceOperations;
	private ObratixPrefs prefs = new ObratixPrefs();

	@Override
	public void initAfterAssign() {
		// The service helper is created here, so every remote call depends on initAfterAssign
		// having run first.
		newsServiceOperations = new NewsServiceOperations(getContext());

	}

	@Override
	public void viewResumed() {

	}

	@Override
	public void viewPaused() {

	}

	@Override
	public void readAsyncDataFinish(String wsMethodName, List<RssMessageVo> list) {
		List<RssMessageListItemVo> rssListItems = RssNewsDao.convertToRssMessageListItemVoList(list);

		model.setItems(rssListItems);

		view.refreshView();

	}

	@Override
	public void readAsyncDataStart(DefaultCallback<List<RssMessageVo>> callback) {
		// The favourite filter lists the device's archived news. Otherwise one configured channel
		// is listed, and its id resource must parse as a long or parseLong throws
		// NumberFormatException.
		if (model.isFavoriteFilter()) {
			String deviceId = prefs.getDeviceId(getContext());
			newsServiceOperations.getMyNewsList(deviceId, callback);
		} else {

			ArrayList<Long> channels = new ArrayList<Long>();
			Long newsChannelId = Long.parseLong(getContext().getResources().getString(
				R.string.config_news_channel_id));

			channels.add(newsChannelId);
			newsServiceOperations.listRssMessageFromMoreChannels(channels, callback);

		}
	}

	public void removeArchiveNews() {
		// Captured before the call so the callback removes the item that was selected when the
		// request was sent, even if the selection moves meanwhile.
		final RssMessageListItemVo selected = model.getSelectedItem();

		String deviceId = prefs.getDeviceId(getContext());
		newsServiceOperations.removeMyNews(deviceId, RssNewsDao.convertItemToRssMessageVo(selected)
			.getId(), new DefaultCallback<ResponseVO>() {

			@Override
			public void receiveResult(Bundle resultData, ResponseVO resp) {
				// On reply, the item is dropped only from the local sub-list without inspecting
				// the response, and nothing is reloaded.
				model.getSubList().remove(selected);
				view.refreshView();
			}
		});

	}

	public void addArchiveNews() {

		String deviceId = prefs.getDeviceId(getContext());
		newsServiceOperations.addMyNews(deviceId, RssNewsDao.convertItemToRssMessageVo(model
			.getSelectedItem()), new DefaultCallback<ResponseVO>() {

			@Override
			public void receiveResult(Bundle resultData, ResponseVO resp) {
				((IBaseView) view).makeShortText(R.string.msg_news_archived);
				view.refreshView();
			}
		});

	}

}
