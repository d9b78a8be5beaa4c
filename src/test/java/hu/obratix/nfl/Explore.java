package hu.obratix.nfl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Explore {
	@Test
	public void a() throws Exception {
		Activity news = NflRun.startAfterTeams("Atlanta Falcons", "Buffalo Bills");
		ListView lv = (ListView) news.findViewById(R.id.main_list);
		System.out.println("item60 " + lv.getAdapter().getItem(60));
		lv.setSelection(35);
		shadowOf(Looper.getMainLooper()).idle();
		NflRun.settle();
		System.out.println("item60 " + lv.getAdapter().getItem(60) + " first " + lv.getFirstVisiblePosition());
		lv.setSelection(63);
		shadowOf(Looper.getMainLooper()).idle();
		NflRun.settle();
		System.out.println("last " + lv.getLastVisiblePosition() + "\n" + NflRun.texts(news));
		lv.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		Activity pager = NflRun.click(news, "Atlanta Falcons win a close game at home");
		System.out.println("== pager " + pager + "\n" + NflRun.texts(pager));
		Menu m = new RoboMenu(pager);
		pager.onPrepareOptionsMenu(m);
		for (int i = 0; i < m.size(); i++) System.out.println("menu " + m.getItem(i).getItemId() + " " + m.getItem(i).getTitle());
		NflRun.menu(pager, 101);
		m = new RoboMenu(pager);
		pager.onPrepareOptionsMenu(m);
		for (int i = 0; i < m.size(); i++) System.out.println("menu " + m.getItem(i).getItemId() + " " + m.getItem(i).getTitle());
		Activity fav = NflRun.menu(news, 991);
		System.out.println("== fav " + fav + "\n" + NflRun.texts(fav));
		NflRun.shot(fav, "/tmp/n14-12.png");
	}
}
