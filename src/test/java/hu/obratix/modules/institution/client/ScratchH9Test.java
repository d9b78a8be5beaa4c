package hu.obratix.modules.institution.client;

import android.app.Activity;
import android.content.Intent;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import hu.miriria.citizencard.CitizencardRun;
import hu.obratix.localdb.DatabaseUpdateHelper;
import hu.obratix.localdb.ObratixDatabaseHelper;
import hu.obratix.menu.vo.SorterOptions;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchH9Test {
	@Test
	public void scratch() throws Exception {
		final android.content.Context ctx = RuntimeEnvironment.getApplication();
		CitizencardRun.startServer();
		DatabaseUpdateHelper.createDatabaseIfNeeded(ctx, new DatabaseUpdateHelper.OnCreateCallback() {
			public OrmLiteSqliteOpenHelper getHelperInstance() { return new ObratixDatabaseHelper(ctx); }
		});
		Intent i = new Intent(ctx, InstitutionListView.class);
		i.putExtra("ItemsListView_FILTER_TITLE", "Hivatalok");
		i.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST", new ArrayList<Long>(Arrays.asList(119L)));
		i.putExtra("ItemsListView_SORTER_OPTIONS", new SorterOptions("DISTANCE"));
		Activity a = Robolectric.buildActivity(InstitutionListView.class, i).setup().get();
		CitizencardRun.settle();
		System.out.println("TEXTS:\n" + CitizencardRun.texts(a));
		CitizencardRun.clickMenuItem(a, "Polgármesteri Hivatal");
		Activity d = CitizencardRun.nextActivity(a);
		System.out.println("DETAIL:\n" + CitizencardRun.texts(d));
	}
}
