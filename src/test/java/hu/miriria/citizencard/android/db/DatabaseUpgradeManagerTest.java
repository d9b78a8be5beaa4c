package hu.miriria.citizencard.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.AsyncTask;

import hu.miriria.citizencard.CitizencardRun;
import hu.obratix.base.enumeration.ItemVisibility;
import hu.obratix.modules.institution.db.InstitutionUserPref;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** At start the places an older version saved in its own database become favourites in the user database. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeManagerTest {

	@Test
	public void savedAddressesOfTheOldDatabaseBecomeFavourites() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		DatabaseHelper old = new DatabaseHelper(ctx);
		old.getUserAddressDao().executeRaw("INSERT INTO UserAddress (id, institutionId) VALUES (5, 1)");
		old.close();

		CitizencardRun.startApp();
		// the upgrade runs in an AsyncTask: wait until the serial executor reaches a task queued after it
		final CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				done.countDown();
			}
		});
		done.await();

		assertFalse(new DatabaseHelper(ctx).isDatabaseExist());
		UserDatabaseHelper user = UserDatabaseHelper.getHelper(ctx);
		List<InstitutionUserPref> prefs = user.getInstitutionUserPrefDao().queryForAll();
		assertEquals(1, prefs.size());
		assertEquals(Long.valueOf(1), prefs.get(0).getInstitution());
		assertEquals(ItemVisibility.FAVORITE, prefs.get(0).getVisibility());
		assertEquals(0, user.getUserAddressDao().countOf());
	}
}
