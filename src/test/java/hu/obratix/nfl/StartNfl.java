package hu.obratix.nfl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import hu.obratix.nfl.modules.team.ChooseTeamView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the NFL app from its launcher against the stand-in server, prints the first screen's texts and saves it as
 * nfl-start.png in the build folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartNfl {

	@Test
	public void start() throws Exception {
		Activity first = NflRun.start();
		System.out.println("First screen: " + first.getClass().getName() + "\n" + NflRun.texts(first));
		NflRun.shot(first, System.getProperty("build.dir", "target") + "/nfl-start.png");
		assertEquals(ChooseTeamView.class, first.getClass());
	}
}
