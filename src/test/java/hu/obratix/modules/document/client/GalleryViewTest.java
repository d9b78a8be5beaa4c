package hu.obratix.modules.document.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.R;
import hu.obratix.modules.poi.client.PoiDetailTest;
import hu.obratix.modules.poi.client.PoiDetailView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A place's albums, an album's images in a grid, one image large, shared. */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewTest {

	@Test
	public void museumAlbumImagesInGridThenLargeAndShared() throws Exception {
		PoiDetailView detail = PoiDetailTest.museum();
		detail.findViewById(R.id.btnAlbums).performClick();
		AlbumsListView albums = (AlbumsListView) CitizencardRun.nextActivity(detail);
		CitizencardRun.clickMenuItem(albums, "Kiállítások");
		GalleryView gallery = (GalleryView) CitizencardRun.nextActivity(albums);

		GridView grid = (GridView) gallery.findViewById(R.id.fileGallery);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(3, grid.getNumColumns());

		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
		CitizencardRun.settle();
		assertEquals(1, grid.getNumColumns());
		assertEquals("the gallery opens at the tapped image", 1, grid.getSelectedItemPosition());
		// sharing posts the album image saved as a file
		assertTrue(shadowOf(gallery).clickMenuItem(999));
		CitizencardRun.settle();
		List<Map<String, Object>> posts = CitizencardRun.standIn().getWallPosts();
		assertEquals(1, posts.size());
		assertNotNull(posts.get(0).get("picture"));
	}
}
