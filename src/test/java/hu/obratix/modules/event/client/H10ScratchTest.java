package hu.obratix.modules.event.client;

import android.app.Activity;
import android.content.Intent;

import hu.miriria.citizencard.CitizencardRun;
import hu.obratix.modules.document.client.DocumentListView;
import hu.obratix.modules.news.client.NewsListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H10ScratchTest {
	@Test
	public void events() throws Exception {
		CitizencardRun.startServer();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), EventListView.class);
		i.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST", new ArrayList<Long>(Arrays.asList(201L)));
		i.putExtra("ItemsListView_FILTER_TITLE", "Koncert");
		Activity a = Robolectric.buildActivity(EventListView.class, i).setup().get();
		CitizencardRun.settle();
		System.out.println(CitizencardRun.texts(a));
	}
	@Test
	public void news() throws Exception {
		CitizencardRun.startServer();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), NewsListView.class);
		Activity a = Robolectric.buildActivity(NewsListView.class, i).setup().get();
		CitizencardRun.settle();
		System.out.println(CitizencardRun.texts(a));
	}
	@Test
	public void docs() throws Exception {
		CitizencardRun.startServer();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DocumentListView.class);
		i.putExtra("ItemsListView_FILTER_PARENT_ID", 5L);
		i.putExtra("ListAndFilterFragment_longparam", 1L);
		i.putExtra("ItemsListView_FILTER_TITLE", "Rendeletek");
		Activity a = Robolectric.buildActivity(DocumentListView.class, i).setup().get();
		CitizencardRun.settle();
		System.out.println(CitizencardRun.texts(a));
	}
}
