package hu.obratix.nfl;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Explore {
	@Test
	public void a() throws Exception { walk(); }
	@Test
	public void b() throws Exception { walk(); }
	void walk() throws Exception {
		Activity a = NflRun.start();
		System.out.println("== first " + a + "\n" + NflRun.texts(a));
		ListView lv = (ListView) a.findViewById(R.id.md_multiselect_list);
		System.out.println("rows " + lv.getChildCount() + " " + lv.getAdapter().getCount());
		lv.getChildAt(0).findViewById(R.id.check).performClick();
		Activity n = NflRun.click(a, R.id.okBtn);
		System.out.println("== next " + n);
	}
}
