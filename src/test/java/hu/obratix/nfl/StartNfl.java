package hu.obratix.nfl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import hu.obratix.nfl.modules.team.ChooseTeamView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the NFL app from its launcher against the stand-in server, through the splash to its first screen; prints
 * the screen's texts (also into nfl-start.txt) and saves it as nfl-start.png in the build folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartNfl {

	@Test
	public void start() throws Exception {
		Activity first = NflRun.start();
		String out = System.getProperty("build.dir", "target") + "/nfl-start";
		NflRun.shot(first, out + ".png");
		String texts = "First screen: " + first.getClass().getName() + " (" + out + ".png)\n" + NflRun.texts(first);
		System.out.println(texts);
		Files.write(Paths.get(out + ".txt"), texts.getBytes(StandardCharsets.UTF_8));
		// the first run asks for the favourite teams, read from the asset database
		assertEquals(ChooseTeamView.class, first.getClass());
		assertEquals(32, ((ListView) first.findViewById(R.id.md_multiselect_list)).getCount());
	}
}
