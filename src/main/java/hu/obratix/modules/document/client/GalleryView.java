/*
 * Shows an album's images in a grid that switches between a three-column thumbnail mode and a
 * one-column full-size mode. onCreateImpl loads the album from the intent into the model and asks
 * the presenter for images. refreshView rebuilds the grid and installs a click handler that enters
 * full-size mode at the tapped position. The back key returns to thumbnails first. A share menu
 * item, offered only in full-size mode, logs into Facebook when needed and then posts the selected
 * image's file.
 */
package hu.obratix.modules.document.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.facebook.android.Facebook;
import com.google.inject.Inject;

import hu.obratix.android.util.DisplayMode;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallbackWithParam;
import hu.obratix.android.view.TitleBarFragment;
import hu.obratix.android.view.list.ImageBitmapAdapter;
import hu.obratix.android.view.list.ImageFileAdapter;
import hu.obratix.base.R;
import hu.obratix.modules.userprofile.facebook.FacebookPostUtil;
import hu.obratix.modules.userprofile.facebook.FacebookUtil;
import hu.obratix.poi.vo.AlbumVO;

import java.io.File;

public class GalleryView extends BaseFragmentActivity<IGalleryPresenter, GalleryModel> implements IGalleryView {
	@Inject private IGalleryPresenter presenter;
	public static final String ALBUM = "albumVO";
	
	/**
	 * Static, so the mode is shared by every GalleryView instance and outlives the activity: a new
	 * screen opens in whatever mode the last one left.
	 */
	private static DisplayMode displayMode = DisplayMode.GRID_MODE;
	private GridView gridView;
	private ImageFileAdapter adapter;
	
	private ImageBitmapAdapter imageAdapter;
	
	/**
	 * The same id is used to add, remove and recognise the share item, so it must not collide with
	 * ids the base class puts in the menu.
	 */
	private final static int SHARE_MENU_ID = 999;

	/** Called when the activity is first created. */
	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		super.afterOnCreate(R.layout.base_gallery_view, presenter, new GalleryModel(), R.string.title_office);

		gridView = (GridView)findViewById(R.id.fileGallery);
		
		Intent intent =  getIntent();
		// Without the album extra, no title is set and no images are requested.
		if (intent.getExtras() != null && intent.getExtras().containsKey(ALBUM)) {
			model.setAlbum((AlbumVO) intent.getExtras().get(ALBUM));
			((TitleBarFragment)getSupportFragmentManager().findFragmentById(R.id.title_bar)).setScreenTitle(model.getAlbum().getName());
			
			presenter.getImages();
		}
		
	}
	
	@Override
	public void refreshView() {
		refreshGallery();
		// A new listener replaces the previous one each time refreshView runs.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				displayMode = DisplayMode.GALLERY_MODE;
				// The stored position is later used as the index into the model's file list when
				// sharing.
				model.setSelectedImage(position);
				refreshGallery();
				// This comes after refreshGallery because installing a new adapter resets the
				// grid's scroll position.
				gridView.setSelection(position);
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
		// In full-size mode, back only switches to thumbnails; the activity is left only from grid
		// mode.
		if (displayMode.equals(DisplayMode.GALLERY_MODE)) {
			displayMode = DisplayMode.GRID_MODE;
			refreshGallery();
		} else {
			super.onBackPressed();
		}
		
		
	}
	
	/**
	 * Grid mode wraps its content in 3 columns; full-size mode fills the parent with 1 column so
	 * each image spans the screen.
	 */
	private void refreshGallery() {
		ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
		if (displayMode.equals(DisplayMode.GALLERY_MODE)) {
			layoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
	    	layoutParams.height = ViewGroup.LayoutParams.FILL_PARENT;
	    	gridView.setNumColumns(1);
		} else {
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
	    	layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
	    	gridView.setNumColumns(3);
		}
		gridView.setLayoutParams(layoutParams);
		
		// A fresh adapter is built on every refresh and given the mode so it can size the album's
		// documents to match.
		imageAdapter = new ImageBitmapAdapter(this, model.getAlbum().getDocuments(), displayMode);
		gridView.setAdapter(imageAdapter);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//Base methods.
		super.onOptionsItemSelected(item);
		
		// Both conditions are needed: the share item exists only in full-size mode, and the mode
		// could change before the tap arrives.
		if (item.getItemId() == SHARE_MENU_ID && displayMode.equals(DisplayMode.GALLERY_MODE)) {
			final FacebookUtil facebookUtil = new FacebookUtil(this);
			facebookUtil.init();
			// Without a valid session, sharing is deferred to the login callback; otherwise it
			// happens at once.
			if (!facebookUtil.isSessionValid()) {
				facebookUtil.login(new ICallbackWithParam<Bundle>() {
					
					@Override
					public void callback(Bundle param) {
						share(facebookUtil.getFacebook());
					}
				}, null);
			} else {
				share(facebookUtil.getFacebook());
			}
		}
		
		// Returns true for every item, whatever the base handler did.
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		//Base view method
		super.onPrepareOptionsMenu(menu);

		// The menu object is reused, so drop a share item added on a previous call
		menu.removeItem(SHARE_MENU_ID);
		// The item is re-added on each prepare only while in full-size mode, so it disappears
		// after returning to the grid.
		if (displayMode.equals(DisplayMode.GALLERY_MODE)) {
			menu.add(0, SHARE_MENU_ID, 0, getString(R.string.title_share)).setIcon(R.drawable.option_menu_share);
		}
		return true;
	}
	
	private void share(Facebook<?> facebook) {
		// Posts the file at the selected image's index in the model's file list, once it has arrived.
		if (model.getFiles() == null) {
			return;
		}
		// For example, tapping the third image stores position 2, and the file at index 2 is
		// posted.
		FacebookPostUtil.postPictureOnFacebookWall(facebook, new File(model.getFiles()[model.getSelectedImage()]));
	}

	@Override
	public String getScreenCode() {
		// Fixed code that identifies this screen to the base activity.
		return "image_gallery";
	}

}
